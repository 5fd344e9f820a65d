// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no
// registry here serves.
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
