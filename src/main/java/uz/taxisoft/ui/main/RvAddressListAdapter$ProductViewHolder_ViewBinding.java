/*
 * Fills an address-list view holder's rlAddress and tvAddress from the row view passed in, and
 * clears them in unbind. unbind may run once; a second call throws IllegalStateException because
 * target is already null.
 */
package uz.taxisoft.ui.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.taxisoft.R;

public class RvAddressListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private RvAddressListAdapter.ProductViewHolder target;

  public RvAddressListAdapter$ProductViewHolder_ViewBinding(RvAddressListAdapter.ProductViewHolder target,
      View source) {
    // Each lookup below throws if source lacks the id or the view has a different type.
    this.target = target;

    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvAddressListAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddress = null;
    target.tvAddress = null;
  }
}
