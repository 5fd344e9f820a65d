/*
 * Declares every server endpoint as a Retrofit method returning an RxJava 3 Observable of the
 * BaseResponse envelope; ImageUploader, for one, passes the result through
 * ResponseTransformer.handleResult to get the inner data or an ApiException. Each observable is
 * cold: no request goes out until it is subscribed, and each subscription sends a new request.
 * Paths have no leading slash, so they resolve under the base URL's path. Query parameters come
 * from @Query and @QueryMap, and request bodies are turned into JSON by the Gson converter, except
 * multipart bodies, which are sent as built.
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

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The server's HTTP interface, relative to the base URL (RetrofitApiProvider). Every answer is a
 * BaseResponse envelope.
 */
public interface RetrofitApi {
    @GET("api/box/gifts")
    Observable<BaseResponse<List<GiftEntity>>> getGifts(@Query("id") int id);

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null map, key or value with
     * IllegalArgumentException, so absent filters must be left out of the map rather than mapped
     * to null.
     */
    @GET("api/goods/hot-search")
    Observable<BaseResponse<List<HotSearchEntity>>> getHotSearch(@QueryMap Map<String, String> params);

    @GET("api/wish/list")
    Observable<BaseResponse<Paging<WishEntity>>> getWishes(@QueryMap Map<String, String> params);

    /**
     * No parameters; when logged in, the request still carries the token header added by
     * RetrofitApiProvider's interceptor.
     */
    @GET("api/user/goods-count")
    Observable<BaseResponse<ByGoodsContEntity>> getGoodsContent();

    /**
     * A Map body is written by Gson as a flat JSON object of string fields; the answer's data is
     * read as a String.
     */
    @POST("api/user/header")
    Observable<BaseResponse<String>> submitData(@Body Map<String, String> params);

    @POST("api/push/device")
    Observable<BaseResponse<String>> queryString(@Body Map<String, String> params);

    /**
     * The body is a whole OrderBoxEntity, which Gson serializes from its fields, instead of a map.
     */
    @POST("api/order-box/query")
    Observable<BaseResponse<List<OrderBoxEntity>>> queryOrderBoxes(@Body OrderBoxEntity params);

    @GET("api/order/logistics")
    Observable<BaseResponse<KdStateEntity>> getKdState(@QueryMap Map<String, String> params);

    @POST("api/stock/sell")
    Observable<BaseResponse<String>> sellGoods(@Body SellGoodsEntity params);

    /**
     * Takes the same body type as queryOrderBoxes, but the answer is a single OrderBoxEntity
     * rather than a list.
     */
    @POST("api/order-box/open")
    Observable<BaseResponse<OrderBoxEntity>> updateOrderBox(@Body OrderBoxEntity params);

    /**
     * getZsPay, getZsPayStatus, getZsPayResult and getZsPayInfo all take a query map and all read
     * their data as ZSPayEntity.
     */
    @GET("api/pay/zs")
    Observable<BaseResponse<ZSPayEntity>> getZsPay(@QueryMap Map<String, String> params);

    @GET("api/order/box-details")
    Observable<BaseResponse<BoxDetailsEntity>> getBoxDetails(@QueryMap Map<String, String> params);

    @GET("api/box/params")
    Observable<BaseResponse<List<HomeBoxParamsEntity>>> getHomeBoxParams(@Query("boxId") int boxId);

    @GET("api/order/list")
    Observable<BaseResponse<OrderEntity>> getOrder(@QueryMap Map<String, String> params);

    @GET("api/card/box-ids")
    Observable<BaseResponse<List<CardBoxIdEntity>>> getCardBoxIds(@QueryMap Map<String, String> params);

    /**
     * getAddressPage(1, 20) sends GET api/address/list?pageNo=1&pageSize=20; the argument order is
     * page, then size.
     */
    @GET("api/address/list")
    Observable<BaseResponse<Paging<ManageEntity>>> getAddressPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("api/order/cancel")
    Observable<BaseResponse<String>> cancelOrder(@Body CancelOrderEntity params);

    @GET("api/card/rule")
    Observable<BaseResponse<CardRuleEntity>> getCardRule();

    @POST("api/order/delete")
    Observable<BaseResponse<String>> applyForm(@Body Map<String, String> params);

    @POST("api/order/confirm-receive")
    Observable<BaseResponse<String>> confirmCancelOrder(@Body CancelOrderEntity params);

    /**
     * getCollection answers with one CollectionEntity rather than a Paging wrapper like
     * getAddressPage.
     */
    @GET("api/collection/list")
    Observable<BaseResponse<CollectionEntity>> getCollection(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("api/problem/list")
    Observable<BaseResponse<List<ProblemEntity>>> getProblems();

    @GET("api/pay/zs-status")
    Observable<BaseResponse<ZSPayEntity>> getZsPayStatus(@QueryMap Map<String, String> params);

    @POST("api/order-box/list")
    Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxes(@Body Map<String, String> params);

    @GET("api/mall/recommend")
    Observable<BaseResponse<RecommendEntity>> getRecommend(@QueryMap Map<String, String> params);

    @GET("api/mall/types")
    Observable<BaseResponse<List<MallListTypeEntity>>> getMallListTypes();

    @GET("api/address/areas")
    Observable<BaseResponse<List<AreaEntity>>> getAreas(@Query("parentId") int parentId);

    /**
     * loginByToken, loginByCode, loginByPwd and register all yield a LoginEntity; before login the
     * interceptor adds no token header, so such requests carry only the map body.
     */
    @POST("api/login/aliyun")
    Observable<BaseResponse<LoginEntity>> loginByToken(@Body Map<String, String> params);

    /**
     * addNewAddress and editAddress send the same AddressEntity body, and both answer with a
     * ManageEntity.
     */
    @POST("api/address/add")
    Observable<BaseResponse<ManageEntity>> addNewAddress(@Body AddressEntity address);

    @GET("api/welfare/free-extract")
    Observable<BaseResponse<FreeExtractEntity>> getFreeExtract();

    @POST("api/order/remark")
    Observable<BaseResponse<String>> updateOrderRemark(@Body Map<String, String> params);

    @GET("api/card/list")
    Observable<BaseResponse<Paging<MyCardEntity>>> getMyCards(@QueryMap Map<String, String> params);

    @GET("api/seckill/info")
    Observable<BaseResponse<SecResponse>> getSecInfo(@QueryMap Map<String, String> params);

    @POST("api/collection/cancel")
    Observable<BaseResponse<String>> cancelCommodity(@Query("goodsId") int goodsId);

    @POST("api/seckill/notify")
    Observable<BaseResponse<String>> changeNotify(@Body Map<String, String> params);

    @GET("api/config/version")
    Observable<BaseResponse<VersionEntity>> checkVersion(@Query("platform") String platform, @Query("channel") String channel, @Query("version") String version);

    @POST("api/collection/add")
    Observable<BaseResponse<String>> collectCommodity(@Body Map<String, String> params);

    /**
     * The body is a ready-made MultipartBody, so it bypasses the Gson converter, and the caller
     * must build every part.
     */
    @POST("api/feedback/commit")
    Observable<BaseResponse<String>> commitSheet(@Body MultipartBody body);

    @GET("api/mall/recommend-list")
    Observable<BaseResponse<RecommendEntity>> getRecommendByParams(@QueryMap Map<String, String> params);

    @GET("api/mall/all-types")
    Observable<BaseResponse<List<MenuEntity>>> getAllType();

    @GET("api/coupon/effective")
    Observable<BaseResponse<Paging<CouponEntity>>> getCoupons(@QueryMap Map<String, String> params);

    @POST("api/order/cancel-by-id")
    Observable<BaseResponse<String>> cancelOrderById(@Body Map<String, String> params);

    @POST("api/address/edit")
    Observable<BaseResponse<ManageEntity>> editAddress(@Body AddressEntity address);

    @GET("api/draw/list")
    Observable<BaseResponse<Paging<DrawEntity>>> getDraws(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Map<String, Object> lets values keep their JSON types: an Integer is written as a number and
     * a List as an array, unlike the all-string maps elsewhere.
     */
    @POST("api/order-box/by-order")
    Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxesByNo(@Body Map<String, Object> params);

    @GET("api/seckill/durations")
    Observable<BaseResponse<List<DurationEntity>>> getDurations();

    @GET("api/mall/goods-list")
    Observable<BaseResponse<RecommendEntity>> getRecommendDetail(@QueryMap Map<String, String> params);

    /**
     * category is a plain String query value; passing null omits it from the request.
     */
    @GET("api/box/list")
    Observable<BaseResponse<List<BoxEntity>>> getBox(@Query("category") String category);

    @GET("api/box/goods")
    Observable<BaseResponse<List<GiftEntity>>> getBoxList(@Query("boxId") int boxId);

    @GET("api/card/count")
    Observable<BaseResponse<Integer>> getCardCount();

    @GET("api/goods/detail")
    Observable<BaseResponse<CommodityEntity>> getCommodity(@Query("goodsId") int goodsId);

    /**
     * attrIds is one String query value sent as given, so any joining of several ids is left to
     * the caller.
     */
    @GET("api/goods/price")
    Observable<BaseResponse<AttributeEntity>> getCommodityPrice(@Query("attrIds") String attrIds);

    @GET("api/config/info")
    Observable<BaseResponse<ConfigEntity>> getConfig();

    @GET("api/coupon/count")
    Observable<BaseResponse<Integer>> getCouponCount();

    /**
     * status is an int filter sent on every call; getDiscountPage takes its status as a String
     * instead, so a null there omits the parameter.
     */
    @GET("api/coupon/list")
    Observable<BaseResponse<Paging<CouponEntity>>> getCouponList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("status") int status);

    @GET("api/address/default")
    Observable<BaseResponse<ManageEntity>> getDefaultAddress();

    /**
     * getDiscount and getDraw both post a Map<String, Object> body to the receive endpoints of
     * discount and draw.
     */
    @POST("api/discount/receive")
    Observable<BaseResponse<String>> getDiscount(@Body Map<String, Object> params);

    @POST("api/draw/receive")
    Observable<BaseResponse<String>> getDraw(@Body Map<String, Object> params);

    @GET("api/welfare/first-level")
    Observable<BaseResponse<FreeExtractEntity>> getFirstLevel();

    /**
     * pageSize comes first here, the reverse of the other paged calls, so getHistoryNotice(20, 1)
     * asks for page 1 with 20 items.
     */
    @GET("api/notice/history")
    Observable<BaseResponse<Paging<MatchEntity>>> getHistoryNotice(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    @GET("api/home/lantern")
    Observable<BaseResponse<List<LanternEntity>>> getLanternData();

    @GET("api/address/detail")
    Observable<BaseResponse<ManageEntity>> getLocationData(@Query("id") int id);

    @GET("api/home/media")
    Observable<BaseResponse<String>> getMediaData(@Query("mobile") String mobile);

    @GET("api/notice/latest")
    Observable<BaseResponse<NoticeEntity>> getNotice();

    @GET("api/pay/methods")
    Observable<BaseResponse<List<PaymentEntity>>> getPaymentMethod();

    @GET("api/config/play-instructions")
    Observable<BaseResponse<String>> getPlayInstructions();

    @GET("api/home/point")
    Observable<BaseResponse<List<PointEntity>>> getPointData();

    /**
     * The postage comes back in data as a String rather than a number.
     */
    @GET("api/address/postage")
    Observable<BaseResponse<String>> getPostageByAddress(@Query("addressId") int addressId);

    @GET("api/sign/info")
    Observable<BaseResponse<ClockEntity>> getPunchClockData();

    @GET("api/rank/list")
    Observable<BaseResponse<List<RankEntity>>> getRankData();

    @GET("api/share/gift")
    Observable<BaseResponse<DiscountEntity>> getShareGift();

    @GET("api/share/info")
    Observable<BaseResponse<Boolean>> getShareInfo();

    @GET("api/box/target")
    Observable<BaseResponse<CaseEntity>> getTargetBox(@Query("id") int id);

    @GET("api/user/treasure")
    Observable<BaseResponse<TreasureEntity>> getUserTreasure();

    @GET("api/stock/list")
    Observable<BaseResponse<StockEntity>> getStock(@QueryMap Map<String, String> params);

    @POST("api/order/pay-type")
    Observable<BaseResponse<String>> setUserInfo(@Body Map<String, String> params);

    @POST("api/user/info")
    Observable<BaseResponse<String>> submitInfo(@Body Map<String, String> params);

    /**
     * Both int queries are always sent: getRushData(3, 5) sends GET
     * api/seckill/list?activityId=3&segmentId=5.
     */
    @GET("api/seckill/list")
    Observable<BaseResponse<List<RushEntity>>> getRushData(@Query("activityId") int activityId, @Query("segmentId") int segmentId);

    @POST("api/wish/add")
    Observable<BaseResponse<String>> submitFeedback(@Body Map<String, String> params);

    @POST("api/box/open")
    Observable<BaseResponse<BoxResponse>> openBox(@Body Map<String, String> params);

    /**
     * Takes the same JSON-typed Map<String, Object> body as getOrderBoxesByNo, posted to
     * api/order-box/repeat.
     */
    @POST("api/order-box/repeat")
    Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxesByParams(@Body Map<String, Object> params);

    @POST("api/order/report")
    Observable<BaseResponse<String>> reportIssue(@Body Map<String, String> params);

    @GET("api/config/login-images")
    Observable<BaseResponse<List<LoginImageEntity>>> getLoginImages();

    @POST("api/login/code")
    Observable<BaseResponse<LoginEntity>> loginByCode(@Body Map<String, String> params);

    @POST("api/login/password")
    Observable<BaseResponse<LoginEntity>> loginByPwd(@Body Map<String, String> params);

    @POST("api/collection/delete")
    Observable<BaseResponse<String>> deleteCollection(@Query("id") int id);

    @POST("api/user/modify-password")
    Observable<BaseResponse<String>> modify(@Body Map<String, String> params);

    @GET("api/welfare/center")
    Observable<BaseResponse<WelfareCenterEntity>> getWelfareCenter();

    @GET("api/pay/zs-result")
    Observable<BaseResponse<ZSPayEntity>> getZsPayResult(@QueryMap Map<String, String> params);

    @POST("api/order-box/open-by-order")
    Observable<BaseResponse<OrderBoxEntity>> openBoxByOrderId(@Body Map<String, String> params);

    /**
     * Boolean answers, as here and in getShareInfo, isFavorite and hasNewNotice, arrive as a boxed
     * Boolean in data.
     */
    @GET("api/share/status")
    Observable<BaseResponse<Boolean>> getShareStatus(@QueryMap Map<String, String> params);

    @POST("api/order/pay")
    Observable<BaseResponse<PayEntity>> pay(@Body Map<String, String> params);

    @POST("api/sign/punch")
    Observable<BaseResponse<PunchEntity>> punchTheClock(@Body Map<String, String> params);

    @POST("api/wish/delete")
    Observable<BaseResponse<String>> removeRecord(@Body Map<String, String> params);

    @GET("api/collection/is-favorite")
    Observable<BaseResponse<Boolean>> isFavorite(@QueryMap Map<String, String> params);

    @POST("api/login/register")
    Observable<BaseResponse<LoginEntity>> register(@Body Map<String, String> params);

    @POST("api/address/remove")
    Observable<BaseResponse<String>> removeAddress(@Query("id") int id);

    @POST("api/login/reset-password")
    Observable<BaseResponse<String>> reset(@Body Map<String, String> params);

    @GET("api/discount/list")
    Observable<BaseResponse<Paging<DiscountEntity>>> getDiscountPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("status") String status);

    @POST("api/login/send-code")
    Observable<BaseResponse<String>> sendCode(@Body Map<String, String> params);

    @GET("api/order/details")
    Observable<BaseResponse<BoxDetailsEntity>> getBoxDetailsByOrder(@QueryMap Map<String, String> params);

    /**
     * Fetches a NoticeDetailsEntity with a POST and a JSON body rather than a GET with query
     * parameters.
     */
    @POST("api/notice/details")
    Observable<BaseResponse<NoticeDetailsEntity>> getNoticeDetails(@Body Map<String, String> params);

    /**
     * getStockDetail shares StockEntity with getStock, so the list answer and the detail answer
     * are read into the same class.
     */
    @GET("api/stock/detail")
    Observable<BaseResponse<StockEntity>> getStockDetail(@QueryMap Map<String, String> params);

    /**
     * The CancellationEntity body is built from the code passed to AccountPresenter.cancelAccount.
     */
    @POST("api/user/cancel")
    Observable<BaseResponse<String>> cancelAccount(@Body CancellationEntity params);

    @GET("api/pay/zs-info")
    Observable<BaseResponse<ZSPayEntity>> getZsPayInfo(@QueryMap Map<String, String> params);

    /**
     * Returns an Integer count in data; getCardCount and getCouponCount have the same shape.
     */
    @GET("api/box/demo-count")
    Observable<BaseResponse<Integer>> getUnreadCount();

    @GET("api/notice/has-new")
    Observable<BaseResponse<Boolean>> hasNewNotice();

    /**
     * Uploads one image file; the answer's data is the file's URL on the server (ImageUploader).
     */
    @Multipart
    @POST("api/file/upload")
    Observable<BaseResponse<String>> uploadFile(@Part MultipartBody.Part file);
}
