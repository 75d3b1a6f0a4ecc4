/*
 * A read-only pair of Strings with no setter or constructor, filled by reflection or left null.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 常见问题列表的一条：问题的 id 和问题本身。
 */
public class FAQBean {
    private String question_id;
    private String problem;

    public String getQuestion_id() {
        return question_id;
    }

    public String getProblem() {
        return problem;
    }
}
