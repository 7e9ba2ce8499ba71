/*
 * A RelativeLayout that inflates view_permission into itself and shows a location-permission
 * prompt: localized title, description and location label, plus an icon showing whether
 * fine-location permission is granted. Every constructor calls initControl, which inflates the
 * layout, finds the child views, sets the texts and then sets the icon state, in that order.
 * setPermissionButton can be called again to refresh the icon after the permission changes.
 * setLocationClickListener hands taps on the location row to the caller.
 */
package uz.taxisoft.ui.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import uz.taxisoft.R;
import uz.taxisoft.language.ViewScreen;

public class ViewPermission extends RelativeLayout {


    /**
     * Kept for the permission check in setPermissionButton.
     */
    private Context context;
    private LinearLayout llLocation;
    private ImageView ivLocationDisabled;
    private ImageView ivLocationEnabled;
    private AppCompatTextView tvPermission;
    private AppCompatTextView tvPermissionDescription;
    private AppCompatTextView tvLocation;


    public ViewPermission(Context context) {
        super(context);
        initControl(context);
    }

    public ViewPermission(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public ViewPermission(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    /**
     * Inflating with this view as root attaches the layout as children. That is why the
     * findViewById calls below find them and must come after it.
     */
    private void initControl(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_permission, this);

        llLocation = findViewById(R.id.ll_location);
        ivLocationDisabled = findViewById(R.id.iv_location_disabled);
        ivLocationEnabled = findViewById(R.id.iv_location_enabled);
        tvPermission = findViewById(R.id.tv_permission);
        tvPermissionDescription = findViewById(R.id.tv_permission_description);
        tvLocation = findViewById(R.id.tv_location);

        setScreenContent();
        setPermissionButton();
    }

    /**
     * Hides the row and both icons. initControl calls setPermissionButton right after to show them
     * again, so calling this method alone leaves the row hidden.
     */
    public void setScreenContent() {
        llLocation.setVisibility(GONE);
        ivLocationDisabled.setVisibility(GONE);
        ivLocationEnabled.setVisibility(GONE);
        tvPermission.setText(ViewScreen.getPermission());
        tvPermissionDescription.setText(ViewScreen.getPermissionDescription());
        tvLocation.setText(ViewScreen.getLocation());
    }

    /**
     * Shows the row with the disabled icon, then swaps to the enabled icon when permission is
     * granted. It never hides the enabled icon, so it relies on that icon starting hidden.
     */
    public void setPermissionButton() {
        llLocation.setVisibility(VISIBLE);
        ivLocationDisabled.setVisibility(VISIBLE);
        if (ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ivLocationDisabled.setVisibility(GONE);
            ivLocationEnabled.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets the listener on the row, replacing any earlier one. The callback learns nothing about
     * which view was tapped.
     */
    public void setLocationClickListener(ClickListener clickListener) {
        llLocation.setOnClickListener(v -> {
            clickListener.onClick();
        });
    }
}
