/*
 * One inspection or summary record under a weekly work item. The constructor fills in the name and
 * result text. It shows the delete icon only to the record's creator, and only when a delete
 * listener is given. The result text becomes tappable and blue when the current user's name equals
 * the record's teacher name and the work's is_finish is not "2". onClick then either reports the
 * record id for deletion or opens a dialog, and confirmed text is passed to the reply listener
 * with the work id, creator and record id.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.listener.WorkReplyListener;
import com.example.administrator.kcjsedu.modle.WeekWorkBean;
import com.example.administrator.kcjsedu.modle.WorkInspectBean;
import com.example.administrator.kcjsedu.util.StrUtil;

//单条工作核查/总结记录
public class SectionWorkRecordLayout extends LinearLayout implements View.OnClickListener {


    private ImageView bt_delete;
    private TextView tv_name;
    private TextView tv_content;
    private WorkInspectBean info;
    private DelListener listener;
    private WorkReplyListener replyListener;
    private WeekWorkBean work_bean;
    private Context context;

    public SectionWorkRecordLayout(Context context, WeekWorkBean newWork_bean, WorkInspectBean newInfo, DelListener newlistener, WorkReplyListener newReplyListener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_sectionworkrecordlayout, this);
        listener = newlistener;
        work_bean = newWork_bean;
        replyListener = newReplyListener;
        this.context = context;
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        bt_delete = (ImageView) view.findViewById(R.id.bt_delete);

        info = newInfo;
        //btn，如果创建者为自己，显示删除
        if(listener==null||!info.getCreate_by().equals(MyApplication.userBean.getUser_id())){
            bt_delete.setVisibility(GONE);
        }else{
            bt_delete.setVisibility(VISIBLE);
        }
        bt_delete.setOnClickListener(this);

        //根据创建者判断
        String temp = "核查";
        // A create_by of "1" switches both the label and the dialog title from the inspection
        // wording to the summary wording; a teacher name X is shown as X followed by "总结" instead
        // of "核查".
        if(info.getCreate_by().equals("1")){
            temp= "总结";
        }
        tv_name.setText(info.getTeacher_name() + temp);
        tv_content.setText(info.getInspect_result());
        //身份判断
        if(MyApplication.userBean.getName().equals(info.getTeacher_name())&&!"2".equals(work_bean.getIs_finish())){
            tv_content.setTextColor(context.getResources().getColor(R.color.blue));
            tv_content.setOnClickListener(this);
            // An empty result is replaced by the label word, so the blue text still has something
            // to tap.
            if(StrUtil.isEmpty(info.getInspect_result())){
                tv_content.setText(temp);
            }
        }


    }

    /**
     * Inflates only; no record, listeners or click handler are set here.
     */
    public SectionWorkRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_sectionworkrecordlayout, this);
    }

    @Override
    public void onClick(View v) {
        if(v==bt_delete&&listener!=null) {
            listener.onDelete(info.getInspect_id());
        }
        else if(v==tv_content){
            // The editor starts with the current result, so the user edits the existing text
            // instead of retyping it.
            final EditText et=new EditText(context);
            et.setText(info.getInspect_result());
            String title="请输入核查小结";
            if(info.getCreate_by().equals("1")){
                title="请输入完成小结";
            }
            new AlertDialog.Builder(context).setTitle(title)
                    .setView(et)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The text is sent exactly as typed, even when empty; cancelling sends
                            // nothing.
                            String reply=et.getText().toString();
                            replyListener.onWorkReply(work_bean.getWork_id(),info.getCreate_by(),info.getInspect_id(),reply);
                        }
                    })
                    .setNegativeButton("取消",null).show();

        }
    }


}
