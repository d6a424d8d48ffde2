/*
 * One dealt round as listed in GameExpand.gameRecordList, keyed by shoeNo, juNo and gameNo, with
 * six card strings and the two counts.
 */
package com.app.a88.module;

public class GameRecord {

    public String addTime;
    public int bankerCount;
    public String bankerOne;
    public String bankerThree;
    public String bankerTwo;
    public ExpandBean expand;
    public ExpressionBean expression;
    public String gameNo;
    public String gameRecord;
    public String gameTypeName;
    public String gameTypeNo;
    public int id;
    public int juNo;
    public int playerCount;
    public String playerOne;
    public String playerThree;
    public String playerTwo;
    public String realOpenTime;
    public String remark;
    public int shoeNo;
    public int status;
    public int stopStatus;
    public String tableNo;
    public String updateTime;

    /**
     * Both nested beans have no fields and are separate types from the same-named nested classes
     * in GameTable, HistoryItem and Notice.
     */
    public static class ExpandBean {
    }

    public static class ExpressionBean {
    }
}
