/*
 * Holds one chapter record as plain mutable state: five String properties and a list of
 * ChapterVideoBean entries. Each property is read and written through a matching getter and setter
 * with no checks, so every property is null until its setter runs.
 */
package com.example.administrator.kcjsedu.modle;

import java.util.List;

public class ChapterBean {
    private String chapters_id;
    private String chapters_name;
    private String chapters_num;
    private String updateDate;
    private String teacherName;
    private List<ChapterVideoBean> videoList;

    public List<ChapterVideoBean> getVideoList() {
        return videoList;
    }

    /**
     * Stores the list reference as given rather than a copy, so later changes to the caller's list
     * show through getVideoList. Null is accepted, and getVideoList then returns null.
     */
    public void setVideoList(List<ChapterVideoBean> videoList) {
        this.videoList = videoList;
    }

    public String getChapters_num() {
        return chapters_num;
    }

    public void setChapters_num(String chapters_num) {
        this.chapters_num = chapters_num;
    }

    public String getChapters_id() {
        return chapters_id;
    }

    public void setChapters_id(String chapters_id) {
        this.chapters_id = chapters_id;
    }

    public String getChapters_name() {
        return chapters_name;
    }

    public void setChapters_name(String chapters_name) {
        this.chapters_name = chapters_name;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
