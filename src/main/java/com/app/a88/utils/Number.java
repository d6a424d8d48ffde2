/*
 * Formats a positive amount for display: below 1000 as a truncated integer, otherwise in thousands
 * with up to three decimals and a K.
 */
package com.app.a88.utils;

import java.text.DecimalFormat;

public class Number {

    public static String toNumber(double num) {
        final double K_TH = 1000.0;
        String text = "";
        // Zero and negatives give an empty string; 999.9 gives "999" and 1500 gives "1.5K".
        if (num <= 0) return "";
        if (num < K_TH) {
            text = String.valueOf((int) num);
        } else {
            DecimalFormat df = new DecimalFormat("0.###");
            text = df.format(num / K_TH) + "K";
        }
        return text;
    }

}
