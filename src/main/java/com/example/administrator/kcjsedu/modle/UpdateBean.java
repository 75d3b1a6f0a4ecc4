/*
 * Carries five text values for one edition entry, its code, name, content, a URL and create_time,
 * each stored and returned unchanged by its getter and setter.
 */
package com.example.administrator.kcjsedu.modle;

public class UpdateBean {
	/**
	 * edition_code is text, so comparing two codes with compareTo orders by characters and "10"
	 * sorts before "9"; numeric comparison needs a parse first.
	 */
	private String edition_code;
	private String edition_url;
	private String edition_name;
	private String create_time;
	private String edition_content;

	public String getEdition_code() {
		return edition_code;
	}

	public void setEdition_code(String edition_code) {
		this.edition_code = edition_code;
	}

	public String getEdition_url() {
		return edition_url;
	}

	public void setEdition_url(String edition_url) {
		this.edition_url = edition_url;
	}

	public String getEdition_name() {
		return edition_name;
	}

	public void setEdition_name(String edition_name) {
		this.edition_name = edition_name;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getEdition_content() {
		return edition_content;
	}

	public void setEdition_content(String edition_content) {
		this.edition_content = edition_content;
	}
}
