// Stand-in for Aliyun EMAS mobile push (com.alibaba.sdk.android.push.notification), which no
// registry here serves: a push message. No push channel exists here, so none is ever made.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private String messageId;
    private String title;
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
