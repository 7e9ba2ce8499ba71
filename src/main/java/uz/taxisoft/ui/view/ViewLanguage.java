/*
 * Compound view that inflates view_language into itself and turns taps on its three rows into
 * no-argument ClickListener calls; SplashActivity maps each row to a language code. Every
 * constructor runs initControl, so the rows exist whichever one the layout inflater picks, and the
 * setters must come after construction.
 */
package uz.taxisoft.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import uz.taxisoft.R;

public class ViewLanguage extends RelativeLayout {

    private LinearLayout llUz;
    private LinearLayout llQr;
    private LinearLayout llRu;

    public ViewLanguage(Context context) {
        super(context);
        initControl(context);
    }

    public ViewLanguage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public ViewLanguage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_language, this);

        llUz = findViewById(R.id.ll_uz);
        llQr = findViewById(R.id.ll_qr);
        llRu = findViewById(R.id.ll_ru);
    }

    /**
     * Each setter replaces the row's earlier listener; the tapped view is dropped, so the setter
     * that received a listener is the only thing telling the rows apart.
     */
    public void setUzClickListener(ClickListener clickListener) {
        llUz.setOnClickListener(v -> {
            clickListener.onClick();
        });
    }

    public void setQrClickListener(ClickListener clickListener) {
        llQr.setOnClickListener(v -> {
            clickListener.onClick();
        });
    }

    public void setRuClickListener(ClickListener clickListener) {
        llRu.setOnClickListener(v -> {
            clickListener.onClick();
        });
    }
}
