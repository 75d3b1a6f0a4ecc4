/*
 * Holds per-class job statistics as text: the class name and id, allNumber, onNumber, notNumber,
 * and a maximum and an average salary. Each sits behind a plain getter and setter.
 */
package com.example.administrator.kcjsedu.modle;

public class JobCountBean {
    private String clazz_name;
    private String clazz_id;

    public String getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    private String allNumber;

    public String getMaxSalary() {
        return maxSalary;
    }

    public void setMaxSalary(String maxSalary) {
        this.maxSalary = maxSalary;
    }

    /**
     * Salaries are Strings holding whatever values were set. Nothing here derives one figure from
     * another or compares them, so any relation between the counts or salaries depends on whoever
     * sets them.
     */
    private String maxSalary;

    public String getOnNumber() {
        return onNumber;
    }

    public void setOnNumber(String onNumber) {
        this.onNumber = onNumber;
    }

    private String onNumber;

    public String getNotNumber() {
        return notNumber;
    }

    public void setNotNumber(String notNumber) {
        this.notNumber = notNumber;
    }

    private String notNumber;

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getAvgSalary() {
        return avgSalary;
    }

    public void setAvgSalary(String avgSalary) {
        this.avgSalary = avgSalary;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    private String avgSalary;



}
