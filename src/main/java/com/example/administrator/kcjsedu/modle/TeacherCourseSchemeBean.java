/*
 * Holds one teacher's id and name with four count fields, subject, week, clazz and real, all as
 * text behind getter and setter pairs that pass values through unchanged.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * Being Serializable with no declared serialVersionUID, instances written out before a field
 * change fail to read back after it, because the computed id changes.
 */
public class TeacherCourseSchemeBean implements Serializable{
	private String subject_count;
	private String teacher_name;
	private String week_count;
	private String clazz_count;
	private String real_count;
	private String teacher_id;

	public String getSubject_count() {
		return subject_count;
	}

	public void setSubject_count(String subject_count) {
		this.subject_count = subject_count;
	}

	public String getTeacher_name() {
		return teacher_name;
	}

	public void setTeacher_name(String teacher_name) {
		this.teacher_name = teacher_name;
	}

	public String getWeek_count() {
		return week_count;
	}
	public void setWeek_count(String week_count) {
		this.week_count = week_count;
	}

	public String getTeacher_id() {
		return teacher_id;
	}

	public void setTeacher_id(String teacher_id) {
		this.teacher_id = teacher_id;
	}

	public String getClazz_count() {
		return clazz_count;
	}

	public void setClazz_count(String clazz_count) {
		this.clazz_count = clazz_count;
	}

	public String getReal_count() {
		return real_count;
	}

	public void setReal_count(String real_count) {
		this.real_count = real_count;
	}
}
