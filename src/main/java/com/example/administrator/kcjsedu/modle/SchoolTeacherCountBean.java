/*
 * A read-only row of three strings; the teacher count is kept as text, so any arithmetic on it
 * needs parsing first.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 各校教师数量统计的一行：学校、教师人数和教师名单。
 */
public class SchoolTeacherCountBean {
    private String school_name;
    private String teaNumber;
    private String teaName;

    public String getSchool_name() {
        return school_name;
    }

    public String getTeaNumber() {
        return teaNumber;
    }

    public String getTeaName() {
        return teaName;
    }
}
