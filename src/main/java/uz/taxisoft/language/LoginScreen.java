/*
 * Holds the login screen's texts in the languages keyed "uz", "qr" and "ru": the login title, the
 * phone-number prompt, the error and connection-error texts, the OK button, and a title,
 * description and button for updating the application. The getters all work the same way. Each
 * reads the code from PreferencesUtil.getLanguage() on every call, compares it with the three keys
 * in order and returns the matching constant. Any other code returns an empty string, and a null
 * code throws NullPointerException at the first equals call.
 */
package uz.taxisoft.language;

import uz.taxisoft.preferences.PreferencesUtil;

public class LoginScreen {

    /**
     * Package-visible, mutable statics: code elsewhere in uz.taxisoft.language can replace a text,
     * and the next getter call returns the new value.
     */
    static String LOGIN_UZ = "Kirish";
    static String LOGIN_QR = "Kiriw";
    static String LOGIN_RU = "Вход";
    /**
     * Because the language is looked up per call, a caller that stores the result keeps the old
     * language after the preference changes; calling again gives the new one.
     */
    public static String getLogin(){
        String lang = PreferencesUtil.getLanguage();
        if(lang.equals("uz")){
            return LOGIN_UZ;
        } else if(lang.equals("qr")){
            return LOGIN_QR;
        } else if(lang.equals("ru")){
            return LOGIN_RU;
        }
        // Falling back to an empty string means an unsupported code shows a blank title instead of
        // failing, so a missing translation is silent.
        return "";
    }

    static String PHONE_NUMBER_MESSAGE_UZ = "Telefon raqamingizni kiriting";
    static String PHONE_NUMBER_MESSAGE_QR = "Telefon nomerin'izdi kiritin'";
    static String PHONE_NUMBER_MESSAGE_RU = "Введите номер телефона";
    public static String getPhoneNumberMessage(){
        String lang = PreferencesUtil.getLanguage();
        if(lang.equals("uz")){
            return PHONE_NUMBER_MESSAGE_UZ;
        } else if(lang.equals("qr")){
            return PHONE_NUMBER_MESSAGE_QR;
        } else if(lang.equals("ru")){
            return PHONE_NUMBER_MESSAGE_RU;
        }
        return "";
    }

    /**
     * These three text groups duplicate ConfirmSmsScreen word for word; the two classes do not
     * share them, so each copy must be edited separately.
     */
    static String ERROR_UZ = "Xatolik";
    static String ERROR_QR = "Qa'telik";
    static String ERROR_RU = "Ошибка";
    public static String getError(){
        String lang = PreferencesUtil.getLanguage();
        if(lang.equals("uz")){
            return ERROR_UZ;
        } else if(lang.equals("qr")){
            return ERROR_QR;
        } else if(lang.equals("ru")){
            return ERROR_RU;
        }
        return "";
    }

    static String ERROR_IN_CONNECTION_DESCRIPTION_UZ = "Texnik nosozlik, iltimos internet xizmatini tekshirib ko'ring";
    static String ERROR_IN_CONNECTION_DESCRIPTION_QR = "Texnikaliq nasazliq. Iltimas, internet xizmetin tekserip ko'rin'";
    static String ERROR_IN_CONNECTION_DESCRIPTION_RU = "Технические неполадки. Пожалуйста, проверьте наличие интернета";
    public static String getErrorInConnectionDescription(){
        String lang = PreferencesUtil.getLanguage();
        if(lang.equals("uz")){
            return ERROR_IN_CONNECTION_DESCRIPTION_UZ;
        } else if(lang.equals("qr")){
            return ERROR_IN_CONNECTION_DESCRIPTION_QR;
        } else if(lang.equals("ru")){
            return ERROR_IN_CONNECTION_DESCRIPTION_RU;
        }
        return "";
    }

    static String BUTTON_OK_UZ = "Tushunarli";
    static String BUTTON_OK_QR = "Tu'sinikli";
    static String BUTTON_OK_RU = "Понятно";
    public static String getButtonOk(){
        String lang = PreferencesUtil.getLanguage();
        if(lang.equals("uz")){
            return BUTTON_OK_UZ;
        } else if(lang.equals("qr")){
            return BUTTON_OK_QR;
        } else if(lang.equals("ru")){
            return BUTTON_OK_RU;
        }
        return "";
    }

    /**
     * The update title, description and button texts form one set. Adding a language means adding
     * a constant and an else-if branch in each of the three getters, or that getter returns an
     * empty string for it.
     */
    static String UPDATE_TITLE_UZ = "Dasturni yangilash";
    static String UPDATE_TITLE_QR = "Da'stu'rdi jan'alaw";
    static String UPDATE_TITLE_RU = "Обновить программное обеспечение";
    public static String getUpdateTitle(){
        String lang = PreferencesUtil.getLanguage();
        if(lang.equals("uz")){
            return UPDATE_TITLE_UZ;
        } else if(lang.equals("qr")){
            return UPDATE_TITLE_QR;
        } else if(lang.equals("ru")){
            return UPDATE_TITLE_RU;
        }
        return "";
    }

    static String UPDATE_DESCRIPTION_UZ = "Sizda dasturning eski versiyasi turibdi, iltimos dasturni yangilab oling";
    static String UPDATE_DESCRIPTION_QR = "Sizde da'stu'rdin' eski versiyasi ornatilg'an. Iltimas, da'stu'rdi jan'alan'";
    static String UPDATE_DESCRIPTION_RU = "У вас установлена старая версия программного обеспечения, пожалуйста обновите программу";
    public static String getUpdateDescription(){
        String lang = PreferencesUtil.getLanguage();
        if(lang.equals("uz")){
            return UPDATE_DESCRIPTION_UZ;
        } else if(lang.equals("qr")){
            return UPDATE_DESCRIPTION_QR;
        } else if(lang.equals("ru")){
            return UPDATE_DESCRIPTION_RU;
        }
        return "";
    }

    static String UPDATE_BUTTON_UZ = "Yangilash";
    static String UPDATE_BUTTON_QR = "Jan'alaw";
    static String UPDATE_BUTTON_RU = "Обновить";
    /**
     * The Russian check is last, but order does not matter here because an exact code can match
     * only one key; "ru" is reached after two failed comparisons.
     */
    public static String getUpdateButton(){
        String lang = PreferencesUtil.getLanguage();
        if(lang.equals("uz")){
            return UPDATE_BUTTON_UZ;
        } else if(lang.equals("qr")){
            return UPDATE_BUTTON_QR;
        } else if(lang.equals("ru")){
            return UPDATE_BUTTON_RU;
        }
        return "";
    }

}
