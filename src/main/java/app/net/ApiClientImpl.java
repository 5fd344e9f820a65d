/*
 * Implements ApiService by forwarding each call to the injected RetrofitApi and returning its
 * RxJava Observable unchanged, so subscription, threading and error handling stay with the caller.
 * Many methods pass their argument straight through. The rest turn typed parameters into the
 * string-keyed maps or the multipart body that the matching api method takes, converting ints and
 * longs with String.valueOf. The class holds no state besides the api reference. Several interface
 * names differ from the api methods they reach, such as getMenus calling getAllType and
 * getRushList calling getRushData.
 */
package app.net;

import com.telvito.qyyz.core.http.BaseResponse;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.CancelOrderEntity;
import com.telvito.qyyz.entity.CardBoxIdEntity;
import com.telvito.qyyz.entity.CardRuleEntity;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.HotSearchEntity;
import com.telvito.qyyz.entity.KdStateEntity;
import com.telvito.qyyz.entity.LoginImageEntity;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.MenuEntity;
import com.telvito.qyyz.entity.MyCardEntity;
import com.telvito.qyyz.entity.NoticeDetailsEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.OrderEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.ProblemEntity;
import com.telvito.qyyz.entity.RecommendEntity;
import com.telvito.qyyz.entity.SellGoodsEntity;
import com.telvito.qyyz.entity.StockEntity;
import com.telvito.qyyz.entity.WishEntity;
import com.telvito.qyyz.entity.ZSPayEntity;
import com.telvito.qyyz.entity.request.AddressEntity;
import com.telvito.qyyz.entity.response.AreaEntity;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.entity.response.BoxResponse;
import com.telvito.qyyz.entity.response.ByGoodsContEntity;
import com.telvito.qyyz.entity.response.CancellationEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.CollectionEntity;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.DrawEntity;
import com.telvito.qyyz.entity.response.DurationEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.entity.response.LanternEntity;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.entity.response.MallListTypeEntity;
import com.telvito.qyyz.entity.response.MatchEntity;
import com.telvito.qyyz.entity.response.NoticeEntity;
import com.telvito.qyyz.entity.response.PayEntity;
import com.telvito.qyyz.entity.response.PaymentEntity;
import com.telvito.qyyz.entity.response.PointEntity;
import com.telvito.qyyz.entity.response.PunchEntity;
import com.telvito.qyyz.entity.response.RankEntity;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.entity.response.TreasureEntity;
import com.telvito.qyyz.entity.response.VersionEntity;
import com.telvito.qyyz.entity.response.WelfareCenterEntity;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public class ApiClientImpl implements ApiService {
    /**
     * Single backend handle that every method delegates to. The constructor does not check it, so
     * a null api only shows up as a NullPointerException on the first call.
     */
    public final RetrofitApi api;

    public ApiClientImpl(RetrofitApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseResponse<List<GiftEntity>>> getGifts(int page) {
        return api.getGifts(page);
    }

    @Override
    public Observable<BaseResponse<List<HotSearchEntity>>> getHotSearch(Map<String,String> param) {
        return api.getHotSearch(param);
    }

    @Override
    public Observable<BaseResponse<Paging<WishEntity>>> getWishes(@QueryMap Map<String, String> param) {
        return api.getWishes(param);
    }

    @Override
    public Observable<BaseResponse<ByGoodsContEntity>> getGoodsContent() {
        return api.getGoodsContent();
    }

    @Override
    public Observable<BaseResponse<String>> submitData(@Body Map<String, String> param) {
        return api.submitData(param);
    }

    @Override
    public Observable<BaseResponse<String>> queryString(@QueryMap Map<String, String> param) {
        return api.queryString(param);
    }

    /**
     * The same OrderBoxEntity type serves as the query argument here and as the update argument in
     * updateOrderBox; the list result comes straight from api.
     */
    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> queryOrderBoxes(@Body OrderBoxEntity param) {
        return api.queryOrderBoxes(param);
    }

    @Override
    public Observable<BaseResponse<KdStateEntity>> getKdState(@QueryMap Map<String, String> param) {
        return api.getKdState(param);
    }

    @Override
    public Observable<BaseResponse<String>> sellGoods(@Body SellGoodsEntity param) {
        return api.sellGoods(param);
    }

    @Override
    public Observable<BaseResponse<OrderBoxEntity>> updateOrderBox(@Body OrderBoxEntity param) {
        return api.updateOrderBox(param);
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> getZsPay(@QueryMap Map<String, String> param) {
        return api.getZsPay(param);
    }

    @Override
    public Observable<BaseResponse<BoxDetailsEntity>> getBoxDetails(@QueryMap Map<String, String> param) {
        return api.getBoxDetails(param);
    }

    @Override
    public Observable<BaseResponse<List<HomeBoxParamsEntity>>> getHomeBoxParams(int page) {
        return api.getHomeBoxParams(page);
    }

    /**
     * The map is forwarded as given, with no keys added or checked. An empty map reaches the api
     * as an empty map.
     */
    @Override
    public Observable<BaseResponse<OrderEntity>> getOrder(Map<String, String> map) {
        return api.getOrder(map);
    }

    @Override
    public Observable<BaseResponse<List<CardBoxIdEntity>>> getCardBoxIds(@QueryMap Map<String, String> map) {
        return api.getCardBoxIds(map);
    }

    /**
     * Arguments are in page, size order, as in getCollection and getDraws. getCouponList and
     * getHistoryNotice take size first instead.
     */
    @Override
    public Observable<BaseResponse<Paging<ManageEntity>>> getAddressPage(int page, int size) {
        return api.getAddressPage(page, size);
    }

    /**
     * Takes a whole CancelOrderEntity, whereas cancelOrderById builds a one-key map from an int.
     * The two reach different api methods.
     */
    @Override
    public Observable<BaseResponse<String>> cancelOrder(@Body CancelOrderEntity map) {
        return api.cancelOrder(map);
    }

    @Override
    public Observable<BaseResponse<CardRuleEntity>> getCardRule() {
        return api.getCardRule();
    }

    @Override
    public Observable<BaseResponse<String>> applyForm(@Body Map<String, String> map) {
        return api.applyForm(map);
    }

    @Override
    public Observable<BaseResponse<String>> confirmCancelOrder(@Body CancelOrderEntity map) {
        return api.confirmCancelOrder(map);
    }

    @Override
    public Observable<BaseResponse<CollectionEntity>> getCollection(int page, int size) {
        return api.getCollection(page, size);
    }

    @Override
    public Observable<BaseResponse<List<ProblemEntity>>> getProblems() {
        return api.getProblems();
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> getZsPayStatus(@QueryMap Map<String, String> map) {
        return api.getZsPayStatus(map);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxes(@Body Map<String, String> map) {
        return api.getOrderBoxes(map);
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> getRecommend(Map<String, String> map) {
        return api.getRecommend(map);
    }

    @Override
    public Observable<BaseResponse<List<MallListTypeEntity>>> getMallListTypes() {
        return api.getMallListTypes();
    }

    @Override
    public Observable<BaseResponse<List<AreaEntity>>> getAreas(int parentId) {
        return api.getAreas(parentId);
    }

    /**
     * Wraps the single token in a one-entry map under the key the api method reads. A null token
     * is stored as a null value, since HashMap allows it.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> loginByToken(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("aliyunToken", token);
        return api.loginByToken(map);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> addNewAddress(AddressEntity data) {
        return api.addNewAddress(data);
    }

    @Override
    public Observable<BaseResponse<FreeExtractEntity>> getFreeExtract() {
        return api.getFreeExtract();
    }

    /**
     * The int id is sent as its decimal string, for example 42 becomes "42". orderType is stored
     * as given, including null.
     */
    @Override
    public Observable<BaseResponse<String>> updateOrderRemark(int id, String orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(id));
        map.put("orderType", orderType);
        return api.updateOrderRemark(map);
    }

    @Override
    public Observable<BaseResponse<Paging<MyCardEntity>>> getMyCards(@QueryMap Map<String, String> map) {
        return api.getMyCards(map);
    }

    /**
     * The parameter names differ from the keys sent: phaseId goes under activityId and turnId
     * under segmentId. For example, getSecInfo(7, 3, 2) sends {boxId=7, activityId=3,
     * segmentId=2}.
     */
    @Override
    public Observable<BaseResponse<SecResponse>> getSecInfo(int boxId, int phaseId, int turnId) {
        Map<String, String> map = new HashMap<>();
        map.put("boxId", String.valueOf(boxId));
        map.put("activityId", String.valueOf(phaseId));
        map.put("segmentId", String.valueOf(turnId));
        return api.getSecInfo(map);
    }

    /**
     * Passes the id as a bare int, while collectCommodity wraps the same kind of id in a map under
     * goodsId.
     */
    @Override
    public Observable<BaseResponse<String>> cancelCommodity(int productId) {
        return api.cancelCommodity(productId);
    }

    /**
     * Uses the same key mapping as getSecInfo, phaseId to activityId and turnId to segmentId,
     * without a boxId entry.
     */
    @Override
    public Observable<BaseResponse<String>> changeNotify(int phaseId, int turnId) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", String.valueOf(phaseId));
        map.put("segmentId", String.valueOf(turnId));
        return api.changeNotify(map);
    }

    /**
     * The platform argument is fixed to "android", so callers supply only the version and code
     * strings, in that order.
     */
    @Override
    public Observable<BaseResponse<VersionEntity>> checkVersion(String version, String code) {
        return api.checkVersion("android", version, code);
    }

    /**
     * productId is sent under the key goodsId. For example, 15 becomes {goodsId="15"}.
     */
    @Override
    public Observable<BaseResponse<String>> collectCommodity(int productId) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", String.valueOf(productId));
        return api.collectCommodity(map);
    }

    /**
     * Sends the five text fields and any attached files as one multipart body. The argument order
     * user, phone, content, oddNumber, type maps to contacts, contactsDetails, content, orderNo
     * and type.
     */
    @Override
    public Observable<BaseResponse<String>> commitSheet(String user, String phone, String content, String oddNumber, List<String> files, String type) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .addFormDataPart("contacts", user)
                .addFormDataPart("contactsDetails", phone)
                .addFormDataPart("content", content)
                .addFormDataPart("orderNo", oddNumber)
                .addFormDataPart("type", type);
        // Adds one part per path, each under the repeated field name "files". An empty list sends
        // only the text fields, and a null list throws NullPointerException at files.size().
        for (int i = 0; i < files.size(); i++) {
            // Paths are not checked for existence here. The File-based RequestBody only wraps the
            // file, so its bytes are read when the body is written.
            File file = new File(files.get(i));
            // Every file is labelled with the wildcard image media type whatever its extension.
            // file.getName() supplies the filename, so only the last path segment is sent.
            builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
        }
        // build() requires at least one part, and the five text fields always provide it, so the
        // result is never an empty multipart body.
        return api.commitSheet(builder.build());
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> getRecommendByParams(Map<String, String> map) {
        return api.getRecommendByParams(map);
    }

    /**
     * The interface name and the api name differ: getMenus reaches api.getAllType.
     */
    @Override
    public Observable<BaseResponse<List<MenuEntity>>> getMenus() {
        return api.getAllType();
    }

    @Override
    public Observable<BaseResponse<Paging<CouponEntity>>> getCoupons(Map<String, String> map) {
        return api.getCoupons(map);
    }

    /**
     * Sends only the order id, as a string under orderId. Compare cancelOrder, which sends a full
     * CancelOrderEntity.
     */
    @Override
    public Observable<BaseResponse<String>> cancelOrderById(int orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        return api.cancelOrderById(map);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> editAddress(AddressEntity data) {
        return api.editAddress(data);
    }

    @Override
    public Observable<BaseResponse<Paging<DrawEntity>>> getDraws(int page, int size) {
        return api.getDraws(page, size);
    }

    /**
     * Uses an Object-valued map so that isOpenCard stays a Boolean true rather than the string
     * "true". orderId is already a String and is stored as given. The flag is always true on this
     * path.
     */
    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxesByNo(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("isOpenCard", true);
        return api.getOrderBoxesByNo(map);
    }

    @Override
    public Observable<BaseResponse<List<DurationEntity>>> getDurations() {
        return api.getDurations();
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> getRecommendDetail(Map<String, String> map) {
        return api.getRecommendDetail(map);
    }

    @Override
    public Observable<BaseResponse<List<BoxEntity>>> getBox(String boxId) {
        return api.getBox(boxId);
    }

    @Override
    public Observable<BaseResponse<List<GiftEntity>>> getBoxList(int id) {
        return api.getBoxList(id);
    }

    @Override
    public Observable<BaseResponse<Integer>> getCardCount() {
        return api.getCardCount();
    }

    @Override
    public Observable<BaseResponse<CommodityEntity>> getCommodity(int productId) {
        return api.getCommodity(productId);
    }

    /**
     * Despite the parameter's name, a single String is forwarded unchanged. No map is built.
     */
    @Override
    public Observable<BaseResponse<AttributeEntity>> getCommodityPrice(String map) {
        return api.getCommodityPrice(map);
    }

    @Override
    public Observable<BaseResponse<ConfigEntity>> getConfig() {
        return api.getConfig();
    }

    @Override
    public Observable<BaseResponse<Integer>> getCouponCount() {
        return api.getCouponCount();
    }

    /**
     * Argument order is size, page, status, the reverse of getDraws and getAddressPage. A caller
     * who swaps them gets a valid request for the wrong page, for example page 20 of size 1
     * instead of page 1 of size 20.
     */
    @Override
    public Observable<BaseResponse<Paging<CouponEntity>>> getCouponList(int size, int page, int status) {
        return api.getCouponList(size, page, status);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> getDefaultAddress() {
        return api.getDefaultAddress();
    }

    /**
     * The id list is placed under idList in an Object-valued map, so it stays a list value instead
     * of being joined into a string. An empty or null list is stored as is.
     */
    @Override
    public Observable<BaseResponse<String>> getDiscount(List<Integer> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("idList", ids);
        return api.getDiscount(map);
    }

    /**
     * Builds the same idList map as getDiscount but reaches a different api method.
     */
    @Override
    public Observable<BaseResponse<String>> getDraw(List<Integer> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("idList", ids);
        return api.getDraw(map);
    }

    @Override
    public Observable<BaseResponse<FreeExtractEntity>> getFirstLevel() {
        return api.getFirstLevel();
    }

    /**
     * Also takes size before page, like getCouponList.
     */
    @Override
    public Observable<BaseResponse<Paging<MatchEntity>>> getHistoryNotice(int size, int page) {
        return api.getHistoryNotice(size, page);
    }

    @Override
    public Observable<BaseResponse<List<LanternEntity>>> getLanternData() {
        return api.getLanternData();
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> getLocationData(int id) {
        return api.getLocationData(id);
    }

    @Override
    public Observable<BaseResponse<String>> getMediaData(String mobile) {
        return api.getMediaData(mobile);
    }

    @Override
    public Observable<BaseResponse<NoticeEntity>> getNotice() {
        return api.getNotice();
    }

    @Override
    public Observable<BaseResponse<List<PaymentEntity>>> getPaymentMethod() {
        return api.getPaymentMethod();
    }

    @Override
    public Observable<BaseResponse<String>> getPlayInstructions() {
        return api.getPlayInstructions();
    }

    @Override
    public Observable<BaseResponse<List<PointEntity>>> getPointData() {
        return api.getPointData();
    }

    /**
     * The address id goes to the api as an int. The postage comes back as a String payload, not a
     * number.
     */
    @Override
    public Observable<BaseResponse<String>> getPostageByAddress(int id) {
        return api.getPostageByAddress(id);
    }

    @Override
    public Observable<BaseResponse<ClockEntity>> getPunchClockData() {
        return api.getPunchClockData();
    }

    @Override
    public Observable<BaseResponse<List<RankEntity>>> getRankData() {
        return api.getRankData();
    }

    @Override
    public Observable<BaseResponse<DiscountEntity>> getShareGift() {
        return api.getShareGift();
    }

    @Override
    public Observable<BaseResponse<Boolean>> getShareInfo() {
        return api.getShareInfo();
    }

    @Override
    public Observable<BaseResponse<CaseEntity>> getTargetBox(int orderId) {
        return api.getTargetBox(orderId);
    }

    @Override
    public Observable<BaseResponse<TreasureEntity>> getUserTreasure() {
        return api.getUserTreasure();
    }

    @Override
    public Observable<BaseResponse<StockEntity>> getStock(Map<String, String> map) {
        return api.getStock(map);
    }

    /**
     * Despite its name, this sends only the order id under orderId and param under payType. No
     * user fields are involved.
     */
    @Override
    public Observable<BaseResponse<String>> setUserInfo(int id, String param) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(id));
        map.put("payType", param);
        return api.setUserInfo(map);
    }

    @Override
    public Observable<BaseResponse<String>> submitInfo(@Body Map<String, String> map) {
        return api.submitInfo(map);
    }

    /**
     * The interface name and the api name differ: getRushList reaches api.getRushData with page
     * and size in the same order.
     */
    @Override
    public Observable<BaseResponse<List<RushEntity>>> getRushList(int page, int size) {
        return api.getRushData(page, size);
    }

    @Override
    public Observable<BaseResponse<String>> submitFeedback(@Body Map<String, String> map) {
        return api.submitFeedback(map);
    }

    /**
     * userCouponId is nullable. When it is null the key is left out rather than sent empty. The
     * `single` string goes under isMultiOpen unchanged, so its meaning comes from the caller. For
     * example, openBox(5, 3, null, "1") sends {boxId=5, count=3, isMultiOpen=1}.
     */
    @Override
    public Observable<BaseResponse<BoxResponse>> openBox(int id, int num, Integer userCouponId, String single) {
        Map<String, String> map = new HashMap<>();
        map.put("boxId", String.valueOf(id));
        map.put("count", String.valueOf(num));
        if (userCouponId != null) {
            map.put("userCouponId", String.valueOf(userCouponId));
        }
        map.put("isMultiOpen", single);
        return api.openBox(map);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxesByParams(@Body Map<String, Object> map) {
        return api.getOrderBoxesByParams(map);
    }

    /**
     * Combines the keys of updateOrderRemark with payType, so the id, orderType and param all
     * travel in one map.
     */
    @Override
    public Observable<BaseResponse<String>> reportIssue(int id, String orderType, String param) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(id));
        map.put("orderType", orderType);
        map.put("payType", param);
        return api.reportIssue(map);
    }

    @Override
    public Observable<BaseResponse<List<LoginImageEntity>>> getLoginImages() {
        return api.getLoginImages();
    }

    /**
     * The phone number is sent under loginName, the same key that loginByPwd, register, modify,
     * reset and sendCode use.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> loginByCode(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        map.put("code", code);
        return api.loginByCode(map);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> loginByPwd(String phone, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        map.put("password", pwd);
        return api.loginByPwd(map);
    }

    @Override
    public Observable<BaseResponse<String>> deleteCollection(int id) {
        return api.deleteCollection(id);
    }

    /**
     * Builds exactly the same three-key map as register and reset. The three differ only in which
     * api method receives it.
     */
    @Override
    public Observable<BaseResponse<String>> modify(String phone, String pwd, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        map.put("password", pwd);
        map.put("code", code);
        return api.modify(map);
    }

    @Override
    public Observable<BaseResponse<WelfareCenterEntity>> getWelfareCenter() {
        return api.getWelfareCenter();
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> getZsPayResult(@QueryMap Map<String, String> map) {
        return api.getZsPayResult(map);
    }

    /**
     * Wraps the int id as orderId, for example 9 becomes {orderId="9"}.
     */
    @Override
    public Observable<BaseResponse<OrderBoxEntity>> openBoxByOrderId(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(id));
        return api.openBoxByOrderId(map);
    }

    /**
     * The parameter is a whole query map despite being named orderId. It is forwarded without
     * adding or checking keys.
     */
    @Override
    public Observable<BaseResponse<Boolean>> getShareStatus(@QueryMap Map<String,String> orderId) {
        return api.getShareStatus(orderId);
    }

    /**
     * All five values are stringified under their own keys. skuId is a long, so large ids keep
     * their full value: 9000000000L becomes "9000000000". remark is stored as given, including
     * null.
     */
    @Override
    public Observable<BaseResponse<PayEntity>> pay(int addressId, int count, long skuId, int type, String remark) {
        Map<String, String> map = new HashMap<>();
        map.put("count", String.valueOf(count));
        map.put("addressId", String.valueOf(addressId));
        map.put("skuId", String.valueOf(skuId));
        map.put("type",String.valueOf(type));
        map.put("remark", remark);
        return api.pay(map);
    }

    /**
     * Always sends a new empty map. The api method takes a map, but this call has no values to put
     * in it.
     */
    @Override
    public Observable<BaseResponse<PunchEntity>> punchTheClock() {
        HashMap<String, String> map = new HashMap<>();
        return api.punchTheClock(map);
    }

    @Override
    public Observable<BaseResponse<String>> removeRecord(@QueryMap Map<String, String> map) {
        return api.removeRecord(map);
    }

    @Override
    public Observable<BaseResponse<Boolean>> isFavorite(@QueryMap Map<String, String> map) {
        return api.isFavorite(map);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> register(String phone, String pwd, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        map.put("password", pwd);
        map.put("code", code);
        return api.register(map);
    }

    @Override
    public Observable<BaseResponse<String>> removeAddress(int id) {
        return api.removeAddress(id);
    }

    /**
     * Identical map to modify and register. Only the target api method differs.
     */
    @Override
    public Observable<BaseResponse<String>> reset(String phone, String pwd, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        map.put("password", pwd);
        map.put("code", code);
        return api.reset(map);
    }

    @Override
    public Observable<BaseResponse<Paging<DiscountEntity>>> getDiscountPage(int page, int size, String status) {
        return api.getDiscountPage(page, size, status);
    }

    /**
     * type is passed through untouched, so the caller's value decides which kind of code is
     * requested.
     */
    @Override
    public Observable<BaseResponse<String>> sendCode(String phone, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        map.put("type", type);
        return api.sendCode(map);
    }

    @Override
    public Observable<BaseResponse<BoxDetailsEntity>> getBoxDetailsByOrder(@QueryMap Map<String, String> map) {
        return api.getBoxDetailsByOrder(map);
    }

    /**
     * Despite the parameter name noticeId, the whole map is forwarded as the body.
     */
    @Override
    public Observable<BaseResponse<NoticeDetailsEntity>> getNoticeDetails(@Body Map<String, String> noticeId) {
        return api.getNoticeDetails(noticeId);
    }

    @Override
    public Observable<BaseResponse<StockEntity>> getStockDetail(Map<String, String> map) {
        return api.getStockDetail(map);
    }

    @Override
    public Observable<BaseResponse<String>> cancelAccount(@Body CancellationEntity map) {
        return api.cancelAccount(map);
    }

    /**
     * One of four methods, with getZsPay, getZsPayStatus and getZsPayResult, that take a query map
     * and return ZSPayEntity. Each reaches a different api method, so callers must choose by
     * endpoint rather than by return type.
     */
    @Override
    public Observable<BaseResponse<ZSPayEntity>> getZsPayInfo(@QueryMap Map<String, String> map) {
        return api.getZsPayInfo(map);
    }

    /**
     * Unlike getNotice, which returns a NoticeEntity, this method and hasNewNotice return a bare
     * Integer or Boolean inside BaseResponse, and neither takes arguments.
     */
    @Override
    public Observable<BaseResponse<Integer>> getUnreadCount() {
        return api.getUnreadCount();
    }

    @Override
    public Observable<BaseResponse<Boolean>> hasNewNotice() {
        return api.hasNewNotice();
    }
}
