/*
 * A name/value pair like a drop-down option, plus head_name and course_name, which are set
 * separately. All four are Strings with plain getters and setters.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 班级（或其他下拉选项）：name 显示名，value 对应的id
 */
public class JournalClassBean {
    private String name;
    private String value;
    private String head_name;
    private String course_name;

    public JournalClassBean() {
    }

    /**
     * Fills only name and value, so head_name and course_name stay null until their setters run.
     */
    public JournalClassBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHead_name() {
        return head_name;
    }

    public void setHead_name(String head_name) {
        this.head_name = head_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }
}
