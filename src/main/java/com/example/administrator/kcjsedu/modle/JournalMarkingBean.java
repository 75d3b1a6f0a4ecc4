/*
 * Holds the journal fields used when marking an entry: the daily id, date, content, student name
 * and id, teacher read flag, class flag, today's question, add time and class id. Each is a String
 * with a plain getter and setter. The class shares several field names with JournalDetailBean but
 * is a separate type with no link to it, so values must be copied field by field between the two.
 */
package com.example.administrator.kcjsedu.modle;

public class JournalMarkingBean {
   private String  daily_id ;
   private String daily_date;
   private String student_name;
   private String daily_content;
   /**
    * The read flag is a String, so code that marks an entry must write the same text form it later
    * compares against.
    */
   private String teacher_read_flag;

   private String student_id;
    public String getDaily_id() {
        return daily_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    private String class_flag;
   private String today_question;
   private String add_time;
   /**
    * clazz_id and student_id are the keys here. Both are unchecked strings, so a null id is stored
    * and returned without error.
    */
   private String clazz_id;
}
