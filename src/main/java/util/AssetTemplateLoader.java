package util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Reads text templates from assets/ (e.g. web.html), plus the small checks their callers use. */
public class AssetTemplateLoader {

    /** The whole asset as UTF-8 text, or "" when it cannot be read. */
    public static String readString(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** A whole number for display; null shows 0. */
    public static String formatNumber(Integer number) {
        return String.valueOf(number == null ? 0 : number);
    }
}
