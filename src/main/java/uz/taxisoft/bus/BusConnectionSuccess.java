package uz.taxisoft.bus;

/**
 * Posted once the socket session is authorised.
 */
public class BusConnectionSuccess {
}
