/*
 * Commission amount, percent and total nested in a BetRecordSummary.
 */
package com.app.a88.module;

public class Expand {
    public double commissionAmount;
    public double commissionPercent;
    public boolean showCommission;
    public double totalAmount;
}
