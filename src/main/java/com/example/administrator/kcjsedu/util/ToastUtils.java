/*
 * Shows a message to the user as a short Android toast.
 */
package com.example.administrator.kcjsedu.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
