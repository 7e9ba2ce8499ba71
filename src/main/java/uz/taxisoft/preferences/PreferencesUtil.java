/*
 * Stores client settings and a short history of locations in the private SharedPreferences file
 * "uz.taxisoft.client", opened through the application context that CachingUtil holds. Language,
 * phone number and secret key are plain strings that read back as "" when unset. createLocation
 * pushes coordinates into six numbered slots, from 0 as the newest to 5 as the oldest.
 * getLastLocations and getLastLocation read those slots back; getLastLocations snaps each point to
 * the nearest cached address through getAddressByLocation, which ranks addresses by
 * calculateDistance. Throughout, a latitude or longitude of exactly 0 marks a slot as empty.
 */
package uz.taxisoft.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.dto.AddressDto;

public class PreferencesUtil {

    public static void setLanguage(String language) {
        SharedPreferences sharedPreferences = CachingUtil.getApplicationContext().getSharedPreferences("uz.taxisoft.client", Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // so a following get already sees the new value.
        sharedPreferences.edit().putString("language", language).apply();
    }

    public static String getLanguage() {
        SharedPreferences sharedPreferences = CachingUtil.getApplicationContext().getSharedPreferences("uz.taxisoft.client", Context.MODE_PRIVATE);
        // An unset value returns "", the same as a value saved as an empty string.
        return sharedPreferences.getString("language", "");
    }

    public static void setPhoneNumber(String phoneNumber) {
        SharedPreferences sharedPreferences = CachingUtil.getApplicationContext().getSharedPreferences("uz.taxisoft.client", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("phoneNumber", phoneNumber).apply();
    }

    public static String getPhoneNumber() {
        SharedPreferences sharedPreferences = CachingUtil.getApplicationContext().getSharedPreferences("uz.taxisoft.client", Context.MODE_PRIVATE);
        return sharedPreferences.getString("phoneNumber", "");
    }

    public static void setSecretKey(String secretKey) {
        SharedPreferences sharedPreferences = CachingUtil.getApplicationContext().getSharedPreferences("uz.taxisoft.client", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("secretKey", secretKey).apply();
    }

    public static String getSecretKey() {
        SharedPreferences sharedPreferences = CachingUtil.getApplicationContext().getSharedPreferences("uz.taxisoft.client", Context.MODE_PRIVATE);
        return sharedPreferences.getString("secretKey", "");
    }

    public static void createLocation(double latitude, double longitude) {
        SharedPreferences sharedPreferences = CachingUtil.getApplicationContext().getSharedPreferences("uz.taxisoft.client", Context.MODE_PRIVATE);
        // Coordinates are stored as strings because SharedPreferences has no double type;
        // String.valueOf and parseDouble give back the exact same double.
        double latitude0 = Double.parseDouble(sharedPreferences.getString("latitude0", "0"));
        double longitude0 = Double.parseDouble(sharedPreferences.getString("longitude0", "0"));
        double latitude1 = Double.parseDouble(sharedPreferences.getString("latitude1", "0"));
        double longitude1 = Double.parseDouble(sharedPreferences.getString("longitude1", "0"));
        double latitude2 = Double.parseDouble(sharedPreferences.getString("latitude2", "0"));
        double longitude2 = Double.parseDouble(sharedPreferences.getString("longitude2", "0"));
        double latitude3 = Double.parseDouble(sharedPreferences.getString("latitude3", "0"));
        double longitude3 = Double.parseDouble(sharedPreferences.getString("longitude3", "0"));
        double latitude4 = Double.parseDouble(sharedPreferences.getString("latitude4", "0"));
        double longitude4 = Double.parseDouble(sharedPreferences.getString("longitude4", "0"));
        // Shifts each filled slot one place older, 4 to 5 down to 0 to 1, and the old slot 5 is
        // overwritten and lost. Every value was read above before any write, so the order of these
        // blocks does not change the result. A slot with a zero latitude or longitude is not
        // shifted, and the slot after it keeps its own old value.
        if (latitude4 != 0 && longitude4 != 0) {
            sharedPreferences.edit().putString("latitude5", String.valueOf(latitude4)).apply();
            sharedPreferences.edit().putString("longitude5", String.valueOf(longitude4)).apply();
        }
        if (latitude3 != 0 && longitude3 != 0) {
            sharedPreferences.edit().putString("latitude4", String.valueOf(latitude3)).apply();
            sharedPreferences.edit().putString("longitude4", String.valueOf(longitude3)).apply();
        }
        if (latitude2 != 0 && longitude2 != 0) {
            sharedPreferences.edit().putString("latitude3", String.valueOf(latitude2)).apply();
            sharedPreferences.edit().putString("longitude3", String.valueOf(longitude2)).apply();
        }
        if (latitude1 != 0 && longitude1 != 0) {
            sharedPreferences.edit().putString("latitude2", String.valueOf(latitude1)).apply();
            sharedPreferences.edit().putString("longitude2", String.valueOf(longitude1)).apply();
        }
        if (latitude0 != 0 && longitude0 != 0) {
            sharedPreferences.edit().putString("latitude1", String.valueOf(latitude0)).apply();
            sharedPreferences.edit().putString("longitude1", String.valueOf(longitude0)).apply();
        }
        // The new point always goes into slot 0, even when it is 0,0, which readers then treat as
        // empty. Trace: after calls with P1, then P2, then P3, slot 0 holds P3, slot 1 P2 and slot
        // 2 P1.
        sharedPreferences.edit().putString("latitude0", String.valueOf(latitude)).apply();
        sharedPreferences.edit().putString("longitude0", String.valueOf(longitude)).apply();
    }

    /**
     * Returns an empty list when no addresses are cached. Otherwise each stored point is snapped
     * to its nearest cached address, newest first. Points that snap to an address id already
     * listed are skipped, so there are at most six entries. Each entry is a copy of its address
     * with the stored point's coordinates; the cached addresses keep theirs.
     */
    public static List<AddressDto> getLastLocations() {
        // Address ids already added; an older point that snaps to the same address is dropped, so
        // the newer coordinates win.
        Set<Integer> duplicate = new HashSet<>();
        List<AddressDto> addressDtoList = new ArrayList<>();
        // This check also keeps getAddressByLocation from iterating a null list; with no
        // addresses, nothing is read from preferences.
        if (CachingUtil.getAddressDtoList() != null && CachingUtil.getAddressDtoList().size() > 0) {
            SharedPreferences sharedPreferences = CachingUtil.getApplicationContext().getSharedPreferences("uz.taxisoft.client", Context.MODE_PRIVATE);
            double latitude0 = Double.parseDouble(sharedPreferences.getString("latitude0", "0"));
            double longitude0 = Double.parseDouble(sharedPreferences.getString("longitude0", "0"));
            double latitude1 = Double.parseDouble(sharedPreferences.getString("latitude1", "0"));
            double longitude1 = Double.parseDouble(sharedPreferences.getString("longitude1", "0"));
            double latitude2 = Double.parseDouble(sharedPreferences.getString("latitude2", "0"));
            double longitude2 = Double.parseDouble(sharedPreferences.getString("longitude2", "0"));
            double latitude3 = Double.parseDouble(sharedPreferences.getString("latitude3", "0"));
            double longitude3 = Double.parseDouble(sharedPreferences.getString("longitude3", "0"));
            double latitude4 = Double.parseDouble(sharedPreferences.getString("latitude4", "0"));
            double longitude4 = Double.parseDouble(sharedPreferences.getString("longitude4", "0"));
            double latitude5 = Double.parseDouble(sharedPreferences.getString("latitude5", "0"));
            double longitude5 = Double.parseDouble(sharedPreferences.getString("longitude5", "0"));
            // Each slot below repeats this block. An empty slot, or one with no nearest address,
            // adds nothing, and the later slots still run.
            if (latitude0 != 0 && longitude0 != 0) {
                AddressDto addressDto = getAddressByLocation(latitude0, longitude0);
                if (addressDto != null && !duplicate.contains(addressDto.getId())) {
                    // The copy is needed because the nearest-address lookups for later slots in
                    // this same call compare against the cached addresses' own coordinates.
                    addressDto = copyOf(addressDto);
                    addressDto.setLatitude(latitude0);
                    addressDto.setLongitude(longitude0);
                    addressDtoList.add(addressDto);
                    duplicate.add(addressDto.getId());
                }
            }
            if (latitude1 != 0 && longitude1 != 0) {
                AddressDto addressDto = getAddressByLocation(latitude1, longitude1);
                if (addressDto != null && !duplicate.contains(addressDto.getId())) {
                    addressDto = copyOf(addressDto);
                    addressDto.setLatitude(latitude1);
                    addressDto.setLongitude(longitude1);
                    addressDtoList.add(addressDto);
                    duplicate.add(addressDto.getId());
                }
            }
            if (latitude2 != 0 && longitude2 != 0) {
                AddressDto addressDto = getAddressByLocation(latitude2, longitude2);
                if (addressDto != null && !duplicate.contains(addressDto.getId())) {
                    addressDto = copyOf(addressDto);
                    addressDto.setLatitude(latitude2);
                    addressDto.setLongitude(longitude2);
                    addressDtoList.add(addressDto);
                    duplicate.add(addressDto.getId());
                }
            }
            if (latitude3 != 0 && longitude3 != 0) {
                AddressDto addressDto = getAddressByLocation(latitude3, longitude3);
                if (addressDto != null && !duplicate.contains(addressDto.getId())) {
                    addressDto = copyOf(addressDto);
                    addressDto.setLatitude(latitude3);
                    addressDto.setLongitude(longitude3);
                    addressDtoList.add(addressDto);
                    duplicate.add(addressDto.getId());
                }
            }
            if (latitude4 != 0 && longitude4 != 0) {
                AddressDto addressDto = getAddressByLocation(latitude4, longitude4);
                if (addressDto != null && !duplicate.contains(addressDto.getId())) {
                    addressDto = copyOf(addressDto);
                    addressDto.setLatitude(latitude4);
                    addressDto.setLongitude(longitude4);
                    addressDtoList.add(addressDto);
                    duplicate.add(addressDto.getId());
                }
            }
            if (latitude5 != 0 && longitude5 != 0) {
                AddressDto addressDto = getAddressByLocation(latitude5, longitude5);
                if (addressDto != null && !duplicate.contains(addressDto.getId())) {
                    addressDto = copyOf(addressDto);
                    addressDto.setLatitude(latitude5);
                    addressDto.setLongitude(longitude5);
                    addressDtoList.add(addressDto);
                    duplicate.add(addressDto.getId());
                }
            }
        }
        return addressDtoList;
    }

    /** The address without its coordinates, which the caller sets. */
    private static AddressDto copyOf(AddressDto addressDto) {
        // Only id, name and additional payment are carried over; every other field keeps the value
        // a new AddressDto starts with.
        AddressDto copy = new AddressDto();
        copy.setId(addressDto.getId());
        copy.setName(addressDto.getName());
        copy.setAdditionalPayment(addressDto.getAdditionalPayment());
        return copy;
    }

    /**
     * Falls back to the company's coordinates when slot 0 is empty. CachingUtil.getCompanyDto() is
     * read before the slot is checked, so it must be non-null even when a stored point exists.
     */
    public static Location getLastLocation() {
        SharedPreferences sharedPreferences = CachingUtil.getApplicationContext().getSharedPreferences("uz.taxisoft.client", Context.MODE_PRIVATE);
        // "gps" is only the provider name recorded on the Location; no location provider is
        // queried.
        Location location = new Location("gps");
        location.setLatitude(CachingUtil.getCompanyDto().getLatitude());
        location.setLongitude(CachingUtil.getCompanyDto().getLongitude());
        double latitude = Double.parseDouble(sharedPreferences.getString("latitude0", "0"));
        double longitude = Double.parseDouble(sharedPreferences.getString("longitude0", "0"));
        if (latitude != 0 && longitude != 0) {
            location.setLatitude(latitude);
            location.setLongitude(longitude);
        }
        return location;
    }

    public static AddressDto getAddressByLocation(double latitude, double longitude) {
        // Keyed by distance in whole meters, so the TreeMap's first entry is the nearest address.
        // Two addresses at the same truncated distance share a key, and the later one in the list
        // replaces the earlier.
        Map<Double, AddressDto> addressDtoTreeMap = new TreeMap<>();
        // The list must be non-null, because a for-each over null throws NullPointerException.
        for (AddressDto addressDto : CachingUtil.getAddressDtoList()) {
            double addressLatitude = addressDto.getLatitude();
            double addressLongitude = addressDto.getLongitude();
            double distance = calculateDistance(latitude, longitude, addressLatitude, addressLongitude);
            addressDtoTreeMap.put(distance, addressDto);
        }
        // An empty address list gives null.
        if (addressDtoTreeMap.size() > 0) {
            Map.Entry<Double, AddressDto> addressDtoEntry = addressDtoTreeMap.entrySet().iterator().next();
            return addressDtoEntry.getValue();
        }
        return null;
    }

    /**
     * Haversine great-circle distance on a sphere with a radius of 6371000 m, returned in meters
     * and truncated toward zero. Trace: two points 0.01° of latitude apart on one meridian give
     * dLat ≈ 0.00017453 rad, c ≈ 0.00017453 and dist ≈ 1111.95, which is returned as 1111.
     */
    public static int calculateDistance(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        double earthRadius = 6371000.0d;
        double dLat = Math.toRadians(endLatitude - startLatitude);
        double dLng = Math.toRadians(endLongitude - startLongitude);
        double a = Math.sin(dLat / 2.0d) * Math.sin(dLat / 2.0d)
                + Math.cos(Math.toRadians(startLatitude)) * Math.cos(Math.toRadians(endLatitude))
                * Math.sin(dLng / 2.0d) * Math.sin(dLng / 2.0d);
        // atan2 keeps c accurate both for very short distances and for nearly opposite points,
        // where a is close to 0 or to 1.
        double c = 2.0d * Math.atan2(Math.sqrt(a), Math.sqrt(1.0d - a));
        double dist = earthRadius * c;
        // The largest possible result is half the circumference, about 20015086 m, which fits in
        // an int.
        return (int) dist;
    }

}
