/*
 * A bet entry as listed in GameExpand.betFormList; codes, specBonus and status are untyped Object
 * fields.
 */
package com.app.a88.module;

public class BetItemData {
    public double amount;
    public Object codes;
    public int memberId;
    public String playName;
    public String playNum;
    public String pos;
    public Object specBonus;
    public Object status;

}
