/*
 * Three read-only strings; the score stays text and must be parsed before any arithmetic.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 评教项：name 名称，value 评教项 id，score 分值。
 */
public class TeacherScoreItemBean {
    private String name;
    private String value;
    private String score;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getScore() {
        return score;
    }
}
