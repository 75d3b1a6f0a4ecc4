package com.example.administrator.kcjsedu.modle;

import java.util.List;

/**
 * 一组功能入口 under a title (办公, 学生管理 ...), with the group's icon.
 */
public class MenuBean {
    public String title;
    public int icon;
    public List<WorkBean> list;

    public List<WorkBean> getList() {
        return list;
    }
}
