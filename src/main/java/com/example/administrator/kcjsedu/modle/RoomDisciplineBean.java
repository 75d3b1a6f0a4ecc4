/*
 * Holds four text values, two ids and two names, each with a getter and setter and no other
 * behaviour.
 */
package com.example.administrator.kcjsedu.modle;

public class RoomDisciplineBean {

    /**
     * disciplineitem_id and disciplinetype_id are independent Strings, and nothing here ties an
     * item to its type, so a caller that groups items by type must match disciplinetype_id with
     * equals.
     */
    private String disciplineitem_id;
    private String disciplineitem_name;
    private String disciplinetype_name;
    private String disciplinetype_id;

    public String getDisciplineitem_id() {
        return disciplineitem_id;
    }

    public void setDisciplineitem_id(String disciplineitem_id) {
        this.disciplineitem_id = disciplineitem_id;
    }

    public String getDisciplineitem_name() {
        return disciplineitem_name;
    }

    public void setDisciplineitem_name(String disciplineitem_name) {
        this.disciplineitem_name = disciplineitem_name;
    }

    public String getDisciplinetype_name() {
        return disciplinetype_name;
    }

    public void setDisciplinetype_name(String disciplinetype_name) {
        this.disciplinetype_name = disciplinetype_name;
    }

    public String getDisciplinetype_id() {
        return disciplinetype_id;
    }

    public void setDisciplinetype_id(String disciplinetype_id) {
        this.disciplinetype_id = disciplinetype_id;
    }
}
