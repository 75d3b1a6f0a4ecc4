/*
 * Runs the app's main screen: a pager of five fragments switched from a top tab layout, with a
 * title bar whose text and icons option() changes for each tab. On creation it registers with the
 * person manager and starts its update and menu requests, and replies come back through
 * onSuccessUpdate keyed by a type string, where they drive the tab badge, the announcement line, a
 * fragment's menu data or the head image. The photo popup starts either the camera (request 100)
 * or the gallery (request 200), and onActivityResult turns either result into a file path that
 * setDisplayImageAndSubmit passes to the manager. The manager listener is removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.BasePopupWindow;
import com.example.administrator.kcjsedu.View.DownLoadDailog;
import com.example.administrator.kcjsedu.View.MyViewPager;
import com.example.administrator.kcjsedu.View.layout.ViewpageTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.PersonManager;
import com.example.administrator.kcjsedu.fragment.Datum4Fragment;
import com.example.administrator.kcjsedu.fragment.HomeTipFragment;
import com.example.administrator.kcjsedu.fragment.MyFragment;
import com.example.administrator.kcjsedu.fragment.TeacherFragment3;
import com.example.administrator.kcjsedu.fragment.WorkFragment3;
import com.example.administrator.kcjsedu.listener.HomeListener;
import com.example.administrator.kcjsedu.modle.UpdateBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.example.administrator.kcjsedu.util.WXShareTools;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the tab listener, the click handler for its own views and popup items,
 * and the manager's data listener, so all three kinds of callback land on this activity and share
 * its fields.
 */
public class HomeActivity extends FragmentActivity implements HomeListener, View.OnClickListener, AbstractManager.OnDataListener {

    private TextView tv_classinfo, image_baby, tv_ann;
    private RelativeLayout layout_top_title;
    private ImageView img_search;
    private MyViewPager viewpager;
    private ViewpageTopLayout layout_tabtop;
    private PopupWindow popupWindow;
    /**
     * Created on first use in choosephoto and reused after that, so the popup's layout is inflated
     * once per activity.
     */
    private PopupWindows mPopupWindows;
    private LinearLayout layout_ann;
    private Intent intent;
    /**
     * Holds the last tab index taken by option(). initpopwindows reads it to choose a layout, and
     * it runs in onCreate while pos still holds its default of 0.
     */
    private int pos;

    List<Fragment> fragmentList;
    MyFrageStatePagerAdapter adapter;
    /**
     * Set from the user's name when the activity is built. option(2) compares it with that name,
     * and the class icons show only when setF1Title has stored a different title.
     */
    String f2_title = MyApplication.userBean.getName();
    private PersonManager manger;
    private HomeTipFragment fragment4;
    private TeacherFragment3 fragment2;
    private WorkFragment3 fragment3;
    private MyFragment fragment5;
    private ImageView img_alter_head;
    private TextView tv_anncount;
    /**
     * Starts at 2, so the pager opens on the third page, the TeacherFragment3 added in initView,
     * until option() replaces the value.
     */
    private int index = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initView();
        initpopwindows();
        WXShareTools.regToWx(this);
        // The listener is registered before update and getMenu run, so a reply the manager sends
        // to its listeners reaches this activity.
        manger = (PersonManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_PERSON);
        manger.registeListener(this);
        manger.update("");
        manger.getMenu();
    }


    private void initView() {
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_search = (ImageView) findViewById(R.id.img_search);
        image_baby = (TextView) findViewById(R.id.image_baby);
        tv_classinfo = (TextView) findViewById(R.id.tv_classinfo);
        layout_tabtop = (ViewpageTopLayout) findViewById(R.id.layout_tabtop);
        layout_tabtop.setListener(this);
        viewpager = (MyViewPager) findViewById(R.id.viewpager);
        layout_ann = (LinearLayout) findViewById(R.id.layout_ann);
        layout_top_title = (RelativeLayout) findViewById(R.id.layout_top_title);
        tv_anncount = (TextView) findViewById(R.id.tv_anncount);
        tv_ann = (TextView) findViewById(R.id.tv_ann);
        layout_ann.setOnClickListener(this);
        tv_classinfo.setOnClickListener(this);
        img_search.setOnClickListener(this);
        // The order of these adds fixes the page indexes that option() maps to titles: 0
        // HomeTipFragment, 1 Datum4Fragment, 2 TeacherFragment3, 3 WorkFragment3, 4 MyFragment.
        fragmentList = new ArrayList<>();
        fragment4 = new HomeTipFragment();
        fragmentList.add(fragment4);
        Datum4Fragment fragment01 = new Datum4Fragment();
        fragmentList.add(fragment01);
        fragment2 = new TeacherFragment3();
        fragmentList.add(fragment2);
        fragment3 = new WorkFragment3();
        fragmentList.add(fragment3);
        fragment5 = new MyFragment();
        fragmentList.add(fragment5);

        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(adapter);

        // The tab layout gets the pager only after the adapter is set, and the start page is
        // chosen after that.
        layout_tabtop.setViewPage(viewpager);
        viewpager.setCurrentItem(index);
        viewpager.setNoScroll(true);
        // Tapping the head image puts the title back to the user's name and asks fragment2 to list
        // classes, and it hides the class icons. A later setF1Title call shows them again.
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f2_title = MyApplication.userBean.getName();
                fragment2.showClassList();
                img_alter_head.setVisibility(View.GONE);
                tv_classinfo.setVisibility(View.GONE);
                image_baby.setText(f2_title);
            }
        });
       // With five pages, a limit of 4 on each side covers every other page from any position.
       viewpager.setOffscreenPageLimit(4);
    }


    /**
     * Called with a new title, such as a class name. Empty input is ignored, so both the title and
     * the icon state stay as they were.
     */
    public void setF1Title(String title) {
        if (StrUtil.isEmpty(title))
            return;
        // The title is kept in f2_title so that option(2) can show it again when the user comes
        // back to that tab.
        this.f2_title = title;
        //切换班级成功后，图片和文字显示出来
        img_alter_head.setVisibility(View.VISIBLE);
        tv_classinfo.setVisibility(View.VISIBLE);
        image_baby.setText(title);
    }

    /**
     * Builds the shared popupWindow. pos 0 gives the three-item layout at 200 by 190, pos 1 gives
     * the single-button layout at 200 by 65, and any other value leaves popupWindow as it was.
     */
    private void initpopwindows() {
        if (pos == 0) {
            popupWindow = new BasePopupWindow(HomeActivity.this, R.layout.popview_home_item, new int[]{R.id.linear, R.id.linear1, R.id.linear2}) {

                @Override
                protected void initViewEvent() {
                    // Each listed id sends its click to this activity's onClick, which dismisses
                    // the popup before it starts the matching screen.
                    super.getView(mIds[0]).setOnClickListener(HomeActivity.this);
                    super.getView(mIds[1]).setOnClickListener(HomeActivity.this);
                    super.getView(mIds[2]).setOnClickListener(HomeActivity.this);
                }

                @Override
                protected void initPopupWindow() {
                    super.initPopupWindow();
                    setWidth(200);
                    setHeight(190);
                }
            };

        } else if (pos == 1) {
            popupWindow = new BasePopupWindow(HomeActivity.this, R.layout.popview_home_task_item, new int[]{R.id.button2}) {

                @Override
                protected void initViewEvent() {
                    super.getView(mIds[0]).setOnClickListener(HomeActivity.this);
                }

                @Override
                protected void initPopupWindow() {
                    super.initPopupWindow();
                    setWidth(200);
                    setHeight(65);
                }
            };
        }
    }


    /**
     * First puts the bar into a default state (announcement strip hidden, title bar shown, class
     * and search icons hidden), then sets the title for the chosen page. An index outside 0 to 4
     * changes neither the title nor pos.
     */
    @Override
    public void option(int index) {
        this.index = index;
        layout_ann.setVisibility(View.GONE);
        layout_top_title.setVisibility(View.VISIBLE);
        img_alter_head.setVisibility(View.GONE);

        tv_classinfo.setVisibility(View.GONE);
        img_search.setVisibility(View.GONE);

        if (index == 0) {
            pos = index;
            image_baby.setText("通告");
            fragment4.setAddIcon();
        } else if (index == 1) {
            pos = index;
            image_baby.setText("课件");
        } else if (index == 2) {
            pos = index;
            // Example: after setF1Title("Class A"), f2_title differs from the user name, so the
            // icons show. After the head-image reset, f2_title equals the name again and the icons
            // stay hidden.
            if (!f2_title.equals(MyApplication.userBean.getName())) {
                img_alter_head.setVisibility(View.VISIBLE);
                tv_classinfo.setVisibility(View.VISIBLE);
            }
            image_baby.setText(f2_title);
        } else if (index == 3) {
            pos = index;
            image_baby.setText("学校");
        } else if (index == 4) {
            pos = index;
            image_baby.setText("我的");
        }
    }

    @Override
    public void onClick(View v) {
        // Sends each click by view id. linear1 and linear2 both open TaskTemporaryActivity with no
        // extra, and button2 opens the same screen with type set to 1.
        switch (v.getId()) {
            case R.id.linear:
                popupWindow.dismiss();
                intent = new Intent(this, MailListActivity.class);
                startActivity(intent);
                break;
            case R.id.linear1:
                popupWindow.dismiss();
                intent = new Intent(this, TaskTemporaryActivity.class);
                startActivity(intent);
                break;
            case R.id.linear2:
                popupWindow.dismiss();
                intent = new Intent(this, TaskTemporaryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_classinfo:
                // fragment2 is assigned in initView, but the check keeps this click from failing
                // if it were ever missing.
                if (null != fragment2)
                    fragment2.toClassInfo();
                break;
            case R.id.layout_ann:
                intent = new Intent(this, AnnActivity.class);
                startActivity(intent);
                break;
            case R.id.img_search:
                intent = new Intent(this, AddAnnActivity.class);
                startActivity(intent);
                break;
            case R.id.button2:
                popupWindow.dismiss();
                intent = new Intent(this, TaskTemporaryActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener keeps the manager from calling back into an activity that has been
        // destroyed.
        manger.unRegisteListener(this);
    }

    /**
     * Failed requests of any type are ignored, and the screen keeps its current state.
     */
    @Override
    public void onFailed(String type, String result) {

    }

    /**
     * Chooses the handling by the reply's type string, and types not listed here are ignored. For
     * most branches the object is read through toString() as JSON text.
     */
    @Override
    public void onSuccessUpdate(String type, Object object) {
        if (type.equals("person_update")) {
            String str = object.toString();
            ArrayList<UpdateBean> updateBeans = JSONTools.jsonToList(str, new TypeToken<List<UpdateBean>>() {
            }.getType());
            // An empty list means there is no version to compare, and only the first entry is
            // checked.
            if (updateBeans.size() == 0)
                return;
            UpdateBean updateBean = updateBeans.get(0);
            String version = updateBean.getEdition_code();
            //如果服务器上的版本和本地的版本不一致，就下载最新的
            if(!version.equals("91")){
                DownLoadDailog downLoadDailog=new DownLoadDailog(this,updateBean.getEdition_url(),updateBean.getEdition_content());
                downLoadDailog.show();
            }
        } else if (type.equals("task_type_newtaskcount")) {
            if (null != object) {
                // This branch needs the object to be an Integer, because it is unboxed straight
                // into the badge count.
                int count = (Integer) object;
                layout_tabtop.setNewTaskCount(count);
            }
        } else if (type.equals("work_type_getannouncount")) {
            if (null != object) {
                String str = object.toString();
                JSONObject obj;
                try {
                    obj = new JSONObject(str);
                    obj.optInt("total");
                    // getJSONArray throws JSONException when "list" is missing. That exception is
                    // caught below, so tv_ann keeps its old text, and only the first entry's
                    // ann_name is ever shown.
                    JSONArray jsonArray = obj.getJSONArray("list");
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        tv_ann.setText(jsonObject.optString("ann_name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (type.equals("work_type_getmenu")) {
            if (null != object) {
                // The menu text is stored in MyApplication before fragment3 gets it, so other code
                // can read the same copy later.
                MyApplication.menu_date = object.toString();
                fragment3.setDate(MyApplication.menu_date);
            }

        } else if (type.equals("type_teacherphoto")) {
            JSONObject obj = null;
            String img_url;
            try {
                // The reply must be JSON with a "url" field. If it is missing, the JSONException
                // is caught and the user bean is not changed.
                obj = new JSONObject(object.toString());
                img_url = obj.getString("url");
                Log.i("img_url", "--------" + img_url);
                // The new URL goes into the shared user bean first, so it is in place before
                // fragment5 loads the head.
                MyApplication.userBean.setHead_portrait(img_url);
                if (null != fragment5)
                    fragment5.loadHead(img_url);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Lets other code ask fragment5 to reload the head. It passes null instead of a URL.
     */
    public void loadHead() {
        if (null != fragment5)
            fragment5.loadHead(null);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A full-screen popup with camera, gallery and cancel buttons. Tapping the rl_popup background
     * closes it without choosing anything.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context context, View parent) {
            View view = View.inflate(context, R.layout.select_image_item_pop,
                    null);

            view.startAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.fade_ins));

            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            view.findViewById(R.id.rl_popup).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });

            ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            setBackgroundDrawable(new BitmapDrawable());// 点击外面消失
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            // update() applies the size, focus and touch settings made above to the popup's
            // current state.
            update();

            Button bt1 = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is started before the popup is dismissed, and its result comes
                    // back through onActivityResult with request code 100.
                    selectPicFromCamera();
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPicFromLocal();
                    dismiss();

                }
            });
            bt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });

        }
    }

    /**
     * The popup is shown at the bottom of the pager with no offset, and the same instance is
     * reused on later calls.
     */
    public void choosephoto() {
        if (null == mPopupWindows)
            mPopupWindows = new PopupWindows(this, viewpager);
        mPopupWindows.showAtLocation(viewpager, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK returns at once, so super.onActivityResult is not
        // reached for those results either.
        if (resultCode != RESULT_OK)
            return;//这里RESULT_OK是个常量,值为-1
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // The camera branch needs mounted external storage, because the image is
                    // written there before it is submitted.
                    if (!Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        ToastUtils.showShort(getApplicationContext(), "没有发现内存卡");
                        return;
                    }
                    // First tries to decode a file at the returned URI's path. If that gives
                    // nothing, it falls back to the "data" extra, the small bitmap the capture
                    // intent returns when no output URI was given.
                    Uri uri = data.getData();
                    Bitmap bitmap = null;
                    if (uri != null) {
                        bitmap = BitmapFactory.decodeFile(uri.getPath());
                    }
                    if (bitmap == null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null && bundle.get("data") != null) {
                            bitmap = (Bitmap) bundle.get("data");
                        } else {
                            ToastUtils.showShort(getApplicationContext(), "拍照失败");
                            return;
                        }
                    }

                    // The image is written to an onbabyline folder under external storage, named
                    // by a millisecond timestamp so each capture gets a new file.
                    File filePath = new File(Environment.getExternalStorageDirectory() + File.separator + "onbabyline" + File.separator);
                    filePath.mkdirs();
                    File file = new File(filePath, System.currentTimeMillis() + ".jpg");

                    FileOutputStream b = null;
                    try {
                        b = new FileOutputStream(file);
                        // The image is compressed as JPEG at quality 80, then the file's path is
                        // passed on for submission.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, b);
                        setDisplayImageAndSubmit(file.getPath());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (b != null) {
                                b.flush();
                                b.close();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 200:

                //获取图片的路径：并进行转换
                Uri uri = data.getData();
                LogUtil.i("图片URI", uri + "");
                String path = null;
                if (uri.toString().startsWith("file")) {
                    String imgUri = uri.toString();
                    path = imgUri.substring(imgUri.indexOf("/") + 2);
                    LogUtil.i("通过文件管理器的图片路径：", path);
                } else {
                    ContentResolver resolver = getContentResolver();

                    // Content URIs are resolved through the MediaStore DATA column. If there is no
                    // row or no such column, path stays null and the load-failure toast follows.
                    Cursor cursor = resolver.query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int column_index = cursor
                                .getColumnIndex(MediaStore.Images.Media.DATA);
                        if (column_index >= 0) {
                            path = cursor.getString(column_index);
                            LogUtil.i("通过图库的图片路径：", path);
                        }
                    }
                }
                Bitmap bm = null;
                // Decoding here only checks that the path is a readable image. Only the path, not
                // the bitmap, is passed on for submission.
                if (path != null) {
                    bm = BitmapFactory.decodeFile(path);
                }
                if (bm == null) {
                    ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                    return;
                }
                setDisplayImageAndSubmit(path);
                break;
        }
        // This line runs only for RESULT_OK results, after either request branch has finished
        // without returning early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * No preview is drawn here. The path goes straight to the manager's teacherPhoto call.
     */
    private void setDisplayImageAndSubmit(String filePath) {
        manger.teacherPhoto(filePath);
    }

    /**
     * 从相机获取
     */
    public void selectPicFromCamera() {
        // No output URI is set, so the camera result comes back in the intent itself, which the
        // request-100 branch reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 100);
    }

    /**
     * 从相册获取
     */
    public void selectPicFromLocal() {
        // Opens the external image collection for picking, and request code 200 sends the result
        // to the path-resolving branch.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 200);
    }

}
