package uz.taxisoft.util;

/**
 * Where the server is. The system properties taxisoft.api.url and taxisoft.api.ip override the
 * defaults, e.g. to reach a local server.
 */
public interface ApiConstants {
    String API_URL = System.getProperty("taxisoft.api.url", "http://203.0.113.10:8080/taxi1269/");
    String API_IP = System.getProperty("taxisoft.api.ip", "203.0.113.10");
}
