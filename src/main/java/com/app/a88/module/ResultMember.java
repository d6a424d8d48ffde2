/*
 * One member's amount and win result, listed in GameExpand.winOrLoseList.
 */
package com.app.a88.module;

public class ResultMember {
    public double amount;
    public int memberId;
    public double winResult;
}
