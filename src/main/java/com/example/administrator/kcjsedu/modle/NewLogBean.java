package com.example.administrator.kcjsedu.modle;

import java.util.List;

/**
 * A student's journal in a class's or a student's list: who wrote it, when, the text, the subjects'
 * scores, the teacher's reply and whether it is read (state 0 = new).
 */
public class NewLogBean {
    private String journal_id;
    private String student_id;
    private String student_name;
    private String head_portrait;
    private String journal_date;
    private String content;
    private String reply;
    private int state;
    private List<SubjectScoreBean> subject;

    public String getJournal_id() {
        return journal_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getJournal_date() {
        return journal_date;
    }

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public int getState() {
        return state;
    }

    public List<SubjectScoreBean> getSubject() {
        return subject;
    }
}
