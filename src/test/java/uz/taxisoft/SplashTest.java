/*
 * Drives the splash screen through each of its start paths: picking a language, asking for
 * permissions, checking a known client, forcing an update, showing a server error, a check left
 * pending, and a lost connection. Tests that need a client sign it up on the server first, then
 * launch the app and wait for the screen or dialog that the check leads to.
 */
package uz.taxisoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.language.SplashScreen;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.ui.login.LoginActivity;
import uz.taxisoft.ui.main.MainActivity;
import uz.taxisoft.ui.splash.SplashActivity;

public class SplashTest extends PhoneTest {

    @Test
    public void firstStartPicksALanguageAndEveryTextFollowsIt() {
        // With no language chosen, the picker shows and the app name text is empty.
        phone.launch();
        assertTrue(phone.shown("view_language"));
        assertEquals("", phone.text("tv_app_name"));

        // Tapping the qr option stores that language, and every label is then shown in it.
        phone.tap("ll_qr");

        assertEquals("qr", PreferencesUtil.getLanguage());
        assertFalse(phone.shown("view_language"));
        assertEquals("Versiya 2.9", phone.text("tv_app_version"));
        assertEquals("Kerakli vaqtda - kerakli joyda", phone.text("tv_tagline"));
        assertEquals("Ruxsatnamalar", phone.text("tv_permission"));
    }

    @Test
    public void locationPermissionIsAskedForAndTheScreenGoesOnOnceGranted() {
        // A language is set but, unlike in setUpPhone, no permissions are granted, so the
        // permission view comes up.
        PreferencesUtil.setLanguage("ru");
        phone.launch();
        assertTrue(phone.shown("view_permission"));
        assertTrue(phone.shown("iv_location_disabled"));

        phone.tap("ll_location");
        assertTrue(Arrays.asList(shadowOf(phone.top()).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECEIVE_SMS)));
        // A denial keeps the splash screen and its permission view; granting on the second tap
        // moves on to login.
        phone.answerPermissions(false);
        assertTrue(phone.top() instanceof SplashActivity);
        assertTrue(phone.shown("view_permission"));

        phone.tap("ll_location");
        phone.answerPermissions(true);
        waitForScreen(LoginActivity.class);
    }

    @Test
    public void aKnownClientIsCheckedCachedAndTakenToTheMap() throws Exception {
        setUpPhone("uz");
        signUp();
        phone.launch();
        waitForScreen(MainActivity.class);
        // The car models come from the server, which serves three.
        assertEquals(3, CachingUtil.getCarModelDtoList().size());
        assertEquals(PreferencesUtil.getPhoneNumber(), CachingUtil.getClientDto().getPhoneNumber());
    }

    @Test
    public void anOldVersionShowsTheUpdateDialogWhoseButtonOpensTheDownload() throws Exception {
        setUpPhone("ru");
        signUp();
        // The server now lists only version 3.0, which does not include the app's 2.9; the finally
        // block restores 2.9 and 2.8 for later tests.
        server.command("versions 3.0");
        try {
            phone.launch();
            waitFor("the update dialog", () -> phone.shown("tv_update"));
            assertEquals(SplashScreen.getUpdateTitle(), phone.text("tv_update_title"));
            phone.tap("tv_update");
            assertTrue(phone.otherApps.get(0).startsWith("browser: http"));
            // The download opens in a browser and the splash screen closes, leaving no activity on
            // top.
            assertTrue(phone.top() == null);
        } finally {
            server.command("versions 2.9 2.8");
        }
    }

    @Test
    public void anErrorReplyShowsTheServersMessageAndChangingTheNumberClearsTheClient() throws Exception {
        setUpPhone("ru");
        signUp();
        // A wrong key makes the server reply with an error message, and only changing the number
        // is offered, not trying again.
        PreferencesUtil.setSecretKey("wrong");
        phone.launch();
        waitFor("the error dialog", () -> phone.shown("tv_change_number"));
        assertFalse(phone.shown("tv_try"));
        assertEquals("Unknown client, please log in again", phone.text("tv_error_description"));

        phone.tap("tv_change_number");
        waitForScreen(LoginActivity.class);
        assertEquals("", PreferencesUtil.getPhoneNumber());
        // Changing the number clears the stored phone and key to empty strings.
        assertEquals("", PreferencesUtil.getSecretKey());
    }

    @Test
    public void aCheckLeftPendingShowsNothingOnceTheScreenIsGone() throws Exception {
        setUpPhone("ru");
        signUp();
        // The launch sends a request that hangs, and the screen is left before any answer. Once
        // the hang ends the requests fail, and no dialog may open for the screen that is gone.
        whileRequestsHang(() -> {
            phone.launch();
            phone.back();
        });
        assertNull(phone.top());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void noConnectionOffersToTryAgain() throws Exception {
        setUpPhone("ru");
        signUp();
        // With the server down, the splash screen offers to try again and shows the
        // connection-error text.
        withServerDown(() -> {
            phone.launch();
            waitFor("the connection error", () -> phone.shown("tv_try"));
            assertEquals(SplashScreen.getErrorInConnectionDescription(), phone.text("tv_error_description"));
        });
        // the restarted server has no clients: sign up again, then try
        signUp();
        // Trying again against the restarted server reaches the main screen.
        phone.tap("tv_try");
        waitForScreen(MainActivity.class);
    }
}
