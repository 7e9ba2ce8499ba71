package uz.taxisoft.dto;

import lombok.Data;

/**
 * A car model the client may ask for. selected is set on the phone only.
 */
@Data
public class CarModelDto {
    private int id;
    private String name;
    private String photo;
    private int price;
    private boolean selected;
}
