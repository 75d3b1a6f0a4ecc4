/*
 * Shows a set of work shortcuts, each a LinearLayout looked up by id in onCreateView. initView
 * then makes the fragment the click listener of every one. onClick switches on the clicked view's
 * id to start the matching activity. The fragment loads no data and talks to no manager, so all it
 * does is navigate.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.ApproveActivity;
import com.example.administrator.kcjsedu.activity.BuildRoomActivity;
import com.example.administrator.kcjsedu.activity.CooperateActivity;
import com.example.administrator.kcjsedu.activity.CourseActivity;
import com.example.administrator.kcjsedu.activity.DisciplineActivity;
import com.example.administrator.kcjsedu.activity.FAQActivity;
import com.example.administrator.kcjsedu.activity.MyIntentionStudentActivity;
import com.example.administrator.kcjsedu.activity.JournalActivity;
import com.example.administrator.kcjsedu.activity.LeaveHomeActivity;
import com.example.administrator.kcjsedu.activity.LogCountActivity;
import com.example.administrator.kcjsedu.activity.MajorActivity;
import com.example.administrator.kcjsedu.activity.MentionClassActivity;
import com.example.administrator.kcjsedu.activity.MentionCountActivity;
import com.example.administrator.kcjsedu.activity.PhotoActivity;
import com.example.administrator.kcjsedu.activity.ReportActivity;
import com.example.administrator.kcjsedu.activity.StuLeaveActivity;
import com.example.administrator.kcjsedu.activity.StudentMessageListActivity;
import com.example.administrator.kcjsedu.activity.TeacherBookActivity;

public class WorkFragment extends Fragment implements View.OnClickListener{
    /**
     * Reused by every onClick branch; each tap replaces it with a fresh Intent before
     * startActivity.
     */
    private Intent intent;
    private TextView textView;
    private LinearLayout lin_notice, lin_leave, lin_calendar, lin_review, lin_address, lin_syllabus, lin_exam, lin_score, lin_attendance, lin_message, lin_log, lin_meeting, lin_discipline, lin_course,
            lin_cooperate, lin_students,layout_roon, lin_major, lin_logcount, lin_upload , layout_stuleave ,lin_report, layout_faq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every tile is looked up here, before initView runs, because initView calls
        // setOnClickListener on each field and needs them to be set.
        View view = inflater.inflate(R.layout.fragment_work, null);

        lin_notice = (LinearLayout) view.findViewById(R.id.lin_notice);
        lin_leave = (LinearLayout) view.findViewById(R.id.lin_leave);
        lin_calendar = (LinearLayout) view.findViewById(R.id.lin_calendar);
        lin_review = (LinearLayout) view.findViewById(R.id.lin_review);
        lin_address = (LinearLayout) view.findViewById(R.id.lin_address);
        lin_syllabus = (LinearLayout) view.findViewById(R.id.lin_syllabus);
        lin_exam = (LinearLayout) view.findViewById(R.id.lin_exam);
        lin_score = (LinearLayout) view.findViewById(R.id.lin_score);
        lin_attendance = (LinearLayout) view.findViewById(R.id.lin_attendance);
        lin_message = (LinearLayout) view.findViewById(R.id.lin_message);
        lin_log = (LinearLayout) view.findViewById(R.id.lin_log);
        lin_meeting = (LinearLayout) view.findViewById(R.id.lin_meeting);
        lin_discipline = (LinearLayout) view.findViewById(R.id.lin_discipline);
        lin_course = (LinearLayout) view.findViewById(R.id.lin_course);
        lin_cooperate = (LinearLayout) view.findViewById(R.id.lin_cooperate);
        lin_students = (LinearLayout) view.findViewById(R.id.lin_students);
        layout_roon = (LinearLayout) view.findViewById(R.id.layout_roon);
        lin_major = (LinearLayout) view.findViewById(R.id.lin_major);
        lin_logcount = (LinearLayout) view.findViewById(R.id.lin_logcount);
        lin_upload = (LinearLayout) view.findViewById(R.id.lin_upload);
        layout_stuleave = (LinearLayout) view.findViewById(R.id.layout_stuleave);
        lin_report = (LinearLayout) view.findViewById(R.id.lin_report);
        layout_faq = (LinearLayout) view.findViewById(R.id.layout_faq);

        // Must follow the lookups above; called any earlier, every tile field would still be null.
        initView();
        return view;
    }

    /**
     * Makes this fragment the single handler for all tiles, so onClick has to tell them apart by
     * view id.
     */
    private void initView() {
        lin_notice.setOnClickListener(this);
        lin_leave.setOnClickListener(this);
        lin_calendar.setOnClickListener(this);
        lin_review.setOnClickListener(this);
        lin_address.setOnClickListener(this);
        lin_syllabus.setOnClickListener(this);
        lin_exam.setOnClickListener(this);
        lin_score.setOnClickListener(this);
        lin_attendance.setOnClickListener(this);
        lin_message.setOnClickListener(this);
        lin_log.setOnClickListener(this);
        lin_meeting.setOnClickListener(this);
        lin_discipline.setOnClickListener(this);
        lin_course.setOnClickListener(this);
        lin_cooperate.setOnClickListener(this);
        lin_students.setOnClickListener(this);
        layout_roon.setOnClickListener(this);
        lin_major.setOnClickListener(this);
        lin_logcount.setOnClickListener(this);
        lin_upload.setOnClickListener(this);
        layout_stuleave.setOnClickListener(this);
        lin_report.setOnClickListener(this);
        layout_faq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id comes from the layout, so each case constant must match the id given in
        // fragment_work.
        int id = v.getId();
        switch (id) {
            // Opens LeaveHomeActivity, the same screen that TeacherFragment's layout_leave tile
            // opens.
            case R.id.lin_leave:
                intent=new Intent(getActivity(), LeaveHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_review:
                intent=new Intent(getActivity(), ApproveActivity.class);
                startActivity(intent);
                break;
            // The address tile opens TeacherBookActivity, which is also behind TeacherFragment's
            // layout_book tile.
            case R.id.lin_address:
                intent=new Intent(getActivity(), TeacherBookActivity.class);
                startActivity(intent);
                break;
            // The attendance tile opens MentionClassActivity, while the meeting tile below opens
            // MentionCountActivity.
            case R.id.lin_attendance:
                intent=new Intent(getActivity(), MentionClassActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_message:
                intent=new Intent(getActivity(), StudentMessageListActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_log:
                intent=new Intent(getActivity(), JournalActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_meeting:
                intent=new Intent(getActivity(), MentionCountActivity.class);
                startActivity(intent);
                break;
            // DisciplineActivity and CourseActivity, here and in the next case, are also reachable
            // from TeacherFragment's tiles.
            case R.id.lin_discipline:
                intent=new Intent(getActivity(), DisciplineActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_course:
                intent=new Intent(getActivity(), CourseActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_cooperate:
                intent=new Intent(getActivity(), CooperateActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_students:
                intent=new Intent(getActivity(),MyIntentionStudentActivity.class);
                startActivity(intent);
                break;
            // The id is layout_roon, spelled as in the layout, and it opens BuildRoomActivity.
            case R.id.layout_roon:
                intent=new Intent(getActivity(),BuildRoomActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_major:
                intent=new Intent(getActivity(),MajorActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_logcount:
                intent=new Intent(getActivity(),LogCountActivity.class);
                startActivity(intent);
                break;
             // The upload tile opens PhotoActivity.
             case R.id.lin_upload:
                 intent=new Intent(getActivity(),PhotoActivity.class);
                 startActivity(intent);
                break;
            // Student leave has its own activity, StuLeaveActivity, separate from the
            // LeaveHomeActivity that lin_leave opens.
            case R.id.layout_stuleave:
                intent=new Intent(getActivity(),StuLeaveActivity.class);
                startActivity(intent);
                break;
            // ReportActivity is also opened by TeacherFragment's layout_report tile.
            case R.id.lin_report:
                intent=new Intent(getActivity(),ReportActivity.class);
                startActivity(intent);
                break;
            // The last case; being at the end of the switch, it needs no break.
            case R.id.layout_faq:
                intent=new Intent(getActivity(), FAQActivity.class);
                startActivity(intent);
        }

    }
}
