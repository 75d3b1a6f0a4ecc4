/*
 * Groups ten text values with getter and setter pairs. No field is derived from another and no
 * setter validates, so the object holds only what the caller stored.
 */
package com.example.administrator.kcjsedu.modle;

public class RealTimeCountBean {

    private String clazz_id;
    /**
     * Count-like fields such as ydNumber, sdNumber, repastNumber, longNumber, shortNumber and
     * wayNumber are Strings, so arithmetic on them needs parsing, and a null or non-numeric value
     * makes Integer.parseInt throw.
     */
    private String ydNumber;
    private String clazz_name;
    private String repastNumber;
    private String longStudent;
    /**
     * longStudent and shortStudent sit beside longNumber and shortNumber but are independent
     * fields, and nothing here keeps each pair in step, so a caller that updates one must update
     * the other itself.
     */
    private String longNumber;
    private String sdNumber;
    private String shortNumber;
    private String shortStudent;
    private String wayNumber;

    public String getWayNumber() {
        return wayNumber;
    }

    public void setWayNumber(String wayNumber) {
        this.wayNumber = wayNumber;
    }

    public String getShortNumber() {
        return shortNumber;
    }

    public void setShortNumber(String shortNumber) {
        this.shortNumber = shortNumber;
    }

    public String getLongStudent() {
        return longStudent;
    }

    public void setLongStudent(String longStudent) {
        this.longStudent = longStudent;
    }

    public String getShortStudent() {
        return shortStudent;
    }

    public void setShortStudent(String shortStudent) {
        this.shortStudent = shortStudent;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getLongNumber() {
        return longNumber;
    }

    public void setLongNumber(String longNumber) {
        this.longNumber = longNumber;
    }

    public String getSdNumber() {
        return sdNumber;
    }

    public void setSdNumber(String sdNumber) {
        this.sdNumber = sdNumber;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getYdNumber() {
        return ydNumber;
    }

    public void setYdNumber(String ydNumber) {
        this.ydNumber = ydNumber;
    }

    public String getRepastNumber() {
        return repastNumber;
    }

    public void setRepastNumber(String repastNumber) {
        this.repastNumber = repastNumber;
    }
}
