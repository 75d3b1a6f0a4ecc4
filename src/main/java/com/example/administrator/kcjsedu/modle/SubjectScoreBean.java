package com.example.administrator.kcjsedu.modle;

/**
 * One subject's score in a student's journal (the "subject" list of a journal).
 */
public class SubjectScoreBean {
    private String subject_name;
    private String score;

    public String getSubject_name() {
        return subject_name;
    }

    public String getScore() {
        return score;
    }
}
