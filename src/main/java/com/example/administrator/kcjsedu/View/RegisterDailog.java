/*
 * Dialog that moves a student into a class. On creation it fetches every class through the shared
 * student manager and fills the drop-down with the returned list, headed by a placeholder entry.
 * On confirm it hands the student id and the chosen class value to the caller's RegisterListener.
 * The dialog registers itself as the manager's data listener in onCreate and unregisters when its
 * window detaches, so replies only reach it while it is shown.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RegisterDailog extends Dialog implements View.OnClickListener, AbstractManager.OnDataListener {
    private Context context;

    private JournalClasslListView  drop_class;
    private Button bt_cancel,bt_sure;

    private StudentManager manager;

    private String studentId;

    private String cla_id;
    private String cla_name;

    private RegisterListener listener;

    /**
     * Main constructor. The student id and the current class id and name are kept until the class
     * list arrives, when the class pair is handed to the drop-down.
     */
    public RegisterDailog(Context context, String studentId, String cla_id, String cla_name, RegisterListener listener) {
        super(context, R.style.customdialog);
        this.context = context;

        this.studentId = studentId;
        this.cla_id = cla_id;
        this.cla_name = cla_name;
        this.listener = listener;
    }

    /**
     * Sets only the context. studentId, the class fields and the listener stay null, so confirming
     * calls nothing back.
     */
    public RegisterDailog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        initView();
        // The request is sent only after registering and after initView, so a reply that arrives
        // reaches onSuccessUpdate with drop_class already set.
        manager.listClazzAll("");
    }
    private void initView(){
        drop_class = (JournalClasslListView) findViewById(R.id.drop_class);
        bt_sure = (Button) findViewById(R.id.bt_sure);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);
        bt_sure.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Both buttons close the dialog. Only the confirm button reports, passing the value of
        // whatever entry the drop-down holds as selected.
        if (v==bt_sure){
            if (listener!=null) {
                listener.onRegister(studentId, drop_class.getSelected().getValue());
            }
        }
        dismiss();
    }

    @Override
    public void onFailed(String action, String ret) {

    }

    @Override
    public void onSuccessUpdate(String action, Object arg1) {
        // The manager can deliver replies for other actions to the same listener, so only the
        // class-list reply is handled here.
        if (action=="student_type_listclazzall") {
            ArrayList<JournalClassBean> classs = (ArrayList<JournalClassBean>) JSONTools.jsonToList(arg1.toString(), new TypeToken<List<JournalClassBean>>() {
            }.getType());
            // A placeholder entry labelled "please select a class", with an empty value, is put at
            // index 0, so the list handed to the drop-down is never empty.
            JournalClassBean bean = new JournalClassBean();
            bean.setName("请选择班级");
            bean.setValue("");
            classs.add(0,bean);
            drop_class.setItemsData(classs);
            drop_class.setBean(cla_id,cla_name);
            // Size 1 means the server returned no classes and only the placeholder is left: an
            // empty JSON array gives [placeholder], and the field then reads "no classes for now".
            if (classs.size()==1){
                drop_class.setText("暂时没有班级");
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onCreate so the manager stops calling back into a dialog
        // that is gone.
        manager.unRegisteListener(this);
    }
    /**
     * Callback implemented by the caller; this dialog only ever calls onRegister.
     */
    public interface RegisterListener{
        void onRegister(String studentId, String class_id);
        void onDelete(String studentId);
    }
}
