package utils;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Emptiness checks for any value, and number checks/extraction for display texts. */
public class CollectionUtils2 {

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /** null, "", an empty collection, map or array. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /** "5", "2.5": a plain non-negative number. */
    public static boolean isNumber(String text) {
        return !TextUtils.isEmpty(text) && NUMBER.matcher(text).matches();
    }

    /** Whether the text holds a number anywhere ("-￥10.00" does). */
    public static boolean hasNumber(String text) {
        return !TextUtils.isEmpty(text) && NUMBER.matcher(text).find();
    }

    /** The first number in the text: "-￥10.00" -> "10.00"; "" when there is none. */
    public static String getNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Matcher matcher = NUMBER.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /** Keeps the digits and the decimal point: "￥8.00" -> "8.00". */
    public static String filterNumber(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if ((c >= '0' && c <= '9') || c == '.') {
                out.append(c);
            }
        }
        return out.toString();
    }
}
