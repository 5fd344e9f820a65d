/*
 * Starts the app's screens by building an explicit Intent for each target activity, filling it
 * with extras under string keys that the receiving activity reads, and calling startActivity or
 * startActivityForResult on the caller. Every method is static and no state is shared between
 * calls. Several routes first check the UserSession singleton and send a logged-out user to the
 * login screen instead, and a few post EventBus events before launching. Each method that takes a
 * plain Context sets FLAG_ACTIVITY_NEW_TASK, and some routes only pick between or wrap other
 * routes here. A key that differs from what the target reads arrives there as the getter's default
 * value.
 */
package com.telvito.store.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.telvito.gdw.ui.activities.ExchangeGudouTipActivity;
import com.telvito.gdw.ui.activities.SecondKillActivity;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.EventBusMessage;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.RecommendEntity;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.ui.CommodityActivity;
import com.telvito.qyyz.ui.FeedbackActivity;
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
import com.telvito.qyyz.ui.order.OrderActivity;
import com.telvito.qyyz.ui.order.OrderDetailsActivity;
import com.telvito.qyyz.ui.setting.AccountCancellationActivity;
import com.telvito.qyyz.ui.setting.ChangeHeaderUrlActivity;
import com.telvito.qyyz.ui.setting.ChangeNameActivity;
import com.telvito.qyyz.ui.setting.CollectionActivity;
import com.telvito.qyyz.ui.setting.CouponActivity;
import com.telvito.qyyz.ui.setting.ManageActivity;
import com.telvito.qyyz.ui.setting.NewActivity;
import com.telvito.qyyz.ui.setting.ProblemActivity;
import com.telvito.qyyz.ui.setting.SelectorCouponActivity;
import com.telvito.qyyz.ui.setting.SettingActivity;
import com.telvito.qyyz.ui.setting.StockActivity;
import com.telvito.qyyz.ui.setting.SuccessSellGoodsActivity;
import com.telvito.qyyz.ui.setting.TextActivity;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.prefs.AppPrefs;
import app.prefs.UserSession;
import util.ActivityStack;
import common.RefreshEvent;
import logging.Logger;
import org.greenrobot.eventbus.EventBus;

/**
 * 导航管理
 */
public class Navigator {

  /**
   * Starts MainActivity on the current task with no extras, so MainActivity gets no launchMode
   * here, unlike the new-task variants (2) or openMainAfterClear (1).
   */
  public static void openMain(Activity activity) {
    Intent intent = new Intent(activity, MainActivity.class);
    activity.startActivity(intent);
  }

  public static void openSecondKill(Activity activity) {
    Intent intent = new Intent(activity, SecondKillActivity.class);
    activity.startActivity(intent);
  }

  /**
   * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that is not
   * an Activity, which is why this variant sets it. setFlags replaces any flags already on the
   * intent.
   */
  public static void openSecondKillInNewTask(Context activity) {
    Intent intent = new Intent(activity, SecondKillActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }


  /**
   * Login redirect used by openOrderList, openStock, openText and openChangeHeader; because those
   * callers hold an Activity, Java picks this overload over the Context one further down, and both
   * set the new-task flag.
   */
  public static void openLoginInNewTask(Activity activity) {
    Intent intent = new Intent(activity, LoginActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  public static void openManage(Activity activity) {
    Intent intent = new Intent(activity, ManageActivity.class);
    activity.startActivity(intent);
  }

  public static void openSetting(Activity activity) {
    Intent intent = new Intent(activity, SettingActivity.class);
    activity.startActivity(intent);
  }

  public static void openRank(Activity activity) {
    Intent intent = new Intent(activity, RankActivity.class);
    activity.startActivity(intent);
  }


  /**
   * A null boxData is swapped for a fresh OrderBoxEntity so the three getters below can be called;
   * the extras then hold whatever that default entity returns. Keys come from OpenBoxActivity's
   * companion, so sender and receiver share the same key strings.
   */
  public static void openOpenBox(Activity activity, OrderBoxEntity boxData) {
    if (boxData == null) {
      boxData = new OrderBoxEntity();
    }
    Intent intent = new Intent(activity, OpenBoxActivity.class);
    intent.putExtra(OpenBoxActivity.Companion.getGoodsNameKey(), boxData.getGoodsName());
    intent.putExtra(OpenBoxActivity.Companion.getIconKey(), boxData.getIcon());
    intent.putExtra(OpenBoxActivity.Companion.getRankIconKey(), boxData.getRankIcon());
    activity.startActivity(intent);
  }

  public static void openRegister(Activity activity) {
    Intent intent = new Intent(activity, RegisterActivity.class);
    activity.startActivity(intent);
  }

  /**
   * stepMode is passed through unchanged for ResetActivity to read.
   */
  public static void openReset(Activity activity, int stepMode) {
    Intent intent = new Intent(activity, ResetActivity.class);
    intent.putExtra("stepMode", stepMode);
    activity.startActivity(intent);
  }

  public static void openNewEditor(Activity activity) {
    Intent intent = new Intent(activity, NewActivity.class);
    // editMode 0 opens NewActivity empty. openEditEditor uses 1 and attaches the entity as editData.
    intent.putExtra("editMode", 0);
    activity.startActivity(intent);
  }

  public static void openEditEditor(Activity activity, ManageEntity manageEntity) {
    Intent intent = new Intent(activity, NewActivity.class);
    intent.putExtra("editMode", 1);
    intent.putExtra("editData", manageEntity);
    activity.startActivity(intent);
  }


  /**
   * multipleOpen is derived from boxCount: exactly 1 gives false, and any other value, such as 0,
   * 5 or a negative count, gives true. launchMode carries noteMode, and couponId is passed as
   * given.
   */
  public static void openNote(Activity activity, int noteMode, BoxEntity boxEntity, int boxCount, int couponId) {
    Intent intent = new Intent(activity, NoteActivity.class);
    intent.putExtra("launchMode", noteMode);
    intent.putExtra("boxData", boxEntity);
    intent.putExtra("boxCount", boxCount);
    intent.putExtra("couponId", couponId);
    intent.putExtra("multipleOpen", boxCount == 1 ? false : true);
    activity.startActivity(intent);
  }

  /**
   * Same extras as openNote, except couponId is fixed at -1 and multipleOpen comes from the caller
   * instead of from boxCount, so boxCount 1 with multipleOpen true is possible here.
   */
  public static void openNoteWithoutCoupon(Activity activity, int noteMode, BoxEntity boxEntity, int boxCount, boolean multipleOpen) {
    Intent intent = new Intent(activity, NoteActivity.class);
    intent.putExtra("launchMode", noteMode);
    intent.putExtra("boxData", boxEntity);
    intent.putExtra("boxCount", boxCount);
    intent.putExtra("couponId", -1);
    intent.putExtra("multipleOpen", multipleOpen);
    activity.startActivity(intent);
  }

  /**
   * Parameters are stored under differently named keys: goodsName goes to orderAmount, id to
   * orderId, name to orderCoin, money to orderPayment and orderNo to orderTime, while orderIndex
   * is always 1. CashierActivity reads them by key, not by parameter name.
   */
  public static void openCashier(Activity activity, int launchMode, String goodsName, int id, String name, int money, String orderNo) {
    Intent intent = new Intent(activity, CashierActivity.class);
    intent.putExtra("launchMode", launchMode);
    intent.putExtra("orderAmount", goodsName);
    intent.putExtra("orderId", id);
    intent.putExtra("orderCoin", name);
    intent.putExtra("orderPayment", money);
    intent.putExtra("orderIndex", 1);
    intent.putExtra("orderTime", orderNo);
    activity.startActivity(intent);
  }

  /**
   * Same extras as openCashier, with orderIndex also fixed at 1, plus a caller-supplied
   * multipleOpen flag.
   */
  public static void openCashierMultiple(Activity activity, int launchMode, String orderAmount, int orderId, String orderCoin, int orderPayment, String orderTime, boolean multiple) {
    Intent intent = new Intent(activity, CashierActivity.class);
    intent.putExtra("launchMode", launchMode);
    intent.putExtra("orderAmount", orderAmount);
    intent.putExtra("orderId", orderId);
    intent.putExtra("orderCoin", orderCoin);
    intent.putExtra("orderPayment", orderPayment);
    intent.putExtra("orderIndex", 1);
    intent.putExtra("orderTime", orderTime);
    intent.putExtra("multipleOpen", multiple);
    activity.startActivity(intent);
  }

  /**
   * launchMode is fixed at 2 and the parameters map to order keys: id to orderAddress, the int
   * orderCoin to orderCount, the long name to orderSku, orderTime to orderRemark and orderCoin_ to
   * orderCoin. orderSku is stored as a long, so it must be read with getLongExtra; Bundle returns
   * the default when a long is read as an int.
   */
  public static void openCashierForOrder(Activity activity, String orderAmount, int id, int orderCoin, long name, int orderPayment, String orderTime, String orderCoin_) {
    Intent intent = new Intent(activity, CashierActivity.class);
    intent.putExtra("launchMode", 2);
    intent.putExtra("orderAmount", orderAmount);
    intent.putExtra("orderAddress", id);
    intent.putExtra("orderCount", orderCoin);
    intent.putExtra("orderSku", name);
    intent.putExtra("orderPayment", orderPayment);
    intent.putExtra("orderRemark", orderTime);
    intent.putExtra("orderCoin", orderCoin_);
    activity.startActivity(intent);
  }

  /**
   * launchMode 5 with this mapping: the String boxId goes to orderAmount, boxAmount to boxId,
   * boxCount to activityId and boxPay to segmentId.
   */
  public static void openSeckillPay(Activity activity, String boxId, int boxAmount, int boxCount, int boxPay) {
    Intent intent = new Intent(activity, CashierActivity.class);
    intent.putExtra("launchMode", 5);
    intent.putExtra("orderAmount", boxId);
    intent.putExtra("boxId", boxAmount);
    intent.putExtra("activityId", boxCount);
    intent.putExtra("segmentId", boxPay);
    activity.startActivity(intent);
  }

  /**
   * coupon is an Integer object, so Java resolves putExtra(String, Serializable) rather than the
   * int overload. A null coupon is therefore stored as null instead of failing on unboxing.
   * launchMode is fixed at 1, and the ConfigEntity is logged and then stored under MARKETST.
   */
  public static void openCashierWithMarket(Activity activity, String boxNo, int boxSkuId, int count, Integer coupon
      , boolean isMultiple, ConfigEntity data) {
    Logger.i(" ----- 0219 --- " + data);
    Intent intent = new Intent(activity, CashierActivity.class);
    intent.putExtra("launchMode", 1);
    intent.putExtra("orderAmount", boxNo);
    intent.putExtra("boxId", boxSkuId);
    intent.putExtra("orderCount", count);
    intent.putExtra("couponId", coupon);
    intent.putExtra("multipleOpen", isMultiple);
    intent.putExtra("MARKETST", data);
    activity.startActivity(intent);
  }


  /**
   * Login gate: a logged-out user gets the login screen in a new task and the order list is not
   * opened. Otherwise mode reaches OrderActivity as choosePosition.
   */
  public static void openOrderList(Activity activity, int mode) {
    if (!UserSession.getInstance().isLoggedIn()) {
      openLoginInNewTask(activity);
    } else {
      Intent intent = new Intent(activity, OrderActivity.class);
      intent.putExtra("choosePosition", mode);
      activity.startActivity(intent);
    }
  }

  /**
   * Passes sourceState and orderId as ints to PaymentActivity.
   */
  public static void openPayment(Activity activity, int sourceState, int orderId) {
    Intent intent = new Intent(activity, PaymentActivity.class);
    intent.putExtra("sourceState", sourceState);
    intent.putExtra("orderId", orderId);
    activity.startActivity(intent);
  }

  /**
   * orderCont and boxId travel as strings and orderId as an int. openBoxRouted calls this with its
   * String orderId in the orderCont slot and its int activityId in the orderId slot.
   */
  public static void openOpenMoreBox(Activity activity, String boxId, String orderCont, int orderId) {
    Intent intent = new Intent(activity, OpenMoreBoxActivity.class);
    intent.putExtra("ORDER_ID", orderId);
    intent.putExtra("ORDER_CONT", orderCont);
    intent.putExtra("ORDER_BOXID", boxId);
    Logger.i( " ---------boxId-- " + boxId + " --- orderId" + orderId);
    activity.startActivity(intent);
  }


  /**
   * orderTime is stored under boxCount and orderPayment under boxId, both as strings, so
   * PaymentActivity must read these two keys as strings.
   */
  public static void openPaymentDetailed(Activity activity, int sourceState, int orderGet, boolean multipleOpen,
                                         String orderTime, String orderPayment) {
    Intent intent = new Intent(activity, PaymentActivity.class);
    intent.putExtra("sourceState", sourceState);
    intent.putExtra("orderId", orderGet);
    intent.putExtra("multipleOpen", multipleOpen);
    intent.putExtra("boxCount", orderTime);
    intent.putExtra("boxId", orderPayment);
    activity.startActivity(intent);
  }

  /**
   * sourceState is fixed at 3 and the order is identified by the string orderGet key; no int
   * orderId extra is set on this route.
   */
  public static void openPaymentForOrder(Activity activity, String orderGet) {
    Intent intent = new Intent(activity, PaymentActivity.class);
    intent.putExtra("sourceState", 3);
    intent.putExtra("orderGet", orderGet);
    activity.startActivity(intent);
  }

  public static void openMyCard(Activity activity) {
    Intent intent = new Intent(activity, MyCardActivity.class);
    activity.startActivity(intent);
  }

  /**
   * couponId goes under the box-data key and boxData under the box-count key from
   * SelectorCouponActivity's companion. The selection comes back through the caller's
   * onActivityResult under reqCode.
   */
  public static void openSelectorCouponForResult(Activity activity, int couponId, int boxData, int reqCode) {
    Intent intent = new Intent(activity, SelectorCouponActivity.class);
    intent.putExtra(SelectorCouponActivity.Companion.getBoxDataKey(), couponId);
    intent.putExtra(SelectorCouponActivity.Companion.getBoxCountKey(), boxData);
    activity.startActivityForResult(intent, reqCode);
  }

  /**
   * Only commodityId is set; openPreviewWithMode also sends commodityMode.
   */
  public static void openPreview(Activity activity, int boxDate) {
    Intent intent = new Intent(activity, PreviewActivity.class);
    intent.putExtra("commodityId", boxDate);
    activity.startActivity(intent);
  }

  public static void openSuccessSellGoods(Activity activity, String orderGet) {
    Intent intent = new Intent(activity, SuccessSellGoodsActivity.class);
    intent.putExtra(SuccessSellGoodsActivity.Companion.getExtraKey(), orderGet);
    activity.startActivity(intent);
  }

  /**
   * Same target as openPreview, with boxCount additionally stored as commodityMode.
   */
  public static void openPreviewWithMode(Activity activity, int boxDate, int boxCount) {
    Intent intent = new Intent(activity, PreviewActivity.class);
    intent.putExtra("commodityId", boxDate);
    intent.putExtra("commodityMode", boxCount);
    activity.startActivity(intent);
  }

  /**
   * New-task variant of openPreview for callers holding only a Context.
   */
  public static void openPreviewInNewTask(Context activity, int boxDate) {
    Intent intent = new Intent(activity, PreviewActivity.class);
    intent.putExtra("commodityId", boxDate);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  /**
   * launchMode 2 in a new task; the Activity overload below does the same and exists so callers
   * with an Activity type resolve to it.
   */
  public static void openMainInNewTask(Context activity) {
    Intent intent = new Intent(activity, MainActivity.class);
    intent.putExtra("launchMode", 2);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  /**
   * Identical intent to the Context overload: launchMode 2 with FLAG_ACTIVITY_NEW_TASK.
   */
  public static void openMainInNewTask(Activity activity) {
    Intent intent = new Intent(activity, MainActivity.class);
    intent.putExtra("launchMode", 2);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  /**
   * Keys are SignActivity's static fields; the ClockEntity goes under dataKey and data under
   * indexTypeKey.
   */
  public static void openSign(Activity activity, ClockEntity manageData, int data) {
    Intent intent = new Intent(activity, SignActivity.class);
    intent.putExtra(SignActivity.dataKey, manageData);
    intent.putExtra(SignActivity.indexTypeKey, data);
    activity.startActivity(intent);
  }

  /**
   * Like openMainInNewTask, but the caller chooses launchMode instead of the fixed 2.
   */
  public static void openMainInNewTaskWithMode(Context activity, int mode) {
    Intent intent = new Intent(activity, MainActivity.class);
    intent.putExtra("launchMode", mode);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  /**
   * Mapping: the AttributeEntity goes to paySku, commodity to payCommodity, weight to payLimit,
   * money to payCount and payInfo to payType.
   */
  public static void openProcess(Activity activity, AttributeEntity boxData, String commodity, int weight, int money,
                                 int payInfo) {
    Intent intent = new Intent(activity, ProcessActivity.class);
    intent.putExtra("paySku", boxData);
    intent.putExtra("payCommodity", commodity);
    intent.putExtra("payLimit", weight);
    intent.putExtra("payCount", money);
    intent.putExtra("payType", payInfo);
    activity.startActivity(intent);
  }

  public static void openProblem(Activity activity) {
    Intent intent = new Intent(activity, ProblemActivity.class);
    activity.startActivity(intent);
  }

  public static void openMatch(Activity activity) {
    Intent intent = new Intent(activity, MatchActivity.class);
    activity.startActivity(intent);
  }


  /**
   * launchMode 1 and request code 1 are fixed. openBookForResult uses 1001, so one activity's
   * onActivityResult can tell the two apart by requestCode.
   */
  public static void openManageForResult(Activity activity) {
    Intent intent = new Intent(activity, ManageActivity.class);
    intent.putExtra("launchMode", 1);
    activity.startActivityForResult(intent, 1);
  }

  /**
   * moreData reaches MoreActivity as modeUniversal.
   */
  public static void openMore(Activity activity, int moreData) {
    Intent intent = new Intent(activity, MoreActivity.class);
    intent.putExtra("modeUniversal", moreData);
    activity.startActivity(intent);
  }

  /**
   * 清除数据后重新打开首页
   */
  public static void openMainAfterClear(Activity activity) {
    // Logout runs before the intent is built, so MainActivity already sees the cleared session
    // when it handles launchMode 1. No task flags are set, so it is pushed onto the current task.
    UserSession.getInstance().logout();
    Intent intent = new Intent(activity, MainActivity.class);
    intent.putExtra("launchMode", 1);
    activity.startActivity(intent);
  }


  /**
   * ORDERID is passed as a string; openBoxDetails and openOrderDetails use the same key.
   */
  public static void openLogistics(Activity activity, String orderGet) {
    Intent intent = new Intent(activity, LogisticsActivity.class);
    intent.putExtra("ORDERID", orderGet);
    activity.startActivity(intent);
  }

  public static void openHistory(Activity activity) {
    Intent intent = new Intent(activity, HistoryActivity.class);
    activity.startActivity(intent);
  }

  public static void openMenu(Activity activity) {
    Intent intent = new Intent(activity, MenuActivity.class);
    activity.startActivity(intent);
  }

  /**
   * Both values are strings under the upper-case keys INDEX and BOX_ID.
   */
  public static void openWish(Activity activity, String index, String boxId) {
    Intent intent = new Intent(activity, WishActivity.class);
    intent.putExtra("INDEX", index);
    intent.putExtra("BOX_ID", boxId);
    activity.startActivity(intent);
  }

  public static void openBoxDetails(Activity activity, String orderGet) {
    Intent intent = new Intent(activity, BoxDetailsActivity.class);
    intent.putExtra("ORDERID", orderGet);
    activity.startActivity(intent);
  }

  public static void openSec(Activity activity, RushEntity orderGet) {
    Intent intent = new Intent(activity, SecActivity.class);
    intent.putExtra("secBoxData", orderGet);
    activity.startActivity(intent);
  }

  /**
   * Shorthand for openShare with shareMode 1.
   */
  public static void openShareDefault(Activity activity) {
    openShare(activity, 1);
  }

  public static void openShare(Activity activity, int extra) {
    Intent intent = new Intent(activity, ShareActivity.class);
    intent.putExtra("shareMode", extra);
    activity.startActivity(intent);
  }

  /**
   * This matches the Activity overload above and is chosen when the caller holds only a Context
   * (the push receiver), so it needs the new-task flag like the other Context overloads.
   */
  public static void openSign(Context activity, ClockEntity manageData, int data) {
    // Same extras as the Activity overload; only the flag differs.
    Intent intent = new Intent(activity, SignActivity.class);
    intent.putExtra(SignActivity.dataKey, manageData);
    intent.putExtra(SignActivity.indexTypeKey, data);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  /**
   * NAME is set to an empty string here, whereas openBookForResult passes a real name and waits
   * for request code 1001.
   */
  public static void openBook(Activity activity, String boxId) {
    Intent intent = new Intent(activity, BookActivity.class);
    intent.putExtra("ID", boxId);
    intent.putExtra("NAME", "");
    activity.startActivity(intent);
  }

  /**
   * Builds the WeChat API handle, shows a toast and returns if WeChat is not installed, then
   * checks the app's supported API level. At or above the threshold it sends a customer-service
   * chat request; below it, only a toast is shown.
   */
  public static void openWechatCustomerService(Activity activity, String corpId, String url) {
    IWXAPI api = WXAPIFactory.createWXAPI(activity,"YOUR_WX_APP_ID"); // 需要替换对应的appid
    if (!api.isWXAppInstalled()){
      ToastUtils.showShort("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1");
      return;
    }
    // The request is sent only when getWXAppSupportAPI reaches the constant checked below;
    // otherwise the else branch shows a toast and nothing is sent.
    int wxSdkVersion = api.getWXAppSupportAPI();
    if (wxSdkVersion >= 671090490){
      WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
      //企业ID corpID 需要替换对应的企业ID
      req.corpId = "YOUR_CORP_ID";
      req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
      api.sendReq(req);
    }
    else {
      ToastUtils.showShort("\u4e0d\u652f\u6301\u5f53\u524d\u5fae\u4fe1\u7248\u672c,\u8bf7\u66f4\u65b0\u5fae\u4fe1");
    }
  }

  /**
   * Request code 1001 marks this result in the caller's onActivityResult, distinct from the 1 used
   * by openManageForResult.
   */
  public static void openBookForResult(Activity activity, String boxId, String name) {
    Intent intent = new Intent(activity, BookActivity.class);
    intent.putExtra("ID", boxId);
    intent.putExtra("NAME", name);
    activity.startActivityForResult(intent, 1001);
  }

  /**
   * Sets the new-task flag, which is required when context is not an Activity.
   */
  public static void openCommodity(Context context, BoxEntity boxData) {
    Intent intent = new Intent(context, CommodityActivity.class);
    intent.putExtra("boxData", boxData);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public static void openAccountCancellation(Activity activity) {
    Intent intent = new Intent(activity, AccountCancellationActivity.class);
    activity.startActivity(intent);
  }

  /**
   * Activity overload with the same intent, also carrying FLAG_ACTIVITY_NEW_TASK, so both
   * overloads start CommodityActivity the same way.
   */
  public static void openCommodity(Activity context, BoxEntity boxData) {
    Intent intent = new Intent(context, CommodityActivity.class);
    intent.putExtra("boxData", boxData);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * AppPrefs.isDemoAvailable gates the trial open: when true, the single-box screen opens in demo
   * mode with orderId -1; otherwise ActivityStack shows a message and nothing is started.
   */
  public static void tryOpenDemoBox(Activity activity, String boxId) {
    if (AppPrefs.isDemoAvailable()) {
      openNewOpenBox(activity, boxId, -1, true);
    } else {
      ActivityStack.getInstance().showMessage("\u4eca\u65e5\u8bd5\u73a9\u6b21\u6570\u5df2\u4e0a\u9650");
    }
  }

  /**
   * Both IDs are converted with String.valueOf, so the receiver reads strings: orderId -1 arrives
   * as "-1" and a null orderGet as "null". isDemo is a Boolean object, so it is stored through the
   * Serializable overload.
   */
  public static void openNewOpenBox(Activity activity, String orderGet, int orderId, Boolean isDemo) {
    Intent intent = new Intent(activity, NewOpenBoxActivity.class);
    intent.putExtra("BOXID", String.valueOf(orderGet));
    intent.putExtra("ORDERID", String.valueOf(orderId));
    intent.putExtra("DEMO", isDemo);
    activity.startActivity(intent);
  }

  /**
   * RefreshEvent is posted before the start request, so registered subscribers are notified before
   * MainActivity is launched with the given launchMode.
   */
  public static void openMainWithLaunchMode(Activity activity, int launchMode) {
    EventBus.getDefault().post(new RefreshEvent());
    Intent intent = new Intent(activity, MainActivity.class);
    intent.putExtra("launchMode", launchMode);
    activity.startActivity(intent);
  }

  /**
   * launchMode 2 plus the BoxEntity under targetBox, started on the current task.
   */
  public static void openMainWithBox(Activity activity, BoxEntity boxEntity) {
    Intent intent = new Intent(activity, MainActivity.class);
    intent.putExtra("launchMode", 2);
    intent.putExtra("targetBox", boxEntity);
    activity.startActivity(intent);
  }

  /**
   * TYPE is true only for callMode 0; for example, 1 or 2 gives false.
   */
  public static void openCoupon(Activity activity, int callMode) {
    Intent intent = new Intent(activity, CouponActivity.class);
    intent.putExtra("TYPE", callMode == 0 ? true : false);
    activity.startActivity(intent);
  }

  /**
   * Login gate first. Then an EventBusMessage is posted with 1 for callMode 0 and 2 for any other
   * value, before StockActivity gets the raw callMode. For example, callMode 3 posts 2 and opens
   * index 3.
   */
  public static void openStock(Activity activity, int callMode) {
    if (!UserSession.getInstance().isLoggedIn()) {
      openLoginInNewTask(activity);
      return;
    }
    EventBusMessage eventBusMessage = new EventBusMessage(callMode == 0 ? 1 : 2);
    EventBus.getDefault().post(eventBusMessage);
    Intent intent = new Intent(activity, StockActivity.class);
    intent.putExtra(StockActivity.indexExtraKey, callMode);
    activity.startActivity(intent);
  }

  /**
   * The count is passed as a string under gudouCount.
   */
  public static void openGudouTip(Activity activity, String gudou) {
    Intent intent = new Intent(activity, ExchangeGudouTipActivity.class);
    intent.putExtra("gudouCount", gudou);
    activity.startActivity(intent);
  }

  /**
   * Login gate: a logged-out user gets the login screen and TextActivity is not opened.
   */
  public static void openText(Activity activity) {
    if (!UserSession.getInstance().isLoggedIn()) {
      openLoginInNewTask(activity);
      return;
    }
    Intent intent = new Intent(activity, TextActivity.class);
    activity.startActivity(intent);
  }

  public static void openCollection(Activity activity) {
    Intent intent = new Intent(activity, CollectionActivity.class);
    activity.startActivity(intent);
  }

  public static void openChangeName(Activity activity) {
    Intent intent = new Intent(activity, ChangeNameActivity.class);
    activity.startActivity(intent);
  }

  /**
   * After the login gate, the shared-element transition uses the name headUrl.
   * ChangeHeaderUrlActivity needs a view with that transitionName for the animation to match
   * shareElement.
   */
  public static void openChangeHeader(Activity activity, View shareElement) {
    if (!UserSession.getInstance().isLoggedIn()) {
      openLoginInNewTask(activity);
      return;
    }
    Intent intent = new Intent(activity, ChangeHeaderUrlActivity.class);
    ActivityOptions options =
        ActivityOptions.
            makeSceneTransitionAnimation(activity,
                shareElement,
                "headUrl");
    activity.startActivity(intent, options.toBundle());
  }

  /**
   * callMode reaches LoginActivity as launchMode on the current task, unlike the new-task login
   * routes.
   */
  public static void openLogin(Activity activity, int callMode) {
    Intent intent = new Intent(activity, LoginActivity.class);
    intent.putExtra("launchMode", callMode);
    activity.startActivity(intent);
  }

  /**
   * Only one route key is set: callMode 6 puts callRoute under BUSINESS_IDS, and any other mode
   * puts it under businessUrl. businessMode always carries callMode.
   */
  public static void openWeb(Activity activity, int callMode, String callRoute) {
    Intent intent = new Intent(activity, WebActivity.class);
    intent.putExtra("businessMode", callMode);
    if (callMode == 6) {
      intent.putExtra("BUSINESS_IDS", callRoute);
    }else {
      intent.putExtra("businessUrl", callRoute);
    }
    activity.startActivity(intent);
  }

  /**
   * Sends the slider entry under BUSINESS_DATA instead of a URL or ID string.
   */
  public static void openWebWithData(Activity activity, int callMode, RecommendEntity.SliderNotifyList data) {
    Intent intent = new Intent(activity, WebActivity.class);
    intent.putExtra("businessMode", callMode);
    intent.putExtra("BUSINESS_DATA", data);
    activity.startActivity(intent);
  }

  public static void openFeedback(Activity activity) {
    Intent intent = new Intent(activity, FeedbackActivity.class);
    activity.startActivity(intent);
  }

  /**
   * Delegates to openWeb with an empty route, which lands under BUSINESS_IDS for mode 6 and under
   * businessUrl otherwise.
   */
  public static void openWebWithMode(Activity activity, int callMode) {
    openWeb(activity, callMode, "");
  }

  /**
   * Same ORDERID string key as openLogistics and openBoxDetails.
   */
  public static void openOrderDetails(Activity activity, String orderGet) {
    Intent intent = new Intent(activity, OrderDetailsActivity.class);
    intent.putExtra("ORDERID", orderGet);
    activity.startActivity(intent);
  }

  /**
   * Context overload of the login redirect; the new-task flag is required when context is not an
   * Activity.
   */
  public static void openLoginInNewTask(Context context) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Picks the box-opening screen: true goes to OpenMoreBoxActivity, with orderId as ORDER_CONT and
   * activityId as ORDER_ID. false goes to NewOpenBoxActivity, with activityId as ORDERID and demo
   * false.
   */
  public static void openBoxRouted(Activity activity, boolean multipleOpen,
                            String orderId, int activityId, String boxId) {
    if (multipleOpen) {
      openOpenMoreBox(activity, boxId, orderId, activityId);
    } else {
      openNewOpenBox(activity, boxId, activityId, false);
    }
  }
}
