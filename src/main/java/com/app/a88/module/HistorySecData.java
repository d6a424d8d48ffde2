/*
 * A BetRecordList page together with totals for bet, valid bet and win amounts.
 */
package com.app.a88.module;

public class HistorySecData {

    public BetRecordList betRecordList;
    public double totalBetAmount;
    public double totalBetValidAmount;
    public double totalWinResult;

}
