/*
 * Turns a four-character card code into a suit symbol followed by rank text. getCardDisplay checks
 * the length, maps the first character to a suit and passes that suit with the last two characters
 * to getRankFromCode. getRankFromCode looks the pair up in a separate table for each suit. The
 * second character is never read. Bad input returns fixed Chinese text instead of throwing.
 */
package com.app.a88.utils;

import java.util.HashMap;
import java.util.Map;

public class PokerCardUtils {

    private static final Map<String, String> rankMap = new HashMap<>();

    static {
        rankMap.put("12", "A");
        rankMap.put("13", "A");
        rankMap.put("14", "A");
        rankMap.put("15", "A");
        rankMap.put("23", "2");
        rankMap.put("24", "2");
        rankMap.put("25", "2");
        rankMap.put("26", "2");
        rankMap.put("34", "3");
        rankMap.put("35", "3");
        rankMap.put("36", "3");
        rankMap.put("37", "3");
        rankMap.put("45", "4");
        rankMap.put("46", "4");
        rankMap.put("47", "4");
        rankMap.put("48", "4");
        rankMap.put("56", "5");
        rankMap.put("57", "5");
        rankMap.put("58", "5");
        rankMap.put("59", "5");
        rankMap.put("67", "6");
        rankMap.put("68", "6");
        rankMap.put("69", "6");
        rankMap.put("6A", "6");
        rankMap.put("78", "7");
        rankMap.put("79", "7");
        rankMap.put("7A", "7");
        rankMap.put("7B", "7");
        rankMap.put("89", "8");
        rankMap.put("8A", "8");
        rankMap.put("8B", "8");
        rankMap.put("8C", "8");
        rankMap.put("9A", "9");
        rankMap.put("9B", "9");
        rankMap.put("9C", "9");
        rankMap.put("9D", "9");
        rankMap.put("02", "10");
        rankMap.put("03", "10");
        rankMap.put("04", "10");
        rankMap.put("05", "10");
        rankMap.put("13", "J");
        rankMap.put("14", "J");
        rankMap.put("15", "J");
        rankMap.put("16", "J");
        rankMap.put("24", "Q");
        rankMap.put("25", "Q");
        rankMap.put("26", "Q");
        rankMap.put("27", "Q");
        rankMap.put("35", "K");
        rankMap.put("36", "K");
        rankMap.put("37", "K");
        rankMap.put("38", "K");
    }

    /**
     * 根据扑克编码获取花色和点数的显示文本
     * @param cardCode 4位编码，首位为花色，后两位为点数代码
     * @return 例如 "♠️K"、"♦️A" 等
     */
    public static String getCardDisplay(String cardCode) {
        // 检查编码是否为4位
        if (cardCode == null || cardCode.length() != 4) {
            // Null or any length other than four returns here, before any character is read, so
            // the substring below cannot go out of range.
            return "未知牌";
        }

        // 提取花色代码
        char suitCode = cardCode.charAt(0);
        String suitSymbol;
        switch (suitCode) {
            case '1': suitSymbol = "♠️"; break; // 黑桃
            case '2': suitSymbol = "♥️"; break; // 红心
            case '3': suitSymbol = "♣️"; break; // 梅花
            case '4': suitSymbol = "♦️"; break; // 方块
            // An unknown first character returns the unknown-suit text at once, without the rank
            // being looked up.
            default: return "未知花色";
        }

        // 提取点数代码
        String rankCode = cardCode.substring(2, 4);
        String rank = getRankFromCode(suitCode, rankCode);

        return suitSymbol + rank;
    }

    // 测试主方法
    public static void main(String[] args) {
        // Each sample passes through both lookups: for "1135" the suit is '1' and the rank code is
        // "35", which the suit '1' table maps to K.
        System.out.println(getCardDisplay("2057")); // 输出 ♥️5
        System.out.println(getCardDisplay("1135")); // 输出 ♠️K
        System.out.println(getCardDisplay("307A")); // 输出 ♣️7
        System.out.println(getCardDisplay("4127")); // 输出 ♦️Q
    }


    /**
     * 根据花色和点数代码获取实际点数
     */
    private static String getRankFromCode(char suitCode, String rankCode) {
        // The same two-character code means different ranks in different suits: "13" is J for suit
        // '1' but A for suit '2'. That is why the suit is passed in along with the code.
        switch (suitCode) {
            case '1':
                switch (rankCode) {
                    case "02": return "10";
                    case "12": return "A";
                    case "13": return "J";
                    case "23": return "2";
                    case "24": return "Q";
                    case "34": return "3";
                    case "35": return "K";
                    case "45": return "4";
                    case "56": return "5";
                    case "67": return "6";
                    case "78": return "7";
                    case "89": return "8";
                    case "9A": return "9";
                }
                // A code missing from its suit's table breaks out here and reaches the
                // unknown-rank text at the end, as does a suit character outside '1' to '4'.
                break;
            case '2':
                switch (rankCode) {
                    // In each suit's table the second character of every code is one step past the
                    // one in the previous suit; for example, 10 is "02" for suit '1' and "03" for
                    // suit '2'.
                    case "03": return "10";
                    case "13": return "A";
                    case "14": return "J";
                    case "24": return "2";
                    case "25": return "Q";
                    case "35": return "3";
                    case "36": return "K";
                    case "46": return "4";
                    case "57": return "5";
                    case "68": return "6";
                    case "79": return "7";
                    case "8A": return "8";
                    case "9B": return "9";
                }
                break;
            case '3':
                switch (rankCode) {
                    case "04": return "10";
                    case "14": return "A";
                    case "15": return "J";
                    case "25": return "2";
                    case "26": return "Q";
                    case "36": return "3";
                    case "37": return "K";
                    case "47": return "4";
                    case "58": return "5";
                    case "69": return "6";
                    case "7A": return "7";
                    case "8B": return "8";
                    case "9C": return "9";
                }
                break;
            case '4':
                switch (rankCode) {
                    case "05": return "10";
                    case "15": return "A";
                    case "16": return "J";
                    case "26": return "2";
                    case "27": return "Q";
                    case "37": return "3";
                    case "38": return "K";
                    case "48": return "4";
                    case "59": return "5";
                    case "6A": return "6";
                    case "7B": return "7";
                    case "8C": return "8";
                    case "9D": return "9";
                }
                break;
        }
        return "未知点数";
    }
}
