/*
 * Holds eight String fields, clazz_id, clazz_name, teacher_name, avgNumber, maxNumber, minNumber,
 * byNumber and emprate, with a getter and setter for each. No value is checked or derived, so the
 * class does nothing to ensure minNumber is at most avgNumber and avgNumber at most maxNumber.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * In the sample record min 480, avg 600 and max 750 are in order, but a caller comparing them must
 * parse first, because as text "480" sorts after "1000".
 */
public class AllclassJobBean {
    /**
     * "clazz_id":"78B4A929F8A84473ABB6C84D6660DB7C",
     "clazz_name":"2019级卓越理科班",
     "avgNumber":"600",
     "maxNumber":"750",
     "minNumber":"480",
     "byNumber":"2",
     "teacher_name":"李明"
     */
    private String clazz_id;
    private String clazz_name;
    private String avgNumber;
    private String maxNumber;
    private String minNumber;
    private String byNumber;
    private String teacher_name;
    /**
     * emprate is not in the sample record above; it stays null until setEmprate is called.
     */
    private String emprate;

    public String getEmprate() {
        return emprate;
    }

    public void setEmprate(String emprate) {
        this.emprate = emprate;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getByNumber() {
        return byNumber;
    }

    public void setByNumber(String byNumber) {
        this.byNumber = byNumber;
    }

    public String getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(String minNumber) {
        this.minNumber = minNumber;
    }

    public String getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getAvgNumber() {
        return avgNumber;
    }

    public void setAvgNumber(String avgNumber) {
        this.avgNumber = avgNumber;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }
}
