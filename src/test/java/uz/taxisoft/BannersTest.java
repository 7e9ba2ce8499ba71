/*
 * Checks the no-internet and no-GPS banners by switching the emulated phone's network and GPS and
 * waiting for the screens' 3 s checks to notice, on Login and on Splash, and that a login tap with
 * no internet sends nothing.
 */
package uz.taxisoft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Test;

import uz.taxisoft.ui.login.LoginActivity;
import uz.taxisoft.ui.splash.SplashActivity;

public class BannersTest extends PhoneTest {

    /** The checks tick every 3 s: a change must show within two ticks. */
    private void withinTicks(String what, BooleanSupplier condition) {
        // 6500 ms covers two 3 s periods plus 500 ms slack, so a change made just after a tick is
        // still caught by the second one.
        assertTrue("within two ticks: " + what, phone.runUntil(condition, 6500));
    }

    @Test
    public void loginFollowsTheInternetThenTheGps() {
        openLogin();
        phone.net(false);
        withinTicks("no internet", () -> phone.shown("view_no_internet"));
        phone.net(true);
        phone.gps(false);
        withinTicks("no GPS", () -> !phone.shown("view_no_internet") && phone.shown("view_no_gps"));
        phone.gps(true);
        withinTicks("GPS back", () -> !phone.shown("view_no_gps"));
    }

    @Test
    public void splashWaitsForInternetAndGpsThenGoesOn() {
        setUpPhone("ru");
        phone.net(false);
        phone.launch();
        withinTicks("no internet", () -> phone.shown("view_no_internet"));
        phone.net(true);
        phone.gps(false);
        withinTicks("no GPS", () -> !phone.shown("view_no_internet") && phone.shown("view_no_gps"));
        assertTrue(phone.top() instanceof SplashActivity);
        phone.gps(true);
        // Login is the screen checkClient opens when no client is saved.
        waitForScreen(LoginActivity.class);
    }

    @Test
    public void withNoInternetTheLoginButtonSendsNothing() {
        String number = newPhoneNumber();
        openLogin();
        type(number.substring(4));
        phone.net(false);
        phone.tap("tv_login");
        // Checked at once after the tap: no spinner, then no SMS, dialog or screen change a second
        // later.
        assertFalse(phone.shown("rl_progress_bar"));
        phone.run(1000);
        assertNull(server.lastSms(number));
        assertTrue(phone.dialogs().isEmpty());
        assertTrue(phone.top() instanceof LoginActivity);
    }
}
