/*
 * Keeps one student's graduation destination in a single Serializable object, with contact
 * details, job fields and further-study fields side by side. Only qq has a setter. Every other
 * field is read-only here and stays null unless reflection-based population fills it, so which
 * group carries meaning depends on info_type.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * 学生就业/升学去向一条（班级就业、学生就业列表及其详情）。
 * info_type: 1 就业，2 升学，其他为其他去向。
 */
public class ClassJobtBean implements Serializable {
    private String clazz_name;
    private String student_name;
    private String telephone;
    private String qq;
    private String name;
    private String address;
    /**
     * post, salary and job_time belong to the job case. They are Strings, so salary is never
     * parsed or checked as a number here.
     */
    private String post;
    private String salary;
    private String job_time;
    private String school_name;
    private String graduationType;
    private String upgradeSchool;
    private String info_desc;
    private String info_type;

    public String getClazz_name() {
        return clazz_name;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /** 就业公司 */
    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPost() {
        return post;
    }

    public String getSalary() {
        return salary;
    }

    public String getJob_time() {
        return job_time;
    }

    /** 原毕业学校 */
    public String getSchool_name() {
        return school_name;
    }

    /** 毕业去向 */
    public String getGraduationType() {
        return graduationType;
    }

    /** 升学学校 */
    public String getUpgradeSchool() {
        return upgradeSchool;
    }

    public String getInfo_desc() {
        return info_desc;
    }

    public String getInfo_type() {
        return info_type;
    }
}
