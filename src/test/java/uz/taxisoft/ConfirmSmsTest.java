/*
 * Drives the SMS confirmation screen against the test server: the four-digit code keypad, a wrong
 * code, a code sent as the screen closes, the right code, and a code filled in from an incoming
 * SMS. Each test first logs a fresh number in through the Login screen and reads the real code
 * through smsCode.
 */
package uz.taxisoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.ui.confirmSms.ConfirmSmsActivity;
import uz.taxisoft.ui.main.MainActivity;

public class ConfirmSmsTest extends PhoneTest {

    /** Logs a new number in on the Login screen; returns it once ConfirmSms is open. */
    private String logIn() {
        String number = newPhoneNumber();
        openLogin();
        // The keypad takes the nine digits after the four-character +998 prefix.
        type(number.substring(4));
        phone.tap("tv_login");
        waitForScreen(ConfirmSmsActivity.class);
        return number;
    }

    @Test
    public void codeKeypadShowsDigitsThenBulletsAndSendOnlyAtFourDigits() {
        String[] shown = {"• • • •", "1 • • •", "12 • •", "123 •", "1234"};
        logIn();
        phone.tap("ll_backspace");
        assertEquals(shown[0], phone.text("tv_sms_code"));
        for (int digits = 1; digits <= 5; digits++) {
            type("12345".substring(digits - 1, digits));
            // A fifth digit is dropped: after 12345 the field still reads 1234 and the send button
            // stays shown.
            int kept = Math.min(digits, 4);
            assertEquals(shown[kept], phone.text("tv_sms_code"));
            assertEquals("after " + digits + " digits", kept == 4, phone.shown("tv_send_sms_code"));
        }
        for (int digits = 3; digits >= 0; digits--) {
            phone.tap("ll_backspace");
            assertEquals(shown[digits], phone.text("tv_sms_code"));
            assertFalse(phone.shown("tv_send_sms_code"));
        }
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        String code = smsCode(logIn());
        // A code that cannot match, since it differs from the real one in its first digit: a real
        // 1234 gets 2222.
        type(code.charAt(0) == '1' ? "2222" : "1111");
        phone.tap("tv_send_sms_code");
        waitFor("the error dialog", () -> phone.shown("tv_ok"));
        assertEquals("Wrong SMS code", phone.text("tv_error_description"));
        phone.tap("tv_ok");
        assertTrue(phone.dialogs().isEmpty());
        assertTrue(phone.top() instanceof ConfirmSmsActivity);
    }

    @Test
    public void aCodeLeftPendingShowsNothingOnceTheScreenIsGone() {
        type(smsCode(logIn()));
        whileRequestsHang(() -> {
            phone.tap("tv_send_sms_code");
            phone.back();
        });
        // Back left no screen, and the pending send may not have shown any dialog.
        assertNull(phone.top());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void theRightCodeSavesTheClientCachesTheDataAndOpensMain() {
        String number = logIn();
        type(smsCode(number));
        phone.tap("tv_send_sms_code");
        waitForScreen(MainActivity.class);
        assertEquals(number, PreferencesUtil.getPhoneNumber());
        // The secret key saved for later launches must equal the cached client's and not be empty.
        assertEquals(CachingUtil.getClientDto().getSecretKey(), PreferencesUtil.getSecretKey());
        assertFalse(PreferencesUtil.getSecretKey().isEmpty());
        assertEquals(number, CachingUtil.getClientDto().getPhoneNumber());
        assertEquals(3, CachingUtil.getCarModelDtoList().size());
        assertEquals(5, CachingUtil.getAddressDtoList().size());
    }

    @Test
    public void onlyAnSmsFromAnSmsCentreFillsTheCodeInAndSendsIt() {
        String number = logIn();
        String code = smsCode(number);
        // A sender that is not one of the screen's SMS centres is ignored: the code stays as
        // bullets and the screen stays.
        phone.sms("+998901119999", "Kod: " + code);
        assertEquals("• • • •", phone.text("tv_sms_code"));
        assertTrue(phone.top() instanceof ConfirmSmsActivity);

        // The second centre's number is read from the intent Login passed, so the same text now
        // fills the code in and sends it.
        phone.sms(phone.top().getIntent().getStringExtra("smsCentreNumber2"), "Kod: " + code);
        waitForScreen(MainActivity.class);
        assertEquals(number, PreferencesUtil.getPhoneNumber());
    }
}
