/*
 * Holds one detail item as plain string fields; NewChapterBean keeps instances of this type in its
 * detailList. Every field has a matching getter and setter and nothing else runs. The sort and
 * time values are not parsed, paths are not checked, and every field starts null.
 */
package com.example.administrator.kcjsedu.modle;

public class NewChapterVideoBean {
    private String chaptersDetailId;
    /**
     * Holds its own copy of a chapter id. Nothing here sets it from, or checks it against, the
     * chaptersId of the NewChapterBean whose list holds this item.
     */
    private String chaptersId;
    private String chaptersDetailName;
    private String chaptersDetailDesc;
    /**
     * Text, so ordering items by it compares characters: "10" comes before "2" unless the value is
     * parsed to a number first.
     */
    private String chaptersDetailSort;
    /**
     * Kept as raw text, with no unit conversion or format check.
     */
    private String chaptersDetailTime;
    /**
     * videoFilePath, videoHead and videoTail are three independent strings. Setting one never
     * fills or validates the others.
     */
    private String videoFilePath;
    private String createdBy;
    private String createdDate;
    private String updatedBy;
    private String updatedDate;
    /**
     * Free-form text of any length. Null means it was never set, which differs from an empty
     * string.
     */
    private String teachingMaterialsContent;
    private String videoHead;
    private String videoTail;
    private String workContent;

    public String getChaptersDetailId() {
        return chaptersDetailId;
    }

    public void setChaptersDetailId(String chaptersDetailId) {
        this.chaptersDetailId = chaptersDetailId;
    }

    public String getChaptersId() {
        return chaptersId;
    }

    public void setChaptersId(String chaptersId) {
        this.chaptersId = chaptersId;
    }

    public String getChaptersDetailName() {
        return chaptersDetailName;
    }

    public void setChaptersDetailName(String chaptersDetailName) {
        this.chaptersDetailName = chaptersDetailName;
    }

    public String getChaptersDetailDesc() {
        return chaptersDetailDesc;
    }

    public void setChaptersDetailDesc(String chaptersDetailDesc) {
        this.chaptersDetailDesc = chaptersDetailDesc;
    }

    public String getChaptersDetailSort() {
        return chaptersDetailSort;
    }

    public void setChaptersDetailSort(String chaptersDetailSort) {
        this.chaptersDetailSort = chaptersDetailSort;
    }

    public String getChaptersDetailTime() {
        return chaptersDetailTime;
    }

    public void setChaptersDetailTime(String chaptersDetailTime) {
        this.chaptersDetailTime = chaptersDetailTime;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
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

    public String getVideoHead() {
        return videoHead;
    }

    public void setVideoHead(String videoHead) {
        this.videoHead = videoHead;
    }

    public String getVideoTail() {
        return videoTail;
    }

    public void setVideoTail(String videoTail) {
        this.videoTail = videoTail;
    }

    /**
     * Returns workContent exactly as stored, with no trimming.
     */
    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    /**
     * These accessors come last although teachingMaterialsContent is declared before videoHead.
     * Declaration order has no effect on behavior.
     */
    public String getTeachingMaterialsContent() {
        return teachingMaterialsContent;
    }

    public void setTeachingMaterialsContent(String teachingMaterialsContent) {
        this.teachingMaterialsContent = teachingMaterialsContent;
    }
}
