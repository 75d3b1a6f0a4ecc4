package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * A courseware of the courseware library (one of the "records" of a page), handed back when one is chosen.
 */
public class NewCoursewareListBean implements Serializable {
    private String coursewareId;
    private String coursewareName;
    private String subjectId;
    private String subjectName;
    private String stageName;

    public String getCoursewareId() {
        return coursewareId;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getStageName() {
        return stageName;
    }
}
