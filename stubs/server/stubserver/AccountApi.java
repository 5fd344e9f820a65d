/*
 * Handles account requests by path through static handlers that read and change the shared
 * StubServer.State while holding its lock; any other path gives null. Handlers for a signed-in
 * account get the user from state.loggedIn(req.token()) before they run. Failures are thrown as
 * StubServer.ApiError with an HTTP status and a message. Upload parses a multipart body by hand
 * and keeps the file's bytes in state.files under a new name.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accounts: register, one-key login, reset and change the password, nickname and avatar, image
 * upload, cancel the account. Log in by password / code and send code stay in StubServer.
 */
final class AccountApi implements StubServer.Api {
    /** What the one-key login stand-in hands back: this prefix and the device's number. */
    private static final String ONE_KEY_PREFIX = "onekey-";
    /**
     * Eleven digits, starting with 1 and then a digit from 3 to 9: "13800000000" passes, while
     * "12800000000" fails on its second digit.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    @Override
    public Object answer(StubServer.Request req, StubServer.State state) {
        switch (req.path) {
            case "api/login/aliyun":
                return loginByToken(state, req.param("aliyunToken"));
            case "api/login/register":
                return register(state, req.param("loginName"), req.param("password"), req.param("code"));
            case "api/login/reset-password":
                return reset(state, req.param("loginName"), req.param("password"), req.param("code"));
            case "api/user/modify-password":
                // The token is resolved before modify runs, so a request that is not signed in
                // fails before the number is compared.
                return modify(state, state.loggedIn(req.token()), req.param("loginName"), req.param("password"), req.param("code"));
            case "api/user/info":
                return set(state, state.loggedIn(req.token()), "nickName", req.param("nickName"));
            case "api/user/header":
                return set(state, state.loggedIn(req.token()), "headerUrl", req.param("headerUrl"));
            case "api/file/upload":
                return upload(state, req);
            case "api/user/cancel":
                return cancel(state, state.loggedIn(req.token()), req.param("code"));
            default:
                return null;
        }
    }

    /** The token names the number the carrier saw; an unknown number gets a new account. */
    private static JsonObject loginByToken(StubServer.State state, String token) {
        // The token "onekey-13800000000" gives "13800000000". A null token or another prefix gives
        // "", which PHONE rejects, so both cases end in the 400 below.
        String phone = token != null && token.startsWith(ONE_KEY_PREFIX) ? token.substring(ONE_KEY_PREFIX.length()) : "";
        if (!PHONE.matcher(phone).matches()) {
            throw new StubServer.ApiError(400, "一键登录失败");
        }
        // The lookup and the creation happen under one lock, so two logins of the same new number
        // cannot both create an account.
        synchronized (state) {
            JsonObject user = state.usersByName.get(phone);
            // Whether the account was just made is passed on to state.session together with the
            // user.
            boolean created = user == null;
            if (created) {
                user = state.newUser(phone, "");
            }
            return state.session(user, created);
        }
    }

    private static JsonObject register(StubServer.State state, String loginName, String password, String code) {
        synchronized (state) {
            // The checks run in this order: number already taken, then password length, then the
            // code. A taken number fails before its code is looked at.
            if (state.usersByName.containsKey(loginName)) {
                throw new StubServer.ApiError(400, "该手机号已注册");
            }
            checkPassword(password);
            state.checkCode(loginName, code);
            return state.session(state.newUser(loginName, password), true);
        }
    }

    private static String reset(StubServer.State state, String loginName, String password, String code) {
        synchronized (state) {
            // A null login name is answered as an unregistered number and never used as a map key.
            JsonObject user = loginName == null ? null : state.usersByName.get(loginName);
            if (user == null) {
                throw new StubServer.ApiError(400, "该手机号未注册");
            }
            checkPassword(password);
            state.checkCode(loginName, code);
            user.addProperty("password", password);
            return "密码已重置";
        }
    }

    private static String modify(StubServer.State state, JsonObject user, String loginName, String password, String code) {
        synchronized (state) {
            // The number given must be the signed-in account's own, and the code is then checked
            // against that number.
            if (!user.get("loginName").getAsString().equals(loginName)) {
                throw new StubServer.ApiError(400, "不是本账号的手机号");
            }
            checkPassword(password);
            state.checkCode(loginName, code);
            user.addProperty("password", password);
            return "密码已修改";
        }
    }

    private static String set(StubServer.State state, JsonObject user, String field, String value) {
        // A null or empty value is refused before the lock is taken. Otherwise the value is stored
        // and echoed back as the answer.
        if (value == null || value.isEmpty()) {
            throw new StubServer.ApiError(400, "内容不能为空");
        }
        synchronized (state) {
            // field is "nickName" or "headerUrl", whichever answer passed in.
            user.addProperty(field, value);
        }
        return value;
    }

    /** Keeps the multipart's file and answers its URL on this server. */
    private static String upload(StubServer.State state, StubServer.Request req) {
        // Takes the boundary from Content-Type, quoted or not: `multipart/form-data;
        // boundary="abc"` gives abc. A missing header is matched as "" and fails.
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(req.contentType == null ? "" : req.contentType);
        if (!b.find()) {
            throw new StubServer.ApiError(400, "上传格式有误");
        }
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes.
        String body = new String(req.raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int part = body.indexOf(delimiter);
        while (part >= 0) {
            // The +2 skips the CRLF after the delimiter, so head is where this part's headers
            // start.
            int head = part + delimiter.length() + 2;
            int data = body.indexOf("\r\n\r\n", head);
            // The data ends at the CRLF before the next delimiter, so that CRLF is not stored as
            // part of the file.
            int next = body.indexOf("\r\n" + delimiter, head);
            if (data < 0 || next < 0) {
                break;
            }
            // Only this part's header block (head up to the blank line) is searched. Parts without
            // a filename, such as plain form fields, are passed over.
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(body.substring(head, data));
            if (name.find()) {
                // Every character other than letters, digits, '.', '_' and '-' becomes '_', so "my
                // photo.png" becomes "my_photo.png". The random UUID prefix keeps repeated names
                // apart.
                String file = UUID.randomUUID() + "-" + name.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                synchronized (state) {
                    // data + 4 skips the blank line. Encoding back through ISO-8859-1 gives the
                    // body's original bytes.
                    state.files.put(file, body.substring(data + 4, next).getBytes(StandardCharsets.ISO_8859_1));
                }
                // The answer is the base URL system property followed by "files/" and the stored
                // name.
                return System.getProperty(StubServer.BASE_URL_PROPERTY) + "files/" + file;
            }
            // next + 2 skips the CRLF and lands on the following delimiter for the next round.
            part = next + 2;
        }
        // Reached when no part carries a filename, or when a part has no blank line or no closing
        // delimiter.
        throw new StubServer.ApiError(400, "没有上传文件");
    }

    /** The code went to the account's phone; the account and its sessions are removed. */
    private static String cancel(StubServer.State state, JsonObject user, String code) {
        synchronized (state) {
            String loginName = user.get("loginName").getAsString();
            // The code is checked against the account's own number, not against one sent with the
            // request.
            state.checkCode(loginName, code);
            state.usersByName.remove(loginName);
            // Removes every token that maps to this very user object (compared by identity), so
            // the account's old tokens stop resolving.
            state.usersByToken.values().removeIf(u -> u == user);
            return "账号已注销";
        }
    }

    private static void checkPassword(String password) {
        // A password needs at least six characters; null is refused the same way.
        if (password == null || password.length() < 6) {
            throw new StubServer.ApiError(400, "密码至少6位");
        }
    }
}
