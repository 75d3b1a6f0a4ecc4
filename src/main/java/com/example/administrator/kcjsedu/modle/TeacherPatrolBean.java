/*
 * Pairs a date with teacher_list, both held as single strings, so any list structure inside
 * teacher_list is left to callers to parse.
 */
package com.example.administrator.kcjsedu.modle;

public class TeacherPatrolBean {
	private String date;
	private String teacher_list;
	
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTeacher_list() {
		return teacher_list;
	}
	public void setTeacher_list(String teacher_list) {
		this.teacher_list = teacher_list;
	}
	
}
