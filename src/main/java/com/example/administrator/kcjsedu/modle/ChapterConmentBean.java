package com.example.administrator.kcjsedu.modle;

/**
 * A comment left on a courseware's chapter: who wrote it, when, and what.
 */
public class ChapterConmentBean {
    private String create_by;
    private String create_date;
    private String comment_content;

    public String getCreate_by() {
        return create_by;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getComment_content() {
        return comment_content;
    }
}
