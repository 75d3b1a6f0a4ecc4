/*
 * Lets the user pick a day and returns it at once as the result of this activity.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CalendarView;

import com.example.administrator.kcjsedu.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Picks a day and hands it back to the caller (result code 1): "time" as yyyy-MM-dd, and "time2" with its
 * weekday for display.
 */
public class CalendarActivity extends Activity implements CalendarView.OnDateChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ((CalendarView) findViewById(R.id.calendar)).setOnDateChangeListener(this);
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The picker's zero-based month matches Calendar's. The time of day stays at the current
        // time, and the formats below do not show it.
        calendar.set(year, month, dayOfMonth);
        Intent intent = new Intent();
        intent.putExtra("time", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        intent.putExtra("time2", new SimpleDateFormat("yyyy-MM-dd EEE").format(calendar.getTime()));
        // Returns result code 1 and closes on the first date change, so a single tap both chooses
        // the date and leaves the screen.
        setResult(1, intent);
        finish();
    }
}
