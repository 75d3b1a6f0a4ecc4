package com.example.administrator.kcjsedu.modle;

/**
 * A teacher's semester comment on a student: the class's list names the student, the student's list the semester.
 */
public class ContentBean {
    private String student_id;
    private String student_name;
    private String teacher_name;
    private String semester_name;
    private String content;

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getSemester_name() {
        return semester_name;
    }

    public String getContent() {
        return content;
    }
}
