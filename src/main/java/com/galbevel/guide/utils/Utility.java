/*
 * Static helpers with no shared state: UTF-8 URL encoding and GET query building, null-tolerant
 * emptiness checks, trimming and number checks on strings, a mobile number pattern and the default
 * display's pixel size. The methods stand alone; the only chains are toQueryString encoding each
 * key and value through urlEnodeUTF8, purifyInteger and the two-argument purify building on
 * purify, and both size getters reading one DisplayMetrics.
 */
package com.galbevel.guide.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class Utility {

    /**
     * URL encoding (UTF-8); null gives "".
     */
    public static String urlEnodeUTF8(String str) {
        if (str == null) {
            return "";
        }
        // Every Java platform is required to support UTF-8, so the branch that returns the raw
        // string is not expected to run.
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * A GET query string, "?k1=v1&k2=v2" in the map's iteration order, with keys and values
     * URL-encoded as UTF-8; an empty map gives "".
     */
    public static String toQueryString(Map<String, String> params) {
        String query = "";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Example: {"a b": "1&2"} gives "?a+b=1%262", since URLEncoder turns a space into '+'
            // and '&' into "%26"; a null value gives an empty value, as in "?k=".
            query += (query.isEmpty() ? "?" : "&") + urlEnodeUTF8(entry.getKey()) + "=" + urlEnodeUTF8(entry.getValue());
        }
        return query;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /**
     * min <= value <= max; false when value is not a number.
     */
    public static boolean inboundsRange(String value, int min, int max) {
        try {
            // A null value throws on trim and is caught, giving false, and "NaN" parses but fails
            // both comparisons. Example: " 10.0 " with min 1 and max 10 gives true, since both
            // bounds are inclusive.
            double v = Double.parseDouble(value.trim());
            return v >= min && v <= max;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Mobile phone number: 11 digits starting with 1[3-9].
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * The integer part of a decimal string ("170.0" gives "170"); "" for empty.
     */
    public static String purifyInteger(String value) {
        String str = purify(value);
        int index = str.indexOf('.');
        // This truncates and never rounds: "-3.7" gives "-3", ".5" gives "" because the dot is at
        // index 0, and "1.2.3" gives "1".
        return index >= 0 ? str.substring(0, index) : str;
    }

    /**
     * null gives "", anything else is trimmed.
     */
    public static String purify(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * As purify(str), but fallback when the result is empty.
     */
    public static String purify(String str, String fallback) {
        String result = purify(str);
        return result.length() == 0 ? fallback : result;
    }

    public static int getWindowWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getWindowheight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        // The sizes come from the default display's metrics, not from any one view or window.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
