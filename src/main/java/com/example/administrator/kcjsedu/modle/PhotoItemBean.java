/*
 * Holds one image entry with its context: clazz_id and clazz_name, ci_id and ci_title, week,
 * create_date, clli_id, and the paths img_path and thumbnail_img. Every field is a String with a
 * plain accessor pair and no checks. The class is Serializable, so an entry can be passed on in
 * serialized form.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

public class PhotoItemBean implements Serializable{
    /**
     * The week is stored as text, so week values sort as Strings unless parsed: for example, "10"
     * sorts before "9".
     */
    private String week;
    private String ci_title;
    private String clazz_id;
    private String ci_id;
    private String clazz_name;
    /**
     * img_path and thumbnail_img are filled separately, and setting one never fills the other, so
     * any fallback from a missing thumbnail to the full image is the caller's choice.
     */
    private String img_path;
    private String create_date;
    private String thumbnail_img;
    private String clli_id;


    public String getClli_id() {
        return clli_id;
    }

    public void setClli_id(String clli_id) {
        this.clli_id = clli_id;
    }

    public String getThumbnail_img() {
        return thumbnail_img;
    }

    public void setThumbnail_img(String thumbnail_img) {
        this.thumbnail_img = thumbnail_img;
    }

    public String getCi_id() {
        return ci_id;
    }

    public void setCi_id(String ci_id) {
        this.ci_id = ci_id;
    }

    public String getCi_title() {
        return ci_title;
    }

    public void setCi_title(String ci_title) {
        this.ci_title = ci_title;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
