/*
 * Groups PhotoItemBean entries under one class id, class name and creation date.
 */
package com.example.administrator.kcjsedu.modle;

import java.util.List;

public class PhotoListBean {
    private String clazz_id;
    private String clazz_name;
    private String create_date;

    /**
     * The list is stored and returned as the same reference, not copied, and is null until
     * setListImg is called. Each item carries its own clazz_id, which is never checked against
     * this bean's.
     */
    private List<PhotoItemBean> listImg;

    public List<PhotoItemBean> getListImg() {
        return listImg;
    }

    public void setListImg(List<PhotoItemBean> listImg) {
        this.listImg = listImg;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }
}
