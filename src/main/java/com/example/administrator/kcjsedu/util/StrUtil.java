/*
 * Static string helpers: a blank test, splitting a URL's query into a name-to-value map, turning
 * an HTML fragment into plain text with a chain of regex replacements, and writing whole numbers
 * from 0 to 9999 in Chinese numerals, digit by digit, from two lookup tables.
 */
package com.example.administrator.kcjsedu.util;

import java.util.HashMap;
import java.util.Map;

public class StrUtil {

    /**
     * True for null, "" and blanks only.
     */
    public static boolean isEmpty(String str) {
        // trim() drops every character up to and including the space, so tabs and newlines alone
        // also count as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * The query parameters of a url, name to value.
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> map = new HashMap<String, String>();
        // The result is never null; a URL without '?' gives an empty map.
        if (url == null || url.indexOf('?') < 0) {
            return map;
        }
        // Everything after the first '?' is split on '&'. Values are not URL-decoded, and a
        // repeated name keeps its last value. For example, "a?id=3&x&=5" gives id=3 and x="", and
        // "=5" is dropped.
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 requires a non-empty name, so a pair that starts with '=' is skipped.
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else if (pair.length() > 0) {
                map.put(pair, "");
            }
        }
        return map;
    }

    /**
     * The text of an html fragment: tags dropped, common entities read.
     */
    public static String Html2Text(String html) {
        if (html == null) {
            return "";
        }
        // The order matters. Script and style blocks go first with their content: (?s) lets .*?
        // span lines, and \1 matches the same closing tag. br and </p> become newlines before all
        // other tags are stripped. &amp; is decoded last, so "&amp;lt;" ends as "&lt;" rather than
        // "<".
        return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>|</p>", "\n")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&").trim();
    }

    /**
     * Indexed by digit value.
     */
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Indexed by place: ones, tens, hundreds, thousands. The four entries are why the limit is
     * 9999.
     */
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * A number below ten thousand in Chinese numerals (12 -> 十二); other text comes back as it is.
     */
    public static String numToZh(String num) {
        int n;
        try {
            // A null num throws inside the try and comes back as null.
            n = Integer.parseInt(num.trim());
        } catch (Exception e) {
            return num;
        }
        // Handled here because the loop skips zero digits and would return "".
        if (n == 0) {
            return DIGITS[0];
        }
        if (n < 0 || n > 9999) {
            return num;
        }
        StringBuilder sb = new StringBuilder();
        String s = String.valueOf(n);
        // Marks skipped zeros. One 零 is written before the next non-zero digit, so a run of zeros
        // collapses and trailing zeros add nothing: 1005 gives 一千零五, and 1500 gives 一千五百.
        boolean zero = false;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            int unit = s.length() - 1 - i;
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            // A leading 1 in the tens place is left out, so 12 gives 十二 and 10 gives 十. In 112, i
            // is not 0, so the result is 一百一十二.
            if (!(d == 1 && unit == 1 && i == 0)) {
                sb.append(DIGITS[d]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }
}
