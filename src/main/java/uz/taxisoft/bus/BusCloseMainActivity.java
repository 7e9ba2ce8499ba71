package uz.taxisoft.bus;

/**
 * Asks MainActivity to close.
 */
public class BusCloseMainActivity {
}
