package uz.taxisoft;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Phone;
import stubs.server.TaxiServer;
import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.dto.ClientConfirmSmsRequestDto;
import uz.taxisoft.dto.ClientConfirmSmsResponseDto;
import uz.taxisoft.dto.ClientLoginRequestDto;
import uz.taxisoft.network.ApiServiceBuilder;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.ui.login.LoginActivity;
import uz.taxisoft.ui.main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on the phone stand-in against the server stand-in, which is started once, on free
 * ports, and reached through the ApiConstants settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneTest {

    protected static TaxiServer server;
    private static int httpPort;
    private static int socketPort;
    private static int clients;

    protected Phone phone;

    @Before
    public void startPhone() {
        if (server == null) {
            server = TaxiServer.start(0, 0);
            httpPort = server.httpPort();
            socketPort = server.socketPort();
            System.setProperty("taxisoft.api.url", server.baseUrl());
            System.setProperty("taxisoft.api.ip", "127.0.0.1");
            System.setProperty("taxisoft.photo.url", server.baseUrl());
        }
        phone = new Phone();
        CachingUtil.setApplicationContext(phone.app);
        CachingUtil.setClientDto(null);
        CachingUtil.setCompanyDto(null);
        CachingUtil.setCarModelDtoList(new ArrayList<>());
        CachingUtil.setAddressDtoList(null);
        CachingUtil.setBookingDto(null);
        CachingUtil.setDriverDto(null);
        CachingUtil.setOnlineDriverDtoList(null);
        MainActivity.openTaximeterActivityTime = 0;
    }

    @After
    public void closePhone() {
        phone.shutdown();
    }

    /** Runs the body while the server does not answer, then starts it again with no state. */
    protected static void withServerDown(Runnable body) {
        server.stop();
        try {
            body.run();
        } finally {
            server = TaxiServer.start(httpPort, socketPort);
        }
    }

    /** Runs the body while the server takes requests and answers none; then they fail. */
    protected void whileRequestsHang(Runnable body) {
        withServerDown(() -> {
            try (ServerSocket silent = new ServerSocket(httpPort)) {
                body.run();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            phone.run(2000);
        });
    }

    protected static String newPhoneNumber() {
        return String.format("+99893%07d", ++clients);
    }

    protected void waitFor(String what, BooleanSupplier condition) {
        assertTrue("waited for " + what, phone.runUntil(condition, 15000));
    }

    protected void waitForScreen(Class<? extends Activity> screen) {
        waitFor(screen.getSimpleName(), () -> screen.isInstance(phone.top()));
    }

    /** Taps the digits on the screen's keypad. */
    protected void type(String digits) {
        for (char digit : digits.toCharArray()) {
            phone.tap("ll_number_" + digit);
        }
    }

    /** The language is chosen and location allowed, as after a first start. */
    protected void setUpPhone(String language) {
        PreferencesUtil.setLanguage(language);
        shadowOf(phone.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECEIVE_SMS);
    }

    /** A first start in Russian that lands on the login screen. */
    protected void openLogin() {
        setUpPhone("ru");
        phone.launch();
        waitForScreen(LoginActivity.class);
    }

    /** A client signs up on the server through the app's API; the app keeps its phone and key. */
    protected String signUp() throws IOException {
        String phoneNumber = newPhoneNumber();
        ClientLoginRequestDto login = new ClientLoginRequestDto();
        login.setAppVersion("2.9");
        login.setLanguage(PreferencesUtil.getLanguage());
        login.setPhoneNumber(phoneNumber);
        ApiServiceBuilder.apiService().login(login).execute();
        ClientConfirmSmsRequestDto confirm = new ClientConfirmSmsRequestDto();
        confirm.setLanguage(PreferencesUtil.getLanguage());
        confirm.setPhoneNumber(phoneNumber);
        confirm.setSmsCode(smsCode(phoneNumber));
        ClientConfirmSmsResponseDto confirmed = ApiServiceBuilder.apiService().confirmSms(confirm).execute().body();
        PreferencesUtil.setPhoneNumber(phoneNumber);
        PreferencesUtil.setSecretKey(confirmed.getClientDto().getSecretKey());
        return phoneNumber;
    }

    /** The code of the last SMS the server sent to that phone. */
    protected static String smsCode(String phoneNumber) {
        String sms = server.lastSms(phoneNumber);
        return sms.substring(sms.lastIndexOf(' ') + 1);
    }

    /** A signed-up client starts the app and lands on the map, with its socket session up. */
    protected MainActivity openMain(String language) throws IOException {
        setUpPhone(language);
        signUp();
        phone.launch();
        waitForScreen(MainActivity.class);
        waitFor("the socket session", () -> !CachingUtil.getOnlineDriverDtoList().isEmpty());
        return (MainActivity) phone.top();
    }
}
