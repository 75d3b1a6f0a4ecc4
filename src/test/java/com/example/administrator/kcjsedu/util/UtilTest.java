/*
 * Checks the string, date and JSON helpers against fixed inputs, including the edge cases each one
 * promises. These are blank strings, unparseable dates, future dates, empty JSON and query keys
 * without values.
 */
package com.example.administrator.kcjsedu.util;

import com.example.administrator.kcjsedu.modle.UserBean;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UtilTest {

    @Test
    public void emptyMeansNullOrBlank() {
        assertTrue(StrUtil.isEmpty(null));
        assertTrue(StrUtil.isEmpty("  "));
        assertFalse(StrUtil.isEmpty("0"));
    }

    @Test
    public void datesReadAndWriteInTheirPatterns() {
        long t = DateTools.StringToTime("2026-03-05", "yyyy-MM-dd");
        assertEquals("2026年03月05日", DateTools.timeToString(t, "yyyy年MM月dd日"));
        assertTrue(DateTools.StringToTime("2026-03-04", "yyyy-MM-dd") < t);
        // An unparseable date gives 0 rather than throwing.
        assertEquals(0, DateTools.StringToTime("not a date", "yyyy-MM-dd"));
    }

    @Test
    public void daysBeforeNowCountFromTheDatePart() {
        // This is now minus exactly 72 hours, time of day included. Expecting 3 checks that
        // beforNow counts whole days.
        String threeDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 3L * 24 * 3600 * 1000));
        assertEquals(3, DateTools.beforNow(threeDaysAgo));
    }

    @Test
    public void dateStripHasTodayAtOneAndRefusesTheFuture() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Date[] dates = DateTools.getDateArray();
        assertEquals(5, dates.length);
        assertEquals(f.format(new Date()), f.format(dates[1]));
        assertEquals("2026-03-05", f.format(DateTools.getDateArray("2026-03-05")[1]));
        // Index 1 holds the given day, as 2026-03-05 shows. A date two days ahead gives null
        // instead of an array.
        assertNull(DateTools.getDateArray(f.format(new Date(System.currentTimeMillis() + 2L * 24 * 3600 * 1000))));
    }

    @Test
    public void jsonArraysBecomeListsOfBeans() {
        List<UserBean> list = JSONTools.jsonToList("[{\"user_id\":\"7\",\"name\":\"王\"},{\"user_id\":\"8\"}]",
                new TypeToken<List<UserBean>>() {}.getType());
        assertEquals(2, list.size());
        assertEquals("王", list.get(0).getName());
        // An empty string yields an empty list, not null.
        assertEquals(0, JSONTools.jsonToList("", new TypeToken<List<UserBean>>() {}.getType()).size());
        assertEquals("8", JSONTools.jsonToObject("{\"user_id\":\"8\"}", UserBean.class).getUser_id());
    }

    @Test
    public void urlQueryBecomesAMap() {
        // The key "empty" has no "=", yet it maps to an empty string. The comma in "1,2" stays
        // inside the value.
        Map<String, String> map = StrUtil.URLRequest("kc://add?studentIds=1,2&multiples=3&empty");
        assertEquals("1,2", map.get("studentIds"));
        assertEquals("3", map.get("multiples"));
        assertEquals("", map.get("empty"));
    }

    @Test
    public void chapterNumbersReadInChinese() {
        // The three cases cover a teen with no leading 一 (12 → 十二), an inner zero (105 → 一百零五) and
        // a dropped trailing zero (20 → 二十).
        assertEquals("十二", StrUtil.numToZh("12"));
        assertEquals("一百零五", StrUtil.numToZh("105"));
        assertEquals("二十", StrUtil.numToZh("20"));
    }
}
