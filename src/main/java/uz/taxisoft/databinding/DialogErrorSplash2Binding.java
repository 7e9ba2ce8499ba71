/*
 * Binds the dialog_error_splash_2 layout: a RelativeLayout root and three text views, held in
 * final fields. The inflate overloads create the tree and delegate to bind. bind looks up each
 * child by id and returns a binding only when all of them exist; otherwise it throws naming the
 * first absent id.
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

public final class DialogErrorSplash2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvChangeNumber;

  @NonNull
  public final AppCompatTextView tvErrorDescription;

  @NonNull
  public final AppCompatTextView tvErrorName;

  /**
   * Reachable only through bind, which has already checked every argument for null before calling
   * it.
   */
  private DialogErrorSplash2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvChangeNumber, @NonNull AppCompatTextView tvErrorDescription,
      @NonNull AppCompatTextView tvErrorName) {
    this.rootView = rootView;
    this.tvChangeNumber = tvChangeNumber;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorName = tvErrorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorSplash2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorSplash2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually means the view returned to bind is always the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_error_splash_2, parent, false);
    // attachToParent set to true together with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorSplash2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_change_number;
      // The result is assigned to AppCompatTextView, so a view of another class carrying this id
      // fails with ClassCastException here rather than returning null.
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

      // The root is cast, not looked up, so its own id is never checked; it must simply be a
      // RelativeLayout.
      return new DialogErrorSplash2Binding((RelativeLayout) rootView, tvChangeNumber,
          tvErrorDescription, tvErrorName);
    }
    // Example: with tv_error_description and tv_error_name both missing, the loop stops at
    // tv_error_description, and that is the only name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
