/*
 * Bundles nine text values for one student score entry, linking student and person identifiers
 * with class, grade, status and score fields. Each field is private, starts null, and is read or
 * replaced only by its own getter and setter, which pass values through untouched.
 */
package com.example.administrator.kcjsedu.modle;

public class StudentScoreBean {
	private String clazz_name;
	private String person_id;
	private String homework_grade;
	private String student_id;
	private String home_status;
	private String stuClassName;
	private String gradeName;
	/**
	 * score is text rather than a number, so sorting or comparing scores as strings orders them
	 * character by character, putting "100" before "95"; parse before any numeric use.
	 */
	private String score;
	private String student_name;

	public String getStudent_name() {
		return student_name;
	}

	public void setStudent_name(String student_name) {
		this.student_name = student_name;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public String getStuClassName() {
		return stuClassName;
	}

	public void setStuClassName(String stuClassName) {
		this.stuClassName = stuClassName;
	}

	public String getHome_status() {
		return home_status;
	}

	public void setHome_status(String home_status) {
		this.home_status = home_status;
	}

	public String getStudent_id() {
		return student_id;
	}

	public void setStudent_id(String student_id) {
		this.student_id = student_id;
	}

	public String getHomework_grade() {
		return homework_grade;
	}

	public void setHomework_grade(String homework_grade) {
		this.homework_grade = homework_grade;
	}

	public String getPerson_id() {
		return person_id;
	}

	public void setPerson_id(String person_id) {
		this.person_id = person_id;
	}

	public String getClazz_name() {
		return clazz_name;
	}

	public void setClazz_name(String clazz_name) {
		this.clazz_name = clazz_name;
	}
}
