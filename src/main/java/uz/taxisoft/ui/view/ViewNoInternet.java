/*
 * Banner view that inflates view_no_internet into itself with ViewScreen's no-internet title and
 * description. Its texts are set at construction and again on each setScreenContent call, which
 * SplashActivity makes after a language change; the screen holding it decides when it is visible.
 */
package uz.taxisoft.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import uz.taxisoft.R;
import uz.taxisoft.language.ViewScreen;

public class ViewNoInternet extends RelativeLayout {

    private AppCompatTextView tvErrorName;
    private AppCompatTextView tvErrorDescription;

    public ViewNoInternet(Context context) {
        super(context);
        initControl(context);
    }

    public ViewNoInternet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public ViewNoInternet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_no_internet, this);

        tvErrorName = findViewById(R.id.tv_error_name);
        tvErrorDescription = findViewById(R.id.tv_error_description);

        setScreenContent();
    }

    /**
     * Relies on both text views having been found in initControl, which every constructor runs
     * before this can be called.
     */
    public void setScreenContent() {
        tvErrorName.setText(ViewScreen.getNoInternet());
        tvErrorDescription.setText(ViewScreen.getNoInternetDescription());
    }
}
