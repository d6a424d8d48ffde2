/*
 * Shared static state for the whole process: session and user data, server settings, integer
 * codes, bet limits, desks, chips and history lists. The list fields _desks, _setChips,
 * _auditFirst and _auditSecond are each updated by clearing and refilling the same list, so a
 * reference obtained earlier from a getter also sees the new contents. Chips() builds the full
 * chip catalog lazily. setChips builds the user's chosen chips and adds two extra entries with
 * value 0 at the end. getBaccarat copies out the desks whose gameType is 1.
 */
package com.app.a88.data;

import android.app.GameState;

import com.app.a88.R;
import com.app.a88.module.GameTable;
import com.app.a88.module.MemberLimit;
import com.app.a88.module.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static int currentMenu ;
    public static Boolean USER_OUT = false ;
    public static String username;
    public static String currentHistorysday ;
    public static  String DefaultApi = "http://203.0.113.10:8080/" ;
    public static  String DefaultWS = "apis.gamehost.example" ;
    public static String Lang ;
    public static String MainApi = "" ;
    public static String skey = "SKEY_PLACEHOLDER";

    public static UserInfo user ;
    public static List<MemberLimit> LimitList ;
    public static MemberLimit activeLimit;
    public static boolean isFirstLogin;
    public static int LINETEST = 0;

    /**
     * These three outcome codes are 1, 2 and 3. SINGLE_DESK also uses 3, but it belongs to a
     * separate group.
     */
    public static int BANKER = 1;
    public static int PLAYER = 2;
    public static int TIE_GAME = 3;

    public static int VERSION_UPDATE = 16;

    public static int TRIAL_ACCOUNT = 11;

    public static int SINGLE_DESK = 3 ;
    public static int ALL_DESK = 2 ;
    public static int DESK_LIMIT = 9 ;
    public static String DRAW_ALL = "All" ;

    /**
     * The codes from LOGIN through VIDEO, together with VERSION_UPDATE and TRIAL_ACCOUNT, are all
     * distinct integers.
     */
    public static int LOGIN = 1;
    public static int LOGOUT = 17;
    public static int HISTORY = 13;
    public static int HISTORYSECOND = 15;
    public static int CARD = 10;
    public static int CHANGEPWD = 12;
    public static int BJLBET = 6;
    public static int LHBET = 7;
    public static int VIDEO = 18;

    public static String kfUrl = "https://support.example/chat/KF_ID_PLACEHOLDER";
    public static String version = "1.0.2.52913";
    public static String soundState = "SOUND_STATE";
    public static String videoState = "VIDEO_STATE";
    public static String LANGUAGE = "LANGUAGE";

    public static GameState currentState  ;
    public static int Language = 1 ;
    public static String appUpdateUrl ;
    public static int minlimit;
    public static int maxlimit;

    /**
     * This starts at -1, which cannot be confused with a real count of zero.
     */
    public static int totalTableNum = -1;
    public static List<Desk> _desks = new ArrayList<>();
    public static boolean IsUserBindGunner = false;

    public static List<String> limittype = new ArrayList<>() ;
    public static List<String> gametypetype = new ArrayList<>() ;

    /**
     * This list is private and is reached only through Chips(), which rebuilds it whenever it is
     * null or empty.
     */
    private static List<Chip> _chips = new ArrayList<>();
    public static List<Chip> _setChips = new ArrayList<>() ;
    /**
     * currentChipsList refers to this same array rather than a copy, so a change to an element
     * through either name shows up in both.
     */
    public static int[] chipsValue = {20,50,100,500,1000} ;
    public static GameTable currentDesk;
    public static List<GameTable> allDesks;
    public static int isYourReserverd;
    public static double currentChips;
    public static int Lobbyamount;
    public static String sid;
    public static Boolean soundplay = true;
    public static Boolean videoplay = true;
    public static String getVersion;
    public static String noticeGame;
    public static String noticeLobby;
    public static int xmRate;
    public static int GameTimer;
    public static int PairMin;
    public static int PairMax;
    public static int SmallTigerMin;
    public static int SmallTigerMax;
    public static int Dragon7Min;
    public static int Dragon7Max;
    public static int Super6Min;
    public static int Super6Max;
    public static int BigTigerMin;
    public static int BigTigerMax;
    public static int Bear8Min;
    public static int Bear8Max;
    public static int TieMin;
    public static int TieMax;

    public static UserLimitInfo[] LimitArr ;

    public static int UserPoint;
    public static int currentGameType = 4 ;
    public static int NO_ANIMATION_MAP ;

    public static List<Desk> getDesk() {
        return _desks;
    }

    /**
     * 设置Desk的table
     */
    public static void setDesks(List<Desk> desks) {
        // The list is cleared and then refilled in place. If getDesk() itself is passed in, the
        // clear empties the source as well, and the list ends up empty.
        _desks.clear();
        _desks.addAll(desks);
    }


    /**
     * 根据value获取筹码
     */
    public static Chip GetChipByValue(int value) {
        // This is a linear search over the full catalog that returns the first chip whose value
        // matches, or null. For example, 25 returns null. So does 0, because the value-0 entries
        // exist only in _setChips.
        for (Chip c : Chips()) {
            if (c.value == value)
                return c;
        }
        return null;
    }

    /**
     * 获取筹码
     */
    public static List<Chip> Chips() {
        // The catalog holds 13 chips in ascending value order, from 5 to 100000, all of type
        // "normal".
        if (_chips == null || _chips.size() == 0) {
            _chips = new ArrayList<Chip>();
            _chips.add(new Chip(R.mipmap.chip5,5,"normal"));
            _chips.add(new Chip(R.mipmap.chip10,10,"normal"));
            _chips.add(new Chip(R.mipmap.chip20,20,"normal"));
            _chips.add(new Chip(R.mipmap.chip50,50,"normal"));

            _chips.add(new Chip(R.mipmap.chip100,100,"normal"));
            _chips.add(new Chip(R.mipmap.chip200,200,"normal"));
            _chips.add(new Chip(R.mipmap.chip500,500,"normal"));
            _chips.add(new Chip(R.mipmap.chip1000,1000,"normal"));
            _chips.add(new Chip(R.mipmap.chip2000,2000,"normal"));
            _chips.add(new Chip(R.mipmap.chip5000,5000,"normal"));
            _chips.add(new Chip(R.mipmap.chip10k,10000,"normal"));
            _chips.add(new Chip(R.mipmap.chip50k,50000,"normal"));
            _chips.add(new Chip(R.mipmap.chip100k,100000,"normal"));
        }

        return _chips;
    }




    /**
     * 设置筹码
     */
    public static void setChips(List<Chip> cs) {
        // The result is cs followed by a "customize" entry and a "Button" entry, both with value
        // 0. For example, 5 chosen chips give 7 entries, and the last two are always these extras.
        _setChips.clear();
        _setChips.addAll(cs);
        _setChips.add(new Chip(R.mipmap.chip_customize,0,"customize"));
        _setChips.add(new Chip(R.mipmap.chip_setting,0,"Button"));
    }

    public static int[] chipspic = {
            R.mipmap.chips1,
            R.mipmap.chips2,
            R.mipmap.chips3,
            R.mipmap.chips4,
            R.mipmap.chips5,
            R.mipmap.chips6,
            R.mipmap.chips7,
    };

    /**
     * Stays -1 until set. ChipsView sets it to 0 when the custom chip is selected.
     */
    public static int currentChipsPic = -1;
    public static int[] currentChipsList = chipsValue ;


    public static List<HistoryInfo> _auditFirst = new ArrayList<>();

    public static List<HistoryInfo> getAuditFirst() {
        return _auditFirst;
    }

    public static void setAuditFirst(List<HistoryInfo> first) {
       // Uses the same clear-and-refill pattern as setDesks, so passing getAuditFirst() itself
       // leaves the list empty.
       _auditFirst.clear();
       _auditFirst.addAll(first);
    }

    public static List<HistorySecInfo> _auditSecond = new ArrayList<>();

    public static List<HistorySecInfo> getAuditSecond() {
        return _auditSecond;
    }

    public static void setAuditSecond(List<HistorySecInfo> second) {
        Constants._auditSecond.clear();
        Constants._auditSecond.addAll(second);
    }

    public static List<Desk> getBaccarat(){
      // gameType 1 is the only type filtered here.
      return filterDesk(1);
    }

    private static List<Desk> filterDesk(int type){
        // A new list is built on each call and keeps the order of _desks. It is empty when no desk
        // has the given type.
        List<Desk> list = new ArrayList<>();
        for (Desk d : getDesk()) {
            if(d.gameType == type){
               list.add(d);
            }
        }
        return list;
    }
}
