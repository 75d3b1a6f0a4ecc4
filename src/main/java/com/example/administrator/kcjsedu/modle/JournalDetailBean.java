/*
 * Describes one journal entry in full: ids, the date, student and class names, the content, a
 * teacher read flag, a class flag, today's question and its answer, course, courseware and chapter
 * names, operation, classroom and add time. Every field is a String with its own getter and setter
 * and no logic. Values are returned exactly as set and stay null until then.
 */
package com.example.administrator.kcjsedu.modle;

public class JournalDetailBean {
    private String daily_id;
    private String daily_date;
    private String student_name;
    private String daily_content;
    /**
     * teacher_read_flag is text, not a boolean, so checks against it must compare strings; no
     * values are defined here, and null means it was never set.
     */
    private String teacher_read_flag;

    public String getCourseware_name() {
        return courseware_name;
    }

    public void setCourseware_name(String courseware_name) {
        this.courseware_name = courseware_name;
    }

    /**
     * courseware_name and chapters_name are set independently; nothing here ties a chapter to its
     * courseware.
     */
    private String courseware_name;
    public String getChapters_name() {
        return chapters_name;
    }

    public void setChapters_name(String chapters_name) {
        this.chapters_name = chapters_name;
    }

    private String chapters_name;

    public String getDaily_id() {
        return daily_id;
    }

    public void setDaily_id(String daily_id) {
        this.daily_id = daily_id;
    }

    public String getDaily_date() {
        return daily_date;
    }

    public void setDaily_date(String daily_date) {
        this.daily_date = daily_date;
    }

    public String getDaily_content() {
        return daily_content;
    }

    public void setDaily_content(String daily_content) {
        this.daily_content = daily_content;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getTeacher_read_flag() {
        return teacher_read_flag;
    }

    public void setTeacher_read_flag(String teacher_read_flag) {
        this.teacher_read_flag = teacher_read_flag;
    }

    public String getClass_flag() {
        return class_flag;
    }

    public void setClass_flag(String class_flag) {
        this.class_flag = class_flag;
    }

    public String getToday_question() {
        return today_question;
    }

    public void setToday_question(String today_question) {
        this.today_question = today_question;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    private String class_flag;
    private String today_question;
    private String course;

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    /**
     * Only the class name is kept in this class, with no class id alongside it.
     */
    private String clazz_name;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * add_time and daily_date are separate strings; neither is derived from the other.
     */
    private String add_time;

    public String getQuestion_answer() {
        return question_answer;
    }

    public void setQuestion_answer(String question_answer) {
        this.question_answer = question_answer;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    /**
     * question_answer is linked to today_question only by sitting in the same object; each has its
     * own setter.
     */
    private String question_answer;
    private String operation;
    private String classroom;
}
