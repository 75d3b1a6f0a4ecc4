/*
 * Keeps seven text values, each with a getter and setter that store and return the reference
 * unchanged.
 */
package com.example.administrator.kcjsedu.modle;

public class PlanoStudentCheckBean {

    private String mention_title;
    /**
     * allNumber, notNumber and atNumber are strings, not integers, and nothing here keeps them
     * consistent with each other. A caller that derives one from the others, such as a difference,
     * must parse each and handle null.
     */
    private String allNumber;
    /**
     * create_date and teamen_date are unparsed text, so ordering them with compareTo is lexical,
     * not chronological, unless their format makes the two orders agree.
     */
    private String create_date;
    private String notNumber;
    private String atNumber;
    private String teamen_date;
    private String teamen_id;

    public String getMention_title() {
        return mention_title;
    }

    public void setMention_title(String mention_title) {
        this.mention_title = mention_title;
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
