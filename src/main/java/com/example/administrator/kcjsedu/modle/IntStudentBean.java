/*
 * A mutable row of four Strings, each behind a plain getter and setter with no checks or
 * conversion.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 意向学生列表的一行：姓名、家长电话、毕业学校（意向学生列表与搜索）。
 */
public class IntStudentBean {
    private String student_id;
    private String student_name;
    /**
     * The parent's telephone is kept as a String, so leading zeros and separators survive
     * unchanged.
     */
    private String patriarch_telephone;
    /**
     * schoolName uses camel case, unlike the underscored fields. Keep each field name as it is,
     * because renaming a field changes what name-based mapping looks for.
     */
    private String schoolName;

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

    public String getPatriarch_telephone() {
        return patriarch_telephone;
    }

    public void setPatriarch_telephone(String patriarch_telephone) {
        this.patriarch_telephone = patriarch_telephone;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
