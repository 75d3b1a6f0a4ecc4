package com.example.administrator.kcjsedu.modle;

/**
 * A student's comment on a lesson, with the teacher's reply if there is one.
 */
public class CourseContentBean {
    private String comment_id;
    private String student_name;
    private String add_time;
    private String content;
    private String reply;

    public String getComment_id() {
        return comment_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }
}
