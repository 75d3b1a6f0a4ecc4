/*
 * Holds one student's roll-call entry as seven mutable Strings, each with a plain getter and
 * setter. Because the class is Serializable and every field is a String, a whole list of these can
 * be edited in place and passed through Java object serialization. Nothing here checks state
 * against the listed codes or ties student_id to clazz_id.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * 点名名单中的一个学生（返校点到、回家点到），由 Gson 从服务器的 list 读出，
 * 修改后再整体转成 JSON 提交（menutionList）。
 * state: "0" 未点, "1" 实到/到家, "2" 请假/留校, "3" 未到, "4" 迟到
 */
public class MentionListBean implements Serializable {
    /**点名记录ID（原样提交回服务器）*/
    private String mention_id;
    private String clazz_id;
    private String mention_date;
    private String student_id;
    private String student_name;
    /**点名状态*/
    private String state;
    /**备注*/
    private String description;

    public String getMention_id() {
        return mention_id;
    }

    public void setMention_id(String mention_id) {
        this.mention_id = mention_id;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getMention_date() {
        return mention_date;
    }

    public void setMention_date(String mention_date) {
        this.mention_date = mention_date;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    /**没有状态时当作 "0"（未点）*/
    public String getState() {
        return state;
    }

    /**
     * Stores any String as given, including null or a value outside the listed codes.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
