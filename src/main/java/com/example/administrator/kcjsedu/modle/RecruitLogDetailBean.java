/*
 * A read-only entry of eleven string fields, exposed through getters only, with no setters or
 * constructor arguments to fill them. It implements Serializable, and every field is a String, so
 * a whole entry can be put into an Intent or Bundle without extra work.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * 一条招生日志：外出/在校（work_type "0" 为外出）、工作内容、联系人与电话、学校、遇到的问题和领导的回复。
 */
public class RecruitLogDetailBean implements Serializable {
    private String record_id;
    private String work_type;
    private String content;
    private String person;
    private String phone;
    private String question;
    private String school_id;
    private String school_name;
    /**
     * Kept as the raw string; nothing in this class parses it as a date.
     */
    private String addtime;
    private String user_name;
    private String reply;

    public String getRecord_id() {
        return record_id;
    }

    public String getWork_type() {
        return work_type;
    }

    public String getContent() {
        return content;
    }

    public String getPerson() {
        return person;
    }

    public String getPhone() {
        return phone;
    }

    public String getQuestion() {
        return question;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getReply() {
        return reply;
    }
}
