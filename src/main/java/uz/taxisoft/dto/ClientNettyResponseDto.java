/*
 * Parses one pipe-delimited server message into this object and also writes client counters, the
 * current booking, the assigned driver and the online-driver list into the shared state held by
 * CachingUtil. The constructor splits the message and takes field 0 as the status. It then runs
 * the branch for that status, and each branch reads fields at fixed positions. If a branch throws,
 * converted goes back to false; in the no_booking branch, cache writes made before the failure
 * stay in place. Statuses that have no parsing branch leave converted true with both DTOs null.
 */
package uz.taxisoft.dto;

import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Data;
import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.util.AppUtil;

/**
 * Lombok generates accessors, equals, hashCode and toString; because an explicit constructor
 * exists, the String constructor is the only way to build an instance.
 */
@Data
public class ClientNettyResponseDto {
    /**
     * Raw text of field 0, compared by exact equals against the ClientNettyResponseStatus
     * constants, so case or whitespace differences match no branch.
     */
    private String status;
    /**
     * The constructor never assigns this, so it stays the empty string unless set through the
     * generated setter.
     */
    private String message = "";
    /**
     * Stays null unless one of the four booking branches parses all of its fields and reaches the
     * point where the booking object is built.
     */
    private BookingDto bookingDto = null;
    /**
     * Filled only by the take, called and in-place branches; no_booking builds separate DriverDto
     * objects for the cached list and never sets this field.
     */
    private DriverDto driverDto = null;
    /**
     * Becomes true as soon as a status is read, and is reset only when the chosen branch throws;
     * callers should check it before trusting the DTOs or the cache.
     */
    private boolean converted = false;


    /**
     * A null message fails at the split call with a NullPointerException, which nothing here
     * catches.
     */
    public ClientNettyResponseDto(String messageFromNetty) {
        // For example "no_booking|3|150|A7" gives four fields, with status "no_booking", count 3,
        // bonus 150 and code "A7".
        String[] messageFields = splitFields(messageFromNetty);
        // The split keeps empty fields, so this always holds and field 0 may be empty.
        if (messageFields.length > 0) {
            converted = true;
            // Kept in the field so that each later status comparison uses field 0, even though the
            // branches declare a local with the same name.
            status = messageFields[0];

            if(!status.equals(ClientNettyResponseStatus.AUTH_SUCCESS)){

            }


            // Fields 1 to 3 are required and field 4 is optional; a message with fewer than four
            // fields throws an index exception, which the catch turns into converted = false.
            if (status.equals(ClientNettyResponseStatus.NO_BOOKING)) {
                //status|booking_count|bonus|bonus_sms_code|[car_number,owner_bearing,owner_latitude,owner_longitude];
                //status|booking_count|bonus|bonus_sms_code
                try {
                    // An empty or non-numeric field, as in "no_booking||0|", makes parseInt throw
                    // before any cache write happens.
                    int bookingCount = Integer.parseInt(messageFields[1]);
                    int bonus = Integer.parseInt(messageFields[2]);
                    String bonusSmsCode = messageFields[3];

                    // Client counters are written before the optional driver list is parsed, so a
                    // malformed driver entry later still leaves these three updates in the cache.
                    CachingUtil.getClientDto().setBookingCount(bookingCount);
                    CachingUtil.getClientDto().setBonus(bonus);
                    CachingUtil.getClientDto().setBonusSmsCode(bonusSmsCode);

                    // An absent or empty field 4 skips the whole block, leaving the previously
                    // cached online-driver list untouched rather than cleared.
                    if (messageFields.length > 4 && !AppUtil.isEmpty(messageFields[4])) {
                        String onlineDriversMessage = messageFields[4];
                        // The old list is replaced with a new empty one before parsing, so drivers
                        // from earlier messages do not linger. Readers can see the list while it
                        // is still being filled, and a parse failure leaves only the drivers added
                        // so far.
                        CachingUtil.setOnlineDriverDtoList(new CopyOnWriteArrayList<>());
                        // For example "[A1,90,41.3,69.2];[B2,0,41.2,69.3];" yields two entries,
                        // because the default split drops the trailing empty piece.
                        String[] driverEntries = splitDriverEntries(onlineDriversMessage);
                        for (int i = 0; i < driverEntries.length; i++) {
                            // Every square bracket is removed before splitting on commas, so
                            // "[A1,90.0,41.3,69.2]" becomes the values "A1", "90.0", "41.3" and
                            // "69.2".
                            String[] driverValues = splitDriverValues(driverEntries[i].replaceAll("\\[", "").replaceAll("]", ""));
                            DriverDto driverDto = new DriverDto();

                            // An entry with fewer than four values throws an index exception; the
                            // catch marks the message unconverted, but drivers added from earlier
                            // entries remain in the list.
                            driverDto.setCarNumber(driverValues[0]);
                            driverDto.setBearing(Float.parseFloat(driverValues[1]));
                            driverDto.setLatitude(Double.parseDouble(driverValues[2]));
                            driverDto.setLongitude(Double.parseDouble(driverValues[3]));

                            CachingUtil.getOnlineDriverDtoList().add(driverDto);

                        }
                    }
                } catch (Exception e) {
                    // No error detail is kept; the only signal of failure is this flag.
                    converted = false;
                }
            }

            // Needs twelve fields, indexes 0 to 11. Every field is parsed into a local before any
            // object is built or any cache write happens, so a bad field leaves the cache as it
            // was.
            if (status.equals(ClientNettyResponseStatus.NEW_BOOKING)) {
                //status|booking_count|bonus|bonus_sms_code|booking_id|address_name|booking_status|additional_payment_address|
                // additional_payment_client|additional_payment_company|client_bonus|booking_created_date;
                try {
                    int bookingCount = Integer.parseInt(messageFields[1]);
                    int bonus = Integer.parseInt(messageFields[2]);
                    String bonusSmsCode = messageFields[3];
                    int id = Integer.parseInt(messageFields[4]);
                    String addressName = messageFields[5];
                    // This local shadows the status field inside the try block; it holds the
                    // booking's own status from field 6, while the field keeps the message status
                    // from field 0.
                    String status = messageFields[6];
                    int additionalPaymentAddress = Integer.parseInt(messageFields[7]);
                    int additionalPaymentClient = Integer.parseInt(messageFields[8]);
                    int additionalPaymentCompany = Integer.parseInt(messageFields[9]);
                    int clientBonus = Integer.parseInt(messageFields[10]);
                    // Field 11 is read as milliseconds since the epoch, so for example "0" becomes
                    // the epoch instant itself.
                    Date createdDate = new Date(Long.parseLong(messageFields[11]));

                    bookingDto = new BookingDto();

                    bookingDto.setId(id);
                    // The message carries only the address name, so the address id is always set
                    // to 0.
                    bookingDto.setAddressId(0);
                    bookingDto.setAddressName(addressName);
                    // The booking phone number comes from stored preferences on the device, not
                    // from the message.
                    bookingDto.setPhoneNumber(PreferencesUtil.getPhoneNumber());
                    bookingDto.setStatus(status);
                    bookingDto.setAdditionalPaymentAddress(additionalPaymentAddress);
                    bookingDto.setAdditionalPaymentClient(additionalPaymentClient);
                    bookingDto.setAdditionalPaymentCompany(additionalPaymentCompany);
                    bookingDto.setClientBonus(clientBonus);
                    bookingDto.setCreatedDate(createdDate);

                    CachingUtil.getClientDto().setBookingCount(bookingCount);
                    CachingUtil.getClientDto().setBonus(bonus);
                    CachingUtil.getClientDto().setBonusSmsCode(bonusSmsCode);
                    // The booking is published to the cache only after all of its setters have
                    // run.
                    CachingUtil.setBookingDto(bookingDto);


                } catch (Exception e) {
                    converted = false;
                }
            }

            // Needs twenty-four fields, indexes 0 to 23. The first twelve use the same layout as
            // new_booking, and fields 12 to 23 describe the assigned driver. The called and
            // in-place branches repeat this code exactly, so a layout change must be made in all
            // three.
            if (status.equals(ClientNettyResponseStatus.TAKE_BOOKING)) {
                //status|booking_count|bonus|bonus_sms_code|booking_id|address_name|booking_status|additional_payment_address|
                // additional_payment_client|additional_payment_company|client_bonus|booking_created_date|driver_fullName|driver_phone_number
                // driver_car_number|driver_car_model|driver_current_address_name|driver_taximeter_distance|driver_taximeter_time
                // driver_taximeter_payment|driver_latitude|driver_longitude|driver_bearing|driver_speed;
                try {
                    int bookingCount = Integer.parseInt(messageFields[1]);
                    int bonus = Integer.parseInt(messageFields[2]);
                    String bonusSmsCode = messageFields[3];
                    int id = Integer.parseInt(messageFields[4]);
                    String addressName = messageFields[5];
                    // Shadows the status field, as in the new_booking branch; this holds the
                    // booking status from field 6.
                    String status = messageFields[6];
                    int additionalPaymentAddress = Integer.parseInt(messageFields[7]);
                    int additionalPaymentClient = Integer.parseInt(messageFields[8]);
                    int additionalPaymentCompany = Integer.parseInt(messageFields[9]);
                    int clientBonus = Integer.parseInt(messageFields[10]);
                    Date createdDate = new Date(Long.parseLong(messageFields[11]));
                    String fullName = messageFields[12];
                    String phoneNumber = messageFields[13];
                    String carNumber = messageFields[14];
                    String carModel = messageFields[15];
                    String currentAddressName = messageFields[16];
                    // Distance is parsed as a float and can have decimals, unlike the time and
                    // payment fields that follow, which must be whole numbers.
                    float taximeterDistance = Float.parseFloat(messageFields[17]);
                    int taximeterTime = Integer.parseInt(messageFields[18]);
                    int taximeterPayment = Integer.parseInt(messageFields[19]);
                    double latitude = Double.parseDouble(messageFields[20]);
                    double longitude = Double.parseDouble(messageFields[21]);
                    float bearing = Float.parseFloat(messageFields[22]);
                    // Speed is parsed as an int, so a decimal value such as "12.5" throws and
                    // marks the whole message unconverted.
                    int speed = Integer.parseInt(messageFields[23]);

                    CachingUtil.getClientDto().setBookingCount(bookingCount);
                    CachingUtil.getClientDto().setBonus(bonus);
                    CachingUtil.getClientDto().setBonusSmsCode(bonusSmsCode);

                    // Built only after all twenty-four fields have parsed, so a failure never
                    // leaves a half-filled booking or driver in this object or in the cache.
                    bookingDto = new BookingDto();

                    bookingDto.setId(id);
                    bookingDto.setAddressId(0);
                    bookingDto.setAddressName(addressName);
                    bookingDto.setPhoneNumber(PreferencesUtil.getPhoneNumber());
                    bookingDto.setStatus(status);
                    bookingDto.setAdditionalPaymentAddress(additionalPaymentAddress);
                    bookingDto.setAdditionalPaymentClient(additionalPaymentClient);
                    bookingDto.setAdditionalPaymentCompany(additionalPaymentCompany);
                    bookingDto.setClientBonus(clientBonus);
                    bookingDto.setCreatedDate(createdDate);

                    // The driver's position and taximeter values come from fields 17 to 23 of this
                    // same message, so each such message replaces the cached driver with a fresh
                    // snapshot.
                    driverDto = new DriverDto();

                    driverDto.setFullName(fullName);
                    driverDto.setPhoneNumber(phoneNumber);
                    driverDto.setCarNumber(carNumber);
                    driverDto.setCarModel(carModel);
                    driverDto.setCurrentAddressName(currentAddressName);
                    driverDto.setTaximeterDistance(taximeterDistance);
                    driverDto.setTaximeterTime(taximeterTime);
                    driverDto.setTaximeterPayment(taximeterPayment);
                    driverDto.setLatitude(latitude);
                    driverDto.setLongitude(longitude);
                    driverDto.setBearing(bearing);
                    driverDto.setSpeed(speed);

                    CachingUtil.getClientDto().setBookingCount(bookingCount);
                    CachingUtil.getClientDto().setBonus(bonus);
                    CachingUtil.getClientDto().setBonusSmsCode(bonusSmsCode);
                    // Booking and driver are published together after both objects are fully
                    // populated.
                    CachingUtil.setBookingDto(bookingDto);
                    CachingUtil.setDriverDto(driverDto);

                } catch (Exception e) {
                    converted = false;
                }
            }

            // Uses the same twenty-four-field layout and the same cache updates as take_booking;
            // only the status string that selects this branch differs.
            if (status.equals(ClientNettyResponseStatus.CALLED_BOOKING)) {
                //status|booking_count|bonus|bonus_sms_code|booking_id|address_name|booking_status|additional_payment_address|
                // additional_payment_client|additional_payment_company|client_bonus|booking_created_date|driver_fullName|driver_phone_number
                // driver_car_number|driver_car_model|driver_current_address_name|driver_taximeter_distance|driver_taximeter_time
                // driver_taximeter_payment|driver_latitude|driver_longitude|driver_bearing|driver_speed;
                try {
                    int bookingCount = Integer.parseInt(messageFields[1]);
                    int bonus = Integer.parseInt(messageFields[2]);
                    String bonusSmsCode = messageFields[3];
                    int id = Integer.parseInt(messageFields[4]);
                    String addressName = messageFields[5];
                    // Shadows the status field; this holds the booking status carried in field 6.
                    String status = messageFields[6];
                    int additionalPaymentAddress = Integer.parseInt(messageFields[7]);
                    int additionalPaymentClient = Integer.parseInt(messageFields[8]);
                    int additionalPaymentCompany = Integer.parseInt(messageFields[9]);
                    int clientBonus = Integer.parseInt(messageFields[10]);
                    Date createdDate = new Date(Long.parseLong(messageFields[11]));
                    String fullName = messageFields[12];
                    String phoneNumber = messageFields[13];
                    String carNumber = messageFields[14];
                    String carModel = messageFields[15];
                    String currentAddressName = messageFields[16];
                    float taximeterDistance = Float.parseFloat(messageFields[17]);
                    int taximeterTime = Integer.parseInt(messageFields[18]);
                    int taximeterPayment = Integer.parseInt(messageFields[19]);
                    double latitude = Double.parseDouble(messageFields[20]);
                    double longitude = Double.parseDouble(messageFields[21]);
                    float bearing = Float.parseFloat(messageFields[22]);
                    int speed = Integer.parseInt(messageFields[23]);

                    CachingUtil.getClientDto().setBookingCount(bookingCount);
                    CachingUtil.getClientDto().setBonus(bonus);
                    CachingUtil.getClientDto().setBonusSmsCode(bonusSmsCode);

                    bookingDto = new BookingDto();

                    bookingDto.setId(id);
                    bookingDto.setAddressId(0);
                    bookingDto.setAddressName(addressName);
                    bookingDto.setPhoneNumber(PreferencesUtil.getPhoneNumber());
                    bookingDto.setStatus(status);
                    bookingDto.setAdditionalPaymentAddress(additionalPaymentAddress);
                    bookingDto.setAdditionalPaymentClient(additionalPaymentClient);
                    bookingDto.setAdditionalPaymentCompany(additionalPaymentCompany);
                    bookingDto.setClientBonus(clientBonus);
                    bookingDto.setCreatedDate(createdDate);

                    driverDto = new DriverDto();

                    driverDto.setFullName(fullName);
                    driverDto.setPhoneNumber(phoneNumber);
                    driverDto.setCarNumber(carNumber);
                    driverDto.setCarModel(carModel);
                    driverDto.setCurrentAddressName(currentAddressName);
                    driverDto.setTaximeterDistance(taximeterDistance);
                    driverDto.setTaximeterTime(taximeterTime);
                    driverDto.setTaximeterPayment(taximeterPayment);
                    driverDto.setLatitude(latitude);
                    driverDto.setLongitude(longitude);
                    driverDto.setBearing(bearing);
                    driverDto.setSpeed(speed);

                    CachingUtil.getClientDto().setBookingCount(bookingCount);
                    CachingUtil.getClientDto().setBonus(bonus);
                    CachingUtil.getClientDto().setBonusSmsCode(bonusSmsCode);
                    CachingUtil.setBookingDto(bookingDto);
                    CachingUtil.setDriverDto(driverDto);

                } catch (Exception e) {
                    converted = false;
                }
            }

            // Uses the same twenty-four-field layout and the same cache updates as take_booking
            // and called_booking.
            if (status.equals(ClientNettyResponseStatus.IN_PLACE_BOOKING)) {
                //status|booking_count|bonus|bonus_sms_code|booking_id|address_name|booking_status|additional_payment_address|
                // additional_payment_client|additional_payment_company|client_bonus|booking_created_date|driver_fullName|driver_phone_number
                // driver_car_number|driver_car_model|driver_current_address_name|driver_taximeter_distance|driver_taximeter_time
                // driver_taximeter_payment|driver_latitude|driver_longitude|driver_bearing|driver_speed;
                try {
                    int bookingCount = Integer.parseInt(messageFields[1]);
                    int bonus = Integer.parseInt(messageFields[2]);
                    String bonusSmsCode = messageFields[3];
                    int id = Integer.parseInt(messageFields[4]);
                    String addressName = messageFields[5];
                    // Shadows the status field; this holds the booking status carried in field 6.
                    String status = messageFields[6];
                    int additionalPaymentAddress = Integer.parseInt(messageFields[7]);
                    int additionalPaymentClient = Integer.parseInt(messageFields[8]);
                    int additionalPaymentCompany = Integer.parseInt(messageFields[9]);
                    int clientBonus = Integer.parseInt(messageFields[10]);
                    Date createdDate = new Date(Long.parseLong(messageFields[11]));
                    String fullName = messageFields[12];
                    String phoneNumber = messageFields[13];
                    String carNumber = messageFields[14];
                    String carModel = messageFields[15];
                    String currentAddressName = messageFields[16];
                    float taximeterDistance = Float.parseFloat(messageFields[17]);
                    int taximeterTime = Integer.parseInt(messageFields[18]);
                    int taximeterPayment = Integer.parseInt(messageFields[19]);
                    double latitude = Double.parseDouble(messageFields[20]);
                    double longitude = Double.parseDouble(messageFields[21]);
                    float bearing = Float.parseFloat(messageFields[22]);
                    int speed = Integer.parseInt(messageFields[23]);

                    CachingUtil.getClientDto().setBookingCount(bookingCount);
                    CachingUtil.getClientDto().setBonus(bonus);
                    CachingUtil.getClientDto().setBonusSmsCode(bonusSmsCode);

                    bookingDto = new BookingDto();

                    bookingDto.setId(id);
                    bookingDto.setAddressId(0);
                    bookingDto.setAddressName(addressName);
                    bookingDto.setPhoneNumber(PreferencesUtil.getPhoneNumber());
                    bookingDto.setStatus(status);
                    bookingDto.setAdditionalPaymentAddress(additionalPaymentAddress);
                    bookingDto.setAdditionalPaymentClient(additionalPaymentClient);
                    bookingDto.setAdditionalPaymentCompany(additionalPaymentCompany);
                    bookingDto.setClientBonus(clientBonus);
                    bookingDto.setCreatedDate(createdDate);

                    driverDto = new DriverDto();

                    driverDto.setFullName(fullName);
                    driverDto.setPhoneNumber(phoneNumber);
                    driverDto.setCarNumber(carNumber);
                    driverDto.setCarModel(carModel);
                    driverDto.setCurrentAddressName(currentAddressName);
                    driverDto.setTaximeterDistance(taximeterDistance);
                    driverDto.setTaximeterTime(taximeterTime);
                    driverDto.setTaximeterPayment(taximeterPayment);
                    driverDto.setLatitude(latitude);
                    driverDto.setLongitude(longitude);
                    driverDto.setBearing(bearing);
                    driverDto.setSpeed(speed);

                    CachingUtil.getClientDto().setBookingCount(bookingCount);
                    CachingUtil.getClientDto().setBonus(bonus);
                    CachingUtil.getClientDto().setBonusSmsCode(bonusSmsCode);
                    CachingUtil.setBookingDto(bookingDto);
                    // After this write the cache holds the latest driver snapshot, replacing any
                    // earlier driver.
                    CachingUtil.setDriverDto(driverDto);

                } catch (Exception e) {
                    converted = false;
                }
            }

            if (status.equals(ClientNettyResponseStatus.LOGOUT)) {

            }
        }

    }

    /**
     * The pipe is escaped because split takes a regex. The negative limit keeps trailing empty
     * fields, so "no_booking|3|0|" yields 4 parts with an empty bonus code at index 3.
     */
    private String[] splitFields(String message) {
        return message.split("\\|", -1);
    }

    /**
     * Uses the default split limit, so trailing empty entries are dropped; callers pass it only a
     * non-empty field.
     */
    private String[] splitDriverEntries(String message) {
        return message.split(";");
    }

    /**
     * Uses a comma with the default limit, so a trailing empty value is dropped and yields fewer
     * than four values, which the caller's indexing then rejects.
     */
    private String[] splitDriverValues(String message) {
        return message.split(",");
    }

}
