package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.mockwebserver.RecordedRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DisciplineTest extends ServerTestCase {
    /**
     * One record with id D7, served by three different list endpoints. D7 is the id the dispose
     * and delete requests must carry.
     */
    private static final String RECORD = "{\"disciplineinfo_id\":\"D7\",\"disciplineinfo_name\":\"上课玩手机\",\"discipline_time\":\"2026-12-02\","
            + "\"studentName\":\"小明\",\"create_by\":\"张老师\"}";

    private static ListView listOf(Activity activity, String fragmentField) {
        // A support Fragment read by private field name. Its view must exist, so call this only
        // after the activity has started.
        Fragment fragment = ReflectionHelpers.getField(activity, fragmentField);
        return (ListView) fragment.getView().findViewById(R.id.listview);
    }

    /** What the school's form page asks for, as the page would: through the WebView's client. */
    private static void page(Activity activity, String fragmentField, String url) {
        Fragment fragment = ReflectionHelpers.getField(activity, fragmentField);
        WebView web = (WebView) fragment.getView().findViewById(R.id.wv_consuilt);
        // The URL is handled only by the client and never loaded, and the boolean result is
        // ignored.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    private String posted(String action) throws Exception {
        // Returns the recorded body decoded as UTF-8, so name=value pairs and Chinese values can
        // be matched as plain text.
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    @Test
    public void classHandlingListsTheRecordsToHandle() throws Exception {
        route("classDisciplineAllList", "{\"code\":0,\"obj\":[" + RECORD + "]}");
        AllDisciplineActivity activity = start(AllDisciplineActivity.class);
        // userId=u1 is never given here; it comes from the prepared user.
        assertTrue(posted("classDisciplineAllList").contains("userId=u1"));
        ListView list = (ListView) activity.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        assertEquals("上课玩手机", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        // No reply is routed for clazzDisciplineDispose. Only the request the row's button sends,
        // with D7 and the user name, is checked.
        row(list, 0).findViewById(R.id.tv_sure).performClick();
        String handled = posted("clazzDisciplineDispose");
        assertTrue(handled, handled.contains("disciplineinfoId=D7") && handled.contains("userName=zhang"));
    }

    @Test
    public void studentDisciplineIsListedDeletedAndRecorded() throws Exception {
        route("mySubmitDisciplineList", "{\"code\":0,\"obj\":[" + RECORD + "]}");
        route("addDiscipline", "{\"code\":0,\"obj\":null}");
        // typeid "0" is expected to return as checkType=0 in the addDiscipline body below.
        DisciplineActivity activity = start(DisciplineActivity.class, new Intent().putExtra("typeid", "0").putExtra("typename", "学生违纪"));
        ListView mine = listOf(activity, "fragment1");
        await(() -> rows(mine) == 1);
        // No reply is routed for the delete; only the id in the request is checked.
        row(mine, 0).findViewById(R.id.tv_delete).performClick();
        assertTrue(posted("deleteClassDiscipline").contains("disciplineinfoId=D7"));

        // In DisciplineActivity, next_push opens ChooseClassesActivity.
        page(activity, "addDisciplineFragment", "kcsm://next_push");
        assertEquals(ChooseClassesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // dis_stus becomes studentId, dis_type becomes disciplineTypeId, and imgRrl is passed
        // through unchanged, as the body check below shows.
        String form = "{\"dis_type\":\"t1\",\"dis_item\":\"i2\",\"dis_name\":\"上课玩手机\",\"dis_date_time\":\"2026-12-02 10:00\","
                + "\"dis_des\":\"第三节课\",\"dis_stus\":\"s1,s2\",\"imgRrl\":\"/upload/a.jpg\"}";
        File photo = File.createTempFile("dis", ".png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        activity.selectPicFromLocal();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("加载图片失败", ShadowToast.getTextOfLatestToast());
        route("disciplineinfoImg", "{\"error\":\"0\",\"url\":\"/upload/a.jpg\"}");
        activity.selectPicFromLocal();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file://" + photo.getPath())));
        // The second pick, with a real file: URI, must reach the upload endpoint as multipart with
        // the file's own name.
        RecordedRequest upload = requestTo("disciplineinfoImg");
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(upload.getBody().readUtf8().contains("filename=\"" + photo.getName() + "\""));
        WebView form2 = (WebView) ((Fragment) ReflectionHelpers.getField(activity, "addDisciplineFragment")).getView().findViewById(R.id.wv_consuilt);
        // String.valueOf turns a null last URL into "null", so the check cannot throw before the
        // first script is loaded.
        await(() -> String.valueOf(shadowOf(form2).getLastLoadedUrl()).startsWith("javascript:add_access_img("));
        // The slash of the returned url appears escaped as \/ inside the script, hence the doubled
        // backslash in the Java literal.
        assertTrue(shadowOf(form2).getLastLoadedUrl().contains("upload\\/a.jpg"));

        // Unlike submitHomework, the encoded JSON follows "commit?" directly, with no parameter
        // name.
        page(activity, "addDisciplineFragment", "kcsm://commit?" + URLEncoder.encode(form, "UTF-8"));
        String body = posted("addDiscipline");
        assertTrue(body, body.contains("studentId=s1,s2") && body.contains("disciplineTypeId=t1") && body.contains("checkType=0")
                && body.contains("imgRrl=/upload/a.jpg") && body.contains("userId=u1"));
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.btn_add).performClick();
        // Starting AddDisciplineActivity with the intent the button built keeps its extras.
        AddDisciplineActivity add = start(AddDisciplineActivity.class, shadowOf(activity).getNextStartedActivity());
        WebView web = (WebView) add.findViewById(R.id.wv_consuilt);
        // The name becomes 上课玩手机 repeated seven times: 5 × 7 = 35 characters, over the
        // 30-character limit, so no post is made and a toast is shown.
        String tooLong = form.replace("上课玩手机", "上课玩手机上课玩手机上课玩手机上课玩手机上课玩手机上课玩手机上课玩手机");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "kcsm://commit?" + URLEncoder.encode(tooLong, "UTF-8"));
        assertEquals("违纪名称不能大于30个字", ShadowToast.getTextOfLatestToast());
        // The same form with the 5-character name passes the check and is posted.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "kcsm://commit?" + URLEncoder.encode(form, "UTF-8"));
        assertTrue(posted("addDiscipline").contains("disciplineinfoName=上课玩手机"));
    }

    @Test
    public void classChooserTakesASearchWhenItsListDidNotCome() throws Exception {
        // Code 1 is a failure reply, so no class list is ever set.
        route("getDisciplineClass", "{\"code\":1,\"message\":\"无班级\"}");
        ChooseClassesActivity choose = start(ChooseClassesActivity.class);
        requestTo("getDisciplineClass");
        step();
        ((TextView) choose.findViewById(R.id.et_search)).setText("计算机");
        choose.findViewById(R.id.bt_search).performClick();
        // A search made with no list loaded must leave zero rows rather than fail.
        assertEquals(0, rows((ListView) choose.findViewById(R.id.listview)));
    }

    @Test
    public void rewardsAreRecordedWithTheTypeAndStudentsChosen() throws Exception {
        route("addDiscipline", "{\"code\":0,\"obj\":null}");
        HortationActivity rewards = start(HortationActivity.class);
        page(rewards, "addDisciplineFragment", "kcsm://select_discipline");
        Intent typeChooser = shadowOf(rewards).getNextStartedActivity();
        assertEquals(ChooseHortationTypeActivity.class.getName(), typeChooser.getComponent().getClassName());
        String form = "{\"dis_type\":\"h1\",\"dis_item\":\"i9\",\"dis_name\":\"拾金不昧\",\"dis_date_time\":\"2026-12-02 10:00\","
                + "\"dis_des\":\"\",\"dis_stus\":\"s2\"}";
        page(rewards, "addDisciplineFragment", "kcsm://commit?" + URLEncoder.encode(form, "UTF-8"));
        String body = posted("addDiscipline");
        // The reward screen posts checkType=2, where the student-discipline screen posts 0. An
        // empty dis_des is accepted.
        assertTrue(body, body.contains("checkType=2") && body.contains("disciplineItemId=i9") && body.contains("studentId=s2"));

        route("getStudentDisciplineType", "{\"code\":0,\"obj\":[{\"disciplinetype_name\":\"奖励\",\"children\":"
                + "[{\"disciplinetype_id\":\"h1\",\"disciplinetype_name\":\"表扬\"}]}]}");
        route("getStudentDisciplineItem", "{\"code\":0,\"obj\":[{\"name\":\"拾金不昧\",\"value\":\"i9\"}]}");
        // The chooser is started with the intent the reward screen built, which is why its type
        // request carries checkType=2.
        ChooseHortationTypeActivity types = start(ChooseHortationTypeActivity.class, typeChooser);
        assertTrue(posted("getStudentDisciplineType").contains("checkType=2"));
        android.widget.ExpandableListView groups = (android.widget.ExpandableListView) types.findViewById(R.id.expendlist);
        await(() -> groups.getExpandableListAdapter() != null);
        // The click uses flat position 0, the first group's row; only after it is the item list
        // expected to be filled.
        groups.performItemClick(null, 0, 0);
        ListView items = (ListView) types.findViewById(R.id.list);
        await(() -> items.getAdapter() != null && items.getCount() == 1);
        items.performItemClick(null, 0, 0);
        // The result joins the type id and item id with a comma, and their names with a space.
        assertEquals("h1,i9", shadowOf(types).getResultIntent().getStringExtra("typeid"));
        assertEquals("表扬 拾金不昧", shadowOf(types).getResultIntent().getStringExtra("typename"));

        route("getDisciplineStudent", "{\"code\":0,\"obj\":[{\"name\":\"小明\",\"value\":\"s1\"},{\"name\":\"小红\",\"value\":\"s2\"}]}");
        ChooseStudentActivity choose = start(ChooseStudentActivity.class, new Intent().putExtra("class_id", "c5").putExtra("class_name", "计算机1班"));
        choose.findViewById(R.id.tv_sure).performClick();
        // Confirming with no student chosen is refused with a toast.
        assertEquals("您还没有选择学生", ShadowToast.getTextOfLatestToast());
        GridView students = (GridView) choose.findViewById(R.id.listview);
        await(() -> students.getAdapter() != null && students.getCount() == 2);
        // getView builds a fresh cell for s2 and clicks it. The test relies on that click
        // recording the choice outside the cell.
        students.getAdapter().getView(1, null, students).performClick();
        choose.findViewById(R.id.tv_sure).performClick();
        String data = shadowOf(choose).getResultIntent().getStringExtra("data");
        // The result is JSON carrying the chosen student id and the class name from the class_name
        // extra.
        assertTrue(data, data.contains("\"u_student_id\":\"s2\"") && data.contains("计算机1班"));
    }

    @Test
    public void dormitoryRecordsForWholeClassesArePosted() throws Exception {
        route("addRoomDiscipline", "{\"code\":0,\"obj\":null}");
        ClassDisciplineActivity activity = start(ClassDisciplineActivity.class);
        page(activity, "addDisciplineFragment", "kcsm://next_push");
        // In ClassDisciplineActivity, next_push opens SelectClassActivity rather than
        // ChooseClassesActivity.
        assertEquals(SelectClassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page(activity, "addmoreDisciplineFragment", "kcsm://toChooseDisciplineItems");
        assertEquals(SelectDisciplineTypeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String items = "[{\"clazz_id\":\"c5\",\"disciplineitem_id\":\"i3\"}]";
        // The item list goes URL-encoded in the disciplineList parameter and is posted on as raw
        // JSON.
        page(activity, "addmoreDisciplineFragment", "kcsm://submitclassdisciplineitems?disciplineList=" + URLEncoder.encode(items, "UTF-8"));
        String body = posted("addRoomDiscipline");
        // Here userId carries zhang, the value other screens send as userName, while the other
        // screens send userId u1.
        assertTrue(body, body.contains("\"clazz_id\":\"c5\"") && body.contains("sourceType=2") && body.contains("userId=zhang"));

        route("getDisciplineClass", "{\"code\":0,\"obj\":[{\"name\":\"计算机1班\",\"value\":\"c5\"}]}");
        SelectClassActivity select = start(SelectClassActivity.class);
        GridView classes = (GridView) select.findViewById(R.id.listview);
        await(() -> classes.getAdapter() != null && classes.getCount() == 1);
        // Same pattern as the student chooser: a fresh cell for c5 is clicked, then confirmed with
        // tv_sure.
        classes.getAdapter().getView(0, null, classes).performClick();
        select.findViewById(R.id.tv_sure).performClick();
        assertTrue(shadowOf(select).getResultIntent().getStringExtra("data").contains("\"u_class_id\":\"c5\""));
    }

    @Test
    public void myClassDisciplineAndTimeline() throws Exception {
        route("myClassStudentDisciplineList", "{\"code\":0,\"obj\":[" + RECORD + "]}");
        Discipline2Activity activity = start(Discipline2Activity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班"));
        // The header joins the title extra with a suffix.
        assertEquals("计算机1班学生违纪", ((TextView) activity.findViewById(R.id.textView_fw)).getText().toString());
        assertTrue(posted("myClassStudentDisciplineList").contains("clazzId=c5"));

        route("clazzDynamicList", "{\"code\":0,\"obj\":[{\"create_by\":\"张老师\",\"create_date\":\"2026-12-03\",\"dynamic_desc\":\"小明上课玩手机\"}]}");
        ClassDyListActivity timeline = start(ClassDyListActivity.class, new Intent().putExtra("clazzId", "c5"));
        ListView list = (ListView) timeline.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        assertEquals("小明上课玩手机", ((TextView) row(list, 0).findViewById(R.id.tv_desc)).getText().toString());
        // The timeline is fetched with the clazzId extra as given.
        assertTrue(posted("clazzDynamicList").contains("clazzId=c5"));
    }
}
