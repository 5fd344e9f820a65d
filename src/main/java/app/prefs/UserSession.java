/*
 * Keeps the logged-in user's LoginEntity in a process-wide singleton, restored on first access
 * from JSON under the "userInfo" preference and rewritten as JSON after each change. login clears
 * the previous session through logout, installs the new entity, hands user details to the
 * customer-service SDK and registers push through AppPrefs. logout removes the push alias and
 * replaces the entity with an empty one. Login state depends only on whether the token is
 * non-empty.
 */
package app.prefs;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.entity.QiYuEntity;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import com.google.gson.Gson;

public class UserSession {
    /**
     * Serialized as part of this object; on logout it is replaced with an empty entity rather than
     * set to null.
     */
    public LoginEntity loginEntity;

    public static UserSession instance;

    /**
     * A new session always starts with an empty entity, so getToken and isLoggedIn can read it
     * without a null check.
     */
    public UserSession() {
        if (loginEntity == null) {
            loginEntity = new LoginEntity();
        }
    }

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            // Gson returns null for the empty default, so with no stored session a fresh
            // UserSession is created instead.
            UserSession instanceCache = GsonUtils.fromJson(SPUtils.getInstance().getString("userInfo", ""), UserSession.class);
            if (instanceCache != null) {
                instance = instanceCache;
            } else {
                instance = new UserSession();
            }
        }
        return instance;
    }

    public void logout() {
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        if (isLoggedIn()) {
            // The id is read through the singleton, which targets the current user when logout
            // runs on that instance. This must happen before loginEntity is replaced below.
            pushService.removeAlias("" + UserSession.getInstance().getLoginEntity().getAccountVo().getUserId(), new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Logger.log("    --- " + response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Logger.log("  登出推送  --- " + errorCode + errorMessage);
                }
            });
        }
        //修改成没有user 数据
        loginEntity = new LoginEntity();
        // The emptied session is persisted, so a restart restores the logged-out state.
        SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
        Unicorn.logout();
    }

    public String getToken() {
        return loginEntity.getToken();
    }

    public LoginEntity getLoginEntity() {
        return loginEntity;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(loginEntity.getToken());
    }

    public boolean isNoticeChecked() {
        // Null-safe: a missing entity or account counts as not checked, and only the value 1
        // counts as checked.
        return loginEntity != null && loginEntity.getAccountVo() != null && 1 == loginEntity.getAccountVo().getIsCheckNotice();
    }

    public void updateFbCount(int count) {
        LoginEntity.AccountVoBean accountVo = loginEntity.getAccountVo();
        // Without an account nothing is changed or saved.
        if (accountVo != null) {
            accountVo.setFbCount(count);
            SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
        }
    }

    public void updateHeaderUrl(String headerUrl) {
        loginEntity.setHeaderUrl(headerUrl);
        SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
    }

    public void markNoticeChecked() {
        if (loginEntity != null && loginEntity.getAccountVo() != null) {
            loginEntity.getAccountVo().setIsCheckNotice(1);
            SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
        }
    }


    public void login(LoginEntity entity) {
        AppPrefs.setSpmanagerLoginFirst(true);
        // Logging out first removes the previous user's push alias and stored data before the new
        // entity is installed.
        logout();
        loginEntity = entity;
        final YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = String.valueOf(entity.getAccountVo().getUserId());
        //保存记录的用户信息
        List<QiYuEntity> qiYuInfo = new ArrayList<>();
        qiYuInfo.add(new QiYuEntity("real_name", entity.getNickName()));
        qiYuInfo.add(new QiYuEntity("mobile_phone", entity.getPhone(), false));
        qiYuInfo.add(new QiYuEntity("email", entity.getPhone(), false));


        userInfo.data = new Gson().toJson(qiYuInfo);
        Unicorn.setUserInfo(userInfo);
        // The new session is persisted before push registration.
        SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
        // Must come after loginEntity is assigned, because updatePushRegistration reads the user
        // id through getInstance().
        AppPrefs.updatePushRegistration(true);

        AppPrefs.resetDemoNumber();
    }

    public void updateNickName(String nickName) {
        loginEntity.setNickName(nickName);
        SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
    }
}
