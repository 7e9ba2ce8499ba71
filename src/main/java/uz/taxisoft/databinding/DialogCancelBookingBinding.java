/*
 * Wraps the dialog_cancel_booking layout in a typed holder of its ten child views. inflate turns
 * the layout into a view tree and passes its top view to bind. bind checks that each required
 * child exists before calling the private constructor, and it casts the top view to
 * RelativeLayout. The fields are final references into that tree, and getRoot returns its top
 * view.
 */
package uz.taxisoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.taxisoft.R;

public final class DialogCancelBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageView, so the view under R.id.iv_close must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAddress1;

  @NonNull
  public final AppCompatTextView tvAddress2;

  @NonNull
  public final AppCompatTextView tvCarModel1;

  @NonNull
  public final AppCompatTextView tvCarModel2;

  @NonNull
  public final AppCompatTextView tvPrice1;

  @NonNull
  public final AppCompatTextView tvPrice2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * Typed as plain View, so any view class with R.id.view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments are
   * stored unchecked.
   */
  private DialogCancelBookingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull AppCompatTextView tvAddress1, @NonNull AppCompatTextView tvAddress2,
      @NonNull AppCompatTextView tvCarModel1, @NonNull AppCompatTextView tvCarModel2,
      @NonNull AppCompatTextView tvPrice1, @NonNull AppCompatTextView tvPrice2,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvYes,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvCarModel1 = tvCarModel1;
    this.tvCarModel2 = tvCarModel2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout params are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself. With
    // attachToParent true, a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cancel_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing id is thrown after the root has already
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static DialogCancelBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id set to that view's resource id. If
    // R.id.tv_price_1 is missing, the lookups for tv_price_2, tv_title, tv_yes and view_divider
    // never run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_address_1;
      AppCompatTextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_address_2;
      AppCompatTextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_car_model_1;
      AppCompatTextView tvCarModel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModel1 == null) {
        break missingId;
      }

      id = R.id.tv_car_model_2;
      AppCompatTextView tvCarModel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModel2 == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      AppCompatTextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      AppCompatTextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeed; the cast throws ClassCastException if the top view
      // is not a RelativeLayout.
      return new DialogCancelBookingBinding((RelativeLayout) rootView, ivClose, tvAddress1,
          tvAddress2, tvCarModel1, tvCarModel2, tvPrice1, tvPrice2, tvTitle, tvYes, viewDivider);
    }
    // Converts the failing id to its package:type/entry resource name and throws it as a
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
