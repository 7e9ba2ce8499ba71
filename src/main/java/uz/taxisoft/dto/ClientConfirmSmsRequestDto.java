/*
 * Request input with a phone number, the SMS code to check, and a language.
 */
package uz.taxisoft.dto;

import lombok.Data;

@Data
public class ClientConfirmSmsRequestDto {
    private String language;
    private String phoneNumber;
    private String smsCode;
}
