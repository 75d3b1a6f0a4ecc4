package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.util.AttributeSet;

import com.example.administrator.kcjsedu.modle.JournalClassBean;

/**
 * Drop-down of named choices (sections, subjects, sort orders) whose choice the screen reads when it searches;
 * the class drop-down with one more way to set the choice.
 */
public class DropListView extends JournalClasslListView {

    public DropListView(Context context) {
        super(context);
    }

    public DropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the given choice as chosen. */
    public void setBean(JournalClassBean bean) {
        setBean(bean.getValue(), bean.getName());
    }
}
