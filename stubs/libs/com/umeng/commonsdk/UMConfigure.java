/*
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common). Maven Central serves it, but its
 * classes fail the JVM's bytecode verifier ("Expected stackmap frame"), so it can't run under
 * Robolectric. Analytics have no service here: the calls are accepted and do nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
