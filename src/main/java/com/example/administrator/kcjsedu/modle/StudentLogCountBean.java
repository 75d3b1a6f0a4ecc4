/*
 * Keeps six text values for one class entry through plain getter and setter pairs that store and
 * return each reference unchanged; every field starts null.
 */
package com.example.administrator.kcjsedu.modle;

public class StudentLogCountBean {
	/**
	 * stuNumber, notNumber and atNumber are held as text, so arithmetic on them needs a parse
	 * first, and Integer.parseInt throws NumberFormatException on null or non-digit input, such as
	 * a field never set.
	 */
	private String stuNumber;
	private String teacher_name;
	private String notNumber;
	private String clazz_id;
	private String atNumber;
	private String clazz_name;

	public String getStuNumber() {
		return stuNumber;
	}

	public void setStuNumber(String stuNumber) {
		this.stuNumber = stuNumber;
	}

	public String getTeacher_name() {
		return teacher_name;
	}

	public void setTeacher_name(String teacher_name) {
		this.teacher_name = teacher_name;
	}

	public String getNotNumber() {
		return notNumber;
	}

	public void setNotNumber(String notNumber) {
		this.notNumber = notNumber;
	}

	public String getClazz_id() {
		return clazz_id;
	}

	public void setClazz_id(String clazz_id) {
		this.clazz_id = clazz_id;
	}

	public String getAtNumber() {
		return atNumber;
	}

	public void setAtNumber(String atNumber) {
		this.atNumber = atNumber;
	}

	public String getClazz_name() {
		return clazz_name;
	}
	public void setClazz_name(String clazz_name) {
		this.clazz_name = clazz_name;
	}
}
