/*
 * Connects LoginActivity's annotated fields and click handlers to its inflated layout. The
 * constructor finds each view by id, stores it in the activity's field, and on clickable views
 * installs a DebouncingOnClickListener that forwards to the matching handler. It keeps its own
 * reference to each clickable view so unbind can detach the listeners and null the fields.
 * ButterKnife.bind(this) in LoginActivity.onCreate looks up this class by name, so the binding
 * must come after setContentView.
 */
package uz.taxisoft.ui.login;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import uz.taxisoft.R;
import uz.taxisoft.ui.view.ViewNoGps;
import uz.taxisoft.ui.view.ViewNoInternet;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * target is nulled in unbind, and the null check there uses it to detect a second unbind.
   */
  private LoginActivity target;

  /**
   * These views are held only so unbind can remove their listeners.
   */
  private View tvLoginView;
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

  /**
   * The window's decor view is used as the root, so ids are searched across the whole activity
   * layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException, and the quoted
    // description names the field in the message.
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit_view, "field 'spinKitView'", SpinKitView.class);
    target.tvPhoneNumberMessage = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_message, "field 'tvPhoneNumberMessage'", AppCompatTextView.class);
    // tv_login is both a field and a click target, so it is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'tvLoginClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", AppCompatTextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted reset
    // runs, so a rapid double tap calls tvLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLoginClick(p0);
      }
    });
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", ViewNoInternet.class);
    target.viewNoGps = Utils.findRequiredViewAsType(source, R.id.view_no_gps, "field 'viewNoGps'", ViewNoGps.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", AppCompatTextView.class);
    // Digit and backspace keys only have handlers, so they are found but not stored in the
    // activity.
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

  /**
   * A second call throws, because target is already null.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields drops the activity's references to the view tree.
    target.rlProgressBar = null;
    target.spinKitView = null;
    target.tvPhoneNumberMessage = null;
    target.tvLogin = null;
    target.viewNoInternet = null;
    target.viewNoGps = null;
    target.tvPhoneNumber = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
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
