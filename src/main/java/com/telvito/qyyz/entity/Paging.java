/*
 * Generic page wrapper holding one page of items of type T with the page number and total page
 * count, both long and 0 until set.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;
import java.util.List;

public class Paging<T> implements Serializable {
    /**
     * Generics are erased, so a mapper needs the full parameterized type to build elements as T;
     * the list serializes only if its elements do.
     */
    private List<T> data;
    private long pageNo;
    private long totalPage;

    public Paging() {
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public long getPageNo() {
        return pageNo;
    }

    public void setPageNo(long pageNo) {
        this.pageNo = pageNo;
    }

    public long getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(long totalPage) {
        this.totalPage = totalPage;
    }
}
