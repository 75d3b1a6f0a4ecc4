/*
 * Holds seven String values for one section item: a date/time, remark, item id, section name,
 * content, item number and a sysNumber value. Every private field has a direct getter and setter
 * with no parsing, so unset values read null and text is kept as passed.
 */
package com.example.administrator.kcjsedu.modle;

public class SectionFunctionBean {
    private String date_time;
    private String section_remark;
    private String item_id;
    private String section_name;
    private String content;
    /**
     * item_num and item_id are separate strings; nothing here keeps them in step or checks either
     * for digits.
     */
    private String item_num;
    /**
     * Named in camelCase while the other fields use underscores; accessor names follow each
     * field's own spelling.
     */
    private String sysNumber;

    public String getSysNumber() {
        return sysNumber;
    }

    public void setSysNumber(String sysNumber) {
        this.sysNumber = sysNumber;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getSection_remark() {
        return section_remark;
    }

    public void setSection_remark(String section_remark) {
        this.section_remark = section_remark;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getItem_num() {
        return item_num;
    }

    public void setItem_num(String item_num) {
        this.item_num = item_num;
    }
}
