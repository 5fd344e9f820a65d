// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no
// registry here serves: the user data handed to the service.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
