package com.example.administrator.kcjsedu.modle;

import java.util.List;

/**
 * A question set in a lesson video: shown when the video reaches check_time (seconds); topic_type "2" takes one
 * answer, the others several.
 */
public class TopicBean {
    private String topic_type;
    private int check_time;
    private int answer_time;
    private String topic_desc;
    private List<AnswerBean> answerList;

    public String getTopic_type() {
        return topic_type;
    }

    public int getCheck_time() {
        return check_time;
    }

    public int getAnswer_time() {
        return answer_time;
    }

    public String getTopic_desc() {
        return topic_desc;
    }

    public List<AnswerBean> getAnswerList() {
        return answerList;
    }
}
