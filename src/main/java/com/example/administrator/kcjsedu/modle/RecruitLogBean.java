/*
 * Pairs one user name with that user's list of detail records; with no setters, the fields are set
 * only by reflection.
 */
package com.example.administrator.kcjsedu.modle;

import java.util.List;

/**
 * 一位老师当天的招生日志：老师的名字和他的各条日志。
 */
public class RecruitLogBean {
    private String user_name;
    private List<RecruitLogDetailBean> recordList;

    public String getUser_name() {
        return user_name;
    }

    public List<RecruitLogDetailBean> getRecordList() {
        return recordList;
    }
}
