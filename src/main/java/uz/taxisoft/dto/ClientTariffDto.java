/*
 * Holds one client tariff's pricing settings as plain ints, with accessors, equality and toString
 * generated by Lombok's @Data.
 */
package uz.taxisoft.dto;

import lombok.Data;

@Data
public class ClientTariffDto {
    private int id;
    private int minimalDistance;
    private int minimalTime;
    private int distanceToResetMinimalTime;
    private int minimalPayment;
    private int distancePaymentInCity;
    private int distancePaymentInRegion;
    private int timePayment;
}
