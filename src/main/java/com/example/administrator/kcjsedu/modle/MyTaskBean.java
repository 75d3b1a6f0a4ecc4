/*
 * Holds one record of string fields for a task: ids, person and performer names, a description,
 * times, a status, a claim, an accessory and a refuse reason, each behind a plain getter and
 * setter. The class implements Serializable, so whole instances can be written with Java object
 * serialization. Every time and status value is kept as raw text, with no parsing or checks.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the runtime derives one from the class shape. Changing the
 * fields or non-private methods therefore makes bytes written earlier unreadable.
 */
public class MyTaskBean  implements Serializable{
private String task_name;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    private String task_id;
   private String task_person;
    private String person_name;
    private String task_desc;
    private String task_idea;
   private String task_performer;
   /**
    * Stored as a plain string. No reference to another MyTaskBean instance is kept, so any lookup
    * by this value happens outside this class.
    */
   private String father_id;
    /**
     * plan_time, add_time and start_time are text. No order among them is checked, and no date
     * parsing happens here.
     */
    private String plan_time;
   private String add_time;
    private String start_time;
    private String task_claim;
    /**
     * Any string is accepted, including null, and no fixed list of statuses is enforced.
     */
    private String task_status;
    private String task_accessory;
   private String performer_name;
    private String refuse_reason;
    /**
     * userId and taskPersonId sit beside task_person, task_performer, person_name and
     * performer_name as separate fields. Setting any one of them never updates another.
     */
    private String userId;
    private String taskPersonId;

    public String getTaskPersonId() {
        return taskPersonId;
    }

    public void setTaskPersonId(String taskPersonId) {
        this.taskPersonId = taskPersonId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    /**
     * Overwrites any earlier reason. Passing null clears it, and getRefuse_reason then returns
     * null.
     */
    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getPerformer_name() {
        return performer_name;
    }

    public void setPerformer_name(String performer_name) {
        this.performer_name = performer_name;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_person() {
        return task_person;
    }

    public void setTask_person(String task_person) {
        this.task_person = task_person;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public void setTask_desc(String task_desc) {
        this.task_desc = task_desc;
    }

    public String getTask_idea() {
        return task_idea;
    }

    public void setTask_idea(String task_idea) {
        this.task_idea = task_idea;
    }

    public String getTask_performer() {
        return task_performer;
    }

    public void setTask_performer(String task_performer) {
        this.task_performer = task_performer;
    }

    public String getFather_id() {
        return father_id;
    }

    public void setFather_id(String father_id) {
        this.father_id = father_id;
    }

    public String getPlan_time() {
        return plan_time;
    }

    public void setPlan_time(String plan_time) {
        this.plan_time = plan_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getTask_claim() {
        return task_claim;
    }

    public void setTask_claim(String task_claim) {
        this.task_claim = task_claim;
    }

    public String getTask_status() {
        return task_status;
    }

    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }

    public String getTask_accessory() {
        return task_accessory;
    }

    public void setTask_accessory(String task_accessory) {
        this.task_accessory = task_accessory;
    }
}
