/*
 * Confirms a phone login with a 4-digit SMS code that the user types on an on-screen keypad or
 * that an incoming SMS from one of two sender numbers fills in, and both paths end in sendSmsCode.
 * sendSmsCode posts the phone number and code to the confirm endpoint. On success it stores the
 * phone number and secret key in preferences, caches the returned client, company, tariff,
 * property, car model and address data, and opens the main screen. A Timer posts a
 * BusCheckInternetGps event every three seconds, and the main-thread subscriber shows or hides the
 * no-internet and no-GPS overlays. onCreate registers the bus, the timer and the SMS receiver, and
 * onDestroy undoes all three and cancels any pending confirmation.
 */
package uz.taxisoft.ui.confirmSms;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.Circle;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.taxisoft.R;
import uz.taxisoft.bus.BusCheckInternetGps;
import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.dto.AddressDto;
import uz.taxisoft.dto.CarModelDto;
import uz.taxisoft.dto.ClientAppPropertyDto;
import uz.taxisoft.dto.ClientConfirmSmsRequestDto;
import uz.taxisoft.dto.ClientConfirmSmsResponseDto;
import uz.taxisoft.dto.ClientDto;
import uz.taxisoft.dto.ClientServerPropertyDto;
import uz.taxisoft.dto.ClientTariffDto;
import uz.taxisoft.dto.CompanyDto;
import uz.taxisoft.language.ConfirmSmsScreen;
import uz.taxisoft.network.ApiServiceBuilder;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.ui.base.BaseActivity;
import uz.taxisoft.ui.view.ViewNoGps;
import uz.taxisoft.ui.view.ViewNoInternet;
import uz.taxisoft.util.AppUtil;

public class ConfirmSmsActivity extends BaseActivity {

    /**
     * The intent carries no extras, but this screen reads "phoneNumber", "smsCentreNumber1" and
     * "smsCentreNumber2" from its starting intent. Without them the phone number keeps its layout
     * text and no SMS sender can match.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ConfirmSmsActivity.class);
    }

    //View
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;

    @BindView(R.id.view_no_internet)
    ViewNoInternet viewNoInternet;

    @BindView(R.id.view_no_gps)
    ViewNoGps viewNoGps;

    //Text
    @BindView(R.id.tv_comment)
    AppCompatTextView tvComment;

    @BindView(R.id.tv_phone_number)
    AppCompatTextView tvPhoneNumber;

    @BindView(R.id.tv_sms_code)
    AppCompatTextView tvSmsCode;

    @BindView(R.id.tv_send_sms_code)
    AppCompatTextView tvSendSmsCode;

    /**
     * Kept between calls so showServerErrorAlertDialog can tell whether a dialog is already on
     * screen.
     */
    public AlertDialog.Builder errorAlertDialogBuilder;
    public AlertDialog errorAlertDialog;


    /**
     * Both are kept so stopTimer can cancel them from onDestroy.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Reassigned on every send, so onDestroy cancels only the most recent request.
     */
    private Call<ClientConfirmSmsResponseDto> confirmSmsCall;

    /**
     * Takes the 4-digit code from an SMS sent by one of the two SMS centre numbers that login
     * passed in; any other sender is ignored.
     */
    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras are read again on each broadcast. A missing extra is null, and
            // equals(null) is false, so that slot matches no sender.
            String smsCentreNumber1 = getIntent().getStringExtra("smsCentreNumber1");
            String smsCentreNumber2 = getIntent().getStringExtra("smsCentreNumber2");
            // A broadcast may hold several message parts, and each is checked on its own.
            for (SmsMessage smsMessage : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                String sender = smsMessage.getOriginatingAddress();
                if (sender != null && (sender.equals(smsCentreNumber1) || sender.equals(smsCentreNumber2))) {
                    // Takes the first run of four digits. A body such as "code 123456" yields
                    // "1234".
                    Matcher matcher = Pattern.compile("\\d{4}").matcher(smsMessage.getMessageBody());
                    if (matcher.find()) {
                        // Fills the display and submits at once, with no keypad press.
                        setSmsCodeByReceiver(matcher.group());
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_sms);
        ButterKnife.bind(this);
        // Registered before startTimer, so the subscriber already exists when the first tick fires
        // after one second.
        EventBus.getDefault().register(this);
        setScreenContent();
        setPhoneNumber();
        startTimer();
        IntentFilter smsFilter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // From Android 13 a runtime receiver must declare whether it is exported.
        // RECEIVER_EXPORTED lets the system's SMS broadcast reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsReceiver, smsFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsReceiver, smsFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopTimer();
        // Pairs with the registration in onCreate. A receiver still registered when the activity
        // is destroyed is reported as leaked by the platform.
        unregisterReceiver(smsReceiver);
        // A pending confirmation is cancelled, so its reply does not reach a screen that is gone.
        if (confirmSmsCall != null) {
            confirmSmsCall.cancel();
        }
    }

    public void setScreenContent() {
        tvComment.setText(ConfirmSmsScreen.getSmsCodeMessage());
        tvSendSmsCode.setText(ConfirmSmsScreen.getSendSmsCode());
    }

    /**
     * Writes the four raw digits without the bullet format and leaves the send button's visibility
     * as it was before submitting.
     */
    public void setSmsCodeByReceiver(String smsCode) {
        tvSmsCode.setText(smsCode);
        sendSmsCode();
    }

    public void setPhoneNumber() {
        // The layout text is replaced only by a non-empty extra.
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        if (phoneNumber != null && !phoneNumber.isEmpty())
            tvPhoneNumber.setText(phoneNumber);
    }

    @SuppressLint("SetTextI18n")
    public void sendSmsCode() {
        // If either check fails, the method returns without sending and without an error dialog.
        // The overlays driven by onMessageEvent are then the only sign.
        if (internetIsEnabled() && gpsIsEnabled()) {
            showLoading();
            ClientConfirmSmsRequestDto clientConfirmSmsRequestDto = new ClientConfirmSmsRequestDto();
            clientConfirmSmsRequestDto.setLanguage(PreferencesUtil.getLanguage());
            // Spaces are stripped from the displayed number before sending, e.g. "12 345" becomes
            // "12345".
            clientConfirmSmsRequestDto.setPhoneNumber(tvPhoneNumber.getText().toString().replaceAll(" ", ""));
            clientConfirmSmsRequestDto.setSmsCode(tvSmsCode.getText().toString().replaceAll(" ", ""));
            // The reference is kept so onDestroy can cancel the request.
            confirmSmsCall = ApiServiceBuilder.apiService().confirmSms(clientConfirmSmsRequestDto);
            confirmSmsCall.enqueue(new Callback<ClientConfirmSmsResponseDto>() {
                @Override
                public void onResponse(Call<ClientConfirmSmsResponseDto> call, Response<ClientConfirmSmsResponseDto> response) {
                    // Runs before branching, so the spinner goes away for both success and server
                    // error.
                    hideLoading();
                    if (response.isSuccessful()) {
                        //ON SUCCESSFUL
                        ClientConfirmSmsResponseDto clientConfirmSmsResponseDto = response.body();
                        // With a null body nothing is saved and the user stays on this screen.
                        if (clientConfirmSmsResponseDto != null) {
                            // The stored number is the same space-stripped text that was sent.
                            PreferencesUtil.setPhoneNumber(tvPhoneNumber.getText().toString().replaceAll(" ", ""));
                            PreferencesUtil.setSecretKey(clientConfirmSmsResponseDto.getClientDto().getSecretKey());

                            ClientAppPropertyDto clientAppPropertyDto = clientConfirmSmsResponseDto.getClientAppPropertyDto();
                            CompanyDto companyDto = clientConfirmSmsResponseDto.getCompanyDto();
                            ClientDto clientDto = clientConfirmSmsResponseDto.getClientDto();
                            ClientTariffDto clientTariffDto = clientConfirmSmsResponseDto.getClientTariffDto();
                            ClientServerPropertyDto clientServerPropertyDto = clientConfirmSmsResponseDto.getClientServerPropertyDto();
                            List<CarModelDto> carModelDtoList = clientConfirmSmsResponseDto.getCarModelDtoList();
                            List<AddressDto> addressDtoList = clientConfirmSmsResponseDto.getAddressDtoList();

                            CachingUtil.setClientAppPropertyDto(clientAppPropertyDto);
                            CachingUtil.setCompanyDto(companyDto);
                            CachingUtil.setClientDto(clientDto);
                            CachingUtil.setClientTariffDto(clientTariffDto);
                            CachingUtil.setClientServerPropertyDto(clientServerPropertyDto);
                            CachingUtil.setCarModelDtoList(carModelDtoList);
                            CachingUtil.setAddressDtoList(addressDtoList);

                            // The main screen is opened before this one closes, so Back does not
                            // return to code entry.
                            openMainActivity();
                            closeCurrentActivity();
                        }
                    } else {
                        //ON WRONG
                        //GET ERROR MESSAGE
                        String message = AppUtil.errorBodyToMessage(CachingUtil.getRetrofit(), response.errorBody());
                        showServerErrorAlertDialog(message);
                    }
                }

                @Override
                public void onFailure(Call<ClientConfirmSmsResponseDto> call, Throwable t) {
                    // Cancellation only comes from onDestroy. Returning here keeps the callback
                    // from touching views of a finished activity.
                    if (call.isCanceled()) {
                        return;
                    }
                    //ON WRONG
                    hideLoading();
                    String message = ConfirmSmsScreen.getErrorInConnectionDescription();
                    showServerErrorAlertDialog(message);
                }
            });
        }
    }

    public void showServerErrorAlertDialog(String errorDescription) {
        // Only one error dialog is shown at a time. An error that arrives while one is visible is
        // dropped.
        if (errorAlertDialog == null || !errorAlertDialog.isShowing()) {
            errorAlertDialogBuilder = new AlertDialog.Builder(this);
            View alertDialogView = getLayoutInflater().inflate(R.layout.dialog_error_sms_confirm, null);
            // Clearing both this view's background and the window's background leaves only the
            // layout's own shapes visible.
            alertDialogView.setBackground(new ColorDrawable(Color.TRANSPARENT));

            AppCompatTextView tvErrorName = alertDialogView.findViewById(R.id.tv_error_name);
            AppCompatTextView tvErrorDescription = alertDialogView.findViewById(R.id.tv_error_description);
            AppCompatTextView tvOk = alertDialogView.findViewById(R.id.tv_ok);

            tvErrorName.setText(ConfirmSmsScreen.getError());
            tvErrorDescription.setText(errorDescription);
            tvOk.setText(ConfirmSmsScreen.getButtonOk());
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorAlertDialog.dismiss();
                }
            });

            errorAlertDialogBuilder.setView(alertDialogView);
            errorAlertDialog = errorAlertDialogBuilder.create();
            errorAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back and outside taps are ignored, so only the OK button closes the dialog.
            errorAlertDialog.setCancelable(false);
            errorAlertDialog.show();
        }
    }

    public void showLoading() {
        rlProgressBar.setVisibility(View.VISIBLE);
        // A new Circle sprite is attached each time loading is shown.
        Sprite circle = new Circle();
        spinKitView.setIndeterminateDrawable(circle);
        spinKitView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // Guards a callback that arrives after the bound views have been cleared.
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
        // The first tick comes after 1000 ms and then every 3000 ms, on the Timer's own thread.
        // That is why the subscriber asks for ThreadMode.MAIN before touching views.
        timer.scheduleAtFixedRate(timerTask, 1000, 3000);
    }

    public void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusCheckInternetGps event) {
        // Without internet only the no-internet overlay is updated, and the GPS overlay keeps its
        // last state.
        if (AppUtil.internetIsEnabled(this)) {
            //INTERNET ALIVE
            viewNoInternet.setVisibility(View.GONE);
            if (AppUtil.gpsIsEnabled(this)) {
                //GPS ALIVE
                viewNoGps.setVisibility(View.GONE);
            } else {
                //GPS DEAD
                viewNoGps.setVisibility(View.VISIBLE);
            }
        } else {
            //INTERNET DEAD
            viewNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_send_sms_code)
    void tvSendSmsCodeClick(View v) {
        sendSmsCode();
    }

    @OnClick(R.id.ll_number_0)
    void llNumber0Click(View v) {
        setSmsCode("0");
    }

    @OnClick(R.id.ll_number_1)
    void llNumber1Click(View v) {
        setSmsCode("1");
    }

    @OnClick(R.id.ll_number_2)
    void llNumber2Click(View v) {
        setSmsCode("2");
    }

    @OnClick(R.id.ll_number_3)
    void llNumber3Click(View v) {
        setSmsCode("3");
    }

    @OnClick(R.id.ll_number_4)
    void llNumber4Click(View v) {
        setSmsCode("4");
    }

    @OnClick(R.id.ll_number_5)
    void llNumber5Click(View v) {
        setSmsCode("5");
    }

    @OnClick(R.id.ll_number_6)
    void llNumber6Click(View v) {
        setSmsCode("6");
    }

    @OnClick(R.id.ll_number_7)
    void llNumber7Click(View v) {
        setSmsCode("7");
    }

    @OnClick(R.id.ll_number_8)
    void llNumber8Click(View v) {
        setSmsCode("8");
    }

    @OnClick(R.id.ll_number_9)
    void llNumber9Click(View v) {
        setSmsCode("9");
    }

    @OnClick(R.id.ll_backspace)
    void llBackspaceClick(View v) {
        // The SMS code display, e.g. "1 2 •".
        String smsCode = tvSmsCode.getText().toString();
        if (smsCode.replaceAll(" ", "")
                .replaceAll("•", "")
                .length() > 0 && smsCode.replaceAll(" ", "")
                .replaceAll("•", "").length() <= 4) {
            smsCode = smsCode.replaceAll(" ", "")
                    .replaceAll("•", "");
            smsCode = smsCode.substring(0, smsCode.length() - 1);
            initSmsCodeFormat(smsCode);
            // The send button is shown only at exactly four digits, so any deletion hides it.
            if (smsCode.length() < 4) {
                tvSendSmsCode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends a digit while fewer than four are entered, and later taps are ignored. For example,
     * "12 • •" becomes "12", then "123", which is shown as "123 •".
     */
    public void setSmsCode(String number) {
        String smsCode = tvSmsCode.getText().toString();
        if (smsCode.replaceAll(" ", "")
                .replaceAll("•", "")
                .length() <= 3) {
            smsCode = smsCode.replaceAll(" ", "")
                    .replaceAll("•", "");
            smsCode += number;
            initSmsCodeFormat(smsCode);
            // Only a complete four-digit code reveals the send button.
            if (smsCode.length() == 4) tvSendSmsCode.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    public void initSmsCodeFormat(String smsCode) {
        // Pads the digits with bullets to four places. A length over four matches no branch and
        // leaves the text unchanged.
        smsCode = smsCode.replaceAll(" ", "")
                .replaceAll("•", "");
        if (smsCode.length() == 0) {
            tvSmsCode.setText("• • • •");
        } else if (smsCode.length() == 1) {
            tvSmsCode.setText(smsCode + " • • •");
        } else if (smsCode.length() == 2) {
            tvSmsCode.setText(smsCode + " • •");
        } else if (smsCode.length() == 3) {
            tvSmsCode.setText(smsCode + " •");
        } else if (smsCode.length() == 4) {
            tvSmsCode.setText(smsCode);
        }
    }

}
