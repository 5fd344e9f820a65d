// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn.api.msg), which no
// registry here serves: a service message as the app reads it.
package com.qiyukf.unicorn.api.msg;

public interface UnicornMessage {
    String getAttachStr();

    String getContent();

    long getTime();
}
