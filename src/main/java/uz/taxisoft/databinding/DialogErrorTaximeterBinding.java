/*
 * Holds typed references into the dialog_error_taximeter layout: the RelativeLayout root plus
 * three text views. Callers either inflate the layout through one of the two inflate methods,
 * which then call bind, or call bind on a tree they already have. bind fails fast with an
 * exception naming the first id it cannot find, so every field of a returned binding is set.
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

public final class DialogErrorTaximeterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvErrorDescription;

  @NonNull
  public final AppCompatTextView tvErrorName;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * Stores the already-validated views; nothing else constructs this class.
   */
  private DialogErrorTaximeterBinding(@NonNull RelativeLayout rootView,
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
  public static DialogErrorTaximeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorTaximeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled after inflation instead of by the inflater, so parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_error_taximeter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorTaximeterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order description, name, ok. That order decides which one is
      // reported when several are absent.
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

      // ClassCastException results here if the root view is not a RelativeLayout.
      return new DialogErrorTaximeterBinding((RelativeLayout) rootView, tvErrorDescription,
          tvErrorName, tvOk);
    }
    // The integer id from the failed lookup becomes a readable resource name, which is appended to
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
