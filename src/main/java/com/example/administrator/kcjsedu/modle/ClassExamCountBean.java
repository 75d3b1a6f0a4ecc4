/*
 * Holds one student's exam entry for a class as five String properties: id card number, student id
 * and name, exam name and an exam flag. Each has a plain getter and setter with no validation.
 */
package com.example.administrator.kcjsedu.modle;

public class ClassExamCountBean {
    private String id_card_no;
    private String student_id;
    private String examName;
    /**
     * isExam is a String rather than a boolean, so tests against it compare text, and null means
     * it was never set.
     */
    private String isExam;

    private String student_name;

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getId_card_no() {
        return id_card_no;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }



    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }



    public String getIsExam() {
        return isExam;
    }

    public void setIsExam(String isExam) {
        this.isExam = isExam;
    }
}
