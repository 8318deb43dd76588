/*
 * Debounces clicks with one static timestamp shared by every caller in the process.
 */
package com.galbevel.guide.utils;

public class DoubleClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * Whether it is a quick repeat click: true when called again within 500 ms of the last call.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean fast = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        // The time is updated on every call, fast or not, so steady taps every 400 ms keep
        // counting as fast.
        lastClickTime = curClickTime;
        return fast;
    }
}
