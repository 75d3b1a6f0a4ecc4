/*
 * Two read-only strings with getters only, and no setters or constructor arguments.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 一个部门：id 与名称（通讯录、部门职能、管理员的部门列表）。
 */
public class SectionListBean {
    private String section_id;
    private String section_name;

    public String getSection_id() {
        return section_id;
    }

    public String getSection_name() {
        return section_name;
    }
}
