/*
 * A mutable account record of thirteen fields, each with a getter and setter, so it can be filled
 * from parsed data or built and changed in code. It implements Serializable, so a whole instance
 * can travel in an Intent or Bundle. Every field is a String or an int, so it serializes without
 * extra work.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

public class UserBean implements Serializable {
    /**
     * Kept apart from user_id; this class stores both and never derives one from the other.
     */
    private String id;
    private String user_id;
    private String user_name;
    private String user_type;
    private String teacher_id;
    private String name;
    /**
     * The only int field; a new instance holds 0 until set, so 0 cannot be told apart from a value
     * that was never set.
     */
    private int sex;
    private String telephone;
    /**
     * Kept as text; nothing here loads or checks it.
     */
    private String head_portrait;
    private String position;
    private String section_id;
    private String section_name;
    /**
     * A String flag, not a boolean, so tests on it compare text.
     */
    private String isMinister;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public String getIsMinister() {
        return isMinister;
    }

    public void setIsMinister(String isMinister) {
        this.isMinister = isMinister;
    }
}
