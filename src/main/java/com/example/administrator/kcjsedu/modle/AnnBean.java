/*
 * Holds eight String fields, ann_id, ann_name, section_name, ann_content, create_by, create_date,
 * releaseDate and isRead, each with a plain getter and setter and no validation.
 */
package com.example.administrator.kcjsedu.modle;

public class AnnBean {
    /**
     * ann_id":"4b1695b42a884362a432e2affcdb52b5","ann_name":"【教务通知】关于召开2019/2020学年第二学期教学计划审定会的通知","section_name":"教务处"
     */
    private String ann_id;
    private String ann_name;
    private String section_name;
    /**
     * ann_content, create_by, create_date, releaseDate and isRead are absent from the sample
     * record, so they stay null unless their setters are called.
     */
    private String ann_content;
    private String create_by;
    private String create_date;
    /**
     * Field names mix snake_case and camelCase, and the accessors follow each one's spelling
     * (getCreate_date, getReleaseDate), so callers must use both forms.
     */
    private String releaseDate;
    /**
     * isRead is a String rather than a boolean; compare it with equals, since the getter returns
     * whatever text or null was set.
     */
    private String isRead;

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getAnn_content() {
        return ann_content;
    }

    public void setAnn_content(String ann_content) {
        this.ann_content = ann_content;
    }

    public String getAnn_name() {
        return ann_name;
    }

    public void setAnn_name(String ann_name) {
        this.ann_name = ann_name;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getAnn_id() {
        return ann_id;
    }

    public void setAnn_id(String ann_id) {
        this.ann_id = ann_id;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
