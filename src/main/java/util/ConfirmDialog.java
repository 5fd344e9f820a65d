/*
 * Builds an AlertDialog that back and outside touches don't close, so the user must press a
 * button. The title is set only when it is not empty, and the cancel button is added only when
 * cancelText is not null. Each button dismisses the dialog before calling the callback with
 * CONFIRM or CANCEL.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A message with one or two buttons. The callback gets 1 for the confirm (last) button and 0 for
 * the cancel button.
 */
public class ConfirmDialog {

    public static final int CANCEL = 0;
    public static final int CONFIRM = 1;

    /** One button. */
    public void show(Activity activity, String title, String message, String confirmText,
                     Function1<Integer, Unit> callback) {
        // A null cancelText makes the two-button method leave out the negative button.
        show(activity, title, message, null, confirmText, callback);
    }

    /** Cancel and confirm buttons. */
    public void show(Activity activity, String title, String message, String cancelText, String confirmText,
                     Function1<Integer, Unit> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirmText, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.invoke(CONFIRM);
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Only null drops the button; an empty string still adds a cancel button with no text.
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, (dialog, which) -> {
                dialog.dismiss();
                if (callback != null) {
                    callback.invoke(CANCEL);
                }
            });
        }
        builder.show();
    }
}
