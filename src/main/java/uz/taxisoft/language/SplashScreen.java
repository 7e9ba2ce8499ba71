/*
 * Supplies the splash screen's text, along with its error and update prompts, in three languages
 * keyed "uz", "qr" and "ru". Each public getter reads the current language from PreferencesUtil on
 * every call and returns the matching constant from the field groups below. Nothing is cached, so
 * a language change takes effect on the next call. No state exists beyond the static string
 * fields, and the getters can be called in any order.
 */
package uz.taxisoft.language;

import uz.taxisoft.preferences.PreferencesUtil;

public class SplashScreen {
    /**
     * Each text is held in three fields that share one stem and end in _UZ, _QR and _RU. A new
     * language needs a field in every group and a branch in every getter. The fields are
     * package-private and not final, so code in this package can replace a text, and the getters
     * then return the new value.
     */
    static String APP_NAME_UZ = "Rideline 555";
    static String APP_NAME_QR = "Rideline 555";
    static String APP_NAME_RU = "Райдлайн 555";
    
    static String TAGLINE_UZ = "Kerakli vaqtda - kerakli joyda";
    static String TAGLINE_QR = "Kerakli vaqtda - kerakli joyda";
    static String TAGLINE_RU = "В нужное время - в нужном месте!";
    
    static String VERSION_UZ = "Versiya";
    static String VERSION_QR = "Versiya";
    static String VERSION_RU = "Версия";
    
    static String APP_READY_UZ = "Dastur ishlatishga tayyor";
    static String APP_READY_QR = "Dastur islatisga tayyor";
    static String APP_READY_RU = "Программа готова";
    
    static String ERROR_UZ = "Xatolik";
    static String ERROR_QR = "Qa'telik";
    static String ERROR_RU = "Ошибка";
    
    static String ERROR_IN_CONNECTION_DESCRIPTION_UZ = "Texnik nosozlik, iltimos internet xizmatini tekshirib ko'ring";
    static String ERROR_IN_CONNECTION_DESCRIPTION_QR = "Texnikaliq nasazliq. Iltimas, internet xizmetin tekserip ko'rin'";
    static String ERROR_IN_CONNECTION_DESCRIPTION_RU = "Технические неполадки. Пожалуйста, проверьте наличие интернета";
    
    static String BUTTON_CHANGE_PHONE_NUMBER_UZ = "Telefon raqamini o'zgartirish";
    static String BUTTON_CHANGE_PHONE_NUMBER_QR = "Telefon nomerin o'zgertiw";
    static String BUTTON_CHANGE_PHONE_NUMBER_RU = "Сменить номер телефона";
    
    static String BUTTON_TRY_UZ = "Urinib ko'rish";
    static String BUTTON_TRY_QR = "Ha'reket etip ko'riw";
    static String BUTTON_TRY_RU = "Попробовать еще раз";
    
    static String UPDATE_TITLE_UZ = "Dasturni yangilash";
    static String UPDATE_TITLE_QR = "Da'stu'rdi jan'alaw";
    static String UPDATE_TITLE_RU = "Обновить программное обеспечение";
    
    static String UPDATE_DESCRIPTION_UZ = "Sizda dasturning eski versiyasi turibdi, iltimos dasturni yangilab oling";
    static String UPDATE_DESCRIPTION_QR = "Sizde da'stu'rdin' eski versiyasi ornatilg'an. Iltimas, da'stu'rdi jan'alan'";
    static String UPDATE_DESCRIPTION_RU = "У вас установлена старая версия программного обеспечения, пожалуйста обновите программу";
    
    static String UPDATE_BUTTON_UZ = "Yangilash";
    static String UPDATE_BUTTON_QR = "Jan'alaw";
    static String UPDATE_BUTTON_RU = "Обновить";
    
    /**
     * The getters compare with equals, so language codes are case-sensitive, and the value
     * returned by getLanguage must not be null or the call throws NullPointerException. For "ru"
     * this returns the Cyrillic name. For "UZ" or "en" no branch matches, so it returns an empty
     * string rather than throwing.
     */
    public static String getAppName() {
        String language = PreferencesUtil.getLanguage();
        
        if (language.equals("uz")) return APP_NAME_UZ;
        else if (language.equals("qr")) return APP_NAME_QR;
        else if (language.equals("ru")) return APP_NAME_RU;
        else return "";
    }
    
    /**
     * The UZ and QR taglines are identical strings, as are the UZ and QR app names, but keeping
     * them in separate fields lets one change without the other.
     */
    public static String getTagline() {
        String language = PreferencesUtil.getLanguage();
        
        if (language.equals("uz")) return TAGLINE_UZ;
        else if (language.equals("qr")) return TAGLINE_QR;
        else if (language.equals("ru")) return TAGLINE_RU;
        else return "";
    }
    
    public static String getVersion() {
        String language = PreferencesUtil.getLanguage();
        
        if (language.equals("uz")) return VERSION_UZ;
        else if (language.equals("qr")) return VERSION_QR;
        else if (language.equals("ru")) return VERSION_RU;
        else return "";
    }
    
    public static String getAppReady() {
        String language = PreferencesUtil.getLanguage();
        
        if (language.equals("uz")) return APP_READY_UZ;
        else if (language.equals("qr")) return APP_READY_QR;
        else if (language.equals("ru")) return APP_READY_RU;
        else return "";
    }
    
    /**
     * As in every getter here, an unrecognized code yields "" instead of falling back to any of
     * the three languages.
     */
    public static String getError() {
        String language = PreferencesUtil.getLanguage();
        
        if (language.equals("uz")) return ERROR_UZ;
        else if (language.equals("qr")) return ERROR_QR;
        else if (language.equals("ru")) return ERROR_RU;
        else return "";
    }
    
    /**
     * This reads the preference again rather than reusing the value read by getError. The two
     * texts agree on language only if it does not change between the two calls.
     */
    public static String getErrorInConnectionDescription() {
        String language = PreferencesUtil.getLanguage();
        
        if (language.equals("uz")) return ERROR_IN_CONNECTION_DESCRIPTION_UZ;
        else if (language.equals("qr")) return ERROR_IN_CONNECTION_DESCRIPTION_QR;
        else if (language.equals("ru")) return ERROR_IN_CONNECTION_DESCRIPTION_RU;
        else return "";
    }
    
    public static String getButtonChangePhoneNumber() {
        String language = PreferencesUtil.getLanguage();
        
        if (language.equals("uz")) return BUTTON_CHANGE_PHONE_NUMBER_UZ;
        else if (language.equals("qr")) return BUTTON_CHANGE_PHONE_NUMBER_QR;
        else if (language.equals("ru")) return BUTTON_CHANGE_PHONE_NUMBER_RU;
        else return "";
    }
    
    public static String getButtonTry() {
        String language = PreferencesUtil.getLanguage();
        
        if (language.equals("uz")) return BUTTON_TRY_UZ;
        else if (language.equals("qr")) return BUTTON_TRY_QR;
        else if (language.equals("ru")) return BUTTON_TRY_RU;
        else return "";
    }
    
    public static String getUpdateTitle() {
        String language = PreferencesUtil.getLanguage();
        
        if (language.equals("uz")) return UPDATE_TITLE_UZ;
        else if (language.equals("qr")) return UPDATE_TITLE_QR;
        else if (language.equals("ru")) return UPDATE_TITLE_RU;
        else return "";
    }
    
    public static String getUpdateDescription() {
        String language = PreferencesUtil.getLanguage();
        
        if (language.equals("uz")) return UPDATE_DESCRIPTION_UZ;
        else if (language.equals("qr")) return UPDATE_DESCRIPTION_QR;
        else if (language.equals("ru")) return UPDATE_DESCRIPTION_RU;
        else return "";
    }
    
    /**
     * All eleven getters repeat the same uz/qr/ru chain, so a new language code must be added to
     * each of them. Otherwise the getters it was missed in return empty strings while the rest
     * return translated text.
     */
    public static String getUpdateButton() {
        String language = PreferencesUtil.getLanguage();
        
        if (language.equals("uz")) return UPDATE_BUTTON_UZ;
        else if (language.equals("qr")) return UPDATE_BUTTON_QR;
        else if (language.equals("ru")) return UPDATE_BUTTON_RU;
        else return "";
    }
    
}
