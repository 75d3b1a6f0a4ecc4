/*
 * Holds five counts plus clazz_id and clazz_name as Strings, with a getter and setter per field
 * and no validation.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * In the sample record each pair splits allNumber: onGraduateNumber 60 plus notGraduateNumber 2
 * gives 62, and the onIdCardNumber and notIdCardNumber pair gives the same 62. The class neither
 * computes nor checks these sums, so a caller showing a rate, such as 60 / 62 ≈ 96.8%, must parse
 * the Strings and guard against a zero or missing allNumber.
 */
public class ApproveCountBean {
    /**
        "allNumber":"62",       //毕业生总人数
        "onGraduateNumber":"60",        //准予毕业人数
        "notGraduateNumber":"2",        //未准予毕业
        "onIdCardNumber":"60",        //材料齐全
        "notIdCardNumber":"2",        //材料不全
        "clazz_id":"9bfeb7aa9159433b9854f0b298fd28ef",
        "clazz_name":"测试123",
    */
    private String allNumber,onGraduateNumber,notGraduateNumber;
    private String onIdCardNumber;
    private String notIdCardNumber;
    private String clazz_id;
    private String clazz_name;

    public String getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public String getOnGraduateNumber() {
        return onGraduateNumber;
    }

    public void setOnGraduateNumber(String onGraduateNumber) {
        this.onGraduateNumber = onGraduateNumber;
    }

    public String getNotGraduateNumber() {
        return notGraduateNumber;
    }

    public void setNotGraduateNumber(String notGraduateNumber) {
        this.notGraduateNumber = notGraduateNumber;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getOnIdCardNumber() {
        return onIdCardNumber;
    }

    public void setOnIdCardNumber(String onIdCardNumber) {
        this.onIdCardNumber = onIdCardNumber;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getNotIdCardNumber() {
        return notIdCardNumber;
    }

    public void setNotIdCardNumber(String notIdCardNumber) {
        this.notIdCardNumber = notIdCardNumber;
    }
}
