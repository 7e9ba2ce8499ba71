/*
 * Fills the car-model view holder's four views from the row view and clears them on unbind. Every
 * lookup needs the id present in source with the declared type, else it throws. unbind nulls
 * target first, so a second call throws IllegalStateException.
 */
package uz.taxisoft.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.taxisoft.R;

public class RvCarModelListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private RvCarModelListAdapter.ProductViewHolder target;

  public RvCarModelListAdapter$ProductViewHolder_ViewBinding(
      RvCarModelListAdapter.ProductViewHolder target, View source) {
    this.target = target;

    target.rlCarModel = Utils.findRequiredViewAsType(source, R.id.rl_car_model, "field 'rlCarModel'", RelativeLayout.class);
    target.ivCarModel = Utils.findRequiredViewAsType(source, R.id.iv_car_model, "field 'ivCarModel'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", AppCompatTextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvCarModelListAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the holder's fields are null, so binding data into that holder again would
    // throw NullPointerException.
    target.rlCarModel = null;
    target.ivCarModel = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
  }
}
