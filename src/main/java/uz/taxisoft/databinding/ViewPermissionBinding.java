/*
 * Inflates or binds the permission layout and exposes six children by type: two location icons, a
 * location row, and three text views. Each inflate path hands its root to bind, which looks the
 * six ids up one after another and stops at the first that is absent. A successful bind therefore
 * yields a binding whose fields are all set, while a layout missing any of these ids throws a
 * NullPointerException naming that id.
 */
package uz.taxisoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.taxisoft.R;

public final class ViewPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both location icons are required; bind fails if either is absent from the tree, whatever its
   * visibility.
   */
  @NonNull
  public final ImageView ivLocationDisabled;

  @NonNull
  public final ImageView ivLocationEnabled;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvPermission;

  @NonNull
  public final AppCompatTextView tvPermissionDescription;

  private ViewPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocationDisabled, @NonNull ImageView ivLocationEnabled,
      @NonNull LinearLayout llLocation, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvPermission,
      @NonNull AppCompatTextView tvPermissionDescription) {
    this.rootView = rootView;
    this.ivLocationDisabled = ivLocationDisabled;
    this.ivLocationEnabled = ivLocationEnabled;
    this.llLocation = llLocation;
    this.tvLocation = tvLocation;
    this.tvPermission = tvPermission;
    this.tvPermissionDescription = tvPermissionDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root's XML layout_ attributes get no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; adding to it is a separate step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in place for the error message.
    int id;
    // Checks go from iv_location_disabled to tv_permission_description; if, for example, both
    // tv_location and tv_permission are absent, the message names tv_location, the earlier of the
    // two.
    missingId: {
      id = R.id.iv_location_disabled;
      ImageView ivLocationDisabled = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationDisabled == null) {
        break missingId;
      }

      id = R.id.iv_location_enabled;
      ImageView ivLocationEnabled = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationEnabled == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_description;
      AppCompatTextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have passed.
      return new ViewPermissionBinding((LinearLayout) rootView, ivLocationDisabled,
          ivLocationEnabled, llLocation, tvLocation, tvPermission, tvPermissionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
