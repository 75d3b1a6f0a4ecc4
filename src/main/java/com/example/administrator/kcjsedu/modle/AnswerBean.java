/*
 * Holds one answer record as six Strings, answer_id, topic_id, answer_desc, topic_option,
 * is_correct and sequence, each with a plain getter and setter.
 */
package com.example.administrator.kcjsedu.modle;

public class AnswerBean {
    /**
        "answer_desc": "习近平总书记在中央政治局第三十八次集体学习时强调，增强历史自觉、坚定文化自信，加强理解和对话，促进文明交流和文明互鉴。",
        "topic_id": "05F6BBB4BB4548A2BAF86CFE825BF576",
        "answer_id": "263A4891E00F32B980F0E701705F7A4A",
        "is_correct": "N",
        "topic_option": "D"
     */
    private String answer_desc;
    private String topic_id;
    private String answer_id;
    /**
     * is_correct is text ("N" in the sample), not a boolean, so test it with equals on a literal;
     * calling equals on a null field would throw.
     */
    private String is_correct;
    private String topic_option;
    /**
     * sequence is not in the sample record and is stored as text, so ordering answers by it as
     * Strings puts "10" before "2"; parse it first.
     */
    private String sequence;

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getAnswer_desc() {
        return answer_desc;
    }

    public void setAnswer_desc(String answer_desc) {
        this.answer_desc = answer_desc;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getIs_correct() {
        return is_correct;
    }

    public void setIs_correct(String is_correct) {
        this.is_correct = is_correct;
    }

    public String getTopic_option() {
        return topic_option;
    }

    public void setTopic_option(String topic_option) {
        this.topic_option = topic_option;
    }
}
