/*
 * Wraps the dialog_error_main layout in a holder of three text views, found by the same three id
 * names that the other error dialogs use. inflate turns the layout into a view tree and passes its
 * top view to bind. bind checks that each view exists, casts the top view to RelativeLayout and
 * hands everything to the private constructor. Each holder refers only to views inside its own
 * tree.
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

import uz.taxisoft.R;

public final class DialogErrorMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvErrorDescription;

  @NonNull
  public final AppCompatTextView tvErrorName;

  @NonNull
  public final AppCompatTextView tvOk;

  private DialogErrorMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvErrorDescription, @NonNull AppCompatTextView tvErrorName,
      @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorName = tvErrorName;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not the parent; when attachToParent is true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_error_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static DialogErrorMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that fails breaks out with id holding that view's resource id. The first miss
    // ends the search, so only one missing view is ever reported.
    missingId: {
      id = R.id.tv_error_description;
      AppCompatTextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      AppCompatTextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Runs only when every lookup has succeeded; the top view must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new DialogErrorMainBinding((RelativeLayout) rootView, tvErrorDescription, tvErrorName,
          tvOk);
    }
    // Turns the failing id into its package:type/entry resource name and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
