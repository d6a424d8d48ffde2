/*
 * One page of BetRecordItem rows with paging counters; HistorySecData carries it beside the page
 * totals.
 */
package com.app.a88.module;

import java.util.List;

public class BetRecordList {
    public int itemsCount;
    public int pageNo;
    public int pageSize;
    public Object params;
    public int totalPage;
    public int totalSize;
    public List<BetRecordItem> items;
}
