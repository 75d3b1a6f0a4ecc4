package com.example.administrator.kcjsedu.modle;

/**
 * A courseware of the older courseware lists (mine, open, my classes', frequent, hot, teaching research):
 * its cover, subject, marks and how many documents, slides and videos it holds.
 */
public class CoursewareListBean {
    private String courseware_id;
    private String courseware_name;
    private String shrink_path;
    private String type_name;
    private String grade;
    private String teacherStatus;
    private String wordCount;
    private String pptCount;
    private String videoCount;

    public String getCourseware_id() {
        return courseware_id;
    }

    public String getCourseware_name() {
        return courseware_name;
    }

    public String getShrink_path() {
        return shrink_path;
    }

    public String getType_name() {
        return type_name;
    }

    /** "1" for a teaching-research ([研]) courseware. */
    public String getGrade() {
        return grade;
    }

    /** "1" when the teacher works on it with others ([协]). */
    public String getTeacherStatus() {
        return teacherStatus;
    }

    public String getWordCount() {
        return wordCount;
    }

    public String getPptCount() {
        return pptCount;
    }

    public String getVideoCount() {
        return videoCount;
    }
}
