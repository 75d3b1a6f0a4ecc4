/*
 * Keeps one record entry linked to a student: its id, content text, creator and creation date. All
 * are strings passed in and out through getter and setter pairs, with no checks and no derived
 * values.
 */
package com.example.administrator.kcjsedu.modle;

public class IntentRecordBean {
   private String record_content;
   private String create_date;
   private String create_by;
   /**
    * student_id and record_id are separate keys and neither is checked, so a null or empty id
    * passes through unchanged.
    */
   private String student_id;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    private String record_id;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getRecord_content() {
        return record_content;
    }

    public void setRecord_content(String record_content) {
        this.record_content = record_content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
