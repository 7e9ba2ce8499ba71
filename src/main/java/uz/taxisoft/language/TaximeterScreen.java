/*
 * Supplies the ride-screen texts (bonus, currency, booking and cancellation, price, car, address,
 * speed, SMS code and arrival wording) in three variants keyed "uz", "qr" and "ru", choosing among
 * them by the code that PreferencesUtil.getLanguage() returns. Every getter reads that code afresh
 * on each call and matches it against exactly one of the three keys, so a language change shows up
 * on the next call and an unmatched code yields an empty string. The getters share no state beyond
 * the static text fields, so they can be called in any order. getBonusTitle alone takes its
 * wording from the object CachingUtil caches, not from a field here.
 */
package uz.taxisoft.language;

import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.preferences.PreferencesUtil;

public class TaximeterScreen {

    /**
     * Each text comes as three package-visible static fields suffixed _UZ, _QR and _RU, and a
     * getter picks one, so adding a language means a new field per text plus a new branch in every
     * getter. The fields are not final, so code in this package can overwrite one, and later
     * getter calls then return the new value.
     */
    static String BONUS_UZ = "Bonus: ";
    static String BONUS_QR = "Bonus: ";
    static String BONUS_RU = "Бонус: ";

    /**
     * Upper-case currency word, kept apart from the lower-case SUM2 group so callers can pick the
     * casing that suits where the word is placed.
     */
    static String SUM1_UZ = "SO'M";
    static String SUM1_QR = "SO'M";
    static String SUM1_RU = "СУМ";

    static String SUM2_UZ = "so'm";
    static String SUM2_QR = "so'm";
    static String SUM2_RU = "сум";

    static String BOOKING_UZ = "Buyurtma berish";
    static String BOOKING_QR = "Buyurtma berish";
    static String BOOKING_RU = "Заказать такси";

    /**
     * CANCEL_BOOKING1 is the short action wording; CANCEL_BOOKING2 puts the same action as a
     * question to the user.
     */
    static String CANCEL_BOOKING1_UZ = "Buyurtma bekor qilish";
    static String CANCEL_BOOKING1_QR = "Buyirtpani biykar qiliw";
    static String CANCEL_BOOKING1_RU = "Отменить заказ";

    static String CANCEL_BOOKING2_UZ = "Buyurtmani bekor qilmoqchimisiz?";
    static String CANCEL_BOOKING2_QR = "Buyirtpani biykar qilmaqshisiz ba?";
    static String CANCEL_BOOKING2_RU = "Хотите отменить заказ?";

    /**
     * FROM1 and FROM2 wrap a minimum price, with the caller putting the amount between them. For
     * 5000 the "ru" pair gives "от 5000 сум", while the "uz" and "qr" pairs put all their wording
     * after the number and give "5000 so'mdan".
     */
    static String FROM1_UZ = "";
    static String FROM1_QR = "";
    static String FROM1_RU = "от ";

    static String FROM2_UZ = " so'mdan";
    static String FROM2_QR = " so'mdan";
    static String FROM2_RU = " сум";

    static String ADDRESS_UZ = "Manzil: ";
    static String ADDRESS_QR = "Ma'nzil: ";
    static String ADDRESS_RU = "Адрес: ";

    static String CAR_MODEL_UZ = "Avtomobil: ";
    static String CAR_MODEL_QR = "Avtomobil: ";
    static String CAR_MODEL_RU = "Автомобиль: ";

    /**
     * PRICE1 ends in ": " so a value can be appended directly; PRICE2 is the same caption standing
     * alone without the colon.
     */
    static String PRICE1_UZ = "Yo'l xaqqi: ";
    static String PRICE1_QR = "Jol haqi: ";
    static String PRICE1_RU = "За поездку: ";

    static String PRICE2_UZ = "Yo'l xaqqi";
    static String PRICE2_QR = "Jol haqi";
    static String PRICE2_RU = "Оплата за проезд";

    static String ANY_UZ = "Har qanday";
    static String ANY_QR = "Har qanday";
    static String ANY_RU = "Любая";

    static String YES_UZ = "Ha";
    static String YES_QR = "Awa";
    static String YES_RU = "Да";

    /**
     * ERROR, ERROR_IN_CONNECTION_DESCRIPTION and BUTTON_OK give a heading, a sentence asking the
     * user to check internet access, and an acknowledgement word for each language.
     */
    static String ERROR_UZ = "Xatolik";
    static String ERROR_QR = "Qa'telik";
    static String ERROR_RU = "Ошибка";

    static String ERROR_IN_CONNECTION_DESCRIPTION_UZ = "Texnik nosozlik, iltimos internet xizmatini tekshirib ko'ring";
    static String ERROR_IN_CONNECTION_DESCRIPTION_QR = "Texnikaliq nasazliq. Iltimas, internet xizmetin tekserip ko'rin'";
    static String ERROR_IN_CONNECTION_DESCRIPTION_RU = "Технические неполадки. Пожалуйста, проверьте наличие интернета";

    static String BUTTON_OK_UZ = "Tushunarli";
    static String BUTTON_OK_QR = "Tu'sinikli";
    static String BUTTON_OK_RU = "Понятно";

    static String CALL_DRIVER_UZ = "Haydovchiga qo'ng'iroq qilish";
    static String CALL_DRIVER_QR = "Aydawshig'a qon'iraw qiliw";
    static String CALL_DRIVER_RU = "Звонок водителю";

    /**
     * BOOKING_ADDRESS, CAR_NUMBER, CURRENT_ADDRESS and SMS all end with ": ", so the caller
     * appends the value right after the label.
     */
    static String BOOKING_ADDRESS_UZ = "Buyurtma manzili: ";
    static String BOOKING_ADDRESS_QR = "Buyirtpa ma'nzili: ";
    static String BOOKING_ADDRESS_RU = "Адрес клиента: ";

    static String CAR_NUMBER_UZ = "Avtomobil raqami: ";
    static String CAR_NUMBER_QR = "Avtomobil belgisi: ";
    static String CAR_NUMBER_RU = "Номер автомобиля: ";

    static String CURRENT_ADDRESS_UZ = "Joylashuv o'rni: ";
    static String CURRENT_ADDRESS_QR = "Jaylasiw orni: ";
    static String CURRENT_ADDRESS_RU = "Текущее местоположение: ";

    /**
     * SPEED1 and SPEED2 bracket a speed value. For 60 they give "Tezligi: 60 km/soat" under "uz"
     * and "Скорость: 60 км/ч" under "ru"; the unit string carries its own leading space.
     */
    static String SPEED1_UZ = "Tezligi: ";
    static String SPEED1_QR = "Tezligi: ";
    static String SPEED1_RU = "Скорость: ";

    static String SPEED2_UZ = " km/soat";
    static String SPEED2_QR = " km/soat";
    static String SPEED2_RU = " км/ч";

    static String SMS_UZ = "Sms kod: ";
    static String SMS_QR = "Sms kod: ";
    static String SMS_RU = "Смс код: ";

    /**
     * The wording differs between variants: the "uz" and "qr" texts say the destination was
     * reached, while the "ru" text says the trip is finished.
     */
    static String FINISH_BOOKING_UZ = "Manzilga yetib keldingiz";
    static String FINISH_BOOKING_QR = "Ma'nzilga jetib keldin'iz";
    static String FINISH_BOOKING_RU = "Поездка завершена";

    /**
     * Every getter below follows the same steps: read the stored language code, compare it with
     * each known key in turn and return the text of the first match. The three checks exclude one
     * another, so their order does not change the result.
     */
    public static String getBonus(){
        // The code is read on every call rather than kept, so switching the language in
        // preferences affects the next text fetched. A null code would throw NullPointerException
        // at the first equals, because equals is invoked on it.
        String screen_language = PreferencesUtil.getLanguage();
        // The match is exact and case-sensitive: "UZ" or "uz " falls through to the empty result.
        if(screen_language.equals("uz"))
            return BONUS_UZ;
        if(screen_language.equals("qr"))
            return BONUS_QR;
        if(screen_language.equals("ru"))
            return BONUS_RU;
        // Any other code, including an empty one, gives an empty string instead of a fallback
        // language, so a caller that concatenates it gets only its own value.
        return "";
    }

    public static String getSum1(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return SUM1_UZ;
        if(screen_language.equals("qr"))
            return SUM1_QR;
        if(screen_language.equals("ru"))
            return SUM1_RU;
        return "";
    }

    public static String getSum2(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return SUM2_UZ;
        if(screen_language.equals("qr"))
            return SUM2_QR;
        if(screen_language.equals("ru"))
            return SUM2_RU;
        return "";
    }

    public static String getBooking(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return BOOKING_UZ;
        if(screen_language.equals("qr"))
            return BOOKING_QR;
        if(screen_language.equals("ru"))
            return BOOKING_RU;
        return "";
    }

    public static String getCancelBooking1(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return CANCEL_BOOKING1_UZ;
        if(screen_language.equals("qr"))
            return CANCEL_BOOKING1_QR;
        if(screen_language.equals("ru"))
            return CANCEL_BOOKING1_RU;
        return "";
    }

    public static String getCancelBooking2(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return CANCEL_BOOKING2_UZ;
        if(screen_language.equals("qr"))
            return CANCEL_BOOKING2_QR;
        if(screen_language.equals("ru"))
            return CANCEL_BOOKING2_RU;
        return "";
    }

    public static String getFrom1(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return FROM1_UZ;
        if(screen_language.equals("qr"))
            return FROM1_QR;
        if(screen_language.equals("ru"))
            return FROM1_RU;
        return "";
    }

    public static String getFrom2(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return FROM2_UZ;
        if(screen_language.equals("qr"))
            return FROM2_QR;
        if(screen_language.equals("ru"))
            return FROM2_RU;
        return "";
    }

    public static String getAddress(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return ADDRESS_UZ;
        if(screen_language.equals("qr"))
            return ADDRESS_QR;
        if(screen_language.equals("ru"))
            return ADDRESS_RU;
        return "";
    }

    public static String getCarModel(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return CAR_MODEL_UZ;
        if(screen_language.equals("qr"))
            return CAR_MODEL_QR;
        if(screen_language.equals("ru"))
            return CAR_MODEL_RU;
        return "";
    }

    public static String getPrice1(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return PRICE1_UZ;
        if(screen_language.equals("qr"))
            return PRICE1_QR;
        if(screen_language.equals("ru"))
            return PRICE1_RU;
        return "";
    }

    public static String getPrice2(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return PRICE2_UZ;
        if(screen_language.equals("qr"))
            return PRICE2_QR;
        if(screen_language.equals("ru"))
            return PRICE2_RU;
        return "";
    }

    public static String getAny(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return ANY_UZ;
        if(screen_language.equals("qr"))
            return ANY_QR;
        if(screen_language.equals("ru"))
            return ANY_RU;
        return "";
    }

    public static String getYes(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return YES_UZ;
        if(screen_language.equals("qr"))
            return YES_QR;
        if(screen_language.equals("ru"))
            return YES_RU;
        return "";
    }

    public static String getError(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return ERROR_UZ;
        if(screen_language.equals("qr"))
            return ERROR_QR;
        if(screen_language.equals("ru"))
            return ERROR_RU;
        return "";
    }

    public static String getErrorInConnectionDescription(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return ERROR_IN_CONNECTION_DESCRIPTION_UZ;
        if(screen_language.equals("qr"))
            return ERROR_IN_CONNECTION_DESCRIPTION_QR;
        if(screen_language.equals("ru"))
            return ERROR_IN_CONNECTION_DESCRIPTION_RU;
        return "";
    }

    public static String getButtonOk(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return BUTTON_OK_UZ;
        if(screen_language.equals("qr"))
            return BUTTON_OK_QR;
        if(screen_language.equals("ru"))
            return BUTTON_OK_RU;
        return "";
    }

    public static String getCallDriver(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return CALL_DRIVER_UZ;
        if(screen_language.equals("qr"))
            return CALL_DRIVER_QR;
        if(screen_language.equals("ru"))
            return CALL_DRIVER_RU;
        return "";
    }

    public static String getBookingAddress(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return BOOKING_ADDRESS_UZ;
        if(screen_language.equals("qr"))
            return BOOKING_ADDRESS_QR;
        if(screen_language.equals("ru"))
            return BOOKING_ADDRESS_RU;
        return "";
    }

    public static String getCarNumber(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return CAR_NUMBER_UZ;
        if(screen_language.equals("qr"))
            return CAR_NUMBER_QR;
        if(screen_language.equals("ru"))
            return CAR_NUMBER_RU;
        return "";
    }

    public static String getCurrentAddress(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return CURRENT_ADDRESS_UZ;
        if(screen_language.equals("qr"))
            return CURRENT_ADDRESS_QR;
        if(screen_language.equals("ru"))
            return CURRENT_ADDRESS_RU;
        return "";
    }

    public static String getSpeed1(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return SPEED1_UZ;
        if(screen_language.equals("qr"))
            return SPEED1_QR;
        if(screen_language.equals("ru"))
            return SPEED1_RU;
        return "";
    }

    public static String getSpeed2(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return SPEED2_UZ;
        if(screen_language.equals("qr"))
            return SPEED2_QR;
        if(screen_language.equals("ru"))
            return SPEED2_RU;
        return "";
    }

    public static String getSms(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return SMS_UZ;
        if(screen_language.equals("qr"))
            return SMS_QR;
        if(screen_language.equals("ru"))
            return SMS_RU;
        return "";
    }

    public static String getFinishBooking(){
        String screen_language = PreferencesUtil.getLanguage();
        if(screen_language.equals("uz"))
            return FINISH_BOOKING_UZ;
        if(screen_language.equals("qr"))
            return FINISH_BOOKING_QR;
        if(screen_language.equals("ru"))
            return FINISH_BOOKING_RU;
        return "";
    }

    /**
     * Here the text is not a constant. It is fetched from CachingUtil.getClientAppPropertyDto() on
     * each call, taking the title field that matches the language code, so it reflects whatever
     * property object is cached at that moment.
     */
    public static String getBonusTitle(){
        String screen_language = PreferencesUtil.getLanguage();
        // A single leading space is prepended so the title can be appended straight after
        // preceding text. String concatenation turns a null title into " null".
        if(screen_language.equals("uz"))
            return " " + CachingUtil.getClientAppPropertyDto().getBonusTitleUz();
        if(screen_language.equals("qr"))
            return " " + CachingUtil.getClientAppPropertyDto().getBonusTitleQr();
        if(screen_language.equals("ru"))
            return " " + CachingUtil.getClientAppPropertyDto().getBonusTitleRu();
        // An unmatched code returns before CachingUtil is touched, so no cached object is needed
        // in that case.
        return "";
    }
}
