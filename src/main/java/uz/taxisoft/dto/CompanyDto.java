/*
 * Carries a company's name, manager number, five dispatcher number slots and a coordinate pair,
 * with accessors and equality generated by Lombok's @Data.
 */
package uz.taxisoft.dto;

import lombok.Data;

@Data
public class CompanyDto {
    private int id;
    private String companyName;
    private String managerPhoneNumber;
    private String dispatcherPhoneNumber1;
    private String dispatcherPhoneNumber2;
    private String dispatcherPhoneNumber3;
    private String dispatcherPhoneNumber4;
    private String dispatcherPhoneNumber5;
    private double latitude;
    private double longitude;
}
