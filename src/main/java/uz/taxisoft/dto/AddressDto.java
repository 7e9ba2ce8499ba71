package uz.taxisoft.dto;

import lombok.Data;

/**
 * A named pickup point; its additional payment is added to the price of a booking there.
 */
@Data
public class AddressDto {
    private int id;
    private String name;
    private double latitude;
    private double longitude;
    private int additionalPayment;
}
