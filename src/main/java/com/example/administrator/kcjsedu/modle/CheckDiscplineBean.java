/*
 * Carries one discipline-check record as nine independent String properties. Each has a plain
 * getter and setter that store and return the value unchanged. Nothing is validated or derived, so
 * every property starts as null and keeps whatever text the caller last set.
 */
package com.example.administrator.kcjsedu.modle;

public class CheckDiscplineBean {
    private String create_by;
    /**
     * Kept as raw text: no date parsing or format check happens here, so sorting or comparing by
     * this value needs the caller to parse it first.
     */
    private String discipline_time;
    private String disciplineinfo_id;
    private String disciplineinfo_name;
    private String studentName;
    /**
     * record_state and recordState below are two separate fields. Setting one leaves the other
     * untouched, so code that reads either one must fill it through its own setter.
     */
    private String record_state;
    private String recordState;
    private String check_type;
    private String classId;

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

    public String getRecord_state() {
        return record_state;
    }

    public void setRecord_state(String record_state) {
        this.record_state = record_state;
    }

    public String getRecordState() {
        return recordState;
    }

    public void setRecordState(String recordState) {
        this.recordState = recordState;
    }

    public String getCheck_type() {
        return check_type;
    }

    public void setCheck_type(String check_type) {
        this.check_type = check_type;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
