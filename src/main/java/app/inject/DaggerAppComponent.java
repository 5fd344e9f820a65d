package app.inject;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

import android.content.Context;

import com.telvito.gdw.ui.activities.ExchangeGudouTipActivity;
import com.telvito.gdw.ui.activities.SecondKillActivity;
import com.telvito.qyyz.base.activity.DaggerActivity_MembersInjector;
import com.telvito.qyyz.base.mvp.BasePresenter_MembersInjector;
import com.telvito.qyyz.ui.CommodityActivity;
import com.telvito.qyyz.ui.FeedbackActivity;
import com.telvito.qyyz.ui.KillerActivity;
import com.telvito.qyyz.ui.MatchActivity;
import com.telvito.qyyz.ui.MoreActivity;
import com.telvito.qyyz.ui.MyCardActivity;
import com.telvito.qyyz.ui.NoteActivity;
import com.telvito.qyyz.ui.PaymentActivity;
import com.telvito.qyyz.ui.ProcessActivity;
import com.telvito.qyyz.ui.RankActivity;
import com.telvito.qyyz.ui.SecActivity;
import com.telvito.qyyz.ui.ShareActivity;
import com.telvito.qyyz.ui.SignActivity;
import com.telvito.qyyz.ui.SplashActivity;
import com.telvito.qyyz.ui.WebActivity;
import com.telvito.qyyz.ui.WishActivity;
import com.telvito.qyyz.ui.home.ProductActivity;
import com.telvito.qyyz.ui.login.CashierActivity;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.login.RegisterActivity;
import com.telvito.qyyz.ui.login.ResetActivity;
import com.telvito.qyyz.ui.mall.BookActivity;
import com.telvito.qyyz.ui.mall.HistoryActivity;
import com.telvito.qyyz.ui.mall.MenuActivity;
import com.telvito.qyyz.ui.mall.PreviewActivity;
import com.telvito.qyyz.ui.order.BoxDetailsActivity;
import com.telvito.qyyz.ui.order.LogisticsActivity;
import com.telvito.qyyz.ui.order.NewOpenBoxActivity;
import com.telvito.qyyz.ui.order.OpenBoxActivity;
import com.telvito.qyyz.ui.order.OpenMoreBoxActivity;
import com.telvito.qyyz.ui.order.OrderDetailsActivity;
import com.telvito.qyyz.ui.setting.AccountCancellationActivity;
import com.telvito.qyyz.ui.setting.ChangeHeaderUrlActivity;
import com.telvito.qyyz.ui.setting.ChangeNameActivity;
import com.telvito.qyyz.ui.setting.CollectionActivity;
import com.telvito.qyyz.ui.setting.ManageActivity;
import com.telvito.qyyz.ui.setting.NewActivity;
import com.telvito.qyyz.ui.setting.ProblemActivity;
import com.telvito.qyyz.ui.setting.SelectorCouponActivity;
import com.telvito.qyyz.ui.setting.SellGoodsActivity;
import com.telvito.qyyz.ui.setting.SettingActivity;
import com.telvito.qyyz.ui.setting.StockActivity;

import z4.a_2;

import module.ContextModule;
import module.ContextModule_ProvideContextFactory;

import exchange.ExchangePresenter;
import exchange.ExchangePresenter_Factory;

import app.presenter.AccountCancellationPresenter;
import app.presenter.AccountCancellationPresenter_Factory;
import app.presenter.BookPresenter;
import app.presenter.BookPresenter_Factory;
import app.presenter.CashierPresenter;
import app.presenter.CashierPresenter_Factory;
import app.presenter.ChangeInfoPresenter;
import app.presenter.ChangeInfoPresenter_Factory;
import app.presenter.CollectionPresenter;
import app.presenter.CollectionPresenter_Factory;
import app.presenter.CommodityPresenter;
import app.presenter.CommodityPresenter_Factory;
import app.presenter.FeedbackPresenter;
import app.presenter.FeedbackPresenter_Factory;
import app.presenter.HistoryPresenter;
import app.presenter.HistoryPresenter_Factory;
import app.presenter.KillPresenter;
import app.presenter.KillPresenter_Factory;
import app.presenter.LoginPresenter;
import app.presenter.LoginPresenter_Factory;
import app.presenter.LogisticsPresenter;
import app.presenter.LogisticsPresenter_Factory;
import app.presenter.MainPresenter;
import app.presenter.MainPresenter_Factory;
import app.presenter.ManagePresenter;
import app.presenter.ManagePresenter_Factory;
import app.presenter.MatchPresenter;
import app.presenter.MatchPresenter_Factory;
import app.presenter.MenuPresenter;
import app.presenter.MenuPresenter_Factory;
import app.presenter.MorePresenter;
import app.presenter.MorePresenter_Factory;
import app.presenter.MyCardPresenter;
import app.presenter.MyCardPresenter_Factory;
import app.presenter.NewOpenBoxPresenter;
import app.presenter.NewOpenBoxPresenter_Factory;
import app.presenter.NewPresenter;
import app.presenter.NewPresenter_Factory;
import app.presenter.NotePresenter;
import app.presenter.NotePresenter_Factory;
import app.presenter.OpenBoxPresenter;
import app.presenter.OpenBoxPresenter_Factory;
import app.presenter.OpenMoreBoxPresenter;
import app.presenter.OpenMoreBoxPresenter_Factory;
import app.presenter.OrderPresenter;
import app.presenter.OrderPresenter_Factory;
import app.presenter.PaymentPresenter;
import app.presenter.PaymentPresenter_Factory;
import app.presenter.PreviewPresenter;
import app.presenter.PreviewPresenter_Factory;
import app.presenter.ProblemPresenter;
import app.presenter.ProblemPresenter_Factory;
import app.presenter.ProcessPresenter;
import app.presenter.ProcessPresenter_Factory;
import app.presenter.RankPresenter;
import app.presenter.RankPresenter_Factory;
import app.presenter.RegisterPresenter;
import app.presenter.RegisterPresenter_Factory;
import app.presenter.ResetPresenter;
import app.presenter.ResetPresenter_Factory;
import app.presenter.SecPresenter;
import app.presenter.SecPresenter_Factory;
import app.presenter.SelectorCouponPresenter;
import app.presenter.SelectorCouponPresenter_Factory;
import app.presenter.SellGoodsPresenter;
import app.presenter.SellGoodsPresenter_Factory;
import app.presenter.SharePresenter;
import app.presenter.SharePresenter_Factory;
import app.presenter.SignPresenter;
import app.presenter.SignPresenter_Factory;
import app.presenter.SplashPresenter;
import app.presenter.SplashPresenter_Factory;
import app.presenter.StockPresenter;
import app.presenter.StockPresenter_Factory;
import app.presenter.WebPresenter;
import app.presenter.WebPresenter_Factory;
import app.presenter.WishPresenter;
import app.presenter.WishPresenter_Factory;

/**
 * Component that gives each screen its presenter. Every presenter gets its data manager from
 * appModule before any activity sees it. Nothing created here is cached: each injection builds a
 * new presenter.
 */
public final class DaggerAppComponent implements AppComponent {
  public final DaggerAppComponent self = this;

  public final AppModule appModule;

  /**
   * Built once per component in initialize, from the ContextModule passed to the builder.
   */
  public a_2<Context> contextProvider;

  /**
   * appModule is stored before initialize runs. Every data-manager injection reads the field, so
   * it must be set before any presenter is built.
   */
  public DaggerAppComponent(ContextModule contextModule, AppModule appModule) {
    this.appModule = appModule;
    initialize(contextModule, appModule);
  }

  /**
   * Starts a builder with no modules set. Both setters are needed before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the activity's presenter and returns the same activity. The presenter comes from its
   * accessor with its data manager already set. Presenter-only injection like this is the only
   * thing done to any activity in this class.
   */
  public final AccountCancellationActivity injectAccountCancellationPresenter(
      AccountCancellationActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, accountCancellationPresenter());
    return instance;
  }

  /**
   * Gives the presenter its data manager and returns the same instance so the accessor can hand it
   * on. Every presenter type in this class follows this same pattern:
   * appModule.provideDataManager() is called again for each presenter. Whether presenters share
   * one data manager therefore depends on AppModule alone.
   */
  public final AccountCancellationPresenter injectAccountCancellationDataManager(
      AccountCancellationPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final BookActivity injectBookPresenter(BookActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, bookPresenter());
    return instance;
  }

  public final BookPresenter injectBookDataManager(BookPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final BoxDetailsActivity injectBoxDetailsPresenter(BoxDetailsActivity instance) {
    // BoxDetailsActivity uses the same presenter type as OrderDetailsActivity. Changing
    // OrderPresenter or injectOrderDataManager affects both screens. Each screen still gets its
    // own instance.
    DaggerActivity_MembersInjector.injectMPresenter(instance, orderPresenter());
    return instance;
  }

  public final OrderPresenter injectOrderDataManager(OrderPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final CashierActivity injectCashierPresenter(CashierActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, cashierPresenter());
    return instance;
  }

  public final CashierPresenter injectCashierDataManager(CashierPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final ChangeHeaderUrlActivity injectChangeHeaderUrlPresenter(
      ChangeHeaderUrlActivity instance) {
    // ChangeHeaderUrlActivity and ChangeNameActivity both receive a ChangeInfoPresenter. They
    // share its data-manager injection but not an instance.
    DaggerActivity_MembersInjector.injectMPresenter(instance, changeInfoPresenter());
    return instance;
  }

  public final ChangeNameActivity injectChangeNamePresenter(ChangeNameActivity instance) {
    // Same presenter type as ChangeHeaderUrlActivity. Each call builds a new ChangeInfoPresenter.
    DaggerActivity_MembersInjector.injectMPresenter(instance, changeInfoPresenter());
    return instance;
  }

  public final ChangeInfoPresenter injectChangeInfoDataManager(ChangeInfoPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final CollectionActivity injectCollectionPresenter(CollectionActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, collectionPresenter());
    return instance;
  }

  public final CollectionPresenter injectCollectionDataManager(CollectionPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final CommodityActivity injectCommodityPresenter(CommodityActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, commodityPresenter());
    return instance;
  }

  public final CommodityPresenter injectCommodityDataManager(CommodityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final ExchangeGudouTipActivity injectExchangeGudouTipPresenter(
      ExchangeGudouTipActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, exchangePresenter());
    return instance;
  }

  public final ExchangePresenter injectExchangeDataManager(ExchangePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final FeedbackActivity injectFeedbackPresenter(FeedbackActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, feedbackPresenter());
    return instance;
  }

  public final FeedbackPresenter injectFeedbackDataManager(FeedbackPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final HistoryActivity injectHistoryPresenter(HistoryActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, historyPresenter());
    return instance;
  }

  public final HistoryPresenter injectHistoryDataManager(HistoryPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final KillerActivity injectKillerPresenter(KillerActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, killPresenter());
    return instance;
  }

  public final KillPresenter injectKillDataManager(KillPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final LoginActivity injectLoginPresenter(LoginActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
    return instance;
  }

  public final LoginPresenter injectLoginDataManager(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final LogisticsActivity injectLogisticsPresenter(LogisticsActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, logisticsPresenter());
    return instance;
  }

  public final LogisticsPresenter injectLogisticsDataManager(LogisticsPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final MainActivity injectMainPresenter(MainActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, mainPresenter());
    return instance;
  }

  public final MainPresenter injectMainDataManager(MainPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final ManageActivity injectManagePresenter(ManageActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, managePresenter());
    return instance;
  }

  public final ManagePresenter injectManageDataManager(ManagePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final MatchActivity injectMatchPresenter(MatchActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, matchPresenter());
    return instance;
  }

  public final MatchPresenter injectMatchDataManager(MatchPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final MenuActivity injectMenuPresenter(MenuActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, menuPresenter());
    return instance;
  }

  public final MenuPresenter injectMenuDataManager(MenuPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final MoreActivity injectMorePresenter(MoreActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, morePresenter());
    return instance;
  }

  public final MorePresenter injectMoreDataManager(MorePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final MyCardActivity injectMyCardPresenter(MyCardActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, myCardPresenter());
    return instance;
  }

  public final MyCardPresenter injectMyCardDataManager(MyCardPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final NewActivity injectNewPresenter(NewActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, newPresenter());
    return instance;
  }

  public final NewPresenter injectNewDataManager(NewPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final NewOpenBoxActivity injectNewOpenBoxPresenter(NewOpenBoxActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, newOpenBoxPresenter());
    return instance;
  }

  public final NewOpenBoxPresenter injectNewOpenBoxDataManager(NewOpenBoxPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final NoteActivity injectNotePresenter(NoteActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, notePresenter());
    return instance;
  }

  public final NotePresenter injectNoteDataManager(NotePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final OpenBoxActivity injectOpenBoxPresenter(OpenBoxActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, openBoxPresenter());
    return instance;
  }

  public final OpenBoxPresenter injectOpenBoxDataManager(OpenBoxPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final OpenMoreBoxActivity injectOpenMoreBoxPresenter(
      OpenMoreBoxActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, openMoreBoxPresenter());
    return instance;
  }

  public final OpenMoreBoxPresenter injectOpenMoreBoxDataManager(
      OpenMoreBoxPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final OrderDetailsActivity injectOrderDetailsPresenter(
      OrderDetailsActivity instance) {
    // Shares the OrderPresenter type with BoxDetailsActivity, so both screens depend on the same
    // OrderPresenter code and injection.
    DaggerActivity_MembersInjector.injectMPresenter(instance, orderPresenter());
    return instance;
  }

  public final PaymentActivity injectPaymentPresenter(PaymentActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, paymentPresenter());
    return instance;
  }

  public final PaymentPresenter injectPaymentDataManager(PaymentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final PreviewActivity injectPreviewPresenter(PreviewActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, previewPresenter());
    return instance;
  }

  public final PreviewPresenter injectPreviewDataManager(PreviewPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final ProblemActivity injectProblemPresenter(ProblemActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, problemPresenter());
    return instance;
  }

  public final ProblemPresenter injectProblemDataManager(ProblemPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final ProcessActivity injectProcessPresenter(ProcessActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, processPresenter());
    return instance;
  }

  public final ProcessPresenter injectProcessDataManager(ProcessPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final ProductActivity injectProductPresenter(ProductActivity instance) {
    // ProductActivity is given the same presenter type as CommodityActivity. CommodityPresenter
    // code therefore serves both screens.
    DaggerActivity_MembersInjector.injectMPresenter(instance, commodityPresenter());
    return instance;
  }

  public final RankActivity injectRankPresenter(RankActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, rankPresenter());
    return instance;
  }

  public final RankPresenter injectRankDataManager(RankPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final RegisterActivity injectRegisterPresenter(RegisterActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, registerPresenter());
    return instance;
  }

  public final RegisterPresenter injectRegisterDataManager(RegisterPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final ResetActivity injectResetPresenter(ResetActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, resetPresenter());
    return instance;
  }

  public final ResetPresenter injectResetDataManager(ResetPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final SecondKillActivity injectSecondKillPresenter(
      SecondKillActivity instance) {
    // SecondKillActivity is given the same presenter type as KillerActivity. Any change to
    // KillPresenter or injectKillDataManager reaches both.
    DaggerActivity_MembersInjector.injectMPresenter(instance, killPresenter());
    return instance;
  }

  public final SecActivity injectSecPresenter(SecActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, secPresenter());
    return instance;
  }

  public final SecPresenter injectSecDataManager(SecPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final SelectorCouponActivity injectSelectorCouponPresenter(
      SelectorCouponActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, selectorCouponPresenter());
    return instance;
  }

  public final SelectorCouponPresenter injectSelectorCouponDataManager(SelectorCouponPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final SellGoodsActivity injectSellGoodsPresenter(SellGoodsActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, sellGoodsPresenter());
    return instance;
  }

  public final SellGoodsPresenter injectSellGoodsDataManager(SellGoodsPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final SettingActivity injectSettingPresenter(SettingActivity instance) {
    // SettingActivity receives a NotePresenter, the same type NoteActivity gets. There is no
    // separate setting presenter in this component.
    DaggerActivity_MembersInjector.injectMPresenter(instance, notePresenter());
    return instance;
  }

  public final ShareActivity injectSharePresenter(ShareActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, sharePresenter());
    return instance;
  }

  public final SharePresenter injectShareDataManager(SharePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final SignActivity injectSignPresenter(SignActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, signPresenter());
    return instance;
  }

  public final SignPresenter injectSignDataManager(SignPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final SplashActivity injectSplashPresenter(SplashActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
    return instance;
  }

  public final SplashPresenter injectSplashDataManager(SplashPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final StockActivity injectStockPresenter(StockActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, stockPresenter());
    return instance;
  }

  public final StockPresenter injectStockDataManager(StockPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final WebActivity injectWebPresenter(WebActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, webPresenter());
    return instance;
  }

  public final WebPresenter injectWebDataManager(WebPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final WishActivity injectWishPresenter(WishActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, wishPresenter());
    return instance;
  }

  public final WishPresenter injectWishDataManager(WishPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * Creates a new presenter and injects it on every call; no field keeps it. Two activities
   * injected one after the other get two separate presenters, even when the type is the same.
   */
  public final AccountCancellationPresenter accountCancellationPresenter() {
    return injectAccountCancellationDataManager(AccountCancellationPresenter_Factory.newInstance());
  }

  /**
   * Used by two activities; each call still returns a new instance.
   */
  public final OrderPresenter orderPresenter() {
    return injectOrderDataManager(OrderPresenter_Factory.newInstance());
  }

  public final MyCardPresenter myCardPresenter() {
    return injectMyCardDataManager(MyCardPresenter_Factory.newInstance());
  }

  public final CashierPresenter cashierPresenter() {
    return injectCashierDataManager(CashierPresenter_Factory.newInstance());
  }

  /**
   * Used by ChangeHeaderUrlActivity and ChangeNameActivity.
   */
  public final ChangeInfoPresenter changeInfoPresenter() {
    return injectChangeInfoDataManager(ChangeInfoPresenter_Factory.newInstance());
  }

  public final CollectionPresenter collectionPresenter() {
    return injectCollectionDataManager(CollectionPresenter_Factory.newInstance());
  }

  public final ExchangePresenter exchangePresenter() {
    return injectExchangeDataManager(ExchangePresenter_Factory.newInstance());
  }

  public final FeedbackPresenter feedbackPresenter() {
    return injectFeedbackDataManager(FeedbackPresenter_Factory.newInstance());
  }

  /**
   * Used by KillerActivity and SecondKillActivity.
   */
  public final KillPresenter killPresenter() {
    return injectKillDataManager(KillPresenter_Factory.newInstance());
  }

  public final LoginPresenter loginPresenter() {
    return injectLoginDataManager(LoginPresenter_Factory.newInstance());
  }

  public final LogisticsPresenter logisticsPresenter() {
    return injectLogisticsDataManager(LogisticsPresenter_Factory.newInstance());
  }

  public final MainPresenter mainPresenter() {
    return injectMainDataManager(MainPresenter_Factory.newInstance());
  }

  public final BookPresenter bookPresenter() {
    return injectBookDataManager(BookPresenter_Factory.newInstance());
  }

  public final ManagePresenter managePresenter() {
    return injectManageDataManager(ManagePresenter_Factory.newInstance());
  }

  public final MatchPresenter matchPresenter() {
    return injectMatchDataManager(MatchPresenter_Factory.newInstance());
  }

  public final MenuPresenter menuPresenter() {
    return injectMenuDataManager(MenuPresenter_Factory.newInstance());
  }

  public final MorePresenter morePresenter() {
    return injectMoreDataManager(MorePresenter_Factory.newInstance());
  }

  public final NewOpenBoxPresenter newOpenBoxPresenter() {
    return injectNewOpenBoxDataManager(NewOpenBoxPresenter_Factory.newInstance());
  }

  public final NewPresenter newPresenter() {
    return injectNewDataManager(NewPresenter_Factory.newInstance());
  }

  /**
   * Used by NoteActivity and SettingActivity.
   */
  public final NotePresenter notePresenter() {
    return injectNoteDataManager(NotePresenter_Factory.newInstance());
  }

  public final OpenBoxPresenter openBoxPresenter() {
    return injectOpenBoxDataManager(OpenBoxPresenter_Factory.newInstance());
  }

  public final OpenMoreBoxPresenter openMoreBoxPresenter() {
    return injectOpenMoreBoxDataManager(OpenMoreBoxPresenter_Factory.newInstance());
  }

  public final PaymentPresenter paymentPresenter() {
    return injectPaymentDataManager(PaymentPresenter_Factory.newInstance());
  }

  public final PreviewPresenter previewPresenter() {
    return injectPreviewDataManager(PreviewPresenter_Factory.newInstance());
  }

  public final ProblemPresenter problemPresenter() {
    return injectProblemDataManager(ProblemPresenter_Factory.newInstance());
  }

  public final ProcessPresenter processPresenter() {
    return injectProcessDataManager(ProcessPresenter_Factory.newInstance());
  }

  /**
   * Used by CommodityActivity and ProductActivity.
   */
  public final CommodityPresenter commodityPresenter() {
    return injectCommodityDataManager(CommodityPresenter_Factory.newInstance());
  }

  public final RankPresenter rankPresenter() {
    return injectRankDataManager(RankPresenter_Factory.newInstance());
  }

  public final RegisterPresenter registerPresenter() {
    return injectRegisterDataManager(RegisterPresenter_Factory.newInstance());
  }

  public final ResetPresenter resetPresenter() {
    return injectResetDataManager(ResetPresenter_Factory.newInstance());
  }

  public final HistoryPresenter historyPresenter() {
    return injectHistoryDataManager(HistoryPresenter_Factory.newInstance());
  }

  public final SecPresenter secPresenter() {
    return injectSecDataManager(SecPresenter_Factory.newInstance());
  }

  public final SelectorCouponPresenter selectorCouponPresenter() {
    return injectSelectorCouponDataManager(SelectorCouponPresenter_Factory.newInstance());
  }

  public final SellGoodsPresenter sellGoodsPresenter() {
    return injectSellGoodsDataManager(SellGoodsPresenter_Factory.newInstance());
  }

  public final StockPresenter stockPresenter() {
    return injectStockDataManager(StockPresenter_Factory.newInstance());
  }

  public final SharePresenter sharePresenter() {
    return injectShareDataManager(SharePresenter_Factory.newInstance());
  }

  public final SignPresenter signPresenter() {
    return injectSignDataManager(SignPresenter_Factory.newInstance());
  }

  public final SplashPresenter splashPresenter() {
    return injectSplashDataManager(SplashPresenter_Factory.newInstance());
  }

  public final WebPresenter webPresenter() {
    return injectWebDataManager(WebPresenter_Factory.newInstance());
  }

  public final WishPresenter wishPresenter() {
    return injectWishDataManager(WishPresenter_Factory.newInstance());
  }

  /**
   * Runs once, from the constructor. contextModule is used only here, to build contextProvider.
   * appModuleParam is taken but not read here.
   */
  public final void initialize(final ContextModule contextModule,
      final AppModule appModuleParam) {
    this.contextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModule));

  }

  /**
   * The public entry points from AppComponent. Each one forwards to the matching private-style
   * injector and drops the returned activity. An activity must call its own entry point before it
   * uses its presenter, because nothing else in this class sets the presenter.
   */
  @Override
  public void injectCashier(CashierActivity activity) {
    injectCashierPresenter(activity);
  }

  @Override
  public void injectFeedback(FeedbackActivity activity) {
    injectFeedbackPresenter(activity);
  }

  @Override
  public void injectExchangeGudouTip(ExchangeGudouTipActivity activity) {
    injectExchangeGudouTipPresenter(activity);
  }

  @Override
  public void injectProduct(ProductActivity activity) {
    injectProductPresenter(activity);
  }

  @Override
  public void injectCommodity(CommodityActivity activity) {
    injectCommodityPresenter(activity);
  }

  @Override
  public void injectRegister(RegisterActivity activity) {
    injectRegisterPresenter(activity);
  }

  @Override
  public void injectStock(StockActivity activity) {
    injectStockPresenter(activity);
  }

  @Override
  public void injectWeb(WebActivity activity) {
    injectWebPresenter(activity);
  }

  @Override
  public void injectSplash(SplashActivity activity) {
    injectSplashPresenter(activity);
  }

  @Override
  public void injectMyCard(MyCardActivity activity) {
    injectMyCardPresenter(activity);
  }

  @Override
  public void injectSetting(SettingActivity activity) {
    injectSettingPresenter(activity);
  }

  @Override
  public void injectCollection(CollectionActivity activity) {
    injectCollectionPresenter(activity);
  }

  @Override
  public void injectKiller(KillerActivity activity) {
    injectKillerPresenter(activity);
  }

  @Override
  public void injectSellGoods(SellGoodsActivity activity) {
    injectSellGoodsPresenter(activity);
  }

  @Override
  public void injectShare(ShareActivity activity) {
    injectSharePresenter(activity);
  }

  @Override
  public void injectLogistics(LogisticsActivity activity) {
    injectLogisticsPresenter(activity);
  }

  @Override
  public void injectOrderDetails(OrderDetailsActivity activity) {
    injectOrderDetailsPresenter(activity);
  }

  @Override
  public void injectOpenMoreBox(OpenMoreBoxActivity activity) {
    injectOpenMoreBoxPresenter(activity);
  }

  @Override
  public void injectOpenBox(OpenBoxActivity activity) {
    injectOpenBoxPresenter(activity);
  }

  @Override
  public void injectNewOpenBox(NewOpenBoxActivity activity) {
    injectNewOpenBoxPresenter(activity);
  }

  @Override
  public void injectAccountCancellation(AccountCancellationActivity activity) {
    injectAccountCancellationPresenter(activity);
  }

  @Override
  public void injectSign(SignActivity activity) {
    injectSignPresenter(activity);
  }

  @Override
  public void injectSec(SecActivity activity) {
    injectSecPresenter(activity);
  }

  @Override
  public void injectLogin(LoginActivity activity) {
    injectLoginPresenter(activity);
  }

  @Override
  public void injectSelectorCoupon(SelectorCouponActivity activity) {
    injectSelectorCouponPresenter(activity);
  }

  @Override
  public void injectWish(WishActivity activity) {
    injectWishPresenter(activity);
  }

  @Override
  public void injectMain(MainActivity activity) {
    injectMainPresenter(activity);
  }

  @Override
  public void injectNew(NewActivity activity) {
    injectNewPresenter(activity);
  }

  @Override
  public void injectBook(BookActivity activity) {
    injectBookPresenter(activity);
  }

  @Override
  public void injectNote(NoteActivity activity) {
    injectNotePresenter(activity);
  }

  @Override
  public void injectMenu(MenuActivity activity) {
    injectMenuPresenter(activity);
  }

  @Override
  public void injectMore(MoreActivity activity) {
    injectMorePresenter(activity);
  }

  @Override
  public void injectPayment(PaymentActivity activity) {
    injectPaymentPresenter(activity);
  }

  @Override
  public void injectReset(ResetActivity activity) {
    injectResetPresenter(activity);
  }

  @Override
  public void injectRank(RankActivity activity) {
    injectRankPresenter(activity);
  }

  @Override
  public void injectMatch(MatchActivity activity) {
    injectMatchPresenter(activity);
  }

  @Override
  public void injectPreview(PreviewActivity activity) {
    injectPreviewPresenter(activity);
  }

  @Override
  public void injectBoxDetails(BoxDetailsActivity activity) {
    injectBoxDetailsPresenter(activity);
  }

  @Override
  public void injectHistory(HistoryActivity activity) {
    injectHistoryPresenter(activity);
  }

  @Override
  public void injectProcess(ProcessActivity activity) {
    injectProcessPresenter(activity);
  }

  @Override
  public void injectProblem(ProblemActivity activity) {
    injectProblemPresenter(activity);
  }

  @Override
  public void injectSecondKill(SecondKillActivity activity) {
    injectSecondKillPresenter(activity);
  }

  @Override
  public void injectManage(ManageActivity activity) {
    injectManagePresenter(activity);
  }

  @Override
  public void injectChangeName(ChangeNameActivity activity) {
    injectChangeNamePresenter(activity);
  }

  @Override
  public void injectChangeHeaderUrl(ChangeHeaderUrlActivity activity) {
    injectChangeHeaderUrlPresenter(activity);
  }

  /**
   * Collects the two modules the component needs. Call each setter once before build; a later call
   * replaces the stored module.
   */
  public static final class Builder {
    public ContextModule contextModule;

    public AppModule appModule;

    public Builder() {
    }

    /**
     * Stores the module passed through Preconditions.checkNotNull.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Stores the module passed through Preconditions.checkNotNull, the same way as contextModule.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Builds the component from the two modules set on this builder. Both contextModule and
     * appModule must be set first, because the component has no default for either. Each build
     * returns a separate component with its own contextProvider.
     */
    public AppComponent build() {
      // Both modules go through Preconditions.checkBuilderRequirement with their class before the constructor runs. The
      // constructor itself does not check them.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(contextModule, appModule);
    }
  }
}
