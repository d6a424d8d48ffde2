/*
 * Shows short toasts through one shared Toast: the first call creates it with that call's context,
 * and later calls only swap the text and show it again.
 */
package com.app.a88.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;

    public static void showToast(Context context, String message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }
}
