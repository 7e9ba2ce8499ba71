/*
 * Wraps the activity_taximeter layout in a typed holder of its child views. The inflate overloads
 * turn the layout resource into a view tree and pass its top view to bind. bind looks up every
 * required child by its R.id and hands them all to the private constructor. The public final
 * fields point into that one tree, so a holder is tied to the tree it was bound from. bind casts
 * the top view to RelativeLayout, so the layout's top element has to be one.
 */
package uz.taxisoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import org.osmdroid.views.MapView;

import uz.taxisoft.R;

public final class ActivityTaximeterBinding implements ViewBinding {
  /**
   * Kept private and typed RelativeLayout because bind casts the passed view to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final LinearLayout llCallDriver;

  @NonNull
  public final LinearLayout llSmsCode;

  @NonNull
  public final LinearLayout llTaximeter;

  /**
   * Declared as osmdroid's MapView, so the view under R.id.osm_map has to be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final MapView osmMap;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final SpinKitView spinKitView;

  @NonNull
  public final AppCompatTextView tvBookingAddress1;

  @NonNull
  public final AppCompatTextView tvBookingAddress2;

  @NonNull
  public final AppCompatTextView tvCallDriver;

  @NonNull
  public final AppCompatTextView tvCancelBooking;

  @NonNull
  public final AppCompatTextView tvCarModel1;

  @NonNull
  public final AppCompatTextView tvCarModel2;

  @NonNull
  public final AppCompatTextView tvCarNumber1;

  @NonNull
  public final AppCompatTextView tvCarNumber2;

  @NonNull
  public final AppCompatTextView tvClientBonus;

  @NonNull
  public final AppCompatTextView tvClientBonusSmsCode;

  @NonNull
  public final AppCompatTextView tvSmsCode1;

  @NonNull
  public final AppCompatTextView tvSmsCode2;

  @NonNull
  public final AppCompatTextView tvTaximeterPrice;

  @NonNull
  public final AppCompatTextView tvTaximeterPriceRound;

  @NonNull
  public final AppCompatTextView tvTaximeterPriceTitle;

  @NonNull
  public final AppCompatTextView tvTaximeterTitle;

  /**
   * Typed as plain View, so any view class carrying R.id.view_divider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance comes from bind, which has already found each view; the constructor
   * stores the arguments exactly as given and checks nothing.
   */
  private ActivityTaximeterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCurrentLocation, @NonNull LinearLayout llCallDriver,
      @NonNull LinearLayout llSmsCode, @NonNull LinearLayout llTaximeter, @NonNull MapView osmMap,
      @NonNull RelativeLayout rlProgressBar, @NonNull SpinKitView spinKitView,
      @NonNull AppCompatTextView tvBookingAddress1, @NonNull AppCompatTextView tvBookingAddress2,
      @NonNull AppCompatTextView tvCallDriver, @NonNull AppCompatTextView tvCancelBooking,
      @NonNull AppCompatTextView tvCarModel1, @NonNull AppCompatTextView tvCarModel2,
      @NonNull AppCompatTextView tvCarNumber1, @NonNull AppCompatTextView tvCarNumber2,
      @NonNull AppCompatTextView tvClientBonus, @NonNull AppCompatTextView tvClientBonusSmsCode,
      @NonNull AppCompatTextView tvSmsCode1, @NonNull AppCompatTextView tvSmsCode2,
      @NonNull AppCompatTextView tvTaximeterPrice, @NonNull AppCompatTextView tvTaximeterPriceRound,
      @NonNull AppCompatTextView tvTaximeterPriceTitle, @NonNull AppCompatTextView tvTaximeterTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCurrentLocation = ivCurrentLocation;
    this.llCallDriver = llCallDriver;
    this.llSmsCode = llSmsCode;
    this.llTaximeter = llTaximeter;
    this.osmMap = osmMap;
    this.rlProgressBar = rlProgressBar;
    this.spinKitView = spinKitView;
    this.tvBookingAddress1 = tvBookingAddress1;
    this.tvBookingAddress2 = tvBookingAddress2;
    this.tvCallDriver = tvCallDriver;
    this.tvCancelBooking = tvCancelBooking;
    this.tvCarModel1 = tvCarModel1;
    this.tvCarModel2 = tvCarModel2;
    this.tvCarNumber1 = tvCarNumber1;
    this.tvCarNumber2 = tvCarNumber2;
    this.tvClientBonus = tvClientBonus;
    this.tvClientBonusSmsCode = tvClientBonusSmsCode;
    this.tvSmsCode1 = tvSmsCode1;
    this.tvSmsCode2 = tvSmsCode2;
    this.tvTaximeterPrice = tvTaximeterPrice;
    this.tvTaximeterPriceRound = tvTaximeterPriceRound;
    this.tvTaximeterPriceTitle = tvTaximeterPriceTitle;
    this.tvTaximeterTitle = tvTaximeterTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call, the one passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityTaximeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params from; the root's
    // layout_* attributes are not applied until the view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaximeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the inflater returns the layout's own root rather than
    // the parent; a non-null parent still lets the root get matching layout params.
    View root = inflater.inflate(R.layout.activity_taximeter, parent, false);
    // When attachToParent is true the caller must supply a parent, since parent.addView is called
    // on it directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child id throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Checks every required child before building the holder, so a holder never exists with a null
   * field.
   */
  @NonNull
  public static ActivityTaximeterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the resource id
    // that failed; the block returns only if every lookup succeeds.
    missingId: {
      id = R.id.iv_current_location;
      // Returns null when no view with this id is found, which sends control to the error path
      // below. Lookups run in field order and stop at the first miss. If R.id.iv_current_location
      // is found but R.id.ll_call_driver is not, id is left as R.id.ll_call_driver, and that id is
      // the one reported.
      ImageView ivCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ll_call_driver;
      LinearLayout llCallDriver = ViewBindings.findChildViewById(rootView, id);
      if (llCallDriver == null) {
        break missingId;
      }

      id = R.id.ll_sms_code;
      LinearLayout llSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (llSmsCode == null) {
        break missingId;
      }

      id = R.id.ll_taximeter;
      LinearLayout llTaximeter = ViewBindings.findChildViewById(rootView, id);
      if (llTaximeter == null) {
        break missingId;
      }

      id = R.id.osm_map;
      // The result is cast to the declared type on assignment. A view that has this id but is not
      // a MapView therefore throws ClassCastException here, and does not take the missing-id path.
      MapView osmMap = ViewBindings.findChildViewById(rootView, id);
      if (osmMap == null) {
        break missingId;
      }

      id = R.id.rl_progress_bar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.spin_kit_view;
      SpinKitView spinKitView = ViewBindings.findChildViewById(rootView, id);
      if (spinKitView == null) {
        break missingId;
      }

      id = R.id.tv_booking_address_1;
      AppCompatTextView tvBookingAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_booking_address_2;
      AppCompatTextView tvBookingAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_call_driver;
      AppCompatTextView tvCallDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDriver == null) {
        break missingId;
      }

      id = R.id.tv_cancel_booking;
      AppCompatTextView tvCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBooking == null) {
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

      id = R.id.tv_car_number_1;
      AppCompatTextView tvCarNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_car_number_2;
      AppCompatTextView tvCarNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_client_bonus;
      AppCompatTextView tvClientBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvClientBonus == null) {
        break missingId;
      }

      id = R.id.tv_client_bonus_sms_code;
      AppCompatTextView tvClientBonusSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClientBonusSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_1;
      AppCompatTextView tvSmsCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode1 == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_2;
      AppCompatTextView tvSmsCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode2 == null) {
        break missingId;
      }

      id = R.id.tv_taximeter_price;
      AppCompatTextView tvTaximeterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaximeterPrice == null) {
        break missingId;
      }

      id = R.id.tv_taximeter_price_round;
      AppCompatTextView tvTaximeterPriceRound = ViewBindings.findChildViewById(rootView, id);
      if (tvTaximeterPriceRound == null) {
        break missingId;
      }

      id = R.id.tv_taximeter_price_title;
      AppCompatTextView tvTaximeterPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaximeterPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_taximeter_title;
      AppCompatTextView tvTaximeterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaximeterTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all twenty-four children are found; the cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new ActivityTaximeterBinding((RelativeLayout) rootView, ivCurrentLocation,
          llCallDriver, llSmsCode, llTaximeter, osmMap, rlProgressBar, spinKitView,
          tvBookingAddress1, tvBookingAddress2, tvCallDriver, tvCancelBooking, tvCarModel1,
          tvCarModel2, tvCarNumber1, tvCarNumber2, tvClientBonus, tvClientBonusSmsCode,
          tvSmsCode1, tvSmsCode2, tvTaximeterPrice, tvTaximeterPriceRound, tvTaximeterPriceTitle,
          tvTaximeterTitle, viewDivider);
    }
    // Turns the failing id into its full resource name in package:type/entry form, for example
    // uz.taxisoft:id/osm_map, so that the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name; nothing is returned
    // on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
