package com.example.administrator.kcjsedu.modle;

/**
 * How many lessons a class had in the chosen month.
 */
public class LessonClassCountBean {
    private String clazz_name;
    private String couNumber;

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getCouNumber() {
        return couNumber;
    }

    public void setCouNumber(String couNumber) {
        this.couNumber = couNumber;
    }
}
