/*
 * Holds one ci entry: ci_id, ci_name and ci_desc, its teacher and semester, and the two counts
 * stuNumber and rated_number. All are Strings with accessor pairs and no validation. It is
 * Serializable with no declared serialVersionUID, so changing the fields changes its serialized
 * form.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

public class PlanoClassBean implements Serializable{
    private String ci_id;
    /**
     * stuNumber and rated_number are text, not ints. Compared as Strings, "9" sorts after "10", so
     * parse both first and guard against null or non-numeric values.
     */
    private String stuNumber;
    private String semester_id;
    private String teacher_name;
    /**
     * teacher_id and teacher_name are independent, so changing one does not update the other.
     */
    private String teacher_id;
    private String ci_desc;
    private String ci_name;
    private String rated_number;
    private String semester_name;

    public String getCi_id() {
        return ci_id;
    }

    public void setCi_id(String ci_id) {
        this.ci_id = ci_id;
    }

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
    }

    public String getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(String semester_id) {
        this.semester_id = semester_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getCi_desc() {
        return ci_desc;
    }

    public void setCi_desc(String ci_desc) {
        this.ci_desc = ci_desc;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getCi_name() {
        return ci_name;
    }

    public void setCi_name(String ci_name) {
        this.ci_name = ci_name;
    }

    public String getRated_number() {
        return rated_number;
    }

    public void setRated_number(String rated_number) {
        this.rated_number = rated_number;
    }

    public String getSemester_name() {
        return semester_name;
    }

    public void setSemester_name(String semester_name) {
        this.semester_name = semester_name;
    }
}
