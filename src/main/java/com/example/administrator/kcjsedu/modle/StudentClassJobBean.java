/*
 * Holds three String values, rele_id, cadre_name and cadre_type, each with a plain getter and
 * setter that keep the text as given and read null until set.
 */
package com.example.administrator.kcjsedu.modle;

public class StudentClassJobBean {
    private String rele_id;
    private String cadre_name;
    private String cadre_type;

    public String getRele_id() {
        return rele_id;
    }

    public void setRele_id(String rele_id) {
        this.rele_id = rele_id;
    }

    public String getCadre_name() {
        return cadre_name;
    }

    public void setCadre_name(String cadre_name) {
        this.cadre_name = cadre_name;
    }

    public String getCadre_type() {
        return cadre_type;
    }

    public void setCadre_type(String cadre_type) {
        this.cadre_type = cadre_type;
    }
}
