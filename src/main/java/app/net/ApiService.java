/*
 * Declares the app's remote calls as a Retrofit interface in which every method returns an RxJava
 * Observable of BaseResponse, so callers subscribe and then read the typed payload out of that
 * envelope. Arguments come in three shapes: @QueryMap string maps whose entries become URL query
 * parameters, @Body objects or maps written into the request body, and plain unannotated values.
 * Paged lists either take page and limit arguments or return a Paging payload. Several payload
 * types recur across calls; for example, ZSPayEntity is returned by four methods, and all four
 * take query maps.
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

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

/**
 * 网络接口定义
 */
public interface ApiService {
    /**
     * Each method returns Observable wrapping BaseResponse, with the payload type given per method.
     */
    Observable<BaseResponse<List<GiftEntity>>> getGifts(int id);

    Observable<BaseResponse<List<HotSearchEntity>>> getHotSearch(Map<String, String> params);

    Observable<BaseResponse<Paging<WishEntity>>> getWishes(@QueryMap Map<String, String> params);

    Observable<BaseResponse<ByGoodsContEntity>> getGoodsContent();

    Observable<BaseResponse<String>> submitData(@Body Map<String, String> params);

    Observable<BaseResponse<String>> queryString(@QueryMap Map<String, String> params);

    /**
     * OrderBoxEntity is both the request body and the element type of the returned list;
     * updateOrderBox below uses the same type for a single entity in and out.
     */
    Observable<BaseResponse<List<OrderBoxEntity>>> queryOrderBoxes(@Body OrderBoxEntity params);

    Observable<BaseResponse<KdStateEntity>> getKdState(@QueryMap Map<String, String> params);

    Observable<BaseResponse<String>> sellGoods(@Body SellGoodsEntity params);

    Observable<BaseResponse<OrderBoxEntity>> updateOrderBox(@Body OrderBoxEntity params);

    /**
     * getZsPay, getZsPayStatus, getZsPayResult and getZsPayInfo all take a query map and return
     * the same ZSPayEntity, so the keys in the map are what tell them apart.
     */
    Observable<BaseResponse<ZSPayEntity>> getZsPay(@QueryMap Map<String, String> params);

    Observable<BaseResponse<BoxDetailsEntity>> getBoxDetails(@QueryMap Map<String, String> params);

    Observable<BaseResponse<List<HomeBoxParamsEntity>>> getHomeBoxParams(int eggsetId);

    Observable<BaseResponse<OrderEntity>> getOrder(Map<String, String> params);

    Observable<BaseResponse<List<CardBoxIdEntity>>> getCardBoxIds(@QueryMap Map<String, String> params);

    /**
     * Address data is paged here as ManageEntity, and addNewAddress, editAddress,
     * getDefaultAddress and getLocationData also return ManageEntity, although the first two take
     * an AddressEntity as input.
     */
    Observable<BaseResponse<Paging<ManageEntity>>> getAddressPage(int page, int limit);

    /**
     * cancelOrder and confirmCancelOrder both send a CancelOrderEntity body, while cancelOrderById
     * takes only the numeric id.
     */
    Observable<BaseResponse<String>> cancelOrder(@Body CancelOrderEntity params);

    Observable<BaseResponse<CardRuleEntity>> getCardRule();

    Observable<BaseResponse<String>> applyForm(@Body Map<String, String> params);

    Observable<BaseResponse<String>> confirmCancelOrder(@Body CancelOrderEntity params);

    Observable<BaseResponse<CollectionEntity>> getCollection(int page, int limit);

    Observable<BaseResponse<List<ProblemEntity>>> getProblems();

    Observable<BaseResponse<ZSPayEntity>> getZsPayStatus(@QueryMap Map<String, String> params);

    /**
     * The body map here holds only strings; getOrderBoxesByParams accepts Map<String, Object> so
     * that callers can send non-string values, and getOrderBoxesByNo takes a single key string.
     */
    Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxes(@Body Map<String, String> params);

    /**
     * getRecommend, getRecommendByParams and getRecommendDetail share the same map-in,
     * RecommendEntity-out shape, and none of their maps carries an annotation.
     */
    Observable<BaseResponse<RecommendEntity>> getRecommend(Map<String, String> params);

    Observable<BaseResponse<List<MallListTypeEntity>>> getMallListTypes();

    Observable<BaseResponse<List<AreaEntity>>> getAreas(int id);

    /**
     * loginByToken, loginByCode, loginByPwd and register all return LoginEntity, so one handler
     * can process the result of any of these entry points.
     */
    Observable<BaseResponse<LoginEntity>> loginByToken(String token);

    Observable<BaseResponse<ManageEntity>> addNewAddress(AddressEntity address);

    Observable<BaseResponse<FreeExtractEntity>> getFreeExtract();

    /**
     * Same (id, value) shape as setUserInfo; the value goes as a single string, so any structured
     * data must be encoded by the caller.
     */
    Observable<BaseResponse<String>> updateOrderRemark(int id, String value);

    Observable<BaseResponse<Paging<MyCardEntity>>> getMyCards(@QueryMap Map<String, String> params);

    /**
     * Takes page and limit but returns SecResponse rather than Paging, so the paging fields, if
     * any, sit inside that type.
     */
    Observable<BaseResponse<SecResponse>> getSecInfo(int id, int page, int limit);

    Observable<BaseResponse<String>> cancelCommodity(int id);

    Observable<BaseResponse<String>> changeNotify(int id, int status);

    Observable<BaseResponse<VersionEntity>> checkVersion(String version, String channel);

    Observable<BaseResponse<String>> collectCommodity(int id);

    /**
     * Six separate arguments, including a list of image strings, are sent together in one call;
     * passing them out of order compiles silently because four of them are Strings.
     */
    Observable<BaseResponse<String>> commitSheet(String title, String content, String contact, String type, List<String> images, String remark);

    Observable<BaseResponse<RecommendEntity>> getRecommendByParams(Map<String, String> params);

    Observable<BaseResponse<List<MenuEntity>>> getMenus();

    /**
     * getCoupons takes a free-form map, while getCouponList takes fixed page, limit and state
     * arguments; both return Paging<CouponEntity>, and getCouponCount returns only an Integer.
     */
    Observable<BaseResponse<Paging<CouponEntity>>> getCoupons(Map<String, String> params);

    Observable<BaseResponse<String>> cancelOrderById(int id);

    Observable<BaseResponse<ManageEntity>> editAddress(AddressEntity address);

    Observable<BaseResponse<Paging<DrawEntity>>> getDraws(int page, int limit);

    Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxesByNo(String key);

    Observable<BaseResponse<List<DurationEntity>>> getDurations();

    Observable<BaseResponse<RecommendEntity>> getRecommendDetail(Map<String, String> params);

    Observable<BaseResponse<List<BoxEntity>>> getBox(String type);

    Observable<BaseResponse<List<GiftEntity>>> getBoxList(int id);

    Observable<BaseResponse<Integer>> getCardCount();

    Observable<BaseResponse<CommodityEntity>> getCommodity(int id);

    Observable<BaseResponse<AttributeEntity>> getCommodityPrice(String attribute);

    Observable<BaseResponse<ConfigEntity>> getConfig();

    Observable<BaseResponse<Integer>> getCouponCount();

    Observable<BaseResponse<Paging<CouponEntity>>> getCouponList(int page, int limit, int state);

    Observable<BaseResponse<ManageEntity>> getDefaultAddress();

    /**
     * getDiscount and getDraw both send a list of integer ids and get back only a String, so an
     * empty list is still a valid argument type.
     */
    Observable<BaseResponse<String>> getDiscount(List<Integer> ids);

    Observable<BaseResponse<String>> getDraw(List<Integer> ids);

    Observable<BaseResponse<FreeExtractEntity>> getFirstLevel();

    Observable<BaseResponse<Paging<MatchEntity>>> getHistoryNotice(int page, int limit);

    Observable<BaseResponse<List<LanternEntity>>> getLanternData();

    Observable<BaseResponse<ManageEntity>> getLocationData(int id);

    Observable<BaseResponse<String>> getMediaData(String type);

    Observable<BaseResponse<NoticeEntity>> getNotice();

    Observable<BaseResponse<List<PaymentEntity>>> getPaymentMethod();

    Observable<BaseResponse<String>> getPlayInstructions();

    Observable<BaseResponse<List<PointEntity>>> getPointData();

    Observable<BaseResponse<String>> getPostageByAddress(int addressId);

    Observable<BaseResponse<ClockEntity>> getPunchClockData();

    Observable<BaseResponse<List<RankEntity>>> getRankData();

    Observable<BaseResponse<DiscountEntity>> getShareGift();

    /**
     * getShareInfo, getShareStatus, isFavorite and hasNewNotice return a Boolean payload;
     * getShareStatus and isFavorite are driven by a query map, the other two take no arguments.
     */
    Observable<BaseResponse<Boolean>> getShareInfo();

    Observable<BaseResponse<CaseEntity>> getTargetBox(int id);

    Observable<BaseResponse<TreasureEntity>> getUserTreasure();

    Observable<BaseResponse<StockEntity>> getStock(Map<String, String> params);

    Observable<BaseResponse<String>> setUserInfo(int id, String value);

    Observable<BaseResponse<String>> submitInfo(@Body Map<String, String> params);

    Observable<BaseResponse<List<RushEntity>>> getRushList(int page, int limit);

    Observable<BaseResponse<String>> submitFeedback(@Body Map<String, String> params);

    /**
     * type is a boxed Integer and keyword a String, so both can be null, unlike page and limit,
     * which are primitive ints.
     */
    Observable<BaseResponse<BoxResponse>> openBox(int page, int limit, Integer type, String keyword);

    /**
     * Map<String, Object> lets number, list or nested values pass through to the body converter,
     * unlike the string-only map of getOrderBoxes.
     */
    Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxesByParams(@Body Map<String, Object> params);

    Observable<BaseResponse<String>> reportIssue(int id, String first, String second);

    Observable<BaseResponse<List<LoginImageEntity>>> getLoginImages();

    Observable<BaseResponse<LoginEntity>> loginByCode(String phone, String code);

    Observable<BaseResponse<LoginEntity>> loginByPwd(String phone, String password);

    Observable<BaseResponse<String>> deleteCollection(int id);

    Observable<BaseResponse<String>> modify(String phone, String code, String password);

    Observable<BaseResponse<WelfareCenterEntity>> getWelfareCenter();

    Observable<BaseResponse<ZSPayEntity>> getZsPayResult(@QueryMap Map<String, String> params);

    Observable<BaseResponse<OrderBoxEntity>> openBoxByOrderId(int orderId);

    Observable<BaseResponse<Boolean>> getShareStatus(@QueryMap Map<String, String> params);

    /**
     * amount is a long while count and payType are ints; extra is a free-form String, and the
     * reply is a PayEntity rather than a plain status string.
     */
    Observable<BaseResponse<PayEntity>> pay(int id, int count, long amount, int payType, String extra);

    Observable<BaseResponse<PunchEntity>> punchTheClock();

    Observable<BaseResponse<String>> removeRecord(@QueryMap Map<String, String> params);

    Observable<BaseResponse<Boolean>> isFavorite(@QueryMap Map<String, String> params);

    Observable<BaseResponse<LoginEntity>> register(String phone, String code, String password);

    Observable<BaseResponse<String>> removeAddress(int id);

    Observable<BaseResponse<String>> reset(String phone, String code, String password);

    Observable<BaseResponse<Paging<DiscountEntity>>> getDiscountPage(int page, int limit, String type);

    /**
     * loginByCode, register, modify and reset each take a code together with a phone, alongside
     * this call, which sends a phone and a type.
     */
    Observable<BaseResponse<String>> sendCode(String phone, String type);

    /**
     * Same query-map shape and BoxDetailsEntity payload as getBoxDetails; only the map contents
     * distinguish the two calls.
     */
    Observable<BaseResponse<BoxDetailsEntity>> getBoxDetailsByOrder(@QueryMap Map<String, String> params);

    Observable<BaseResponse<NoticeDetailsEntity>> getNoticeDetails(@QueryMap Map<String, String> params);

    /**
     * Pairs with getStock: both take an unannotated string map and return StockEntity.
     */
    Observable<BaseResponse<StockEntity>> getStockDetail(Map<String, String> params);

    /**
     * The argument type comes from the response package but is passed here as the request, so
     * changes to CancellationEntity affect both directions.
     */
    Observable<BaseResponse<String>> cancelAccount(CancellationEntity params);

    Observable<BaseResponse<ZSPayEntity>> getZsPayInfo(@QueryMap Map<String, String> params);

    /**
     * getUnreadCount, getCardCount and getCouponCount return a bare Integer payload with no
     * arguments.
     */
    Observable<BaseResponse<Integer>> getUnreadCount();

    Observable<BaseResponse<Boolean>> hasNewNotice();
}
