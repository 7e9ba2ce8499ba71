/*
 * Cancel request: the client's language, phone number and secret key.
 */
package uz.taxisoft.dto;

import lombok.Data;

@Data
public class BookingCancelByClientDto {
    private String language;
    private String phoneNumber;
    private String secretKey;
}
