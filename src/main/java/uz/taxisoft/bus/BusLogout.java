package uz.taxisoft.bus;

/**
 * Posted when the server ends the client's session.
 */
public class BusLogout {
}
