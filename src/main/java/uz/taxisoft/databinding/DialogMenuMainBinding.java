/*
 * Binds the dialog_menu_main layout: a RelativeLayout root, four LinearLayouts and two text views.
 * Both inflate overloads inflate the layout without attaching it, attach it on request, and pass
 * it to bind. bind resolves all six children by id in declaration order. Only when every lookup
 * succeeds does it call the private constructor; otherwise it throws on the first gap.
 */
package uz.taxisoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.taxisoft.R;

public final class DialogMenuMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLeave;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final LinearLayout llRu;

  @NonNull
  public final LinearLayout llUz;

  @NonNull
  public final AppCompatTextView tvChangePhoneNumber;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  /**
   * Instances come only from bind, so every argument here has already been checked to be non-null.
   */
  private DialogMenuMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLeave,
      @NonNull LinearLayout llQr, @NonNull LinearLayout llRu, @NonNull LinearLayout llUz,
      @NonNull AppCompatTextView tvChangePhoneNumber, @NonNull AppCompatTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.llLeave = llLeave;
    this.llQr = llQr;
    this.llRu = llRu;
    this.llUz = llUz;
    this.tvChangePhoneNumber = tvChangePhoneNumber;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent, when given, only determines the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_menu_main, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The four LinearLayout lookups come before the two text-view lookups. If ll_ru and
      // tv_phone_number were both missing, ll_ru would be reported.
      id = R.id.ll_leave;
      // Assignment to LinearLayout means a view of a different class with this id throws
      // ClassCastException rather than reaching the null check.
      LinearLayout llLeave = ViewBindings.findChildViewById(rootView, id);
      if (llLeave == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.ll_ru;
      LinearLayout llRu = ViewBindings.findChildViewById(rootView, id);
      if (llRu == null) {
        break missingId;
      }

      id = R.id.ll_uz;
      LinearLayout llUz = ViewBindings.findChildViewById(rootView, id);
      if (llUz == null) {
        break missingId;
      }

      id = R.id.tv_change_phone_number;
      AppCompatTextView tvChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws even though all six children were
      // found.
      return new DialogMenuMainBinding((RelativeLayout) rootView, llLeave, llQr, llRu, llUz,
          tvChangePhoneNumber, tvPhoneNumber);
    }
    // The id still holds the value of the lookup that failed, so getResourceName gives that view's
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
