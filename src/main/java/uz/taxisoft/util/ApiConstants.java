package uz.taxisoft.util;

public interface ApiConstants {
    String API_URL = "http://203.0.113.10:8080/taxi1269/";
    String API_IP = "203.0.113.10";
}
