/*
 * Base for the app's activities: on creation it records the application context in CachingUtil,
 * and it implements BaseActivityView with connectivity checks and navigation helpers that start
 * each target screen through that screen's getStartIntent.
 */
package uz.taxisoft.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.ui.confirmSms.ConfirmSmsActivity;
import uz.taxisoft.ui.login.LoginActivity;
import uz.taxisoft.ui.main.MainActivity;
import uz.taxisoft.ui.splash.SplashActivity;
import uz.taxisoft.ui.taximeter.TaximeterActivity;
import uz.taxisoft.util.AppUtil;

public class BaseActivity extends AppCompatActivity implements BaseActivityView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for every subclass on creation, so CachingUtil holds the application context, which
        // outlives any single activity, once any screen has opened.
        CachingUtil.setApplicationContext(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean internetIsEnabled() {
        // Both checks pass the application context to AppUtil and return its answer unchanged.
        if (AppUtil.internetIsEnabled(getApplicationContext()))
            return true;
        else
            return false;
    }

    @Override
    public boolean gpsIsEnabled() {
        if (AppUtil.gpsIsEnabled(getApplicationContext()))
            return true;
        else
            return false;
    }

    @Override
    public void closeCurrentActivity() {
        finish();
    }

    @Override
    public void openCallView(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call,
        // so no call permission is needed.
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public void openSplashActivity() {
        // None of the open methods finish this activity; callers that want to leave it call
        // closeCurrentActivity.
        startActivity(SplashActivity.getStartIntent(this));
    }

    @Override
    public void openLoginActivity() {
        startActivity(LoginActivity.getStartIntent(this));
    }

    @Override
    public void openSmsConfirmActivity(String phoneNumber, String smsCentreNumber1, String smsCentreNumber2) {
        Intent intent = ConfirmSmsActivity.getStartIntent(this);
        // These extra keys are the names the confirm screen must read the values by.
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("smsCentreNumber1", smsCentreNumber1);
        intent.putExtra("smsCentreNumber2", smsCentreNumber2);
        startActivity(intent);
    }

    @Override
    public void openMainActivity() {
        startActivity(MainActivity.getStartIntent(this));
    }

    @Override
    public void openTaximeterActivity() {
        startActivity(TaximeterActivity.getStartIntent(this));
    }
}
