/*
 * Holds nine text values describing one student entry, each kept in a private field and read or
 * replaced only through its matching getter and setter pair. No constructor is declared, so the
 * implicit no-argument one leaves every field null until a setter runs, and no setter checks or
 * alters what it is given.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * Declares no equals or hashCode, so two instances with identical values still compare unequal and
 * act as distinct keys in hash collections.
 */
public class StudentListBean {
	private String meet_name;
	private String job_class;
	private String job_union;
	private String head_portrait;
	private String student_sex;
	private String post_class;
	private String student_name;
	private String student_id;
	private String telephone;

	public String getMeet_name() {
		return meet_name;
	}

	public void setMeet_name(String meet_name) {
		this.meet_name = meet_name;
	}

	public String getJob_class() {
		return job_class;
	}

	public void setJob_class(String job_class) {
		this.job_class = job_class;
	}

	public String getJob_union() {
		return job_union;
	}

	public void setJob_union(String job_union) {
		this.job_union = job_union;
	}

	public String getHead_portrait() {
		return head_portrait;
	}

	public void setHead_portrait(String head_portrait) {
		this.head_portrait = head_portrait;
	}

	public String getStudent_sex() {
		return student_sex;
	}

	public void setStudent_sex(String student_sex) {
		this.student_sex = student_sex;
	}

	public String getPost_class() {
		return post_class;
	}

	public void setPost_class(String post_class) {
		this.post_class = post_class;
	}

	public String getStudent_name() {
		return student_name;
	}

	public void setStudent_name(String student_name) {
		this.student_name = student_name;
	}

	public String getStudent_id() {
		return student_id;
	}

	public void setStudent_id(String student_id) {
		this.student_id = student_id;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
