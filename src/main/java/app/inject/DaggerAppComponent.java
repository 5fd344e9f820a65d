/*
 * Wires presenters into the app's activities and fragments and hands the data manager to other
 * code. A Builder collects a ContextModule and an AppModule, rejects missing ones and passes both
 * to the constructor, which keeps the AppModule and caches the context provision. Each inject
 * overload forwards to an inject…Presenter method. That method obtains a presenter from a factory,
 * a provider's newInstance or a constructor, gives it a non-null value from
 * appModule.provideDataManager() through an inject…DataManager method, and only then passes it to
 * the screen's member injector. The stored AppModule is read on every presenter build and by
 * getApi.
 */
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

import javax.inject.Provider;

import module.ContextModule;
import module.ContextModule_ProvideContextFactory;

import treasure.TreasurePresenter;

import app.api.ForwardingApiService;
import app.presenter.AccountPresenterFactory;
import app.presenter.AddressPresenterProvider;
import app.presenter.BoxPresenter;
import app.presenter.BoxPresenterFactory;
import app.presenter.CashierPresenterFactory;
import app.presenter.CollectionPresenterFactory;
import app.presenter.ConfigPresenterFactory;
import app.presenter.CouponPresenterFactory;
import app.presenter.SelectorCouponPresenterFactory;
import app.presenter.SplashPresenterFactory;
import app.presenter.FeedbackPresenterFactory;
import app.presenter.MallChildPresenterFactory;
import app.presenter.ChangeNamePresenterFactory;
import app.presenter.HomePresenter;
import app.presenter.KillerPresenterFactory;
import app.presenter.HomePresenterFactory;
import app.presenter.LoginPresenterFactory;
import app.presenter.LogisticsPresenterProvider;
import app.presenter.MainPresenterFactory;
import app.presenter.MallTypePresenter;
import app.presenter.MallTypePresenterFactory;
import app.presenter.ManagePresenterFactory;
import app.presenter.MatchPresenterFactory;
import app.presenter.MoreBoxPresenterFactory;
import app.presenter.NewOpenBoxPresenterFactory;
import app.presenter.NotePresenterProvider;
import app.presenter.OpenBoxPresenterFactory;
import app.presenter.OpenMoreBoxPresenterFactory;
import app.presenter.OrderPresenterFactory;
import app.presenter.PaymentPresenterFactory;
import app.presenter.PreviewPresenterFactory;
import app.presenter.ProblemPresenterFactory;
import app.presenter.ProcessPresenterFactory;
import app.presenter.ProductPresenterFactory;
import app.presenter.MenuPresenterFactory;
import app.presenter.RegisterPresenterFactory;
import app.presenter.ResetPresenterProvider;
import app.presenter.RushPresenter;
import app.presenter.RushPresenterProvider;
import app.presenter.SearchPresenterFactory;
import app.presenter.SellGoodsPresenterFactory;
import app.presenter.SettingPresenter;
import app.presenter.SettingPresenterFactory;
import app.presenter.SharePresenterFactory;
import app.presenter.SignPresenterFactory;
import app.presenter.StockPresenterFactory;
import app.presenter.WebPresenterFactory;
import app.presenter.WelfarePresenter;
import app.presenter.WelfarePresenterFactory;
import app.presenter.WishPresenterProvider;
import com.telvito.gdw.ui.fragments.WelfareNewFrag;
import com.telvito.gdw.ui.home.BoxListFragment;
import com.telvito.qyyz.base.fragment.BaseFragment_MembersInjector;
import com.telvito.qyyz.ui.RushFragment;
import com.telvito.qyyz.ui.home.HomeFragment;
import com.telvito.qyyz.ui.home.HomeStockFragment;
import com.telvito.qyyz.ui.mall.ChildFragment;
import com.telvito.qyyz.ui.mall.MallFragment2;
import com.telvito.qyyz.ui.mall.MallFragment;
import com.telvito.qyyz.ui.order.OrderFragment;
import com.telvito.qyyz.ui.setting.CouponFragment;
import com.telvito.qyyz.ui.setting.SettingFragment;
import com.telvito.qyyz.ui.setting.StockFragment;
import com.telvito.qyyz.ui.welfare.WelfareFragment;
import app.presenter.BoxListPresenter;
import app.presenter.AccountPresenter;
import app.presenter.MallChildPresenter;
import app.presenter.CashierPresenter;
import app.presenter.ChangeNamePresenter;
import app.presenter.CollectionPresenter;
import app.presenter.ProductPresenter;
import app.presenter.FeedbackPresenter;
import app.presenter.SearchPresenter;
import app.presenter.KillerPresenter;
import app.presenter.LoginPresenter;
import app.presenter.LogisticsPresenter;
import app.presenter.MainPresenter;
import app.presenter.ManagePresenter;
import app.presenter.MatchPresenter;
import app.presenter.MenuPresenter;
import app.presenter.MoreBoxPresenter;
import app.presenter.MyCardPresenter;
import app.presenter.NewOpenBoxPresenter;
import app.presenter.AddressPresenter;
import app.presenter.NotePresenter;
import app.presenter.OpenBoxPresenter;
import app.presenter.OpenMoreBoxPresenter;
import app.presenter.OrderPresenter;
import app.presenter.PaymentPresenter;
import app.presenter.PreviewPresenter;
import app.presenter.ProblemPresenter;
import app.presenter.ProcessPresenter;
import app.presenter.RankPresenter;
import app.presenter.RegisterPresenter;
import app.presenter.ResetPresenter;
import app.presenter.ConfigPresenter;
import app.presenter.SelectorCouponPresenter;
import app.presenter.SellGoodsPresenter;
import app.presenter.SharePresenter;
import app.presenter.SignPresenter;
import app.presenter.SplashPresenter;
import app.presenter.StockPresenter;
import app.presenter.WebPresenter;
import app.presenter.WishPresenter;

public final class DaggerAppComponent implements AppComponent {
  public final DaggerAppComponent self = this;

  /**
   * Set once by the constructor and never replaced. Every presenter build and every getApi call
   * goes back to it for a data manager, so its provideDataManager() alone decides whether those
   * objects are shared or fresh.
   */
  public final AppModule appModule;

  /**
   * Assigned in initialize, which the constructor runs, so it is null only while the constructor
   * is still executing. It is public and non-final, so code holding the concrete type can
   * overwrite it.
   */
  public Provider<Context> contextProvider;

  /**
   * appModule is stored before initialize runs, and initialize receives the module as a parameter
   * rather than reading the field. The constructor is public, so code that bypasses Builder can
   * pass null. A null AppModule then fails with NullPointerException only when the first presenter
   * or getApi asks it for a data manager.
   */
  public DaggerAppComponent(ContextModule contextModule, AppModule appModule) {
    this.appModule = appModule;
    initialize(contextModule, appModule);
  }

  /**
   * Returns a new Builder on each call, so separate builders never share module fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the presenter through accountCancellationPresenter(), which has already run its
   * data-manager step, and passes it to the activity's member injector. It returns the same
   * activity so calls can be chained. The activity methods below all follow this shape, differing
   * only in which builder supplies the presenter.
   */
  public final AccountCancellationActivity injectAccountCancellationPresenter(
      AccountCancellationActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, accountCancellationPresenter());
    return instance;
  }

  /**
   * Called from accountCancellationPresenter() right after AccountPresenterFactory.create().
   * checkNotNullFromProvides throws NullPointerException if provideDataManager() returns null, so
   * no presenter leaves this step with a null value from the module. The same object comes back
   * for chaining, and the other inject…DataManager methods work identically for their own
   * presenter types.
   */
  public final AccountPresenter injectAccountCancellationDataManager(
      AccountPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * BookActivity gets a MallChildPresenter from bookPresenter(). ChildFragment is fed from the
   * same builder, so both depend on MallChildPresenterFactory and injectBookDataManager.
   */
  public final BookActivity injectBookPresenter(BookActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, bookPresenter());
    return instance;
  }

  /**
   * Reached only through bookPresenter(), which serves both BookActivity and ChildFragment.
   */
  public final MallChildPresenter injectBookDataManager(MallChildPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * Delegates to boxPresenter(), which runs BoxPresenterFactory.create() and then
   * injectBoxDataManager before the activity ever sees the presenter.
   */
  public final BoxDetailsActivity injectBoxDetailsPresenter(BoxDetailsActivity instance) {
    // BoxDetailsActivity uses the same presenter type as OrderDetailsActivity. Changing
    // BoxPresenter or injectBoxDataManager affects both screens. Each screen still gets its
    // own instance.
    DaggerActivity_MembersInjector.injectMPresenter(instance, boxPresenter());
    return instance;
  }

  /**
   * Only boxPresenter() calls this, so it prepares the presenter for both BoxDetailsActivity and
   * OrderDetailsActivity.
   */
  public final BoxPresenter injectBoxDataManager(BoxPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * Used only by orderPresenter(), whose one caller in this component is OrderFragment.
   * OrderDetailsActivity takes a BoxPresenter instead.
   */
  public final OrderPresenter injectOrderDataManager(OrderPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * The presenter comes from cashierPresenter(), that is, CashierPresenterFactory.create()
   * followed by injectCashierDataManager.
   */
  public final CashierActivity injectCashierPresenter(CashierActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, cashierPresenter());
    return instance;
  }

  /**
   * Only cashierPresenter() calls this.
   */
  public final CashierPresenter injectCashierDataManager(CashierPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * The presenter is obtained through changeInfoPresenter(), which calls
   * ChangeNamePresenterFactory.create() and then injectChangeInfoDataManager.
   */
  public final ChangeHeaderUrlActivity injectChangeHeaderUrlPresenter(
      ChangeHeaderUrlActivity instance) {
    // ChangeHeaderUrlActivity and ChangeNameActivity both receive a ChangeNamePresenter. They
    // share its data-manager injection but not an instance.
    DaggerActivity_MembersInjector.injectMPresenter(instance, changeInfoPresenter());
    return instance;
  }

  /**
   * The body matches injectChangeHeaderUrlPresenter apart from the parameter type.
   */
  public final ChangeNameActivity injectChangeNamePresenter(ChangeNameActivity instance) {
    // Same presenter type as ChangeHeaderUrlActivity. Each call builds a new ChangeNamePresenter.
    DaggerActivity_MembersInjector.injectMPresenter(instance, changeInfoPresenter());
    return instance;
  }

  /**
   * Called only from changeInfoPresenter(), so both the name screen and the header screen go
   * through it.
   */
  public final ChangeNamePresenter injectChangeInfoDataManager(ChangeNamePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * collectionPresenter() supplies a CollectionPresenter that has already been through its
   * data-manager step.
   */
  public final CollectionActivity injectCollectionPresenter(CollectionActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, collectionPresenter());
    return instance;
  }

  /**
   * Only collectionPresenter() calls this.
   */
  public final CollectionPresenter injectCollectionDataManager(CollectionPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * Uses commodityPresenter(), which builds a ProductPresenter. No other screen in this component
   * receives that type.
   */
  public final CommodityActivity injectCommodityPresenter(CommodityActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, commodityPresenter());
    return instance;
  }

  /**
   * Reached only via commodityPresenter().
   */
  public final ProductPresenter injectCommodityDataManager(ProductPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * exchangePresenter() supplies a TreasurePresenter from the separate treasure package, created
   * with new rather than through a factory.
   */
  public final ExchangeGudouTipActivity injectExchangeGudouTipPresenter(
      ExchangeGudouTipActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, exchangePresenter());
    return instance;
  }

  /**
   * Called only by exchangePresenter(). Because TreasurePresenter is constructed directly there,
   * this is the one setup step it gets before reaching the activity.
   */
  public final TreasurePresenter injectExchangeDataManager(TreasurePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * The presenter comes from FeedbackPresenterFactory.create() via feedbackPresenter(), with its
   * data manager set before injection.
   */
  public final FeedbackActivity injectFeedbackPresenter(FeedbackActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, feedbackPresenter());
    return instance;
  }

  /**
   * Only feedbackPresenter() calls this.
   */
  public final FeedbackPresenter injectFeedbackDataManager(FeedbackPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * HistoryActivity is given a SearchPresenter built by historyPresenter(). No other screen here
   * uses that type.
   */
  public final HistoryActivity injectHistoryPresenter(HistoryActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, historyPresenter());
    return instance;
  }

  /**
   * Called only from historyPresenter().
   */
  public final SearchPresenter injectHistoryDataManager(SearchPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * KillerActivity and SecondKillActivity both obtain their presenter from killPresenter().
   */
  public final KillerActivity injectKillerPresenter(KillerActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, killPresenter());
    return instance;
  }

  /**
   * The sole caller is killPresenter(), so this runs for KillerActivity and SecondKillActivity
   * alike.
   */
  public final KillerPresenter injectKillDataManager(KillerPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * loginPresenter() creates and prepares the LoginPresenter before this injection happens.
   */
  public final LoginActivity injectLoginPresenter(LoginActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
    return instance;
  }

  /**
   * Only loginPresenter() calls this.
   */
  public final LoginPresenter injectLoginDataManager(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * LogisticsPresenter comes from LogisticsPresenterProvider.newInstance() rather than a
   * Factory.create() call. The data-manager step is the same as elsewhere.
   */
  public final LogisticsActivity injectLogisticsPresenter(LogisticsActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, logisticsPresenter());
    return instance;
  }

  /**
   * Only logisticsPresenter() calls this.
   */
  public final LogisticsPresenter injectLogisticsDataManager(LogisticsPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * mainPresenter() builds the MainPresenter, and injection into the activity is the last step.
   */
  public final MainActivity injectMainPresenter(MainActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, mainPresenter());
    return instance;
  }

  /**
   * The sole caller is mainPresenter().
   */
  public final MainPresenter injectMainDataManager(MainPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * managePresenter() supplies the presenter via ManagePresenterFactory.create() and
   * injectManageDataManager.
   */
  public final ManageActivity injectManagePresenter(ManageActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, managePresenter());
    return instance;
  }

  /**
   * Only managePresenter() calls this.
   */
  public final ManagePresenter injectManageDataManager(ManagePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * The presenter comes from matchPresenter(), prepared before the activity receives it.
   */
  public final MatchActivity injectMatchPresenter(MatchActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, matchPresenter());
    return instance;
  }

  /**
   * Called only from matchPresenter().
   */
  public final MatchPresenter injectMatchDataManager(MatchPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * menuPresenter() builds the MenuPresenter through MenuPresenterFactory.create() first.
   */
  public final MenuActivity injectMenuPresenter(MenuActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, menuPresenter());
    return instance;
  }

  /**
   * Only menuPresenter() calls this.
   */
  public final MenuPresenter injectMenuDataManager(MenuPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * MoreActivity receives a MoreBoxPresenter from morePresenter(), not an OpenMoreBoxPresenter.
   * The latter belongs to OpenMoreBoxActivity.
   */
  public final MoreActivity injectMorePresenter(MoreActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, morePresenter());
    return instance;
  }

  /**
   * Only morePresenter() calls this.
   */
  public final MoreBoxPresenter injectMoreDataManager(MoreBoxPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * myCardPresenter() creates the MyCardPresenter with new, so each injection here receives a
   * presenter that did not exist before the call.
   */
  public final MyCardActivity injectMyCardPresenter(MyCardActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, myCardPresenter());
    return instance;
  }

  /**
   * The only caller is myCardPresenter().
   */
  public final MyCardPresenter injectMyCardDataManager(MyCardPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * NewActivity is given an AddressPresenter from newPresenter(), which uses
   * AddressPresenterProvider.newInstance().
   */
  public final NewActivity injectNewPresenter(NewActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, newPresenter());
    return instance;
  }

  /**
   * Reached only via newPresenter().
   */
  public final AddressPresenter injectNewDataManager(AddressPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * newOpenBoxPresenter() supplies the presenter. NewOpenBoxActivity, OpenBoxActivity and
   * OpenMoreBoxActivity each use a different presenter type, so changing one of those types does
   * not affect the other two screens.
   */
  public final NewOpenBoxActivity injectNewOpenBoxPresenter(NewOpenBoxActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, newOpenBoxPresenter());
    return instance;
  }

  /**
   * Only newOpenBoxPresenter() calls this.
   */
  public final NewOpenBoxPresenter injectNewOpenBoxDataManager(NewOpenBoxPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * notePresenter() obtains the NotePresenter from NotePresenterProvider.newInstance() and sets
   * its data manager first.
   */
  public final NoteActivity injectNotePresenter(NoteActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, notePresenter());
    return instance;
  }

  /**
   * Called only from notePresenter().
   */
  public final NotePresenter injectNoteDataManager(NotePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * openBoxPresenter() builds an OpenBoxPresenter through its factory and data-manager step.
   */
  public final OpenBoxActivity injectOpenBoxPresenter(OpenBoxActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, openBoxPresenter());
    return instance;
  }

  /**
   * Only openBoxPresenter() calls this.
   */
  public final OpenBoxPresenter injectOpenBoxDataManager(OpenBoxPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * The presenter comes from openMoreBoxPresenter(), so it is an OpenMoreBoxPresenter, a different
   * type from MoreActivity's.
   */
  public final OpenMoreBoxActivity injectOpenMoreBoxPresenter(
      OpenMoreBoxActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, openMoreBoxPresenter());
    return instance;
  }

  /**
   * The sole caller is openMoreBoxPresenter().
   */
  public final OpenMoreBoxPresenter injectOpenMoreBoxDataManager(
      OpenMoreBoxPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * Reuses boxPresenter(), so the presenter passes through BoxPresenterFactory.create() and
   * injectBoxDataManager exactly as it does for BoxDetailsActivity.
   */
  public final OrderDetailsActivity injectOrderDetailsPresenter(
      OrderDetailsActivity instance) {
    // Shares the BoxPresenter type with BoxDetailsActivity, so both screens depend on the same
    // BoxPresenter code and injection.
    DaggerActivity_MembersInjector.injectMPresenter(instance, boxPresenter());
    return instance;
  }

  /**
   * paymentPresenter() creates the PaymentPresenter and gives it a data manager before injection.
   */
  public final PaymentActivity injectPaymentPresenter(PaymentActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, paymentPresenter());
    return instance;
  }

  /**
   * Only paymentPresenter() calls this.
   */
  public final PaymentPresenter injectPaymentDataManager(PaymentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * The presenter comes from previewPresenter().
   */
  public final PreviewActivity injectPreviewPresenter(PreviewActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, previewPresenter());
    return instance;
  }

  /**
   * Called only from previewPresenter().
   */
  public final PreviewPresenter injectPreviewDataManager(PreviewPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * problemPresenter() supplies a ProblemPresenter prepared through its factory.
   */
  public final ProblemActivity injectProblemPresenter(ProblemActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, problemPresenter());
    return instance;
  }

  /**
   * Only problemPresenter() calls this.
   */
  public final ProblemPresenter injectProblemDataManager(ProblemPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * processPresenter() builds the presenter before this activity receives it.
   */
  public final ProcessActivity injectProcessPresenter(ProcessActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, processPresenter());
    return instance;
  }

  /**
   * The sole caller is processPresenter().
   */
  public final ProcessPresenter injectProcessDataManager(ProcessPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * rankPresenter() constructs a RankPresenter with new, so every injection gets an object created
   * during that call.
   */
  public final RankActivity injectRankPresenter(RankActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, rankPresenter());
    return instance;
  }

  /**
   * Only rankPresenter() calls this.
   */
  public final RankPresenter injectRankDataManager(RankPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * registerPresenter() supplies a RegisterPresenter via RegisterPresenterFactory.create().
   */
  public final RegisterActivity injectRegisterPresenter(RegisterActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, registerPresenter());
    return instance;
  }

  /**
   * Called only from registerPresenter().
   */
  public final RegisterPresenter injectRegisterDataManager(RegisterPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * resetPresenter() uses ResetPresenterProvider.newInstance() rather than a factory create()
   * call.
   */
  public final ResetActivity injectResetPresenter(ResetActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, resetPresenter());
    return instance;
  }

  /**
   * Only resetPresenter() calls this.
   */
  public final ResetPresenter injectResetDataManager(ResetPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * Delegates to killPresenter(), the same builder that injectKillerPresenter uses.
   */
  public final SecondKillActivity injectSecondKillPresenter(
      SecondKillActivity instance) {
    // SecondKillActivity is given the same presenter type as KillerActivity. Any change to
    // KillerPresenter or injectKillDataManager reaches both.
    DaggerActivity_MembersInjector.injectMPresenter(instance, killPresenter());
    return instance;
  }

  /**
   * SecActivity is given a ConfigPresenter from secPresenter().
   */
  public final SecActivity injectSecPresenter(SecActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, secPresenter());
    return instance;
  }

  /**
   * The sole caller is secPresenter().
   */
  public final ConfigPresenter injectSecDataManager(ConfigPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * selectorCouponPresenter() supplies a SelectorCouponPresenter. That is a separate type from the
   * presenter.CouponPresenter used by CouponFragment.
   */
  public final SelectorCouponActivity injectSelectorCouponPresenter(
      SelectorCouponActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, selectorCouponPresenter());
    return instance;
  }

  /**
   * Only selectorCouponPresenter() calls this.
   */
  public final SelectorCouponPresenter injectSelectorCouponDataManager(SelectorCouponPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * sellGoodsPresenter() builds the presenter through SellGoodsPresenterFactory.create().
   */
  public final SellGoodsActivity injectSellGoodsPresenter(SellGoodsActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, sellGoodsPresenter());
    return instance;
  }

  /**
   * Called only from sellGoodsPresenter().
   */
  public final SellGoodsPresenter injectSellGoodsDataManager(SellGoodsPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final SettingActivity injectSettingPresenter(SettingActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, notePresenter());
    return instance;
  }

  /**
   * sharePresenter() creates and prepares the SharePresenter.
   */
  public final ShareActivity injectSharePresenter(ShareActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, sharePresenter());
    return instance;
  }

  /**
   * Only sharePresenter() calls this.
   */
  public final SharePresenter injectShareDataManager(SharePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * The presenter comes from signPresenter().
   */
  public final SignActivity injectSignPresenter(SignActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, signPresenter());
    return instance;
  }

  /**
   * The sole caller is signPresenter().
   */
  public final SignPresenter injectSignDataManager(SignPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * splashPresenter() supplies the SplashPresenter, so the data manager must be obtainable from
   * appModule by the time this screen is injected.
   */
  public final SplashActivity injectSplashPresenter(SplashActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
    return instance;
  }

  /**
   * Only splashPresenter() calls this.
   */
  public final SplashPresenter injectSplashDataManager(SplashPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  public final StockActivity injectStockPresenter(StockActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, settingPresenter());
    return instance;
  }

  /**
   * Used only by stockPresenter(), which in turn serves only StockFragment.
   */
  public final StockPresenter injectStockDataManager(StockPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * webPresenter() builds the WebPresenter before injection.
   */
  public final WebActivity injectWebPresenter(WebActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, webPresenter());
    return instance;
  }

  /**
   * Called only from webPresenter().
   */
  public final WebPresenter injectWebDataManager(WebPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * wishPresenter() obtains its presenter from WishPresenterProvider.newInstance().
   */
  public final WishActivity injectWishPresenter(WishActivity instance) {
    DaggerActivity_MembersInjector.injectMPresenter(instance, wishPresenter());
    return instance;
  }

  /**
   * Only wishPresenter() calls this.
   */
  public final WishPresenter injectWishDataManager(WishPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * Fragments get their presenter the same way as the activities: a new instance per injection.
   */
  public final HomeFragment injectHomeFragmentPresenter(HomeFragment instance) {
    // Fragments go through BaseFragment_MembersInjector instead of DaggerActivity_MembersInjector.
    // The presenter from homePresenter() has already been through injectHomeDataManager.
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenter());
    return instance;
  }

  /**
   * Only homePresenter() calls this.
   */
  public final HomePresenter injectHomeDataManager(HomePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * rushPresenter() builds its RushPresenter with RushPresenterProvider.newInstance().
   */
  public final RushFragment injectRushFragmentPresenter(RushFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, rushPresenter());
    return instance;
  }

  /**
   * The sole caller is rushPresenter().
   */
  public final RushPresenter injectRushDataManager(RushPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * WelfareFragment and WelfareNewFrag both draw their presenter from welfarePresenter().
   */
  public final WelfareFragment injectWelfareFragmentPresenter(WelfareFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, welfarePresenter());
    return instance;
  }

  /**
   * Called only from welfarePresenter(), so it prepares the presenter for both welfare fragments.
   */
  public final WelfarePresenter injectWelfareDataManager(WelfarePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * Uses the same builder as injectWelfareFragmentPresenter; only the fragment type differs.
   */
  public final WelfareNewFrag injectWelfareNewFragPresenter(WelfareNewFrag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, welfarePresenter());
    return instance;
  }

  /**
   * boxListPresenter() creates the BoxListPresenter with new, so each call yields a presenter that
   * did not exist before.
   */
  public final BoxListFragment injectBoxListFragmentPresenter(BoxListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, boxListPresenter());
    return instance;
  }

  /**
   * The sole caller is boxListPresenter().
   */
  public final BoxListPresenter injectBoxListDataManager(BoxListPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * Shares bookPresenter() with BookActivity, so a change to how the MallChildPresenter is set up
   * reaches both.
   */
  public final ChildFragment injectChildFragmentPresenter(ChildFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, bookPresenter());
    return instance;
  }

  public final HomeStockFragment injectHomeStockFragmentPresenter(HomeStockFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, settingPresenter());
    return instance;
  }

  /**
   * MallFragment and MallFragment2 both take their presenter from mallTypePresenter().
   */
  public final MallFragment injectMallFragmentPresenter(MallFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallTypePresenter());
    return instance;
  }

  /**
   * Called only from mallTypePresenter().
   */
  public final MallTypePresenter injectMallTypeDataManager(MallTypePresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * Uses the same builder as injectMallFragmentPresenter.
   */
  public final MallFragment2 injectMallFragment2Presenter(MallFragment2 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallTypePresenter());
    return instance;
  }

  /**
   * This is the one place orderPresenter() is used.
   */
  public final OrderFragment injectOrderFragmentPresenter(OrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, orderPresenter());
    return instance;
  }

  /**
   * This is the one place stockPresenter() is used.
   */
  public final StockFragment injectStockFragmentPresenter(StockFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, stockPresenter());
    return instance;
  }

  /**
   * couponPresenter() returns a presenter.CouponPresenter, a type from the top-level presenter
   * package rather than app.presenter.
   */
  public final CouponFragment injectCouponFragmentPresenter(CouponFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, couponPresenter());
    return instance;
  }

  /**
   * The types are written fully qualified because presenter.CouponPresenter is not imported. Only
   * couponPresenter() calls this.
   */
  public final presenter.CouponPresenter injectCouponDataManager(presenter.CouponPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * SettingFragment takes a SettingPresenter from settingPresenter().
   */
  public final SettingFragment injectSettingFragmentPresenter(SettingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, settingPresenter());
    return instance;
  }

  /**
   * Reached only through settingPresenter().
   */
  public final SettingPresenter injectSettingDataManager(SettingPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(appModule.provideDataManager()));

    return instance;
  }

  /**
   * The presenter builders start here. Each creates the object, runs the matching
   * inject…DataManager method on it and returns that method's result, so callers receive a
   * presenter that has already been through injectDataManager. Nothing is cached in fields, and
   * whether repeated calls share an object depends on the factory or provider being called.
   */
  public final AccountPresenter accountCancellationPresenter() {
    return injectAccountCancellationDataManager(AccountPresenterFactory.create());
  }

  /**
   * Called by both the BoxDetailsActivity and OrderDetailsActivity injections.
   */
  public final BoxPresenter boxPresenter() {
    return injectBoxDataManager(BoxPresenterFactory.create());
  }

  /**
   * This builder feeds OrderFragment only.
   */
  public final OrderPresenter orderPresenter() {
    return injectOrderDataManager(OrderPresenterFactory.create());
  }

  /**
   * Constructs MyCardPresenter directly with new rather than through a factory, so a new object is
   * made on every call.
   */
  public final MyCardPresenter myCardPresenter() {
    return injectMyCardDataManager(new MyCardPresenter());
  }

  public final CashierPresenter cashierPresenter() {
    return injectCashierDataManager(CashierPresenterFactory.create());
  }

  /**
   * Feeds both ChangeNameActivity and ChangeHeaderUrlActivity.
   */
  public final ChangeNamePresenter changeInfoPresenter() {
    return injectChangeInfoDataManager(ChangeNamePresenterFactory.create());
  }

  public final CollectionPresenter collectionPresenter() {
    return injectCollectionDataManager(CollectionPresenterFactory.create());
  }

  /**
   * TreasurePresenter is also built with new, one fresh object per call.
   */
  public final TreasurePresenter exchangePresenter() {
    return injectExchangeDataManager(new TreasurePresenter());
  }

  public final FeedbackPresenter feedbackPresenter() {
    return injectFeedbackDataManager(FeedbackPresenterFactory.create());
  }

  /**
   * Serves KillerActivity and SecondKillActivity.
   */
  public final KillerPresenter killPresenter() {
    return injectKillDataManager(KillerPresenterFactory.create());
  }

  public final LoginPresenter loginPresenter() {
    return injectLoginDataManager(LoginPresenterFactory.create());
  }

  /**
   * LogisticsPresenterProvider.newInstance() is used instead of a create() factory; the chaining
   * is otherwise identical.
   */
  public final LogisticsPresenter logisticsPresenter() {
    return injectLogisticsDataManager(LogisticsPresenterProvider.newInstance());
  }

  public final MainPresenter mainPresenter() {
    return injectMainDataManager(MainPresenterFactory.create());
  }

  /**
   * Feeds BookActivity and ChildFragment.
   */
  public final MallChildPresenter bookPresenter() {
    return injectBookDataManager(MallChildPresenterFactory.create());
  }

  public final ManagePresenter managePresenter() {
    return injectManageDataManager(ManagePresenterFactory.create());
  }

  public final MatchPresenter matchPresenter() {
    return injectMatchDataManager(MatchPresenterFactory.create());
  }

  public final MenuPresenter menuPresenter() {
    return injectMenuDataManager(MenuPresenterFactory.create());
  }

  public final MoreBoxPresenter morePresenter() {
    return injectMoreDataManager(MoreBoxPresenterFactory.create());
  }

  public final NewOpenBoxPresenter newOpenBoxPresenter() {
    return injectNewOpenBoxDataManager(NewOpenBoxPresenterFactory.create());
  }

  /**
   * AddressPresenterProvider.newInstance() supplies the object for NewActivity.
   */
  public final AddressPresenter newPresenter() {
    return injectNewDataManager(AddressPresenterProvider.newInstance());
  }

  /**
   * NotePresenterProvider.newInstance() supplies the object before the data-manager step.
   */
  public final NotePresenter notePresenter() {
    return injectNoteDataManager(NotePresenterProvider.newInstance());
  }

  public final OpenBoxPresenter openBoxPresenter() {
    return injectOpenBoxDataManager(OpenBoxPresenterFactory.create());
  }

  public final OpenMoreBoxPresenter openMoreBoxPresenter() {
    return injectOpenMoreBoxDataManager(OpenMoreBoxPresenterFactory.create());
  }

  public final PaymentPresenter paymentPresenter() {
    return injectPaymentDataManager(PaymentPresenterFactory.create());
  }

  public final PreviewPresenter previewPresenter() {
    return injectPreviewDataManager(PreviewPresenterFactory.create());
  }

  public final ProblemPresenter problemPresenter() {
    return injectProblemDataManager(ProblemPresenterFactory.create());
  }

  public final ProcessPresenter processPresenter() {
    return injectProcessDataManager(ProcessPresenterFactory.create());
  }

  /**
   * Used by CommodityActivity.
   */
  public final ProductPresenter commodityPresenter() {
    // ProductPresenterFactory.create() supplies the object, and injectCommodityDataManager
    // prepares it.
    return injectCommodityDataManager(ProductPresenterFactory.create());
  }

  /**
   * Built with new, so each call creates a fresh RankPresenter.
   */
  public final RankPresenter rankPresenter() {
    return injectRankDataManager(new RankPresenter());
  }

  public final RegisterPresenter registerPresenter() {
    return injectRegisterDataManager(RegisterPresenterFactory.create());
  }

  /**
   * ResetPresenterProvider.newInstance() supplies the presenter.
   */
  public final ResetPresenter resetPresenter() {
    return injectResetDataManager(ResetPresenterProvider.newInstance());
  }

  /**
   * Returns a SearchPresenter, used only by HistoryActivity.
   */
  public final SearchPresenter historyPresenter() {
    return injectHistoryDataManager(SearchPresenterFactory.create());
  }

  /**
   * Returns a ConfigPresenter, used only by SecActivity.
   */
  public final ConfigPresenter secPresenter() {
    return injectSecDataManager(ConfigPresenterFactory.create());
  }

  public final SelectorCouponPresenter selectorCouponPresenter() {
    return injectSelectorCouponDataManager(SelectorCouponPresenterFactory.create());
  }

  public final SellGoodsPresenter sellGoodsPresenter() {
    return injectSellGoodsDataManager(SellGoodsPresenterFactory.create());
  }

  public final StockPresenter stockPresenter() {
    return injectStockDataManager(StockPresenterFactory.create());
  }

  public final SharePresenter sharePresenter() {
    return injectShareDataManager(SharePresenterFactory.create());
  }

  public final SignPresenter signPresenter() {
    return injectSignDataManager(SignPresenterFactory.create());
  }

  public final SplashPresenter splashPresenter() {
    return injectSplashDataManager(SplashPresenterFactory.create());
  }

  public final WebPresenter webPresenter() {
    return injectWebDataManager(WebPresenterFactory.create());
  }

  /**
   * WishPresenterProvider.newInstance() supplies the presenter.
   */
  public final WishPresenter wishPresenter() {
    return injectWishDataManager(WishPresenterProvider.newInstance());
  }

  public final HomePresenter homePresenter() {
    return injectHomeDataManager(HomePresenterFactory.create());
  }

  /**
   * RushPresenterProvider.newInstance() supplies the presenter for RushFragment.
   */
  public final RushPresenter rushPresenter() {
    return injectRushDataManager(RushPresenterProvider.newInstance());
  }

  /**
   * Feeds both WelfareFragment and WelfareNewFrag.
   */
  public final WelfarePresenter welfarePresenter() {
    return injectWelfareDataManager(WelfarePresenterFactory.create());
  }

  /**
   * BoxListPresenter is constructed directly, one new object per call.
   */
  public final BoxListPresenter boxListPresenter() {
    return injectBoxListDataManager(new BoxListPresenter());
  }

  /**
   * Several inject methods call this, so each of them gets its presenter through
   * SettingPresenterFactory.create() and injectSettingDataManager.
   */
  public final SettingPresenter settingPresenter() {
    return injectSettingDataManager(SettingPresenterFactory.create());
  }

  /**
   * Feeds both MallFragment and MallFragment2.
   */
  public final MallTypePresenter mallTypePresenter() {
    return injectMallTypeDataManager(MallTypePresenterFactory.create());
  }

  /**
   * CouponPresenterFactory is imported from app.presenter while the presenter type it produces is
   * not, hence the qualified return type.
   */
  public final presenter.CouponPresenter couponPresenter() {
    return injectCouponDataManager(CouponPresenterFactory.create());
  }

  /**
   * Runs from the constructor after appModule has been stored, and sets up only the context
   * provider.
   */
  public final void initialize(final ContextModule contextModule,
      final AppModule appModuleParam) {
    // DoubleCheck.provider wraps the factory so the Context is obtained from contextModule on the
    // first get() and that same value is returned on later calls. Locking makes concurrent first
    // calls still see one value.
    this.contextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModule));

  }

  /**
   * The inject overloads implement AppComponent. Java chooses one by the argument's static type,
   * and each forwards to its inject…Presenter method and discards the returned instance.
   */
  @Override
  public void inject(CashierActivity activity) {
    injectCashierPresenter(activity);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackPresenter(activity);
  }

  @Override
  public void inject(ExchangeGudouTipActivity activity) {
    injectExchangeGudouTipPresenter(activity);
  }

  @Override
  public void inject(CommodityActivity activity) {
    injectCommodityPresenter(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterPresenter(activity);
  }

  @Override
  public void inject(StockActivity activity) {
    injectStockPresenter(activity);
  }

  @Override
  public void inject(WebActivity activity) {
    injectWebPresenter(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashPresenter(activity);
  }

  @Override
  public void inject(MyCardActivity activity) {
    injectMyCardPresenter(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingPresenter(activity);
  }

  @Override
  public void inject(CollectionActivity activity) {
    injectCollectionPresenter(activity);
  }

  @Override
  public void inject(KillerActivity activity) {
    injectKillerPresenter(activity);
  }

  @Override
  public void inject(SellGoodsActivity activity) {
    injectSellGoodsPresenter(activity);
  }

  @Override
  public void inject(ShareActivity activity) {
    injectSharePresenter(activity);
  }

  @Override
  public void inject(LogisticsActivity activity) {
    injectLogisticsPresenter(activity);
  }

  /**
   * OrderDetailsActivity is routed to injectOrderDetailsPresenter, which supplies a BoxPresenter.
   */
  @Override
  public void inject(OrderDetailsActivity activity) {
    injectOrderDetailsPresenter(activity);
  }

  @Override
  public void inject(OpenMoreBoxActivity activity) {
    injectOpenMoreBoxPresenter(activity);
  }

  @Override
  public void inject(OpenBoxActivity activity) {
    injectOpenBoxPresenter(activity);
  }

  @Override
  public void inject(NewOpenBoxActivity activity) {
    injectNewOpenBoxPresenter(activity);
  }

  @Override
  public void inject(AccountCancellationActivity activity) {
    injectAccountCancellationPresenter(activity);
  }

  @Override
  public void inject(SignActivity activity) {
    injectSignPresenter(activity);
  }

  @Override
  public void inject(SecActivity activity) {
    injectSecPresenter(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginPresenter(activity);
  }

  @Override
  public void inject(SelectorCouponActivity activity) {
    injectSelectorCouponPresenter(activity);
  }

  @Override
  public void inject(WishActivity activity) {
    injectWishPresenter(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainPresenter(activity);
  }

  @Override
  public void inject(NewActivity activity) {
    injectNewPresenter(activity);
  }

  @Override
  public void inject(BookActivity activity) {
    injectBookPresenter(activity);
  }

  @Override
  public void inject(NoteActivity activity) {
    injectNotePresenter(activity);
  }

  @Override
  public void inject(MenuActivity activity) {
    injectMenuPresenter(activity);
  }

  @Override
  public void inject(MoreActivity activity) {
    injectMorePresenter(activity);
  }

  @Override
  public void inject(PaymentActivity activity) {
    injectPaymentPresenter(activity);
  }

  @Override
  public void inject(ResetActivity activity) {
    injectResetPresenter(activity);
  }

  @Override
  public void inject(RankActivity activity) {
    injectRankPresenter(activity);
  }

  @Override
  public void inject(MatchActivity activity) {
    injectMatchPresenter(activity);
  }

  @Override
  public void inject(PreviewActivity activity) {
    injectPreviewPresenter(activity);
  }

  @Override
  public void inject(BoxDetailsActivity activity) {
    injectBoxDetailsPresenter(activity);
  }

  @Override
  public void inject(HistoryActivity activity) {
    injectHistoryPresenter(activity);
  }

  @Override
  public void inject(ProcessActivity activity) {
    injectProcessPresenter(activity);
  }

  @Override
  public void inject(ProblemActivity activity) {
    injectProblemPresenter(activity);
  }

  @Override
  public void inject(SecondKillActivity activity) {
    // SecondKillActivity routes to its own method, which still uses killPresenter().
    injectSecondKillPresenter(activity);
  }

  @Override
  public void inject(ManageActivity activity) {
    injectManagePresenter(activity);
  }

  @Override
  public void inject(ChangeNameActivity activity) {
    injectChangeNamePresenter(activity);
  }

  @Override
  public void inject(ChangeHeaderUrlActivity activity) {
    injectChangeHeaderUrlPresenter(activity);
  }

  /**
   * The fragment overloads start here; they reach BaseFragment_MembersInjector instead of the
   * activity injector.
   */
  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragmentPresenter(fragment);
  }

  @Override
  public void inject(RushFragment fragment) {
    injectRushFragmentPresenter(fragment);
  }

  @Override
  public void inject(WelfareFragment fragment) {
    injectWelfareFragmentPresenter(fragment);
  }

  @Override
  public void inject(WelfareNewFrag fragment) {
    injectWelfareNewFragPresenter(fragment);
  }

  @Override
  public void inject(BoxListFragment fragment) {
    injectBoxListFragmentPresenter(fragment);
  }

  @Override
  public void inject(ChildFragment fragment) {
    injectChildFragmentPresenter(fragment);
  }

  @Override
  public void inject(HomeStockFragment fragment) {
    injectHomeStockFragmentPresenter(fragment);
  }

  @Override
  public void inject(MallFragment fragment) {
    injectMallFragmentPresenter(fragment);
  }

  @Override
  public void inject(MallFragment2 fragment) {
    injectMallFragment2Presenter(fragment);
  }

  @Override
  public void inject(OrderFragment fragment) {
    injectOrderFragmentPresenter(fragment);
  }

  @Override
  public void inject(StockFragment fragment) {
    injectStockFragmentPresenter(fragment);
  }

  @Override
  public void inject(CouponFragment fragment) {
    injectCouponFragmentPresenter(fragment);
  }

  @Override
  public void inject(SettingFragment fragment) {
    injectSettingFragmentPresenter(fragment);
  }

  /**
   * The data manager for code outside the presenters; a new one per call, as for the presenters.
   */
  @Override
  public ForwardingApiService getApi() {
    // checkNotNullFromProvides turns a null from provideDataManager() into a NullPointerException
    // here, so callers of getApi never receive null. The component keeps no copy and asks the
    // module on every invocation.
    return Preconditions.checkNotNullFromProvides(appModule.provideDataManager());
  }

  @Override
  public ForwardingApiService getApiService() {
    // A plain alias of getApi, so both methods yield whatever the module's provideDataManager()
    // returns and share its null check.
    return getApi();
  }

  /**
   * Collects the two modules before construction. It keeps no link to the component it builds, so
   * calling build() twice gives two separate components over the same module objects.
   */
  public static final class Builder {
    /**
     * Public and directly assignable, which skips the null check in contextModule(…); build()
     * still rejects a null value.
     */
    public ContextModule contextModule;

    /**
     * As with contextModule, direct assignment bypasses the setter's check but not build()'s.
     */
    public AppModule appModule;

    public Builder() {
    }

    /**
     * Stores the module passed through Preconditions.checkNotNull.
     */
    public Builder contextModule(ContextModule contextModule) {
      // A null argument throws NullPointerException here, and calling the setter twice keeps only
      // the last module.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Stores the module passed through Preconditions.checkNotNull, the same way as contextModule.
     */
    public Builder appModule(AppModule appModule) {
      // Fails fast on null like contextModule; the stored AppModule later supplies every data
      // manager the component hands out.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Both modules go through Preconditions.checkBuilderRequirement with their class before the constructor runs. The
      // constructor itself does not check them.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // checkBuilderRequirement throws IllegalStateException naming the class when the value is
      // null, so a builder missing either setter call fails here rather than inside a later inject
      // call.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Returned as the AppComponent interface; reaching the public helpers defined only here
      // needs a cast to DaggerAppComponent.
      return new DaggerAppComponent(contextModule, appModule);
    }
  }
}
