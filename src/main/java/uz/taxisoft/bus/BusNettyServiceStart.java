package uz.taxisoft.bus;

/**
 * Asks MainService to start the socket client.
 */
public class BusNettyServiceStart {
}
