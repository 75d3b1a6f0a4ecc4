/*
 * Describes one class's check result for a period as fifteen String properties reached through
 * plain getters and setters. It combines period and class identity, a start and end time, a rank,
 * and score totals. Values pass through untouched: nothing is parsed, ordered or derived, so
 * numeric fields such as rank or total_score compare as text unless the caller converts them.
 */
package com.example.administrator.kcjsedu.modle;

public class ClassCheckBean {

    private String period_id;
    private String period_name;
    private String clazz_id;
    private String clazz_name;
    /**
     * Both times are kept as raw Strings. Nothing here checks that the start comes before the end
     * or that either matches a date format.
     */
    private String z_start_time;
    private String z_end_time;
    private String semester_id;
    /**
     * current and rank are plain text. Comparing rank values as Strings orders "10" before "9", so
     * numeric ordering requires parsing first.
     */
    private String current;
    private String rank;
    private String total_reduce;
    private String total_add;
    private String total_score;
    /**
     * periodName is a separate field from period_name above. Each has its own accessor pair, and
     * setting one never fills the other.
     */
    private String periodName;
    /**
     * addNotScore and redNotuceScore are independent Strings alongside the total_ fields, and none
     * of them is recomputed from the others.
     */
    private String addNotScore;
    private String redNotuceScore;

    public String getRedNotuceScore() {
        return redNotuceScore;
    }

    public void setRedNotuceScore(String redNotuceScore) {
        this.redNotuceScore = redNotuceScore;
    }

    public String getAddNotScore() {
        return addNotScore;
    }

    public void setAddNotScore(String addNotScore) {
        this.addNotScore = addNotScore;
    }

    public String getZ_end_time() {
        return z_end_time;
    }

    public void setZ_end_time(String z_end_time) {
        this.z_end_time = z_end_time;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public String getZ_start_time() {
        return z_start_time;
    }

    public void setZ_start_time(String z_start_time) {
        this.z_start_time = z_start_time;
    }

    public String getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(String semester_id) {
        this.semester_id = semester_id;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTotal_reduce() {
        return total_reduce;
    }

    public void setTotal_reduce(String total_reduce) {
        this.total_reduce = total_reduce;
    }

    public String getTotal_add() {
        return total_add;
    }

    public void setTotal_add(String total_add) {
        this.total_add = total_add;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getPeriod_id() {
        return period_id;
    }

    public void setPeriod_id(String period_id) {
        this.period_id = period_id;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }
}
