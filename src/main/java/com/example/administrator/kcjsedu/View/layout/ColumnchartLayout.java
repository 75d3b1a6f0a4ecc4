/*
 * Builds a single-series column chart from a list of ClassLogCountBean entries. Each entry becomes
 * one column whose height is its getNotNumber value and whose x-axis label is its course date with
 * the first five characters removed. The chart allows horizontal zoom and value selection, and
 * shows a column's value label only while that column is selected. The XML constructor only
 * inflates the layout and never builds chart data.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ClassLogCountBean;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

public class ColumnchartLayout extends LinearLayout{
    private TextView tv_title;
    ColumnChartView columnChart;
    List<ClassLogCountBean> list;
    List<Column> lsColumn = new ArrayList<>();
    ColumnChartData columnData;
    List<SubcolumnValue> lsValue;
    public ColumnchartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_columnchart,this);
    }

    public ColumnchartLayout(Context context, String title, List<ClassLogCountBean> list) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_columnchart,this);
        this.list = list;
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        columnChart = (ColumnChartView) view.findViewById(R.id.columnChart);
        tv_title.setText(title);
        dataInit();
    }
    /**
     * Must run after columnChart is bound and list is set. A null list throws, and an empty list
     * produces a chart with no columns.
     */
    private void dataInit(){
        int size = list.size();
        List<AxisValue> ls = new ArrayList<>();
        List<Column> lsColumn = new ArrayList<>();

        for (int i = 0; i < size; ++i) {
            List<SubcolumnValue> lsValue = new ArrayList<>();
            // The inner loop runs once, so each column gets exactly one subcolumn coloured by
            // ChartUtils.pickColor.
            for (int j = 0; j < 1; ++j) {
                lsValue.add(new SubcolumnValue(list.get(i).getNotNumber(),  ChartUtils.pickColor()));
            }
            // AxisValue i lines up with column i. substring(5) throws
            // StringIndexOutOfBoundsException when the date string has fewer than five characters.
            ls.add(new AxisValue(i).setLabel(list.get(i).getCourse_date().substring(5)));
            Column column = new Column(lsValue);
            column.setHasLabelsOnlyForSelected(true);
            lsColumn.add(column);
        }
        columnData = new ColumnChartData(lsColumn);

            columnData.setAxisXBottom(new Axis(ls).setHasLines(true).setTextColor(Color.BLACK));
            // The left axis generates its values automatically and reserves label space for at
            // most two characters.
            columnData.setAxisYLeft(new Axis().setHasLines(true).setTextColor(Color.BLACK).setMaxLabelChars(2));

        columnData.setValueLabelTypeface(Typeface.MONOSPACE);
        columnChart.setColumnChartData(columnData);
        columnChart.setOnValueTouchListener(new ValueTouchListener());
        columnChart.setValueSelectionEnabled(true);
        // Zooming is horizontal only, so the columns can be spread out along the x-axis while the
        // y range stays fixed.
        columnChart.setZoomType(ZoomType.HORIZONTAL);
    }
    @SuppressWarnings("unused")
    private class ValueTouchListener implements ColumnChartOnValueSelectListener {

        @Override
        public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {

        }

        @Override
        public void onValueDeselected() {

        }
    }
}
