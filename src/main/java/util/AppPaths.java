package util;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Where the app keeps its files: the app's own pictures folder. */
public class AppPaths {

    private static final AppPaths INSTANCE = new AppPaths();

    public static AppPaths getInstance() {
        return INSTANCE;
    }

    /** Root folder, ending with a separator. */
    public String getRootDir() {
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
