package com.example.administrator.kcjsedu.modle;

/**
 * A student's written remark in a class's online rating of a teacher's course.
 */
public class ClassTeacherStudentContentBean {
    private String student_name;
    private String create_date;
    private String content;

    public String getStudent_name() {
        return student_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getContent() {
        return content;
    }
}
