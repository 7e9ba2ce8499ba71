package uz.taxisoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.language.MainScreen;
import uz.taxisoft.language.TaximeterScreen;
import uz.taxisoft.ui.confirmSms.ConfirmSmsActivity;
import uz.taxisoft.ui.login.LoginActivity;
import uz.taxisoft.ui.main.MainActivity;
import uz.taxisoft.ui.taximeter.TaximeterActivity;

public class SessionTest extends PhoneTest {

    @Test
    public void aWholeSessionFromLoginToTheEndOfATrip() throws Exception {
        setUpPhone("ru");
        String number = newPhoneNumber();
        phone.launch();
        waitForScreen(LoginActivity.class);
        type(number.substring(4));
        phone.tap("tv_login");
        waitForScreen(ConfirmSmsActivity.class);
        type(smsCode(number));
        phone.tap("tv_send_sms_code");
        waitForScreen(MainActivity.class);
        waitFor("the socket session", () -> !CachingUtil.getOnlineDriverDtoList().isEmpty());
        assertEquals(number, CachingUtil.getClientDto().getPhoneNumber());

        try {
            phone.tap("tv_booking");
            phone.tap("tv_yes");
            waitFor("the new booking", () -> CachingUtil.getBookingDto() != null);
            server.command("take 95B456BB");
            waitFor("the driver", () -> CachingUtil.getDriverDto() != null);
            server.command("called");
            waitForScreen(TaximeterActivity.class);
            assertEquals("95B456BB", phone.text("tv_car_number_2"));
            server.command("in_place");
            server.command("meter 7.95 6");
            waitFor("the fare", () -> "12.400".equals(phone.text("tv_taximeter_price")));
        } finally {
            server.command("take 95A123AA");
            server.command("finish");
        }
        waitFor("the finish dialog", () -> phone.shown("tv_close"));
        assertEquals("12.340 " + TaximeterScreen.getSum2(), phone.text("tv_taximeter_price"));
        phone.tap("tv_close");
        waitForScreen(MainActivity.class);
        // 5 % of 12340
        String bonus = MainScreen.getBonus() + "617" + MainScreen.getBonusTitle();
        waitFor("the new bonus", () -> bonus.equals(phone.text("tv_client_bonus")));
        assertEquals(1, CachingUtil.getClientDto().getBookingCount());
        assertTrue(phone.dialogs().isEmpty());
    }
}
