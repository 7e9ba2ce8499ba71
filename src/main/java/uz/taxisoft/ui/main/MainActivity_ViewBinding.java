/*
 * Binds MainActivity's view fields to views found by id under a source view, and routes clicks on
 * five views to the activity's handler methods. The constructor fills the fields and attaches the
 * listeners. unbind() reverses both and works only once. The clickable views are also held in this
 * object's own fields so that unbind can detach their listeners. This includes the two views the
 * activity keeps no field for.
 */
package uz.taxisoft.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import org.osmdroid.views.MapView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import uz.taxisoft.R;
import uz.taxisoft.ui.view.ViewNoGps;
import uz.taxisoft.ui.view.ViewNoInternet;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected and rejected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener from this exact view later.
   */
  private View viewShare;

  private View viewBooking;

  private View viewCancelBooking;

  private View viewMenu;

  private View viewCurrentLocation;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType both looks up and casts; a missing id or a view of another type
    // throws, and the message cites the quoted field description.
    target.openStreetMap = Utils.findRequiredViewAsType(source, R.id.osm_map, "field 'openStreetMap'", MapView.class);
    target.rlSearchCar = Utils.findRequiredViewAsType(source, R.id.rl_search_car, "field 'rlSearchCar'", RelativeLayout.class);
    // A view bound to both a field and a click method is found once, cast for the field, and the
    // same View gets the listener.
    View view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'ivShareClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    // The debouncing listener drops a second click that arrives while an earlier one is still
    // being handled, so a rapid double tap runs ivShareClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivShareClick(clickedView);
      }
    });
    target.ivMainPin = Utils.findRequiredViewAsType(source, R.id.iv_main_pin, "field 'ivMainPin'", ImageView.class);
    target.ivSearchPin = Utils.findRequiredViewAsType(source, R.id.iv_search_pin, "field 'ivSearchPin'", ImageView.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit_view, "field 'spinKitView'", SpinKitView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", ViewNoInternet.class);
    target.viewNoGps = Utils.findRequiredViewAsType(source, R.id.view_no_gps, "field 'viewNoGps'", ViewNoGps.class);
    target.tvClientBonus = Utils.findRequiredViewAsType(source, R.id.tv_client_bonus, "field 'tvClientBonus'", AppCompatTextView.class);
    // Booking and cancel-booking follow the same find, cast, remember and listen sequence as
    // share.
    view = Utils.findRequiredView(source, R.id.tv_booking, "field 'tvBooking' and method 'tvBookingClick'");
    target.tvBooking = Utils.castView(view, R.id.tv_booking, "field 'tvBooking'", AppCompatTextView.class);
    viewBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvBookingClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_booking, "field 'tvCancelBooking' and method 'tvCancelBookingClick'");
    target.tvCancelBooking = Utils.castView(view, R.id.tv_cancel_booking, "field 'tvCancelBooking'", AppCompatTextView.class);
    viewCancelBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvCancelBookingClick(clickedView);
      }
    });
    target.tvCurrentAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_address_title, "field 'tvCurrentAddressTitle'", AppCompatTextView.class);
    target.tvCurrentAddressName = Utils.findRequiredViewAsType(source, R.id.tv_current_address_name, "field 'tvCurrentAddressName'", AppCompatTextView.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
    target.rvCarModelList = Utils.findRequiredViewAsType(source, R.id.rv_car_model_list, "field 'rvCarModelList'", RecyclerView.class);
    target.plSearchCar = Utils.findRequiredViewAsType(source, R.id.pl_search_car, "field 'plSearchCar'", PulsatorLayout.class);
    // The twelve car-model images are bound one by one, indexes 0 through 11, each to its own
    // field.
    target.ivCarModel0 = Utils.findRequiredViewAsType(source, R.id.iv_car_model_0, "field 'ivCarModel0'", ImageView.class);
    target.ivCarModel1 = Utils.findRequiredViewAsType(source, R.id.iv_car_model_1, "field 'ivCarModel1'", ImageView.class);
    target.ivCarModel2 = Utils.findRequiredViewAsType(source, R.id.iv_car_model_2, "field 'ivCarModel2'", ImageView.class);
    target.ivCarModel3 = Utils.findRequiredViewAsType(source, R.id.iv_car_model_3, "field 'ivCarModel3'", ImageView.class);
    target.ivCarModel4 = Utils.findRequiredViewAsType(source, R.id.iv_car_model_4, "field 'ivCarModel4'", ImageView.class);
    target.ivCarModel5 = Utils.findRequiredViewAsType(source, R.id.iv_car_model_5, "field 'ivCarModel5'", ImageView.class);
    target.ivCarModel6 = Utils.findRequiredViewAsType(source, R.id.iv_car_model_6, "field 'ivCarModel6'", ImageView.class);
    target.ivCarModel7 = Utils.findRequiredViewAsType(source, R.id.iv_car_model_7, "field 'ivCarModel7'", ImageView.class);
    target.ivCarModel8 = Utils.findRequiredViewAsType(source, R.id.iv_car_model_8, "field 'ivCarModel8'", ImageView.class);
    target.ivCarModel9 = Utils.findRequiredViewAsType(source, R.id.iv_car_model_9, "field 'ivCarModel9'", ImageView.class);
    target.ivCarModel10 = Utils.findRequiredViewAsType(source, R.id.iv_car_model_10, "field 'ivCarModel10'", ImageView.class);
    target.ivCarModel11 = Utils.findRequiredViewAsType(source, R.id.iv_car_model_11, "field 'ivCarModel11'", ImageView.class);
    // Menu and current-location are bound for clicks only; the description names just the method,
    // since the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'ivMenuClick'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivMenuClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_current_location, "method 'ivCurrentLocationClick'");
    viewCurrentLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivCurrentLocationClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local, then nulls the field first, so a second unbind hits the check and
    // throws IllegalStateException.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null, so any later use of them in the activity
    // throws NullPointerException.
    target.openStreetMap = null;
    target.rlSearchCar = null;
    target.ivShare = null;
    target.ivMainPin = null;
    target.ivSearchPin = null;
    target.rlProgressBar = null;
    target.spinKitView = null;
    target.viewNoInternet = null;
    target.viewNoGps = null;
    target.tvClientBonus = null;
    target.tvBooking = null;
    target.tvCancelBooking = null;
    target.tvCurrentAddressTitle = null;
    target.tvCurrentAddressName = null;
    target.rvAddressList = null;
    target.rvCarModelList = null;
    target.plSearchCar = null;
    target.ivCarModel0 = null;
    target.ivCarModel1 = null;
    target.ivCarModel2 = null;
    target.ivCarModel3 = null;
    target.ivCarModel4 = null;
    target.ivCarModel5 = null;
    target.ivCarModel6 = null;
    target.ivCarModel7 = null;
    target.ivCarModel8 = null;
    target.ivCarModel9 = null;
    target.ivCarModel10 = null;
    target.ivCarModel11 = null;

    // Removing listeners drops the anonymous listeners that capture target, so the views no longer
    // reach the activity through them.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBooking.setOnClickListener(null);
    viewBooking = null;
    viewCancelBooking.setOnClickListener(null);
    viewCancelBooking = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewCurrentLocation.setOnClickListener(null);
    viewCurrentLocation = null;
  }
}
