/*
 * A mutable pair of strings; the item number is text, so a string comparison puts "10" before "2".
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 规章制度的一条条款：条款号与内容。
 */
public class SystemItemBean {
    private String itemNumber;
    private String content;

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
