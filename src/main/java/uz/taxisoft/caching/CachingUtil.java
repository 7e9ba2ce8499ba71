/*
 * Holds app-wide session state in static fields: the context, network clients, two locations,
 * client, company, tariff and settings data, cached lists, the current driver and booking, and the
 * socket connection. Each accessor is a static getter or setter over one field. Any code that sets
 * a value makes it visible to every later reader without passing it around. Nothing fills the
 * fields up front, so each getter returns null, or 0 for the port, until its setter has run. Only
 * the car-model setter and the online-driver getter do more than read or write their field.
 */
package uz.taxisoft.caching;

import android.content.Context;
import android.location.Location;

import io.netty.channel.Channel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Retrofit;

import uz.taxisoft.dto.AddressDto;
import uz.taxisoft.dto.BookingDto;
import uz.taxisoft.dto.CarModelDto;
import uz.taxisoft.dto.ClientAppPropertyDto;
import uz.taxisoft.dto.ClientDto;
import uz.taxisoft.dto.ClientServerPropertyDto;
import uz.taxisoft.dto.ClientTariffDto;
import uz.taxisoft.dto.CompanyDto;
import uz.taxisoft.dto.DriverDto;
import uz.taxisoft.netty.NettyClient;

@SuppressWarnings("unused")
public class CachingUtil {
    private static Context applicationContext;
    private static Retrofit retrofit;
    /**
     * Two separate locations are kept, one set from GPS and one from the map, and neither setter
     * touches the other.
     */
    private static Location locationFromGPS, locationFromMap;
    private static AddressDto currentAddressDto;
    private static ClientAppPropertyDto clientAppPropertyDto;
    private static CompanyDto companyDto;
    private static ClientDto clientDto;
    private static ClientTariffDto clientTariffDto;
    private static ClientServerPropertyDto clientServerPropertyDto;
    /**
     * The three lists are shared by reference. Only carModelDtoList is rebuilt by its setter; the
     * other two hold whatever list the caller passed.
     */
    private static List<CarModelDto> carModelDtoList;
    private static List<AddressDto> addressDtoList;
    private static List<DriverDto> onlineDriverDtoList;
    private static DriverDto driverDto;
    private static BookingDto bookingDto;
    private static NettyClient nettyClient;
    private static Channel channel;
    private static int socketPort;
    private static Thread nettyThread;

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context applicationContext) {
        CachingUtil.applicationContext = applicationContext;
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public static void setRetrofit(Retrofit retrofit) {
        CachingUtil.retrofit = retrofit;
    }

    public static Location getLocationFromGPS() {
        return locationFromGPS;
    }

    public static void setLocationFromGPS(Location locationFromGPS) {
        CachingUtil.locationFromGPS = locationFromGPS;
    }

    public static Location getLocationFromMap() {
        return locationFromMap;
    }

    public static void setLocationFromMap(Location locationFromMap) {
        CachingUtil.locationFromMap = locationFromMap;
    }

    public static AddressDto getCurrentAddressDto() {
        return currentAddressDto;
    }

    public static void setCurrentAddressDto(AddressDto currentAddressDto) {
        CachingUtil.currentAddressDto = currentAddressDto;
    }

    public static ClientAppPropertyDto getClientAppPropertyDto() {
        return clientAppPropertyDto;
    }

    public static void setClientAppPropertyDto(ClientAppPropertyDto clientAppPropertyDto) {
        CachingUtil.clientAppPropertyDto = clientAppPropertyDto;
    }

    public static CompanyDto getCompanyDto() {
        return companyDto;
    }

    public static void setCompanyDto(CompanyDto companyDto) {
        CachingUtil.companyDto = companyDto;
    }

    public static ClientDto getClientDto() {
        return clientDto;
    }

    public static void setClientDto(ClientDto clientDto) {
        CachingUtil.clientDto = clientDto;
    }

    public static ClientTariffDto getClientTariffDto() {
        return clientTariffDto;
    }

    public static void setClientTariffDto(ClientTariffDto clientTariffDto) {
        CachingUtil.clientTariffDto = clientTariffDto;
    }

    public static ClientServerPropertyDto getClientServerPropertyDto() {
        return clientServerPropertyDto;
    }

    public static void setClientServerPropertyDto(ClientServerPropertyDto clientServerPropertyDto) {
        CachingUtil.clientServerPropertyDto = clientServerPropertyDto;
    }

    public static List<CarModelDto> getCarModelDtoList() {
        return carModelDtoList;
    }

    /**
     * Builds a new ArrayList holding the same CarModelDto objects in the same order, after
     * clearing each one's selected flag, so the cached list starts with nothing selected. The
     * flags are cleared on the caller's own objects. A null list throws NullPointerException at
     * the loop before the field changes. Example: input [A selected, B] gives a new list of size 2
     * with A and B both unselected, and the caller's list still holds A and B.
     */
    public static void setCarModelDtoList(List<CarModelDto> carModelDtoListOriginal) {
        List<CarModelDto> carModelDtoList = new ArrayList<>();
        for (CarModelDto carModelDto : carModelDtoListOriginal) {
            carModelDto.setSelected(false);
            carModelDtoList.add(carModelDto);
        }
        // Assigned only after the loop, so a failure partway through leaves the previously cached
        // list in place.
        CachingUtil.carModelDtoList = carModelDtoList;
    }

    public static List<AddressDto> getAddressDtoList() {
        return addressDtoList;
    }

    public static void setAddressDtoList(List<AddressDto> addressDtoList) {
        CachingUtil.addressDtoList = addressDtoList;
    }

    public static List<DriverDto> getOnlineDriverDtoList() {
        // When nothing has been stored, each call returns a fresh empty CopyOnWriteArrayList that
        // is not kept in the field. Drivers added to that returned list are not cached;
        // setOnlineDriverDtoList must be used instead. Once set, the stored list is returned as
        // is, whatever its type.
        return onlineDriverDtoList == null ? new CopyOnWriteArrayList<>() : onlineDriverDtoList;
    }

    public static void setOnlineDriverDtoList(List<DriverDto> onlineDriverDtoList) {
        CachingUtil.onlineDriverDtoList = onlineDriverDtoList;
    }

    public static DriverDto getDriverDto() {
        return driverDto;
    }

    public static void setDriverDto(DriverDto driverDto) {
        CachingUtil.driverDto = driverDto;
    }

    public static BookingDto getBookingDto() {
        return bookingDto;
    }

    public static void setBookingDto(BookingDto bookingDto) {
        CachingUtil.bookingDto = bookingDto;
    }

    public static NettyClient getNettyClient() {
        return nettyClient;
    }

    public static void setNettyClient(NettyClient nettyClient) {
        CachingUtil.nettyClient = nettyClient;
    }

    public static Channel getChannel() {
        return channel;
    }

    public static void setChannel(Channel channel) {
        CachingUtil.channel = channel;
    }

    /**
     * Returns 0 until setSocketPort is called, because int fields default to zero.
     */
    public static int getSocketPort() {
        return socketPort;
    }

    public static void setSocketPort(int socketPort) {
        CachingUtil.socketPort = socketPort;
    }

    public static Thread getNettyThread() {
        return nettyThread;
    }

    public static void setNettyThread(Thread nettyThread) {
        CachingUtil.nettyThread = nettyThread;
    }
}
