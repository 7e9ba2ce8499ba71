package uz.taxisoft.bus;

/**
 * Posted when the socket cannot connect or send.
 */
public class BusConnectionFailed {
}
