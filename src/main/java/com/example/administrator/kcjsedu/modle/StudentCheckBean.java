/*
 * Holds one discipline check record as thirteen String values: time, discipline id and name,
 * score, state, student id and name, check and office type, and creator. Three values appear twice
 * under different spellings (record_state and recordState, check_type and checkType, office_type
 * and officeType), and each spelling is a separate field with its own accessors. Setting one never
 * updates its twin, so a caller reading the other spelling sees whatever was stored there, or null
 * if it was never set.
 */
package com.example.administrator.kcjsedu.modle;

public class StudentCheckBean {
    private String discipline_time;
    private String disciplineinfo_id;
    private String disciplineinfo_name;
    /**
     * Text, not a number; any sum or comparison of scores needs parsing and handling of null or
     * non-numeric values by the caller.
     */
    private String score;
    private String record_state;
    private String student_id;
    private String check_type;
    /**
     * Camel-case studentName stands beside student_id; the name is not derived from the id.
     */
    private String studentName;
    private String officeType;
    private String recordState;
    private String checkType;
    private String office_type;
    private String create_by;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    /**
     * Reads only checkType; the value in check_type is untouched by this accessor and by
     * setCheckType.
     */
    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getDiscipline_time() {
        return discipline_time;
    }

    public void setDiscipline_time(String discipline_time) {
        this.discipline_time = discipline_time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOffice_type() {
        return office_type;
    }

    public void setOffice_type(String office_type) {
        this.office_type = office_type;
    }

    public String getDisciplineinfo_id() {
        return disciplineinfo_id;
    }

    public void setDisciplineinfo_id(String disciplineinfo_id) {
        this.disciplineinfo_id = disciplineinfo_id;
    }

    public String getRecord_state() {
        return record_state;
    }

    public void setRecord_state(String record_state) {
        this.record_state = record_state;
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

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getCheck_type() {
        return check_type;
    }

    public void setCheck_type(String check_type) {
        this.check_type = check_type;
    }

    /**
     * Returns recordState, which is separate from the record_state read by getRecord_state.
     */
    public String getRecordState() {
        return recordState;
    }

    public void setRecordState(String recordState) {
        this.recordState = recordState;
    }

    /**
     * Returns officeType; the office_type behind getOffice_type is a different field.
     */
    public String getOfficeType() {
        return officeType;
    }

    public void setOfficeType(String officeType) {
        this.officeType = officeType;
    }
}
