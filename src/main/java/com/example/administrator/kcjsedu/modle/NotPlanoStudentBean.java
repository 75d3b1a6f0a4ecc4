/*
 * Holds one student-state row tied to ci_name and cis_id, with semester, teacher and creation
 * date, all as Strings with plain accessors and no checks. It does not implement Serializable,
 * unlike several sibling beans, so it cannot be sent where Java serialization is required.
 */
package com.example.administrator.kcjsedu.modle;

public class NotPlanoStudentBean {
    private String ci_name;
    private String student_state;
    private String semester_name;
    private String create_date;
    private String teacher_name;
    private String cis_id;

    public String getCis_id() {
        return cis_id;
    }

    public void setCis_id(String cis_id) {
        this.cis_id = cis_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getCi_name() {
        return ci_name;
    }

    public void setCi_name(String ci_name) {
        this.ci_name = ci_name;
    }

    public String getStudent_state() {
        return student_state;
    }

    public void setStudent_state(String student_state) {
        this.student_state = student_state;
    }

    public String getSemester_name() {
        return semester_name;
    }

    public void setSemester_name(String semester_name) {
        this.semester_name = semester_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
