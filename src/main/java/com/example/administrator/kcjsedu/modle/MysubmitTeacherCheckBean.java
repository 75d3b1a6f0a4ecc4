/*
 * Carries one record of string fields: several counts whose names end in Number, plus teamen_id,
 * teamen_date, teamen_type, type_name and create_date. Each has a plain getter and setter, the
 * class has no Serializable marker, and nothing is checked.
 */
package com.example.administrator.kcjsedu.modle;

public class MysubmitTeacherCheckBean {
    /**
     * The Number fields hold counts as text, so "0" and null are different values here. Both cases
     * must be handled before parsing with Integer.parseInt, which throws on null.
     */
    private String atNumber;
    private    String create_date;

    public String getTeamen_id() {
        return teamen_id;
    }

    public void setTeamen_id(String teamen_id) {
        this.teamen_id = teamen_id;
    }

    private String teamen_id;
   /**
    * teamen_date and create_date are two independent strings, and neither is derived from the
    * other.
    */
   private String teamen_date;

    public String getLateNumber() {
        return lateNumber;
    }

    public void setLateNumber(String lateNumber) {
        this.lateNumber = lateNumber;
    }

    public String getEarlyNumber() {
        return earlyNumber;
    }

    public void setEarlyNumber(String earlyNumber) {
        this.earlyNumber = earlyNumber;
    }

    public String getTeamen_type() {
        return teamen_type;
    }

    public void setTeamen_type(String teamen_type) {
        this.teamen_type = teamen_type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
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

    private String lateNumber;
    private String earlyNumber;
 /**
  * teamen_type and type_name are set independently. Nothing keeps a type_name matching its
  * teamen_type.
  */
 private String teamen_type;
    private String type_name;
    private String notNumber;
}
