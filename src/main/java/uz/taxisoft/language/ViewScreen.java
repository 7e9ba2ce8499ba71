/*
 * Provides the texts for device-state notices (no internet, no GPS, missing permissions) and for
 * the location and SMS permission items, each in "uz", "qr" and "ru" variants. Every getter reads
 * PreferencesUtil.getLanguage() on each call, compares the code exactly with the three keys and
 * returns the matching static field, or an empty string for any other code. The getters share only
 * the static fields and can be called in any order, and nothing here reads CachingUtil.
 */
package uz.taxisoft.language;

import uz.taxisoft.preferences.PreferencesUtil;

public class ViewScreen {

    /**
     * Each notice comes as a short heading (NO_INTERNET, NO_GPS, PERMISSIONS) paired with a longer
     * _DESCRIPTION sentence telling the user what to check.
     */
    static String NO_INTERNET_UZ = "Internet xizmati o'chirilgan";
    static String NO_INTERNET_QR = "Internet xizmeti o'shirilgen";
    static String NO_INTERNET_RU = "У вас отключен интернет";

    static String NO_INTERNET_DESCRIPTION_UZ = "Internet xizmati ishaga tushganmi yo'qmi tekshiring";
    static String NO_INTERNET_DESCRIPTION_QR = "Internet xizmeti iske tu'sken yamasa tu'spegenin tekserin'";
    static String NO_INTERNET_DESCRIPTION_RU = "Пожалуйста проверьте включен ли интернет";

    static String NO_GPS_UZ = "GPS xizmati o'chirilgan";
    static String NO_GPS_QR = "GPS xizmeti o'shirilgen";
    static String NO_GPS_RU = "У вас отключена геолокация";

    static String NO_GPS_DESCRIPTION_UZ = "GPS xizmati ishaga tushganmi yo'qmi tekshiring";
    static String NO_GPS_DESCRIPTION_QR = "GPS xizmeti iske tu'sken yamasa tu'spegenin tekserin'";
    static String NO_GPS_DESCRIPTION_RU = "Пожалуйста проверьте включена ли геолокация";

    static String PERMISSIONS_UZ = "Ruxsatnomalar";
    static String PERMISSIONS_QR = "Ruxsatnamalar";
    static String PERMISSIONS_RU = "Разрешение";

    static String PERMISSIONS_DESCRIPTION_UZ = "Dastur ishga tushishi uchun mobil qurilmaning ba'zi funksiyalaridan foydalanishga ruxsat berishingiz kerak";
    static String PERMISSIONS_DESCRIPTION_QR = "Da'stu'r iske tu'siwi ushin mobil qurilmanin' ayirim funksiyalarinan paydalaniwg'a ruxsat beriwin'iz kerek";
    static String PERMISSIONS_DESCRIPTION_RU = "Для запуска программы нужен доступ к использованию некоторых функций на мобильном устройстве";

    /**
     * LOCATION and SMS name two device functions, using location and receiving SMS, in the same
     * three variants.
     */
    static String LOCATION_UZ = "Lokatsiyadan foydalanish";
    static String LOCATION_QR = "Lokatsiyadan paydalaniw";
    static String LOCATION_RU = "Использование локации";

    static String SMS_UZ = "Sms qabul qilish";
    static String SMS_QR = "Sms qabil qiliw";
    static String SMS_RU = "Получить смс";

    /**
     * The lookup is the same as in every getter here. Because the language is read on each call, a
     * notice built after a language switch uses the new language, and a null code throws
     * NullPointerException at equals.
     */
    public static String getNoInternet() {
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return NO_INTERNET_UZ;
        if(screen_language.equals("qr"))
            return NO_INTERNET_QR;
        if(screen_language.equals("ru"))
            return NO_INTERNET_RU;
        // An unknown code yields an empty heading rather than another language's text.
        return "";
    }

    public static String getNoInternetDescription() {
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return NO_INTERNET_DESCRIPTION_UZ;
        if(screen_language.equals("qr"))
            return NO_INTERNET_DESCRIPTION_QR;
        if(screen_language.equals("ru"))
            return NO_INTERNET_DESCRIPTION_RU;
        return "";
    }

    public static String getNoGps() {
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return NO_GPS_UZ;
        if(screen_language.equals("qr"))
            return NO_GPS_QR;
        if(screen_language.equals("ru"))
            return NO_GPS_RU;
        return "";
    }

    public static String getNoGpsDescription() {
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return NO_GPS_DESCRIPTION_UZ;
        if(screen_language.equals("qr"))
            return NO_GPS_DESCRIPTION_QR;
        if(screen_language.equals("ru"))
            return NO_GPS_DESCRIPTION_RU;
        return "";
    }

    public static String getPermission() {
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return PERMISSIONS_UZ;
        if(screen_language.equals("qr"))
            return PERMISSIONS_QR;
        if(screen_language.equals("ru"))
            return PERMISSIONS_RU;
        return "";
    }

    public static String getPermissionDescription() {
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return PERMISSIONS_DESCRIPTION_UZ;
        if(screen_language.equals("qr"))
            return PERMISSIONS_DESCRIPTION_QR;
        if(screen_language.equals("ru"))
            return PERMISSIONS_DESCRIPTION_RU;
        return "";
    }

    public static String getLocation() {
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return LOCATION_UZ;
        if(screen_language.equals("qr"))
            return LOCATION_QR;
        if(screen_language.equals("ru"))
            return LOCATION_RU;
        return "";
    }

    /**
     * This shares its name with TaximeterScreen.getSms but returns the SMS permission item text,
     * not the SMS code label, so callers must name the right class.
     */
    public static String getSms() {
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return SMS_UZ;
        if(screen_language.equals("qr"))
            return SMS_QR;
        if(screen_language.equals("ru"))
            return SMS_RU;
        return "";
    }
}
