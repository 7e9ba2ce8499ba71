/*
 * Login reply: an app-update flag with its URL and two SMS centre numbers.
 */
package uz.taxisoft.dto;

import lombok.Data;

@Data
public class ClientLoginResponseDto {
    private boolean requiredUpdatingClientApp;
    private String clientAppUpdateUrl;
    private String smsCentreNumber1;
    private String smsCentreNumber2;
}
