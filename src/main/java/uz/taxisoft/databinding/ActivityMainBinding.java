/*
 * Binds the views of the activity_main layout to typed public fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate methods
 * or hands an already inflated root to bind. Both routes end in bind, which finds each of the 32
 * required child views by id and passes them, with the root, to the private constructor. If any
 * lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource, so a returned binding has every field set. An instance holds no other state, and its
 * fields never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import org.osmdroid.views.MapView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import uz.taxisoft.R;
import uz.taxisoft.ui.view.ViewNoGps;
import uz.taxisoft.ui.view.ViewNoInternet;

/**
 * Implements ViewBinding so getRoot can return the layout's top view. Because bind casts that
 * view, it must be a RelativeLayout or a ClassCastException follows.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reachable only through getRoot. It is the view passed
   * to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Twelve car model image views, ivCarModel0 through ivCarModel11, each bound to the matching
   * iv_car_model id. Fields are declared in string order of their ids, so 10 and 11 sit between 1
   * and 2.
   */
  @NonNull
  public final ImageView ivCarModel0;

  @NonNull
  public final ImageView ivCarModel1;

  @NonNull
  public final ImageView ivCarModel10;

  @NonNull
  public final ImageView ivCarModel11;

  @NonNull
  public final ImageView ivCarModel2;

  @NonNull
  public final ImageView ivCarModel3;

  @NonNull
  public final ImageView ivCarModel4;

  @NonNull
  public final ImageView ivCarModel5;

  @NonNull
  public final ImageView ivCarModel6;

  @NonNull
  public final ImageView ivCarModel7;

  @NonNull
  public final ImageView ivCarModel8;

  @NonNull
  public final ImageView ivCarModel9;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivMainPin;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSearchPin;

  @NonNull
  public final ImageView ivShare;

  /**
   * Bound from ll_menu and typed as RelativeLayout, so code that reads it must treat it as that
   * type.
   */
  @NonNull
  public final RelativeLayout llMenu;

  /**
   * The osmdroid MapView found at osm_map. The binding only holds the reference and makes no calls
   * on it, so any map setup rests with the caller.
   */
  @NonNull
  public final MapView osmMap;

  @NonNull
  public final PulsatorLayout plSearchCar;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final RelativeLayout rlSearchCar;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final RecyclerView rvCarModelList;

  @NonNull
  public final SpinKitView spinKitView;

  @NonNull
  public final AppCompatTextView tvBooking;

  @NonNull
  public final AppCompatTextView tvCancelBooking;

  @NonNull
  public final AppCompatTextView tvClientBonus;

  @NonNull
  public final AppCompatTextView tvCurrentAddressName;

  @NonNull
  public final AppCompatTextView tvCurrentAddressTitle;

  @NonNull
  public final ViewNoGps viewNoGps;

  @NonNull
  public final ViewNoInternet viewNoInternet;

  /**
   * Private, so bind is the only way in. By the time it runs, bind has checked every argument for
   * null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCarModel0,
      @NonNull ImageView ivCarModel1, @NonNull ImageView ivCarModel10,
      @NonNull ImageView ivCarModel11, @NonNull ImageView ivCarModel2,
      @NonNull ImageView ivCarModel3, @NonNull ImageView ivCarModel4,
      @NonNull ImageView ivCarModel5, @NonNull ImageView ivCarModel6,
      @NonNull ImageView ivCarModel7, @NonNull ImageView ivCarModel8,
      @NonNull ImageView ivCarModel9, @NonNull ImageView ivCurrentLocation,
      @NonNull ImageView ivMainPin, @NonNull ImageView ivMenu, @NonNull ImageView ivSearchPin,
      @NonNull ImageView ivShare, @NonNull RelativeLayout llMenu, @NonNull MapView osmMap,
      @NonNull PulsatorLayout plSearchCar, @NonNull RelativeLayout rlProgressBar,
      @NonNull RelativeLayout rlSearchCar, @NonNull RecyclerView rvAddressList,
      @NonNull RecyclerView rvCarModelList, @NonNull SpinKitView spinKitView,
      @NonNull AppCompatTextView tvBooking, @NonNull AppCompatTextView tvCancelBooking,
      @NonNull AppCompatTextView tvClientBonus, @NonNull AppCompatTextView tvCurrentAddressName,
      @NonNull AppCompatTextView tvCurrentAddressTitle, @NonNull ViewNoGps viewNoGps,
      @NonNull ViewNoInternet viewNoInternet) {
    this.rootView = rootView;
    this.ivCarModel0 = ivCarModel0;
    this.ivCarModel1 = ivCarModel1;
    this.ivCarModel10 = ivCarModel10;
    this.ivCarModel11 = ivCarModel11;
    this.ivCarModel2 = ivCarModel2;
    this.ivCarModel3 = ivCarModel3;
    this.ivCarModel4 = ivCarModel4;
    this.ivCarModel5 = ivCarModel5;
    this.ivCarModel6 = ivCarModel6;
    this.ivCarModel7 = ivCarModel7;
    this.ivCarModel8 = ivCarModel8;
    this.ivCarModel9 = ivCarModel9;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivMainPin = ivMainPin;
    this.ivMenu = ivMenu;
    this.ivSearchPin = ivSearchPin;
    this.ivShare = ivShare;
    this.llMenu = llMenu;
    this.osmMap = osmMap;
    this.plSearchCar = plSearchCar;
    this.rlProgressBar = rlProgressBar;
    this.rlSearchCar = rlSearchCar;
    this.rvAddressList = rvAddressList;
    this.rvCarModelList = rvCarModelList;
    this.spinKitView = spinKitView;
    this.tvBooking = tvBooking;
    this.tvCancelBooking = tvCancelBooking;
    this.tvClientBonus = tvClientBonus;
    this.tvCurrentAddressName = tvCurrentAddressName;
    this.tvCurrentAddressTitle = tvCurrentAddressTitle;
    this.viewNoGps = viewNoGps;
    this.viewNoInternet = viewNoInternet;
  }

  /**
   * Returns the layout's own root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container, and the
   * view is left unattached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of the parent, which
    // bind needs. The parent, if given, still supplies layout params for that root, and attaching
    // is done by hand just below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, whether inflated here or
   * elsewhere. The lookups search below rootView, not rootView itself.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Labeled block: a failed lookup jumps past the return to the error path with id still holding
    // the id that failed. Lookups run in the order shown, so if both iv_car_model_1 and tv_booking
    // are missing, the error names iv_car_model_1.
    missingId: {
      // Each step stores its id before the lookup so the error path can name it.
      id = R.id.iv_car_model_0;
      // findChildViewById takes its return type from the assigned variable. A view of another type
      // at this id fails with a ClassCastException, not the missing view error.
      ImageView ivCarModel0 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel0 == null) {
        break missingId;
      }

      id = R.id.iv_car_model_1;
      ImageView ivCarModel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel1 == null) {
        break missingId;
      }

      // iv_car_model_10 is checked before iv_car_model_2, matching the field order.
      id = R.id.iv_car_model_10;
      ImageView ivCarModel10 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel10 == null) {
        break missingId;
      }

      id = R.id.iv_car_model_11;
      ImageView ivCarModel11 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel11 == null) {
        break missingId;
      }

      id = R.id.iv_car_model_2;
      ImageView ivCarModel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel2 == null) {
        break missingId;
      }

      id = R.id.iv_car_model_3;
      ImageView ivCarModel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel3 == null) {
        break missingId;
      }

      id = R.id.iv_car_model_4;
      ImageView ivCarModel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel4 == null) {
        break missingId;
      }

      id = R.id.iv_car_model_5;
      ImageView ivCarModel5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel5 == null) {
        break missingId;
      }

      id = R.id.iv_car_model_6;
      ImageView ivCarModel6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel6 == null) {
        break missingId;
      }

      id = R.id.iv_car_model_7;
      ImageView ivCarModel7 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel7 == null) {
        break missingId;
      }

      id = R.id.iv_car_model_8;
      ImageView ivCarModel8 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel8 == null) {
        break missingId;
      }

      id = R.id.iv_car_model_9;
      ImageView ivCarModel9 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel9 == null) {
        break missingId;
      }

      id = R.id.iv_current_location;
      ImageView ivCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.iv_main_pin;
      ImageView ivMainPin = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPin == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_search_pin;
      ImageView ivSearchPin = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchPin == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      RelativeLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.osm_map;
      // Like every lookup here, this assumes the view under osm_map is of the declared type,
      // MapView.
      MapView osmMap = ViewBindings.findChildViewById(rootView, id);
      if (osmMap == null) {
        break missingId;
      }

      id = R.id.pl_search_car;
      PulsatorLayout plSearchCar = ViewBindings.findChildViewById(rootView, id);
      if (plSearchCar == null) {
        break missingId;
      }

      id = R.id.rl_progress_bar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_search_car;
      RelativeLayout rlSearchCar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchCar == null) {
        break missingId;
      }

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.rv_car_model_list;
      RecyclerView rvCarModelList = ViewBindings.findChildViewById(rootView, id);
      if (rvCarModelList == null) {
        break missingId;
      }

      id = R.id.spin_kit_view;
      SpinKitView spinKitView = ViewBindings.findChildViewById(rootView, id);
      if (spinKitView == null) {
        break missingId;
      }

      id = R.id.tv_booking;
      AppCompatTextView tvBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvBooking == null) {
        break missingId;
      }

      id = R.id.tv_cancel_booking;
      AppCompatTextView tvCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBooking == null) {
        break missingId;
      }

      id = R.id.tv_client_bonus;
      AppCompatTextView tvClientBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvClientBonus == null) {
        break missingId;
      }

      id = R.id.tv_current_address_name;
      AppCompatTextView tvCurrentAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddressName == null) {
        break missingId;
      }

      id = R.id.tv_current_address_title;
      AppCompatTextView tvCurrentAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddressTitle == null) {
        break missingId;
      }

      id = R.id.view_no_gps;
      ViewNoGps viewNoGps = ViewBindings.findChildViewById(rootView, id);
      if (viewNoGps == null) {
        break missingId;
      }

      id = R.id.view_no_internet;
      ViewNoInternet viewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternet == null) {
        break missingId;
      }

      // Reached only when all 32 lookups found a view.
      return new ActivityMainBinding((RelativeLayout) rootView, ivCarModel0, ivCarModel1,
          ivCarModel10, ivCarModel11, ivCarModel2, ivCarModel3, ivCarModel4, ivCarModel5,
          ivCarModel6, ivCarModel7, ivCarModel8, ivCarModel9, ivCurrentLocation, ivMainPin, ivMenu,
          ivSearchPin, ivShare, llMenu, osmMap, plSearchCar, rlProgressBar, rlSearchCar,
          rvAddressList, rvCarModelList, spinKitView, tvBooking, tvCancelBooking, tvClientBonus,
          tvCurrentAddressName, tvCurrentAddressTitle, viewNoGps, viewNoInternet);
    }
    // Turns the numeric id into its full resource name for the message, so the error reads as the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant lacking any one of these ids fails here at bind time, not later when a
    // field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
