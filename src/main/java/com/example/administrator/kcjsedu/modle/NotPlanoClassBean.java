/*
 * A mutable per-class count row of five Strings with plain getters and setters. No constructor is
 * declared, so the default one leaves every field null.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 未参加特长班的统计，每班一条：班级总人数、参加人数、未参加人数。
 */
public class NotPlanoClassBean {
    private String clazz_id;
    private String clazz_name;
    /**
     * The three counts are Strings and must be parsed before any arithmetic. Nothing here makes
     * allNumber equal atNumber plus stuNumber, as in 40 = 25 + 15.
     */
    private String allNumber;
    private String atNumber;
    private String stuNumber;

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

    public String getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public String getAtNumber() {
        return atNumber;
    }

    public void setAtNumber(String atNumber) {
        this.atNumber = atNumber;
    }

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
    }
}
