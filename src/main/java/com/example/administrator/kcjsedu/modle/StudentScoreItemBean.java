/*
 * Holds seven text values for one scoring item, pairing identifiers for the item, its record and
 * eva_id with the item's name, its maximum and a stuScore value, all behind plain getter and
 * setter pairs.
 */
package com.example.administrator.kcjsedu.modle;

public class StudentScoreItemBean {
	private String eva_id;
	private String id;
	/**
	 * score_item_max and stuScore are both text, so checking one against the other needs both
	 * parsed first; as strings, "9" compares greater than "10".
	 */
	private String score_item_max;
	private String score_item_name;
	private String stuScore;
	private String record_id;
	private String score_item_id;

	public String getScore_item_name() {
		return score_item_name;
	}

	public void setScore_item_name(String score_item_name) {
		this.score_item_name = score_item_name;
	}

	public String getRecord_id() {
		return record_id;
	}

	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}

	public String getScore_item_id() {
		return score_item_id;
	}

	public void setScore_item_id(String score_item_id) {
		this.score_item_id = score_item_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getScore_item_max() {
		return score_item_max;
	}

	public void setScore_item_max(String score_item_max) {
		this.score_item_max = score_item_max;
	}

	public String getEva_id() {
		return eva_id;
	}

	public void setEva_id(String eva_id) {
		this.eva_id = eva_id;
	}

	public String getStuScore() {
		return stuScore;
	}

	public void setStuScore(String stuScore) {
		this.stuScore = stuScore;
	}
}
