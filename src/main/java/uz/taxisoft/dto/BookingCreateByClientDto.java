/*
 * Plain data holder whose accessors, equals, hashCode and toString come from Lombok @Data; unset
 * numeric fields read 0.
 */
package uz.taxisoft.dto;

import lombok.Data;

@Data
public class BookingCreateByClientDto {

    private String language;
    private String phoneNumber;
    private String secretKey;
    private double addressLatitude;
    private double addressLongitude;
    private int additionalPayment;
    private String carModel;
}
