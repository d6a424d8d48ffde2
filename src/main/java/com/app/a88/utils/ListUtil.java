/*
 * Turns a list of integer result codes into one string, renumbering some codes and ending each
 * with '#'.
 */
package com.app.a88.utils;

import java.util.List;

public class ListUtil {

    /**
     * Null or empty input gives an empty string. Codes without a case pass through unchanged, and
     * every code is followed by '#': [1, 3, 21, 5] with baccaratType 1 gives "10#20#31#5#".
     */
    public static String listUtil(List<Integer> results , int baccaratType) {
        StringBuilder text = new StringBuilder();
        if (results != null && results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                int code = results.get(i);
                switch (code) {
                    // Codes 1 and 2 become 10 and 30 for baccaratType 1, and the other way round
                    // for type 2. Any other type leaves them as 1 and 2.
                    case 1:
                        if (baccaratType == 1) {
                            code = 10;
                        } else if (baccaratType == 2) {
                            code = 30;
                        }
                        break;
                    case 2:
                        if (baccaratType == 1) {
                            code = 30;
                        } else if (baccaratType == 2) {
                            code = 10;
                        }
                        break;
                    case 3:
                        code = 20;
                        break;
                    // The 2x and 3x codes trade places by their last digit, so 21 becomes 31 and
                    // 31 becomes 21.
                    case 21:
                        code = 31;
                        break;
                    case 22:
                        code = 32;
                        break;
                    case 23:
                        code = 33;
                        break;
                    case 31:
                        code = 21;
                        break;
                    case 32:
                        code = 22;
                        break;
                    case 33:
                        code = 23;
                        break;
                }
                text.append(code + "#");
            }
        }
        return text.toString();
    }

}
