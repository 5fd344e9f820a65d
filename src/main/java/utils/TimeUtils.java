package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Time texts to milliseconds. */
public class TimeUtils {

    /** The time in the given pattern as epoch milliseconds; -1 when it does not parse. */
    public static long parseMillis(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }
}
