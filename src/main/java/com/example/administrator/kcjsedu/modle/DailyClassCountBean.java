/*
 * Holds one class-and-day count as four Strings with plain getters and setters. daily_date keeps
 * the millisecond timestamp as text, so it must be parsed to a long before it is used as a date.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 班级某天未写日志的统计：日期（毫秒）、未写人数和未写学生名单。
 */
public class DailyClassCountBean {
    private String clazz_name;
    private String daily_date;
    private String number;
    /**
     * names is one String, not a list, and holds all the names together.
     */
    private String names;

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getDaily_date() {
        return daily_date;
    }

    public void setDaily_date(String daily_date) {
        this.daily_date = daily_date;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }
}
