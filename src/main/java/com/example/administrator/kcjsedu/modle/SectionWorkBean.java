/*
 * Pairs a section name with its list of work items; the getter returns the stored list itself, not
 * a copy.
 */
package com.example.administrator.kcjsedu.modle;

import java.util.List;

/**
 * 一个部门一周的工作：部门名和它的各项工作。
 */
public class SectionWorkBean {
    private String section_name;
    private List<WeekWorkBean> workList;

    public String getSection_name() {
        return section_name;
    }

    public List<WeekWorkBean> getWorkList() {
        return workList;
    }
}
