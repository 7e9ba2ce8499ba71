/*
 * Checks the background service behind a signed-up client's main screen: the foreground
 * notification, the one-second tick, GPS updates and the position sent to the server, and the
 * socket session with its restart. Ticks and connection failures arrive as EventBus events and are
 * counted by Ticks, which a test registers before running the phone's loop and unregisters in a
 * finally block.
 */
package uz.taxisoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.location.LocationManager;

import io.netty.channel.Channel;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.osmdroid.views.MapView;

import uz.taxisoft.bus.BusConnectionFailed;
import uz.taxisoft.bus.BusTimer;
import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.dto.DriverDto;
import uz.taxisoft.language.SplashScreen;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.service.MainService;

public class ServiceTest extends PhoneTest {

    /** Counts the service's ticks, and the tick count when the first connection failure came. */
    public static class Ticks {
        /**
         * Incremented on each BusTimer event; it is atomic because it is read from the test
         * thread.
         */
        final AtomicInteger count = new AtomicInteger();
        /**
         * Stays -1 until the first BusConnectionFailed, then holds the tick count at that moment;
         * later failures do not overwrite it.
         */
        volatile int atFailure = -1;

        @Subscribe
        public void on(BusTimer tick) {
            count.incrementAndGet();
        }

        @Subscribe
        public void on(BusConnectionFailed failed) {
            if (atFailure < 0) {
                atFailure = count.get();
            }
        }
    }

    private Ticks listen() {
        Ticks ticks = new Ticks();
        // Callers unregister in a finally block, so a failed assertion leaves no subscriber behind
        // for later tests.
        EventBus.getDefault().register(ticks);
        return ticks;
    }

    @Test
    public void theServiceRunsInTheForegroundAndTicksEverySecond() throws Exception {
        openMain("ru");
        MainService service = phone.service(MainService.class);
        assertFalse(shadowOf(service).isForegroundStopped());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification title is the app-ready text in the chosen language.
        assertEquals(SplashScreen.getAppReady(), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Ticks ticks = listen();
        try {
            phone.run(3500);
        } finally {
            EventBus.getDefault().unregister(ticks);
        }
        // 3.5 s at one tick per second should give about 3 ticks; the range of 2 to 5 allows for
        // timing slack.
        assertTrue("ticks: " + ticks.count, ticks.count.get() >= 2 && ticks.count.get() <= 5);

        LocationManager locationManager = (LocationManager) phone.app.getSystemService(Context.LOCATION_SERVICE);
        // One GPS listener is registered while the main screen runs, and backing out removes it.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        phone.back();
        assertEquals(0, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void aGpsFixMovesTheMapAndTheMapLocationIsSentToTheServer() throws Exception {
        openMain("ru");
        MapView map = (MapView) phone.find("osm_map");
        String number = PreferencesUtil.getPhoneNumber();
        // The server's position for this client starts away from the target, so reaching the
        // target later shows that the app sent the fix.
        assertTrue(Math.abs(server.position(number)[0] - 42.4879) > 0.01);

        phone.gps(42.4879, 59.6233);
        waitFor("the map on the fix", () -> Math.abs(map.getMapCenter().getLatitude() - 42.4879) < 1e-4
                && Math.abs(map.getMapCenter().getLongitude() - 59.6233) < 1e-4);
        // sent every 5 s
        assertTrue(phone.runUntil(() -> Math.abs(server.position(number)[0] - 42.4879) < 1e-4
                && Math.abs(server.position(number)[1] - 59.6233) < 1e-4, 7000));
    }

    @Test
    public void theSocketSessionAuthenticatesStartsAndCachesTheOnlineDrivers() throws Exception {
        openMain("ru");
        assertTrue(CachingUtil.getChannel().isActive());
        List<DriverDto> drivers = CachingUtil.getOnlineDriverDtoList();
        assertTrue(drivers.size() >= 2);
        for (DriverDto driver : drivers) {
            // Car numbers follow the server's pattern, and every driver has a non-zero position.
            assertTrue(driver.getCarNumber(), driver.getCarNumber().matches("95[A-C]\\d{3}[A-C]{2}"));
            assertTrue(driver.getLatitude() != 0 && driver.getLongitude() != 0);
        }
        assertNotEquals(drivers.get(0).getCarNumber(), drivers.get(1).getCarNumber());
    }

    @Test
    public void aLostConnectionIsRestartedAfterTenTicks() throws Exception {
        openMain("ru");
        Channel lost = CachingUtil.getChannel();
        Ticks ticks = listen();
        try {
            // Closing the channel and waiting makes the failure happen now; the test then waits up
            // to 25 s for a new, active channel.
            lost.close().syncUninterruptibly();
            assertTrue(phone.runUntil(() -> CachingUtil.getChannel() != lost && CachingUtil.getChannel().isActive(), 25000));
        } finally {
            EventBus.getDefault().unregister(ticks);
        }
        assertTrue("failure at tick " + ticks.atFailure, ticks.atFailure >= 0);
        int waited = ticks.count.get() - ticks.atFailure;
        // The new connection must come 10 to 12 ticks after the first failure, and the old
        // channel's event loop group must be shutting down.
        assertTrue("restarted after " + waited + " ticks", waited >= 10 && waited <= 12);
        assertTrue(lost.eventLoop().parent().isShuttingDown());
    }
}
