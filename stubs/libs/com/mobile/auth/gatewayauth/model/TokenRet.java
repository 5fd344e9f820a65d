// Stand-in for the Aliyun number-auth (one-key login) SDK (com.mobile.auth.gatewayauth), which
// no registry here serves: the result of a token request, read from the JSON the listener gets.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        try {
            return new Gson().fromJson(json, TokenRet.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
