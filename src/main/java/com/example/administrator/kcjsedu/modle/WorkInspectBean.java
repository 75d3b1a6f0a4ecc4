/*
 * A check record of five string fields, read through getters. The no-argument constructor gives an
 * empty instance for parsers to fill, while the four-argument one builds a record in code.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * 一条工作核查记录（create_by 为 "1" 时是负责人的完成小结）：核查人、核查小结。
 */
public class WorkInspectBean implements Serializable {
    private String teacher_id;
    private String teacher_name;
    private String inspect_result;
    private String create_by;
    private String inspect_id;

    public WorkInspectBean() {
    }

    /**
     * Takes no teacher id, so a record built here returns null from getTeacher_id.
     */
    public WorkInspectBean(String teacher_name, String inspect_result, String create_by, String inspect_id) {
        this.teacher_name = teacher_name;
        this.inspect_result = inspect_result;
        this.create_by = create_by;
        this.inspect_id = inspect_id;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getInspect_result() {
        return inspect_result;
    }

    public String getCreate_by() {
        return create_by;
    }

    public String getInspect_id() {
        return inspect_id;
    }
}
