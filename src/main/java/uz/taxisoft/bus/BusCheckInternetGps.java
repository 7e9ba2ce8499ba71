package uz.taxisoft.bus;

/**
 * Posted every 3 s by a screen's timer to recheck internet and GPS.
 */
public class BusCheckInternetGps {
}
