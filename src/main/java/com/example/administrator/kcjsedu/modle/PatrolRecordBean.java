/*
 * Groups one record's id, content, time, location and user and teacher fields with a list of
 * PhotoBean images, all set and read through plain accessors with no checks. The class is not
 * Serializable even though PhotoBean is, so it cannot travel where Java serialization is needed.
 */
package com.example.administrator.kcjsedu.modle;

import java.util.List;

public class PatrolRecordBean {
    private String head_portrait;
    private String record_id;
    private String teacher_name;
    private String location_name;
    private String record_content;
    private String location_type;
    /**
     * The time is raw text. Sorting records by it as Strings matches time order only when every
     * value uses the same fixed-width format.
     */
    private String record_time;
    private String user_id;
    private String user_type;
    /**
     * The list may be null or empty, and no default is applied, so check for null before
     * iterating.
     */
    private List<PhotoBean> imgList;

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getRecord_content() {
        return record_content;
    }

    public void setRecord_content(String record_content) {
        this.record_content = record_content;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRecord_time() {
        return record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public String getLocation_type() {
        return location_type;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through the result alter this record.
     */
    public List<PhotoBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<PhotoBean> imgList) {
        this.imgList = imgList;
    }
}
