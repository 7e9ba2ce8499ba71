/*
 * Binds the eight required child views of the activity_splash layout, plus its RelativeLayout
 * root, to final public fields. The inflate methods load the layout and pass its root to bind.
 * bind looks up each view by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package uz.taxisoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import uz.taxisoft.R;
import uz.taxisoft.ui.view.ViewLanguage;
import uz.taxisoft.ui.view.ViewNoGps;
import uz.taxisoft.ui.view.ViewNoInternet;
import uz.taxisoft.ui.view.ViewPermission;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView spinKitView;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvTagline;

  @NonNull
  public final ViewLanguage viewLanguage;

  @NonNull
  public final ViewNoGps viewNoGps;

  @NonNull
  public final ViewNoInternet viewNoInternet;

  @NonNull
  public final ViewPermission viewPermission;

  /**
   * Private, so only bind builds an instance, and only after every view was found.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull SpinKitView spinKitView, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvTagline,
      @NonNull ViewLanguage viewLanguage, @NonNull ViewNoGps viewNoGps,
      @NonNull ViewNoInternet viewNoInternet, @NonNull ViewPermission viewPermission) {
    this.rootView = rootView;
    this.spinKitView = spinKitView;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvTagline = tvTagline;
    this.viewLanguage = viewLanguage;
    this.viewNoGps = viewNoGps;
    this.viewNoInternet = viewNoInternet;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value for bind. The optional parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // If view_language and view_permission are both missing, the message names view_language,
    // because it is checked first and the block is left at the first null.
    missingId: {
      id = R.id.spin_kit_view;
      SpinKitView spinKitView = ViewBindings.findChildViewById(rootView, id);
      if (spinKitView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_tagline;
      AppCompatTextView tvTagline = ViewBindings.findChildViewById(rootView, id);
      if (tvTagline == null) {
        break missingId;
      }

      id = R.id.view_language;
      ViewLanguage viewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }

      id = R.id.view_no_gps;
      ViewNoGps viewNoGps = ViewBindings.findChildViewById(rootView, id);
      if (viewNoGps == null) {
        break missingId;
      }

      id = R.id.view_no_internet;
      ViewNoInternet viewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternet == null) {
        break missingId;
      }

      id = R.id.view_permission;
      ViewPermission viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, otherwise a ClassCastException is thrown
      // instead.
      return new ActivitySplashBinding((RelativeLayout) rootView, spinKitView, tvAppName,
          tvAppVersion, tvTagline, viewLanguage, viewNoGps, viewNoInternet, viewPermission);
    }
    // Resolves the failed id to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
