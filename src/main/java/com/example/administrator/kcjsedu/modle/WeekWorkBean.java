/*
 * A work item of twenty-one fields: what it is, its section, its schedule, who is in charge,
 * whether it is finished, and the checks made on it. Nineteen of the twenty strings have both a
 * getter and a setter. The exception is ins_name, which has only a setter, while the list of check
 * records has only a getter. It implements Serializable and the list holds WorkInspectBean, which
 * is Serializable too, so an item and its checks can be passed in an Intent, provided the list
 * object itself is serializable, as ArrayList is.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;
import java.util.List;

public class WeekWorkBean implements Serializable {
    private String work_id;
    private String work_name;
    private String work_content;
    /**
     * Both the classify code and classify_name are stored; setting one does not update the other.
     */
    private String work_classify;
    private String classify_name;
    private String open_pattern;
    /**
     * Stored separately from director_name; neither setter touches the other field.
     */
    private String director_people;
    private String director_name;
    private String finish_name;
    private String finish_result;
    /**
     * A String flag, not a boolean, so tests on it compare text.
     */
    private String is_finish;
    /**
     * Kept as text, like every other field here except the list.
     */
    private String periodNumber;
    private String planDate;
    private String section_id;
    private String section_name;
    /**
     * Start and end stay as strings; nothing here parses them or checks their order.
     */
    private String start_time;
    private String end_time;
    private String create_date;
    private String work_status;
    /**
     * No getter reads this back, but the value is still carried along when the object is
     * serialized.
     */
    private String ins_name;
    /**
     * Has no setter, so it is null for a new instance until filled by reflection. getInsList
     * returns this list itself, not a copy, so changes made through it show in this object.
     */
    private List<WorkInspectBean> insList;

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getWork_content() {
        return work_content;
    }

    public void setWork_content(String work_content) {
        this.work_content = work_content;
    }

    public String getWork_classify() {
        return work_classify;
    }

    public void setWork_classify(String work_classify) {
        this.work_classify = work_classify;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public String getOpen_pattern() {
        return open_pattern;
    }

    public void setOpen_pattern(String open_pattern) {
        this.open_pattern = open_pattern;
    }

    public String getDirector_people() {
        return director_people;
    }

    public void setDirector_people(String director_people) {
        this.director_people = director_people;
    }

    public String getDirector_name() {
        return director_name;
    }

    public void setDirector_name(String director_name) {
        this.director_name = director_name;
    }

    public String getFinish_name() {
        return finish_name;
    }

    public void setFinish_name(String finish_name) {
        this.finish_name = finish_name;
    }

    public String getFinish_result() {
        return finish_result;
    }

    public void setFinish_result(String finish_result) {
        this.finish_result = finish_result;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }

    public String getPeriodNumber() {
        return periodNumber;
    }

    public void setPeriodNumber(String periodNumber) {
        this.periodNumber = periodNumber;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public void setIns_name(String ins_name) {
        this.ins_name = ins_name;
    }

    public List<WorkInspectBean> getInsList() {
        return insList;
    }
}
