/*
 * A date string paired with a float value, each with a getter and setter; a plain holder of one
 * point.
 */
package com.example.administrator.kcjsedu.modle;

public class PointBean {
    private String date;
    private float number;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }
}
