/*
 * Carries twenty-one String values for one entry: labels, titles, content, file names, ids, person
 * and role names, version data, times and a mark. Each field is private and paired with a getter
 * and setter that store or return the reference as given. No setter validates, trims or converts
 * its argument, so an unset field reads back null, and empty or malformed text is kept exactly as
 * passed in. No method reads one field to derive another, so every value is independent of the
 * rest.
 */
package com.example.administrator.kcjsedu.modle;

public class SchoolSystemBean {
    /**
     * Accessor names repeat this field name letter for letter (getSysten_label, setSysten_label),
     * as do those of systen_id; renaming a field means renaming its pair and every caller with it.
     */
    private String systen_label;
    private String content;
    private String file_name;
    private String mention_name;
    /**
     * Held as text; nothing here parses it, so any numeric use has to convert it and cope with
     * null or non-digit input.
     */
    private String itemNumber;
    private String issue_file;
    private String issue_id;
    private String user_name;
    private String systen_id;
    private String mention_id;
    /**
     * Start and end times are both plain strings; no code here checks their format or that
     * start_time comes before end_time.
     */
    private String end_time;
    private String title;
    /**
     * Free text rather than an enum, so any value is accepted and comparisons against it are
     * string comparisons made by callers.
     */
    private String statue;
    private String version;
    private String role_name;
    private String start_time;
    private String createby;
    /**
     * Stored apart from role_name; nothing in this class relates the two.
     */
    private String constraint_role;
    /**
     * Independent of version; updating one leaves the other as it was, so callers must set both
     * when both change.
     */
    private String last_version_id;
    /**
     * This spelling is carried into getCrerate_time and setCrerate_time, so a rename has to touch
     * the field, both accessors and their callers together.
     */
    private String crerate_time;
    private String mark;

    public String getSysten_label() {
        return systen_label;
    }

    public void setSysten_label(String systen_label) {
        this.systen_label = systen_label;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getMention_name() {
        return mention_name;
    }

    public void setMention_name(String mention_name) {
        this.mention_name = mention_name;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getIssue_file() {
        return issue_file;
    }

    public void setIssue_file(String issue_file) {
        this.issue_file = issue_file;
    }

    public String getIssue_id() {
        return issue_id;
    }

    public void setIssue_id(String issue_id) {
        this.issue_id = issue_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSysten_id() {
        return systen_id;
    }

    public void setSysten_id(String systen_id) {
        this.systen_id = systen_id;
    }

    public String getMention_id() {
        return mention_id;
    }

    public void setMention_id(String mention_id) {
        this.mention_id = mention_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getCreateby() {
        return createby;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public String getConstraint_role() {
        return constraint_role;
    }

    public void setConstraint_role(String constraint_role) {
        this.constraint_role = constraint_role;
    }

    public String getLast_version_id() {
        return last_version_id;
    }

    public void setLast_version_id(String last_version_id) {
        this.last_version_id = last_version_id;
    }

    public String getCrerate_time() {
        return crerate_time;
    }

    public void setCrerate_time(String crerate_time) {
        this.crerate_time = crerate_time;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
