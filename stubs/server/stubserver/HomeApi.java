/*
 * Serves the home tab's requests from data read out of home.json when the object is built, and
 * keeps every later change in memory only. answer() runs under this object's lock and sends each
 * path to a handler. Claimed draw cards, sign-in days and share boxes are held in maps keyed by
 * user id. A claimed coupon, a sign-in award or a share gift is built by give() and added to
 * BuyApi's coupon list while holding BuyApi's lock, and the coupon list reads that same store. The
 * sign-in award for a day is picked by the current streak modulo the number of awards, so the
 * awards repeat in a cycle. shareInfo() marks one box as ready to open, and shareGift() uses it
 * up, counts it against the day's limit and draws a coupon by weight. Notices are paged newest
 * first.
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The home tab's endpoints and the screens it opens: coupon and draw-card offers with claim,
 * sign-in calendar and punch, share state and share gift, play instructions, notices and media.
 * Seeded from home.json. Coupons the user gets go into BuyApi's coupon store.
 */
final class HomeApi implements StubServer.Api {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonArray coupons;
    private final JsonArray draws;
    private final JsonArray shareCoupons;
    private final JsonArray signAwards;
    private final String signLevelText;
    private final String playInstructions;
    private final JsonObject media;
    private final JsonArray notices;

    private final Map<Integer, Set<Integer>> claimedDraws = new HashMap<>();
    /** Per user id: the days signed in, oldest first. */
    private final Map<Integer, JsonArray> signDays = new HashMap<>();
    private static final int SHARE_BOXES_A_DAY = 3;
    /** Users with a share box to open; per user id the day of the last opening and that day's count. */
    private final Set<Integer> shared = new HashSet<>();
    private final Map<Integer, LocalDate> shareBoxOn = new HashMap<>();
    private final Map<Integer, Integer> shareBoxes = new HashMap<>();
    private final Random random = new Random();
    private int nextCouponId = 9000;

    HomeApi() {
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(StubServer.State.seedPath().resolveSibling("home.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("home.json not read", e);
        }
        coupons = seed.getAsJsonArray("coupons");
        draws = seed.getAsJsonArray("draws");
        shareCoupons = seed.getAsJsonArray("shareCoupons");
        signAwards = seed.getAsJsonArray("signAwards");
        signLevelText = seed.get("signLevelText").getAsString();
        playInstructions = seed.get("playInstructions").getAsString();
        media = seed.getAsJsonObject("media");
        notices = seed.getAsJsonArray("notices");
    }

    @Override
    public synchronized Object answer(StubServer.Request req, StubServer.State state) {
        switch (req.path) {
            case "api/card/count":
                return claimable(state.userOf(req.token()) == null ? null : drawOffers(state.userOf(req.token())));
            case "api/discount/list":
                return paging(couponOffers(state.loggedIn(req.token())));
            case "api/discount/receive":
                return claimCoupons(state.loggedIn(req.token()), ids(req));
            case "api/draw/list":
                return paging(drawOffers(state.loggedIn(req.token())));
            case "api/draw/receive":
                return claimDraws(state.loggedIn(req.token()), ids(req));
            case "api/sign/info":
                return clock(state.loggedIn(req.token()));
            case "api/sign/punch":
                return punch(state.loggedIn(req.token()));
            case "api/share/info":
                return shareInfo(state.loggedIn(req.token()));
            case "api/share/gift":
                return shareGift(state.loggedIn(req.token()));
            case "api/config/play-instructions":
                return playInstructions;
            case "api/home/media":
                JsonElement url = media.get(String.valueOf(req.param("mobile")));
                return url == null ? "" : url.getAsString();
            case "api/notice/history":
                return noticePage(req);
            case "api/notice/details":
                return noticeDetails(req.param("ids"));
            default:
                return null;
        }
    }

    private static int idOf(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static String inDays(JsonObject offer) {
        return LocalDateTime.now().plusDays(offer.get("days").getAsInt()).format(TIME);
    }

    /** idList of the body: a JSON array of ids. */
    private static Set<Integer> ids(StubServer.Request req) {
        Set<Integer> out = new HashSet<>();
        String raw = req.param("idList");
        if (raw != null && raw.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) {
                out.add(e.getAsInt());
            }
        }
        if (out.isEmpty()) {
            throw new StubServer.ApiError(400, "请选择要领取的券");
        }
        return out;
    }

    private static int claimable(JsonArray offers) {
        int n = 0;
        if (offers != null) {
            for (JsonElement e : offers) {
                n += e.getAsJsonObject().get("canGet").getAsBoolean() ? 1 : 0;
            }
        }
        return n;
    }

    private static JsonObject paging(JsonArray rows) {
        JsonObject p = new JsonObject();
        p.add("data", rows);
        p.addProperty("pageNo", 1);
        p.addProperty("totalPage", 1);
        return p;
    }

    // ---- coupons

    /** The user's unused coupons, kept in BuyApi's store where the order and me screens read them. */
    private static List<JsonObject> couponsOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        BuyApi buy = StubServer.api(BuyApi.class);
        synchronized (buy) {
            for (JsonElement e : buy.coupons) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("userId").getAsInt() == idOf(user) && !c.has("usedBy")) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    /** Offers the user has not claimed (canGet) first, then the user's own unused coupons. */
    private JsonArray couponOffers(JsonObject user) {
        JsonArray out = new JsonArray();
        List<JsonObject> mine = couponsOf(user);
        for (JsonElement e : coupons) {
            JsonObject offer = e.getAsJsonObject();
            boolean claimed = false;
            for (JsonObject c : mine) {
                claimed |= c.has("offerId") && c.get("offerId").getAsInt() == offer.get("id").getAsInt();
            }
            if (!claimed) {
                JsonObject row = offer.deepCopy();
                row.remove("days");
                row.addProperty("canGet", true);
                out.add(row);
            }
        }
        for (JsonObject c : mine) {
            JsonObject row = c.deepCopy();
            row.addProperty("name", c.get("couponName").getAsString());
            row.addProperty("canGet", false);
            row.addProperty("userEndDate", c.get("endDate").getAsString());
            out.add(row);
        }
        return out;
    }

    private String claimCoupons(JsonObject user, Set<Integer> ids) {
        for (int id : ids) {
            JsonObject offer = find(coupons, "id", id);
            if (offer == null) {
                throw new StubServer.ApiError(404, "优惠券不存在");
            }
            for (JsonObject c : couponsOf(user)) {
                if (c.has("offerId") && c.get("offerId").getAsInt() == id) {
                    throw new StubServer.ApiError(400, "已领取");
                }
            }
            give(user, offer, id);
        }
        return "领取成功";
    }

    /** A coupon of the offer, valid for the offer's days, put into the user's coupons. */
    private JsonObject give(JsonObject user, JsonObject offer, int offerId) {
        JsonObject c = new JsonObject();
        c.addProperty("id", ++nextCouponId);
        c.addProperty("userId", idOf(user));
        c.addProperty("offerId", offerId);
        c.addProperty("couponName", offer.get("name").getAsString());
        c.add("discountType", offer.get("discountType"));
        c.add("discountVal", offer.get("discountVal"));
        c.add("targetId", offer.get("targetId"));
        c.add("boxPrice", offer.get("boxPrice"));
        c.addProperty("beginDate", LocalDate.now().toString());
        c.addProperty("endDate", LocalDate.now().plusDays(offer.get("days").getAsInt()).toString());
        BuyApi buy = StubServer.api(BuyApi.class);
        synchronized (buy) {
            buy.coupons.add(c);
        }
        return c;
    }

    // ---- draw cards

    private JsonArray drawOffers(JsonObject user) {
        Set<Integer> claimed = claimedDraws.computeIfAbsent(idOf(user), k -> new HashSet<>());
        JsonArray out = new JsonArray();
        for (JsonElement e : draws) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            boolean mine = claimed.contains(row.get("id").getAsInt());
            row.addProperty("canGet", !mine);
            if (mine) {
                row.addProperty("userEndDate", inDays(e.getAsJsonObject()));
            }
            row.remove("days");
            out.add(row);
        }
        return out;
    }

    private String claimDraws(JsonObject user, Set<Integer> ids) {
        Set<Integer> claimed = claimedDraws.computeIfAbsent(idOf(user), k -> new HashSet<>());
        for (int id : ids) {
            if (find(draws, "id", id) == null) {
                throw new StubServer.ApiError(404, "抽卡不存在");
            }
            if (!claimed.add(id)) {
                throw new StubServer.ApiError(400, "已领取");
            }
        }
        return "领取成功";
    }

    // ---- sign-in

    private JsonArray signsOf(JsonObject user) {
        return signDays.computeIfAbsent(idOf(user), k -> new JsonArray());
    }

    /** Days signed in a row up to today (or up to yesterday when today is not signed yet). */
    private int streak(JsonObject user) {
        JsonArray days = signsOf(user);
        LocalDate day = LocalDate.now();
        if (days.size() == 0) {
            return 0;
        }
        if (!LocalDate.parse(days.get(days.size() - 1).getAsString()).equals(day)) {
            day = day.minusDays(1);
        }
        int n = 0;
        for (int i = days.size() - 1; i >= 0 && LocalDate.parse(days.get(i).getAsString()).equals(day); i--) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private boolean signedToday(JsonObject user) {
        JsonArray days = signsOf(user);
        return days.size() > 0 && LocalDate.parse(days.get(days.size() - 1).getAsString()).equals(LocalDate.now());
    }

    private JsonObject clock(JsonObject user) {
        int streak = streak(user);
        boolean canSign = !signedToday(user);
        // The cycle restarts after its last day.
        int done = streak % signAwards.size();
        if (!canSign && done == 0 && streak > 0) {
            done = signAwards.size();
        }
        JsonArray awards = new JsonArray();
        for (int i = 0; i < signAwards.size(); i++) {
            JsonObject a = signAwards.get(i).getAsJsonObject();
            JsonObject s = new JsonObject();
            s.addProperty("signDays", String.valueOf(i + 1));
            s.addProperty("awardName", a.get("awardName").getAsString());
            s.addProperty("icon", "");
            boolean today = canSign && i == done;
            s.addProperty("isCanSign", today ? 1 : 0);
            s.addProperty("signType", i < done ? 1 : today ? 2 : 0);
            s.addProperty("signTypeName", i < done ? "已签到" : today ? "今天" : "第" + (i + 1) + "天");
            awards.add(s);
        }
        JsonObject c = new JsonObject();
        c.addProperty("continuousSignDays", String.valueOf(streak));
        c.addProperty("isCanSignIn", canSign ? 1 : 0);
        c.add("mhSignAwardRes", awards);
        // The first-level rule (BuyApi): below it the sign-in shows the level dialog with the
        // next level's figures (MeApi); at or above it the user signs in.
        boolean below = !BuyApi.reachedFirstLevel(user);
        c.addProperty("isCanOpen", below);
        if (below) {
            c.addProperty("levelDialogText", signLevelText);
            StubServer.api(MeApi.class).nextLevelFigures(user, c);
        }
        return c;
    }

    private JsonObject punch(JsonObject user) {
        if (signedToday(user)) {
            throw new StubServer.ApiError(400, "今日已签到");
        }
        JsonObject award = signAwards.get(streak(user) % signAwards.size()).getAsJsonObject();
        signsOf(user).add(LocalDate.now().toString());
        user.addProperty("fbCount", user.get("fbCount").getAsInt() + award.get("fb").getAsInt());
        JsonObject p = new JsonObject();
        if (award.has("couponId")) {
            int offerId = award.get("couponId").getAsInt();
            JsonObject offer = find(coupons, "id", offerId);
            give(user, offer, -offerId);
            p.addProperty("dialog", true);
            p.addProperty("dialogTitle", "获得" + award.get("awardName").getAsString());
            p.addProperty("dialogImage", award.get("dialogImage").getAsString());
        } else {
            p.addProperty("dialog", false);
        }
        return p;
    }

    // ---- share

    /**
     * The app asks on its return from sharing: each share grants one opening of the share box,
     * up to SHARE_BOXES_A_DAY openings a day.
     */
    private boolean shareInfo(JsonObject user) {
        int id = idOf(user);
        if (opened(id) >= SHARE_BOXES_A_DAY) {
            return false;
        }
        shared.add(id);
        return true;
    }

    private int opened(int id) {
        LocalDate day = shareBoxOn.get(id);
        return LocalDate.now().equals(day) ? shareBoxes.getOrDefault(id, 0) : 0;
    }

    /** Opens the share box a share granted: a coupon drawn by weight from the share pool. */
    private JsonObject shareGift(JsonObject user) {
        int id = idOf(user);
        if (!shared.remove(id)) {
            throw new StubServer.ApiError(400, "请先分享");
        }
        shareBoxes.put(id, opened(id) + 1);
        shareBoxOn.put(id, LocalDate.now());
        int total = 0;
        for (JsonElement e : shareCoupons) {
            total += e.getAsJsonObject().get("weight").getAsInt();
        }
        int pick = random.nextInt(total);
        JsonObject won = null;
        for (JsonElement e : shareCoupons) {
            pick -= e.getAsJsonObject().get("weight").getAsInt();
            if (pick < 0) {
                won = e.getAsJsonObject();
                break;
            }
        }
        JsonObject c = give(user, won, 0).deepCopy();
        c.addProperty("name", c.get("couponName").getAsString());
        return c;
    }

    // ---- notices

    private JsonObject noticePage(StubServer.Request req) {
        int size = req.intParam("pageSize");
        int no = req.intParam("pageNo");
        JsonArray rows = new JsonArray();
        // Newest first.
        for (int i = notices.size() - 1 - (no - 1) * size; i >= 0 && rows.size() < size; i--) {
            rows.add(notices.get(i));
        }
        JsonObject p = paging(rows);
        p.addProperty("pageNo", no);
        p.addProperty("totalPage", Math.max(1, (notices.size() + size - 1) / size));
        return p;
    }

    private JsonObject noticeDetails(String ids) {
        JsonObject notice = ids == null ? null : find(notices, "id", Integer.parseInt(ids.split(",")[0].trim()));
        if (notice == null) {
            throw new StubServer.ApiError(404, "公告不存在");
        }
        JsonObject d = new JsonObject();
        d.add("content", notice.get("content"));
        return d;
    }

    private static JsonObject find(JsonArray rows, String key, int value) {
        for (JsonElement r : rows) {
            JsonObject o = r.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsInt() == value) {
                return o;
            }
        }
        return null;
    }
}
