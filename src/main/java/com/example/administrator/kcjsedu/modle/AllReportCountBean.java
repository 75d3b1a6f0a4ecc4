/*
 * Holds three counts (allNumber, onNumber, notNumber) plus clazz_id and clazz_name, all as
 * Strings, with a getter and setter per field and no validation.
 */
package com.example.administrator.kcjsedu.modle;

public class AllReportCountBean {
    /**
        "clazz_id":"7BA35E384B56480B839BFA03A70E916D",
        "clazz_name":"会计231",
        "allNumber":"15",
        "onNumber":"3",     //已提交
        "notNumber":"12"    //未提交
     */
    private String allNumber;
    private String onNumber;
    /**
     * In the sample record onNumber plus notNumber equals allNumber (3 + 12 = 15), but the class
     * neither computes nor checks that sum, so callers must parse the values and keep them
     * consistent themselves.
     */
    private String notNumber;
    private String clazz_id;
    private String clazz_name;

    public String getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public String getOnNumber() {
        return onNumber;
    }

    public void setOnNumber(String onNumber) {
        this.onNumber = onNumber;
    }

    public String getNotNumber() {
        return notNumber;
    }

    public void setNotNumber(String notNumber) {
        this.notNumber = notNumber;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }
}
