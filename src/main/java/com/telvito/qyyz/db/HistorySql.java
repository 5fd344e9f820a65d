package com.telvito.qyyz.db;

import org.litepal.crud.LitePalSupport;

/** One search-history row (LitePal model): the keyword and the id the search was opened with. */
public class HistorySql extends LitePalSupport {

    private String keyword;
    private String searchId;

    public HistorySql() {
    }

    public HistorySql(String keyword, String searchId) {
        this.keyword = keyword;
        this.searchId = searchId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
}
