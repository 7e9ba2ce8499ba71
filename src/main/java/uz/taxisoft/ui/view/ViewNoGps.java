/*
 * Banner view that inflates view_no_gps into itself and fills its title and description from
 * ViewScreen's no-GPS texts. The texts are set during construction and again whenever a screen
 * calls setScreenContent, as SplashActivity does after a language change; showing and hiding it is
 * left to the screen.
 */
package uz.taxisoft.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import uz.taxisoft.R;
import uz.taxisoft.language.ViewScreen;

public class ViewNoGps extends RelativeLayout {

    private AppCompatTextView tvErrorName;
    private AppCompatTextView tvErrorDescription;

    public ViewNoGps(Context context) {
        super(context);
        initControl(context);
    }

    public ViewNoGps(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public ViewNoGps(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_no_gps, this);

        tvErrorName = findViewById(R.id.tv_error_name);
        tvErrorDescription = findViewById(R.id.tv_error_description);

        setScreenContent();
    }

    /**
     * Public so a screen can refresh the texts after the language changes; it needs initControl to
     * have found both text views first.
     */
    public void setScreenContent() {
        tvErrorName.setText(ViewScreen.getNoGps());
        tvErrorDescription.setText(ViewScreen.getNoGpsDescription());
    }
}
