/*
 * Records one discipline entry for a student: its name and id, who created it, when it happened
 * and the student's name. Each is a String with a plain getter and setter and no validation.
 */
package com.example.administrator.kcjsedu.modle;

public class DisciplineBean {
    private String disciplineinfo_name;
    private String create_by;
    private String discipline_time;
    private String disciplineinfo_id;
    /**
     * This is the only camelCase field; its getter and setter follow that spelling, so lookups by
     * property name must use studentName while the other fields keep their underscores.
     */
    private String studentName;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getDiscipline_time() {
        return discipline_time;
    }

    public void setDiscipline_time(String discipline_time) {
        this.discipline_time = discipline_time;
    }

    public String getDisciplineinfo_id() {
        return disciplineinfo_id;
    }

    public void setDisciplineinfo_id(String disciplineinfo_id) {
        this.disciplineinfo_id = disciplineinfo_id;
    }

    public String getDisciplineinfo_name() {
        return disciplineinfo_name;
    }

    public void setDisciplineinfo_name(String disciplineinfo_name) {
        this.disciplineinfo_name = disciplineinfo_name;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
