/*
 * Wraps the dialog_error_splash_1 layout, exposing its root RelativeLayout and four text views as
 * final fields. Both inflate overloads build the view tree and pass it to bind, and a caller can
 * also pass an existing tree straight to bind. bind finds each child by id in a fixed order. It
 * either returns a binding whose fields are all non-null or throws, so a returned instance is
 * always complete.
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

public final class DialogErrorSplash1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvChangeNumber;

  @NonNull
  public final AppCompatTextView tvErrorDescription;

  @NonNull
  public final AppCompatTextView tvErrorName;

  @NonNull
  public final AppCompatTextView tvTry;

  /**
   * Private, so bind is the only way to create an instance; the constructor only stores the
   * references it is given and checks nothing.
   */
  private DialogErrorSplash1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvChangeNumber, @NonNull AppCompatTextView tvErrorDescription,
      @NonNull AppCompatTextView tvErrorName, @NonNull AppCompatTextView tvTry) {
    this.rootView = rootView;
    this.tvChangeNumber = tvChangeNumber;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorName = tvErrorName;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorSplash1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to derive the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorSplash1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only supplies layout params, and
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_error_splash_1, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorSplash1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_change_number;
      AppCompatTextView tvChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNumber == null) {
        break missingId;
      }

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

      id = R.id.tv_try;
      AppCompatTextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout, even when
      // all four children were found.
      return new DialogErrorSplash1Binding((RelativeLayout) rootView, tvChangeNumber,
          tvErrorDescription, tvErrorName, tvTry);
    }
    // getResourceName turns the integer id into its full resource name for the message. If
    // tv_change_number and tv_try were both absent, only tv_change_number would be reported,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
