/*
 * Gives typed access to the dialog_finish_booking layout: a RelativeLayout root, three text views
 * and one untyped divider view. inflate builds the tree and passes it to bind. bind locates each
 * required child by id and throws on the first one it cannot find, so a returned binding has no
 * null fields. getRoot hands back the same root that was inflated or passed to bind.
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

public final class DialogFinishBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvTaximeterPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private; bind performs all lookups and null checks before reaching this constructor.
   */
  private DialogFinishBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvTaximeterPrice,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvTaximeterPrice = tvTaximeterPrice;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the root handed to bind is always the layout's
    // own root view.
    View root = inflater.inflate(R.layout.dialog_finish_booking, parent, false);
    // Attaching by hand needs parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run close, taximeter price, title, divider. If several ids are missing, the
      // earliest in this order is the one reported.
      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_taximeter_price;
      AppCompatTextView tvTaximeterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaximeterPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Typed as plain View, so any view class with id view_divider passes. The text-view lookups
      // instead fail with ClassCastException on a class mismatch.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it must itself be a RelativeLayout.
      return new DialogFinishBookingBinding((RelativeLayout) rootView, tvClose, tvTaximeterPrice,
          tvTitle, viewDivider);
    }
    // Example: if only view_divider is absent, three lookups succeed and the fourth breaks out
    // with id still holding view_divider's value, which is what the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
