/*
 * Holds one class-log count for a course date: three String values and one int, each with a plain
 * getter and setter and no checks.
 */
package com.example.administrator.kcjsedu.modle;

public class ClassLogCountBean {

    private String atNumber;
    private String course_date;
    /**
     * notNumber is an int, unlike the other count fields, so it reads 0 when never set, while
     * atNumber and stuNumber read null.
     */
    private int notNumber;
    private String stuNumber;

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
    }

    public int getNotNumber() {
        return notNumber;
    }

    public void setNotNumber(int notNumber) {
        this.notNumber = notNumber;
    }


    public String getCourse_date() {
        return course_date;
    }

    public void setCourse_date(String course_date) {
        this.course_date = course_date;
    }

    public String getAtNumber() {
        return atNumber;
    }

    public void setAtNumber(String atNumber) {
        this.atNumber = atNumber;
    }
}
