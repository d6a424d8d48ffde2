/*
 * One bet row as listed in BetRecordList.items, with agent, member, table and round identifiers
 * plus parallel families of suffixed fields. The families share suffixes such as BearEight, Tie or
 * Xdui, so the type data, play name, play number, stake and bonus for one suffix line up by name.
 * The card strings sit in the BetRecordItemExpand under expand.
 */
package com.app.a88.module;

public class BetRecordItem {
    public String agentCode;
    public int agentId;
    public int agentLevel;
    public String agentName;
    public double betAmount;
    public String betTime;
    /**
     * The unsuffixed betTypeData, playName, playNum and bonus sit beside the suffixed families.
     * betTypeDataSuperSix and betTypeDataZhuangFree have no matching playName, playNum or bonus
     * field.
     */
    public String betTypeData;
    public String betTypeDataBearEight;
    public String betTypeDataBigTiger;
    public String betTypeDataDragonSeven;
    public String betTypeDataOne;
    public String betTypeDataSmallTiger;
    public String betTypeDataSuperSix;
    public String betTypeDataTie;
    public String betTypeDataTwo;
    public String betTypeDataXdui;
    public String betTypeDataZdui;
    public String betTypeDataZhuangFree;
    public int commissionStatus;
    public String currencyName;
    public String currencyNo;
    public BetRecordItemExpand expand;
    public String gameNo;
    public String gameResult;
    public String gameTypeName;
    public String gameTypeNo;
    public int juNo;
    public double memberAmount;
    public String memberCode;
    public String name;
    public int outChipType;
    public String playName;
    public String playNameBearEight;
    public String playNameBigTiger;
    public String playNameDragonSeven;
    public String playNameOne;
    public String playNameSmallTiger;
    public String playNameTie;
    public String playNameTwo;
    public String playNameXdui;
    public String playNameZdui;
    public String playNum;
    public String playNumBearEight;
    public String playNumBigTiger;
    public String playNumDragonSeven;
    public String playNumOne;
    public String playNumSmallTiger;
    public String playNumTie;
    public String playNumTwo;
    public String playNumXdui;
    public String playNumZdui;
    public String pos;
    public String remark;
    public int shoeNo;
    public String tableNo;
    public String updateTime;
    public double winResult;
    public double betValidAmount;
    public double rebateAmount;
    /**
     * Stakes per suffix are primitive doubles that read 0.0 when never set. This family includes
     * SuperSix and ZhuangFree, which the play name, play number and bonus families lack.
     */
    public double betAmountZhuangFree;
    public double betAmountTwo;
    public double betAmountOne;
    public double betAmountDragonSeven;
    public double betAmountBigTiger;
    public double betAmountSuperSix;
    public double betAmountSmallTiger;
    public double betAmountBearEight;
    public double betAmountTie;
    public double betAmountXdui;
    public double betAmountZdui;
    public int id;
    public double bonus;
    /**
     * These four bonuses are boxed Double and may be null, so unboxing one without a check throws
     * NullPointerException. The other bonuses are primitive and default to 0.0.
     */
    public Double bonusBearEight;
    public Double bonusBigTiger;
    public Double bonusDragonSeven;
    public Double bonusSmallTiger;
    public double bonusOne;
    public double bonusTie;
    public double bonusTwo;
    public double bonusXdui;
    public double bonusZdui;
    public int memberId;
    public int status;
    public String day;
}
