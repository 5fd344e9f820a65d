/*
 * Drives a box-opening screen. It loads a box's goods into a list for the view, asks the server
 * which reopen cards apply, and opens the box, or fakes an opening in demo mode. It then lets the
 * user reopen with a card or sell the item, and runs countdowns and sound effects. getBoxList must
 * run before openBox, since it sets demoMode and fills the demo prize pool. getCardBoxId fills
 * firstCardBox and secondCardBox, and a normal open fills orderBox and cancelCardId, all read by a
 * later reopen. Network results arrive on the main thread and reach the view only while mView is
 * non-null.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.store.app.App;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.NewOpenBoxContract;
import com.telvito.qyyz.entity.CardBoxIdEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.SellGoodsEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.widget.SVGAImageViewS;
import com.dtw.mw.R;
import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class NewOpenBoxPresenter extends BasePresenter<NewOpenBoxContract.View>
        implements NewOpenBoxContract.Presenter {

    /**
     * Digit images ordered so that index n holds the image for digit n; startTime looks up the
     * remaining seconds directly, 9 down to 0.
     */
    public List<Integer> numberIcons = Arrays.asList(R.mipmap.icon_number0,R.mipmap.icon_number1, R.mipmap.icon_number2, R.mipmap.icon_number3, R.mipmap.icon_number4,
            R.mipmap.icon_number5, R.mipmap.icon_number6,R.mipmap.icon_number7,R.mipmap.icon_number8,R.mipmap.icon_number9);
    /**
     * Set by getBoxList and checked first in openBox; when true no open request is sent.
     */
    public boolean demoMode = false;
    /**
     * Weighted pool for demo draws: getBoxList appends each rank's goods as many times as that
     * rank's weight, so openBox's uniform pick favours ranks with more copies.
     */
    public ArrayList<GiftEntity.GoodsVosBean> goodsList = new ArrayList<>();
    /**
     * Counts attempts of the current non-demo open; openBox increments it before each request, and
     * the success and give-up paths reset it to 0.
     */
    public int retryCount = 0;
    /**
     * Card id taken from the second entry of the latest open response; repeatOpenBox sends it as
     * cancelCardId when non-empty.
     */
    public String cancelCardId = "";
    /**
     * Prize entry from the latest open response; a reopen sends its goods id, so a reopen needs a
     * successful open first.
     */
    public OrderBoxEntity orderBox = null;
    /**
     * Card entities from getCardBoxId, sorted by cardType: type 1 goes to firstCardBox, any other
     * type to secondCardBox; openBox reads them when reOpenCard is 1 or 2.
     */
    public CardBoxIdEntity secondCardBox = null;
    public CardBoxIdEntity firstCardBox = null;
    public MediaPlayer tickLongPlayer = null;
    public MediaPlayer clickPlayer = null;
    public MediaPlayer tickSlowPlayer = null;
    /**
     * Handle of the running startTime countdown, captured in onSubscribe so stopTime can cancel
     * it.
     */
    public Disposable timerDisposable = null;
    public MediaPlayer winningPlayer = null;

    /**
     * Releases every sound player after the base detach and nulls the fields, so a later start
     * call builds a new player instead of touching a released one.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (tickLongPlayer != null) tickLongPlayer.release();
        if (clickPlayer != null) clickPlayer.release();
        if (tickSlowPlayer != null) tickSlowPlayer.release();
        if (winningPlayer != null) winningPlayer.release();
        tickLongPlayer = null;
        clickPlayer = null;
        tickSlowPlayer = null;
        winningPlayer = null;
        numberIcons = null;
    }

    /**
     * Plays the click sound from its start, shows the light animation until its completion
     * callback hides it, then cancels any running countdown.
     */
    @Override
    public void clickStart(SVGAImageViewS mLightV) {
        if(clickPlayer!=null){
            // Rewinds an existing player so a repeated click replays from the beginning.
            clickPlayer.seekTo(0);
        }
        // Built lazily; both the completion and the error listener report clickError to the view.
        if(clickPlayer==null) {
            clickPlayer = MediaPlayer.create(App.getInstance(), R.raw.click);
            clickPlayer.setOnErrorListener((dp, what, extra) -> onErrorPlayer(dp, what, extra));
            clickPlayer.setOnCompletionListener(dp -> onCompletePlayer(dp));
        }
        // MediaPlayer.create returns null when it cannot prepare the resource, so the start is
        // guarded.
        if(clickPlayer!=null) {
            clickPlayer.start();
        }
        if (mLightV != null) {
            mLightV.setVisibility(View.VISIBLE);
            mLightV.start(() -> {
                mLightV.setVisibility(View.GONE);
                return null;
            });
        }
        stopTime();
    }

    private void onCompletePlayer(MediaPlayer dp) {
        mView.clickError();
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, which makes it also call the
     * completion listener.
     */
    private boolean onErrorPlayer(MediaPlayer dp, int what, int extra) {
        mView.clickError();
        return false;
    }

    /**
     * Stops and releases the click player and clears the field, so the next clickStart recreates
     * it with its listeners.
     */
    @Override
    public void clickStop() {
        if(clickPlayer!=null) {
            clickPlayer.stop();
            clickPlayer.release();
            clickPlayer = null;
        }
    }

    /**
     * Loads the box's prize tiers, flattens their goods into one list tagged with each tier's
     * rank, and repeats it so the view has a long list to show. In demo mode it also fills
     * goodsList using rank weights.
     */
    @Override
    public void getBoxList(String boxId,boolean demoMode) {
        this.demoMode=demoMode;
        addObservable(dataManager.getBoxList(Integer.parseInt(boxId)), new SuccessObserver<List<GiftEntity>>(mView,SuccessObserver.LOADING) {

            @Override
            public void onSuccess(List<GiftEntity> data) {
                if (mView != null) {
                    ArrayList<GiftEntity.GoodsVosBean> list = new ArrayList<>();
                    ArrayList<GiftEntity.GoodsVosBean> resList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        GiftEntity giftEntity = data.get(i);
                        List<GiftEntity.GoodsVosBean> goodsVos = giftEntity.getGoodsVos();
                        // The tier's rank is copied onto each good so the flattened list still
                        // knows its rank.
                        for (GiftEntity.GoodsVosBean vosBean:goodsVos){
                            vosBean.setPrizeRank(giftEntity.getPrizeRank());
                        }
                        list.addAll(goodsVos);
                    }
                    // An empty tier list is reported as an error and nothing is loaded; the loop
                    // above does nothing on empty data, so checking afterwards is harmless.
                    if(data.size()==0){
                        mView.onError("当前盲盒无关联商品");
                        return ;
                    }
                    // Fewer goods get more copies so the repeated list stays long: 3 goods give
                    // 100 copies and 300 entries, 7 give 50 and 350, 15 give 30 and 450, and 20 or
                    // more give 10 copies.
                    int size = 10;
                    if (list.size() < 5) {
                        size = 100;
                    } else if (list.size() < 10) {
                        size = 50;
                    } else if (list.size() < 20) {
                        size = 30;
                    }

                    for (int i = 0; i < size; i++) {
                        resList.addAll(list);
                    }
                    // Demo weights depend on the stored DEMO_NUMBER, default 1000. When it equals
                    // 1 the four listed ranks get weights 0, 1, 4 and 3 in case order; otherwise
                    // only the first case gets 2 and the rest 0. Ranks not listed get 0 and never
                    // enter goodsList.
                    if(demoMode){
                        int demoNumber = SPUtils.getInstance().getInt("DEMO_NUMBER",1000);
                        for (int i = 0; i < data.size(); i++) {
                            int average = 0;
                            switch (data.get(i).getPrizeRank()){
                                case "星耀":
                                    average = demoNumber==1?0:2;
                                    break;
                                case "黄金":
                                    average = demoNumber==1?1:0;
                                    break;
                                case "铂金":
                                    average = demoNumber==1?4:0;
                                    break;
                                case "钻石":
                                    average = demoNumber==1?3:0;
                                    break;
                            }
                            // Each pass appends the whole tier's goods, stamped with rank and rank
                            // icon; for example weight 4 on a tier of 2 goods adds 8 entries,
                            // twice the draw odds of weight 2.
                            for (int j = 0; j <average; j++) {
                                GiftEntity giftEntity = data.get(i);
                                List<GiftEntity.GoodsVosBean> goodsVos = data.get(i).getGoodsVos();
                                for (GiftEntity.GoodsVosBean vosBean:goodsVos){
                                    vosBean.setPrizeRankIcon(giftEntity.getPrizeRankIcon());
                                    vosBean.setPrizeRank(giftEntity.getPrizeRank());
                                }
                                goodsList.addAll(goodsVos);
                            }
                        }
                    }
                    // Only the display list is shuffled; goodsList keeps its order, which does not
                    // matter for a uniform random pick.
                    Collections.shuffle(resList);
                    mView.loadBoxList(resList);
                }
            }

            // Any load failure shows the same no-goods message after the base observer's handling.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.onError("当前盲盒无关联商品");
                }
            }
        });
    }


    /**
     * Asks which reopen cards apply to the box for a single open and records them by card type.
     * Two entries show reopen button mode 3, and one entry shows the mode equal to its card type.
     * Any other count, or a null list, changes nothing, and fields update only while the view is
     * attached.
     */
    @Override
    public void getCardBoxId(String boxId) {
        Map<String, String> map = getMap();
        map.put("boxId",boxId);
        map.put("isMultiOpen","false");
        addObservable(dataManager.getCardBoxIds(map),
                new SuccessObserver<List<CardBoxIdEntity>>() {

                    @Override
                    public void onSuccess(List<CardBoxIdEntity> data) {
                        if(data==null){
                            return ;
                        }
                        //同时携带星卡和钻卡的盲盒，展示重开按钮为3；
                        // 只携带一种星卡或钻卡的盲盒，按卡类型展示重开按钮
                        if(data.size()==2){
                            if(mView!=null) {
                                mView.showReBtn(3);
                                for (int i = 0; i < data.size(); i++) {
                                    CardBoxIdEntity boxIdEntity= data.get(i);
                                    if(boxIdEntity.getCardType()==1){
                                        firstCardBox=boxIdEntity;
                                    }else{
                                        secondCardBox=boxIdEntity;
                                    }
                                }
                            }
                        }
                        if(data.size()==1){
                            if(mView!=null) {
                                CardBoxIdEntity boxIdEntity= data.get(0);
                                mView.showReBtn(boxIdEntity.getCardType());
                                if(boxIdEntity.getCardType()==1){
                                    firstCardBox=boxIdEntity;
                                }else{
                                    secondCardBox=boxIdEntity;
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Cancels the countdown and stops each sound through its stop method, which also releases and
     * clears that player.
     */
    public void onDestroy() {

        stopTime();
        clickStop();
        tickLongStop();
        tickSlowStop();
        winningStop();
    }

    /**
     * Demo mode builds a result locally. Otherwise a repeat reopens with a stored card, and a
     * first open fetches the result by order id, or by box id when the order id is "-1". Every
     * network path ends in mView.openBox(prize, index, cardEntity), where index is 0 for no card,
     * 1 for card type 1 and 2 for any other card type.
     */
    @Override
    public void openBox(String boxId,String orderId, boolean isRepeat, int reOpenCard) {
        if(demoMode){
            OrderBoxEntity orderBoxEntity = new OrderBoxEntity();
            // A uniform pick from the weighted pool; goodsList must be non-empty, so demo mode
            // needs a prior getBoxList whose weights put at least one good in the pool.
            GiftEntity.GoodsVosBean random = goodsList.get(new Random().nextInt(goodsList.size()));
            orderBoxEntity.setGoodsName(random.getName());
            orderBoxEntity.setIcon(random.getIcon());
            orderBoxEntity.setPriceCash(random.getPriceCash());
            orderBoxEntity.setRankIcon(random.getPrizeRankIcon());
            orderBoxEntity.setPrizeRank(random.getPrizeRank());
            orderBoxEntity.setPrizeRankIcon(random.getPrizeRankIcon());
            // Demo results carry index 0 and an empty card entity, so the view gets no card.
            mView.openBox(orderBoxEntity,0,new OrderBoxEntity());
            AppPrefs.recordDemoUse();
           return;
        }
        // Counted before branching, including repeat opens, whose own callbacks reset it.
        retryCount++;
        if (isRepeat) {
            CardBoxIdEntity boxIdEntity = null;
            // reOpenCard picks which stored card is used for the reopen; a missing card or an
            // unknown value stops with the data-error message and sends no request.
            switch (reOpenCard){
                case 1:
                    boxIdEntity=firstCardBox;
                    if (boxIdEntity == null) {
                        if ( mView!= null) {
                            mView.onError("数据错误，请重开！");
                        }
                        return;
                    }
                    // The goods id comes from orderBox, the prize of the previous open.
                    repeatOpenBox(boxId,boxIdEntity.getCardId(), orderBox.getGoodsId(), reOpenCard);
                    break;
                case 2:
                    boxIdEntity=secondCardBox;
                    if (boxIdEntity == null) {
                        if ( mView!= null) {
                            mView.onError("数据错误，请重开！");
                        }
                        return;
                    }
                    repeatOpenBox(boxId,boxIdEntity.getCardId(), orderBox.getGoodsId(), reOpenCard);
                    break;
                default:
                    if (mView!= null) {
                        mView.onError("数据错误，请重开！");
                    }
                    break;
            }
        } else {
            // Any order id other than "-1" is looked up directly; "-1" falls through to a query by
            // box id.
            if (!orderId.equals("-1")) {
                Map<String, String> map = getMap();
                map.put("orderId", orderId);
                // This request is subscribed directly rather than through addObservable. It is
                // composed with the view's bindToLife and ResponseTransformer.handleResult, runs
                // on the io scheduler and is delivered on the main thread.
                dataManager.getOrderBoxes(map)
                        .compose(mView.bindToLife())
                        .compose(ResponseTransformer.handleResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SuccessObserver<List<OrderBoxEntity>>(mView) {
                            @Override
                            public void onSuccess(List<OrderBoxEntity> data) {
                                retryCount = 0;
                                if (mView != null) {
                                    OrderBoxEntity boxEntity = new OrderBoxEntity();
                                    int index=0;
                                    // A second entry, when present, is the card: its id becomes
                                    // cancelCardId, and type "4" sets index from cardType, so
                                    // cardType 1 gives 1 and anything else 2. Without a second
                                    // entry boxEntity stays empty and index stays 0.
                                    if(data.size()>1){
                                        boxEntity=data.get(1);
                                        cancelCardId=boxEntity.getCardId();
                                        if (boxEntity.getType().equals("4")) {
                                            String cardType=boxEntity.getCardType()+"";
                                            if (cardType.equals("1")) {
                                                index=1;
                                            }else{
                                                index=2;
                                            }
                                        }
                                    }
                                    // The first entry is the prize; its rank name and icon are
                                    // copied into the prize-rank fields the view reads.
                                    orderBox = data.get(0);
                                    orderBox.setPrizeRank(orderBox.getRankName());
                                    orderBox.setPrizeRankIcon(orderBox.getRankIcon());
                                    mView.openBox(orderBox, index,boxEntity);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Retries by calling openBox again, which bumps retryCount. The
                                // first call makes it 1, so one retry runs and makes it 2. A
                                // second failure resets the count and shows the error, so at most
                                // two requests are made.
                                if(retryCount<2){
                                    openBox(boxId,orderId, false, reOpenCard);
                                }else{
                                    retryCount=0;
                                    super.onError(t);
                                    if (mView != null) {
                                        mView.onError(t.getMessage());
                                    }
                                }
                            }
                        });
            } else {
                addObservable(dataManager.queryOrderBoxes(new OrderBoxEntity(boxId)),
                        new SuccessObserver<List<OrderBoxEntity>>(mView) {
                            @Override
                            public void onSuccess(List<OrderBoxEntity> data) {
                                retryCount = 0;
                                if (mView != null) {
                                    int index=0;
                                    OrderBoxEntity boxEntity;
                                    // Unlike the order-id branch, an empty list is caught here and
                                    // reported instead of indexed.
                                    orderBox = data.size() > 0 ? data.get(0) : null;
                                    if (orderBox == null) {
                                        mView.onError("数据错误，请重开！");
                                        return;
                                    }
                                    if(data.size()>1){
                                        boxEntity=data.get(1);
                                        cancelCardId=boxEntity.getCardId();
                                        // Same card mapping in one expression: type "4" with
                                        // cardType "1" gives 1, type "4" otherwise gives 2, and
                                        // any other type gives 0.
                                        index=boxEntity.getType().equals("4") ? boxEntity.getCardType().equals("1") ?  1:2:0;
                                    }else{
                                        boxEntity=new OrderBoxEntity();
                                    }
                                    orderBox.setPrizeRank(orderBox.getRankName());
                                    orderBox.setPrizeRankIcon(orderBox.getRankIcon());

                                    mView.openBox(orderBox, index,boxEntity);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Same retry rule as the order-id branch: two attempts in total.
                                if(retryCount<2){
                                    openBox(boxId,orderId, false, reOpenCard);
                                }else{
                                    retryCount=0;
                                    super.onError(t);
                                    if (mView != null) {
                                        mView.onError(t.getMessage());
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Reopens with the given card, sending the goods being replaced and, when one is stored, the
     * card to cancel. The response is parsed like a first open and replaces orderBox and
     * cancelCardId, so a further reopen builds on this result. Failure is not retried.
     */
    @Override
    public void repeatOpenBox(String boxId,String cardId, String goodsId, int reOpenCard) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("boxId",boxId);
        map.put("cardId",cardId);
        map.put("goodsId",goodsId);
        if (!TextUtils.isEmpty(cancelCardId)){
            map.put("cancelCardId",cancelCardId);
        }
        addObservable(dataManager.getOrderBoxesByParams(map), new SuccessObserver<List<OrderBoxEntity>>(mView) {
            @Override
            public void onSuccess(List<OrderBoxEntity> data) {
                retryCount = 0;
                if (mView != null) {
                    OrderBoxEntity boxEntity = new OrderBoxEntity();
                    OrderBoxEntity orderBoxEntity;
                    int index=0;
                    if(data.size()>1){
                        boxEntity=data.get(1);
                        cancelCardId=boxEntity.getCardId();
                        if (boxEntity.getType().equals("4")) {
                            String cardType=boxEntity.getCardType()+"";
                            if (cardType.equals("1")) {
                                index=1;
                            }else{
                                index=2;
                            }
                        }
                    }

                    orderBoxEntity = data.get(0);

                    orderBox = orderBoxEntity;
                    orderBox.setPrizeRank(orderBox.getRankName());
                    orderBox.setPrizeRankIcon(orderBox.getRankIcon());
                    mView.openBox(orderBox,index, boxEntity);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Resets the shared counter so the next openBox starts a fresh retry budget.
                retryCount = 0;
                super.onError(t);
                if (mView != null) {
                    mView.onError(t.getMessage());
                }
            }
        });
    }

    /**
     * Sends a sell request for the goods in this box and order with the loading indicator, and on
     * success passes the goods id back to the view. Failure handling is left to SuccessObserver.
     */
    @Override
    public void sellGoodsData(String boxId, String goodsId, String orderId) {
        SellGoodsEntity sellGoodsEntity = new SellGoodsEntity(goodsId, boxId, orderId);
        addObservable(dataManager.sellGoods(sellGoodsEntity), new SuccessObserver<String>(mView,SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.onSellGoodsData(goodsId);
                }
            }
        });
    }

    /**
     * Runs a ten-step countdown with one emission per second, the first immediately. Any earlier
     * countdown is cancelled first, so only one updates the view.
     */
    @Override
    public void startTime() {
        stopTime();
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(10)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            timerDisposable = d;
                        }

                        @Override
                        public void onSuccess(Long data) {
                            // Emissions 0 to 9 map to 9 to 0; for example emission 3 shows digit
                            // 6. At 0 the view is told to stop before the 0 image is set.
                            int tick = (int) (9 - data);
                            if (tick < 1) {
                                if (mView != null) {
                                    mView.stopTime();
                                }
                            }
                            if (mView != null) {
                                mView.setImage(numberIcons.get(tick));
                            }
                        }
                    });
    }

    /**
     * Disposes the countdown if it is still running and does nothing when none was started or it
     * already finished.
     */
    @Override
    public void stopTime() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Creates the player on first use, then rewinds and starts it so every call plays from the
     * beginning; the null check covers create failing.
     */
    @Override
    public void tickLongStart() {
        if ( tickLongPlayer == null) {
            tickLongPlayer = MediaPlayer.create(App.getInstance(), R.raw.ticklong);
        }
        if (tickLongPlayer != null ) {
            tickLongPlayer.seekTo(0);
            tickLongPlayer.start();
        }
    }

    @Override
    public void tickLongStop() {
        if (tickLongPlayer != null) {
            tickLongPlayer.stop();
            // A stopped MediaPlayer cannot start again without being prepared. Releasing it lets
            // the next tickLongStart create a fresh player and play from the start.
            tickLongPlayer.release();
            tickLongPlayer=null;
        }
    }

    /**
     * Same lifecycle as tickLongStart, using the slow tick sound.
     */
    @Override
    public void tickSlowStart() {
        if ( tickSlowPlayer == null) {
            tickSlowPlayer = MediaPlayer.create(App.getInstance(), R.raw.tickslow);
        }
        if (tickSlowPlayer != null ) {
            tickSlowPlayer.seekTo(0);
            tickSlowPlayer.start();
        }
    }

    /**
     * Ends the slow tick and drops the player; tickSlowStart rebuilds it on its next call.
     */
    @Override
    public void tickSlowStop() {
        if (tickSlowPlayer != null) {
            tickSlowPlayer.stop();
            tickSlowPlayer.release();
            tickSlowPlayer = null;
        }
    }
    /**
     * Emits 0, 1 and 2 one second apart, starting immediately, so i counts 2, 1, 0. Only the last
     * emission, about two seconds in, calls the view. The subscription is not stored, so stopTime
     * does not cancel it.
     */
    @Override
    public void twoSeconds() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(3)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Long data) {
                        int i = (int)(2-data);
                        if(i<1) {
                            if (mView != null) {
                                mView.twoSeconds();
                            }
                        }
                    }
                });
    }


    /**
     * Lazily creates the win sound, then rewinds and plays it, so repeated calls restart it from
     * the beginning.
     */
    @Override
    public void winningStart() {
        if(winningPlayer==null) {
            winningPlayer = MediaPlayer.create(App.getInstance(), R.raw.winning);
        }
        if (winningPlayer != null ) {
            winningPlayer.seekTo(0);
            winningPlayer.start();
        }
    }

    @Override
    public void winningStop() {
        if (winningPlayer != null ) {
            winningPlayer.stop();
            // The player is released after stop for the same reason as in tickLongStop, so
            // winningStart creates a new one and can play it again.
            winningPlayer.release();
            winningPlayer=null;
        }
    }

}
