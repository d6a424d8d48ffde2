/*
 * One page of HistoryItem entries plus paging counters; items stays null until assigned.
 */
package com.app.a88.module;

import java.util.List;

/**
 * 投注记录
 */
public class BetRecord {

    public int itemsCount;
    public int pageNo;
    public int pageSize;
    public Object params;
    public int totalPage;
    public int totalSize;
    public List<HistoryItem> items;

}
