/*
 * Adapter that lists car models from CachingUtil with a photo, a name and a price label,
 * highlighting the selected one. Rows and count are read from CachingUtil on each call. Tapping a
 * row passes its CarModelDto to the listener. Selection is not changed here: for the highlight to
 * move, isSelected must be updated and the adapter notified.
 */
package uz.taxisoft.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import uz.taxisoft.R;
import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.dto.CarModelDto;
import uz.taxisoft.language.MainScreen;

public class RvCarModelListAdapter extends RecyclerView.Adapter<RvCarModelListAdapter.ProductViewHolder> {

    private Context context;

    private OnItemClickListener onItemClickListener;

    public RvCarModelListAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;

        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_model_list, parent, false);

        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        // The list is read on each bind, so it must not shrink below the last reported count
        // without notifying the adapter.
        CarModelDto carModelDto = CachingUtil.getCarModelDtoList().get(position);

        // Set on every bind, so a recycled row reports the model it currently shows.
        holder.setOnClickListener(onItemClickListener, carModelDto, position);

        // Background and text colours are reset to the unselected look first, so a recycled row
        // that was selected does not keep its highlight; the isSelected block below overrides
        // them.
        holder.rlCarModel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_7));

        // The photo URL is the base from the system property taxisoft.photo.url, or a fixed
        // default, joined with the server's download folder path, the cars-photo folder name, one
        // slash and the file name; any other separators have to come from those values.
        Picasso.get().load(
                System.getProperty("taxisoft.photo.url", "http://203.0.113.80:8080/taxi1269/") +
                        CachingUtil.getClientServerPropertyDto().getFolderPathForDownload() +
                        CachingUtil.getClientServerPropertyDto().getCarsPhotoFolderName() +
                        "/" +
                        carModelDto.getPhoto()
        ).into(holder.ivCarModel);

        holder.tvCarName.setText(carModelDto.getName());

        // Price is the tariff's minimal payment plus the model price, plus the current address's
        // extra payment when an address is set; for example 5000 + 2000 + 1000 gives 8000.
        int price = CachingUtil.getClientTariffDto().getMinimalPayment() + carModelDto.getPrice();

        if (CachingUtil.getCurrentAddressDto() != null) {
            price += CachingUtil.getCurrentAddressDto().getAdditionalPayment();
        }

        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();

        decimalFormatSymbols.setGroupingSeparator('.');

        // Groups thousands with a dot and shows no decimals, so 8000 prints as 8.000 and 12500 as
        // 12.500.
        DecimalFormat decimalFormat = new DecimalFormat ("###,###", decimalFormatSymbols);

        String formatedCost = decimalFormat.format(price);

        holder.tvCarName.setTextColor(context.getResources().getColor(R.color.md_grey_600));

        holder.tvCarPrice.setTextColor(context.getResources().getColor(R.color.md_grey_600));

        if (carModelDto.isSelected()) {
            holder.rlCarModel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_14));

            holder.tvCarName.setTextColor(context.getResources().getColor(R.color.md_grey_800));

            holder.tvCarPrice.setTextColor(context.getResources().getColor(R.color.md_grey_800));
        }

        // The label puts the formatted number between two MainScreen strings, e.g. prefix + 8.000
        // + suffix.
        holder.tvCarPrice.setText(MainScreen.getFrom1() + formatedCost + MainScreen.getFrom2());
    }

    @Override
    public int getItemCount() {
        return CachingUtil.getCarModelDtoList().size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_car_model)   RelativeLayout      rlCarModel;
        @BindView(R.id.iv_car_model)   ImageView           ivCarModel;
        @BindView(R.id.tv_car_name)    AppCompatTextView   tvCarName;
        @BindView(R.id.tv_car_price)   AppCompatTextView   tvCarPrice;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setOnClickListener (final OnItemClickListener onItemClickListener, final CarModelDto carModelDto, final int itemPosition) {
            rlCarModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(carModelDto);
                }
            });
        }
    }
}
