/*
 * Drives the main screen against the test server: map centring and the nearest named address, the
 * recent-address and car-model lists, the booking life cycle from confirmation to cancellation,
 * the menu, a server logout and the booking price. Helpers read the OSM map, scroll RecyclerView
 * rows into being and build price strings from MainScreen's texts; tests that open a booking end
 * it on the server in finally, so a failed assertion does not leave the next test facing an open
 * booking.
 */
package uz.taxisoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;
import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.dto.BookingCancelByClientDto;
import uz.taxisoft.dto.CarModelDto;
import uz.taxisoft.language.MainScreen;
import uz.taxisoft.network.ApiServiceBuilder;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.service.MainService;
import uz.taxisoft.ui.login.LoginActivity;
import uz.taxisoft.ui.main.CarMarker;
import uz.taxisoft.ui.main.MainActivity;

public class MainTest extends PhoneTest {

    private MapView map() {
        return (MapView) phone.find("osm_map");
    }

    private void moveMap(double latitude, double longitude) {
        map().getController().setCenter(new GeoPoint(latitude, longitude));
        // Lets the phone run one step so the screen reacts to the move before the caller asserts.
        phone.step();
    }

    private void assertCentre(double latitude, double longitude) {
        IGeoPoint centre = map().getMapCenter();
        // 1e-4 degrees, about 11 m of latitude, absorbs rounding in the map's centre.
        assertEquals(latitude, centre.getLatitude(), 1e-4);
        assertEquals(longitude, centre.getLongitude(), 1e-4);
    }

    private View row(String list, int position) {
        RecyclerView view = (RecyclerView) phone.find(list);
        // A row is bound only once laid out: scrolling to it and running 100 ms lets the
        // RecyclerView create its holder, without which findViewHolderForAdapterPosition returns
        // null.
        view.scrollToPosition(position);
        phone.run(100);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(String list, int position, String idName) {
        // Resolves the id by name at run time, so callers pass ids as strings like the phone
        // helpers do.
        int id = phone.app.getResources().getIdentifier(idName, "id", phone.app.getPackageName());
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static String price(String sum) {
        // Wraps the sum in MainScreen's two fixed parts, e.g. price("5.000") is getFrom1() +
        // "5.000" + getFrom2().
        return MainScreen.getFrom1() + sum + MainScreen.getFrom2();
    }

    /**
     * Looks only at the first selected model: true if its name matches, and with none selected
     * true only for a null name. With Cobalt selected, selected("Cobalt") is true and
     * selected(null) false.
     */
    private boolean selected(String name) {
        for (CarModelDto model : CachingUtil.getCarModelDtoList()) {
            if (model.isSelected()) {
                return model.getName().equals(name);
            }
        }
        return name == null;
    }

    /** Ends this client's open booking on the server, if it has one. */
    private static void endBooking() throws Exception {
        BookingCancelByClientDto cancel = new BookingCancelByClientDto();
        cancel.setLanguage(PreferencesUtil.getLanguage());
        cancel.setPhoneNumber(PreferencesUtil.getPhoneNumber());
        cancel.setSecretKey(PreferencesUtil.getSecretKey());
        ApiServiceBuilder.apiService().cancelBooking(cancel).execute();
    }

    @Test
    public void theMapStartsAtTheCompanyAndMovingItShowsTheNearestAddressAndThenTheMainPin() throws Exception {
        openMain("ru");
        assertCentre(42.46, 59.61);
        assertEquals("Central Bazaar", phone.text("tv_current_address_name"));
        waitFor("the main pin", () -> phone.shown("iv_main_pin"));

        long moved = System.currentTimeMillis();
        moveMap(42.4870, 59.6240);
        assertEquals("Airport", phone.text("tv_current_address_name"));
        assertTrue(phone.shown("iv_search_pin"));
        assertFalse(phone.shown("iv_main_pin"));
        waitFor("the main pin again", () -> phone.shown("iv_main_pin"));
        // The main pin must not come back sooner than 2 s after the move.
        assertTrue(System.currentTimeMillis() - moved >= 2000);
        assertFalse(phone.shown("iv_search_pin"));
    }

    @Test
    public void lastUsedAddressesAreListedNewestFirstOnceEachAndOneOpensTheBookingDialog() throws Exception {
        PreferencesUtil.createLocation(42.4665, 59.6025);
        PreferencesUtil.createLocation(42.4875, 59.6230);
        // the same address again: listed once, at its newest place
        PreferencesUtil.createLocation(42.4670, 59.6020);
        openMain("ru");
        // The map opens on the newest saved location, not on the company.
        assertCentre(42.4670, 59.6020);
        assertEquals(2, ((RecyclerView) phone.find("rv_address_list")).getAdapter().getItemCount());
        // Newest first: University from the third call, then Airport; the first call's point has
        // no row of its own.
        assertEquals("University", rowText("rv_address_list", 0, "tv_address"));
        assertEquals("Airport", rowText("rv_address_list", 1, "tv_address"));

        // Tapping a row opens the booking dialog with that address as the pickup and a yes button.
        phone.tap("rv_address_list", 1);
        assertEquals("Airport", phone.text("tv_address_2"));
        assertTrue(phone.shown("tv_yes"));
    }

    @Test
    public void carModelsShowPhotoNameAndPriceAndATapSelectsOrClearsOne() throws Exception {
        openMain("ru");
        assertEquals(3, ((RecyclerView) phone.find("rv_car_model_list")).getAdapter().getItemCount());
        assertEquals("Spark", rowText("rv_car_model_list", 0, "tv_car_name"));
        assertEquals(price("5.000"), rowText("rv_car_model_list", 0, "tv_car_price"));
        assertEquals("Cobalt", rowText("rv_car_model_list", 1, "tv_car_name"));
        assertEquals(price("6.000"), rowText("rv_car_model_list", 1, "tv_car_price"));
        int photo = phone.app.getResources().getIdentifier("iv_car_model", "id", phone.app.getPackageName());
        // The photo is not there at once, so the test waits for the image's drawable.
        waitFor("the photo", () -> ((ImageView) row("rv_car_model_list", 1).findViewById(photo)).getDrawable() != null);

        phone.tap("rv_car_model_list", 1);
        assertTrue(selected("Cobalt"));
        phone.tap("rv_car_model_list", 2);
        assertTrue(selected("Malibu"));
        // A second tap on the selected model clears it, leaving none selected.
        phone.tap("rv_car_model_list", 2);
        assertTrue(selected(null));
    }

    @Test
    public void aConfirmedBookingReachesTheAppAndTheSearchRunsWhileItIsNewOrTaken() throws Exception {
        openMain("ru");
        try {
            phone.tap("tv_booking");
            assertEquals(price("5.000"), phone.text("tv_price_2"));
            phone.tap("tv_yes");
            // The booking is cached with status "new" once the server confirms it.
            waitFor("the new booking", () -> CachingUtil.getBookingDto() != null && "new".equals(CachingUtil.getBookingDto().getStatus()));
            waitFor("the search animation", () -> phone.shown("rl_search_car"));
            assertTrue(((PulsatorLayout) phone.find("pl_search_car")).isStarted());
            assertTrue(phone.shown("tv_cancel_booking"));
            assertFalse(phone.shown("tv_booking"));

            // Has the test server give the booking to car 95B456BB, one of the map's car markers.
            server.command("take 95B456BB");
            waitFor("the taken booking", () -> "take".equals(CachingUtil.getBookingDto().getStatus()));
            // 1.5 s after "take" the screen must still be Main with the search showing.
            phone.run(1500);
            assertTrue(phone.top() instanceof MainActivity);
            assertTrue(phone.shown("rl_search_car"));
        } finally {
            endBooking();
        }
    }

    @Test
    public void aBookingLeftPendingShowsNothingOnceTheScreenIsGone() throws Exception {
        openMain("ru");
        whileRequestsHang(() -> {
            phone.tap("tv_booking");
            phone.tap("tv_yes");
            phone.back();
        });
        assertNull(phone.top());
        // The booking dialog was itself shown before back, so the check is that none is still
        // showing rather than that none was ever shown.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void cancellingFromMainDropsTheBookingAndTheScreenOffersBookingAgain() throws Exception {
        openMain("ru");
        try {
            phone.tap("tv_booking");
            phone.tap("tv_yes");
            waitFor("the search animation", () -> phone.shown("tv_cancel_booking"));
            phone.tap("tv_cancel_booking");
            waitFor("no booking", () -> CachingUtil.getBookingDto() == null && phone.shown("tv_booking"));
            assertFalse(phone.shown("rl_search_car"));
            // The server agrees: with the booking dropped, a take command finds no open booking.
            assertTrue(server.command("take 95A123AA").startsWith("No open booking"));
        } finally {
            endBooking();
        }
    }

    @Test
    public void bonusLineDriverMarkersCurrentLocationAndShare() throws Exception {
        openMain("ru");
        waitFor("the bonus line", () -> (MainScreen.getBonus() + "0" + MainScreen.getBonusTitle()).equals(phone.text("tv_client_bonus")));

        List<String> cars = new ArrayList<>();
        for (Overlay overlay : map().getOverlays()) {
            if (overlay instanceof CarMarker) {
                cars.add(((CarMarker) overlay).getCarNumber());
            }
        }
        // Markers are read in overlay order, so this also checks the order they were added in.
        assertEquals(List.of("95A123AA", "95B456BB", "95C789CC"), cars);

        phone.gps(42.4562, 59.5993);
        moveMap(42.4870, 59.6240);
        // The map was moved away from the GPS fix first, so recentring on it shows the button used
        // the fix.
        phone.tap("iv_current_location");
        assertCentre(42.4562, 59.5993);

        phone.tap("iv_share");
        assertEquals(List.of("share sheet: https://example.com/taxi-client.apk"), phone.otherApps);
    }

    @Test
    public void theMenuChangesTheLanguageAndLeavingClearsTheClientAndOpensLogin() throws Exception {
        openMain("ru");
        phone.tap("iv_menu");
        phone.tap("ll_uz");
        assertEquals("uz", PreferencesUtil.getLanguage());
        assertEquals("Buyurtma berish", phone.text("tv_booking"));
        // Prices keep the "5.000" form after the switch to uz.
        assertEquals(price("5.000"), rowText("rv_car_model_list", 0, "tv_car_price"));

        phone.tap("iv_menu");
        phone.tap("ll_leave");
        waitForScreen(LoginActivity.class);
        assertEquals("", PreferencesUtil.getPhoneNumber());
        assertEquals("", PreferencesUtil.getSecretKey());
    }

    @Test
    public void aServerLogoutClosesMainAndStopsTheService() throws Exception {
        openMain("ru");
        assertTrue(phone.service(MainService.class) != null);
        // Asks the test server to end this client's session; Main must then close and MainService
        // stop.
        server.command("logout " + PreferencesUtil.getPhoneNumber());
        waitFor("Main to close", () -> !(phone.top() instanceof MainActivity));
        assertNull(phone.service(MainService.class));
    }

    /**
     * Worked numbers: 5.000 with no model and 6.000 with Cobalt at the start; at Railway Station
     * every listed price rises by 1.000, Spark to 6.000 and Cobalt to 7.000, and the booking with
     * Cobalt still selected costs 7.000.
     */
    @Test
    public void theBookingPriceIsTheMinimumPlusTheAddressSurchargePlusTheModel() throws Exception {
        openMain("ru");
        phone.tap("tv_booking");
        assertEquals(price("5.000"), phone.text("tv_price_2"));
        assertEquals(MainScreen.getAny(), phone.text("tv_car_model_2"));
        phone.back();

        phone.tap("rv_car_model_list", 1);
        phone.tap("tv_booking");
        assertEquals(price("6.000"), phone.text("tv_price_2"));
        assertEquals("Cobalt", phone.text("tv_car_model_2"));
        phone.back();

        // Moves the pickup to Railway Station, whose surcharge lifts each row's price.
        moveMap(42.4535, 59.6200);
        assertEquals(price("6.000"), rowText("rv_car_model_list", 0, "tv_car_price"));
        assertEquals(price("7.000"), rowText("rv_car_model_list", 1, "tv_car_price"));
        phone.tap("tv_booking");
        assertEquals("Railway Station", phone.text("tv_address_2"));
        assertEquals(price("7.000"), phone.text("tv_price_2"));
    }
}
