/*
 * Gathers per-teacher task totals, a teacher name and a teacherId through plain getter and setter
 * pairs that store and return values unchanged.
 */
package com.example.administrator.kcjsedu.modle;

public class TaskCountBean {
	private String teacher_name;
	private String waitConfirmTaskTotal;
	private String refuseTaskTotal;
	private String handleTaskTotal;
	/**
	 * giveMeTaskTotal alone is an int, so an unset instance reports 0 for it while every other
	 * total reports null; missing and zero can be told apart only for the text fields.
	 */
	private int giveMeTaskTotal;
	private String giveOtherTaskTotal;
	/**
	 * The remaining totals are text and need parsing before sums; for example joining
	 * handleTaskTotal "3" and finshTaskTotal "2" with + gives "32", not 5.
	 */
	private String finshTaskTotal;
	private String teacherId;

	public String getRefuseTaskTotal() {
		return refuseTaskTotal;
	}

	public void setRefuseTaskTotal(String refuseTaskTotal) {
		this.refuseTaskTotal = refuseTaskTotal;
	}

	public String getWaitConfirmTaskTotal() {
		return waitConfirmTaskTotal;
	}

	public void setWaitConfirmTaskTotal(String waitConfirmTaskTotal) {
		this.waitConfirmTaskTotal = waitConfirmTaskTotal;
	}

	public String getTeacher_name() {
		return teacher_name;
	}

	public void setTeacher_name(String teacher_name) {
		this.teacher_name = teacher_name;
	}

	public String getHandleTaskTotal() {
		return handleTaskTotal;
	}

	public void setHandleTaskTotal(String handleTaskTotal) {
		this.handleTaskTotal = handleTaskTotal;
	}

	public int getGiveMeTaskTotal() {
		return giveMeTaskTotal;
	}

	public void setGiveMeTaskTotal(int giveMeTaskTotal) {
		this.giveMeTaskTotal = giveMeTaskTotal;
	}

	public String getGiveOtherTaskTotal() {
		return giveOtherTaskTotal;
	}

	public void setGiveOtherTaskTotal(String giveOtherTaskTotal) {
		this.giveOtherTaskTotal = giveOtherTaskTotal;
	}

	public String getFinshTaskTotal() {
		return finshTaskTotal;
	}

	public void setFinshTaskTotal(String finshTaskTotal) {
		this.finshTaskTotal = finshTaskTotal;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
}
