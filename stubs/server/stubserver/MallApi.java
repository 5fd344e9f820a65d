package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The mall: category header and goods pages (filter, search, sort), the category menu, hot
 * searches, goods detail and SKU prices, postage by address. Favourites are the me area's
 * (MeApi): the detail reads their state from there. Its goods are the server's one catalogue:
 * the box prizes, the stock and the favourites name goods by their id here.
 * Seeded from mall.json beside seed.json, which nothing changes: other areas read it unlocked.
 */
final class MallApi implements StubServer.Api {

    private final JsonObject seed = load();

    @Override
    public synchronized Object answer(StubServer.Request req, StubServer.State state) {
        switch (req.path) {
            case "api/mall/goods-list":
                return header(state, req.param("goodsTypeId"));
            case "api/mall/recommend":
                return goodsPage(req);
            case "api/mall/all-types":
                return seed.getAsJsonArray("menus");
            case "api/goods/hot-search":
                return seed.getAsJsonArray("hotSearch");
            case "api/goods/detail":
                return detail(req.intParam("goodsId"), state.userOf(req.token()));
            case "api/goods/price":
                return price(req.param("attrIds"));
            case "api/address/postage":
                return postage(state.loggedIn(req.token()), req.intParam("addressId"));
            default:
                return null;
        }
    }

    private static JsonObject load() {
        Path file = StubServer.State.seedPath().resolveSibling("mall.json");
        try (Reader r = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The top category holding a category id (itself or one of its sub types), else null. */
    private JsonObject menuOf(String typeId) {
        for (JsonElement m : seed.getAsJsonArray("menus")) {
            JsonObject menu = m.getAsJsonObject();
            if (menu.get("id").getAsString().equals(typeId)) {
                return menu;
            }
            for (JsonElement s : menu.getAsJsonArray("sunTypes")) {
                if (s.getAsJsonObject().get("id").getAsString().equals(typeId)) {
                    return menu;
                }
            }
        }
        return null;
    }

    /** Page one's header of a category: banners, its sub types, notices and the session on sale (BuyApi). */
    private JsonObject header(StubServer.State state, String typeId) {
        JsonObject menu = menuOf(typeId);
        if (menu == null) {
            throw new StubServer.ApiError(404, "分类不存在");
        }
        JsonObject out = new JsonObject();
        JsonElement banners = seed.getAsJsonObject("banners").get(menu.get("id").getAsString());
        out.add("bannerList", banners == null ? new JsonArray() : banners);
        out.add("secondTypeList", menu.getAsJsonArray("sunTypes"));
        out.add("sliderNotifyList", seed.getAsJsonArray("notices"));
        out.add("seckillBoxList", StubServer.api(BuyApi.class).onSale(state));
        return out;
    }

    /**
     * Goods of a category (top or sub type) or matching a name, within a bean price range
     * (startFb..endFb, either may be empty), sorted (1 default order, 2 price up, 3 price down,
     * 4 sales), one page of pageSize.
     */
    private JsonObject goodsPage(StubServer.Request req) {
        String typeId = req.param("typeId");
        String name = req.param("goodsName");
        String startFb = req.param("startFb");
        String endFb = req.param("endFb");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("goods")) {
            JsonObject goods = g.getAsJsonObject();
            if (name != null && !name.isEmpty()) {
                if (!goods.get("name").getAsString().contains(name)) {
                    continue;
                }
            } else if (typeId != null && !typeId.isEmpty()) {
                String sub = goods.get("typeId").getAsString();
                JsonObject menu = menuOf(sub);
                if (!sub.equals(typeId) && !menu.get("id").getAsString().equals(typeId)) {
                    continue;
                }
            }
            int fb = goods.get("priceFb").getAsInt();
            if (startFb != null && !startFb.isEmpty() && fb < Integer.parseInt(startFb)) {
                continue;
            }
            if (endFb != null && !endFb.isEmpty() && fb > Integer.parseInt(endFb)) {
                continue;
            }
            found.add(goods);
        }
        String sort = req.param("sort");
        Comparator<JsonObject> order;
        if ("2".equals(sort)) {
            order = Comparator.comparing(g -> new BigDecimal(g.get("priceCash").getAsString()));
        } else if ("3".equals(sort)) {
            order = Comparator.comparing((JsonObject g) -> new BigDecimal(g.get("priceCash").getAsString())).reversed();
        } else if ("4".equals(sort)) {
            order = Comparator.comparing((JsonObject g) -> g.get("sales").getAsInt()).reversed();
        } else {
            order = Comparator.comparing(g -> g.get("sortNum").getAsInt());
        }
        found.sort(order);
        int pageNo = req.param("pageNo") == null ? 1 : req.intParam("pageNo");
        int pageSize = req.param("pageSize") == null ? 20 : req.intParam("pageSize");
        JsonArray data = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            JsonObject g = found.get(i);
            JsonObject item = new JsonObject();
            item.add("id", g.get("id"));
            item.add("goodsId", g.get("id"));
            item.add("name", g.get("name"));
            item.add("icon", g.get("icon"));
            item.add("priceCash", g.get("priceCash"));
            item.addProperty("priceFb", g.get("priceFb").getAsString());
            item.addProperty("sales", g.get("sales").getAsString());
            item.addProperty("sortNum", g.get("sortNum").getAsString());
            item.addProperty("showFbDiscount", false);
            data.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The catalogue's goods of that id. */
    JsonObject goods(int id) {
        for (JsonElement g : seed.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsInt() == id) {
                return g.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(404, "商品不存在");
    }

    /** Detail as the app's CommodityEntity; isCollection is the caller's favourite state. */
    private JsonObject detail(int id, JsonObject user) {
        JsonObject g = goods(id);
        JsonObject out = new JsonObject();
        out.add("name", g.get("name"));
        out.add("boxId", g.get("boxId"));
        out.add("userLimitCount", g.get("userLimitCount"));
        out.addProperty("isCollection", user != null && StubServer.api(MeApi.class).isFavourite(user, id));
        JsonArray keys = new JsonArray();
        for (JsonElement a : g.getAsJsonArray("attrs")) {
            JsonObject key = new JsonObject();
            key.add("attrName", a.getAsJsonObject().get("attrName"));
            JsonArray values = new JsonArray();
            for (JsonElement v : a.getAsJsonObject().getAsJsonArray("values")) {
                JsonObject value = new JsonObject();
                value.add("id", v.getAsJsonObject().get("id"));
                value.add("attrValue", v.getAsJsonObject().get("attrValue"));
                values.add(value);
            }
            key.add("goodsAttrValVos", values);
            keys.add(key);
        }
        out.add("goodsAttrKeyVos", keys);
        JsonArray banners = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject b = new JsonObject();
            b.add("icon", g.get("icon"));
            b.add("picture", g.get("icon"));
            banners.add(b);
        }
        out.add("goodsBannerVos", banners);
        return out;
    }

    /**
     * The SKU of one value per attribute (ids joined by commas): base price plus each value's
     * extra. The SKU id is the goods id then the value ids.
     */
    private JsonObject price(String attrIds) {
        if (attrIds == null || attrIds.isEmpty()) {
            throw new StubServer.ApiError(400, "请选择商品规格");
        }
        String[] ids = attrIds.split(",");
        for (JsonElement ge : seed.getAsJsonArray("goods")) {
            JsonObject g = ge.getAsJsonObject();
            JsonArray attrs = g.getAsJsonArray("attrs");
            if (attrs.size() != ids.length) {
                continue;
            }
            BigDecimal cash = new BigDecimal(g.get("priceCash").getAsString());
            int fb = g.get("priceFb").getAsInt();
            List<String> path = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                JsonObject value = null;
                for (JsonElement v : attrs.get(i).getAsJsonObject().getAsJsonArray("values")) {
                    if (v.getAsJsonObject().get("id").getAsString().equals(ids[i].trim())) {
                        value = v.getAsJsonObject();
                    }
                }
                if (value == null) {
                    break;
                }
                cash = cash.add(new BigDecimal(value.get("addCash").getAsString()));
                fb += value.get("addFb").getAsInt();
                path.add(value.get("attrValue").getAsString());
            }
            if (path.size() == ids.length) {
                JsonObject sku = new JsonObject();
                sku.addProperty("id", Long.parseLong(g.get("id").getAsString() + String.join("", ids)));
                sku.addProperty("goodsId", g.get("id").getAsInt());
                sku.add("icon", g.get("icon"));
                sku.addProperty("attrPath", String.join(" ", path));
                sku.addProperty("priceFb", fb);
                sku.addProperty("priceCash", cash.setScale(2).toPlainString());
                return sku;
            }
        }
        throw new StubServer.ApiError(404, "商品规格不存在");
    }

    /**
     * Postage to one of the user's addresses (the me area's): free to the listed provinces, else
     * (or for an unknown address) the default rate; "" means free.
     */
    private String postage(JsonObject user, int addressId) {
        if (addressId <= 0) {
            throw new StubServer.ApiError(400, "请选择收货地址");
        }
        JsonObject rule = seed.getAsJsonObject("postage");
        JsonObject address = StubServer.api(MeApi.class).addressOf(user, addressId);
        if (address != null && address.has("provinceCode")) {
            for (JsonElement p : rule.getAsJsonArray("freeProvinces")) {
                if (p.getAsString().equals(address.get("provinceCode").getAsString())) {
                    return "";
                }
            }
        }
        return rule.get("default").getAsString();
    }

    /**
     * What a cashier's goods order (the orders area) is priced from: the SKU (price(), plus the
     * goods' name) and the postage to the address. A SKU id is the goods id followed by the ids
     * of its attribute values.
     */
    JsonObject orderSku(JsonObject user, long skuId, int addressId) {
        String id = String.valueOf(skuId);
        for (JsonElement ge : seed.getAsJsonArray("goods")) {
            JsonObject g = ge.getAsJsonObject();
            String rest = id.startsWith(g.get("id").getAsString()) ? id.substring(g.get("id").getAsString().length()) : null;
            List<String> ids = new ArrayList<>();
            for (JsonElement a : g.getAsJsonArray("attrs")) {
                String found = null;
                for (JsonElement v : a.getAsJsonObject().getAsJsonArray("values")) {
                    String valueId = v.getAsJsonObject().get("id").getAsString();
                    if (rest != null && rest.startsWith(valueId)) {
                        found = valueId;
                    }
                }
                if (found == null) {
                    rest = null;
                    break;
                }
                ids.add(found);
                rest = rest.substring(found.length());
            }
            if ("".equals(rest)) {
                JsonObject sku = price(String.join(",", ids));
                sku.add("name", g.get("name"));
                sku.addProperty("postage", postage(user, addressId));
                return sku;
            }
        }
        throw new StubServer.ApiError(404, "商品不存在");
    }
}
