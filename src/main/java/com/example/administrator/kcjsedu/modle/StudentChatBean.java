/*
 * Holds one chat record as four String values (id, date, special-event note and content), each
 * read and written through a plain getter and setter with no checks.
 */
package com.example.administrator.kcjsedu.modle;

public class StudentChatBean {
    private String chat_id;
    /**
     * A plain string; no date format is enforced and it reads null until set.
     */
    private String chat_date;
    private String special_event;
    private String chat_content;

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getChat_date() {
        return chat_date;
    }

    public void setChat_date(String chat_date) {
        this.chat_date = chat_date;
    }

    public String getSpecial_event() {
        return special_event;
    }

    public void setSpecial_event(String special_event) {
        this.special_event = special_event;
    }

    public String getChat_content() {
        return chat_content;
    }

    public void setChat_content(String chat_content) {
        this.chat_content = chat_content;
    }
}
