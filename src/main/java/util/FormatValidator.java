package util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/** Input checks for the login, reset and address forms. */
public class FormatValidator {

    // mainland mobile number: 11 digits starting 13-19
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    // 6 to 20 letters, digits or symbols, no spaces
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,20}$");

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    /** The account is the user's mobile number. */
    public static boolean isValidAccount(String account) {
        return isPhoneNumber(account);
    }

    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }
}
