/*
 * Describes one scoring item within a score arrangement: the item id, name and maximum, plus a
 * student count, an average and a total. All seven fields are Strings with plain accessors, so
 * numeric values such as the average come in and go out as text.
 */
package com.example.administrator.kcjsedu.modle;

public class ClassTeacherScoreDetailBean {
    /**
     * score_item_max is text, so comparing it with toalScore or avgNumber means parsing both.
     * Nothing here makes that comparison.
     */
    private String score_item_max;
    private String avgNumber;
    private String score_arrange_id;
    private String item_id;
    private String stuNumber;
    private String toalScore;
    private String score_item_name;

    public String getScore_item_name() {
        return score_item_name;
    }

    public void setScore_item_name(String score_item_name) {
        this.score_item_name = score_item_name;
    }

    /**
     * The field and both of its accessors share the name toalScore. Any rename must change all
     * three together, or the getter and setter will no longer match the field.
     */
    public String getToalScore() {
        return toalScore;
    }

    public void setToalScore(String toalScore) {
        this.toalScore = toalScore;
    }

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
    }

    public String getScore_arrange_id() {
        return score_arrange_id;
    }

    public void setScore_arrange_id(String score_arrange_id) {
        this.score_arrange_id = score_arrange_id;
    }

    public String getAvgNumber() {
        return avgNumber;
    }

    public void setAvgNumber(String avgNumber) {
        this.avgNumber = avgNumber;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getScore_item_max() {
        return score_item_max;
    }

    public void setScore_item_max(String score_item_max) {
        this.score_item_max = score_item_max;
    }
}
