/*
 * One limit set tied to a currency and dishNo. It holds int down and up pairs for the general,
 * pair, superSix and tie kinds, kinds that GameTable also limits.
 */
package com.app.a88.module;

public class MemberLimit {
    public String addTime;
    public String currencyName;
    public String currencyNo;
    public String dishNo;
    public int downLimit;
    public int id;
    public int pairDownLimit;
    public int pairUpLimit;
    public int status;
    public int superSixDownLimit;
    public int superSixUpLimit;
    public int tieDownLimit;
    public int tieUpLimit;
    public int upLimit;
}
