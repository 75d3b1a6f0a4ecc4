/*
 * Records one execution entry for a task, holding its own execute_id and execute_record alongside
 * the task's id, name, status, performer and add_time, all as text behind getter and setter pairs.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the runtime derives the id from the
 * fields; changing any field changes the id, and instances serialized earlier no longer
 * deserialize.
 */
public class TaskExeBean implements Serializable{

	private String task_id;
	private String add_time;
	private String task_performer;
	private String task_name;
	private String task_status;
	private String execute_record;
	private String execute_id;

	public String getTask_status() {
		return task_status;
	}

	public void setTask_status(String task_status) {
		this.task_status = task_status;
	}

	public String getExecute_id() {
		return execute_id;
	}

	public void setExecute_id(String execute_id) {
		this.execute_id = execute_id;
	}

	public String getExecute_record() {
		return execute_record;
	}

	public void setExecute_record(String execute_record) {
		this.execute_record = execute_record;
	}

	public String getTask_name() {
		return task_name;
	}

	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}

	public String getTask_performer() {
		return task_performer;
	}

	public void setTask_performer(String task_performer) {
		this.task_performer = task_performer;
	}

	public String getTask_id() {
		return task_id;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}
