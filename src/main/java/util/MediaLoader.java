/*
 * Stores each media file under cache/media, named by the URL's hash in hex plus the path's
 * extension, and answers at once on the caller's thread when that file exists. Otherwise it
 * cancels the previous fetch through release and starts an OkHttp call. The call streams the body
 * into a .part file, renames it to the final name, then posts the path to the main thread. Only
 * the latest fetch is kept in current.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import callback.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a media file (video/music) once into the app's cache folder and hands back its local
 * path on the main thread; a file already fetched is handed back at once.
 */
public class MediaLoader {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static Call current;

    public static void loadMedia(String url, ResultCallback<String> callback) {
        File dir = new File(Utils.getApp().getCacheDir(), "media");
        File file = new File(dir, Integer.toHexString(url.hashCode()) + suffix(url));
        Handler main = new Handler(Looper.getMainLooper());
        if (file.exists()) {
            callback.onResult(file.getAbsolutePath());
            return;
        }
        // A new fetch cancels the one in flight, and the cancelled one never calls its callback.
        release();
        current = CLIENT.newCall(new Request.Builder().url(url).build());
        current.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    return;
                }
                dir.mkdirs();
                // Writing to .part first means a cut-off download never sits under the final name,
                // which the exists check would take as complete.
                File part = new File(dir, file.getName() + ".part");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                // If the rename fails, the callback is not called.
                if (part.renameTo(file)) {
                    main.post(() -> callback.onResult(file.getAbsolutePath()));
                }
            }
        });
    }

    /** Stops a fetch still running. */
    public static void release() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    private static String suffix(String url) {
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }
}
