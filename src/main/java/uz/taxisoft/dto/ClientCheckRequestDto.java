/*
 * Client check body: app version, language, saved phone number and secret key.
 */
package uz.taxisoft.dto;

import lombok.Data;

@Data
public class ClientCheckRequestDto {
    private String appVersion;
    private String language;
    private String phoneNumber;
    private String secretKey;
}
