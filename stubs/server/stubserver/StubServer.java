package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (GUIDE decision 4): the JDK's HTTP server, state in memory
 * seeded from seed.json, answers in the app's BaseResponse envelope {code, msg, data}.
 * start() runs one server per JVM on a free port and points the app at it (system property
 * app.baseUrl, read by app.net.RetrofitApiProvider), and the app's connectivity ping at this machine
 * (app.pingHost, read by MenuRightSonAdapter).
 */
public final class StubServer {
    public static final String BASE_URL_PROPERTY = "app.baseUrl";
    public static final String PING_HOST_PROPERTY = "app.pingHost";
    private static final Logger LOG = Logger.getLogger("stubserver");
    private static StubServer running;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private volatile State state;

    private StubServer(int port, State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server (once per JVM) on a free port; returns its base URL. */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port, State.load());
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
            System.setProperty(BASE_URL_PROPERTY, running.url());
            System.setProperty(PING_HOST_PROPERTY, "127.0.0.1");
            LOG.info("stub server on " + running.url());
        }
        return running.url();
    }

    /**
     * Back to the seed data (a test's own call): the state, the areas and the orders are made anew,
     * so what an earlier test did (orders, coupons taken, reminders) does not carry over.
     */
    public static synchronized void reset() {
        start();
        try {
            running.state = State.load();
        } catch (IOException e) {
            throw new IllegalStateException("seed not read", e);
        }
        OrdersApi.clear();
        Api[] fresh = areas();
        System.arraycopy(fresh, 0, APIS, 0, APIS.length);
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The running server's state, for tests that check what the server now holds. */
    public static synchronized State state() {
        return running == null ? null : running.state;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Request req = new Request(ex);
        byte[] file = req.path.startsWith("files/") ? state.file(req.path.substring(6))
                : req.path.startsWith("img/") ? picture(req.path.substring(4)) : null;
        if (file != null) {
            if (req.path.startsWith("img/")) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
            }
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        JsonObject answer;
        try {
            answer = route(req);
        } catch (ApiError e) {
            answer = envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            LOG.warning("stub server: " + req.path + " failed: " + e);
            answer = envelope(500, "服务器错误：" + e.getMessage(), JsonNull.INSTANCE);
        }
        // The seed's pictures ("img/...") are answered as addresses on this server.
        byte[] body = gson.toJson(answer).replace("\"img/", "\"" + url() + "img/").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject route(Request req) {
        switch (req.path) {
            case "api/config/version":
                return ok(state.versionFor(req.param("version")));
            case "api/config/info":
                return ok(state.config);
            case "api/config/login-images":
                return ok(state.loginImages);
            case "api/notice/latest":
                return ok(state.notice);
            case "api/notice/has-new":
                return ok(state.notice != null);
            case "api/box/demo-count":
                return ok(state.demoCount);
            case "api/box/list":
                return ok(state.boxesOf(req.param("category")));
            case "api/box/params":
                return ok(state.boxParams(req.intParam("boxId")));
            case "api/home/lantern":
                return ok(state.lantern);
            case "api/rank/list":
                return ok(state.rank);
            case "api/mall/types":
                return ok(state.mallTypes);
            case "api/login/send-code":
                return ok(state.sendCode(req.param("loginName"), req.param("type")));
            case "api/login/password":
                return ok(state.loginByPassword(req.param("loginName"), req.param("password")));
            case "api/login/code":
                return ok(state.loginByCode(req.param("loginName"), req.param("code")));
            default:
                for (Api api : APIS) {
                    Object data = api.answer(req, state);
                    if (data != null) {
                        return ok(data == NO_DATA ? "success" : data);
                    }
                }
                throw new ApiError(404, "接口不存在：" + req.path);
        }
    }

    /**
     * A placeholder picture, img/SHAPE-RRGGBB.png: one solid shape (circle, square, triangle or
     * diamond) of that colour, drawn here; null for any other name.
     */
    static byte[] picture(String name) {
        Matcher m = Pattern.compile("(circle|square|triangle|diamond)-([0-9a-f]{6})\\.png").matcher(name);
        if (!m.matches()) {
            return null;
        }
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(m.group(2), 16)));
        switch (m.group(1)) {
            case "circle":
                g.fillOval(10, 10, 100, 100);
                break;
            case "square":
                g.fillRect(10, 10, 100, 100);
                break;
            case "triangle":
                g.fillPolygon(new int[]{60, 110, 10}, new int[]{10, 110, 110}, 3);
                break;
            default:
                g.fillPolygon(new int[]{60, 110, 60, 10}, new int[]{10, 60, 110, 60}, 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** One area's endpoints: the answer's data for a path it serves, null for any other path. */
    interface Api {
        Object answer(Request req, State state);
    }

    /** What an endpoint answers when it succeeds with no data: the envelope then carries "success" (RxJava emits no null). */
    static final Object NO_DATA = new Object();

    /** Each area's endpoints, tried in turn after the ones above. */
    private static final Api[] APIS = areas();

    private static Api[] areas() {
        return new Api[]{
            new BuyApi(),
            new OrdersApi(),
            new BoxesApi(),
            new MallApi(),
            new AccountApi(),
            new HomeApi(),
            new MeApi(),
        };
    }

    /** The area's endpoints of that class, for an area that reads another's data. */
    static <T extends Api> T api(Class<T> type) {
        for (Api api : APIS) {
            if (type.isInstance(api)) {
                return type.cast(api);
            }
        }
        throw new IllegalStateException("no " + type.getSimpleName());
    }

    private JsonObject ok(Object data) {
        return envelope(200, "success", gson.toJsonTree(data));
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** A failed call: its code and message go into the envelope. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: path without the leading slash, query and JSON/form body merged as params. */
    static final class Request {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final String token;
        final String contentType;
        /** The body as sent (multipart uploads are read from it). */
        final byte[] raw;

        Request(HttpExchange ex) throws IOException {
            String p = ex.getRequestURI().getPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            parseQuery(ex.getRequestURI().getRawQuery());
            token = ex.getRequestHeaders().getFirst("token");
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = type;
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(body);
            }
        }

        private void parseQuery(String q) {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new ApiError(400, "缺少参数：" + name);
            }
            return Integer.parseInt(v);
        }

        String token() {
            return token;
        }
    }

    /** The server's data: seeded from seed.json, then changed by the calls. */
    public static final class State {
        JsonObject version;
        JsonObject config;
        JsonArray loginImages;
        JsonObject notice;
        int demoCount;
        JsonArray boxes;
        JsonObject boxParams;
        JsonArray lantern;
        JsonArray rank;
        JsonArray mallTypes;
        JsonObject welfare;
        final Map<String, JsonObject> usersByName = new HashMap<>();
        final Map<String, JsonObject> usersByToken = new HashMap<>();
        /** Last SMS code sent to each login name. */
        final Map<String, String> codes = new HashMap<>();
        /** Uploaded files by name, served at files/NAME. */
        final Map<String, byte[]> files = new HashMap<>();
        private final Random random = new Random();
        private int nextUserId;

        static State load() throws IOException {
            State s = new State();
            JsonObject seed;
            try (Reader r = Files.newBufferedReader(seedPath(), StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(r).getAsJsonObject();
            }
            s.version = seed.getAsJsonObject("version");
            s.config = seed.getAsJsonObject("config");
            s.loginImages = seed.getAsJsonArray("loginImages");
            s.notice = seed.getAsJsonObject("notice");
            s.demoCount = seed.get("demoCount").getAsInt();
            s.boxes = seed.getAsJsonArray("boxes");
            s.boxParams = seed.getAsJsonObject("boxParams");
            s.lantern = seed.getAsJsonArray("lantern");
            s.rank = seed.getAsJsonArray("rank");
            s.mallTypes = seed.getAsJsonArray("mallTypes");
            s.welfare = seed.getAsJsonObject("welfare");
            for (JsonElement u : seed.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                s.usersByName.put(user.get("loginName").getAsString(), user);
                s.nextUserId = Math.max(s.nextUserId, user.get("id").getAsInt());
            }
            return s;
        }

        /** seed.json: the system property stubserver.seed, else stubs/server/stubserver/seed.json. */
        static Path seedPath() {
            String p = System.getProperty("stubserver.seed");
            if (p != null) {
                return Paths.get(p);
            }
            Path dir = Paths.get("").toAbsolutePath();
            while (dir != null) {
                Path f = dir.resolve("stubs/server/stubserver/seed.json");
                if (Files.exists(f)) {
                    return f;
                }
                dir = dir.getParent();
            }
            throw new IllegalStateException("seed.json not found");
        }

        synchronized JsonArray boxesOf(String category) {
            JsonArray out = new JsonArray();
            for (JsonElement b : boxes) {
                // The app reads every box's prize tiers (levelList); a box seeded without them has none.
                if (!b.getAsJsonObject().has("levelList")) {
                    b.getAsJsonObject().add("levelList", new JsonArray());
                }
                // Category "0" is every box (the more-boxes list, a box posted to home).
                if (category == null || "0".equals(category) || category.equals(b.getAsJsonObject().get("category").getAsString())) {
                    out.add(b);
                }
            }
            return out;
        }

        synchronized JsonArray boxParams(int boxId) {
            JsonElement p = boxParams.get(String.valueOf(boxId));
            if (p == null) {
                throw new ApiError(404, "盲盒不存在");
            }
            return p.getAsJsonArray();
        }

        synchronized JsonObject userOf(String token) {
            return token == null ? null : usersByToken.get(token);
        }

        synchronized JsonObject loggedIn(String token) {
            JsonObject user = userOf(token);
            if (user == null) {
                throw new ApiError(401, "请先登录");
            }
            return user;
        }

        synchronized JsonObject treasureOf(JsonObject user) {
            JsonObject t = new JsonObject();
            for (String k : new String[]{"fbCount", "goodsCount", "boxCount", "couponCount", "cardCount"}) {
                t.add(k, user.get(k));
            }
            return t;
        }

        synchronized JsonObject welfareOf(JsonObject user) {
            JsonObject w = welfare.deepCopy();
            if (user != null) {
                w.add("loginName", user.get("loginName"));
                w.add("headerUrl", user.get("headerUrl"));
                w.add("sumPayMoney", user.get("sumPayMoney"));
                w.add("thisLevelName", user.get("levelName"));
                w.add("thisLevelId", user.get("levelId"));
            }
            return w;
        }

        /** Makes a 6-digit code for the login name and writes it to the log (no SMS is sent). */
        public synchronized String sendCode(String loginName, String type) {
            if (loginName == null || loginName.isEmpty()) {
                throw new ApiError(400, "请输入手机号");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(loginName, code);
            LOG.info("SMS code for " + loginName + " (" + type + "): " + code);
            return "验证码已发送";
        }

        /** Pays an unpaid order. Only a test calls this: payment is billing, no channel pays here. */
        public void markPaid(String orderId) {
            for (Api api : APIS) {
                if (api instanceof BuyApi) {
                    ((BuyApi) api).markPaid(this, orderId);
                }
            }
        }

        /** The account under a login name, null when there is none. */
        public synchronized JsonObject user(String loginName) {
            return usersByName.get(loginName);
        }

        /** The code last sent to a login name (what the log shows). */
        public synchronized String codeOf(String loginName) {
            return codes.get(loginName);
        }

        synchronized JsonObject loginByPassword(String loginName, String password) {
            JsonObject user = loginName == null ? null : usersByName.get(loginName);
            if (user == null || !user.get("password").getAsString().equals(password)) {
                throw new ApiError(400, "账号或密码错误");
            }
            return session(user, false);
        }

        synchronized JsonObject loginByCode(String loginName, String code) {
            checkCode(loginName, code);
            JsonObject user = usersByName.get(loginName);
            boolean created = user == null;
            if (created) {
                user = newUser(loginName, "");
            }
            return session(user, created);
        }

        /** Takes the code last sent to the login name; a wrong or missing one fails. */
        synchronized void checkCode(String loginName, String code) {
            String sent = loginName == null ? null : codes.get(loginName);
            if (sent == null || !sent.equals(code)) {
                throw new ApiError(400, "验证码错误");
            }
            codes.remove(loginName);
        }

        /** The latest release; a client that runs it is told there is no update ("0"). */
        synchronized JsonObject versionFor(String clientVersion) {
            JsonObject v = version.deepCopy();
            if (v.get("versionName").getAsString().equals(clientVersion)) {
                v.addProperty("updateStatus", "0");
            }
            return v;
        }

        /** Publishes a newer release (an operator's upload): its APK is served at files/NAME. */
        public synchronized void publishRelease(String versionName, int versionCode, byte[] apk) {
            String name = "app-" + versionName + ".apk";
            files.put(name, apk);
            version.addProperty("versionName", versionName);
            version.addProperty("versionCode", versionCode);
            version.addProperty("updateStatus", "1");
            version.addProperty("downloadUrl", running.url() + "files/" + name);
        }

        synchronized byte[] file(String name) {
            return files.get(name);
        }

        /** A new user with empty stocks and counts, kept under its login name. */
        synchronized JsonObject newUser(String loginName, String password) {
            JsonObject user = new JsonObject();
            user.addProperty("id", ++nextUserId);
            user.addProperty("loginName", loginName);
            user.addProperty("password", password);
            user.addProperty("nickName", loginName);
            user.addProperty("phone", loginName);
            user.addProperty("headerUrl", "");
            for (String k : new String[]{"fbCount", "goodsCount", "boxCount", "couponCount", "cardCount", "levelId"}) {
                user.addProperty(k, 0);
            }
            user.addProperty("sumPayMoney", "0");
            user.addProperty("levelName", "V0");
            usersByName.put(loginName, user);
            return user;
        }

        /** A new token for the user, answered as the app's LoginEntity. */
        JsonObject session(JsonObject user, boolean created) {
            String token = UUID.randomUUID().toString();
            usersByToken.put(token, user);
            JsonObject login = new JsonObject();
            login.add("id", user.get("id"));
            login.add("loginName", user.get("loginName"));
            login.add("userName", user.get("loginName"));
            login.add("nickName", user.get("nickName"));
            login.add("phone", user.get("phone"));
            login.add("headerUrl", user.get("headerUrl"));
            login.addProperty("token", token);
            login.addProperty("isCreated", created);
            JsonObject account = new JsonObject();
            account.add("id", user.get("id"));
            account.add("userId", user.get("id"));
            account.add("fbCount", user.get("fbCount"));
            login.add("accountVo", account);
            login.add("mhLevelExtremeBoxMsgVo", api(BoxesApi.class).freeExtract(user));
            return login;
        }
    }
}
