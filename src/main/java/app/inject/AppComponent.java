package app.inject;

import app.api.ForwardingApiService;

import com.telvito.gdw.ui.activities.ExchangeGudouTipActivity;
import com.telvito.gdw.ui.activities.SecondKillActivity;
import com.telvito.gdw.ui.fragments.WelfareNewFrag;
import com.telvito.gdw.ui.home.BoxListFragment;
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
import com.telvito.qyyz.ui.RushFragment;
import com.telvito.qyyz.ui.SecActivity;
import com.telvito.qyyz.ui.ShareActivity;
import com.telvito.qyyz.ui.SignActivity;
import com.telvito.qyyz.ui.SplashActivity;
import com.telvito.qyyz.ui.WebActivity;
import com.telvito.qyyz.ui.WishActivity;
import com.telvito.qyyz.ui.home.HomeFragment;
import com.telvito.qyyz.ui.home.HomeStockFragment;
import com.telvito.qyyz.ui.home.ProductActivity;
import com.telvito.qyyz.ui.login.CashierActivity;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.login.RegisterActivity;
import com.telvito.qyyz.ui.login.ResetActivity;
import com.telvito.qyyz.ui.mall.BookActivity;
import com.telvito.qyyz.ui.mall.ChildFragment;
import com.telvito.qyyz.ui.mall.HistoryActivity;
import com.telvito.qyyz.ui.mall.MallFragment2;
import com.telvito.qyyz.ui.mall.MallFragment;
import com.telvito.qyyz.ui.mall.MenuActivity;
import com.telvito.qyyz.ui.mall.PreviewActivity;
import com.telvito.qyyz.ui.order.BoxDetailsActivity;
import com.telvito.qyyz.ui.order.LogisticsActivity;
import com.telvito.qyyz.ui.order.NewOpenBoxActivity;
import com.telvito.qyyz.ui.order.OpenBoxActivity;
import com.telvito.qyyz.ui.order.OpenMoreBoxActivity;
import com.telvito.qyyz.ui.order.OrderDetailsActivity;
import com.telvito.qyyz.ui.order.OrderFragment;
import com.telvito.qyyz.ui.setting.AccountCancellationActivity;
import com.telvito.qyyz.ui.setting.ChangeHeaderUrlActivity;
import com.telvito.qyyz.ui.setting.ChangeNameActivity;
import com.telvito.qyyz.ui.setting.CollectionActivity;
import com.telvito.qyyz.ui.setting.CouponFragment;
import com.telvito.qyyz.ui.setting.ManageActivity;
import com.telvito.qyyz.ui.setting.NewActivity;
import com.telvito.qyyz.ui.setting.ProblemActivity;
import com.telvito.qyyz.ui.setting.SelectorCouponActivity;
import com.telvito.qyyz.ui.setting.SellGoodsActivity;
import com.telvito.qyyz.ui.setting.SettingActivity;
import com.telvito.qyyz.ui.setting.SettingFragment;
import com.telvito.qyyz.ui.setting.StockActivity;
import com.telvito.qyyz.ui.setting.StockFragment;
import com.telvito.qyyz.ui.welfare.WelfareFragment;

/**
 * The app's one component: it gives each screen (activity or fragment) its presenter and hands
 * out the data manager. BaseActivity and BaseFragment keep it as mActivityComponent /
 * mFragmentComponent.
 */
public interface AppComponent {
    ForwardingApiService getApi();

    ForwardingApiService getApiService();

    void inject(CashierActivity activity);

    void inject(FeedbackActivity activity);

    void inject(ExchangeGudouTipActivity activity);

    void inject(ProductActivity activity);

    void inject(CommodityActivity activity);

    void inject(RegisterActivity activity);

    void inject(StockActivity activity);

    void inject(WebActivity activity);

    void inject(SplashActivity activity);

    void inject(MyCardActivity activity);

    void inject(SettingActivity activity);

    void inject(CollectionActivity activity);

    void inject(KillerActivity activity);

    void inject(SellGoodsActivity activity);

    void inject(ShareActivity activity);

    void inject(LogisticsActivity activity);

    void inject(OrderDetailsActivity activity);

    void inject(OpenMoreBoxActivity activity);

    void inject(OpenBoxActivity activity);

    void inject(NewOpenBoxActivity activity);

    void inject(AccountCancellationActivity activity);

    void inject(SignActivity activity);

    void inject(SecActivity activity);

    void inject(LoginActivity activity);

    void inject(SelectorCouponActivity activity);

    void inject(WishActivity activity);

    void inject(MainActivity activity);

    void inject(NewActivity activity);

    void inject(BookActivity activity);

    void inject(NoteActivity activity);

    void inject(MenuActivity activity);

    void inject(MoreActivity activity);

    void inject(PaymentActivity activity);

    void inject(ResetActivity activity);

    void inject(RankActivity activity);

    void inject(MatchActivity activity);

    void inject(PreviewActivity activity);

    void inject(BoxDetailsActivity activity);

    void inject(HistoryActivity activity);

    void inject(ProcessActivity activity);

    void inject(ProblemActivity activity);

    void inject(SecondKillActivity activity);

    void inject(ManageActivity activity);

    void inject(ChangeNameActivity activity);

    void inject(ChangeHeaderUrlActivity activity);

    void inject(HomeFragment fragment);

    void inject(RushFragment fragment);

    void inject(WelfareFragment fragment);

    void inject(WelfareNewFrag fragment);

    void inject(BoxListFragment fragment);

    void inject(ChildFragment fragment);

    void inject(HomeStockFragment fragment);

    void inject(MallFragment fragment);

    void inject(MallFragment2 fragment);

    void inject(OrderFragment fragment);

    void inject(StockFragment fragment);

    void inject(CouponFragment fragment);

    void inject(SettingFragment fragment);
}
