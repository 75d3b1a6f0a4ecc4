/*
 * Carries clazz_id, clazz_name, mention_date, mentionSize and mark as strings, each behind a plain
 * getter and setter, with no checks or derived values.
 */
package com.example.administrator.kcjsedu.modle;

public class MentionBean {
   private String clazz_id;

    public String getMention_date() {
        return mention_date;
    }

    public void setMention_date(String mention_date) {
        this.mention_date = mention_date;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getMentionSize() {
        return mentionSize;
    }

    public void setMentionSize(String mentionSize) {
        this.mentionSize = mentionSize;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * mentionSize is held as text rather than a number, so a value like "12" must be parsed before
     * counting or comparing. An unset field reads null.
     */
    private    String mention_date;
   private String mentionSize;
   private String clazz_name;
    private String mark;

}
