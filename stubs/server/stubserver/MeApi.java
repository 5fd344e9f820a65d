/*
 * Serves the me and welfare tabs' requests. me.json is loaded on the first call that needs it;
 * answer(), isFavourite() and nextLevelFigures() load it under this object's lock, and addressOf()
 * checks it before and after taking that lock. Favourites, addresses and wishes are kept in memory
 * per login name, and each new one takes the next id from a single counter that starts above 1000.
 * Coupons are read from BuyApi's list while holding BuyApi's lock. Each coupon is sorted as used
 * when it has usedBy, as expired when its end date is before today, and as usable otherwise. The
 * user's level is the highest one whose groupUpValue the whole part of sumPayMoney reaches. A
 * feedback body is split on its multipart boundary, and each sheet is added to the static FEEDBACK
 * list.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The me tab's and the welfare tab's endpoints: order and treasure counts, coupons by status,
 * a coupon's target box, favourites, addresses with an area tree, FAQ, feedback with pictures,
 * wishes and the welfare centre. Seeded from me.json (beside seed.json), per user by login name.
 * Orders are OrdersApi's, coupons BuyApi's, goods the mall's catalogue (MallApi); the welfare
 * growth is the user's sumPayMoney, which rises with each order paid (BuyApi.markPaid).
 * Calls that change state answer a word, since the app's Rx chain cannot carry a null data.
 */
public final class MeApi implements StubServer.Api {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private JsonObject seed;
    private final Map<String, List<JsonObject>> favourites = new HashMap<>();
    private final Map<String, List<JsonObject>> addresses = new HashMap<>();
    private final Map<String, List<JsonObject>> wishes = new HashMap<>();
    /** Feedback sheets as received, pictures included (name and size of each). */
    public static final List<JsonObject> FEEDBACK = new ArrayList<>();
    private int nextId = 1000;

    @Override
    public synchronized Object answer(StubServer.Request req, StubServer.State state) {
        if (seed == null) {
            load();
        }
        switch (req.path) {
            case "api/user/goods-count":
                return goodsCount(state.loggedIn(req.token()));
            case "api/user/treasure":
                return treasure(state.loggedIn(req.token()), state);
            case "api/coupon/list":
                return couponPage(state.loggedIn(req.token()), req.intParam("pageNo"), req.intParam("pageSize"), req.intParam("status"));
            case "api/coupon/count":
                return usableCoupons(state.loggedIn(req.token()));
            case "api/box/target":
                return targetBox(state, req.intParam("id"), state.userOf(req.token()));
            case "api/collection/list":
                return page(favourites(name(state.loggedIn(req.token()))), req.intParam("pageNo"), req.intParam("pageSize"), "data", false);
            case "api/collection/is-favorite":
                return favourite(name(state.loggedIn(req.token())), req.param("goodsId")) != null;
            case "api/collection/add":
                return addFavourite(name(state.loggedIn(req.token())), req.param("goodsId"));
            case "api/collection/cancel":
                return cancelFavourite(name(state.loggedIn(req.token())), req.param("goodsId"));
            case "api/address/list":
                return page(addresses(name(state.loggedIn(req.token()))), req.intParam("pageNo"), req.intParam("pageSize"), "data", true);
            case "api/address/default":
                return defaultAddress(name(state.loggedIn(req.token())));
            case "api/address/detail":
                return address(name(state.loggedIn(req.token())), req.param("id"));
            case "api/address/areas":
                return areasOf(req.intParam("parentId"));
            case "api/address/add":
                return saveAddress(name(state.loggedIn(req.token())), req, null);
            case "api/address/edit":
                return saveAddress(name(state.loggedIn(req.token())), req, address(name(state.loggedIn(req.token())), req.param("id")));
            case "api/address/remove":
                return removeAddress(name(state.loggedIn(req.token())), req.param("id"));
            case "api/problem/list":
                return seed.getAsJsonArray("problems");
            case "api/feedback/commit":
                return commitFeedback(state.loggedIn(req.token()), req);
            case "api/wish/list":
                return page(wishes(name(state.loggedIn(req.token()))), req.intParam("pageNo"), req.intParam("pageSize"), "data", true);
            case "api/wish/add":
                return addWish(name(state.loggedIn(req.token())), req);
            case "api/wish/delete":
                return deleteWishes(name(state.loggedIn(req.token())), req.param("idList"));
            case "api/welfare/center":
                return welfareCenter(state.userOf(req.token()));
            default:
                return null;
        }
    }

    private void load() {
        try (Reader r = Files.newBufferedReader(StubServer.State.seedPath().resolveSibling("me.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("favourites").entrySet()) {
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                addFavourite(e.getKey(), id.getAsString());
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("addresses").entrySet()) {
            for (JsonElement a : e.getValue().getAsJsonArray()) {
                JsonObject address = a.getAsJsonObject().deepCopy();
                address.addProperty("id", ++nextId);
                named(address);
                addresses(e.getKey()).add(address);
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("wishes").entrySet()) {
            for (JsonElement w : e.getValue().getAsJsonArray()) {
                JsonObject wish = w.getAsJsonObject().deepCopy();
                wish.addProperty("id", ++nextId);
                wishes(e.getKey()).add(wish);
            }
        }
    }

    private static String name(JsonObject user) {
        return user.get("loginName").getAsString();
    }

    private List<JsonObject> favourites(String user) {
        return favourites.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private List<JsonObject> addresses(String user) {
        return addresses.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private List<JsonObject> wishes(String user) {
        return wishes.computeIfAbsent(user, k -> new ArrayList<>());
    }

    /** One page of a list: {data, pageNo, totalPage}; newest first where asked. */
    private static JsonObject page(List<JsonObject> all, int pageNo, int pageSize, String key, boolean newestFirst) {
        List<JsonObject> list = new ArrayList<>(all);
        if (newestFirst) {
            java.util.Collections.reverse(list);
        }
        int size = Math.max(1, pageSize);
        JsonArray data = new JsonArray();
        for (int i = (pageNo - 1) * size; i >= 0 && i < list.size() && i < pageNo * size; i++) {
            data.add(list.get(i));
        }
        JsonObject page = new JsonObject();
        page.add(key, data);
        page.addProperty("pageNo", pageNo);
        page.addProperty("totalPage", Math.max(1, (list.size() + size - 1) / size));
        return page;
    }

    // ---- counts

    /** Orders to pay (1), to ship (3) and on their way (4). */
    private static JsonObject goodsCount(JsonObject user) {
        int[] counts = new int[6];
        for (JsonObject o : OrdersApi.ofUser(user.get("id").getAsInt())) {
            counts[o.get("orderStatus").getAsInt()]++;
        }
        JsonObject c = new JsonObject();
        c.addProperty("waitobligation", counts[1]);
        c.addProperty("waitdeliver", counts[3]);
        c.addProperty("waitreceive", counts[4]);
        return c;
    }

    private JsonObject treasure(JsonObject user, StubServer.State state) {
        JsonObject t = state.treasureOf(user);
        t.addProperty("couponCount", usableCoupons(user));
        return t;
    }

    // ---- coupons

    /** The user's coupons (BuyApi's): 1 usable, 0 used by an order, 2 expired (end date past). */
    private static int status(JsonObject coupon) {
        if (coupon.has("usedBy")) {
            return 0;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return coupon.get("endDate").getAsString().compareTo(today) < 0 ? 2 : 1;
    }

    private static List<JsonObject> coupons(JsonObject user, int status) {
        List<JsonObject> of = new ArrayList<>();
        BuyApi buy = StubServer.api(BuyApi.class);
        synchronized (buy) {
            for (JsonElement e : buy.coupons) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("userId").getAsInt() == user.get("id").getAsInt() && status(c) == status) {
                    JsonObject copy = c.deepCopy();
                    if (!copy.has("multiCount")) {
                        copy.addProperty("multiCount", "1");
                    }
                    of.add(copy);
                }
            }
        }
        return of;
    }

    private static JsonObject couponPage(JsonObject user, int pageNo, int pageSize, int status) {
        return page(coupons(user, status), pageNo, pageSize, "data", false);
    }

    private static int usableCoupons(JsonObject user) {
        return coupons(user, 1).size();
    }

    /** The box a coupon is for, as the app's CaseEntity; isCanOpen true means locked by level. */
    private JsonObject targetBox(StubServer.State state, int id, JsonObject user) {
        for (JsonElement b : state.boxesOf(null)) {
            JsonObject box = b.getAsJsonObject();
            if (box.get("id").getAsInt() == id) {
                JsonObject c = new JsonObject();
                c.add("id", box.get("id"));
                c.add("name", box.get("name"));
                c.add("icon", box.get("icon"));
                c.add("price", box.get("price"));
                c.add("isSpecialBox", box.get("specialBox"));
                c.addProperty("isOnSale", 1);
                int need = box.has("levelLimit") ? box.get("levelLimit").getAsInt() : 0;
                int level = user == null ? 0 : levelOf(growth(user)).get("id").getAsInt();
                c.addProperty("isCanOpen", need > level);
                c.addProperty("levelReturnMsg", need > level ? "等级不足，升级后可开" : "");
                c.add("levelList", box.has("levelList") ? box.get("levelList") : new JsonArray());
                return c;
            }
        }
        throw new StubServer.ApiError(404, "盲盒不存在");
    }

    // ---- favourites

    private JsonObject favourite(String user, String goodsId) {
        for (JsonObject f : favourites(user)) {
            if (f.get("goodsId").getAsString().equals(goodsId)) {
                return f;
            }
        }
        return null;
    }

    /** Whether the user keeps the goods among the favourites (the mall's detail asks). */
    synchronized boolean isFavourite(JsonObject user, int goodsId) {
        if (seed == null) {
            load();
        }
        return favourite(name(user), String.valueOf(goodsId)) != null;
    }

    /** Keeps the catalogue's goods (MallApi) among the user's favourites. */
    private Object addFavourite(String user, String goodsId) {
        JsonObject g = StubServer.api(MallApi.class).goods(Integer.parseInt(goodsId));
        if (favourite(user, goodsId) == null) {
            JsonObject f = new JsonObject();
            f.addProperty("id", ++nextId);
            f.add("goodsId", g.get("id"));
            f.add("goodsName", g.get("name"));
            f.add("icon", g.get("icon"));
            f.add("priceCash", g.get("priceCash"));
            f.addProperty("priceFb", g.get("priceFb").getAsString());
            favourites(user).add(f);
        }
        return "已收藏";
    }

    private Object cancelFavourite(String user, String goodsId) {
        JsonObject f = favourite(user, goodsId);
        if (f == null) {
            throw new StubServer.ApiError(400, "该商品未收藏");
        }
        favourites(user).remove(f);
        return "已取消收藏";
    }

    // ---- addresses

    private JsonObject area(String code) {
        for (JsonElement a : seed.getAsJsonArray("areas")) {
            if (a.getAsJsonObject().get("code").getAsString().equals(code)) {
                return a.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(400, "地区不存在");
    }

    /** Fills in the province, city and county names from their codes. */
    private void named(JsonObject address) {
        address.addProperty("provinceName", area(address.get("provinceCode").getAsString()).get("name").getAsString());
        address.addProperty("cityName", area(address.get("cityCode").getAsString()).get("name").getAsString());
        address.addProperty("areaName", area(address.get("areaCode").getAsString()).get("name").getAsString());
    }

    private JsonArray areasOf(int parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement a : seed.getAsJsonArray("areas")) {
            if (a.getAsJsonObject().get("parentId").getAsInt() == parentId) {
                out.add(a);
            }
        }
        return out;
    }

    private JsonObject address(String user, String id) {
        for (JsonObject a : addresses(user)) {
            if (a.get("id").getAsString().equals(id)) {
                return a;
            }
        }
        throw new StubServer.ApiError(404, "地址不存在");
    }

    /**
     * The user's address of that id, or null: the mall's postage reads it. Not under this area's
     * lock: a goods order asks holding BuyApi's, which the coupon calls take inside this one's.
     */
    JsonObject addressOf(JsonObject user, int id) {
        if (seed == null) {
            synchronized (this) {
                if (seed == null) {
                    load();
                }
            }
        }
        for (JsonObject a : addresses(name(user))) {
            if (a.get("id").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    private JsonObject defaultAddress(String user) {
        for (JsonObject a : addresses(user)) {
            if ("1".equals(a.get("isDefault").getAsString())) {
                return a;
            }
        }
        throw new StubServer.ApiError(404, "暂无默认地址");
    }

    /** Adds (into null) or edits an address; a new default clears the old one. */
    private JsonObject saveAddress(String user, StubServer.Request req, JsonObject into) {
        for (String k : new String[]{"contacts", "phone", "address", "provinceCode", "cityCode", "areaCode"}) {
            if (req.param(k) == null || req.param(k).isEmpty()) {
                throw new StubServer.ApiError(400, "请填写完整的地址信息");
            }
        }
        JsonObject a = new JsonObject();
        for (String k : new String[]{"contacts", "phone", "address", "provinceCode", "cityCode", "areaCode"}) {
            a.addProperty(k, req.param(k));
        }
        a.addProperty("isDefault", "1".equals(req.param("isDefault")) ? "1" : "2");
        named(a);
        if ("1".equals(a.get("isDefault").getAsString())) {
            for (JsonObject other : addresses(user)) {
                other.addProperty("isDefault", "2");
            }
        }
        if (into == null) {
            a.addProperty("id", ++nextId);
            addresses(user).add(a);
            return a;
        }
        for (Map.Entry<String, JsonElement> e : a.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
        return into;
    }

    private Object removeAddress(String user, String id) {
        addresses(user).remove(address(user, id));
        return "已删除";
    }

    // ---- feedback

    /** Reads the multipart form: its text fields and each picture under "files". */
    private Object commitFeedback(JsonObject user, StubServer.Request req) {
        String type = req.contentType == null ? "" : req.contentType;
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) {
            throw new StubServer.ApiError(400, "提交格式有误");
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        String body = new String(req.raw, StandardCharsets.ISO_8859_1);
        JsonObject sheet = new JsonObject();
        sheet.add("user", user.get("loginName"));
        JsonArray pictures = new JsonArray();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String field = between(head, "name=\"", "\"");
            String file = between(head, "filename=\"", "\"");
            if (file != null) {
                JsonObject picture = new JsonObject();
                picture.addProperty("name", file);
                picture.addProperty("size", value.length());
                pictures.add(picture);
            } else if (field != null) {
                sheet.addProperty(field, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (!sheet.has("content") || sheet.get("content").getAsString().trim().isEmpty()) {
            throw new StubServer.ApiError(400, "请填写反馈内容");
        }
        sheet.add("pictures", pictures);
        FEEDBACK.add(sheet);
        return "反馈已提交";
    }

    private static String between(String s, String from, String to) {
        int i = s.indexOf(from);
        if (i < 0) {
            return null;
        }
        int j = s.indexOf(to, i + from.length());
        return j < 0 ? null : s.substring(i + from.length(), j);
    }

    // ---- wishes

    private Object addWish(String user, StubServer.Request req) {
        String goodsName = req.param("goodsName");
        if (goodsName == null || goodsName.trim().isEmpty()) {
            throw new StubServer.ApiError(400, "请填写商品名称");
        }
        JsonObject wish = new JsonObject();
        wish.addProperty("id", ++nextId);
        wish.addProperty("goodsName", goodsName);
        wish.addProperty("brand", req.param("brand") == null ? "" : req.param("brand"));
        wish.addProperty("boxId", req.param("boxId"));
        wish.addProperty("type", req.param("type"));
        wish.addProperty("createDate", new SimpleDateFormat(TIME, Locale.CHINA).format(new Date()));
        wishes(user).add(wish);
        return "心愿已添加";
    }

    private Object deleteWishes(String user, String idList) {
        if (idList == null || idList.isEmpty()) {
            throw new StubServer.ApiError(400, "请选择要删除的心愿");
        }
        List<String> ids = java.util.Arrays.asList(idList.split(","));
        wishes(user).removeIf(w -> ids.contains(w.get("id").getAsString()));
        return "已删除";
    }

    // ---- welfare

    /** Growth: what the user has paid so far. */
    private static int growth(JsonObject user) {
        return new BigDecimal(user.get("sumPayMoney").getAsString()).intValue();
    }

    /** The highest level whose threshold the growth reaches. */
    private JsonObject levelOf(int growth) {
        JsonObject at = null;
        for (JsonElement l : seed.getAsJsonArray("levels")) {
            if (growth >= l.getAsJsonObject().get("groupUpValue").getAsInt()) {
                at = l.getAsJsonObject();
            }
        }
        return at;
    }

    /** The first level above the growth, null at the top. */
    private JsonObject levelAbove(int growth) {
        for (JsonElement l : seed.getAsJsonArray("levels")) {
            if (l.getAsJsonObject().get("groupUpValue").getAsInt() > growth) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The sign-in's level dialog figures (ClockEntity): the next level's icon, the share of its
     * growth reached in percent and what is left to pay.
     */
    synchronized void nextLevelFigures(JsonObject user, JsonObject clock) {
        if (seed == null) {
            load();
        }
        int growth = growth(user);
        JsonObject next = levelAbove(growth);
        if (next != null) {
            int need = next.get("groupUpValue").getAsInt();
            clock.add("levelReachIcon", next.get("levelLogo"));
            clock.addProperty("nextLevelRate", growth * 100 / need);
            clock.addProperty("nextPayMoneyInt", String.valueOf(need - growth));
        }
    }

    private JsonArray privileges(int upToLevel, int ownedLevel) {
        JsonArray out = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray("privileges")) {
            int level = p.getAsJsonObject().get("level").getAsInt();
            if (level <= upToLevel) {
                JsonObject privilege = p.getAsJsonObject().deepCopy();
                privilege.addProperty("isMyAward", level <= ownedLevel);
                out.add(privilege);
            }
        }
        return out;
    }

    /** Levels with their privileges; for a user also the level reached, growth and what is left. */
    private JsonObject welfareCenter(JsonObject user) {
        int growth = user == null ? 0 : growth(user);
        JsonObject current = user == null ? null : levelOf(growth);
        int owned = current == null ? 0 : current.get("id").getAsInt();
        JsonArray levels = new JsonArray();
        for (JsonElement l : seed.getAsJsonArray("levels")) {
            JsonObject level = l.getAsJsonObject().deepCopy();
            int id = level.get("id").getAsInt();
            level.addProperty("isMyLevel", id == owned);
            level.add("mhLevelConfigAwardVoList", privileges(id, owned));
            levels.add(level);
        }
        JsonObject next = levelAbove(growth);
        JsonObject w = new JsonObject();
        w.add("mhLevelList", levels);
        w.add("mhLevelConfigAwardVoList", privileges(Integer.MAX_VALUE, owned));
        w.add("levelRuleImage", seed.get("levelRuleImage"));
        if (user != null) {
            w.add("loginName", user.get("loginName"));
            w.add("headerUrl", user.get("headerUrl"));
            w.addProperty("sumPayMoney", String.valueOf(growth));
            w.add("thisLevelName", current.get("levelName"));
            w.add("thisLevelId", current.get("id"));
            w.addProperty("levelCard", current.get("levelCard").getAsString());
            w.addProperty("nextLevelPayMoney", next == null ? 0 : next.get("groupUpValue").getAsInt() - growth);
        }
        return w;
    }
}
