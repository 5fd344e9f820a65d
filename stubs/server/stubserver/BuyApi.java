package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Buying: flash-sale sessions (times relative to the server's start, state by the clock), their
 * items (boxes of the box list) and stock, the session on sale (home panel, mall header),
 * reminders, a box's prize tiers, usable coupons, box, seckill and goods orders (kept in
 * OrdersApi), payment methods and the pay calls. Payment is billing: the pay calls hand out a
 * licence for the channel and the order stays unpaid; only a test's own call (markPaid) pays it.
 * Seeded from buy.json beside seed.json.
 */
final class BuyApi implements StubServer.Api {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final JsonArray sessions = new JsonArray();
    private final JsonArray rush;
    private final JsonArray paymentMethods;
    /** The users' coupons; the me tab's coupon list (MeApi) reads them too. */
    final JsonArray coupons;
    private final String firstLevelMsg;
    /** "userId:segmentId" of the reminders set. */
    private final Set<String> reminders = new HashSet<>();
    /** Users whose first-level reward has been shown. */
    private final Set<Integer> rewarded = new HashSet<>();

    BuyApi() {
        JsonObject seed = read(StubServer.State.seedPath().resolveSibling("buy.json"));
        long now = System.currentTimeMillis();
        SimpleDateFormat f = new SimpleDateFormat(TIME);
        for (JsonElement e : seed.getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            Date begin = new Date(now + s.get("beginMinutes").getAsLong() * 60000);
            JsonObject d = new JsonObject();
            d.add("id", s.get("id"));
            d.add("activityId", s.get("activityId"));
            d.addProperty("segmentBeginTime", f.format(begin));
            d.addProperty("segmentEndTime", f.format(new Date(now + s.get("endMinutes").getAsLong() * 60000)));
            d.addProperty("segmentBeginTimeValue", new SimpleDateFormat("HH:mm").format(begin));
            sessions.add(d);
        }
        rush = seed.getAsJsonArray("rush");
        paymentMethods = seed.getAsJsonArray("paymentMethods");
        coupons = seed.getAsJsonArray("coupons");
        firstLevelMsg = seed.get("firstLevelMsg").getAsString();
    }

    private static JsonObject read(Path file) {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(file + " not read", e);
        }
    }

    @Override
    public synchronized Object answer(StubServer.Request req, StubServer.State state) {
        switch (req.path) {
            case "api/seckill/durations":
                return durations();
            case "api/seckill/list":
                return rushOf(state, req.intParam("activityId"), req.intParam("segmentId"));
            case "api/home/point":
                return onSale(state);
            case "api/seckill/notify":
                return remind(state.loggedIn(req.token()), req.intParam("segmentId"));
            case "api/seckill/info":
                return seckillOrder(state, state.loggedIn(req.token()), req);
            case "api/box/gifts":
                return StubServer.api(BoxesApi.class).goodsOf(req.param("id"));
            case "api/coupon/effective":
                return effectiveCoupons(state.loggedIn(req.token()), req);
            case "api/box/open":
                return boxOrder(state, state.loggedIn(req.token()), req);
            case "api/pay/methods":
                return paymentMethods;
            case "api/order/pay":
                return goodsOrder(state.loggedIn(req.token()), req);
            case "api/order/pay-type":
            case "api/order/report":
                return payLicence(unpaid(state, req), req.param("payType"));
            case "api/pay/zs":
                return zsPay(unpaid(state, req), req.param("payType"));
            case "api/pay/zs-result":
                return zsResult(state.loggedIn(req.token()), req.param("orderNo"));
            case "api/welfare/first-level":
                return firstLevel(state.loggedIn(req.token()));
            default:
                return null;
        }
    }

    // ---- flash sale

    private static long millis(JsonObject session, String key) {
        try {
            return new SimpleDateFormat(TIME).parse(session.get(key).getAsString()).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "0" ended, "1" on sale, "2" upcoming, by the clock now. */
    private static String statusOf(JsonObject session) {
        long now = System.currentTimeMillis();
        if (now >= millis(session, "segmentEndTime")) {
            return "0";
        }
        return now >= millis(session, "segmentBeginTime") ? "1" : "2";
    }

    private JsonArray durations() {
        JsonArray out = new JsonArray();
        for (JsonElement e : sessions) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("salesStatus", statusOf(e.getAsJsonObject()));
            out.add(d);
        }
        return out;
    }

    private JsonObject session(int segmentId) {
        for (JsonElement e : sessions) {
            if (e.getAsJsonObject().get("id").getAsInt() == segmentId) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(404, "场次不存在");
    }

    /** A session's items, each with its box's name, icon and price from the box list. */
    private JsonArray rushOf(StubServer.State state, int activityId, int segmentId) {
        JsonObject session = session(segmentId);
        JsonArray out = new JsonArray();
        for (JsonElement e : rush) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("segmentId").getAsInt() == segmentId) {
                JsonObject item = r.deepCopy();
                JsonObject box = box(state, r.get("boxId").getAsInt());
                item.add("boxName", box.get("name"));
                item.add("boxIcon", box.get("icon"));
                item.add("boxPrice", box.get("price"));
                item.addProperty("activityId", activityId);
                item.addProperty("salesStatus", statusOf(session));
                out.add(item);
            }
        }
        return out;
    }

    /** The flash-sale block of the home panel and the mall header: the items of the session on sale now. */
    synchronized JsonArray onSale(StubServer.State state) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sessions) {
            JsonObject s = e.getAsJsonObject();
            if ("1".equals(statusOf(s))) {
                for (JsonElement item : rushOf(state, s.get("activityId").getAsInt(), s.get("id").getAsInt())) {
                    item.getAsJsonObject().add("segmentEndTime", s.get("segmentEndTime"));
                    out.add(item);
                }
            }
        }
        return out;
    }

    /** Sets or clears the reminder of an upcoming session. */
    private String remind(JsonObject user, int segmentId) {
        if (!"2".equals(statusOf(session(segmentId)))) {
            throw new StubServer.ApiError(400, "只能提醒即将开抢的场次");
        }
        String key = user.get("id").getAsInt() + ":" + segmentId;
        if (reminders.add(key)) {
            return "已设置提醒";
        }
        reminders.remove(key);
        return "已取消提醒";
    }

    /** Whether the user has a reminder on the session, for tests and the reminder push. */
    synchronized boolean reminded(int userId, int segmentId) {
        return reminders.contains(userId + ":" + segmentId);
    }

    /**
     * One seckill box at the seckill price: the session must be on sale, the item in stock and
     * the user's orders of it (cancelled ones aside) under its userLimitCount.
     */
    private JsonObject seckillOrder(StubServer.State state, JsonObject user, StubServer.Request req) {
        int boxId = req.intParam("boxId");
        int segmentId = req.intParam("segmentId");
        if (!"1".equals(statusOf(session(segmentId)))) {
            throw new StubServer.ApiError(400, "该场次不在抢购中");
        }
        JsonObject item = null;
        for (JsonElement e : rush) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("segmentId").getAsInt() == segmentId && r.get("boxId").getAsInt() == boxId) {
                item = r;
            }
        }
        if (item == null) {
            throw new StubServer.ApiError(404, "秒杀商品不存在");
        }
        int bought = 0;
        for (JsonObject o : OrdersApi.ofUser(user.get("id").getAsInt())) {
            if (o.has("segmentId") && o.get("segmentId").getAsInt() == segmentId && o.get("boxId").getAsInt() == boxId
                    && !"2".equals(o.get("orderStatus").getAsString())) {
                bought++;
            }
        }
        int limit = item.get("userLimitCount").getAsInt();
        if (bought >= limit) {
            throw new StubServer.ApiError(400, "每人限购" + limit + "件");
        }
        if (item.get("currentCount").getAsInt() <= 0) {
            throw new StubServer.ApiError(400, "该商品已售完");
        }
        item.addProperty("currentCount", item.get("currentCount").getAsInt() - 1);
        JsonObject box = box(state, boxId);
        JsonObject fields = boxFields(box.get("name").getAsString(), boxId, box.get("icon").getAsString(),
                item.get("seckillPrice").getAsString(), 1, "0");
        fields.addProperty("segmentId", segmentId);
        JsonObject order = OrdersApi.create(user.get("id").getAsInt(), fields);
        JsonObject out = new JsonObject();
        out.addProperty("orderId", order.get("id").getAsInt());
        return out;
    }

    /** The box of the box list with that id. */
    private static JsonObject box(StubServer.State state, int boxId) {
        synchronized (state) {
            for (JsonElement b : state.boxes) {
                if (b.getAsJsonObject().get("id").getAsInt() == boxId) {
                    return b.getAsJsonObject();
                }
            }
        }
        throw new StubServer.ApiError(404, "盲盒不存在");
    }

    // ---- coupons and box orders

    private List<JsonObject> couponsFor(JsonObject user, int boxId) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coupons) {
            JsonObject c = e.getAsJsonObject();
            int target = c.get("targetId").getAsInt();
            if (c.get("userId").getAsInt() == user.get("id").getAsInt() && !c.has("usedBy")
                    && (target == 0 || target == boxId) && c.get("endDate").getAsString().compareTo(today) >= 0) {
                out.add(c);
            }
        }
        // The largest discount first: the app applies the first one.
        out.sort((a, b) -> new BigDecimal(b.get("discountVal").getAsString()).compareTo(new BigDecimal(a.get("discountVal").getAsString())));
        return out;
    }

    /** The user's usable coupons for the box; a chosen coupon (userCouponId) comes first. */
    private JsonObject effectiveCoupons(JsonObject user, StubServer.Request req) {
        List<JsonObject> usable = couponsFor(user, req.intParam("boxId"));
        String chosen = req.param("userCouponId");
        JsonArray data = new JsonArray();
        for (JsonObject c : usable) {
            if (c.get("id").getAsString().equals(chosen)) {
                data.add(c);
            }
        }
        for (JsonObject c : usable) {
            if (!c.get("id").getAsString().equals(chosen)) {
                data.add(c);
            }
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("pageNo", 1);
        page.addProperty("totalPage", 1);
        return page;
    }

    private static JsonObject boxFields(String name, int boxId, String icon, String price, int count, String multi) {
        String total = new BigDecimal(price).multiply(new BigDecimal(count)).setScale(2).toPlainString();
        JsonObject o = new JsonObject();
        o.addProperty("isBoxOrder", "1");
        o.addProperty("name", name);
        o.addProperty("title", name);
        o.addProperty("boxId", String.valueOf(boxId));
        o.addProperty("count", count);
        o.addProperty("price", price);
        o.addProperty("orderPrice", total);
        o.addProperty("totalPrice", total);
        o.addProperty("fbPricePayType", "1");
        o.addProperty("orderType", "2");
        o.addProperty("isMultiOpen", multi);
        o.addProperty("boxType", "1");
        o.addProperty("goodsFbCount", "0");
        o.addProperty("orderFbCount", "0");
        o.addProperty("icon", icon);
        return o;
    }

    /** A box order of count boxes at the box price less the coupon, which it reserves. */
    private JsonObject boxOrder(StubServer.State state, JsonObject user, StubServer.Request req) {
        int boxId = req.intParam("boxId");
        int count = req.intParam("count");
        JsonObject box = box(state, boxId);
        if (count <= 0) {
            throw new StubServer.ApiError(400, "数量有误");
        }
        JsonObject fields = boxFields(box.get("name").getAsString(), boxId, box.get("icon").getAsString(),
                box.get("price").getAsString(), count, "1".equals(req.param("isMultiOpen")) ? "1" : "0");
        String couponId = req.param("userCouponId");
        if (couponId != null) {
            JsonObject coupon = null;
            for (JsonObject c : couponsFor(user, boxId)) {
                if (c.get("id").getAsString().equals(couponId)) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                throw new StubServer.ApiError(400, "优惠券不可用");
            }
            BigDecimal pay = new BigDecimal(fields.get("totalPrice").getAsString()).subtract(new BigDecimal(coupon.get("discountVal").getAsString()));
            if (pay.signum() <= 0) {
                throw new StubServer.ApiError(400, "金额有误");
            }
            fields.addProperty("orderPrice", pay.setScale(2).toPlainString());
            fields.addProperty("userCouponId", couponId);
            fields.addProperty("userCouponDiscountType", coupon.get("discountType").getAsString());
        }
        JsonObject order = OrdersApi.create(user.get("id").getAsInt(), fields);
        if (couponId != null) {
            for (JsonElement e : coupons) {
                if (e.getAsJsonObject().get("id").getAsString().equals(couponId)) {
                    e.getAsJsonObject().addProperty("usedBy", order.get("id").getAsString());
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderId", order.get("id").getAsInt());
        return out;
    }

    // ---- goods orders from the cashier

    /**
     * A goods order to an address, as the app's PayEntity: type 3 in cash (goods and postage,
     * unpaid until billing pays it), type 4 in beans (refused when the user's beans don't cover
     * it, else they are taken now), type 1 a pick-up of goods held in the stock (they leave it
     * now; a cancel puts them back). Types 4 and 1 are paid unless postage is due, which stays
     * unpaid: needKdPrice.
     */
    private JsonObject goodsOrder(JsonObject user, StubServer.Request req) {
        String type = req.param("type");
        if (!"1".equals(type) && !"3".equals(type) && !"4".equals(type)) {
            return null;
        }
        int count = req.intParam("count");
        if (count <= 0) {
            throw new StubServer.ApiError(400, "数量有误");
        }
        JsonObject sku = StubServer.api(MallApi.class).orderSku(user, Long.parseLong(req.param("skuId")), req.intParam("addressId"));
        String postage = sku.get("postage").getAsString();
        BigDecimal kd = postage.isEmpty() ? BigDecimal.ZERO : new BigDecimal(postage);
        BigDecimal cash = new BigDecimal(sku.get("priceCash").getAsString()).multiply(new BigDecimal(count));
        int fb = sku.get("priceFb").getAsInt() * count;
        boolean beans = "4".equals(type);
        boolean pickUp = "1".equals(type);
        if (beans && user.get("fbCount").getAsInt() < fb) {
            throw new StubServer.ApiError(400, "奇豆不足");
        }
        if (pickUp) {
            StubServer.api(BoxesApi.class).takeGoods(user, sku.get("goodsId").getAsString(), count);
        }
        JsonObject o = new JsonObject();
        o.addProperty("isBoxOrder", "0");
        o.add("name", sku.get("name"));
        o.add("title", sku.get("name"));
        o.addProperty("goodsId", sku.get("goodsId").getAsString());
        o.addProperty("boxId", "0");
        o.addProperty("count", count);
        o.add("skuValue", sku.get("attrPath"));
        o.add("icon", sku.get("icon"));
        o.addProperty("price", sku.get("priceCash").getAsString());
        String due = (beans || pickUp ? kd : cash.add(kd)).setScale(2).toPlainString();
        o.addProperty("orderPrice", due);
        o.addProperty("totalPrice", due);
        o.addProperty("fbPricePayType", beans ? "2" : "1");
        o.addProperty("goodsFbCount", String.valueOf(sku.get("priceFb").getAsInt()));
        o.addProperty("orderFbCount", String.valueOf(beans ? fb : 0));
        o.addProperty("kdPrice", postage);
        o.addProperty("kdPriceName", postage);
        o.addProperty("orderType", type);
        o.addProperty("boxType", "1");
        o.addProperty("remark", req.param("remark"));
        JsonObject order = OrdersApi.create(user.get("id").getAsInt(), o);
        if (beans) {
            user.addProperty("fbCount", user.get("fbCount").getAsInt() - fb);
        }
        if ((beans || pickUp) && kd.signum() == 0) {
            OrdersApi.setStatus(order, "3");
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", order.get("id").getAsInt());
        out.addProperty("orderType", type);
        out.addProperty("orderTime", order.get("orderTime").getAsString());
        out.addProperty("orderStatus", order.get("orderStatus").getAsString());
        out.addProperty("needKdPrice", (beans || pickUp) && kd.signum() > 0);
        return out;
    }

    // ---- paying (billing: the order stays unpaid)

    private static JsonObject unpaid(StubServer.State state, StubServer.Request req) {
        JsonObject o = OrdersApi.find(state.loggedIn(req.token()).get("id").getAsInt(), req.param("orderId"));
        if (o == null) {
            throw new StubServer.ApiError(404, "订单不存在");
        }
        if (!"1".equals(o.get("orderStatus").getAsString())) {
            throw new StubServer.ApiError(400, "订单状态已变更");
        }
        return o;
    }

    /** What the channel is handed: an order string for Alipay, a payment page for WeChat H5. */
    private static String payLicence(JsonObject order, String payType) {
        order.addProperty("payType", payType);
        String no = order.get("orderNo").getAsString();
        if ("2".equals(payType)) {
            return "http://pay-portal.example/h5?out_trade_no=" + no;
        }
        return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + order.get("orderPrice").getAsString();
    }

    private static JsonObject zsPay(JsonObject order, String payType) {
        order.addProperty("payType", payType);
        JsonObject z = new JsonObject();
        String no = order.get("orderNo").getAsString();
        z.addProperty("orderNo", no);
        z.addProperty("orderId", order.get("id").getAsString());
        z.addProperty("orderType", order.get("orderType").getAsString());
        z.addProperty("url", "orderNo=" + no);
        z.addProperty("cmbMiniAppId", "gh_stub_cmb");
        z.addProperty("codeUrl", "http://pay-portal.example/code?out_trade_no=" + no);
        z.addProperty("qrCode", "http://pay-portal.example/qr?out_trade_no=" + no);
        return z;
    }

    /** The pay query: answers the order's pay record; the app then reads the order's state. */
    private static JsonObject zsResult(JsonObject user, String orderNoOrId) {
        for (JsonObject o : OrdersApi.ofUser(user.get("id").getAsInt())) {
            if (o.get("orderNo").getAsString().equals(orderNoOrId) || o.get("id").getAsString().equals(orderNoOrId)) {
                return zsPay(o, o.has("payType") ? o.get("payType").getAsString() : "");
            }
        }
        throw new StubServer.ApiError(404, "订单不存在");
    }

    /** Pays an unpaid order (a test's own call: no channel pays here); the coupon is spent, a box order's boxes go to the box stock. */
    synchronized void markPaid(StubServer.State state, String orderId) {
        for (JsonObject user : state.usersByName.values()) {
            JsonObject o = OrdersApi.find(user.get("id").getAsInt(), orderId);
            if (o != null && "1".equals(o.get("orderStatus").getAsString())) {
                OrdersApi.setStatus(o, "3");
                if (o.has("isBoxOrder") && "1".equals(o.get("isBoxOrder").getAsString())) {
                    StubServer.api(BoxesApi.class).addBoxes(user, o.get("boxId").getAsString(), o.get("count").getAsInt());
                }
                BigDecimal sum = new BigDecimal(user.get("sumPayMoney").getAsString()).add(new BigDecimal(o.get("orderPrice").getAsString()));
                user.addProperty("sumPayMoney", sum.toPlainString());
                return;
            }
        }
        throw new IllegalArgumentException("no unpaid order " + orderId);
    }

    /** Whether the user has reached the first level: a paid order. */
    static boolean reachedFirstLevel(JsonObject user) {
        return new BigDecimal(user.get("sumPayMoney").getAsString()).signum() > 0;
    }

    /** The first-level reward: shown once, after the user's first paid order. */
    private JsonObject firstLevel(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("canOpen", reachedFirstLevel(user) && rewarded.add(user.get("id").getAsInt()));
        out.addProperty("msg", firstLevelMsg);
        return out;
    }
}
