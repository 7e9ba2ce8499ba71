/*
 * Plain record with Lombok @Data accessors; equals and hashCode compare all ten fields, and
 * createdDate stays null until set.
 */
package uz.taxisoft.dto;

import java.util.Date;

import lombok.Data;

@Data
public class BookingDto {

    private int id;
    private int addressId;
    private String addressName;
    private String phoneNumber;
    private String status;
    private int additionalPaymentAddress;
    private int additionalPaymentClient;
    private int additionalPaymentCompany;
    private int clientBonus;
    private Date createdDate;
}
