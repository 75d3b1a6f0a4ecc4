/*
 * Groups one student's score data: identifiers, name, home_type, a totalScore string and a list of
 * ScoreBean entries. totalScore is set separately from scoreList and is never computed from it
 * here.
 */
package com.example.administrator.kcjsedu.modle;

import java.util.List;

public class ClassStudentScoreBean {
    private String student_name;
    private String totalScore;
    private String clazz_id;
    private String student_id;
    private String home_type;

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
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

    public String getHome_type() {
        return home_type;
    }

    public void setHome_type(String home_type) {
        this.home_type = home_type;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean. The result is null until setScoreList is called.
     */
    public List<ScoreBean> getScoreList() {
        return scoreList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setScoreList(List<ScoreBean> scoreList) {
        this.scoreList = scoreList;
    }

    private List<ScoreBean> scoreList;
}
