/*
 * Answers box, order, stock and card requests by path inside one synchronized answer method. Each
 * user's stock and cards are kept in maps keyed by user id, and their totals (goodsCount,
 * boxCount, cardCount) are copied onto the user object after each stock access. The constructor
 * reads boxes.json beside the seed file and builds its seed orders through OrdersApi. Opening a
 * box takes one from the user's box stock, draws a prize and puts one of the won goods into the
 * goods stock; a sale takes goods out for beans. addBoxes and takeGoods, visible to the package,
 * lock the same object as answer.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Orders as the user sees them (list by status, details, cancel, confirm receipt, delete,
 * logistics), opening boxes (weighted draw by rank percent, the won goods go into the stock),
 * re-draws with cards, the stock of goods and boxes, selling goods for beans, the user's cards.
 * Seeded from boxes.json beside seed.json; its prizes and stock name goods of the mall's catalogue
 * (MallApi) by id.
 */
final class BoxesApi implements StubServer.Api {
    /**
     * Indexed by the numeric order status: "1" maps to index 1, and so on up to "5"; index 0 is
     * never used.
     */
    private static final String[] STATUS_NAMES = {"", "待付款", "已取消", "待发货", "待收货", "已完成"};
    /** Order-list tab (arrayOfColumn) to the order status it lists; tab 0 lists all. */
    private static final String[] TAB_STATUS = {null, "1", "3", "4", "5"};

    /**
     * Box id to its array of prize tiers as seeded. goodsOf fills in a deep copy, so this object
     * keeps the seed's form.
     */
    private final JsonObject boxGoods;
    /**
     * User id to that user's stock: a "goods" array and a "boxes" array of rows, each row with a
     * count.
     */
    private final Map<Integer, JsonObject> stocks = new HashMap<>();
    /**
     * User id to that user's cards. Each card has id, cardType, boxId and status.
     */
    private final Map<Integer, JsonArray> cards = new HashMap<>();
    private final String cardRule;
    private final String freeExtractMsg;
    private final Random random = new Random();
    private int nextCardId = 100;

    BoxesApi() {
        JsonObject seed;
        // boxes.json must sit in the same directory as the seed file; if it cannot be read,
        // construction fails with IllegalStateException.
        try (Reader r = Files.newBufferedReader(StubServer.State.seedPath().resolveSibling("boxes.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("boxes.json not read", e);
        }
        boxGoods = seed.getAsJsonObject("boxGoods");
        // The JSON keys are user ids written as strings and are parsed to int here; a key that is
        // not a number throws NumberFormatException.
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("stock").entrySet()) {
            stocks.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("cards").entrySet()) {
            cards.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonArray());
        }
        cardRule = seed.get("cardRule").getAsString();
        freeExtractMsg = seed.get("freeExtractMsg").getAsString();
        for (JsonElement o : seed.getAsJsonArray("orders")) {
            JsonObject fields = o.getAsJsonObject();
            // Each seed order is built by OrdersApi.create for its userId. Any order not still
            // unpaid (status other than "1") gets its creation date as its pay time.
            JsonObject order = OrdersApi.create(fields.get("userId").getAsInt(), fields);
            if (!"1".equals(fields.get("orderStatus").getAsString())) {
                order.addProperty("payTime", order.get("createDate").getAsString());
            }
        }
    }

    @Override
    public synchronized Object answer(StubServer.Request req, StubServer.State state) {
        switch (req.path) {
            case "api/box/goods":
                return goodsOf(req.param("boxId"));
            case "api/order/list":
                return orderList(state, req);
            case "api/order/details":
            case "api/order/box-details":
                return details(order(state, req));
            case "api/order/cancel":
                return cancel(user(state, req), order(state, req));
            case "api/order/confirm-receive":
                return move(order(state, req), "4", "5");
            case "api/order/delete": // OrderPresenter.postDeleteOrder (dataManager.applyForm)
                return delete(order(state, req));
            case "api/order/logistics":
                return logistics(order(state, req));
            case "api/card/box-ids":
                return cardBoxIds(user(state, req), req.param("boxId"));
            case "api/card/list":
                return myCards(user(state, req), req.param("status"));
            case "api/card/rule":
                JsonObject rule = new JsonObject();
                rule.addProperty("cardBagRule", cardRule);
                return rule;
            case "api/order-box/list": // open the box of a paid single order
                return openOrder(state, req, 1);
            case "api/order-box/by-order": // open all boxes of a paid order
                // Integer.MAX_VALUE puts no cap on the count: openOrder is then limited only by
                // what remains in the order and in stock.
                return openOrder(state, req, Integer.MAX_VALUE);
            case "api/order-box/query": // open one box from the stock
                return openFromStock(user(state, req), req.param("id"));
            case "api/order-box/open":
                // The stock open draws exactly one prize, so element 0 is that prize.
                return openFromStock(user(state, req), req.param("id")).get(0);
            case "api/order-box/repeat":
                return repeat(user(state, req), req);
            case "api/stock/list":
                // The true flag makes page treat the rows as boxes.
                return page(state, stockOf(user(state, req)).getAsJsonArray("boxes"), req, true);
            case "api/stock/detail":
                return page(state, stockOf(user(state, req)).getAsJsonArray("goods"), req, false);
            case "api/stock/sell":
                return sell(user(state, req), req.param("goodsId"), Integer.parseInt(req.param("quantity")));
            case "api/welfare/free-extract":
                return freeExtract(user(state, req));
            default:
                return null;
        }
    }

    /** The first level's reward, a free open (after a paid order): pick-up and login offer it. */
    JsonObject freeExtract(JsonObject user) {
        JsonObject free = new JsonObject();
        // canOpen comes from BuyApi.reachedFirstLevel for this user.
        free.addProperty("canOpen", BuyApi.reachedFirstLevel(user));
        free.addProperty("msg", freeExtractMsg);
        return free;
    }

    private static JsonObject user(StubServer.State state, StubServer.Request req) {
        return state.loggedIn(req.token());
    }

    private static int idOf(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static JsonObject order(StubServer.State state, StubServer.Request req) {
        // The lookup gets the caller's user id along with orderId; a null result becomes a 404.
        JsonObject o = OrdersApi.find(idOf(user(state, req)), req.param("orderId"));
        if (o == null) {
            throw new StubServer.ApiError(404, "订单不存在");
        }
        return o;
    }

    // ---- orders

    private JsonObject orderList(StubServer.State state, StubServer.Request req) {
        // A request without orderStatus lists tab 0, meaning all orders.
        int tab = req.params.containsKey("orderStatus") ? Integer.parseInt(req.param("orderStatus")) : 0;
        String status = tab > 0 && tab < TAB_STATUS.length ? TAB_STATUS[tab] : null;
        JsonArray rows = new JsonArray();
        for (JsonObject o : OrdersApi.ofUser(idOf(user(state, req)))) {
            if (status == null || status.equals(o.get("orderStatus").getAsString())) {
                // Copied so that the added status name does not change the stored order.
                JsonObject row = o.deepCopy();
                // Status "4" is shown with STATUS_NAMES[4].
                row.addProperty("status", STATUS_NAMES[Integer.parseInt(o.get("orderStatus").getAsString())]);
                rows.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", slice(rows, req));
        return out;
    }

    private JsonObject details(JsonObject o) {
        // Works on a copy; name, price and icon are repeated under both box and goods keys.
        JsonObject d = o.deepCopy();
        d.add("goodsName", o.get("name"));
        d.add("boxPrice", o.get("price"));
        d.add("goodsPrice", o.get("price"));
        d.add("boxIcon", o.get("icon"));
        d.add("goodsIcon", o.get("icon"));
        d.addProperty("count", o.get("count").getAsString());
        d.addProperty("failureTime", "15分钟");
        d.addProperty("payType", "1");
        if (o.has("payTime") && !o.get("payTime").isJsonNull()) {
            d.add("payTime", o.get("payTime"));
        }
        JsonArray traces = traces(o);
        if (traces.size() > 0) {
            // The traces are ordered oldest first, so the last one is the latest state.
            d.add("kdState", traces.get(traces.size() - 1));
        } else if ("3".equals(o.get("orderStatus").getAsString())) {
            // Paid, not shipped yet: the status line is the payment.
            JsonObject paid = new JsonObject();
            paid.add("acceptTime", o.get("payTime"));
            paid.addProperty("acceptStation", "订单已支付，等待商家发货");
            d.add("kdState", paid);
        }
        return d;
    }

    private Object move(JsonObject o, String from, String to) {
        // Moves an order only from the expected status, otherwise it is a 400: confirm-receive,
        // for example, moves "4" to "5" and nothing else.
        if (!from.equals(o.get("orderStatus").getAsString())) {
            throw new StubServer.ApiError(400, "订单状态已变更");
        }
        OrdersApi.setStatus(o, to);
        return StubServer.NO_DATA;
    }

    /** Cancels an unpaid order; the beans it took (goods partly in beans) or the goods a pick-up took go back. */
    private Object cancel(JsonObject user, JsonObject o) {
        // The status move runs first, so an order that is not unpaid throws before any beans or
        // goods are returned.
        Object done = move(o, "1", "2");
        // The beans the order took (orderFbCount) are added back to fbCount.
        if (o.has("orderFbCount")) {
            user.addProperty("fbCount", user.get("fbCount").getAsInt() + o.get("orderFbCount").getAsInt());
        }
        // For orderType "1", the order's count of goodsId goes back into the goods stock.
        if ("1".equals(o.has("orderType") ? o.get("orderType").getAsString() : "")) {
            addGoods(user, o.get("goodsId").getAsString(), o.get("count").getAsInt());
        }
        return done;
    }

    private Object delete(JsonObject o) {
        String s = o.get("orderStatus").getAsString();
        // Only cancelled ("2") or finished ("5") orders can be deleted.
        if (!"2".equals(s) && !"5".equals(s)) {
            throw new StubServer.ApiError(400, "该订单不能删除");
        }
        OrdersApi.remove(o);
        return StubServer.NO_DATA;
    }

    /** Shipped goods orders have a track from the warehouse to the address, oldest first. */
    private JsonArray traces(JsonObject o) {
        JsonArray out = new JsonArray();
        String s = o.get("orderStatus").getAsString();
        // Box orders, and any order not shipped ("4") or received ("5"), have no track, so they
        // get an empty array.
        if ("1".equals(o.has("isBoxOrder") ? o.get("isBoxOrder").getAsString() : "") || !("4".equals(s) || "5".equals(s))) {
            return out;
        }
        // The first ten characters of updateDate put a date in front of each fixed step time.
        String day = o.get("updateDate").getAsString().substring(0, 10);
        String[][] steps = {{"1", "已揽收", day + " 09:00:00", "【深圳转运中心】已揽收"},
                {"2", "运输中", day + " 18:30:00", "快件已发往【北京转运中心】"},
                {"201", "派送中", day + " 21:10:00", "快件正在派送中，派送员：李四"}};
        // A received order shows all three steps; a shipped one stops before the last, so status
        // "4" gives two traces.
        int n = "5".equals(s) ? steps.length : steps.length - 1;
        for (int i = 0; i < n; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("action", Integer.parseInt(steps[i][0]));
            t.addProperty("actionName", steps[i][1]);
            t.addProperty("acceptTime", steps[i][2]);
            t.addProperty("acceptStation", steps[i][3]);
            t.addProperty("icon", -1);
            // mIcon is the first character of the step's action name.
            t.addProperty("mIcon", steps[i][1].substring(0, 1));
            out.add(t);
        }
        return out;
    }

    private JsonObject logistics(JsonObject o) {
        JsonArray traces = traces(o);
        if (traces.size() == 0) {
            // An order without a track is a 400 instead of an empty logistics answer.
            throw new StubServer.ApiError(400, "暂无物流信息");
        }
        JsonObject k = new JsonObject();
        k.add("address", o.get("addressOnly"));
        k.addProperty("shipperName", "顺丰速运");
        k.addProperty("shipperCode", "SF");
        k.addProperty("shipperPhone", "95338");
        // The tracking code is "SF" followed by the order number without its first two characters.
        k.addProperty("logisticCode", "SF" + o.get("orderNo").getAsString().substring(2));
        // State "3" for a received order, "2" for one still on its way.
        k.addProperty("state", "5".equals(o.get("orderStatus").getAsString()) ? "3" : "2");
        k.add("traces", traces);
        return k;
    }

    // ---- boxes

    /** A box's prize tiers, each goods with its name, icon and prices from the catalogue (seed only: read unlocked). */
    JsonArray goodsOf(String boxId) {
        // A null or unknown box id is a 404.
        JsonElement g = boxId == null ? null : boxGoods.get(boxId);
        if (g == null) {
            throw new StubServer.ApiError(404, "盲盒不存在");
        }
        // A deep copy, so the catalogue fields added below never reach boxGoods.
        JsonArray tiers = g.getAsJsonArray().deepCopy();
        for (JsonElement t : tiers) {
            for (JsonElement v : t.getAsJsonObject().getAsJsonArray("goodsVos")) {
                JsonObject goods = goodsById(v.getAsJsonObject().get("id").getAsString());
                // Each goods entry gets these four catalogue fields, replacing any fields of the
                // same name.
                for (String k : new String[]{"name", "icon", "priceCash", "priceFb"}) {
                    v.getAsJsonObject().add(k, goods.get(k));
                }
            }
        }
        return tiers;
    }

    /** One weighted draw: a rank by its percent, then one of its goods; answered as OrderBoxEntity. */
    private JsonObject draw(String boxId) {
        JsonArray groups = goodsOf(boxId);
        int total = 0;
        for (JsonElement g : groups) {
            total += Integer.parseInt(g.getAsJsonObject().get("percent").getAsString());
        }
        // The percents work as weights over [0, total). With percents 10, 30 and 60, total is 100;
        // a roll of 35 becomes 25 after the first tier and -5 after the second, so the second tier
        // wins. Rolls 0–9, 10–39 and 40–99 pick the three tiers.
        int roll = random.nextInt(total);
        // The last tier is set first as a fallback for the loop below.
        JsonObject group = groups.get(groups.size() - 1).getAsJsonObject();
        for (JsonElement g : groups) {
            roll -= Integer.parseInt(g.getAsJsonObject().get("percent").getAsString());
            if (roll < 0) {
                group = g.getAsJsonObject();
                break;
            }
        }
        JsonArray goods = group.getAsJsonArray("goodsVos");
        // Within the chosen tier, each goods has the same chance.
        JsonObject won = goods.get(random.nextInt(goods.size())).getAsJsonObject();
        JsonObject prize = new JsonObject();
        // The prize's id is the box id; the won goods is in goodsId.
        prize.addProperty("id", boxId);
        prize.addProperty("goodsId", won.get("id").getAsString());
        prize.add("goodsName", won.get("name"));
        prize.add("icon", won.get("icon"));
        prize.add("priceCash", won.get("priceCash"));
        prize.add("rankName", group.get("prizeRank"));
        prize.add("rankIcon", group.get("prizeRankIcon"));
        prize.addProperty("type", "1");
        return prize;
    }

    /** The catalogue's goods (MallApi), with the box it comes from (boxId). */
    private static JsonObject goodsById(String goodsId) {
        return StubServer.api(MallApi.class).goods(Integer.parseInt(goodsId));
    }

    /** Opens up to max unopened boxes of the user's paid box order. */
    private JsonArray openOrder(StubServer.State state, StubServer.Request req, int max) {
        JsonObject user = user(state, req);
        JsonObject o = order(state, req);
        String s = o.get("orderStatus").getAsString();
        // Only box orders past payment open: a goods order, an unpaid one ("1") or a cancelled one
        // ("2") is a 400.
        if (!"1".equals(o.get("isBoxOrder").getAsString()) || "1".equals(s) || "2".equals(s)) {
            throw new StubServer.ApiError(400, "订单未支付");
        }
        int count = o.get("count").getAsInt();
        int opened = o.has("opened") ? o.get("opened").getAsInt() : 0;
        // The order's unopened boxes wait in the box stock: what it opens leaves the stock row.
        JsonObject row = find(stockOf(user).getAsJsonArray("boxes"), "boxId", o.get("boxId").getAsString());
        // n is the smallest of max, the boxes left unopened in the order, and that box's stock
        // count. With count 5, opened 2 and stock 4, max 1 gives 1 and Integer.MAX_VALUE gives 3.
        // With no stock row, n is 0 and the request fails.
        int n = Math.min(max, Math.min(count - opened, row == null ? 0 : row.get("count").getAsInt()));
        if (n <= 0) {
            throw new StubServer.ApiError(400, "盲盒已开启");
        }
        // The opened count is recorded before the draws, and the boxes are then taken out of
        // stock.
        o.addProperty("opened", opened + n);
        add(user, "boxes", row, -n);
        JsonArray out = new JsonArray();
        for (int i = 0; i < n; i++) {
            JsonObject prize = draw(o.get("boxId").getAsString());
            // Each prize adds one of its goods to the user's goods stock.
            addGoods(user, prize.get("goodsId").getAsString(), 1);
            out.add(prize);
        }
        return out;
    }

    private JsonArray openFromStock(JsonObject user, String boxId) {
        JsonObject row = find(stockOf(user).getAsJsonArray("boxes"), "boxId", boxId);
        // A missing row or a zero count is a 400.
        if (row == null || row.get("count").getAsInt() <= 0) {
            throw new StubServer.ApiError(400, "库存中没有该盲盒");
        }
        add(user, "boxes", row, -1);
        JsonObject prize = draw(boxId);
        addGoods(user, prize.get("goodsId").getAsString(), 1);
        JsonArray out = new JsonArray();
        out.add(prize);
        return out;
    }

    /** A card takes back the goods just won (goodsId or goodsIdList) and draws again for each. */
    private JsonArray repeat(JsonObject user, StubServer.Request req) {
        String boxId = req.param("boxId");
        // With no cardId, any usable card that fits the box is taken.
        JsonObject card = usableCard(user, req.param("cardId"), boxId);
        if (card == null) {
            throw new StubServer.ApiError(400, "没有可用的重抽卡");
        }
        List<String> back = new ArrayList<>();
        // goodsIdList is a JSON array string such as ["12","15"]; without it, the single goodsId
        // is used.
        if (req.param("goodsIdList") != null) {
            for (JsonElement g : JsonParser.parseString(req.param("goodsIdList")).getAsJsonArray()) {
                back.add(g.getAsString());
            }
        } else {
            back.add(req.param("goodsId"));
        }
        JsonArray goods = stockOf(user).getAsJsonArray("goods");
        // Every goods to return is checked before anything changes, so a missing one fails without
        // spending the card.
        for (String g : back) {
            JsonObject row = find(goods, "goodsId", g);
            if (row == null || row.get("count").getAsInt() <= 0) {
                throw new StubServer.ApiError(400, "商品已不在库存中");
            }
        }
        // One card pays for the whole batch: status 0 marks it used, and cardCount is then
        // recounted.
        card.addProperty("status", 0);
        syncCards(user);
        JsonArray out = new JsonArray();
        for (String g : back) {
            // Each returned goods loses one unit from stock and is replaced by a new draw from the
            // same box.
            add(user, "goods", find(goods, "goodsId", g), -1);
            JsonObject prize = draw(boxId);
            addGoods(user, prize.get("goodsId").getAsString(), 1);
            out.add(prize);
        }
        return out;
    }

    // ---- cards

    private JsonArray cardsOf(JsonObject user) {
        // A user with no seeded cards gets an empty list, which is kept.
        return cards.computeIfAbsent(idOf(user), k -> new JsonArray());
    }

    /** A usable card of the user (status 1; 0 is used): type 1 for its own box, type 2 for any box. */
    private JsonObject usableCard(JsonObject user, String cardId, String boxId) {
        for (JsonElement c : cardsOf(user)) {
            JsonObject card = c.getAsJsonObject();
            // Type 2 fits any box; any other type needs its boxId to equal the requested one. The
            // card must also have status 1 and match cardId when one is given.
            boolean fits = card.get("cardType").getAsInt() == 2 || card.get("boxId").getAsString().equals(boxId);
            if (card.get("status").getAsInt() == 1 && fits
                    && (cardId == null || card.get("id").getAsString().equals(cardId))) {
                return card;
            }
        }
        return null;
    }

    private JsonArray cardBoxIds(JsonObject user, String boxId) {
        JsonArray out = new JsonArray();
        // Gives at most one card per type, type 1 first: the first card of that type that
        // usableCard accepts for this box.
        for (int type = 1; type <= 2; type++) {
            for (JsonElement c : cardsOf(user)) {
                JsonObject card = c.getAsJsonObject();
                // Asking usableCard for this card's own id and checking that the same object comes
                // back makes sure this very card is usable for boxId.
                if (card.get("cardType").getAsInt() == type && card == usableCard(user, card.get("id").getAsString(), boxId)) {
                    JsonObject id = new JsonObject();
                    id.addProperty("cardId", card.get("id").getAsString());
                    id.addProperty("cardType", type);
                    out.add(id);
                    break;
                }
            }
        }
        return out;
    }

    /** The user's cards with the given status (1 usable, 0 used; none given: all), as a Paging. */
    private JsonObject myCards(JsonObject user, String status) {
        JsonArray rows = new JsonArray();
        for (JsonElement c : cardsOf(user)) {
            JsonObject card = c.getAsJsonObject();
            if (status == null || status.isEmpty() || status.equals(card.get("status").getAsString())) {
                JsonObject row = card.deepCopy();
                // boxIcon is always given as an empty string.
                row.addProperty("boxIcon", "");
                rows.add(row);
            }
        }
        JsonObject paging = new JsonObject();
        paging.add("data", rows);
        // The whole list is answered as one page.
        paging.addProperty("pageNo", 1);
        paging.addProperty("totalPage", 1);
        return paging;
    }

    private void syncCards(JsonObject user) {
        int n = 0;
        for (JsonElement c : cardsOf(user)) {
            // Only cards with status 1 are counted.
            n += c.getAsJsonObject().get("status").getAsInt() == 1 ? 1 : 0;
        }
        user.addProperty("cardCount", n);
    }

    // ---- stock

    private JsonObject stockOf(JsonObject user) {
        // A new user's stock starts empty. Every call recounts the user's totals, so even a read
        // refreshes goodsCount, boxCount and cardCount.
        JsonObject s = stocks.computeIfAbsent(idOf(user), k -> {
            JsonObject o = new JsonObject();
            o.add("goods", new JsonArray());
            o.add("boxes", new JsonArray());
            return o;
        });
        syncCounts(user, s);
        return s;
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement r : rows) {
            // Returns the first row whose key equals the value, or null.
            if (r.getAsJsonObject().get(key).getAsString().equals(value)) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's stock row of the kind with that id; a new one at 0 when there is none. */
    private JsonObject rowOf(JsonObject user, String kind, String key, String id) {
        JsonArray rows = stockOf(user).getAsJsonArray(kind);
        JsonObject row = find(rows, key, id);
        if (row == null) {
            // A missing row is added at count 0, so the caller's add makes it real.
            row = new JsonObject();
            row.addProperty(key, id);
            row.addProperty("count", 0);
            rows.add(row);
        }
        return row;
    }

    private void addGoods(JsonObject user, String goodsId, int n) {
        JsonObject row = rowOf(user, "goods", "goodsId", goodsId);
        // The goods row is stamped with the catalogue's boxId each time goods are added.
        row.addProperty("boxId", goodsById(goodsId).get("boxId").getAsString());
        add(user, "goods", row, n);
    }

    /** A paid box order's boxes go into the user's box stock, where they wait to be opened. */
    synchronized void addBoxes(JsonObject user, String boxId, int n) {
        // Locks the same object as answer.
        add(user, "boxes", rowOf(user, "boxes", "boxId", boxId), n);
    }

    /** Changes a stock row's count; a row at 0 leaves the stock. Keeps the user's counts. */
    private void add(JsonObject user, String kind, JsonObject row, int n) {
        JsonObject s = stockOf(user);
        // A row whose count drops to 0 or below is removed, so no empty or negative row stays in
        // stock.
        row.addProperty("count", row.get("count").getAsInt() + n);
        if (row.get("count").getAsInt() <= 0) {
            s.getAsJsonArray(kind).remove(row);
        }
        syncCounts(user, s);
    }

    private void syncCounts(JsonObject user, JsonObject s) {
        // goodsCount is the sum of the goods rows and boxCount the sum of the box rows; goods rows
        // of 2 and 3 give goodsCount 5.
        for (String kind : new String[]{"goods", "boxes"}) {
            int n = 0;
            for (JsonElement r : s.getAsJsonArray(kind)) {
                n += r.getAsJsonObject().get("count").getAsInt();
            }
            user.addProperty("goods".equals(kind) ? "goodsCount" : "boxCount", n);
        }
        syncCards(user);
    }

    /** A page of stock rows as StockEntity: boxes by box id, goods by goods id with bean price. */
    private JsonObject page(StubServer.State state, JsonArray rows, StubServer.Request req, boolean boxes) {
        JsonArray data = new JsonArray();
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            JsonObject out = row.deepCopy();
            if (boxes) {
                out.add("id", row.get("boxId"));
                // The box's name and icon come from state.boxes, matched by id.
                JsonObject box = find(state.boxes, "id", row.get("boxId").getAsString());
                out.add("name", box.get("name"));
                out.add("icon", box.get("icon"));
            } else {
                JsonObject g = goodsById(row.get("goodsId").getAsString());
                out.add("id", row.get("goodsId"));
                out.add("name", g.get("name"));
                out.add("icon", g.get("icon"));
                // csFb is the catalogue's bean price for the goods.
                out.add("csFb", g.get("priceFb"));
            }
            data.add(out);
        }
        JsonObject o = new JsonObject();
        o.add("data", slice(data, req));
        return o;
    }

    private static JsonArray slice(JsonArray rows, StubServer.Request req) {
        // Defaults are page 1 and 20 rows. pageNo 2 with size 20 takes indexes 20–39, cut at the
        // row count; a page past the end is empty.
        int pageNo = req.params.containsKey("pageNo") ? Integer.parseInt(req.param("pageNo")) : 1;
        int size = req.params.containsKey("pageSize") ? Integer.parseInt(req.param("pageSize")) : 20;
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(rows.size(), pageNo * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** Takes goods out of the user's stock (a sale, a pick-up order); refused beyond what it holds. */
    synchronized void takeGoods(JsonObject user, String goodsId, int quantity) {
        JsonObject row = find(stockOf(user).getAsJsonArray("goods"), "goodsId", goodsId);
        // Refused when there is no row, the quantity is not positive, or it is more than the user
        // holds: holding 3 and asking for 4 fails.
        if (row == null || quantity <= 0 || row.get("count").getAsInt() < quantity) {
            throw new StubServer.ApiError(400, "数量不足");
        }
        add(user, "goods", row, -quantity);
    }

    /** Sells goods from the stock: their bean price times the quantity goes to the user's beans. */
    private String sell(JsonObject user, String goodsId, int quantity) {
        // Taking the goods comes first, so a refused quantity adds no beans.
        takeGoods(user, goodsId, quantity);
        // With priceFb 50 and quantity 3, 150 beans are added and the answer is "150".
        int beans = goodsById(goodsId).get("priceFb").getAsInt() * quantity;
        user.addProperty("fbCount", user.get("fbCount").getAsInt() + beans);
        return String.valueOf(beans);
    }
}
