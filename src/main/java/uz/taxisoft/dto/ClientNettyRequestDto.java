/*
 * Builds one client message for sending: the constructor stamps the given status with the stored
 * phone number, secret key and cached map coordinates, and getParsedObject joins them into one
 * framed line.
 */
package uz.taxisoft.dto;

import lombok.Data;
import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.preferences.PreferencesUtil;

@Data
public class ClientNettyRequestDto {
    private String status;
    private String phoneNumber;
    private String secretKey;
    private double latitude;
    private double longitude;

    public ClientNettyRequestDto(String status) {
        this.status = status;
        this.phoneNumber = PreferencesUtil.getPhoneNumber();
        this.secretKey = PreferencesUtil.getSecretKey();
        this.latitude = CachingUtil.getLocationFromMap().getLatitude();
        this.longitude = CachingUtil.getLocationFromMap().getLongitude();
    }

    public String getParsedObject() {
        // Output is #<status|phone|key|lat|lon> ending in CRLF; doubles use Java's default text,
        // so 41.0 prints as 41.0.
        return "#<" + status + "|" + phoneNumber + "|" + secretKey + "|" + latitude + "|" + longitude + ">\r\n";
    }
}
