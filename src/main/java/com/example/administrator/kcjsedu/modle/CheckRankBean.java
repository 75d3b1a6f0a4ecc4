/*
 * Holds one student's ranking row as seventeen String properties, each with a getter and setter
 * that copy the value in or out unchanged. Grade, class, student and semester identity sit beside
 * three groups of score totals: plain, edu_ and stu_. No accessor parses, sums or cross-checks any
 * of them, so every number arrives and leaves as text and every property is null until set.
 */
package com.example.administrator.kcjsedu.modle;

public class CheckRankBean {
    /**
     * Grade, class and student each come as an id plus a display name. The two fields of each pair
     * are not linked, so changing an id leaves the old name in place until its own setter is
     * called.
     */
    private String grade_id;
    private String grade_name;
    private String clazz_id;
    private String clazz_name;
    private String student_id;
    private String student_name;
    private String semester_id;
    /**
     * The totals are stored as text, not numbers. total_score is not computed from total_add and
     * total_reduce here, so all three must be set separately, and no check ties them together.
     */
    private String total_reduce;
    private String total_add;
    private String total_score;
    /**
     * The edu_ and stu_ groups each hold their own score, add and reduce values, set independently
     * of the plain total_ group. No accessor combines the groups, so a caller needing a combined
     * figure must parse and add them itself.
     */
    private String edu_total_score;
    private String stu_total_score;
    private String stu_total_reduce;
    private String stu_total_add;
    private String edu_total_reduce;
    private String edu_total_add;
    /**
     * semester_name is independent of semester_id declared above, and nothing keeps the name in
     * step with the id.
     */
    private String semester_name;

    public String getStu_total_score() {
        return stu_total_score;
    }

    public void setStu_total_score(String stu_total_score) {
        this.stu_total_score = stu_total_score;
    }

    public String getEdu_total_score() {
        return edu_total_score;
    }

    public void setEdu_total_score(String edu_total_score) {
        this.edu_total_score = edu_total_score;
    }

    public String getEdu_total_add() {
        return edu_total_add;
    }

    public void setEdu_total_add(String edu_total_add) {
        this.edu_total_add = edu_total_add;
    }

    public String getStu_total_add() {
        return stu_total_add;
    }

    public void setStu_total_add(String stu_total_add) {
        this.stu_total_add = stu_total_add;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getSemester_name() {
        return semester_name;
    }

    public void setSemester_name(String semester_name) {
        this.semester_name = semester_name;
    }

    public String getStu_total_reduce() {
        return stu_total_reduce;
    }

    public void setStu_total_reduce(String stu_total_reduce) {
        this.stu_total_reduce = stu_total_reduce;
    }

    public String getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(String semester_id) {
        this.semester_id = semester_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getTotal_reduce() {
        return total_reduce;
    }

    public void setTotal_reduce(String total_reduce) {
        this.total_reduce = total_reduce;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getEdu_total_reduce() {
        return edu_total_reduce;
    }

    public void setEdu_total_reduce(String edu_total_reduce) {
        this.edu_total_reduce = edu_total_reduce;
    }

    public String getTotal_add() {
        return total_add;
    }

    public void setTotal_add(String total_add) {
        this.total_add = total_add;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }
}
