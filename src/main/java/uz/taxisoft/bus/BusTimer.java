package uz.taxisoft.bus;

/**
 * Posted by MainService once a second.
 */
public class BusTimer {
}
