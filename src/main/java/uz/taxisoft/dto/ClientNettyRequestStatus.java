/*
 * Implicitly public static final strings for the message status field.
 */
package uz.taxisoft.dto;

public interface ClientNettyRequestStatus {
    String AUTH = "auth";
    String START = "start";
    String LOCATION = "location";
}
