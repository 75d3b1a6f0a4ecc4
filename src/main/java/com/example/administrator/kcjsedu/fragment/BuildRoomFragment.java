/*
 * Requests building and room statistics once when the view is created and shows one row per
 * building plus a last row holding the column totals. The reply is a JSON object whose list array
 * is parsed into BuildBean items; each count arrives as a string, is parsed to int, summed, and
 * written back as a string into the extra row. Failures only show a toast, and the listener
 * registered in onCreateView is removed in onDestroyView.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.BuildRoomAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.BuildBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuildRoomFragment extends Fragment implements AbstractManager.OnDataListener {

    private ListView mlistView;
    private BuildRoomAdapter adapter;
    private StudentManager manager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buildroom, null);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        mlistView = (ListView) view.findViewById(R.id.listview);
        // One request per view; there is no refresh, so the table changes only when the view is
        // created again.
        manager.getBuild();
        return view;
    }

    @Override
    public void onSuccessUpdate(String action, Object obj) {
        if (action.equals("student_type_getbuild")) {
            if (obj != null) {
                try {
                    // Expects a top-level object with a list array; bad JSON or a missing key
                    // throws JSONException, caught below.
                    JSONObject object = new JSONObject(obj.toString());
                    List<BuildBean> blist = JSONTools.jsonToList(object.getJSONArray("list").toString(), new TypeToken<List<BuildBean>>() {
                    }.getType());
                    // Seven running sums, one per count column.
                    int allNumber= 0;
                    int fullNumber= 0;
                    int nullRoomNumber= 0;
                    int notFullNumber= 0;
                    int personNumber= 0;
                    int nullBedNumber= 0;
                    int AtNumber = 0;
                    // Each count must be an integer string, since parseInt throws on empty or
                    // non-numeric text; two buildings with all-number 30 and 25 give a total of
                    // 55.
                    for(int i=0;i<blist.size();i++){
                        allNumber = allNumber + Integer.parseInt(blist.get(i).getAllNumber());
                        fullNumber = fullNumber + Integer.parseInt(blist.get(i).getFullNumber());
                        nullRoomNumber = nullRoomNumber + Integer.parseInt(blist.get(i).getNullRoomNumber());
                        notFullNumber = notFullNumber + Integer.parseInt(blist.get(i).getNotFullNumber());
                        personNumber = personNumber + Integer.parseInt(blist.get(i).getPersonNumber());
                        nullBedNumber = nullBedNumber + Integer.parseInt(blist.get(i).getNullBedNumber());
                        AtNumber = AtNumber + Integer.parseInt(blist.get(i).getAtNumber());
                    }
                    // Append a summary row with the totals of all buildings
                    BuildBean bean = new BuildBean();
                    bean.setBuilding_name("合计");
                    bean.setAllNumber(allNumber+"");
                    bean.setFullNumber(fullNumber+"");
                    bean.setNullRoomNumber(nullRoomNumber+"");
                    bean.setNotFullNumber(notFullNumber+"");
                    bean.setNullBedNumber(nullBedNumber+"");
                    bean.setPersonNumber(personNumber+"");
                    bean.setAtNumber(""+AtNumber);
                    // Added last so it shows at the bottom; an empty list gives only the totals
                    // row, with every count at 0.
                    blist.add(bean);
                    // A fresh adapter is built for each reply, replacing any earlier table.
                    adapter = new BuildRoomAdapter(getActivity(), blist);
                    mlistView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String action, String msg) {
        // Every failure shows the message as a toast, whatever its action.
        ToastUtils.showShort(getActivity(), msg);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView.
        manager.unRegisteListener(this);
    }
}
