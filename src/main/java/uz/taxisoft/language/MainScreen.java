/*
 * Returns main-screen UI text in one of three language codes, uz, qr or ru, chosen from the
 * language stored by PreferencesUtil. Each text has three package-private static fields, one per
 * code, and a public getter. Each getter reads the current language on every call, tests it with
 * equals in the fixed order uz, qr, ru, and returns the matching field, or an empty string for any
 * other code. Only the bonus title differs: its text comes from the cached client app properties
 * in CachingUtil, not from a field. No state is kept between calls, so a changed language shows on
 * the next call.
 */
package uz.taxisoft.language;

import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.preferences.PreferencesUtil;

/**
 * Has only static members, so callers use it as MainScreen.getX() without creating an instance;
 * every getter follows the same three-branch lookup shown in getBonus.
 */
public class MainScreen {
    /**
     * These fields are neither final nor private, so code in the same package can reassign them,
     * and the getters return whatever value they hold at call time.
     */
    static String BONUS_UZ="Bonus: ";
    static String BONUS_QR="Bonus: ";
    static String BONUS_RU="Бонус: ";
    /**
     * Calls language.equals, so a null language code from PreferencesUtil throws a
     * NullPointerException at the first test rather than reaching the empty-string fallback.
     */
    public static String getBonus(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return BONUS_UZ;
        }
        if(language.equals("qr")){
            return BONUS_QR;
        }
        if(language.equals("ru")){
            return BONUS_RU;
        }
        // Matching is exact and case-sensitive, so a stored "UZ" or "en" ends here and the label
        // shows as blank instead of failing.
        return "";
    }

    /**
     * Builds the bonus title from the cached client app property DTO on each call, so a refreshed
     * cache changes the text without any change here.
     */
    public static String getBonusTitle(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            // The leading space keeps the title apart from text placed before it; a null title
            // from the DTO would become " null" through string concatenation.
            return " "+ CachingUtil.getClientAppPropertyDto().getBonusTitleUz();
        }
        if(language.equals("qr")){
            return " "+ CachingUtil.getClientAppPropertyDto().getBonusTitleQr();
        }
        if(language.equals("ru")){
            return " "+CachingUtil.getClientAppPropertyDto().getBonusTitleRu();
        }
        return "";
    }

    /**
     * Each value starts with a space, so an amount placed in front reads, for example, 12000 so'm
     * rather than 12000so'm.
     */
    static String SUM_UZ=" so'm";
    static String SUM_QR=" so'm";
    static String SUM_RU=" сум";
    /**
     * Returns only the currency suffix, not a formatted amount; the caller supplies the number.
     */
    public static String getSum(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return SUM_UZ;
        }
        if(language.equals("qr")){
            return SUM_QR;
        }
        if(language.equals("ru")){
            return SUM_RU;
        }
        return "";
    }

    /**
     * A standalone label with no trailing colon or space, unlike the "Address: " style prefixes
     * further down.
     */
    static String CURRENT_ADDRESS_UZ="Sizning manzil";
    static String CURRENT_ADDRESS_QR="Siznin' ma'nzil";
    static String CURRENT_ADDRESS_RU="Ваш адрес";

    public static String getCurrentAddress(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return CURRENT_ADDRESS_UZ;
        }
        if(language.equals("qr")){
            return CURRENT_ADDRESS_QR;
        }
        if(language.equals("ru")){
            return CURRENT_ADDRESS_RU;
        }
        return "";
    }


    /**
     * Text for the action that places a taxi order.
     */
    static String BOOKING_UZ="Buyurtma berish";
    static String BOOKING_QR="Buyirtpani beriw";
    static String BOOKING_RU="Заказать такси";

    public static String getBooking(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return BOOKING_UZ;
        }
        if(language.equals("qr")){
            return BOOKING_QR;
        }
        if(language.equals("ru")){
            return BOOKING_RU;
        }
        return "";
    }

    /**
     * Short form of the cancel text, suited to a button or title; getCancelBooking2 holds the
     * question form.
     */
    static String CANCEL_BOOKING1_UZ="Buyurtma bekor qilish";
    static String CANCEL_BOOKING1_QR="Buyirtpani biykar qiliw";
    static String CANCEL_BOOKING1_RU="Отменить заказ";

    public static String getCancelBooking1(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return CANCEL_BOOKING1_UZ;
        }
        if(language.equals("qr")){
            return CANCEL_BOOKING1_QR;
        }
        if(language.equals("ru")){
            return CANCEL_BOOKING1_RU;
        }
        return "";
    }

    /**
     * The question form shown before a cancellation is confirmed.
     */
    static String CANCEL_BOOKING2_UZ="Buyurtmani bekor qilmoqchimisiz?";
    static String CANCEL_BOOKING2_QR="Buyirtpani biykar qilmaqshisiz ba?";
    static String CANCEL_BOOKING2_RU="Хотите отменить заказ??";

    public static String getCancelBooking2(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return CANCEL_BOOKING2_UZ;
        }
        if(language.equals("qr")){
            return CANCEL_BOOKING2_QR;
        }
        if(language.equals("ru")){
            return CANCEL_BOOKING2_RU;
        }
        return "";
    }

    /**
     * The uz and qr prefixes are empty because those languages put the "from" meaning in the
     * suffix returned by getFrom2 instead.
     */
    static String FROM1_UZ="";
    static String FROM1_QR="";
    static String FROM1_RU="от ";

    /**
     * Meant to go before an amount, with getFrom2 after it. For an amount of 5000, the ru pair
     * gives "от 5000 сум" and the uz pair gives "" + "5000" + " so'mdan", that is "5000 so'mdan".
     */
    public static String getFrom1(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return FROM1_UZ;
        }
        if(language.equals("qr")){
            return FROM1_QR;
        }
        if(language.equals("ru")){
            return FROM1_RU;
        }
        return "";
    }

    /**
     * Each value starts with a space so the amount from the caller stays separated from the
     * suffix.
     */
    static String FROM2_UZ=" so'mdan";
    static String FROM2_QR=" so'mdan";
    static String FROM2_RU=" сум";

    /**
     * Pairs with getFrom1. For uz and qr this suffix alone carries the "from" meaning; for ru it
     * is the plain currency word and the meaning comes from the prefix.
     */
    public static String getFrom2(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return FROM2_UZ;
        }
        if(language.equals("qr")){
            return FROM2_QR;
        }
        if(language.equals("ru")){
            return FROM2_RU;
        }
        return "";
    }

    /**
     * Prefixes in this style end in ": ", so the caller appends the value directly after it.
     */
    static String ADDRESS_UZ="Manzil: ";
    static String ADDRESS_QR="Man'zil: ";
    static String ADDRESS_RU="Адрес: ";

    public static String getAddress(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return ADDRESS_UZ;
        }
        if(language.equals("qr")){
            return ADDRESS_QR;
        }
        if(language.equals("ru")){
            return ADDRESS_RU;
        }
        return "";
    }

    /**
     * Label placed before the car model; the uz and qr texts are identical.
     */
    static String CAR_MODEL_UZ="Avtomobil: ";
    static String CAR_MODEL_QR="Avtomobil: ";
    static String CAR_MODEL_RU="Автомобиль: ";

    public static String getCarModel(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return CAR_MODEL_UZ;
        }
        if(language.equals("qr")){
            return CAR_MODEL_QR;
        }
        if(language.equals("ru")){
            return CAR_MODEL_RU;
        }
        return "";
    }

    /**
     * Label form with a trailing ": " for use before a price value; getPrice2 holds the plain
     * heading form of the same idea.
     */
    static String PRICE1_UZ="Yo'l xaqqi: ";
    static String PRICE1_QR="Jol haqi: ";
    static String PRICE1_RU="За поездку: ";

    public static String getPrice1(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return PRICE1_UZ;
        }
        if(language.equals("qr")){
            return PRICE1_QR;
        }
        if(language.equals("ru")){
            return PRICE1_RU;
        }
        return "";
    }

    /**
     * No trailing colon, so this fits a heading or title rather than a label followed by a value.
     */
    static String PRICE2_UZ="Yo'l xaqqi";
    static String PRICE2_QR="Jol haqi";
    static String PRICE2_RU="Оплата за проезд";

    public static String getPrice2(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return PRICE2_UZ;
        }
        if(language.equals("qr")){
            return PRICE2_QR;
        }
        if(language.equals("ru")){
            return PRICE2_RU;
        }
        return "";
    }

    /**
     * Standalone word with no punctuation, used where no specific choice is made.
     */
    static String ANY_UZ="Har qanday";
    static String ANY_QR="Har qanday";
    static String ANY_RU="Любая";

    public static String getAny(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return ANY_UZ;
        }
        if(language.equals("qr")){
            return ANY_QR;
        }
        if(language.equals("ru")){
            return ANY_RU;
        }
        return "";
    }

    /**
     * Affirmative answer text, for example on a confirmation dialog such as the one worded by
     * getCancelBooking2.
     */
    static String YES_UZ="Ha";
    static String YES_QR="Awa";
    static String YES_RU="Да";

    public static String getYes(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return YES_UZ;
        }
        if(language.equals("qr")){
            return YES_QR;
        }
        if(language.equals("ru")){
            return YES_RU;
        }
        return "";
    }

    /**
     * Short title for error dialogs; the longer explanation for connection failures comes from
     * getErrorInConnectionDescription.
     */
    static String ERROR_UZ="Xatolik";
    static String ERROR_QR="Qa'telik";
    static String ERROR_RU="Ошибка";

    public static String getError(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return ERROR_UZ;
        }
        if(language.equals("qr")){
            return ERROR_QR;
        }
        if(language.equals("ru")){
            return ERROR_RU;
        }
        return "";
    }

    /**
     * Full sentence body shown with the getError title when the network is unavailable.
     */
    static String ERROR_IN_CONNECTION_DESCRIPTION_UZ="Texnik nosozlik, iltimos internet xizmatini tekshirib ko'ring";
    static String ERROR_IN_CONNECTION_DESCRIPTION_QR="Texnikaliq nasazliq. Iltimas, internet xizmetin tekserip ko'rin'";
    static String ERROR_IN_CONNECTION_DESCRIPTION_RU="Технические неполадки. Пожалуйста, проверьте наличие интернета";

    public static String getErrorInConnectionDescription(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return ERROR_IN_CONNECTION_DESCRIPTION_UZ;
        }
        if(language.equals("qr")){
            return ERROR_IN_CONNECTION_DESCRIPTION_QR;
        }
        if(language.equals("ru")){
            return ERROR_IN_CONNECTION_DESCRIPTION_RU;
        }
        return "";
    }

    /**
     * Text for the button that closes an informational dialog.
     */
    static String BUTTON_OK_UZ="Tushunarli";
    static String BUTTON_OK_QR="Tu'sinikli";
    static String BUTTON_OK_RU="Понятно";

    public static String getButtonOk(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return BUTTON_OK_UZ;
        }
        if(language.equals("qr")){
            return BUTTON_OK_QR;
        }
        if(language.equals("ru")){
            return BUTTON_OK_RU;
        }
        return "";
    }

    /**
     * The ru text refers to the client's address while uz and qr refer to the order's address;
     * each is returned as it stands.
     */
    static String BOOKING_ADDRESS_UZ="Buyurtma manzili: ";
    static String BOOKING_ADDRESS_QR="Buyirtpa ma'nzili: ";
    static String BOOKING_ADDRESS_RU="Адрес клиента: ";

    public static String getBookingAddress(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return BOOKING_ADDRESS_UZ;
        }
        if(language.equals("qr")){
            return BOOKING_ADDRESS_QR;
        }
        if(language.equals("ru")){
            return BOOKING_ADDRESS_RU;
        }
        return "";
    }

    /**
     * Long label ending in ": " for the car's registration plate value.
     */
    static String CAR_NUMBER_UZ="Avtomobil davlat raqami: ";
    static String CAR_NUMBER_QR="Avtomobil ma'mleketlik belgisi: ";
    static String CAR_NUMBER_RU="Государственный номер автомобиля: ";

    public static String getCarNumber(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return CAR_NUMBER_UZ;
        }
        if(language.equals("qr")){
            return CAR_NUMBER_QR;
        }
        if(language.equals("ru")){
            return CAR_NUMBER_RU;
        }
        return "";
    }

    /**
     * Label ending in ": " for the current location value; getCurrentAddress holds a separate
     * standalone label.
     */
    static String CURRENT_LOCATION_UZ="Joylashuv o'rni: ";
    static String CURRENT_LOCATION_QR="Jaylasiw orni: ";
    static String CURRENT_LOCATION_RU="Текущее местоположение: ";

    public static String getCurrentLocation(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return CURRENT_LOCATION_UZ;
        }
        if(language.equals("qr")){
            return CURRENT_LOCATION_QR;
        }
        if(language.equals("ru")){
            return CURRENT_LOCATION_RU;
        }
        return "";
    }

    /**
     * Prefix for a speed value; getSpeed2 supplies the matching unit. For a speed of 60 in ru the
     * pieces give "Скорость: 60 км/ч".
     */
    static String SPEED1_UZ="Tezligi: ";
    static String SPEED1_QR="Tezligi: ";
    static String SPEED1_RU="Скорость: ";

    public static String getSpeed1(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return SPEED1_UZ;
        }
        if(language.equals("qr")){
            return SPEED1_QR;
        }
        if(language.equals("ru")){
            return SPEED1_RU;
        }
        return "";
    }

    /**
     * Each unit starts with a space so it stays separated from the number placed before it.
     */
    static String SPEED2_UZ=" km/soat";
    static String SPEED2_QR=" km/soat";
    static String SPEED2_RU=" км/ч";

    public static String getSpeed2(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return SPEED2_UZ;
        }
        if(language.equals("qr")){
            return SPEED2_QR;
        }
        if(language.equals("ru")){
            return SPEED2_RU;
        }
        return "";
    }

    /**
     * Label ending in ": " placed before the SMS code text.
     */
    static String SMS_UZ="Sms kod: ";
    static String SMS_QR="Sms kod: ";
    static String SMS_RU="Смс код: ";

    public static String getSms(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return SMS_UZ;
        }
        if(language.equals("qr")){
            return SMS_QR;
        }
        if(language.equals("ru")){
            return SMS_RU;
        }
        return "";
    }

    /**
     * Action text for changing the phone number.
     */
    static String CHANGE_PHONE_NUMBER_UZ="Telefon raqamni o'zgartirish";
    static String CHANGE_PHONE_NUMBER_QR="Telefon nomerin o'zgertiw";
    static String CHANGE_PHONE_NUMBER_RU="Сменить номер телефона";

    public static String getChangePhoneNumber(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return CHANGE_PHONE_NUMBER_UZ;
        }
        if(language.equals("qr")){
            return CHANGE_PHONE_NUMBER_QR;
        }
        if(language.equals("ru")){
            return CHANGE_PHONE_NUMBER_RU;
        }
        return "";
    }

    /**
     * Values begin in lower case, so the caller may place them after other words, for example a
     * name, rather than at the start of a sentence.
     */
    static String PHONE_NUMBER_UZ="telefon raqami: ";
    static String PHONE_NUMBER_QR="telefon nomeri: ";
    static String PHONE_NUMBER_RU="номер телефона: ";

    /**
     * Same lookup as the other getters: one read of the stored language, three exact comparisons,
     * then an empty string for any other code.
     */
    public static String getPhoneNumber(){
        String language= PreferencesUtil.getLanguage();
        if(language.equals("uz")){
            return PHONE_NUMBER_UZ;
        }
        if(language.equals("qr")){
            return PHONE_NUMBER_QR;
        }
        if(language.equals("ru")){
            return PHONE_NUMBER_RU;
        }
        // The class ends here; a new text needs three fields and a getter built the same way, or
        // an unknown code will show as blank.
        return "";
    }
}
