/*
 * Holds per-class text counts (atNumber, phoneNumber, drillNumber, onDrillNumber and healthNumber)
 * alongside clazz_id and clazz_name. Every field is a String reached only through its getter and
 * setter. The class has no logic, and a new instance has all fields null.
 */
package com.example.administrator.kcjsedu.modle;

public class ClassStudentStaticBean {
    private String atNumber;
    private String phoneNumber;
    private String drillNumber;
    private String clazz_id;
    private String healthNumber;

    /**
     * onDrillNumber is a separate field from drillNumber. Neither is derived from the other, so
     * both must be set explicitly.
     */
    public String getOnDrillNumber() {
        return onDrillNumber;
    }

    public void setOnDrillNumber(String onDrillNumber) {
        this.onDrillNumber = onDrillNumber;
    }

    private String onDrillNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getHealthNumber() {
        return healthNumber;
    }

    public void setHealthNumber(String healthNumber) {
        this.healthNumber = healthNumber;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getDrillNumber() {
        return drillNumber;
    }

    public void setDrillNumber(String drillNumber) {
        this.drillNumber = drillNumber;
    }

    /**
     * No code here ties atNumber to the other counts, so keeping the figures consistent is up to
     * whoever fills the bean.
     */
    public String getAtNumber() {
        return atNumber;
    }

    public void setAtNumber(String atNumber) {
        this.atNumber = atNumber;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    private String clazz_name;
}
