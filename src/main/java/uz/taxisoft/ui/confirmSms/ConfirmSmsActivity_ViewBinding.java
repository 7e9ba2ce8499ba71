/*
 * Connects ConfirmSmsActivity to its layout. The constructor finds each required view by ID in
 * source, casts it to the field's type and assigns it straight into the activity's package-private
 * fields. The send button and the eleven keypad views get click listeners that forward to the
 * activity's handler methods. Those clicked views are also kept here so unbind can detach their
 * listeners and clear the activity's fields. unbind works only once, and a second call throws.
 */
package uz.taxisoft.ui.confirmSms;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import uz.taxisoft.R;
import uz.taxisoft.ui.view.ViewNoGps;
import uz.taxisoft.ui.view.ViewNoInternet;

public class ConfirmSmsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ConfirmSmsActivity target;

  /**
   * These fields hold the views that received click listeners, so unbind can remove those
   * listeners. None is needed for the plain view fields.
   */
  private View tvSendSmsCodeView;
  private View llNumber0View;
  private View llNumber1View;
  private View llNumber2View;
  private View llNumber3View;
  private View llNumber4View;
  private View llNumber5View;
  private View llNumber6View;
  private View llNumber7View;
  private View llNumber8View;
  private View llNumber9View;
  private View llBackspaceView;

  @UiThread
  public ConfirmSmsActivity_ViewBinding(ConfirmSmsActivity target) {
    // Looks views up from the window's decor view. setContentView therefore has to run before
    // binding, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmSmsActivity_ViewBinding(final ConfirmSmsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing from the layout or the view has another type, and the message
    // includes the quoted description.
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit_view, "field 'spinKitView'", SpinKitView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", ViewNoInternet.class);
    target.viewNoGps = Utils.findRequiredViewAsType(source, R.id.view_no_gps, "field 'viewNoGps'", ViewNoGps.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", AppCompatTextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", AppCompatTextView.class);
    target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", AppCompatTextView.class);
    // The send button serves both as a field and as a click target, so it is found once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_sms_code, "field 'tvSendSmsCode' and method 'tvSendSmsCodeClick'");
    target.tvSendSmsCode = Utils.castView(view, R.id.tv_send_sms_code, "field 'tvSendSmsCode'", AppCompatTextView.class);
    tvSendSmsCodeView = view;
    // A debouncing listener filters out rapid repeated taps before forwarding, so a quick double
    // tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSendSmsCodeClick(p0);
      }
    });
    // The keypad views have no field in the activity and are bound only for their click handlers.
    view = Utils.findRequiredView(source, R.id.ll_number_0, "method 'llNumber0Click'");
    llNumber0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNumber0Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_number_1, "method 'llNumber1Click'");
    llNumber1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNumber1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_number_2, "method 'llNumber2Click'");
    llNumber2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNumber2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_number_3, "method 'llNumber3Click'");
    llNumber3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNumber3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_number_4, "method 'llNumber4Click'");
    llNumber4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNumber4Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_number_5, "method 'llNumber5Click'");
    llNumber5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNumber5Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_number_6, "method 'llNumber6Click'");
    llNumber6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNumber6Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_number_7, "method 'llNumber7Click'");
    llNumber7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNumber7Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_number_8, "method 'llNumber8Click'");
    llNumber8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNumber8Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_number_9, "method 'llNumber9Click'");
    llNumber9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNumber9Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_backspace, "method 'llBackspaceClick'");
    llBackspaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llBackspaceClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmSmsActivity target = this.target;
    // Clearing target first makes any later call fail here instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold the layout.
    target.rlProgressBar = null;
    target.spinKitView = null;
    target.viewNoInternet = null;
    target.viewNoGps = null;
    target.tvComment = null;
    target.tvPhoneNumber = null;
    target.tvSmsCode = null;
    target.tvSendSmsCode = null;

    // Removes each listener so the views stop calling into the activity, then drops this object's
    // reference to the view.
    tvSendSmsCodeView.setOnClickListener(null);
    tvSendSmsCodeView = null;
    llNumber0View.setOnClickListener(null);
    llNumber0View = null;
    llNumber1View.setOnClickListener(null);
    llNumber1View = null;
    llNumber2View.setOnClickListener(null);
    llNumber2View = null;
    llNumber3View.setOnClickListener(null);
    llNumber3View = null;
    llNumber4View.setOnClickListener(null);
    llNumber4View = null;
    llNumber5View.setOnClickListener(null);
    llNumber5View = null;
    llNumber6View.setOnClickListener(null);
    llNumber6View = null;
    llNumber7View.setOnClickListener(null);
    llNumber7View = null;
    llNumber8View.setOnClickListener(null);
    llNumber8View = null;
    llNumber9View.setOnClickListener(null);
    llNumber9View = null;
    llBackspaceView.setOnClickListener(null);
    llBackspaceView = null;
  }
}
