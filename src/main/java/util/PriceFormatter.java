package util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Money and date texts. Amounts are decimal strings handled with BigDecimal (no float rounding):
 * setScale/format/formatDecimal give a fixed number of places, e.g. ("29.7", 2) -> "29.70";
 * integerPart/positivePart give "29" and decimalPart/negativePart ".70" for two text views.
 */
public class PriceFormatter {

    private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String setScale(String amount, int scale) {
        return new BigDecimal(amount.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(String amount, int scale) {
        return setScale(amount, scale);
    }

    public static String formatDecimal(String amount, int scale) {
        return setScale(amount, scale);
    }

    /** "29.70" -> "29". */
    public static String integerPart(String amount) {
        int dot = amount.indexOf('.');
        return dot < 0 ? amount : amount.substring(0, dot);
    }

    /** "29.70" -> ".70"; "" when there is no decimal point. */
    public static String decimalPart(String amount) {
        int dot = amount.indexOf('.');
        return dot < 0 ? "" : amount.substring(dot);
    }

    public static String positivePart(String amount) {
        return integerPart(amount);
    }

    public static String negativePart(String amount) {
        return decimalPart(amount);
    }

    /** Integer part of the amount at two places. */
    public static String formatTotal(String amount) {
        return integerPart(setScale(amount, 2));
    }

    /** Decimal part of the amount at two places. */
    public static String formatHalf(String amount) {
        return decimalPart(setScale(amount, 2));
    }

    /** The text struck through, for an original (undiscounted) price. */
    public static CharSequence formatOriginalPrice(String price) {
        SpannableString text = new SpannableString(price);
        text.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static CharSequence toStyledText(String text) {
        return formatOriginalPrice(text);
    }

    /** Today as yyyy-MM-dd. */
    public static String currentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** Server time "yyyy-MM-dd HH:mm:ss" -> "yyyy.MM.dd"; other text is returned as it is. */
    public static String formatDate(String time) {
        return reformat(time, "yyyy.MM.dd");
    }

    /** Server time "yyyy-MM-dd HH:mm:ss" -> "yyyy.MM.dd HH:mm"; other text as it is. */
    public static String formatDeadline(String time) {
        return reformat(time, "yyyy.MM.dd HH:mm");
    }

    /** 13812345678 -> 138****5678; shorter text as it is. */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String formatLoginName(String loginName) {
        return maskPhone(loginName);
    }

    private static String reformat(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(SERVER_TIME, Locale.getDefault()).parse(time);
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
