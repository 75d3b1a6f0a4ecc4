/*
 * Represents one class log entry, identified by cll_id. It records the class and semester, the log
 * date and content, a special_event note, the teacher name and a list of PhotoItemBean images. It
 * also holds a result string, which no method here links to any other field. All members are plain
 * accessors, so the bean does nothing beyond holding what callers set.
 */
package com.example.administrator.kcjsedu.modle;

import java.util.List;

public class ClassjouryBean {
   /**
    * log_date is text, so any parsing or formatting is left to the callers.
    */
   private String log_date;
   private String clazz_id;
   private String semester_name;
   private String semester_id;
   private String log_content;
   private String clazz_name;
   private List<PhotoItemBean> imgList;
   private String special_event;
   private String cll_id;

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    private String teacher_name;

    public String getCll_id() {
        return cll_id;
    }

    public void setCll_id(String cll_id) {
        this.cll_id = cll_id;
    }



    public String getLog_date() {
        return log_date;
    }

    public void setLog_date(String log_date) {
        this.log_date = log_date;
    }

    public String getSpecial_event() {
        return special_event;
    }

    public void setSpecial_event(String special_event) {
        this.special_event = special_event;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getSemester_name() {
        return semester_name;
    }

    public String getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(String semester_id) {
        this.semester_id = semester_id;
    }

    public void setSemester_name(String semester_name) {
        this.semester_name = semester_name;
    }

    public String getLog_content() {
        return log_content;
    }

    public void setLog_content(String log_content) {
        this.log_content = log_content;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until setImgList runs, so callers
     * that iterate it must check for null first.
     */
    public List<PhotoItemBean> getImgList() {
        return imgList;
    }

    /**
     * Stores the caller's list reference, so later edits to that list are seen through this bean
     * as well.
     */
    public void setImgList(List<PhotoItemBean> imgList) {
        this.imgList = imgList;
    }

    /**
     * result does not depend on the log fields, so a caller can set it without setting any of
     * them.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
