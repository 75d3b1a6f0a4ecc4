/*
 * Holds one teaching-plan record tied to a class and a teacher. It carries class, type, course,
 * courseware and chapter identifiers, their display names and a number field. All fields are
 * Strings with their own getter and setter and no computation, so the bean only moves values from
 * whoever fills it to whoever reads it. Several fields are declared after the accessors that use
 * them, which Java allows, so their position has no effect.
 */
package com.example.administrator.kcjsedu.modle;

//实体类存放教案数目相应的数据

public class CourseBean {

    private String clazz_id;
    /**
     * number is text, so a caller that needs a count must parse it and treat null as unset.
     */
    private String number;
    private String prex_name;
    private String chapters_name;
    private String clazz_name;
    private String type_id;

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    private String teacher_id;
    private String type_name;
    private String teacher_name;

    /**
     * course_id and courseware_id are separate identifiers with separate setters. Setting one
     * never changes the other.
     */
    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    private String course_id;

    public String getCourseware_id() {
        return courseware_id;
    }

    public void setCourseware_id(String courseware_id) {
        this.courseware_id = courseware_id;
    }

    private String courseware_id;

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }


    /**
     * prex_name is stored as given, and no method combines it with chapters_name or
     * courseware_name.
     */
    public String getPrex_name() {
        return prex_name;
    }

    public void setPrex_name(String prex_name) {
        this.prex_name = prex_name;
    }

    public String getChapters_name() {
        return chapters_name;
    }

    public void setChapters_name(String chapters_name) {
        this.chapters_name = chapters_name;
    }

   //课程标识
    private String courseware_name;

    /**
     * chapters_id and chapters_name are independent fields, and nothing here keeps the name in
     * step with the id.
     */
    public String getChapters_id() {
        return chapters_id;
    }

    public void setChapters_id(String chapters_id) {
        this.chapters_id = chapters_id;
    }

    //第几章
    private String chapters_id;

    public String getCourseware_name() {
        return courseware_name;
    }

    public void setCourseware_name(String courseware_name) {
        this.courseware_name = courseware_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }
}
