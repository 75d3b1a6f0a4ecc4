/*
 * Holds eleven String fields, arrange_id, record_id, subject_name, subject_type, clazz_id,
 * clazz_name, teacher_id, teacher_name, total_score, avgNumber and stuNumber, with a getter and
 * setter for each and no validation.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * total_score and avgNumber are text; a caller computing a percentage must parse both, e.g. an
 * avgNumber of 85 against a total_score of 100 gives 85%, and must guard against a zero or unset
 * total_score.
 */
public class ArrangeScoreDetailBean {
   /**
    * "arrange_id":"0689EDA3B8EA4D798E10AFD2596CAD45",
    * "total_score":"100",
    * "subject_type":"2",
    * "subject_name":"人文社会科学基础",
    * "clazz_id":"A10314C32DE94A77BDE9741466BD8932",
    * "clazz_name":"初中生卓越理科班",
    * "teacher_id":"06D68046A97E44FABFEAF04699A557FE",
    * "teacher_name":"李明"
    */
    private String total_score,subject_type,subject_name,clazz_id,clazz_name;
    /**
     * avgNumber, record_id and, below, stuNumber do not appear in the sample record, so they stay
     * null unless their setters run.
     */
    private String teacher_id,teacher_name,avgNumber,arrange_id,record_id;
    private String stuNumber;

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getArrange_id() {
        return arrange_id;
    }

    public void setArrange_id(String arrange_id) {
        this.arrange_id = arrange_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getAvgNumber() {
        return avgNumber;
    }

    public void setAvgNumber(String avgNumber) {
        this.avgNumber = avgNumber;
    }

    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    /**
     * Returns total_score unparsed; with the sample value this is the String "100", not the number
     * 100.
     */
    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }
}
