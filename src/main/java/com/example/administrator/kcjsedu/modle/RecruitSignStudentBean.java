/*
 * A read-only row of seven string fields, exposed only through getters. Nothing here converts or
 * checks them, so sex, phone and date stay exactly as the source text.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 招生汇总里一个报名学生（某老师或某学校名下）：姓名、性别、班级、电话、招生老师、报名日期。
 */
public class RecruitSignStudentBean {
    private String student_id;
    private String student_name;
    /**
     * Raw text; the class maps no code to a label.
     */
    private String student_sex;
    private String clazz_name;
    private String student_telephone;
    private String teacher_name;
    private String create_date;

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_sex() {
        return student_sex;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public String getStudent_telephone() {
        return student_telephone;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getCreate_date() {
        return create_date;
    }
}
