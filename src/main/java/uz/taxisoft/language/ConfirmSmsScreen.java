/*
 * Supplies the SMS-confirmation screen's texts in three languages, keyed "uz", "qr" and "ru". Each
 * getter asks PreferencesUtil.getLanguage() for the current code on every call and returns the
 * matching constant from its group of three. Matching is exact and case-sensitive, so "UZ" or any
 * other code yields an empty string, and a null code makes the first equals call throw
 * NullPointerException.
 */
package uz.taxisoft.language;

import uz.taxisoft.preferences.PreferencesUtil;

public class ConfirmSmsScreen {

    /**
     * Package-visible and not final, so any class in uz.taxisoft.language can reassign these
     * texts; the getters read them at call time.
     */
    static String SEND_SMS_CODE_UZ = "Sms kodni jo'natish";
    static String SEND_SMS_CODE_QR = "Sms kodti jiberiw";
    static String SEND_SMS_CODE_RU = "Отправка смс кода";
    /**
     * Nothing is cached: a language preference change shows up on the next call without rebuilding
     * anything.
     */
    public static String getSendSmsCode(){
        String lang = PreferencesUtil.getLanguage();
        if(lang.equals("uz")){
            return SEND_SMS_CODE_UZ;
        } else if(lang.equals("qr")){
            return SEND_SMS_CODE_QR;
        } else if(lang.equals("ru")){
            return SEND_SMS_CODE_RU;
        }
        // Unmatched codes fall through to an empty string rather than a default language, so a
        // blank label can mean an unrecognised preference.
        return "";
    }

    /**
     * The embedded \n line breaks split the Uzbek and qr texts into two lines and the Russian text
     * into three.
     */
    static String SMS_CODE_MESSAGE_UZ = "Sms kodni kiriting, sms kod quyidagi \nraqamga jo'natildi";
    static String SMS_CODE_MESSAGE_QR = "Sms kodti kiritin'. Sms kod to'mendegi \nnomerge jiberilgen";
    static String SMS_CODE_MESSAGE_RU = "Введите смс код \nСмс код отправлен \nна следующий номер";
    public static String getSmsCodeMessage(){
        String lang = PreferencesUtil.getLanguage();
        if(lang.equals("uz")){
            return SMS_CODE_MESSAGE_UZ;
        } else if(lang.equals("qr")){
            return SMS_CODE_MESSAGE_QR;
        } else if(lang.equals("ru")){
            return SMS_CODE_MESSAGE_RU;
        }
        return "";
    }
    
    /**
     * Error, connection-error and OK texts are identical to the ones in LoginScreen, so a wording
     * change has to be made in both classes.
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

}
