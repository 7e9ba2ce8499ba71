/*
 * RecyclerView adapter that shows the saved last locations from PreferencesUtil as a list of
 * address names. The count and the rows are both read from PreferencesUtil.getLastLocations() on
 * each call, not cached. Each row's container forwards a tap, with that row's AddressDto, to the
 * OnItemClickListener given to the constructor.
 */
package uz.taxisoft.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uz.taxisoft.R;
import uz.taxisoft.dto.AddressDto;
import uz.taxisoft.preferences.PreferencesUtil;

public class RvAddressListAdapter extends RecyclerView.Adapter<RvAddressListAdapter.ProductViewHolder> {

    private OnItemClickListener onItemClickListener;

    public RvAddressListAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed so
        // the row layout's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, parent, false);

        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        // The list is read anew on each bind, so it must keep the size getItemCount reported until
        // the adapter is notified of a change.
        final AddressDto addressDto = PreferencesUtil.getLastLocations().get(position);
        holder.tvAddress.setText(addressDto.getName());
        // Rebinding replaces the earlier listener, so a recycled holder reports the address it now
        // shows, not a previous one.
        holder.setOnClickListener(onItemClickListener, addressDto);
    }

    @Override
    public int getItemCount() {
        return PreferencesUtil.getLastLocations().size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_address)     RelativeLayout      rlAddress;
        @BindView(R.id.tv_address)     AppCompatTextView   tvAddress;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        public void setOnClickListener (final OnItemClickListener onItemClickListener, final AddressDto addressDto){
            rlAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(addressDto);
                }
            });
        }
    }
}
