/*
 * Describes one period within a semester: ids and names for both, a start_time and end_time, and a
 * currp value, each kept as text behind a getter and setter pair.
 */
package com.example.administrator.kcjsedu.modle;

public class WeekBean {
	private String period_id;
	private String semester_id;
	/**
	 * start_time and end_time are plain strings, so nothing here checks that start_time precedes
	 * end_time or that the period falls inside its semester.
	 */
	private String end_time;
	private String start_time;
	private String period_name;
	private String semester_name;
	private String currp;

	public String getCurrp() {
		return currp;
	}

	public void setCurrp(String currp) {
		this.currp = currp;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}

	public String getSemester_id() {
		return semester_id;
	}

	public void setSemester_id(String semester_id) {
		this.semester_id = semester_id;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}

	public String getSemester_name() {
		return semester_name;
	}

	public void setSemester_name(String semester_name) {
		this.semester_name = semester_name;
	}
}
