/*
 * Plain data holder for client app settings; Lombok @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package uz.taxisoft.dto;

import lombok.Data;

@Data
public class ClientAppPropertyDto {
    private int id;
    private String downloadUrl;
    private double latitudeError;
    private double longitudeError;
    private String bonusTitleUz;
    private String bonusTitleQr;
    private String bonusTitleRu;
    /**
     * The five version strings are separate fields rather than a list, so adding another version
     * means adding another field.
     */
    private String version1;
    private String version2;
    private String version3;
    private String version4;
    private String version5;
}
