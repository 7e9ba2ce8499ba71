/*
 * Checks how frames from the socket client are joined and parsed into the cache, along with the
 * location history, distances and error-body messages. Frames go either through
 * NettyClient.formatMessage, which joins pieces between "#<" and ">\r\n" before handling them, or
 * straight into the ClientNettyResponseDto constructor, which updates CachingUtil and the cached
 * ClientDto. Fields are separated by '|': the status word, booking count, bonus and bonus SMS code
 * come first, then the booking fields and, for taken bookings, the driver fields. Each test starts
 * from the ClientDto and phone number set in cacheClient, on top of the cache reset that PhoneTest
 * does.
 */
package uz.taxisoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;

import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.dto.AddressDto;
import uz.taxisoft.dto.BookingDto;
import uz.taxisoft.dto.ClientDto;
import uz.taxisoft.dto.ClientNettyResponseDto;
import uz.taxisoft.dto.ClientServerPropertyDto;
import uz.taxisoft.dto.CompanyDto;
import uz.taxisoft.dto.DriverDto;
import uz.taxisoft.netty.NettyClient;
import uz.taxisoft.network.ApiServiceBuilder;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.util.AppUtil;

public class ProtocolTest extends PhoneTest {

    /**
     * Online drivers as ';'-separated brackets of car number, bearing, latitude and longitude, as
     * the assertions on the second entry show.
     */
    static final String DRIVERS = "[95A123AA,90.0,42.4625,59.608];[95B456BB,180.0,42.457,59.615]";
    /**
     * After the status word come booking count 3, bonus 40 and bonus code 1234, then booking id 7,
     * address name, booking status, the two extra payments 3000 and 500, two fields no test reads,
     * and the creation time in milliseconds.
     */
    static final String NEW = "new_booking|3|40|1234|7|Airport|new|3000|500|0|0|1700000000000";
    /**
     * The new-booking fields followed by the driver's name, phone, car number, model, current
     * address, taximeter distance, time and payment, latitude, longitude, bearing and speed;
     * dropping the last field makes the frame too short to convert.
     */
    static final String TAKE = "take_booking|3|40|1234|7|Airport|take|3000|500|0|0|1700000000000"
            + "|Dilshod Rakhimov|+998901234503|95C789CC|Malibu|University|1.5|3|5000|42.465|59.62|270.0|30";

    private ClientDto client;

    @Before
    public void cacheClient() {
        // A fresh ClientDto for each test, so the bonus and booking count assertions see only this
        // test's frames.
        client = new ClientDto();
        CachingUtil.setClientDto(client);
        // Booking frames carry no phone number; the parsed booking takes this one, as
        // eachStatusIsParsedIntoTheCache checks.
        PreferencesUtil.setPhoneNumber("+998930000099");
    }

    private static NettyClient nettyClient() {
        NettyClient netty = new NettyClient();
        // The join buffers get empty values here so formatMessage can be driven directly, with no
        // socket and no run loop.
        netty.formattedMessageList = new CopyOnWriteArrayList<>();
        netty.formattedMessageStart = "";
        netty.formattedMessageMiddle = "";
        netty.formattedMessageEnd = "";
        return netty;
    }

    private static ClientNettyResponseDto parse(String frame) {
        return new ClientNettyResponseDto(frame);
    }

    @Test
    public void framesSplitAcrossReadsOrSharingOneAreJoinedAndHandled() {
        CachingUtil.setBookingDto(new BookingDto());
        NettyClient netty = nettyClient();
        // Nothing is handled until the closing ">\r\n" arrives, so the bonus is still 0 after the
        // first two pieces.
        netty.formatMessage("#<no_bo");
        netty.formatMessage("oking|2|500|");
        assertEquals(0, client.getBonus());
        // The joined frame is no_booking|2|500||[...] with an empty bonus code, and handling it
        // also clears the cached booking.
        netty.formatMessage("|[95A123AA,90.0,42.4625,59.608]>\r\n");
        assertEquals(2, client.getBookingCount());
        assertEquals(500, client.getBonus());
        assertEquals("95A123AA", CachingUtil.getOnlineDriverDtoList().get(0).getCarNumber());
        assertNull(CachingUtil.getBookingDto());

        // Two complete frames in one read are both handled in order and leave no partial text in
        // the buffer.
        netty.formatMessage("#<no_booking|3|40|1234|" + DRIVERS + ">\r\n#<" + NEW + ">\r\n");
        assertEquals(2, CachingUtil.getOnlineDriverDtoList().size());
        assertEquals("new", CachingUtil.getBookingDto().getStatus());
        assertTrue(netty.formattedMessageList.isEmpty());
    }

    @Test
    public void aCharacterSplitAcrossTwoReadsIsJoined() throws Exception {
        try (ServerSocket socketServer = new ServerSocket(0)) {
            ClientServerPropertyDto property = new ClientServerPropertyDto();
            property.setClientSocketPort(socketServer.getLocalPort());
            CachingUtil.setClientServerPropertyDto(property);
            // The client reads the port from the cached server properties and connects to this
            // socket from its own thread.
            new Thread(new NettyClient()).start();
            try (Socket socket = socketServer.accept()) {
                byte[] frame = ("#<" + NEW.replace("Airport", "Аэропорт") + ">\r\n").getBytes(StandardCharsets.UTF_8);
                // split is the index of "Airport" in NEW plus 3. In the frame, the "#<" prefix
                // shifts the address by 2 bytes, so the cut lands 1 byte into the first Cyrillic
                // letter, which takes 2 bytes in UTF-8; the decoded address must still come out
                // whole.
                int split = NEW.indexOf("Airport") + 3;
                socket.getOutputStream().write(frame, 0, split);
                socket.getOutputStream().flush();
                // The pause lets the first half be read on its own before the rest is written.
                Thread.sleep(300);
                socket.getOutputStream().write(frame, split, frame.length - split);
                waitFor("the booking", () -> CachingUtil.getBookingDto() != null);
                assertEquals("Аэропорт", CachingUtil.getBookingDto().getAddressName());
            }
        }
    }

    @Test
    public void eachStatusIsParsedIntoTheCache() {
        // A bare status word with no fields still converts.
        ClientNettyResponseDto auth = parse("auth_success");
        assertTrue(auth.isConverted());
        assertEquals("auth_success", auth.getStatus());

        assertTrue(parse("no_booking|2|500|1234|" + DRIVERS).isConverted());
        assertEquals(2, client.getBookingCount());
        assertEquals("1234", client.getBonusSmsCode());
        DriverDto second = CachingUtil.getOnlineDriverDtoList().get(1);
        assertEquals("95B456BB", second.getCarNumber());
        assertEquals(180f, second.getBearing(), 0);
        assertEquals(42.457, second.getLatitude(), 0);
        assertEquals(59.615, second.getLongitude(), 0);

        ClientNettyResponseDto booking = parse(NEW);
        assertTrue(booking.isConverted());
        assertEquals("new_booking", booking.getStatus());
        BookingDto cached = CachingUtil.getBookingDto();
        // The parsed booking is the same object that the cache holds.
        assertSame(booking.getBookingDto(), cached);
        assertEquals(7, cached.getId());
        assertEquals("Airport", cached.getAddressName());
        assertEquals("new", cached.getStatus());
        assertEquals(3000, cached.getAdditionalPaymentAddress());
        assertEquals(500, cached.getAdditionalPaymentClient());
        assertEquals(1700000000000L, cached.getCreatedDate().getTime());
        // The phone number comes from the preferences set in cacheClient.
        assertEquals("+998930000099", cached.getPhoneNumber());
        assertEquals(40, client.getBonus());

        for (String status : Arrays.asList("take", "called", "in_place")) {
            // replace changes both occurrences of "take" in TAKE, so "called" gives the status
            // word called_booking and the booking status called; each variant must fill the same
            // driver fields.
            ClientNettyResponseDto taken = parse(TAKE.replace("take", status));
            assertTrue(status, taken.isConverted());
            assertEquals(status, CachingUtil.getBookingDto().getStatus());
            DriverDto driver = CachingUtil.getDriverDto();
            assertSame(taken.getDriverDto(), driver);
            assertEquals("Dilshod Rakhimov", driver.getFullName());
            assertEquals("+998901234503", driver.getPhoneNumber());
            assertEquals("95C789CC", driver.getCarNumber());
            assertEquals("Malibu", driver.getCarModel());
            assertEquals("University", driver.getCurrentAddressName());
            assertEquals(1.5f, driver.getTaximeterDistance(), 0);
            assertEquals(3, driver.getTaximeterTime());
            assertEquals(5000, driver.getTaximeterPayment());
            assertEquals(42.465, driver.getLatitude(), 0);
            assertEquals(59.62, driver.getLongitude(), 0);
            assertEquals(270f, driver.getBearing(), 0);
            assertEquals(30, driver.getSpeed());
        }

        ClientNettyResponseDto logout = parse("logout");
        assertTrue(logout.isConverted());
        assertEquals("logout", logout.getStatus());
    }

    @Test
    public void aShortFrameOrABadNumberIsNotConvertedAndLeavesTheCache() {
        // A valid frame comes first, so the cache holds known objects, bonus 40 and booking count
        // 3.
        parse(TAKE);
        BookingDto booking = CachingUtil.getBookingDto();
        DriverDto driver = CachingUtil.getDriverDto();

        // Four failures: the speed field dropped, a letter O in the bonus, a word in place of the
        // id, and a no_booking frame cut after the count. None of them may replace the cached
        // booking or driver or change the bonus or count, so parsing fails before anything is
        // stored.
        assertFalse(parse(TAKE.substring(0, TAKE.lastIndexOf('|'))).isConverted());
        assertFalse(parse(TAKE.replace("|40|", "|4O|")).isConverted());
        assertFalse(parse(NEW.replace("|7|", "|seven|")).isConverted());
        assertFalse(parse("no_booking|3").isConverted());
        assertSame(booking, CachingUtil.getBookingDto());
        assertSame(driver, CachingUtil.getDriverDto());
        assertEquals(40, client.getBonus());
        assertEquals(3, client.getBookingCount());
    }

    @Test
    public void aNoBookingFrameWithNoBonusCodeAndNoDriversIsConverted() {
        parse("no_booking|1|10|1234|" + DRIVERS);
        List<DriverDto> drivers = CachingUtil.getOnlineDriverDtoList();

        // With the bonus code and the driver list missing entirely, the count and bonus still
        // update and the code becomes empty.
        assertTrue(parse("no_booking|3|40|").isConverted());
        assertEquals(3, client.getBookingCount());
        assertEquals(40, client.getBonus());
        assertEquals("", client.getBonusSmsCode());

        assertTrue(parse("no_booking|4|50||").isConverted());
        assertEquals(4, client.getBookingCount());
        assertEquals(50, client.getBonus());
        // Without driver entries, the list from the first frame stays cached as the same instance.
        assertSame(drivers, CachingUtil.getOnlineDriverDtoList());
        assertEquals(2, drivers.size());
    }

    private static AddressDto address(int id, double latitude, double longitude) {
        AddressDto address = new AddressDto();
        address.setId(id);
        address.setName("address " + id);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    @Test
    public void theLocationHistoryKeepsSixPointsNewestFirstOneRowPerAddress() {
        CachingUtil.setCompanyDto(new CompanyDto());
        // Five addresses; each recorded point below lies within 0.0001 degrees of one of them.
        CachingUtil.setAddressDtoList(new ArrayList<>(Arrays.asList(address(1, 42.4617, 59.6103),
                address(2, 42.4531, 59.6205), address(3, 42.4879, 59.6233), address(4, 42.4668, 59.6021),
                address(5, 42.4562, 59.5993))));
        // near addresses 3, 1, 2, 4, 5, 1, 2: the first falls out of the six slots
        double[][] points = {{42.4878, 59.6232}, {42.4616, 59.6104}, {42.4532, 59.6204}, {42.4667, 59.6022},
                {42.4563, 59.5992}, {42.4618, 59.6102}, {42.4530, 59.6206}};
        for (double[] point : points) {
            // Each call records one point, and only the latest six are kept.
            PreferencesUtil.createLocation(point[0], point[1]);
        }

        // The six kept points lie near addresses 1, 2, 4, 5, 1, 2, oldest first. Newest first they
        // read 2, 1, 5, 4, 2, 1, and keeping only the first row per address leaves 2, 1, 5, 4.
        List<AddressDto> rows = PreferencesUtil.getLastLocations();
        // The cached address keeps its own latitude 42.4531 while the row below carries the
        // point's 42.4530, so the rows are not the cached address objects.
        assertEquals(42.4531, CachingUtil.getAddressDtoList().get(1).getLatitude(), 0);
        List<Integer> ids = new ArrayList<>();
        for (AddressDto row : rows) {
            ids.add(row.getId());
        }
        assertEquals(Arrays.asList(2, 1, 5, 4), ids);
        assertEquals(42.4530, rows.get(0).getLatitude(), 0);
        assertEquals(59.6206, rows.get(0).getLongitude(), 0);
        // getLastLocation gives the newest recorded point.
        assertEquals(42.4530, PreferencesUtil.getLastLocation().getLatitude(), 0);

        // With an empty or a null address list, the history yields no rows.
        CachingUtil.setAddressDtoList(new ArrayList<>());
        assertTrue(PreferencesUtil.getLastLocations().isEmpty());
        CachingUtil.setAddressDtoList(null);
        assertTrue(PreferencesUtil.getLastLocations().isEmpty());
    }

    @Test
    public void distancesAreInWholeMetres() {
        // A step of 0.01 degrees of latitude comes to 1111 whole metres, and identical points give
        // 0.
        assertEquals(1111, PreferencesUtil.calculateDistance(42.0, 59.0, 42.01, 59.0));
        assertEquals(0, PreferencesUtil.calculateDistance(42.0, 59.0, 42.0, 59.0));
    }

    @Test
    public void anErrorBodyGivesTheServersMessageOrAGenericOne() {
        // Called first so that CachingUtil holds the Retrofit instance that the error body is
        // converted with.
        ApiServiceBuilder.apiService();
        assertEquals("x", AppUtil.errorBodyToMessage(CachingUtil.getRetrofit(),
                ResponseBody.create(MediaType.get("application/json"), "{\"message\":\"x\"}")));
        // A body that is not JSON gives the generic message instead of an exception.
        assertEquals("Ошибка", AppUtil.errorBodyToMessage(CachingUtil.getRetrofit(),
                ResponseBody.create(MediaType.get("text/html"), "<html>Bad Gateway</html>")));
    }
}
