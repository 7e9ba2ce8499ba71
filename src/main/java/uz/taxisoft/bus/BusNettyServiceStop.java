package uz.taxisoft.bus;

/**
 * Asks MainService to stop the socket client.
 */
public class BusNettyServiceStop {
}
