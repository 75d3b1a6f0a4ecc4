/*
 * Maps any int to one of six fixed colours, cycling through them in order.
 */
package com.example.administrator.kcjsedu.util;

import android.graphics.Color;

public class ColorTool {
    private static final int[] COLORS = {
            Color.parseColor("#008CEE"), Color.parseColor("#FF5A5A"), Color.parseColor("#2EC47B"),
            Color.parseColor("#FFA92E"), Color.parseColor("#9C6ADE"), Color.parseColor("#1FC2C2")
    };

    /**
     * A line colour for any number.
     */
    public static int getColor(int index) {
        // abs keeps negative input in range: -7 gives 7 % 6 = 1, the second colour, and so does 7.
        return COLORS[Math.abs(index) % COLORS.length];
    }
}
