package com.app.a88.utils;

import java.util.List;

public class ListUtil {

    /**
     * Maps each code and ends every item with "#", so [1, 21] with baccaratType 1 gives "10#31#".
     * Null or empty input gives "".
     */
    public static String listUtil(List<Integer> temp , int baccaratType) {
        StringBuilder temp2 = new StringBuilder();
        if (temp != null && temp.size() > 0) {
            for (int i = 0; i < temp.size(); i++) {
                int value_current = temp.get(i);
                value_current = temp.get(i);
                switch (value_current) {
                    // Codes 1 and 2 swap targets by baccaratType: type 1 maps 1 to 10, type 2 maps
                    // 1 to 30. Any other type leaves them unchanged.
                    case 1:
                        if (baccaratType == 1) {
                            value_current = 10;
                        } else if (baccaratType == 2) {
                            value_current = 30;
                        }
                        break;
                    case 2:
                        if (baccaratType == 1) {
                            value_current = 30;
                        } else if (baccaratType == 2) {
                            value_current = 10;
                        }
                        break;
                    case 3:
                        value_current = 20;
                        break;
                    // Codes 21-23 and 31-33 swap pairwise. Codes not listed pass through as they
                    // are.
                    case 21:
                        value_current = 31;
                        break;
                    case 22:
                        value_current = 32;
                        break;
                    case 23:
                        value_current = 33;
                        break;
                    case 31:
                        value_current = 21;
                        break;
                    case 32:
                        value_current = 22;
                        break;
                    case 33:
                        value_current = 23;
                        break;
                }
                temp2.append(value_current + "#");
            }
        }
        return temp2.toString();
    }

}
