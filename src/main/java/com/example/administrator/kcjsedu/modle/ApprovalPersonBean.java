/*
 * Pairs a display name with a value and can also carry courseware fields. It implements
 * Serializable, so it can go through Java object serialization, and all six of its fields are
 * Strings.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

public class ApprovalPersonBean implements Serializable {
    private String name;
    private String value;
    private String isNow;
    private String coursewareId;
    private String coursewareName;
    private String subjectId;

    /**
     * This is the only constructor, so any code creating the bean must supply name and value.
     * isNow and the three courseware fields start null until their setters run.
     */
    public ApprovalPersonBean(String name, String value) {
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

    public String getIsNow() {
        return isNow;
    }

    public void setIsNow(String isNow) {
        this.isNow = isNow;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
