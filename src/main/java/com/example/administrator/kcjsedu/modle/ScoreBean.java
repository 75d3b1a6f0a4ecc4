/*
 * Holds one score entry as eleven String values: grade name, score, class, homework and student
 * ids, and status and type labels. Each private field has a getter and setter that pass the value
 * through unchanged, so unset fields read null and no value is range- or format-checked.
 */
package com.example.administrator.kcjsedu.modle;

public class ScoreBean {
    private String gradeName;
    /**
     * Score is text, not a number; averaging or comparing scores needs parsing by the caller,
     * which must handle null and non-numeric strings.
     */
    private String score;
    private String clazz_id;
    private String homework_grade;
    private String home_status;
    private String student_id;
    private String home_id;
    private String ci_name;
    private String type_name;
    private String subject_type;
    private String home_type;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getHomework_grade() {
        return homework_grade;
    }

    public void setHomework_grade(String homework_grade) {
        this.homework_grade = homework_grade;
    }

    /**
     * These accessors sit ahead of home_status although home_type is declared last; member order
     * in a Java class has no effect on behaviour.
     */
    public String getHome_type() {
        return home_type;
    }

    public void setHome_type(String home_type) {
        this.home_type = home_type;
    }

    public String getHome_status() {
        return home_status;
    }

    public void setHome_status(String home_status) {
        this.home_status = home_status;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getHome_id() {
        return home_id;
    }

    public void setHome_id(String home_id) {
        this.home_id = home_id;
    }

    public String getCi_name() {
        return ci_name;
    }

    public void setCi_name(String ci_name) {
        this.ci_name = ci_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
    }
}
