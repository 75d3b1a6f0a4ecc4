/*
 * Keeps eleven text values for one teacher: teacher_id and teacher_name, is_head, three date
 * fields and five _number fields, each read and written by its own getter and setter with no
 * checks.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 单个老师数据
 *
 */
public class TeacherCheckCountBean {
	private String create_date;
	/**
	 * The _number fields are text and no relation among them is kept here; nothing checks that
	 * at_number, late_number, early_number and not_number fit within all_number, and each must be
	 * parsed before comparison.
	 */
	private String all_number;
	private String teacher_id;
	private String teacher_name;
	private String not_date;
	private String at_number;
	private String early_number;
	private String not_number;
	private String not_createDate;
	private String late_number;
	/**
	 * is_head is a String here, whereas TeacherCheckBean stores isHead as an int, so moving a
	 * value between the two needs an explicit conversion.
	 */
	private String is_head;

	public String getIs_head() {
		return is_head;
	}

	public void setIs_head(String is_head) {
		this.is_head = is_head;
	}

	public String getLate_number() {
		return late_number;
	}

	public void setLate_number(String late_number) {
		this.late_number = late_number;
	}

	public String getEarly_number() {
		return early_number;
	}

	public void setEarly_number(String early_number) {
		this.early_number = early_number;
	}

	public String getNot_createDate() {
		return not_createDate;
	}

	public void setNot_createDate(String not_createDate) {
		this.not_createDate = not_createDate;
	}

	public String getTeacher_name() {
		return teacher_name;
	}

	public void setTeacher_name(String teacher_name) {
		this.teacher_name = teacher_name;
	}

	public String getTeacher_id() {
		return teacher_id;
	}

	public void setTeacher_id(String teacher_id) {
		this.teacher_id = teacher_id;
	}

	public String getNot_date() {
		return not_date;
	}

	public void setNot_date(String not_date) {
		this.not_date = not_date;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public String getAt_number() {
		return at_number;
	}

	public void setAt_number(String at_number) {
		this.at_number = at_number;
	}

	public String getAll_number() {
		return all_number;
	}

	public void setAll_number(String all_number) {
		this.all_number = all_number;
	}

	public String getNot_number() {
		return not_number;
	}

	public void setNot_number(String not_number) {
		this.not_number = not_number;
	}
}
