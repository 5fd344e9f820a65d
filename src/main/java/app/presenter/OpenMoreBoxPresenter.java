/*
 * Presenter for the multi-draw box opening screen. It loads the goods won for an order, plays the
 * two sound effects, and supports a "draw again" request. getCardBoxId must succeed with a
 * non-empty list before repeatOpenBox can run, because it stores both boxId and cardBox, which
 * repeatOpenBox sends. The two MediaPlayer fields are created lazily, recreated after each stop,
 * and released in onDestroy. getTitle maps the number of draws to a heading text.
 */
package app.presenter;

import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.net.SuccessObserver;
import com.telvito.store.app.App;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.OpenMoreBoxContract;
import com.telvito.qyyz.entity.CardBoxIdEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.dtw.mw.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenMoreBoxPresenter extends BasePresenter<OpenMoreBoxContract.View> implements OpenMoreBoxContract.Presenter {
    /**
     * Lazily created by openGoods and rebuilt by stopGoods. It is null before first use and after
     * onDestroy.
     */
    public MediaPlayer goodsPlayer;
    public MediaPlayer cheerPlayer;
    public String boxId; //再抽一次的 boxId
    /**
     * First entry returned by getCardBoxIds. While it is null, repeatOpenBox refuses to run.
     */
    public CardBoxIdEntity cardBox;

    @Override
    public void onDestroy() {
        // The players are released and the references dropped, so a later openGoods or openCheer creates new players.
        if(goodsPlayer!=null){
            goodsPlayer.release();
        }
        if(cheerPlayer!=null){
            cheerPlayer.release();
        }
        goodsPlayer =null;
        cheerPlayer = null;
    }

    @Override
    public void openBox(String boxId) {
        // This observer is built without the view, so the view is not passed to it. The false flag
        // tells the view these results come from the first opening, not a repeat.
        addObservable(dataManager.getOrderBoxesByNo(boxId), new SuccessObserver<List<OrderBoxEntity>>(){
            @Override
            public void onSuccess(List<OrderBoxEntity> data) {
                //填充开抽盒子的物品列表
                if(mView != null){
                    mView.openBox(data, false);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                if(mView!=null){
                    mView.onError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void repeatOpenBox(ArrayList<Integer> list, String cancelCardId) {
        // Without a cardBox from getCardBoxId, the request cannot name a card, so the view gets an
        // error message instead.
        if(cardBox==null){
            if(mView!=null){
                mView.onError("数据错误，请重开！");
            }
            return ;
        }
        HashMap<String,Object> map = new HashMap<>();
        // boxId is the value stored by the last getCardBoxId call. isMultiOpen is sent as a
        // boolean here but as the string "true" in getCardBoxId.
        map.put("boxId",this.boxId);
        map.put("cardId", cardBox.getCardId() );
        map.put("goodsIdList", list);
        map.put("isMultiOpen", true);
        // cancelCardId is sent only when it is non-null and non-empty. Otherwise the key is left
        // out of the request.
        if(!TextUtils.isEmpty(cancelCardId)){
            map.put("cancelCardId" , cancelCardId);
        }
        addObservable(dataManager.getOrderBoxesByParams(map),new SuccessObserver<List<OrderBoxEntity>>(mView,true) {
            @Override
            public void onSuccess(List<OrderBoxEntity> o) {
                if(mView!=null){
                    // After the repeat results arrive, both sounds are stopped. That also rebuilds
                    // the players, so the next openGoods or openCheer can start from a fresh
                    // player.
                    mView.openBox(o,true);
                    stopCheer();
                    stopGoods();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mView!=null){
                    mView.onError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getCardBoxId(String boxId) {
        // boxId is stored before the request, so a later repeatOpenBox uses it even if this call
        // fails.
        this.boxId =boxId;
        Map<String ,String> map = getMap();
        map.put("boxId" , boxId );
        map.put("isMultiOpen","true");
        addObservable(dataManager.getCardBoxIds(map), new SuccessObserver<List<CardBoxIdEntity>>(){
            @Override
            public void onSuccess(List<CardBoxIdEntity> data) {
                // A null list returns early. An empty list also leaves cardBox unchanged and the
                // redraw button hidden.
                if(data == null ){
                    return ;
                }
                if(data.size()>0){
                    if(mView!=null){
                        // cardBox is set only while a view is attached, together with revealing
                        // the redraw button.
                        cardBox =data.get(0);
                        mView.showReBtn();
                    }
                }
            }
        });
    }

    @Override
    public void openGoods() {
        if(goodsPlayer ==null){
            // MediaPlayer.create returns null if the sound cannot be prepared, which is why the
            // next check repeats the null test.
            goodsPlayer = MediaPlayer.create(App.getInstance(), R.raw.open_goods);
        }
        if(goodsPlayer!=null){
            // Seeking to 0 replays the sound from the start even if it was already playing or had
            // finished.
            goodsPlayer.seekTo(0);
            goodsPlayer.start();
        }
    }

    @Override
    public void openCheer() {
        if(cheerPlayer ==null){
            cheerPlayer = MediaPlayer.create(App.getInstance(), R.raw.cheer);
        }
        if(cheerPlayer !=null){
            cheerPlayer.seekTo(0);
            cheerPlayer.start();
        }
    }

    @Override
    public void stopGoods() {
        if(goodsPlayer!= null){
            // A stopped MediaPlayer cannot be started again without being prepared, so it is
            // released and replaced by a new prepared player from create.
            goodsPlayer.stop();
            goodsPlayer.release();
            goodsPlayer = MediaPlayer.create(App.getInstance(), R.raw.open_goods);
        }
    }
    @Override
    public void stopCheer() {
        if(cheerPlayer!= null){
            cheerPlayer.stop();
            cheerPlayer.release();
            cheerPlayer = MediaPlayer.create(App.getInstance(), R.raw.cheer);
        }
    }
    @Override
    public void getTitle(int count){
        // Counts 1 to 10 each have their own heading, for example 3 gives "畅快三连". Any other value,
        // such as 0, a negative number or 12, falls to the default "终极连抽".
        switch (count){
            case 1:
                mView.setTitle("一发入魂");
                break;
            case 2:
                mView.setTitle("欧气二连");
                break;
            case 3:
                mView.setTitle("畅快三连");
                break;
            case 4:
                mView.setTitle("畅快四连");
                break;
            case 5:
                mView.setTitle("霸气五连");
                break;
            case 6:
                mView.setTitle("霸气六连");
                break;
            case 7:
                mView.setTitle("霸气七连");
                break;
            case 8:
                mView.setTitle("霸气八连");
                break;
            case 9:
                mView.setTitle("霸气九连");
                break;
            case 10:
                mView.setTitle("绝世十连");
                break;
            default:
                mView.setTitle("终极连抽");
                break;
        }
    }
}
