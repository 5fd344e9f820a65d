// Stand-in for Aliyun Sophix hot-fix (com.taobao.sophix), which no registry here serves:
// there is no patch server here, so a query loads nothing.
package com.taobao.sophix;

public final class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
