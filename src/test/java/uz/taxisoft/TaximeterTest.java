/*
 * Drives the client app through bookings on the taximeter screen and checks what it shows. A test
 * server scripts the driver's side through text commands, and the phone is tapped and read by view
 * id names. Each test books from Main through one helper, which returns once the taximeter screen
 * is on top. The map helpers then find the route polyline and the markers on that screen's map.
 * After every test, the server gets a take and then a finish, so booking state does not carry into
 * the next test.
 */
package uz.taxisoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.shadows.ShadowMediaPlayer;

import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.dto.BookingCreateByClientDto;
import uz.taxisoft.language.MainScreen;
import uz.taxisoft.language.TaximeterScreen;
import uz.taxisoft.network.ApiServiceBuilder;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.ui.main.MainActivity;
import uz.taxisoft.ui.taximeter.TaximeterActivity;

public class TaximeterTest extends PhoneTest {

    /**
     * Runs after every test, pass or fail. It sends take and then finish in that order, whether or
     * not the test left a booking open.
     */
    @After
    public void endBooking() {
        server.command("take 95A123AA");
        server.command("finish");
    }

    /** Books from Main at the map's point; the driver of 95C789CC takes it and calls. */
    private TaximeterActivity bookAndWaitForTheTaximeter() {
        // The map's point is used because no address is picked before booking. The booking must be
        // cached before the server commands are sent, so that they act on it.
        phone.tap("tv_booking");
        phone.tap("tv_yes");
        waitFor("the new booking", () -> CachingUtil.getBookingDto() != null);
        server.command("take 95C789CC");
        server.command("called");
        // The cast holds only because the wait above has put TaximeterActivity on top.
        waitForScreen(TaximeterActivity.class);
        return (TaximeterActivity) phone.top();
    }

    private static MapView map(TaximeterActivity taximeter) {
        return taximeter.findViewById(R.id.osm_map);
    }

    /**
     * distanceToAsDouble measures in metres, so a marker matches only within one metre of the
     * point. The first matching Marker overlay wins, and null means none matches yet.
     */
    private static Marker markerAt(MapView map, GeoPoint point) {
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && ((Marker) overlay).getPosition().distanceToAsDouble(point) < 1) {
                return (Marker) overlay;
            }
        }
        return null;
    }

    private static Polyline route(MapView map) {
        // Returns null until a Polyline has been added, which is why callers wait for it before
        // reading its points.
        return (Polyline) map.getOverlays().stream().filter(o -> o instanceof Polyline).findFirst().orElse(null);
    }

    @Test
    public void theTaximeterShowsTheDriverTheBookingAndTheRouteToThePickup() throws Exception {
        // a first trip, so the client has a bonus and a bonus SMS code
        setUpPhone("ru");
        signUp();
        BookingCreateByClientDto first = new BookingCreateByClientDto();
        first.setPhoneNumber(PreferencesUtil.getPhoneNumber());
        first.setSecretKey(PreferencesUtil.getSecretKey());
        first.setAddressLatitude(42.4879);
        first.setAddressLongitude(59.6233);
        // The first booking is created straight through the API rather than the screen. It is
        // closed by the two server commands, and the app is then relaunched to a fresh Main.
        ApiServiceBuilder.apiService().createBooking(first).execute();
        server.command("take 95B456BB");
        server.command("finish");
        phone.launch();
        waitForScreen(MainActivity.class);

        TaximeterActivity taximeter = bookAndWaitForTheTaximeter();
        assertEquals("Malibu", phone.text("tv_car_model_2"));
        assertEquals("95C789CC", phone.text("tv_car_number_2"));
        assertEquals("Central Bazaar", phone.text("tv_booking_address_2"));
        assertEquals(TaximeterScreen.getBonus() + "250" + TaximeterScreen.getBonusTitle(), phone.text("tv_client_bonus"));
        String code = CachingUtil.getClientDto().getBonusSmsCode();
        // The bonus SMS code is read from the cached client and must be exactly 4 characters. The
        // screen must show it after the localized prefix and ": ".
        assertEquals(4, code.length());
        assertEquals(TaximeterScreen.getSms() + ": " + code, phone.text("tv_client_bonus_sms_code"));

        MapView map = map(taximeter);
        GeoPoint driver = new GeoPoint(CachingUtil.getDriverDto().getLatitude(), CachingUtil.getDriverDto().getLongitude());
        // Waits for both the polyline and the driver's marker, since the route's ends are checked
        // against the driver's cached position.
        waitFor("the route", () -> route(map) != null && markerAt(map, driver) != null);
        List<GeoPoint> points = route(map).getActualPoints();
        // Each end of the route must lie within one metre of its point: the first point at the
        // driver, the last at the pickup taken from the map.
        assertEquals(0, points.get(0).distanceToAsDouble(driver), 1);
        Location pickup = CachingUtil.getLocationFromMap();
        assertEquals(0, points.get(points.size() - 1).distanceToAsDouble(new GeoPoint(pickup.getLatitude(), pickup.getLongitude())), 1);
    }

    @Test
    public void inPlaceShowsTheFareRoundedUpToTheHundredAndSoundsOnce() throws Exception {
        openMain("ru");
        TaximeterActivity taximeter = bookAndWaitForTheTaximeter();
        assertFalse(phone.shown("ll_taximeter"));
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Registered before in_place, so every MediaPlayer created from here on is counted across
        // both meter updates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));

        server.command("in_place");
        server.command("meter 7.95 6");
        // A fare of 12340 is rounded up to the next hundred, 12400, and shown as 12.400. The added
        // 60 is shown separately.
        waitFor("the fare 12340", () -> "12.400".equals(phone.text("tv_taximeter_price")));
        assertEquals("( + 60 )", phone.text("tv_taximeter_price_round"));
        assertTrue(phone.shown("ll_taximeter"));
        assertTrue(taximeter.notifiedTaximeter);

        server.command("meter 8.0833 5");
        waitFor("the fare 12300", () -> "12.300".equals(phone.text("tv_taximeter_price")));
        assertEquals("( + 0 )", phone.text("tv_taximeter_price_round"));
        // The second meter update gives 12300, already a whole hundred, so the added part is 0. No
        // further player is created, and exactly one sound in total is required.
        assertEquals(1, sounds.size());
        // Either state is accepted because the half-second sound may already have ended by the
        // time this is checked.
        assertTrue(sounds.get(0).getState() == ShadowMediaPlayer.State.STARTED
                || sounds.get(0).getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
    }

    @Test
    public void theDriverCanBeCalledAndCentredAndTheBookingCancelled() throws Exception {
        openMain("ru");
        TaximeterActivity taximeter = bookAndWaitForTheTaximeter();
        phone.tap("ll_call_driver");
        assertEquals("dialer: tel:+998901234503", phone.otherApps.get(phone.otherApps.size() - 1));

        server.command("move 42.4700 59.6000 45 30");
        // Compares exactly with 42.47, the latitude sent in the move command. This makes sure the
        // cache holds the new position before the map is centred.
        waitFor("the driver's move", () -> CachingUtil.getDriverDto().getLatitude() == 42.47);
        phone.tap("iv_current_location");
        assertEquals(42.47, map(taximeter).getMapCenter().getLatitude(), 1e-5);
        assertEquals(59.60, map(taximeter).getMapCenter().getLongitude(), 1e-5);

        phone.tap("tv_cancel_booking");
        // With no address surcharge and no chosen model, the cancel dialog shows 5.000 and the
        // "any" model.
        assertEquals(TaximeterScreen.getFrom1() + "5.000" + TaximeterScreen.getFrom2(), phone.text("tv_price_2"));
        assertEquals(TaximeterScreen.getAny(), phone.text("tv_car_model_2"));
        phone.tap("tv_yes");
        waitForScreen(MainActivity.class);
        waitFor("the cancel", () -> CachingUtil.getBookingDto() == null);
    }

    @Test
    public void theCancelPriceAddsTheAddressSurchargeAndTheSelectedModel() throws Exception {
        openMain("ru");
        phone.gps(42.4531, 59.6205);
        waitFor("Railway Station", () -> "Railway Station".equals(phone.text("tv_current_address_name")));
        // Row 2 is the third car model, counting from 0. The cached list must mark it selected
        // before booking.
        phone.tap("rv_car_model_list", 2);
        assertTrue(CachingUtil.getCarModelDtoList().get(2).isSelected());
        bookAndWaitForTheTaximeter();

        phone.tap("tv_cancel_booking");
        assertEquals(TaximeterScreen.getFrom1() + "9.000" + TaximeterScreen.getFrom2(), phone.text("tv_price_2"));
        assertEquals("Malibu", phone.text("tv_car_model_2"));
        assertEquals("Railway Station", phone.text("tv_address_2"));
        // closing the dialog does not cancel
        phone.tap("iv_close");
        // Lets 1.5 seconds of steps pass, so any delayed dismissal or cancel would have happened
        // before the checks.
        phone.run(1500);
        assertTrue(phone.dialogs().isEmpty());
        assertTrue(phone.top() instanceof TaximeterActivity);
        assertNotNull(CachingUtil.getBookingDto());
    }

    @Test
    public void theEndOfTheTripShowsTheFareAndOkSavesTheDriversPositionAndCloses() throws Exception {
        openMain("ru");
        bookAndWaitForTheTaximeter();
        server.command("in_place");
        server.command("meter 7.95 6");
        server.command("move 42.4710 59.6050 0 20");
        // Waits for both the fare and the moved latitude, so that the position saved on closing is
        // the last one sent.
        waitFor("the fare", () -> "12.400".equals(phone.text("tv_taximeter_price")) && CachingUtil.getDriverDto().getLatitude() == 42.471);

        server.command("finish");
        waitFor("the finish dialog", () -> phone.shown("tv_close"));
        // Once the trip is finished, the exact fare 12.340 is shown with the currency word, not
        // the rounded 12.400.
        assertEquals("12.340 " + TaximeterScreen.getSum2(), phone.text("tv_taximeter_price"));
        phone.tap("tv_close");
        waitForScreen(MainActivity.class);
        Location last = PreferencesUtil.getLastLocation();
        assertEquals(42.4710, last.getLatitude(), 1e-9);
        assertEquals(59.6050, last.getLongitude(), 1e-9);
        // the bonus line follows the server: 5 % of the fare 12340
        String bonus = MainScreen.getBonus() + "617" + MainScreen.getBonusTitle();
        waitFor("the new bonus", () -> bonus.equals(phone.text("tv_client_bonus")));
    }

    @Test
    public void backOnTheTaximeterClosesMainToo() throws Exception {
        openMain("ru");
        bookAndWaitForTheTaximeter();
        phone.back();
        // A null top means no activity is left on the stack. Main, below the taximeter, has
        // finished as well.
        waitFor("the app to close", () -> phone.top() == null);
    }
}
