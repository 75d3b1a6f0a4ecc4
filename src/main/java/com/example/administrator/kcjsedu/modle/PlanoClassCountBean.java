/*
 * Holds one ci entry's counts for a teamen date: number, notNumber, allNumber and atNumber, plus
 * not_name, ci_id, ci_name and the teamen and creation fields. It repeats every field of
 * PlanoDateBean and adds ci_id, ci_name and not_name, but the two classes share no type, so
 * converting between them needs field-by-field copying.
 */
package com.example.administrator.kcjsedu.modle;

public class PlanoClassCountBean {
    /**
     * not_name is a single String, so splitting several names is left to the reader.
     */
    private String not_name;
    private String ci_id;
    private String number;
    private String notNumber;
    private String ci_name;
    private String teamen_date;
    private String create_date;
    private String teamen_id;

    /**
     * No relation among the counts is enforced. For example, allNumber "30" with atNumber "28"
     * does not set notNumber to "2"; each value is exactly what its setter received.
     */
    private String allNumber;
    private String atNumber;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNot_name() {
        return not_name;
    }

    public void setNot_name(String not_name) {
        this.not_name = not_name;
    }

    public String getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public String getNotNumber() {
        return notNumber;
    }

    public void setNotNumber(String notNumber) {
        this.notNumber = notNumber;
    }

    public String getTeamen_id() {
        return teamen_id;
    }

    public void setTeamen_id(String teamen_id) {
        this.teamen_id = teamen_id;
    }

    public String getCi_id() {
        return ci_id;
    }

    public void setCi_id(String ci_id) {
        this.ci_id = ci_id;
    }

    public String getCi_name() {
        return ci_name;
    }

    public void setCi_name(String ci_name) {
        this.ci_name = ci_name;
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

    public String getTeamen_date() {
        return teamen_date;
    }

    public void setTeamen_date(String teamen_date) {
        this.teamen_date = teamen_date;
    }
}
