/*
 * Row showing three figures from a JSON object: a period count, a student count, and an attendance
 * count with its percentage in brackets. Only the JSONObject constructor binds data; the other two
 * constructors just inflate a layout.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

import org.json.JSONObject;

public class SchoolNumberLayout extends LinearLayout {
    private TextView period_number,student_number,attend_number_people;
    /**
     * Inflates layout_parent rather than layout_schoolnumber and binds no fields, so instances
     * built from XML show only that layout's own content.
     */
    public SchoolNumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.layout_parent, this);
    }

    public SchoolNumberLayout(Context context,JSONObject info) {
        super(context);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.layout_schoolnumber, this);
        period_number = (TextView) view.findViewById(R.id.period_number);
        student_number = (TextView) view.findViewById(R.id.student_number);
        attend_number_people = (TextView) view.findViewById(R.id.attend_number_people);

        if(info!=null){
            // These locals shadow the TextView fields, hence the this. prefix below. optString
            // yields an empty string for a missing key, so absent values show as blank.
            String period_number = info.optString("period_number");
            String student_number = info.optString("student_number");
            String attend_number_people = info.optString("attend_number_people");
            String percent = info.optString("percent");

            this.period_number.setText(period_number+"");
            this.student_number.setText(student_number+"");
            // Example: attend_number_people "45" and percent "90%" give the text 45(90%); a
            // missing percent gives 45().
            this.attend_number_people.setText(attend_number_people+"("+percent+")");
        }
    }

    public SchoolNumberLayout(Context context) {
        super(context);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.layout_schoolnumber, this);
    }
}
