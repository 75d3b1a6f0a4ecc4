/*
 * Holds one chapter record of string fields plus a list of NewChapterVideoBean entries, so a
 * chapter and its detail items travel together as one object. Each field has a plain getter and
 * setter. The list is stored and returned as the same reference and never copied, so changes made
 * through either side are visible to the other.
 */
package com.example.administrator.kcjsedu.modle;

import java.util.List;

public class NewChapterBean {
    /**
     * Starts null, not empty, so callers must check for null before iterating. An empty list and
     * an absent list are distinct states here.
     */
    private List<NewChapterVideoBean> detailList;

    public String getChaptersId() {
        return chaptersId;
    }

    public void setChaptersId(String chaptersId) {
        this.chaptersId = chaptersId;
    }

    private String chaptersId;

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getChaptersName() {
        return chaptersName;
    }

    public void setChaptersName(String chaptersName) {
        this.chaptersName = chaptersName;
    }

    public String getChaptersDesc() {
        return chaptersDesc;
    }

    public void setChaptersDesc(String chaptersDesc) {
        this.chaptersDesc = chaptersDesc;
    }

    /**
     * Held as a string, so sorting chapters by this value compares text unless it is parsed first.
     * Under String.compareTo, "10" sorts before "9", because '1' is less than '9'.
     */
    public String getChaptersSort() {
        return chaptersSort;
    }

    public void setChaptersSort(String chaptersSort) {
        this.chaptersSort = chaptersSort;
    }

    /**
     * chaptersFilePath and chaptersFilePaths differ only by the trailing s and are separate
     * fields. Setting one leaves the other as it was.
     */
    public String getChaptersFilePath() {
        return chaptersFilePath;
    }

    public void setChaptersFilePath(String chaptersFilePath) {
        this.chaptersFilePath = chaptersFilePath;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getChaptersFileName() {
        return chaptersFileName;
    }

    public void setChaptersFileName(String chaptersFileName) {
        this.chaptersFileName = chaptersFileName;
    }

    /**
     * Returns this field only, never a value derived from chaptersFilePath or chaptersFileName.
     */
    public String getChaptersFilePaths() {
        return chaptersFilePaths;
    }

    public void setChaptersFilePaths(String chaptersFilePaths) {
        this.chaptersFilePaths = chaptersFilePaths;
    }

    private String coursewareId;
    private String chaptersName;
    private String chaptersDesc;
    private String chaptersSort;
    private String chaptersFilePath;
    private String createdBy;
    private String createdDate;
    private String updatedBy;
    private String updatedDate;
    private String chaptersFileName;
    private String chaptersFilePaths;

    public List<NewChapterVideoBean> getDetailList() {
        return detailList;
    }

    /**
     * Keeps the caller's list object itself, so entries added to it later appear through
     * getDetailList. Passing null makes getDetailList return null again.
     */
    public void setDetailList(List<NewChapterVideoBean> detailList) {
        this.detailList = detailList;
    }
}
