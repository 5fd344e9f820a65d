// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no
// registry here serves: no service session exists here, so there is never a message or an
// unread count; the calls are accepted and do nothing else.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.msg.UnicornMessage;

public final class Unicorn {

    private Unicorn() {
    }

    public static void initSdk() {
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        return true;
    }

    public static void logout() {
    }

    public static int getUnreadCount() {
        return 0;
    }

    /** The last service message, or null: there is none here. */
    public static UnicornMessage queryLastMessage() {
        return null;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }

    public static void toggleNotification(boolean on) {
    }
}
