/*
 * Counts journal entries for one class on one date: the class id and name, the date and a number
 * as strings, plus not_read, the only int field.
 */
package com.example.administrator.kcjsedu.modle;

public class JournalCensusBean {
    private String clazz_id;
    private String daily_date;
    private String clazz_name;
    private String number;

    public int getNot_read() {
        return not_read;
    }

    public void setNot_read(int not_read) {
        this.not_read = not_read;
    }

    /**
     * As a primitive int, not_read defaults to 0 rather than null, so an object whose not_read was
     * never set reads as zero and cannot signal a missing value.
     */
    private int not_read;

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getDaily_date() {
        return daily_date;
    }

    public void setDaily_date(String daily_date) {
        this.daily_date = daily_date;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
