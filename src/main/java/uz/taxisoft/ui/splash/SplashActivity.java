/*
 * Gates the launch: goOn shows the first missing setup step, and a timer posts BusCheckInternetGps
 * every 3 s from its own thread, which EventBus hands to onMessageEvent on the main thread to
 * refresh the no-internet and no-GPS banners and rerun goOn. With language, location permission,
 * internet and GPS in place, goOn sends one client check; its reply caches the server's data and
 * opens the main screen, or shows an update or error dialog. onDestroy stops the timer,
 * unsubscribes and cancels any pending check.
 */
package uz.taxisoft.ui.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.Circle;

import java.util.List;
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
import uz.taxisoft.databinding.ActivitySplashBinding;
import uz.taxisoft.databinding.DialogErrorSplash1Binding;
import uz.taxisoft.databinding.DialogErrorSplash2Binding;
import uz.taxisoft.databinding.DialogUpdateBinding;
import uz.taxisoft.dto.AddressDto;
import uz.taxisoft.dto.CarModelDto;
import uz.taxisoft.dto.ClientCheckRequestDto;
import uz.taxisoft.dto.ClientCheckResponseDto;
import uz.taxisoft.language.SplashScreen;
import uz.taxisoft.network.ApiServiceBuilder;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.ui.base.BaseActivity;
import uz.taxisoft.util.AppUtil;

/**
 * Launcher screen. It asks for a language and the location permission, then checks the saved
 * client with the server: no saved client opens login, a known one opens the main screen.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Matches the request made by the permission view's button; onRequestPermissionsResult ignores
     * other codes.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;

    private ActivitySplashBinding binding;

    public AlertDialog updateAlertDialog;
    /**
     * Shared by the server-error and connection-error dialogs, so while either shows, a call to
     * show the other does nothing.
     */
    public AlertDialog errorAlertDialog;

    /**
     * The client check runs once per screen; only the "try" button sends it again.
     */
    private boolean clientCheckStarted;

    /**
     * Created fresh by each startTimer, since a cancelled Timer cannot be scheduled again.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Held so onDestroy can cancel a check still in flight; the try button's retry replaces it.
     */
    private Call<ClientCheckResponseDto> checkClientCall;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered after the binding exists, because onMessageEvent touches its views.
        EventBus.getDefault().register(this);

        binding.viewLanguage.setUzClickListener(() -> changeLanguage("uz"));
        binding.viewLanguage.setQrClickListener(() -> changeLanguage("qr"));
        binding.viewLanguage.setRuClickListener(() -> changeLanguage("ru"));
        // The button asks for fine location and SMS receipt together, but goOn checks only fine
        // location, so a denied SMS permission does not hold the screen.
        binding.viewPermission.setLocationClickListener(() -> ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECEIVE_SMS},
                PERMISSION_REQUEST_CODE));

        setScreenContent();
        // Runs the gate at once instead of waiting for the timer's first tick 1 s later.
        goOn();
        startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the Timer, whose non-daemon thread would otherwise keep posting ticks after this
        // screen closes.
        stopTimer();
        // A pending check is cancelled, so its reply does not reach a screen that is gone.
        if (checkClientCall != null) {
            checkClientCall.cancel();
        }
    }

    /**
     * Fills every text on this screen and on its banner and step views; changeLanguage calls it
     * again after saving a new language. The version line is SplashScreen.getVersion(), a space,
     * then the app_version resource.
     */
    public void setScreenContent() {
        binding.tvAppName.setText(SplashScreen.getAppName());
        binding.tvTagline.setText(SplashScreen.getTagline());
        binding.tvAppVersion.setText(SplashScreen.getVersion() + " " + getResources().getString(R.string.app_version));
        binding.viewNoInternet.setScreenContent();
        binding.viewNoGps.setScreenContent();
        binding.viewPermission.setScreenContent();
        binding.viewPermission.setPermissionButton();
    }

    /**
     * Saves first so the redraw and goOn see the new language; goOn then hides the language step
     * and moves on to the permission step or the check.
     */
    public void changeLanguage(String language) {
        PreferencesUtil.setLanguage(language);
        setScreenContent();
        goOn();
    }

    /**
     * Shows the first step still missing: language, then permission. With both, and with internet
     * and GPS, the client check starts.
     */
    public void goOn() {
        if (AppUtil.isEmpty(PreferencesUtil.getLanguage())) {
            binding.viewLanguage.setVisibility(View.VISIBLE);
            return;
        }
        binding.viewLanguage.setVisibility(View.GONE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            binding.viewPermission.setVisibility(View.VISIBLE);
            return;
        }
        binding.viewPermission.setVisibility(View.GONE);
        // The flag stops the 3 s ticks from sending a second check while one is pending or after
        // one has failed; internetIsEnabled and gpsIsEnabled are inherited checks.
        if (!clientCheckStarted && internetIsEnabled() && gpsIsEnabled()) {
            clientCheckStarted = true;
            checkClient();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted or denied, the button is redrawn and goOn reruns; a denial leaves the permission
        // step on screen.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            binding.viewPermission.setPermissionButton();
            goOn();
        }
    }

    public void checkClient() {
        String phoneNumber = PreferencesUtil.getPhoneNumber();
        String secretKey = PreferencesUtil.getSecretKey();
        // With no saved phone or key there is nothing to check, so Login replaces this screen at
        // once and no request is sent.
        if (AppUtil.isEmpty(phoneNumber) || AppUtil.isEmpty(secretKey)) {
            openLoginActivity();
            closeCurrentActivity();
            return;
        }
        showLoading();
        ClientCheckRequestDto clientCheckRequestDto = new ClientCheckRequestDto();
        clientCheckRequestDto.setAppVersion(getResources().getString(R.string.app_version));
        clientCheckRequestDto.setLanguage(PreferencesUtil.getLanguage());
        clientCheckRequestDto.setPhoneNumber(phoneNumber);
        clientCheckRequestDto.setSecretKey(secretKey);
        checkClientCall = ApiServiceBuilder.apiService().checkClient(clientCheckRequestDto);
        checkClientCall.enqueue(new Callback<ClientCheckResponseDto>() {
            @Override
            public void onResponse(Call<ClientCheckResponseDto> call, Response<ClientCheckResponseDto> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    ClientCheckResponseDto clientCheckResponseDto = response.body();
                    // A successful reply with no body only hides the spinner: no dialog, no
                    // navigation, and clientCheckStarted stays set, so the ticks do not resend.
                    if (clientCheckResponseDto != null) {
                        // An update requirement wins: nothing is cached and the screen stays under
                        // the update dialog.
                        if (clientCheckResponseDto.isRequiredUpdatingClientApp()) {
                            showUpdateAlertDialog(clientCheckResponseDto.getClientAppUpdateUrl());
                        } else {
                            List<CarModelDto> carModelDtoList = clientCheckResponseDto.getCarModelDtoList();
                            List<AddressDto> addressDtoList = clientCheckResponseDto.getAddressDtoList();

                            // All seven parts are cached before the main screen is opened.
                            CachingUtil.setClientAppPropertyDto(clientCheckResponseDto.getClientAppPropertyDto());
                            CachingUtil.setCompanyDto(clientCheckResponseDto.getCompanyDto());
                            CachingUtil.setClientDto(clientCheckResponseDto.getClientDto());
                            CachingUtil.setClientTariffDto(clientCheckResponseDto.getClientTariffDto());
                            CachingUtil.setClientServerPropertyDto(clientCheckResponseDto.getClientServerPropertyDto());
                            CachingUtil.setCarModelDtoList(carModelDtoList);
                            CachingUtil.setAddressDtoList(addressDtoList);

                            openMainActivity();
                            closeCurrentActivity();
                        }
                    }
                } else {
                    // Any non-2xx reply goes to the server-error dialog, with its message read
                    // through the Retrofit that ApiServiceBuilder cached.
                    String message = AppUtil.errorBodyToMessage(CachingUtil.getRetrofit(), response.errorBody());
                    showServerErrorAlertDialog(message);
                }
            }

            @Override
            public void onFailure(Call<ClientCheckResponseDto> call, Throwable t) {
                // onDestroy cancels the call; returning here keeps the callback off a destroyed
                // screen's views and dialogs.
                if (call.isCanceled()) {
                    return;
                }
                hideLoading();
                // No reply at all; the dialog's try button resends directly.
                showConnectionErrorAlertDialog();
            }
        });
    }

    /**
     * Clears the saved client and opens login in place of this screen.
     */
    public void changePhoneNumber() {
        PreferencesUtil.setPhoneNumber("");
        PreferencesUtil.setSecretKey("");
        openLoginActivity();
        closeCurrentActivity();
    }

    public void showUpdateAlertDialog(final String url) {
        // A call while the dialog is up does nothing; a dismissed or never-built one is rebuilt
        // with fresh texts.
        if (updateAlertDialog == null || !updateAlertDialog.isShowing()) {
            DialogUpdateBinding dialogBinding = DialogUpdateBinding.inflate(getLayoutInflater());
            dialogBinding.getRoot().setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialogBinding.tvUpdateTitle.setText(SplashScreen.getUpdateTitle());
            dialogBinding.tvUpdateDescription.setText(SplashScreen.getUpdateDescription());
            dialogBinding.tvUpdate.setText(SplashScreen.getUpdateButton());
            dialogBinding.tvUpdate.setOnClickListener(v -> {
                // Hands the URL to whichever app handles a view intent, then closes this screen.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                closeCurrentActivity();
            });
            updateAlertDialog = showDialog(dialogBinding.getRoot());
        }
    }

    /**
     * The server answered with an error: its message, and "change phone number".
     */
    public void showServerErrorAlertDialog(String errorDescription) {
        if (errorAlertDialog == null || !errorAlertDialog.isShowing()) {
            DialogErrorSplash2Binding dialogBinding = DialogErrorSplash2Binding.inflate(getLayoutInflater());
            dialogBinding.getRoot().setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialogBinding.tvErrorName.setText(SplashScreen.getError());
            dialogBinding.tvErrorDescription.setText(errorDescription);
            dialogBinding.tvChangeNumber.setText(SplashScreen.getButtonChangePhoneNumber());
            dialogBinding.tvChangeNumber.setOnClickListener(v -> {
                errorAlertDialog.dismiss();
                changePhoneNumber();
            });
            errorAlertDialog = showDialog(dialogBinding.getRoot());
        }
    }

    /**
     * No reply at all: "try" sends the check again, or "change phone number".
     */
    public void showConnectionErrorAlertDialog() {
        if (errorAlertDialog == null || !errorAlertDialog.isShowing()) {
            DialogErrorSplash1Binding dialogBinding = DialogErrorSplash1Binding.inflate(getLayoutInflater());
            dialogBinding.getRoot().setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialogBinding.tvErrorName.setText(SplashScreen.getError());
            dialogBinding.tvErrorDescription.setText(SplashScreen.getErrorInConnectionDescription());
            dialogBinding.tvTry.setText(SplashScreen.getButtonTry());
            dialogBinding.tvChangeNumber.setText(SplashScreen.getButtonChangePhoneNumber());
            dialogBinding.tvTry.setOnClickListener(v -> {
                errorAlertDialog.dismiss();
                // Calls checkClient, not goOn, so the retry ignores clientCheckStarted and does
                // not wait for a tick.
                checkClient();
            });
            dialogBinding.tvChangeNumber.setOnClickListener(v -> {
                errorAlertDialog.dismiss();
                changePhoneNumber();
            });
            errorAlertDialog = showDialog(dialogBinding.getRoot());
        }
    }

    /**
     * Builds all three dialogs: not cancelable, so back and outside taps do nothing and only the
     * dialog's own buttons close it; the transparent window background leaves only the inflated
     * layout drawn.
     */
    private AlertDialog showDialog(View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }

    public void showLoading() {
        Sprite circle = new Circle();
        binding.spinKitView.setIndeterminateDrawable(circle);
        binding.spinKitView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the spinner's space, so the layout does not shift.
        binding.spinKitView.setVisibility(View.INVISIBLE);
    }

    /**
     * First tick after 1 s, then every 3 s, on the Timer's thread; onMessageEvent does the work.
     */
    public void startTimer() {
        // Runs on the Timer's thread, so it only posts; the MAIN subscriber does the view work on
        // the main thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BusCheckInternetGps());
            }
        };
        timer = new Timer();
        // Fixed rate: ticks at 1 s, 4 s, 7 s and so on after start; a late tick is followed by
        // catch-up runs rather than drift.
        timer.scheduleAtFixedRate(timerTask, 1000, 3000);
    }

    /**
     * The null checks let it run before startTimer; purge drops the cancelled task from the
     * Timer's queue.
     */
    public void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * With internet the GPS banner follows the GPS state; without it only the no-internet banner
     * is shown and the GPS banner keeps its last state. goOn then runs on each tick, since it
     * repeats the checks itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusCheckInternetGps event) {
        if (AppUtil.internetIsEnabled(this)) {
            binding.viewNoInternet.setVisibility(View.GONE);
            if (AppUtil.gpsIsEnabled(this)) {
                binding.viewNoGps.setVisibility(View.GONE);
            } else {
                binding.viewNoGps.setVisibility(View.VISIBLE);
            }
        } else {
            binding.viewNoInternet.setVisibility(View.VISIBLE);
        }
        goOn();
    }
}
