/*
 * Extra detail reached through a HistoryItem's expand field: six card strings, the bet content,
 * the raw result data and the bet, valid bet, rebate and win amounts as doubles.
 */
package com.app.a88.module;

public class BetRecordExpand {

    public String bankerOne;
    public String bankerThree;
    public String bankerTwo;
    public double betAmount;
    public String betContent;
    public double betValidAmount;
    public String gameResultData;
    public String playerOne;
    public String playerThree;
    public String playerTwo;
    public double rebateResult;
    public double winResult;

}
