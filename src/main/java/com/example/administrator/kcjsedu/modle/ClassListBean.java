/*
 * Describes one class entry as twenty-three properties, twenty-two of them Strings and one int,
 * each with a plain getter and setter. It covers class identity, head, major and foster names,
 * attendance counts, check dates and marks, scores, ranking and seat data. No accessor validates,
 * parses or derives a value, so every String property is null until set and numeric ones compare
 * as text.
 */
package com.example.administrator.kcjsedu.modle;

public class ClassListBean {
    private String clazz_id;
    private String clazz_name;
    private String at_number;
    private String mark;
    private String long_number;
    private String short_number;
    /**
     * isMention and isGoHome are Strings rather than booleans. They pair with mark/markHome and
     * mention_date/mention_homeDate below, but all six fields are set independently.
     */
    private String isMention;
    private String isGoHome;
    private String mention_date;
    private String mention_homeDate;
    private String head_name;
    private String major_name;
    private String foster_name;
    private String markHome;
    /**
     * The path is stored as given, with no check that it exists or is well formed.
     */
    private String demo_path;
    /**
     * The only primitive field: clazzSize is an int, so it reads 0 rather than null when never
     * set, and a zero cannot be told apart from an unset value.
     */
    private int clazzSize;
    /**
     * todayScore and yesterdayScore are text. Any difference between them has to be computed by
     * the caller after parsing both.
     */
    private String todayScore;
    private String yesterdayScore;
    /**
     * rank here and ranking above are separate fields, and setting one leaves the other unchanged.
     */
    private String rank;
    /**
     * className is independent of clazz_name, and each keeps its own value.
     */
    private String className;
    /**
     * seatId and seatStatus are plain Strings with no link enforced between them.
     */
    private String seatId;
    private String seatStatus;
    private String ranking;

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTodayScore() {
        return todayScore;
    }

    public void setTodayScore(String todayScore) {
        this.todayScore = todayScore;
    }

    public String getYesterdayScore() {
        return yesterdayScore;
    }

    public void setYesterdayScore(String yesterdayScore) {
        this.yesterdayScore = yesterdayScore;
    }

    public String getShort_number() {
        return short_number;
    }

    public void setShort_number(String short_number) {
        this.short_number = short_number;
    }

    public String getLong_number() {
        return long_number;
    }

    public void setLong_number(String long_number) {
        this.long_number = long_number;
    }

    public String getHead_name() {
        return head_name;
    }

    public void setHead_name(String head_name) {
        this.head_name = head_name;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getFoster_name() {
        return foster_name;
    }

    public void setFoster_name(String foster_name) {
        this.foster_name = foster_name;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public int getClazzSize() {
        return clazzSize;
    }

    public void setClazzSize(int clazzSize) {
        this.clazzSize = clazzSize;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getAt_number() {
        return at_number;
    }

    public void setAt_number(String at_number) {
        this.at_number = at_number;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getIsMention() {
        return isMention;
    }

    public void setIsMention(String isMention) {
        this.isMention = isMention;
    }

    public String getIsGoHome() {
        return isGoHome;
    }

    public void setIsGoHome(String isGoHome) {
        this.isGoHome = isGoHome;
    }

    public String getMarkHome() {
        return markHome;
    }

    public void setMarkHome(String markHome) {
        this.markHome = markHome;
    }

    public String getMention_date() {
        return mention_date;
    }

    public void setMention_date(String mention_date) {
        this.mention_date = mention_date;
    }

    public String getMention_homeDate() {
        return mention_homeDate;
    }

    public void setMention_homeDate(String mention_homeDate) {
        this.mention_homeDate = mention_homeDate;
    }

    public String getSeatStatus() {
        return seatStatus;
    }

    public void setSeatStatus(String seatStatus) {
        this.seatStatus = seatStatus;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getDemo_path() {
        return demo_path;
    }

    public void setDemo_path(String demo_path) {
        this.demo_path = demo_path;
    }
}
