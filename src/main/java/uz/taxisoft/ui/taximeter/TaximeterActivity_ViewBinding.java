/*
 * Fills the view fields of a TaximeterActivity from its layout and wires three click handlers,
 * then undoes all of it on unbind. The constructor finds each view by id under a source view and
 * casts it to the field's type. It keeps the three clickable views in its own fields so unbind can
 * detach their listeners later. unbind works once: it clears the target reference first, so a
 * second call throws. Each click goes through a DebouncingOnClickListener that forwards to a
 * handler method on the activity.
 */
package uz.taxisoft.ui.taximeter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import org.osmdroid.views.MapView;

import uz.taxisoft.R;

public class TaximeterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set to null by unbind, which is how a repeat
   * unbind is detected.
   */
  private TaximeterActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners. The
   * current-location and call-driver views have no activity field, so these fields are their only
   * reference.
   */
  private View tvCancelBookingView;

  private View ivCurrentLocationView;

  private View llCallDriverView;

  /**
   * Looks views up under the window's decor view. Every required id must already be present there,
   * so the activity's content should be set before this runs.
   */
  public TaximeterActivity_ViewBinding(TaximeterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaximeterActivity_ViewBinding(final TaximeterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not of the given class. The
    // quoted string names the field in that failure message.
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit_view, "field 'spinKitView'", SpinKitView.class);
    target.openStreetMap = Utils.findRequiredViewAsType(source, R.id.osm_map, "field 'openStreetMap'", MapView.class);
    // The view is found once as a plain View and then cast for the field. That way the same
    // instance fills tvCancelBooking and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_booking, "field 'tvCancelBooking' and method 'tvCancelBookingClick'");
    target.tvCancelBooking = Utils.castView(view, R.id.tv_cancel_booking, "field 'tvCancelBooking'", AppCompatTextView.class);
    tvCancelBookingView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches
    // tvCancelBookingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancelBookingClick(p0);
      }
    });
    // viewDivider is bound as a plain View with no cast, so any view class under that id is
    // accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvCallDriver = Utils.findRequiredViewAsType(source, R.id.tv_call_driver, "field 'tvCallDriver'", AppCompatTextView.class);
    target.llTaximeter = Utils.findRequiredViewAsType(source, R.id.ll_taximeter, "field 'llTaximeter'", LinearLayout.class);
    target.llSmsCode = Utils.findRequiredViewAsType(source, R.id.ll_sms_code, "field 'llSmsCode'", LinearLayout.class);
    target.tvTaximeterTitle = Utils.findRequiredViewAsType(source, R.id.tv_taximeter_title, "field 'tvTaximeterTitle'", AppCompatTextView.class);
    target.tvTaximeterPrice = Utils.findRequiredViewAsType(source, R.id.tv_taximeter_price, "field 'tvTaximeterPrice'", AppCompatTextView.class);
    target.tvTaximeterPriceRound = Utils.findRequiredViewAsType(source, R.id.tv_taximeter_price_round, "field 'tvTaximeterPriceRound'", AppCompatTextView.class);
    target.tvTaximeterPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_taximeter_price_title, "field 'tvTaximeterPriceTitle'", AppCompatTextView.class);
    target.tvBookingAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_booking_address_1, "field 'tvBookingAddress1'", AppCompatTextView.class);
    target.tvBookingAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_booking_address_2, "field 'tvBookingAddress2'", AppCompatTextView.class);
    target.tvCarModel1 = Utils.findRequiredViewAsType(source, R.id.tv_car_model_1, "field 'tvCarModel1'", AppCompatTextView.class);
    target.tvCarModel2 = Utils.findRequiredViewAsType(source, R.id.tv_car_model_2, "field 'tvCarModel2'", AppCompatTextView.class);
    target.tvCarNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_car_number_1, "field 'tvCarNumber1'", AppCompatTextView.class);
    target.tvCarNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_car_number_2, "field 'tvCarNumber2'", AppCompatTextView.class);
    target.tvClientBonus = Utils.findRequiredViewAsType(source, R.id.tv_client_bonus, "field 'tvClientBonus'", AppCompatTextView.class);
    target.tvClientBonusSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_client_bonus_sms_code, "field 'tvClientBonusSmsCode'", AppCompatTextView.class);
    target.tvSmsCode1 = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_1, "field 'tvSmsCode1'", AppCompatTextView.class);
    target.tvSmsCode2 = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_2, "field 'tvSmsCode2'", AppCompatTextView.class);
    // This view is bound only for its click handler. The described string mentions a method and no
    // field.
    view = Utils.findRequiredView(source, R.id.iv_current_location, "method 'ivCurrentLocationClick'");
    ivCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCurrentLocationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_driver, "method 'llCallDriverClick'");
    llCallDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llCallDriverClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaximeterActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before anything else, so even a failure later in this method still
    // marks the binding as cleared.
    this.target = null;

    // Nulls every bound activity field, so activity code that touches these views after unbind
    // sees null.
    target.rlProgressBar = null;
    target.spinKitView = null;
    target.openStreetMap = null;
    target.tvCancelBooking = null;
    target.viewDivider = null;
    target.tvCallDriver = null;
    target.llTaximeter = null;
    target.llSmsCode = null;
    target.tvTaximeterTitle = null;
    target.tvTaximeterPrice = null;
    target.tvTaximeterPriceRound = null;
    target.tvTaximeterPriceTitle = null;
    target.tvBookingAddress1 = null;
    target.tvBookingAddress2 = null;
    target.tvCarModel1 = null;
    target.tvCarModel2 = null;
    target.tvCarNumber1 = null;
    target.tvCarNumber2 = null;
    target.tvClientBonus = null;
    target.tvClientBonusSmsCode = null;
    target.tvSmsCode1 = null;
    target.tvSmsCode2 = null;

    // The listeners capture target. Removing them stops clicks from reaching the activity after
    // unbind and keeps the views from holding it.
    tvCancelBookingView.setOnClickListener(null);
    tvCancelBookingView = null;
    ivCurrentLocationView.setOnClickListener(null);
    ivCurrentLocationView = null;
    llCallDriverView.setOnClickListener(null);
    llCallDriverView = null;
  }
}
