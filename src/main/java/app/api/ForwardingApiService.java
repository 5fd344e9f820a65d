/*
 * Wraps one ApiService so that each method declared here answers by calling the same-named method
 * on the held delegate, letting callers use a single object where ApiService or ApiRepository is
 * expected. Control runs from the caller to the override here and on to the delegate, and the
 * delegate's Observable goes straight back up. This class never subscribes, so when any work
 * starts depends on the delegate's Observable and on the caller's subscription. The only state is
 * the delegate reference. It is fixed at construction and shared by all calls, so this layer adds
 * no required call order.
 */
package app.api;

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

import app.net.ApiService;

import app.provider.ApiRepository;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

/**
 * Passes every call to the delegate with the same arguments in the same order, and returns the
 * delegate's Observable as it is. Nothing is cached, retried or changed here. A subclass can override
 * a single method to alter one call while the rest keep forwarding.
 */
public class ForwardingApiService implements ApiService, ApiRepository {

    /**
     * Final, so every call on one instance reaches the same target for the instance's whole life.
     * It is public, so a caller or a subclass can call the target directly and skip any override a
     * subclass adds.
     */
    public final ApiService delegate;

    public ForwardingApiService(ApiService delegate, ApiRepository repository) {
        // Nothing checks for null here. A null delegate is accepted and only shows up as a
        // NullPointerException on the first forwarded call.
        this.delegate = delegate;
    }

    @Override
    public Observable<BaseResponse<List<GiftEntity>>> getGifts(int parentId) {
        return delegate.getGifts(parentId);
    }

    @Override
    public Observable<BaseResponse<List<HotSearchEntity>>> getHotSearch(Map<String, String> params) {
        // The same Map object reaches the delegate without being copied, so anything the delegate
        // keeps of it sees later changes the caller makes to that map.
        return delegate.getHotSearch(params);
    }

    @Override
    public Observable<BaseResponse<Paging<WishEntity>>> getWishes(@QueryMap Map<String, String> options) {
        // Java does not carry parameter annotations between an interface method and its override.
        // The @QueryMap on this parameter is never read by this class, and the delegate receives
        // the plain map.
        return delegate.getWishes(options);
    }

    @Override
    public Observable<BaseResponse<ByGoodsContEntity>> getGoodsContent() {
        return delegate.getGoodsContent();
    }

    @Override
    public Observable<BaseResponse<String>> submitData(@Body Map<String, String> params) {
        return delegate.submitData(params);
    }

    @Override
    public Observable<BaseResponse<String>> queryString(@QueryMap Map<String, String> params) {
        return delegate.queryString(params);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> queryOrderBoxes(OrderBoxEntity rq) {
        // The one request instance is handed on as is. The response type is the same entity class,
        // but the delegate builds the result, not this object.
        return delegate.queryOrderBoxes(rq);
    }

    @Override
    public Observable<BaseResponse<KdStateEntity>> getKdState(Map<String, String> params) {
        return delegate.getKdState(params);
    }

    @Override
    public Observable<BaseResponse<String>> sellGoods(SellGoodsEntity rq) {
        return delegate.sellGoods(rq);
    }

    @Override
    public Observable<BaseResponse<OrderBoxEntity>> updateOrderBox(OrderBoxEntity rq) {
        return delegate.updateOrderBox(rq);
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> getZsPay(Map<String, String> params) {
        // Four methods here return ZSPayEntity from different map inputs, each bound to its own
        // delegate method. Renaming one of them in ApiService means fixing only that forward, not
        // the other three.
        return delegate.getZsPay(params);
    }

    @Override
    public Observable<BaseResponse<BoxDetailsEntity>> getBoxDetails(Map<String, String> params) {
        // This is a separate path from getBoxDetailsByOrder even though both yield
        // BoxDetailsEntity. Each reaches its own delegate method.
        return delegate.getBoxDetails(params);
    }

    @Override
    public Observable<BaseResponse<List<HomeBoxParamsEntity>>> getHomeBoxParams(int type) {
        // Primitive ints are copied into the call, so the caller's variable cannot be changed by
        // the delegate.
        return delegate.getHomeBoxParams(type);
    }

    @Override
    public Observable<BaseResponse<OrderEntity>> getOrder(Map<String, String> params) {
        return delegate.getOrder(params);
    }

    @Override
    public Observable<BaseResponse<List<CardBoxIdEntity>>> getCardBoxIds(@QueryMap Map<String, String> rq) {
        return delegate.getCardBoxIds(rq);
    }

    @Override
    public Observable<BaseResponse<Paging<ManageEntity>>> getAddressPage(int rows, int page) {
        // The order is rows then page. Both are int, so a swapped call still compiles; for
        // example, getAddressPage(20, 1) gives the delegate rows=20 and page=1, while
        // getAddressPage(1, 20) silently asks for 20 pages of 1 row.
        return delegate.getAddressPage(rows, page);
    }

    @Override
    public Observable<BaseResponse<String>> cancelOrder(CancelOrderEntity rq) {
        return delegate.cancelOrder(rq);
    }

    @Override
    public Observable<BaseResponse<CardRuleEntity>> getCardRule() {
        return delegate.getCardRule();
    }

    @Override
    public Observable<BaseResponse<String>> applyForm(@Body Map<String, String> rq) {
        return delegate.applyForm(rq);
    }

    @Override
    public Observable<BaseResponse<String>> confirmCancelOrder(CancelOrderEntity rq) {
        return delegate.confirmCancelOrder(rq);
    }

    @Override
    public Observable<BaseResponse<CollectionEntity>> getCollection(int page, int size) {
        // Here the page comes first and the size second, the reverse of getAddressPage and
        // getDraws, so callers must match each method's own order.
        return delegate.getCollection(page, size);
    }

    @Override
    public Observable<BaseResponse<List<ProblemEntity>>> getProblems() {
        return delegate.getProblems();
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> getZsPayStatus(Map<String, String> params) {
        return delegate.getZsPayStatus(params);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxes(@Body Map<String, String> request) {
        // Four methods return List<OrderBoxEntity>: this map body, an entity in queryOrderBoxes, a
        // String in getOrderBoxesByNo and a Map<String, Object> in getOrderBoxesByParams. Picking
        // one picks the delegate method, since none of them falls back on another.
        return delegate.getOrderBoxes(request);
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> getRecommend(Map<String, String> params) {
        return delegate.getRecommend(params);
    }

    @Override
    public Observable<BaseResponse<List<MallListTypeEntity>>> getMallListTypes() {
        return delegate.getMallListTypes();
    }

    @Override
    public Observable<BaseResponse<List<AreaEntity>>> getAreas(int parentId) {
        return delegate.getAreas(parentId);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> loginByToken(String fastToken) {
        // The token passes through untouched and is not stored in any field, so this class keeps
        // no login state between calls.
        return delegate.loginByToken(fastToken);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> addNewAddress(AddressEntity newEntity) {
        return delegate.addNewAddress(newEntity);
    }

    @Override
    public Observable<BaseResponse<FreeExtractEntity>> getFreeExtract() {
        return delegate.getFreeExtract();
    }

    @Override
    public Observable<BaseResponse<String>> updateOrderRemark(int id, String note) {
        // The note String goes on as given, null or empty included; any check on it belongs to the
        // delegate.
        return delegate.updateOrderRemark(id, note);
    }

    @Override
    public Observable<BaseResponse<Paging<MyCardEntity>>> getMyCards(@QueryMap Map<String, String> rq) {
        return delegate.getMyCards(rq);
    }

    @Override
    public Observable<BaseResponse<SecResponse>> getSecInfo(int page, int size, int commodity) {
        // Three ints in the order page, size, commodity. A call such as getSecInfo(1, 10, 5)
        // reaches the delegate with exactly those positions.
        return delegate.getSecInfo(page, size, commodity);
    }

    @Override
    public Observable<BaseResponse<String>> cancelCommodity(int id) {
        return delegate.cancelCommodity(id);
    }

    /**
     * Both arguments are int and keep their positions, type first and the second value after it.
     */
    @Override
    public Observable<BaseResponse<String>> changeNotify(int type, int rq) {
        return delegate.changeNotify(type, rq);
    }

    @Override
    public Observable<BaseResponse<VersionEntity>> checkVersion(String version, String packet) {
        // Two Strings, version before packet. Swapping them compiles, so the order at the call
        // site decides which value the delegate treats as which.
        return delegate.checkVersion(version, packet);
    }

    @Override
    public Observable<BaseResponse<String>> collectCommodity(int id) {
        return delegate.collectCommodity(id);
    }

    @Override
    public Observable<BaseResponse<String>> commitSheet(String name, String phone, String address, String addressDetail, List<String> photos, String confirm) {
        // The photos List is handed over by reference along with five Strings in fixed order.
        // Changes to that list after the call are visible to anything the delegate keeps of it.
        return delegate.commitSheet(name, phone, address, addressDetail, photos, confirm);
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> getRecommendByParams(Map<String, String> params) {
        return delegate.getRecommendByParams(params);
    }

    @Override
    public Observable<BaseResponse<List<MenuEntity>>> getMenus() {
        return delegate.getMenus();
    }

    @Override
    public Observable<BaseResponse<Paging<CouponEntity>>> getCoupons(Map<String, String> rq) {
        return delegate.getCoupons(rq);
    }

    @Override
    public Observable<BaseResponse<String>> cancelOrderById(int rq) {
        return delegate.cancelOrderById(rq);
    }

    @Override
    public Observable<BaseResponse<Paging<DrawEntity>>> getDraws(int rows, int page) {
        // Same rows-then-page order as getAddressPage. Keep it distinct from the page-first
        // methods when paging.
        return delegate.getDraws(rows, page);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxesByNo(String params) {
        return delegate.getOrderBoxesByNo(params);
    }

    @Override
    public Observable<BaseResponse<List<DurationEntity>>> getDurations() {
        return delegate.getDurations();
    }

    @Override
    public Observable<BaseResponse<RecommendEntity>> getRecommendDetail(Map<String, String> params) {
        return delegate.getRecommendDetail(params);
    }

    @Override
    public Observable<BaseResponse<StockEntity>> getStock(Map<String, String> params) {
        return delegate.getStock(params);
    }

    @Override
    public Observable<BaseResponse<String>> setUserInfo(int type, String rq) {
        return delegate.setUserInfo(type, rq);
    }

    @Override
    public Observable<BaseResponse<String>> submitInfo(@Body Map<String, String> rq) {
        return delegate.submitInfo(rq);
    }

    @Override
    public Observable<BaseResponse<List<RushEntity>>> getRushList(int page, int size) {
        return delegate.getRushList(page, size);
    }

    @Override
    public Observable<BaseResponse<String>> submitFeedback(@Body Map<String, String> rq) {
        return delegate.submitFeedback(rq);
    }

    @Override
    public Observable<BaseResponse<BoxResponse>> openBox(int orderId, int goodsId, Integer amount, String pa) {
        // amount is a boxed Integer and is never unboxed here, so a null passes through without
        // error here. For example, openBox(5, 7, null, "x") reaches the delegate with amount null,
        // and any NullPointerException can only come from the delegate.
        return delegate.openBox(orderId, goodsId, amount, pa);
    }

    @Override
    public Observable<BaseResponse<List<OrderBoxEntity>>> getOrderBoxesByParams(Map<String, Object> rq) {
        // Unlike the other map forwards this one takes Object values, so non-String entries reach
        // the delegate unchanged.
        return delegate.getOrderBoxesByParams(rq);
    }

    @Override
    public Observable<BaseResponse<String>> reportIssue(int batch, String desc, String uris) {
        return delegate.reportIssue(batch, desc, uris);
    }

    @Override
    public Observable<BaseResponse<List<LoginImageEntity>>> getLoginImages() {
        return delegate.getLoginImages();
    }

    @Override
    public Observable<BaseResponse<String>> deleteCollection(int id) {
        return delegate.deleteCollection(id);
    }

    @Override
    public Observable<BaseResponse<WelfareCenterEntity>> getWelfareCenter() {
        return delegate.getWelfareCenter();
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> getZsPayResult(Map<String, String> rq) {
        return delegate.getZsPayResult(rq);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getShareStatus(Map<String, String> rq) {
        return delegate.getShareStatus(rq);
    }

    @Override
    public Observable<BaseResponse<String>> removeRecord(@QueryMap Map<String, String> rq) {
        return delegate.removeRecord(rq);
    }

    @Override
    public Observable<BaseResponse<Boolean>> isFavorite(Map<String, String> rq) {
        return delegate.isFavorite(rq);
    }

    @Override
    public Observable<BaseResponse<Paging<DiscountEntity>>> getDiscountPage(int page, int rows, String id) {
        // Page comes before rows here, the reverse of getAddressPage and getDraws, and the String
        // id goes last. getDiscountPage(2, 10, "a") gives page=2 and rows=10.
        return delegate.getDiscountPage(page, rows, id);
    }

    @Override
    public Observable<BaseResponse<BoxDetailsEntity>> getBoxDetailsByOrder(Map<String, String> rq) {
        return delegate.getBoxDetailsByOrder(rq);
    }

    @Override
    public Observable<BaseResponse<NoticeDetailsEntity>> getNoticeDetails(@QueryMap Map<String, String> rq) {
        return delegate.getNoticeDetails(rq);
    }

    @Override
    public Observable<BaseResponse<StockEntity>> getStockDetail(Map<String, String> rq) {
        return delegate.getStockDetail(rq);
    }

    @Override
    public Observable<BaseResponse<String>> cancelAccount(CancellationEntity rq) {
        return delegate.cancelAccount(rq);
    }

    @Override
    public Observable<BaseResponse<ZSPayEntity>> getZsPayInfo(Map<String, String> rq) {
        return delegate.getZsPayInfo(rq);
    }

    @Override
    public Observable<BaseResponse<Integer>> getUnreadCount() {
        return delegate.getUnreadCount();
    }

    @Override
    public Observable<BaseResponse<Boolean>> hasNewNotice() {
        return delegate.hasNewNotice();
    }

    @Override
    public Observable<BaseResponse<List<BoxEntity>>> getBox(String version) {
        return delegate.getBox(version);
    }

    @Override
    public Observable<BaseResponse<List<GiftEntity>>> getBoxList(int type) {
        return delegate.getBoxList(type);
    }

    @Override
    public Observable<BaseResponse<Integer>> getCardCount() {
        return delegate.getCardCount();
    }

    @Override
    public Observable<BaseResponse<CommodityEntity>> getCommodity(int id) {
        return delegate.getCommodity(id);
    }

    @Override
    public Observable<BaseResponse<AttributeEntity>> getCommodityPrice(String ids) {
        // ids is a single String, so any joining of several ids happens before this call; it is
        // passed on unsplit.
        return delegate.getCommodityPrice(ids);
    }

    @Override
    public Observable<BaseResponse<ConfigEntity>> getConfig() {
        return delegate.getConfig();
    }

    @Override
    public Observable<BaseResponse<Integer>> getCouponCount() {
        return delegate.getCouponCount();
    }

    @Override
    public Observable<BaseResponse<Paging<CouponEntity>>> getCouponList(int type, int page, int size) {
        // The coupon list here is chosen by three ints, type, page and size, while getCoupons
        // takes a map. They are separate delegate calls with the same Paging<CouponEntity> result
        // type.
        return delegate.getCouponList(type, page, size);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> getDefaultAddress() {
        return delegate.getDefaultAddress();
    }

    @Override
    public Observable<BaseResponse<String>> getDiscount(List<Integer> rq) {
        // The List reference goes to the delegate unchanged, and an empty or null list is not
        // filtered out here.
        return delegate.getDiscount(rq);
    }

    @Override
    public Observable<BaseResponse<String>> getDraw(List<Integer> ids) {
        return delegate.getDraw(ids);
    }

    @Override
    public Observable<BaseResponse<FreeExtractEntity>> getFirstLevel() {
        return delegate.getFirstLevel();
    }

    @Override
    public Observable<BaseResponse<Paging<MatchEntity>>> getHistoryNotice(int pages, int id) {
        // pages first, then id, both int.
        return delegate.getHistoryNotice(pages, id);
    }

    @Override
    public Observable<BaseResponse<List<LanternEntity>>> getLanternData() {
        return delegate.getLanternData();
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> getLocationData(int key) {
        return delegate.getLocationData(key);
    }

    @Override
    public Observable<BaseResponse<String>> getMediaData(String key) {
        return delegate.getMediaData(key);
    }

    @Override
    public Observable<BaseResponse<NoticeEntity>> getNotice() {
        return delegate.getNotice();
    }

    @Override
    public Observable<BaseResponse<List<PaymentEntity>>> getPaymentMethod() {
        return delegate.getPaymentMethod();
    }

    @Override
    public Observable<BaseResponse<String>> getPlayInstructions() {
        return delegate.getPlayInstructions();
    }

    @Override
    public Observable<BaseResponse<List<PointEntity>>> getPointData() {
        return delegate.getPointData();
    }

    @Override
    public Observable<BaseResponse<String>> getPostageByAddress(int id) {
        return delegate.getPostageByAddress(id);
    }

    @Override
    public Observable<BaseResponse<ClockEntity>> getPunchClockData() {
        return delegate.getPunchClockData();
    }

    @Override
    public Observable<BaseResponse<List<RankEntity>>> getRankData() {
        return delegate.getRankData();
    }

    @Override
    public Observable<BaseResponse<DiscountEntity>> getShareGift() {
        return delegate.getShareGift();
    }

    @Override
    public Observable<BaseResponse<Boolean>> getShareInfo() {
        return delegate.getShareInfo();
    }

    @Override
    public Observable<BaseResponse<CaseEntity>> getTargetBox(int id) {
        return delegate.getTargetBox(id);
    }

    @Override
    public Observable<BaseResponse<TreasureEntity>> getUserTreasure() {
        return delegate.getUserTreasure();
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> loginByCode(String phone, String code) {
        // The phone and code Strings pass straight through and no copy is stored in this class;
        // the same holds for loginByPwd and register.
        return delegate.loginByCode(phone, code);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> loginByPwd(String phone, String password) {
        return delegate.loginByPwd(phone, password);
    }

    @Override
    public Observable<BaseResponse<String>> modify(String password, String oldPwd, String code) {
        // All three are Strings in the order new password, old password, code. A swap at the call
        // site compiles and changes which value the delegate treats as the old password.
        return delegate.modify(password, oldPwd, code);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> register(String phone, String password, String phoneCode) {
        return delegate.register(phone, password, phoneCode);
    }

    @Override
    public Observable<BaseResponse<String>> removeAddress(int id) {
        return delegate.removeAddress(id);
    }

    @Override
    public Observable<BaseResponse<String>> reset(String phone, String code, String newPwd) {
        // reset puts the code before the new password, unlike register, which takes the password
        // before the code. Both are plain Strings, so the compiler cannot catch a mix-up.
        return delegate.reset(phone, code, newPwd);
    }

    @Override
    public Observable<BaseResponse<String>> sendCode(String phone, String rq) {
        return delegate.sendCode(phone, rq);
    }

    @Override
    public Observable<BaseResponse<ManageEntity>> editAddress(AddressEntity newEntity) {
        return delegate.editAddress(newEntity);
    }

    @Override
    public Observable<BaseResponse<OrderBoxEntity>> openBoxByOrderId(int rq) {
        return delegate.openBoxByOrderId(rq);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> pay(int goods, int auto, long id, int rq, String panData) {
        // id is a long among ints, so an int passed for it at the call site is widened. For
        // example, pay(1, 0, 42, 3, s) reaches the delegate with id=42L and the other values in
        // the order goods, auto, id, rq, panData.
        return delegate.pay(goods, auto, id, rq, panData);
    }

    @Override
    public Observable<BaseResponse<PunchEntity>> punchTheClock() {
        // An override of this single call in a subclass can still call super.punchTheClock() to
        // reach the delegate, and every other method keeps forwarding.
        return delegate.punchTheClock();
    }
}
