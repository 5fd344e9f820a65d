/*
 * Tracks created activities in a list ordered by creation, and moves each one to the end when it
 * resumes, so the last entry is the one in front. onActivityCreated also caches the application
 * context, which showToast falls back on when no activity is alive. finishAll, exitApp and the
 * toast helpers all read this list. The list is filled only by the lifecycle callbacks, so it
 * stays empty unless this object is registered with the Application before activities start.
 */
package util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.util.TypedValue;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in start order (registered on the Application as its
 * ActivityLifecycleCallbacks), so any code can reach the top one, finish them all or leave the app,
 * and show a toast without a Context of its own.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * Eager singleton; getInstance and getTop both hand back this same object.
     */
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();
    private Context appContext;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static ActivityStack getTop() {
        return INSTANCE;
    }

    /** The activity on top, or null when none is alive. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAll() {
        // Loops over a copy so that a removal from the list, such as onActivityDestroyed, cannot
        // disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once rather than waiting for each onActivityDestroyed, so currentActivity
        // returns null right after this call.
        activities.clear();
    }

    public void exitApp() {
        finishAll();
        // Activities are finished first, then the process is killed; nothing after this call runs.
        Process.killProcess(Process.myPid());
    }

    public void showToast(String msg) {
        Activity top = currentActivity();
        // Prefers the front activity, so the toast follows the visible screen; with no activity,
        // the cached application context is used, and with neither, nothing is shown.
        Context context = top != null ? top : appContext;
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public static boolean isWeixinInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 px, giving 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        appContext = activity.getApplicationContext();
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // the resumed one is on top
        if (activities.remove(activity)) {
            // Only an activity already in the list is moved to the end; one it never saw created
            // is not added here.
            activities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Dropping destroyed activities keeps the list from holding activities that are gone.
        activities.remove(activity);
    }
}
