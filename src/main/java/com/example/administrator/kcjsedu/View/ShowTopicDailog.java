/*
 * Shows a quiz question with one button per answer and grades it on the first tap of bt_sure. That
 * tap compares each button with its answer's "Y" correctness flag, disables the buttons and shows
 * the verdict. The second tap closes the dialog, clicks the player's start button and sends
 * message 100 to the given handler. Subclasses choose the button type through newOption, which is
 * how ShowTopicMoreDailog allows several answers.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.AnswerBean;
import com.example.administrator.kcjsedu.modle.TopicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A question that stops the lesson video (one answer to choose): "提交" shows whether it was right, "继续播放"
 * starts the video again and tells the player's handler (message 100) to watch for the next question.
 */
public class ShowTopicDailog extends Dialog implements View.OnClickListener {
    /**
     * The handler passed in must recognise this code.
     */
    private static final int START_VIDEO = 100;

    private TopicBean bean;
    private List<CompoundButton> options = new ArrayList<>();
    private View startButton;
    private Handler handler;
    private TextView tv_result;
    private Button bt_sure;
    /**
     * Switches bt_sure from grading to resuming. It never switches back, so a question is graded
     * only once.
     */
    private boolean answered;

    public ShowTopicDailog(Context context, View startButton, TopicBean bean, Handler handler) {
        super(context, R.style.customdialog);
        this.startButton = startButton;
        this.bean = bean;
        this.handler = handler;
        // Back cannot close the dialog, so the video resumes only through the button.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_topic);
        ((TextView) findViewById(R.id.tv_topic)).setText(bean.getTopic_desc());
        RadioGroup layout_answer = (RadioGroup) findViewById(R.id.layout_answer);
        // Buttons are created in answer order, so options.get(i) matches getAnswerList().get(i) in
        // onClick.
        if (bean.getAnswerList() != null) {
            for (AnswerBean answer : bean.getAnswerList()) {
                CompoundButton option = newOption();
                option.setText(answer.getTopic_option() + "、" + answer.getAnswer_desc());
                layout_answer.addView(option);
                options.add(option);
            }
        }
        tv_result = (TextView) findViewById(R.id.tv_result);
        bt_sure = (Button) findViewById(R.id.bt_sure);
        bt_sure.setOnClickListener(this);
    }

    /** One answer's button: a radio button here, so that one answer is chosen. */
    protected CompoundButton newOption() {
        return new RadioButton(getContext());
    }

    @Override
    public void onClick(View v) {
        if (!answered) {
            answered = true;
            StringBuilder right = new StringBuilder();
            boolean correct = true;
            List<AnswerBean> answers = bean.getAnswerList();
            // The answer is right only if every button matches its flag. With answers A(Y), B and
            // C(Y), checking A and C is correct, while checking only A is wrong and shows "AC" as
            // the correct answer. Any flag other than exactly "Y", null included, counts as a
            // wrong option.
            for (int i = 0; i < options.size(); i++) {
                boolean isRight = "Y".equals(answers.get(i).getIs_correct());
                if (isRight) {
                    right.append(answers.get(i).getTopic_option());
                }
                if (isRight != options.get(i).isChecked()) {
                    correct = false;
                }
                options.get(i).setEnabled(false);
            }
            tv_result.setText(correct ? "回答正确" : "回答错误，正确答案：" + right);
            tv_result.setVisibility(View.VISIBLE);
            bt_sure.setText("继续播放");
        } else {
            dismiss();
            // Resumes the video by running the click handler of the player's own start button.
            startButton.performClick();
            handler.sendEmptyMessage(START_VIDEO);
        }
    }
}
