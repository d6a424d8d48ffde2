/*
 * Card strings and raw result data for one BetRecordItem, reached through its expand field.
 */
package com.app.a88.module;

public class BetRecordItemExpand {
    public String bankerOne;
    public String bankerThree;
    public String bankerTwo;
    public String gameResultData;
    public String playerOne;
    public String playerThree;
    public String playerTwo;

}
