/*
 * Declares the Retrofit endpoints of the client app API. Each method POSTs its request DTO as the
 * body to a path relative to the Retrofit base URL and returns a Call that does nothing until it
 * is executed or enqueued.
 */
package uz.taxisoft.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import uz.taxisoft.dto.BookingCancelByClientDto;
import uz.taxisoft.dto.BookingCreateByClientDto;
import uz.taxisoft.dto.BookingDto;
import uz.taxisoft.dto.ClientCheckRequestDto;
import uz.taxisoft.dto.ClientCheckResponseDto;
import uz.taxisoft.dto.ClientConfirmSmsRequestDto;
import uz.taxisoft.dto.ClientConfirmSmsResponseDto;
import uz.taxisoft.dto.ClientLoginRequestDto;
import uz.taxisoft.dto.ClientLoginResponseDto;

public interface ApiService {

    @POST("api/clientAppV1/checkClient/")
    Call<ClientCheckResponseDto> checkClient(@Body ClientCheckRequestDto clientCheckRequestDto);

    @POST("api/clientAppV1/confirmSms/")
    Call<ClientConfirmSmsResponseDto> confirmSms(@Body ClientConfirmSmsRequestDto clientConfirmSmsRequestDto);

    @POST("api/clientAppV1/login/")
    Call<ClientLoginResponseDto> login(@Body ClientLoginRequestDto clientLoginRequestDto);

    /**
     * Creating and cancelling a booking both answer with the resulting BookingDto.
     */
    @POST("api/clientAppV1/createBooking/")
    Call<BookingDto> createBooking(@Body BookingCreateByClientDto bookingCreateByClientDto);

    @POST("api/clientAppV1/cancelBooking/")
    Call<BookingDto> cancelBooking(@Body BookingCancelByClientDto bookingCancelByClientDto);

}
