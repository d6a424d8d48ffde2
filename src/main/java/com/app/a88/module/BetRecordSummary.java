/*
 * Per-day totals entry in HistoryData, with commission detail in its Expand.
 */
package com.app.a88.module;

public class BetRecordSummary {
    public double betAmount;
    public double betValidAmount;
    public String day;
    public int id;
    public Expand expand;
    public double winResult;
}
