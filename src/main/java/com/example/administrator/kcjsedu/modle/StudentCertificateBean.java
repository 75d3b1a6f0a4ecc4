/*
 * Holds one certificate record as nine String values: id, title, description, type, image path,
 * creation date, and a student id with student and teacher names. Getters and setters store and
 * return the text unchanged, so missing values read null and nothing is checked.
 */
package com.example.administrator.kcjsedu.modle;

public class StudentCertificateBean {
    private String cert_desc;
    private String cert_id;
    private String student_id;
    private String title;
    /**
     * Stored exactly as given; this class does not resolve, load or validate the path.
     */
    private String img_path;
    /**
     * A plain string with no date parsing, so any sort on it compares text, not dates.
     */
    private String create_date;
    private String cert_type;
    /**
     * The name sits beside student_id but is not looked up from it; the two can disagree if set
     * separately.
     */
    private String student_name;
    private String teacher_name;

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getCert_type() {
        return cert_type;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }


    public String getCert_desc() {
        return cert_desc;
    }

    public void setCert_desc(String cert_desc) {
        this.cert_desc = cert_desc;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getCert_id() {
        return cert_id;
    }

    public void setCert_id(String cert_id) {
        this.cert_id = cert_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
