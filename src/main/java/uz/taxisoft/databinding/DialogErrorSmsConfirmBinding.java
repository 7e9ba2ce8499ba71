/*
 * Wraps the dialog_error_sms_confirm layout in a holder of three text views: tv_error_description,
 * tv_error_name and tv_ok. inflate turns the layout into a view tree and passes its top view to
 * bind. bind checks that each view is present, casts the top view to RelativeLayout and builds the
 * holder through the private constructor. getRoot returns that top view.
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

public final class DialogErrorSmsConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvErrorDescription;

  @NonNull
  public final AppCompatTextView tvErrorName;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * Private, so a holder exists only after bind has found all three views; the arguments are
   * stored as given.
   */
  private DialogErrorSmsConfirmBinding(@NonNull RelativeLayout rootView,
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
  public static DialogErrorSmsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root; with attachToParent
    // true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error_sms_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorSmsConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id left at the view that was not found. If
    // tv_error_description is missing, the reported id is that one, and the other two are never
    // looked up.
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

      // Reached only on full success; the top view must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new DialogErrorSmsConfirmBinding((RelativeLayout) rootView, tvErrorDescription,
          tvErrorName, tvOk);
    }
    // The failing id is turned into its package:type/entry name, for example
    // uz.taxisoft:id/tv_error_name, and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
