/*
 * One bet history row, listed in BetRecord.items, identified by table, shoeNo, juNo and gameNo and
 * tied to a member, an agent and a gunner. Its amounts and card strings sit in the BetRecordExpand
 * under expand. This class keeps only memberAmount as a number.
 */
package com.app.a88.module;

public class HistoryItem {

    public String agentCode;
    public int agentId;
    public int agentLevel;
    public String agentName;
    public String betTime;
    public int betType;
    public int commissionStatus;
    public String currencyName;
    public String currencyNo;
    public BetRecordExpand expand;
    public ExpressionBean expression;
    public String gameNo;
    public String gameResult;
    public String gameTypeName;
    public String gameTypeNo;
    public int gunnerId;
    public String gunnerName;
    public int id;
    public int juNo;
    public double memberAmount;
    public String memberCode;
    public int memberId;
    public String name;
    public int outChipBigType;
    public int outChipType;
    public String pos;
    public String remark;
    public int shoeNo;
    public String tableNo;
    public String updateTime;

    public static class ExpressionBean {
    }
}
