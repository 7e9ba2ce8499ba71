/*
 * Binds the item_car_model_list layout, exposing an ImageView, two text views and the
 * RelativeLayout root, which is held under two fields. The inflate overloads build the tree and
 * delegate to bind; bind can also take an already inflated tree. bind looks up three children by
 * id and throws on the first one missing, so a returned binding has every field set.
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

public final class ItemCarModelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCarModel;

  /**
   * Not a separate child: bind fills it with the root view itself, so rlCarModel and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout rlCarModel;

  @NonNull
  public final AppCompatTextView tvCarName;

  @NonNull
  public final AppCompatTextView tvCarPrice;

  private ItemCarModelListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCarModel,
      @NonNull RelativeLayout rlCarModel, @NonNull AppCompatTextView tvCarName,
      @NonNull AppCompatTextView tvCarPrice) {
    this.rootView = rootView;
    this.ivCarModel = ivCarModel;
    this.rlCarModel = rlCarModel;
    this.tvCarName = tvCarName;
    this.tvCarPrice = tvCarPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; attaching, if requested, is done manually on the next lines.
    View root = inflater.inflate(R.layout.item_car_model_list, parent, false);
    // Calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarModelListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_car_model;
      // Only three lookups run; the root is not one of them.
      ImageView ivCarModel = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel == null) {
        break missingId;
      }

      // No id lookup is made here, so this step cannot fail on a missing view. It does throw
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlCarModel = (RelativeLayout) rootView;

      id = R.id.tv_car_name;
      AppCompatTextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_price;
      AppCompatTextView tvCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPrice == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rlCarModel, once cast here and once through
      // the earlier cast.
      return new ItemCarModelListBinding((RelativeLayout) rootView, ivCarModel, rlCarModel,
          tvCarName, tvCarPrice);
    }
    // Only ids from the three lookups can reach this line, and getResourceName turns the failing
    // one into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
