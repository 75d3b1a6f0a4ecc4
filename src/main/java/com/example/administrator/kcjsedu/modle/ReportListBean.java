/*
 * Holds twenty-two text values and one list, each read and written through a getter and setter
 * that store and return references as given. Three names appear twice, once in snake_case and once
 * in camelCase. Each spelling is a separate field with its own accessors, so the object can hold
 * two different values under what look like the same name. Nothing here copies, merges or
 * validates, and every field is null until it is set.
 */
package com.example.administrator.kcjsedu.modle;

import java.util.List;

public class ReportListBean {

    /**
     * content is free text with no length or null check.
     */
    private String content;
    /**
     * responsiblePerson and responsible_person are distinct fields, and setResponsiblePerson
     * leaves responsible_person untouched, so code must read the same spelling that it or its
     * source wrote.
     */
    private String responsiblePerson;
    private String responsibleUserId;
    private String createName;

    /**
     * create_by, createName, createUserId and createId are four independent values, none derived
     * from another, so a caller needing one from another must resolve it elsewhere.
     */
    private String create_by;
    private String obstacle_id;
    private String create_phone;
    private String responsible_person;
    private String recordDisposeName;
    private String createUserId;
    /**
     * disposePerson and dispose_person, like disposeState and dispose_state, are separate pairs,
     * and setting one spelling never changes the other.
     */
    private String disposePerson;
    private String create_date;
    private String dispose_state;
    private String disposeState;
    private String obstacle_name;
    private String disposeUserId;
    private String createId;
    private String location;
    private String obstacle_type;
    /**
     * obstacle_date and create_date are unparsed text, so any ordering or comparison by time needs
     * parsing first.
     */
    private String obstacle_date;
    private String dispose_person;
    private String department;
    /**
     * imglist stores the List reference it is given, not a copy, so items added or removed through
     * getImglist or through the caller's original list appear in this object too.
     */
    private List<PhotoItemBean> imglist;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public List<PhotoItemBean> getImglist() {
        return imglist;
    }

    /**
     * Passing null clears the list reference, and the field is null until this is first called, so
     * readers of getImglist must check for null before iterating.
     */
    public void setImglist(List<PhotoItemBean> imglist) {
        this.imglist = imglist;
    }

    public String getDispose_person() {
        return dispose_person;
    }

    public void setDispose_person(String dispose_person) {
        this.dispose_person = dispose_person;
    }

    public String getResponsible_person() {
        return responsible_person;
    }

    public void setResponsible_person(String responsible_person) {
        this.responsible_person = responsible_person;
    }

    public String getCreate_phone() {
        return create_phone;
    }

    public void setCreate_phone(String create_phone) {
        this.create_phone = create_phone;
    }

    public String getDispose_state() {
        return dispose_state;
    }

    public void setDispose_state(String dispose_state) {
        this.dispose_state = dispose_state;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getObstacle_date() {
        return obstacle_date;
    }

    public void setObstacle_date(String obstacle_date) {
        this.obstacle_date = obstacle_date;
    }

    public String getObstacle_type() {
        return obstacle_type;
    }

    public void setObstacle_type(String obstacle_type) {
        this.obstacle_type = obstacle_type;
    }

    public String getResponsibleUserId() {
        return responsibleUserId;
    }

    public void setResponsibleUserId(String responsibleUserId) {
        this.responsibleUserId = responsibleUserId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getObstacle_id() {
        return obstacle_id;
    }

    public void setObstacle_id(String obstacle_id) {
        this.obstacle_id = obstacle_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResponsiblePerson() {
        return responsiblePerson;
    }

    public void setResponsiblePerson(String responsiblePerson) {
        this.responsiblePerson = responsiblePerson;
    }

    public String getRecordDisposeName() {
        return recordDisposeName;
    }

    public void setRecordDisposeName(String recordDisposeName) {
        this.recordDisposeName = recordDisposeName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDisposePerson() {
        return disposePerson;
    }

    public void setDisposePerson(String disposePerson) {
        this.disposePerson = disposePerson;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDisposeState() {
        return disposeState;
    }

    public void setDisposeState(String disposeState) {
        this.disposeState = disposeState;
    }

    public String getObstacle_name() {
        return obstacle_name;
    }

    public void setObstacle_name(String obstacle_name) {
        this.obstacle_name = obstacle_name;
    }

    public String getDisposeUserId() {
        return disposeUserId;
    }

    public void setDisposeUserId(String disposeUserId) {
        this.disposeUserId = disposeUserId;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }
}
