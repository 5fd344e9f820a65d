package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's orders, shared by the areas: the cashier creates them, the order screens list,
 * cancel, receive and delete them, the open-box calls open the boxes of a paid box order.
 * An order is a JsonObject with the fields of the app's OrderEntity.DataBean / BoxDetailsEntity,
 * plus userId. orderStatus: 1 unpaid, 2 cancelled, 3 paid (to ship), 4 shipped, 5 done.
 */
public final class OrdersApi implements StubServer.Api {
    private static final Map<String, JsonObject> ORDERS = new LinkedHashMap<>();
    private static int nextId = 1000;

    @Override
    public Object answer(StubServer.Request req, StubServer.State state) {
        return null;
    }

    /** Adds an unpaid order of the user with the given fields; returns it with id and number. */
    public static synchronized JsonObject create(int userId, JsonObject fields) {
        JsonObject o = fields.deepCopy();
        String id = String.valueOf(++nextId);
        String now = now();
        o.addProperty("id", id);
        o.addProperty("userId", userId);
        o.addProperty("orderNo", "NO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        o.addProperty("createDate", now);
        o.addProperty("updateDate", now);
        o.addProperty("orderTime", now);
        if (!o.has("orderStatus")) {
            o.addProperty("orderStatus", "1");
        }
        ORDERS.put(id, o);
        return o;
    }

    /** The order with this id if it is the user's, else null. */
    public static synchronized JsonObject find(int userId, String id) {
        JsonObject o = id == null ? null : ORDERS.get(id);
        return o != null && o.get("userId").getAsInt() == userId ? o : null;
    }

    /** The user's orders, newest first. */
    public static synchronized List<JsonObject> ofUser(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ORDERS.values()) {
            if (o.get("userId").getAsInt() == userId) {
                out.add(0, o);
            }
        }
        return out;
    }

    /** Moves the order to a status; paying sets payTime. */
    public static synchronized void setStatus(JsonObject order, String status) {
        order.addProperty("orderStatus", status);
        order.addProperty("updateDate", now());
        if ("3".equals(status) || ("5".equals(status) && !order.has("payTime"))) {
            order.addProperty("payTime", now());
        }
    }

    /** Drops every order (the server's reset to the seed). */
    static synchronized void clear() {
        ORDERS.clear();
    }

    public static synchronized void remove(JsonObject order) {
        ORDERS.remove(order.get("id").getAsString());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
