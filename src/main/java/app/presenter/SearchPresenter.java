/*
 * Drives the search screen. getListData first shows local search history read from DBHelp, then
 * requests hot-search terms with type "1" and passes them to the view. History is read
 * synchronously from the database, and clearing it deletes every stored entry before putting the
 * view into its empty state.
 */
package app.presenter;

import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SearchContract;
import com.telvito.qyyz.db.DBHelp;
import com.telvito.qyyz.db.HistorySql;
import com.telvito.qyyz.entity.HotSearchEntity;

import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter{

    @Override
    public void getListData() {
        // History is shown before the network call, so the local part appears even if the
        // hot-search request fails.
        getHistory();
        Map<String, String> map = getMap();
        map.put("type","1");
        addObservable(dataManager.getHotSearch(map), new SuccessObserver<List<HotSearchEntity>>(mView) {
            @Override
            public void onSuccess(List<HotSearchEntity> response) {
                if (mView != null)
                mView.setListData(response);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null)
                mView.onErrors();
            }
        });
    }

    @Override
    public void getHistory() {
        List<HistorySql> list = DBHelp.getHistorySQL();

        if (mView != null) {
            // An empty history switches the view to its empty state instead of passing it an empty
            // list.
            if (list.size() > 0) {
                mView.setHistory(list);
            } else {
                mView.onEmpty();
            }
        }
    }

    @Override
    public void clearHistory() {
        // The view is told it is empty right after deletion, without reading the table again.
        DBHelp.delAllHistorySQL();
        if (mView != null)
            mView.onEmpty();
    }
}
