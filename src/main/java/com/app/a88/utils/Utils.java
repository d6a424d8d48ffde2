package com.app.a88.utils;

import android.content.Context;

public class Utils {

    /**
     * dp × densityDpi / 160, so 57 dp is 114 px at xhdpi (320).
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().densityDpi / 160f;
    }
}
