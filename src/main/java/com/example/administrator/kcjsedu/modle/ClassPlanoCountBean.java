/*
 * Holds one class's count summary for a date as ten String properties: four head counts, a names
 * field, class and semester ids, a date, one more count and a record id. Each has a plain getter
 * and setter with no validation, so all values remain text and start as null.
 */
package com.example.administrator.kcjsedu.modle;

public class ClassPlanoCountBean {

    private String stuNumber;
    private String onClazzNumber;
    private String atNumber;
    /**
     * notNumber is a String here, while ClassLogCountBean keeps its notNumber as an int. Code
     * moving the value between the two types must convert it and handle null.
     */
    private String notNumber;
    private String notName;

    /**
     * clazz_id, teamen_date, semester_id and teamen_id are independent Strings. The date is not
     * parsed and the ids are not checked against each other.
     */
    private String clazz_id;
    private String teamen_date;
    private String semester_id;
    /**
     * notClazzNumber and onClazzNumber are set separately, and neither is computed from stuNumber.
     */
    private String notClazzNumber;
    private String teamen_id;
    public String getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(String semester_id) {
        this.semester_id = semester_id;
    }
    public String getNotNumber() {
        return notNumber;
    }

    public void setNotNumber(String notNumber) {
        this.notNumber = notNumber;
    }

    public String getNotName() {
        return notName;
    }

    public void setNotName(String notName) {
        this.notName = notName;
    }




    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getTeamen_date() {
        return teamen_date;
    }

    public void setTeamen_date(String teamen_date) {
        this.teamen_date = teamen_date;
    }


    public String getNotClazzNumber() {
        return notClazzNumber;
    }

    public void setNotClazzNumber(String notClazzNumber) {
        this.notClazzNumber = notClazzNumber;
    }

    public String getTeamen_id() {
        return teamen_id;
    }

    public void setTeamen_id(String teamen_id) {
        this.teamen_id = teamen_id;
    }

    public String getOnClazzNumber() {
        return onClazzNumber;
    }

    public void setOnClazzNumber(String onClazzNumber) {
        this.onClazzNumber = onClazzNumber;
    }

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
    }


    public String getAtNumber() {
        return atNumber;
    }

    public void setAtNumber(String atNumber) {
        this.atNumber = atNumber;
    }
}
