/*
 * Holds the counts for one teamen date (number, notNumber, allNumber, atNumber) alongside
 * teamen_id, teamen_date and create_date, all as Strings with plain accessors.
 */
package com.example.administrator.kcjsedu.modle;

public class PlanoDateBean {

    private String notNumber;
    /**
     * The counts are text, so totaling them across dates means parsing each one. Check for null
     * and empty values, since a single bad value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String number;
    /**
     * teamen_date and create_date are separate Strings; neither is derived from the other or
     * checked for format.
     */
    private String teamen_date;
    private String teamen_id;
    private String create_date;

    private String allNumber;
    private String atNumber;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public String getNotNumber() {
        return notNumber;
    }

    public void setNotNumber(String notNumber) {
        this.notNumber = notNumber;
    }

    public String getTeamen_date() {
        return teamen_date;
    }

    public void setTeamen_date(String teamen_date) {
        this.teamen_date = teamen_date;
    }

    public String getTeamen_id() {
        return teamen_id;
    }

    public void setTeamen_id(String teamen_id) {
        this.teamen_id = teamen_id;
    }
    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getAtNumber() {
        return atNumber;
    }

    public void setAtNumber(String atNumber) {
        this.atNumber = atNumber;
    }
}
