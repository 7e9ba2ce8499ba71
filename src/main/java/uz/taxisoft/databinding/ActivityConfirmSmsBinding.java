/*
 * Ties the views of the activity_confirm_sms layout to typed fields: a number pad of ten digit
 * keys and a backspace key, a progress overlay with a spinner, four text views, and the no-GPS and
 * no-internet views. Callers either use inflate, which loads the layout and passes its root to
 * bind, or call bind directly on a root they already have. bind looks up each required view by id
 * in a fixed order. It builds the binding only when all of them are found and throws on the first
 * one that is absent, so an instance never holds a null view.
 */
package uz.taxisoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import uz.taxisoft.R;
import uz.taxisoft.ui.view.ViewNoGps;
import uz.taxisoft.ui.view.ViewNoInternet;

public final class ActivityConfirmSmsBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; bind fills it by casting the view it was given
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Keypad views: a backspace key plus one container per digit 0 to 9, each found under the root
   * by its own id.
   */
  @NonNull
  public final LinearLayout llBackspace;

  @NonNull
  public final LinearLayout llNumber0;

  @NonNull
  public final LinearLayout llNumber1;

  @NonNull
  public final LinearLayout llNumber2;

  @NonNull
  public final LinearLayout llNumber3;

  @NonNull
  public final LinearLayout llNumber4;

  @NonNull
  public final LinearLayout llNumber5;

  @NonNull
  public final LinearLayout llNumber6;

  @NonNull
  public final LinearLayout llNumber7;

  @NonNull
  public final LinearLayout llNumber8;

  @NonNull
  public final LinearLayout llNumber9;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final SpinKitView spinKitView;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvSendSmsCode;

  @NonNull
  public final AppCompatTextView tvSmsCode;

  @NonNull
  public final ViewNoGps viewNoGps;

  @NonNull
  public final ViewNoInternet viewNoInternet;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private ActivityConfirmSmsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBackspace, @NonNull LinearLayout llNumber0,
      @NonNull LinearLayout llNumber1, @NonNull LinearLayout llNumber2,
      @NonNull LinearLayout llNumber3, @NonNull LinearLayout llNumber4,
      @NonNull LinearLayout llNumber5, @NonNull LinearLayout llNumber6,
      @NonNull LinearLayout llNumber7, @NonNull LinearLayout llNumber8,
      @NonNull LinearLayout llNumber9, @NonNull RelativeLayout rlProgressBar,
      @NonNull SpinKitView spinKitView, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvPhoneNumber, @NonNull AppCompatTextView tvSendSmsCode,
      @NonNull AppCompatTextView tvSmsCode, @NonNull ViewNoGps viewNoGps,
      @NonNull ViewNoInternet viewNoInternet) {
    this.rootView = rootView;
    this.llBackspace = llBackspace;
    this.llNumber0 = llNumber0;
    this.llNumber1 = llNumber1;
    this.llNumber2 = llNumber2;
    this.llNumber3 = llNumber3;
    this.llNumber4 = llNumber4;
    this.llNumber5 = llNumber5;
    this.llNumber6 = llNumber6;
    this.llNumber7 = llNumber7;
    this.llNumber8 = llNumber8;
    this.llNumber9 = llNumber9;
    this.rlProgressBar = rlProgressBar;
    this.spinKitView = spinKitView;
    this.tvComment = tvComment;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvSmsCode = tvSmsCode;
    this.viewNoGps = viewNoGps;
    this.viewNoInternet = viewNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, the root's layout parameters
   * from the XML are not applied, so use the three-argument form when they matter.
   */
  @NonNull
  public static ActivityConfirmSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never lets the inflater attach. This resolves the root's
    // layout parameters for that parent while attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_confirm_sms, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException here, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmSmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the view that was not found. Any views found before it are dropped.
    missingId: {
      id = R.id.ll_backspace;
      LinearLayout llBackspace = ViewBindings.findChildViewById(rootView, id);
      if (llBackspace == null) {
        break missingId;
      }

      id = R.id.ll_number_0;
      LinearLayout llNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber0 == null) {
        break missingId;
      }

      id = R.id.ll_number_1;
      LinearLayout llNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber1 == null) {
        break missingId;
      }

      id = R.id.ll_number_2;
      LinearLayout llNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber2 == null) {
        break missingId;
      }

      id = R.id.ll_number_3;
      LinearLayout llNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber3 == null) {
        break missingId;
      }

      id = R.id.ll_number_4;
      LinearLayout llNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber4 == null) {
        break missingId;
      }

      id = R.id.ll_number_5;
      LinearLayout llNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber5 == null) {
        break missingId;
      }

      id = R.id.ll_number_6;
      LinearLayout llNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber6 == null) {
        break missingId;
      }

      id = R.id.ll_number_7;
      LinearLayout llNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber7 == null) {
        break missingId;
      }

      id = R.id.ll_number_8;
      LinearLayout llNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber8 == null) {
        break missingId;
      }

      id = R.id.ll_number_9;
      LinearLayout llNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber9 == null) {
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

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_code;
      AppCompatTextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      AppCompatTextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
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

      // Reached only when all 19 child lookups succeeded. The cast throws ClassCastException if
      // the view passed to bind is not a RelativeLayout.
      return new ActivityConfirmSmsBinding((RelativeLayout) rootView, llBackspace, llNumber0,
          llNumber1, llNumber2, llNumber3, llNumber4, llNumber5, llNumber6, llNumber7, llNumber8,
          llNumber9, rlProgressBar, spinKitView, tvComment, tvPhoneNumber, tvSendSmsCode, tvSmsCode,
          viewNoGps, viewNoInternet);
    }
    // Turns the missing id into its full resource name, in Android's package:type/entry form.
    // Example: if tv_comment is absent, the first 13 lookups succeed, id holds R.id.tv_comment at
    // the break, and the message ends in id/tv_comment.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so a layout that lacks any required view fails at bind time
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
