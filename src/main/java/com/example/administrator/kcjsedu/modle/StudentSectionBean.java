/*
 * Carries six text values describing one meet entry (meet_id, meet_name, meet_desc, meet_minister,
 * minister_name and studentNumber), each stored and returned unchanged by its own getter and
 * setter pair with no checks.
 */
package com.example.administrator.kcjsedu.modle;

public class StudentSectionBean {
	private String meet_name;
	/**
	 * studentNumber is text, so an unset field reads null rather than 0, and any count arithmetic
	 * must parse it first.
	 */
	private String studentNumber;
	private String meet_desc;
	private String minister_name;
	private String meet_id;
	private String meet_minister;

	public String getMeet_desc() {
		return meet_desc;
	}

	public void setMeet_desc(String meet_desc) {
		this.meet_desc = meet_desc;
	}

	public String getMeet_id() {
		return meet_id;
	}

	public void setMeet_id(String meet_id) {
		this.meet_id = meet_id;
	}

	public String getStudentNumber() {
		return studentNumber;
	}

	public void setStudentNumber(String studentNumber) {
		this.studentNumber = studentNumber;
	}

	public String getMinister_name() {
		return minister_name;
	}

	public void setMinister_name(String minister_name) {
		this.minister_name = minister_name;
	}

	public String getMeet_name() {
		return meet_name;
	}

	public void setMeet_name(String meet_name) {
		this.meet_name = meet_name;
	}

	public String getMeet_minister() {
		return meet_minister;
	}

	public void setMeet_minister(String meet_minister) {
		this.meet_minister = meet_minister;
	}
}
