/*
 * Login body: app version, language and phone number, with no secret key.
 */
package uz.taxisoft.dto;

import lombok.Data;

@Data
public class ClientLoginRequestDto {
    private String appVersion;
    private String language;
    private String phoneNumber;
}
