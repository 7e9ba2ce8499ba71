/*
 * String constants matched exactly against field 0 of each server message parsed by
 * ClientNettyResponseDto.
 */
package uz.taxisoft.dto;

public interface ClientNettyResponseStatus {
    String AUTH_SUCCESS = "auth_success";
    String NO_BOOKING = "no_booking";
    String NEW_BOOKING = "new_booking";
    String TAKE_BOOKING = "take_booking";
    String CALLED_BOOKING = "called_booking";
    String IN_PLACE_BOOKING = "in_place_booking";
    String LOGOUT = "logout";
}
