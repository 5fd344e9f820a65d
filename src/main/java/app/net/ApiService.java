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

import d4.n_2;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

/**
 * 网络接口定义
 */
public interface ApiService {
    /**
     * Each method returns n_2 wrapping BaseResponse, with the payload type given per method.
     */
    n_2<BaseResponse<List<GiftEntity>>> getGiftList(int id);

    n_2<BaseResponse<List<HotSearchEntity>>> getHotSearch(Map<String, String> params);

    n_2<BaseResponse<Paging<WishEntity>>> getWishList(@QueryMap Map<String, String> params);

    n_2<BaseResponse<ByGoodsContEntity>> getGoodsContent();

    n_2<BaseResponse<String>> submitData(@Body Map<String, String> params);

    n_2<BaseResponse<String>> queryString(@QueryMap Map<String, String> params);

    /**
     * OrderBoxEntity is both the request body and the element type of the returned list, so one
     * class must fit both shapes.
     */
    n_2<BaseResponse<List<OrderBoxEntity>>> queryOrderBoxes(@Body OrderBoxEntity params);

    n_2<BaseResponse<KdStateEntity>> getKdState(@QueryMap Map<String, String> params);

    n_2<BaseResponse<String>> sellGoods(@Body SellGoodsEntity params);

    n_2<BaseResponse<OrderBoxEntity>> updateOrderBox(@Body OrderBoxEntity params);

    n_2<BaseResponse<ZSPayEntity>> getZsPayStatus(@QueryMap Map<String, String> params);

    n_2<BaseResponse<BoxDetailsEntity>> getBoxDetails(@QueryMap Map<String, String> params);

    n_2<BaseResponse<List<HomeBoxParamsEntity>>> getHomeBoxParams(int eggsetId);

    n_2<BaseResponse<OrderEntity>> getOrder(Map<String, String> params);

    n_2<BaseResponse<List<CardBoxIdEntity>>> getCardBoxIds(@QueryMap Map<String, String> params);

    n_2<BaseResponse<Paging<ManageEntity>>> getAddressList(int page, int limit);

    n_2<BaseResponse<String>> cancelOrder(@Body CancelOrderEntity params);

    n_2<BaseResponse<CardRuleEntity>> getCardRule();

    n_2<BaseResponse<String>> postForm(@Body Map<String, String> params);

    n_2<BaseResponse<String>> submitCancelOrder(@Body CancelOrderEntity params);

    n_2<BaseResponse<CollectionEntity>> getCollectionList(int page, int limit);

    n_2<BaseResponse<List<ProblemEntity>>> getProblemList();

    n_2<BaseResponse<ZSPayEntity>> getZsPay(@QueryMap Map<String, String> params);

    /**
     * Unlike queryOrderBoxes, this sends a plain map body, so the field names are whatever keys
     * the caller puts in.
     */
    n_2<BaseResponse<List<OrderBoxEntity>>> getOrderBoxes(@Body Map<String, String> params);

    n_2<BaseResponse<RecommendEntity>> getRecommend(Map<String, String> params);

    n_2<BaseResponse<List<MallListTypeEntity>>> getMallListTypes();

    n_2<BaseResponse<List<AreaEntity>>> getAreaList(int id);

    n_2<BaseResponse<LoginEntity>> login(String token);

    n_2<BaseResponse<ManageEntity>> addNewAddress(AddressEntity address);

    n_2<BaseResponse<FreeExtractEntity>> getFreeExtract();

    n_2<BaseResponse<String>> postById(int id, String value);

    n_2<BaseResponse<Paging<MyCardEntity>>> getMyCards(@QueryMap Map<String, String> params);

    n_2<BaseResponse<SecResponse>> getSecResponse(int id, int page, int limit);

    n_2<BaseResponse<String>> cancelCommodity(int id);

    n_2<BaseResponse<String>> changeNotify(int id, int status);

    n_2<BaseResponse<VersionEntity>> checkVersion(String version, String channel);

    n_2<BaseResponse<String>> collectCommodity(int id);

    n_2<BaseResponse<String>> commitSheet(String title, String content, String contact, String type, List<String> images, String remark);

    n_2<BaseResponse<RecommendEntity>> getRecommendByParams(Map<String, String> params);

    n_2<BaseResponse<List<MenuEntity>>> getMenuList();

    n_2<BaseResponse<Paging<CouponEntity>>> getCouponPage(Map<String, String> params);

    n_2<BaseResponse<String>> getTextById(int id);

    n_2<BaseResponse<ManageEntity>> editAddress(AddressEntity address);

    n_2<BaseResponse<Paging<DrawEntity>>> getDrawList(int page, int limit);

    n_2<BaseResponse<List<OrderBoxEntity>>> getOrderBoxList(String key);

    n_2<BaseResponse<List<DurationEntity>>> getDurationList();

    n_2<BaseResponse<RecommendEntity>> loadRecommend(Map<String, String> params);

    n_2<BaseResponse<List<BoxEntity>>> getBox(String type);

    n_2<BaseResponse<List<GiftEntity>>> getBoxList(int id);

    /**
     * The count arrives as a boxed Integer. Unboxing a null payload to int throws
     * NullPointerException, so check it first.
     */
    n_2<BaseResponse<Integer>> getCardCount();

    n_2<BaseResponse<CommodityEntity>> getCommodity(int id);

    n_2<BaseResponse<AttributeEntity>> getCommodityPrice(String attribute);

    n_2<BaseResponse<ConfigEntity>> getConfig();

    n_2<BaseResponse<Integer>> getCouponCount();

    n_2<BaseResponse<Paging<CouponEntity>>> getCouponList(int page, int limit, int state);

    n_2<BaseResponse<ManageEntity>> getDefaultAddress();

    n_2<BaseResponse<String>> getDiscount(List<Integer> ids);

    n_2<BaseResponse<String>> getDraw(List<Integer> ids);

    n_2<BaseResponse<FreeExtractEntity>> getFirstLevel();

    n_2<BaseResponse<Paging<MatchEntity>>> getHistoryNotice(int page, int limit);

    n_2<BaseResponse<List<LanternEntity>>> getLanternData();

    n_2<BaseResponse<ManageEntity>> getLocationData(int id);

    n_2<BaseResponse<String>> getMediaData(String type);

    n_2<BaseResponse<NoticeEntity>> getNotice();

    n_2<BaseResponse<List<PaymentEntity>>> getPaymentMethod();

    n_2<BaseResponse<String>> getPlayInstructions();

    n_2<BaseResponse<List<PointEntity>>> getPointData();

    n_2<BaseResponse<String>> getPostageByAddress(int addressId);

    n_2<BaseResponse<ClockEntity>> getPunchClockData();

    n_2<BaseResponse<List<RankEntity>>> getRankData();

    n_2<BaseResponse<DiscountEntity>> getShareGift();

    /**
     * The payload is a Boolean. A null value is neither true nor false, and it throws when unboxed
     * in a condition.
     */
    n_2<BaseResponse<Boolean>> getShareInfo();

    n_2<BaseResponse<CaseEntity>> getTargetBox(int id);

    n_2<BaseResponse<TreasureEntity>> getUserTreasure();

    n_2<BaseResponse<StockEntity>> findStockDetails(Map<String, String> params);

    n_2<BaseResponse<String>> updateById(int id, String value);

    n_2<BaseResponse<String>> postParams(@Body Map<String, String> params);

    n_2<BaseResponse<List<RushEntity>>> getRushList(int page, int limit);

    n_2<BaseResponse<String>> postMap(@Body Map<String, String> params);

    /**
     * type is Integer, not int, so a caller may pass null. page and limit are primitives and
     * always carry a value.
     */
    n_2<BaseResponse<BoxResponse>> getBoxPage(int page, int limit, Integer type, String keyword);

    /**
     * Object values let one body mix strings, numbers and lists. How each value is written depends
     * on the converter, not on this interface.
     */
    n_2<BaseResponse<List<OrderBoxEntity>>> submitOrderBoxes(@Body Map<String, Object> params);

    n_2<BaseResponse<String>> postContent(int id, String first, String second);

    n_2<BaseResponse<List<LoginImageEntity>>> getLoginImages();

    n_2<BaseResponse<LoginEntity>> loginByCode(String phone, String code);

    n_2<BaseResponse<LoginEntity>> loginByPwd(String phone, String password);

    n_2<BaseResponse<String>> loadTextById(int id);

    n_2<BaseResponse<String>> modify(String phone, String code, String password);

    n_2<BaseResponse<WelfareCenterEntity>> getWelfareCenter();

    n_2<BaseResponse<ZSPayEntity>> queryZsPay(@QueryMap Map<String, String> params);

    n_2<BaseResponse<OrderBoxEntity>> openBoxByOrderId(int orderId);

    n_2<BaseResponse<Boolean>> checkByParams(@QueryMap Map<String, String> params);

    /**
     * amount is a long, so values above Integer.MAX_VALUE (2147483647) pass without overflow. id,
     * count and payType stay int.
     */
    n_2<BaseResponse<PayEntity>> pay(int id, int count, long amount, int payType, String extra);

    n_2<BaseResponse<PunchEntity>> punchTheClock();

    n_2<BaseResponse<String>> requestString(@QueryMap Map<String, String> params);

    n_2<BaseResponse<Boolean>> verifyByParams(@QueryMap Map<String, String> params);

    n_2<BaseResponse<LoginEntity>> register(String phone, String code, String password);

    n_2<BaseResponse<String>> removeAddress(int id);

    n_2<BaseResponse<String>> reset(String phone, String code, String password);

    n_2<BaseResponse<Paging<DiscountEntity>>> getDiscountList(int page, int limit, String type);

    n_2<BaseResponse<String>> sendCode(String phone, String type);

    n_2<BaseResponse<BoxDetailsEntity>> loadBoxDetails(@QueryMap Map<String, String> params);

    n_2<BaseResponse<NoticeDetailsEntity>> getNoticeDetails(@QueryMap Map<String, String> params);

    n_2<BaseResponse<StockEntity>> findUserStockDetails(Map<String, String> params);

    n_2<BaseResponse<String>> submitCancellation(CancellationEntity params);

    n_2<BaseResponse<ZSPayEntity>> checkZsPay(@QueryMap Map<String, String> params);

    n_2<BaseResponse<Integer>> getUnreadCount();

    n_2<BaseResponse<Boolean>> hasNewNotice();
}
