/*
 * Collects a nine-digit phone number from an on-screen keypad, sends it with the app version and
 * language to the login API, then opens SMS confirmation or shows an update or error dialog. The
 * digit and backspace handlers rebuild the shown text through initPhoneNumberFormat, which groups
 * digits as " 90 123 4567". The login button is shown when the ninth digit is entered and hidden
 * again by backspace. onCreate starts a Timer that posts BusCheckInternetGps every three seconds,
 * and this activity subscribes to that event on the main thread to toggle the no-internet and
 * no-GPS overlays. onDestroy unregisters, stops the timer and cancels any pending login.
 */
package uz.taxisoft.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.Circle;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.taxisoft.R;
import uz.taxisoft.bus.BusCheckInternetGps;
import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.dto.ClientLoginRequestDto;
import uz.taxisoft.dto.ClientLoginResponseDto;
import uz.taxisoft.language.LoginScreen;
import uz.taxisoft.network.ApiServiceBuilder;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.ui.base.BaseActivity;
import uz.taxisoft.ui.view.ViewNoGps;
import uz.taxisoft.ui.view.ViewNoInternet;
import uz.taxisoft.util.AppUtil;

public class LoginActivity extends BaseActivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;
    @BindView(R.id.tv_phone_number_message)
    AppCompatTextView tvPhoneNumberMessage;
    @BindView(R.id.tv_login)
    AppCompatTextView tvLogin;

    @BindView(R.id.view_no_internet)
    ViewNoInternet viewNoInternet;
    @BindView(R.id.view_no_gps)
    ViewNoGps viewNoGps;

    @BindView(R.id.tv_phone_number)
    AppCompatTextView tvPhoneNumber;

    /**
     * The dialogs are kept in fields so a later call can check isShowing and skip opening a second
     * copy.
     */
    public AlertDialog.Builder updateAlertDialogBuilder;
    public AlertDialog updateAlertDialog;

    public AlertDialog.Builder errorAlertDialogBuilder;
    public AlertDialog errorAlertDialog;

    /**
     * Both timer objects are kept so stopTimer can cancel them.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Only the most recent login call is held, because each login click replaces it; onDestroy
     * cancels it.
     */
    private Call<ClientLoginResponseDto> loginCall;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView and come before setScreenContent and the timer, since
        // both touch bound views.
        ButterKnife.bind(this);
        // Without this registration the timer's events reach no subscriber here; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        setScreenContent();
        startTimer();
    }

    /**
     * Labels come from LoginScreen getters rather than string resources.
     */
    public void setScreenContent() {
        tvPhoneNumberMessage.setText(LoginScreen.getPhoneNumberMessage());
        tvLogin.setText(LoginScreen.getLogin());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before the timer stops means a tick that fires in between is posted with
        // no subscriber on this screen, so no overlay is touched.
        EventBus.getDefault().unregister(this);
        stopTimer();
        // A pending login is cancelled, so its reply does not reach a screen that is gone.
        if (loginCall != null) {
            loginCall.cancel();
        }
    }

    /**
     * Each digit key appends its own digit through setPhoneNumber; the ten handlers differ only in
     * the digit.
     */
    @OnClick(R.id.ll_number_0)
    void llNumber0Click(View view) {
        setPhoneNumber("0");
    }

    @OnClick(R.id.ll_number_1)
    void llNumber1Click(View view) {
        setPhoneNumber("1");
    }

    @OnClick(R.id.ll_number_2)
    void llNumber2Click(View view) {
        setPhoneNumber("2");
    }

    @OnClick(R.id.ll_number_3)
    void llNumber3Click(View view) {
        setPhoneNumber("3");
    }

    @OnClick(R.id.ll_number_4)
    void llNumber4Click(View view) {
        setPhoneNumber("4");
    }

    @OnClick(R.id.ll_number_5)
    void llNumber5Click(View view) {
        setPhoneNumber("5");
    }

    @OnClick(R.id.ll_number_6)
    void llNumber6Click(View view) {
        setPhoneNumber("6");
    }

    @OnClick(R.id.ll_number_7)
    void llNumber7Click(View view) {
        setPhoneNumber("7");
    }

    @OnClick(R.id.ll_number_8)
    void llNumber8Click(View view) {
        setPhoneNumber("8");
    }

    @OnClick(R.id.ll_number_9)
    void llNumber9Click(View view) {
        setPhoneNumber("9");
    }

    @OnClick(R.id.ll_backspace)
    void llBackspaceClick(View view) {
        // The digit count ignores spaces, and the method acts only when 1 to 9 digits are shown,
        // so an empty field is left alone.
        String tvPhoneNumberContent = tvPhoneNumber.getText().toString();
        if (tvPhoneNumberContent.replaceAll(" ", "").length() > 0 && tvPhoneNumberContent.replaceAll(" ", "").length() <= 9) {
            // Dropping the last character always removes a digit, because formatted text ends in a
            // space only when empty: " 90 1" becomes " 90 ", which reformats to " 90".
            tvPhoneNumberContent = tvPhoneNumberContent.substring(0, tvPhoneNumberContent.length() - 1);
            initPhoneNumberFormat(tvPhoneNumberContent);
            // Nine digits give 12 characters, so fewer characters means fewer digits and login is
            // hidden.
            if (tvPhoneNumberContent.length() < 12) {
                tvLogin.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.tv_login)
    void tvLoginClick(View view) {
        // The inherited internet and GPS checks must both pass; otherwise the click does nothing.
        if (internetIsEnabled() && gpsIsEnabled()) {
            showLoading();
            // Spaces are stripped before the country prefix is added: " 90 123 4567" becomes
            // "+998901234567".
            String tvPhoneNumberContent = "+998" + tvPhoneNumber.getText().toString().replaceAll(" ", "");

            ClientLoginRequestDto clientLoginRequestDto = new ClientLoginRequestDto();
            clientLoginRequestDto.setAppVersion(getResources().getString(R.string.app_version));
            clientLoginRequestDto.setLanguage(PreferencesUtil.getLanguage());
            clientLoginRequestDto.setPhoneNumber(tvPhoneNumberContent);

            // Retrofit delivers these callbacks on the main thread on Android, so views are
            // touched directly. Loading is hidden first on every path but a call cancelled in
            // onDestroy.
            loginCall = ApiServiceBuilder.apiService().login(clientLoginRequestDto);
            loginCall.enqueue(new Callback<ClientLoginResponseDto>() {
                @Override
                public void onResponse(Call<ClientLoginResponseDto> call, Response<ClientLoginResponseDto> response) {
                    hideLoading();
                    if (response.isSuccessful()) {
                        final ClientLoginResponseDto clientLoginResponseDto = response.body();
                        if (clientLoginResponseDto != null) {
                            // A required update takes precedence, and its dialog replaces the
                            // normal flow.
                            if (clientLoginResponseDto.isRequiredUpdatingClientApp()) {
                                showUpdateAlertDialog(clientLoginResponseDto.getClientAppUpdateUrl());
                            } else {
                                // This number is built from the shown text with its spaces kept,
                                // e.g. "+998 90 123 4567", unlike the one sent in the request.
                                String phoneNumber = "+998" + tvPhoneNumber.getText().toString();
                                String smsCentreNumber1 = clientLoginResponseDto.getSmsCentreNumber1();
                                String smsCentreNumber2 = clientLoginResponseDto.getSmsCentreNumber2();
                                // If either SMS centre number is empty, nothing more happens and
                                // the user stays on this screen with loading hidden.
                                if (!AppUtil.isEmpty(phoneNumber) && !AppUtil.isEmpty(smsCentreNumber1) && !AppUtil.isEmpty(smsCentreNumber2)) {
                                    openSmsConfirmActivity(phoneNumber, smsCentreNumber1, smsCentreNumber2);
                                    // The activity is closed after starting the next one, so back
                                    // navigation does not return here.
                                    closeCurrentActivity();
                                }
                            }
                        }
                    } else {
                        // The error body is turned into a message using the Retrofit instance held
                        // by CachingUtil.
                        String message = AppUtil.errorBodyToMessage(CachingUtil.getRetrofit(), response.errorBody());
                        showServerErrorAlertDialog(message);
                    }
                }

                @Override
                public void onFailure(Call<ClientLoginResponseDto> call, Throwable t) {
                    // Calls cancelled in onDestroy return here before any view is touched.
                    if (call.isCanceled()) {
                        return;
                    }
                    hideLoading();
                    // Every transport failure shows the same connection message, and the Throwable
                    // is not shown.
                    String message = LoginScreen.getErrorInConnectionDescription();
                    showServerErrorAlertDialog(message);
                }
            });
        }
    }

    public void setPhoneNumber(String number) {
        String tvPhoneNumberContent = tvPhoneNumber.getText().toString();
        // A digit is accepted only while at most 8 are shown, which caps the number at 9 digits.
        if (tvPhoneNumberContent.replaceAll(" ", "").length() <= 8) {
            tvPhoneNumberContent += number;
            initPhoneNumberFormat(tvPhoneNumberContent);
            // This checks the text before reformatting: eight digits show as " 90 123 456" (11
            // characters), and adding the ninth gives 12.
            if (tvPhoneNumberContent.length() == 12) {
                tvLogin.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The method removes all spaces, then rebuilds the text with a leading space and splits it
     * after the 2nd and 5th digits: "9" becomes " 9", "901" becomes " 90 1", and "901234567"
     * becomes " 90 123 4567". Empty input shows a single space.
     */
    public void initPhoneNumberFormat(String tvPhoneNumberContent) {
        String tvPhoneNumberString = tvPhoneNumberContent.replaceAll(" ", "");
        if (tvPhoneNumberString.length() == 0) {
            tvPhoneNumber.setText(" ");
        } else if (tvPhoneNumberString.length() == 1) {
            String tmp = " " + tvPhoneNumberString;
            tvPhoneNumber.setText(tmp);
        } else if (tvPhoneNumberString.length() == 2) {
            String tmp = " " + tvPhoneNumberString.replaceAll(" ", "");
            tvPhoneNumber.setText(tmp);
        } else if (tvPhoneNumberString.length() == 3) {
            String tmp = tvPhoneNumberString.replaceAll(" ", "");
            tmp = tmp.substring(0, 2) + " " + tmp.substring(2);
            tmp = " " + tmp;
            tvPhoneNumber.setText(tmp);
        } else if (tvPhoneNumberString.length() == 4) {
            String tmp = tvPhoneNumberString.replaceAll(" ", "");
            tmp = tmp.substring(0, 2) + " " + tmp.substring(2, 4);
            tmp = " " + tmp;
            tvPhoneNumber.setText(tmp);
        } else if (tvPhoneNumberString.length() == 5) {
            String tmp = tvPhoneNumberString.replaceAll(" ", "");
            tmp = tmp.substring(0, 2) + " " + tmp.substring(2, 5);
            tmp = " " + tmp;
            tvPhoneNumber.setText(tmp);
        } else if (tvPhoneNumberString.length() >= 6) {
            String tmp = tvPhoneNumberString.replaceAll(" ", "");
            tmp = tmp.substring(0, 2) + " " + tmp.substring(2, 5) + " " + tmp.substring(5);
            tmp = " " + tmp;
            tvPhoneNumber.setText(tmp);
        }
    }

    public void showUpdateAlertDialog(final String url) {
        // A new dialog is built only when none is already showing, so repeated responses do not
        // stack dialogs.
        if (updateAlertDialog == null || !updateAlertDialog.isShowing()) {
            updateAlertDialogBuilder = new AlertDialog.Builder(this);
            View layout = getLayoutInflater().inflate(R.layout.dialog_update, null);
            layout.setBackground(new ColorDrawable(Color.TRANSPARENT));

            AppCompatTextView tvUpdateTitle = layout.findViewById(R.id.tv_update_title);
            AppCompatTextView tvUpdateDescription = layout.findViewById(R.id.tv_update_description);
            AppCompatTextView tvUpdate = layout.findViewById(R.id.tv_update);

            tvUpdateTitle.setText(LoginScreen.getUpdateTitle());
            tvUpdateDescription.setText(LoginScreen.getUpdateDescription());
            tvUpdate.setText(LoginScreen.getUpdateButton());

            tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The server-supplied URL is opened with ACTION_VIEW, and the login screen
                    // closes after the launch.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                    closeCurrentActivity();
                }
            });

            updateAlertDialogBuilder.setView(layout);
            updateAlertDialog = updateAlertDialogBuilder.create();

            final Window window = updateAlertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Because the dialog is not cancelable, back or an outside touch cannot dismiss it;
            // its button is the only way out.
            updateAlertDialog.setCancelable(false);
            updateAlertDialog.show();
        }
    }

    public void showServerErrorAlertDialog(final String errorDescription) {
        // The same guard as the update dialog; the OK listener reads the errorAlertDialog field
        // when clicked, which by then holds the dialog built here.
        if (errorAlertDialog == null || !errorAlertDialog.isShowing()) {
            errorAlertDialogBuilder = new AlertDialog.Builder(this);
            View layout = getLayoutInflater().inflate(R.layout.dialog_error_login, null);
            layout.setBackground(new ColorDrawable(Color.TRANSPARENT));

            AppCompatTextView tvErrorName = layout.findViewById(R.id.tv_error_name);
            AppCompatTextView tvErrorDescription = layout.findViewById(R.id.tv_error_description);
            AppCompatTextView tvOk = layout.findViewById(R.id.tv_ok);

            tvErrorName.setText(LoginScreen.getError());
            tvErrorDescription.setText(errorDescription);
            tvOk.setText(LoginScreen.getButtonOk());

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorAlertDialog.dismiss();
                }
            });

            errorAlertDialogBuilder.setView(layout);
            errorAlertDialog = errorAlertDialogBuilder.create();

            final Window window = errorAlertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            errorAlertDialog.setCancelable(false);
            errorAlertDialog.show();
        }
    }

    public void showLoading() {
        rlProgressBar.setVisibility(View.VISIBLE);
        // A new Circle sprite is set on each call.
        Sprite circle = new Circle();
        spinKitView.setIndeterminateDrawable(circle);

        spinKitView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // Checking spinKitView lets a response that arrives after the views are cleared return
        // without a crash.
        if (spinKitView != null) {
            rlProgressBar.setVisibility(View.GONE);
            spinKitView.setVisibility(View.INVISIBLE);
        }
    }

    public void startTimer() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BusCheckInternetGps());
            }
        };

        timer = new Timer();
        // The first tick comes after 1000 ms and then every 3000 ms at a fixed rate, on the
        // Timer's background thread.
        timer.scheduleAtFixedRate(timerTask, 1000, 3000);
    }

    public void stopTimer() {
        // A cancelled Timer cannot be scheduled again, so startTimer always creates a new one.
        // purge drops the cancelled tasks from its queue.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, even though it is posted from the
     * timer thread, so views can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BusCheckInternetGps event) {
        // When there is no internet, only that overlay is shown, and the GPS overlay keeps its
        // previous state.
        if (AppUtil.internetIsEnabled(this)) {
            viewNoInternet.setVisibility(View.GONE);

            if (AppUtil.gpsIsEnabled(this)) {
                viewNoGps.setVisibility(View.GONE);
            } else {
                viewNoGps.setVisibility(View.VISIBLE);
            }
        } else {
            viewNoInternet.setVisibility(View.VISIBLE);
        }
    }
}
