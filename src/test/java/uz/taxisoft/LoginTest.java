/*
 * Drives the Login screen on the emulated phone: the grouped phone keypad, a login that opens SMS
 * confirmation, the update dialog for an outdated app, the connection error dialog, and a login
 * sent as the screen closes.
 */
package uz.taxisoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import uz.taxisoft.language.LoginScreen;
import uz.taxisoft.ui.confirmSms.ConfirmSmsActivity;
import uz.taxisoft.ui.login.LoginActivity;

public class LoginTest extends PhoneTest {

    @Test
    public void keypadNumberIsGroupedAndLoginShowsOnlyAtNineDigits() {
        // Indexed by digit count: nine digits group as 2, 3 and 4 after a leading space, e.g. " 90
        // 123 4567".
        String[] shown = {" ", " 9", " 90", " 90 1", " 90 12", " 90 123", " 90 123 4", " 90 123 45",
                " 90 123 456", " 90 123 4567"};
        openLogin();
        phone.tap("ll_backspace");
        assertEquals(" ", phone.text("tv_phone_number"));
        for (int digits = 1; digits <= 10; digits++) {
            type("9012345678".substring(digits - 1, digits));
            // The tenth digit is ignored, so after all ten the field still shows nine and the
            // login button stays shown.
            int kept = Math.min(digits, 9);
            assertEquals(shown[kept], phone.text("tv_phone_number"));
            assertEquals("after " + digits + " digits", kept == 9, phone.shown("tv_login"));
        }
        for (int digits = 8; digits >= 0; digits--) {
            phone.tap("ll_backspace");
            assertEquals(shown[digits], phone.text("tv_phone_number"));
            assertFalse(phone.shown("tv_login"));
        }
    }

    @Test
    public void loginOpensConfirmSmsWithThePhoneAndBothSmsCentres() {
        String number = newPhoneNumber();
        openLogin();
        type(number.substring(4));
        phone.tap("tv_login");
        waitForScreen(ConfirmSmsActivity.class);
        Intent intent = phone.top().getIntent();
        // The extra carries the number formatted as "+998 XX XXX XXXX" from its own digits.
        assertEquals("+998 " + number.substring(4, 6) + " " + number.substring(6, 9) + " " + number.substring(9),
                intent.getStringExtra("phoneNumber"));
        // Both SMS centre numbers are passed on, so the SMS screen can accept codes sent from
        // either.
        assertEquals("+998901110001", intent.getStringExtra("smsCentreNumber1"));
        assertEquals("+998901110002", intent.getStringExtra("smsCentreNumber2"));
        assertNotNull(server.lastSms(number));
    }

    @Test
    public void anOldVersionShowsTheUpdateDialogWhoseButtonOpensTheBrowser() {
        // Changes the server's version list so this app counts as outdated; the finally block
        // restores it for the tests that follow.
        server.command("versions 3.0");
        try {
            openLogin();
            type("901234567");
            phone.tap("tv_login");
            waitFor("the update dialog", () -> phone.shown("tv_update"));
            assertEquals(LoginScreen.getUpdateTitle(), phone.text("tv_update_title"));
            phone.tap("tv_update");
            assertEquals("browser: https://example.com/taxi-client.apk", phone.otherApps.get(0));
            // The update button closes Login after starting the browser, leaving no screen.
            assertNull(phone.top());
        } finally {
            server.command("versions 2.9 2.8");
        }
    }

    @Test
    public void noConnectionShowsTheErrorDialogWhichOkDismisses() {
        openLogin();
        type("901234567");
        // With the server unreachable the tap must end in the connection dialog, whose OK only
        // dismisses it and keeps Login.
        withServerDown(() -> {
            phone.tap("tv_login");
            waitFor("the error dialog", () -> phone.shown("tv_ok"));
            assertEquals(LoginScreen.getErrorInConnectionDescription(), phone.text("tv_error_description"));
            phone.tap("tv_ok");
            assertTrue(phone.dialogs().isEmpty());
            assertTrue(phone.top() instanceof LoginActivity);
        });
    }

    @Test
    public void aLoginLeftPendingShowsNothingOnceTheScreenIsGone() {
        openLogin();
        type("901234567");
        whileRequestsHang(() -> {
            phone.tap("tv_login");
            phone.back();
        });
        // Back while the request hangs closes Login, and no dialog may appear for it.
        assertNull(phone.top());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
