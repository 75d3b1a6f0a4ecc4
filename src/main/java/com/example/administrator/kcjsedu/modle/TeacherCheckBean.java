/*
 * Holds one teacher's id and name, a section_id and an isHead flag, each through a plain getter
 * and setter pair.
 */
package com.example.administrator.kcjsedu.modle;

public class TeacherCheckBean {
	private String teacher_id;
	private String section_id;
	/**
	 * isHead is an int, so it reads 0 until set, unlike the String fields, which read null.
	 */
	private int isHead;
	private String teacher_name;

	public String getTeacher_name() {
		return teacher_name;
	}

	public void setTeacher_name(String teacher_name) {
		this.teacher_name = teacher_name;
	}

	public String getSection_id() {
		return section_id;
	}

	public void setSection_id(String section_id) {
		this.section_id = section_id;
	}

	public int getIsHead() {
		return isHead;
	}

	public void setIsHead(int isHead) {
		this.isHead = isHead;
	}

	public String getTeacher_id() {
		return teacher_id;
	}

	public void setTeacher_id(String teacher_id) {
		this.teacher_id = teacher_id;
	}
}
