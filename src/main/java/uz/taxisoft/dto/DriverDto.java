/*
 * Carries a driver's identity, car, current address, taximeter readings and position with bearing
 * and speed, with accessors and equality generated by Lombok's @Data.
 */
package uz.taxisoft.dto;

import lombok.Data;

@Data
public class DriverDto {
    private String fullName;
    private String phoneNumber;
    private String carNumber;
    private String carModel;
    private String currentAddressName;
    private float taximeterDistance;
    private int taximeterTime;
    private int taximeterPayment;
    private double latitude;
    private double longitude;
    private float bearing;
    private int speed;
}
