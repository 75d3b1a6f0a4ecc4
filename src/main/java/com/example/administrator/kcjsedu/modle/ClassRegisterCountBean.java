/*
 * Holds one row of per-class counts for a semester, along with the class and teacher identity.
 * Register, apply and come each have a number field and a name field, while not, boy and girl have
 * only a number. Every value is a String behind a plain getter and setter, and no method reads
 * more than one field, so nothing checks that the counts are numeric or agree with each other. An
 * instance starts with every field null and is filled one setter at a time.
 */
package com.example.administrator.kcjsedu.modle;

public class ClassRegisterCountBean {
    private String register_number;
    private String register_name;
    /**
     * Counts are kept as text, so a caller that adds boy_number and girl_number must parse both.
     * It must also handle null, which is what an unset field returns.
     */
    private String boy_number;
    private String girl_number;
    private String clazz_id;
    private String clazz_name;
    private String teacher_id;
    private String teacher_name;
    /**
     * semester_id and teacher_id are stored exactly as given, and no method ties them to clazz_id.
     */
    private String semester_id;
    private String apply_number;
    private String apply_name;

    /**
     * These come_number accessors sit above the field they use. Java resolves fields wherever they
     * are declared in the class body, so members here can be reordered without effect.
     */
    public String getCome_number() {
        return come_number;
    }

    public void setCome_number(String come_number) {
        this.come_number = come_number;
    }

    private String come_number;
    private String come_name;

    public String getCome_name() {
        return come_name;
    }

    public void setCome_name(String come_name) {
        this.come_name = come_name;
    }

    public String getBoy_number() {
        return boy_number;
    }

    public void setBoy_number(String boy_number) {
        this.boy_number = boy_number;
    }

    public String getGirl_number() {
        return girl_number;
    }

    public void setGirl_number(String girl_number) {
        this.girl_number = girl_number;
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

    /**
     * not_number has no matching name field, unlike register, apply and come.
     */
    public String getNot_number() {
        return not_number;
    }

    public void setNot_number(String not_number) {
        this.not_number = not_number;
    }

    private String not_number;

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(String semester_id) {
        this.semester_id = semester_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getRegister_name() {
        return register_name;
    }

    public void setRegister_name(String register_name) {
        this.register_name = register_name;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getRegister_number() {
        return register_number;
    }

    public void setRegister_number(String register_number) {
        this.register_number = register_number;
    }

    public String getApply_name() {
        return apply_name;
    }

    public void setApply_name(String apply_name) {
        this.apply_name = apply_name;
    }

    public String getApply_number() {
        return apply_number;
    }

    public void setApply_number(String apply_number) {
        this.apply_number = apply_number;
    }
}
