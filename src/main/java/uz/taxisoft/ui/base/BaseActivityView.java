/*
 * Contract for screens: connectivity checks, closing, dialing and opening the app's screens, so
 * code holding only this type can drive them.
 */
package uz.taxisoft.ui.base;

public interface BaseActivityView {

    boolean internetIsEnabled();

    boolean gpsIsEnabled();

    void closeCurrentActivity();

    void openCallView(String phoneNumber);

    void openSplashActivity();

    void openLoginActivity();

    void openSmsConfirmActivity(String phoneNumber, String smsCentreNumber1, String smsCentreNumber2);

    void openMainActivity();

    void openTaximeterActivity();

}
