/*
 * Carries one client's record as plain fields: contact details, booking count, bonus, codes and
 * keys, a payment card and fixed address slots.
 */
package uz.taxisoft.dto;

import java.util.Date;

import lombok.Data;

@Data
public class ClientDto {
    private int id;
    private String fullName;
    private String phoneNumber;
    private int bookingCount;
    private int bonus;
    private String comment;
    private String secretKey;
    private String loginSmsCode;
    private String bonusSmsCode;
    private String paymentCard;
    private String homeAddress;
    private String workAddress;
    private String savedAddress1;
    private String savedAddress2;
    private String savedAddress3;
    private String lastBookedAddress1;
    private String lastBookedAddress2;
    private String lastBookedAddress3;
    private String lastBookedAddress4;
    private String lastBookedAddress5;
    private Date lastBookingDate;
}
