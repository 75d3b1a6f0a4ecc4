/*
 * Holds a name/value pair as Strings. The no-argument constructor leaves both null, and the
 * two-argument one fills them. Serializable lets instances go through Java object serialization.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * 可选择的条目（学校、班级、学生、老师、类型等）：name 为显示名称，value 为 id
 */
public class ChooseBean implements Serializable {
    private String name;
    private String value;

    public ChooseBean() {
    }

    public ChooseBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
