/*
 * Runs the department, teacher-summary and class-photo screens against fixed JSON replies and
 * checks both what they show and what they post. Each test routes the reply an action should get,
 * starts an activity, and polls with await until list adapters hold the expected rows. It then
 * reads row text and the URL-decoded request bodies. Screens are chained the way the app chains
 * them: the Intent a click or call would have launched is taken from the shadow and handed to
 * start for the next activity, so extras such as sectionId and clazzId travel unchanged. Tab
 * fragments are fetched by field name through reflection, so renaming those fields breaks these
 * tests.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SchoolFiguresTest extends ServerTestCase {

    /**
     * Reads the text of one view inside a list row. The cast is unchecked, so an id that names a
     * non-TextView fails with ClassCastException, and an id missing from the row fails with
     * NullPointerException.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Decodes the form body recorded for an action as UTF-8, so assertions can match Chinese
     * values and keys as typed. URLDecoder also turns each plus sign into a space.
     */
    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    @Test
    public void departmentFunctionsAndRulesOfASection() throws Exception {
        // The second section, S2, is the row clicked below, so its id is the one the next screen
        // must receive and post.
        route("listSectionl", "{\"code\":0,\"obj\":[{\"section_id\":\"S1\",\"section_name\":\"教务处\"},{\"section_id\":\"S2\",\"section_name\":\"学生处\"}]}");
        SchoolSystemSectionActivity sections = start(SchoolSystemSectionActivity.class);
        ListView list = (ListView) sections.findViewById(R.id.listview);
        // Rows appear only after the reply is handled, so the test polls instead of reading the
        // list straight after start.
        await(() -> rows(list) == 2);
        assertEquals("学生处", text(list, 1, R.id.text_class));
        row(list, 1).performClick();
        // The launched Intent is only recorded, not run. The test starts SectionSystemActivity
        // with it, so the extras are exactly those the click set.
        Intent open = shadowOf(sections).getNextStartedActivity();
        assertEquals("S2", open.getStringExtra("sectionId"));

        // Row text is item_num, a full-width period and then content, so the second entry reads as
        // asserted below.
        route("listSectionIntell", "{\"code\":0,\"obj\":[{\"item_num\":\"1\",\"content\":\"管理学生日常\",\"section_name\":\"学生处\",\"sysNumber\":\"3\"},"
                + "{\"item_num\":\"2\",\"content\":\"组织班主任培训\",\"section_name\":\"学生处\",\"sysNumber\":\"1\"}]}");
        // Only issue_id reaches the checked view, where it follows the label and its full-width
        // colon.
        route("listSchoolSystem", "{\"code\":0,\"obj\":[{\"title\":\"学生宿舍管理制度\",\"mention_name\":\"学生处\",\"issue_id\":\"X-01\",\"start_time\":\"2026-09-01\"},"
                + "{\"title\":\"请假制度\",\"mention_name\":\"学生处\",\"issue_id\":\"X-02\",\"start_time\":\"2026-09-01\"}]}");
        SectionSystemActivity section = start(SectionSystemActivity.class, open);
        // The title shows the section name, although the only extra checked on the Intent is
        // sectionId.
        assertEquals("学生处", ((TextView) section.findViewById(R.id.tv_title)).getText().toString());
        requestTo("listSectionl");
        String both = posted("!list") + posted("!list"); // the two tabs' lists, in either order
        // One tab posts the id as section_id and the other as mention_id. Joining both bodies
        // keeps the check independent of which request was recorded first.
        assertTrue(both, both.contains("section_id=S2") && both.contains("mention_id=S2"));
        // These are support-library fragments, unlike the framework fragments PhotoActivity holds
        // below; each cast must match the type the activity keeps.
        ListView functions = (ListView) ((Fragment) ReflectionHelpers.getField(section, "fragment1")).getView().findViewById(R.id.listview);
        ListView rules = (ListView) ((Fragment) ReflectionHelpers.getField(section, "fragment2")).getView().findViewById(R.id.listview);
        await(() -> rows(functions) == 2 && rows(rules) == 2);
        assertEquals("2．组织班主任培训", text(functions, 1, R.id.tv_content));
        assertEquals("签发号：X-02", text(rules, 1, R.id.tv_number));

        // Started with no extras, the screen finishes at once instead of loading a section.
        assertTrue(start(SectionSystemActivity.class).isFinishing());
    }

    @Test
    public void teacherSummaryShowsHeadsTeachersAndSubjects() {
        route("getClazzHeadList", "{\"code\":0,\"obj\":[{\"teacher_name\":\"张老师\",\"clazzNumber\":\"2\",\"clazzName\":\"计算机1班,计算机2班\"},"
                + "{\"teacher_name\":\"李老师\",\"clazzNumber\":\"1\",\"clazzName\":\"会计1班\"}]}");
        route("getTeacherList", "{\"code\":0,\"obj\":[{\"school_name\":\"一校\",\"teaNumber\":\"40\",\"teaName\":\"张老师,李老师\"},"
                + "{\"school_name\":\"二校\",\"teaNumber\":\"25\",\"teaName\":\"王老师\"}]}");
        route("getAllSubject", "{\"code\":0,\"obj\":[{\"subject_name\":\"语文\",\"teaNumber\":\"6\",\"teaName\":\"赵老师\"},"
                + "{\"subject_name\":\"数学\",\"teaNumber\":\"5\",\"teaName\":\"钱老师\"}]}");
        SchoolTeacherCountActivity activity = start(SchoolTeacherCountActivity.class);
        // The three tabs sit in one list field in the order head teachers, teachers per school,
        // subjects, so the index passed to get picks the tab.
        List<Fragment> tabs = ReflectionHelpers.getField(activity, "fragment");
        ListView heads = (ListView) tabs.get(0).getView().findViewById(R.id.listview);
        ListView schools = (ListView) tabs.get(1).getView().findViewById(R.id.listview);
        ListView subjects = (ListView) tabs.get(2).getView().findViewById(R.id.listview);
        await(() -> rows(heads) == 2 && rows(schools) == 2 && rows(subjects) == 2);
        // Rows reuse shared layout ids, so the teacher name is read from tv_time.
        assertEquals("李老师", text(heads, 1, R.id.tv_time));
        assertEquals("会计1班", text(heads, 1, R.id.tv_names));
        assertEquals("二校", text(schools, 1, R.id.tv_name));
        assertEquals("25", text(schools, 1, R.id.tv_count));
        // tv_postion shows the 1-based row number, not teaNumber: index 1 gives "2", while that
        // entry's teaNumber is 5.
        assertEquals("2", text(subjects, 1, R.id.tv_postion));
        assertEquals("数学", text(subjects, 1, R.id.tv_name));
    }

    @Test
    public void classPhotosAreListedByDayAndUploaded() throws Exception {
        String img = "{\"thumbnail_img\":\"/upload/a_s.jpg\",\"img_path\":\"/upload/a.jpg\"}";
        // c6 has an empty listImg and still gets a row, so classes without photos are listed too.
        route("myListClazzImg", "{\"code\":0,\"obj\":[{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"listImg\":[" + img + "]},"
                + "{\"clazz_id\":\"c6\",\"clazz_name\":\"计算机2班\",\"listImg\":[]}]}");
        // Row 1 shows the class name without the bracketed suffix, while the upload screen's label
        // is only checked to start with the name.
        route("getClazzStudentList", "{\"code\":0,\"obj\":[{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\"},{\"clazz_id\":\"c7\",\"clazz_name\":\"会计1班 ( 2026 )\"}]}");
        PhotoActivity photos = start(PhotoActivity.class);
        // The first request carries the user's name as userName.
        assertTrue(posted("myListClazzImg").contains("userName=zhang"));
        // PhotoActivity holds framework fragments, hence android.app.Fragment here.
        ListView mine = (ListView) ((android.app.Fragment) ReflectionHelpers.getField(photos, "fragment1")).getView().findViewById(R.id.listview);
        await(() -> rows(mine) == 2);
        assertEquals("计算机2班", text(mine, 1, R.id.tv_class));
        ((CheckBox) photos.findViewById(R.id.check)).setChecked(false);
        // Unchecking the box switches to the all-classes list. step is called so the screen can
        // react before fragment2's view is looked up.
        step();
        ListView all = (ListView) ((android.app.Fragment) ReflectionHelpers.getField(photos, "fragment2")).getView().findViewById(R.id.listview);
        await(() -> rows(all) == 2);
        assertEquals("会计1班", text(all, 1, R.id.text_class));
        row(all, 1).performClick();
        Intent album = shadowOf(photos).getNextStartedActivity();
        // c7 is the second all-classes entry, so clicking row 1 must pass its clazz_id as clazzId.
        assertEquals("c7", album.getStringExtra("clazzId"));

        // Both days carry the same image. The list keeps reply order, so row 1 shows the second
        // create_date.
        route("listClazzImg", "{\"code\":0,\"obj\":[{\"create_date\":\"2026-12-03\",\"listImg\":[" + img + "]},{\"create_date\":\"2026-12-02\",\"listImg\":[" + img + "]}]}");
        PhotoListActivity days = start(PhotoListActivity.class, album);
        ListView byDay = (ListView) days.findViewById(R.id.listview);
        await(() -> rows(byDay) == 2);
        assertEquals("2026-12-02", text(byDay, 1, R.id.tv_class));
        assertTrue(posted("listClazzImg").contains("clazzId=c7"));
        // addphoto is called directly with a null view; the upload screen it launches is taken
        // from the shadow when the next screen starts.
        days.addphoto(null);

        // url and imgCompress from this reply come back in the addNow body as imgPath and
        // thumbnailImg.
        route("imgCompress", "{\"error\":\"0\",\"url\":\"/upload/a.jpg\",\"imgCompress\":\"/upload/a_s.jpg\"}");
        route("addNow", "{\"code\":0,\"obj\":null}");
        UploadMorePhotoActivity upload = start(UploadMorePhotoActivity.class, shadowOf(days).getNextStartedActivity());
        assertTrue(((TextView) upload.findViewById(R.id.tv_classname)).getText().toString().startsWith("会计1班"));
        ((EditText) upload.findViewById(R.id.et_title)).setText("运动会");
        upload.findViewById(R.id.tv_commit).performClick();
        // Committing with a title but no picture stops at the toast asking for a picture.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // A real 4x4 PNG is written so the Uri returned below points at decodable image data.
        File photo = File.createTempFile("class", ".png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        upload.selectPicFromLocal();
        // Answers the picker request with RESULT_OK and a file Uri, as if the user had picked the
        // temp file.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file://" + photo.getPath())));
        // The picked image is uploaded as multipart form data to imgCompress before the grid
        // updates.
        assertTrue(requestTo("imgCompress").getHeader("Content-Type").startsWith("multipart/form-data"));
        GridView grid = (GridView) upload.findViewById(R.id.gridview_photo);
        // One uploaded photo brings the grid count to 2.
        await(() -> grid.getAdapter().getCount() == 2);
        upload.findViewById(R.id.tv_commit).performClick();
        String body = posted("addNow");
        // clazzId comes through the Intent chain, the title from the edit text, the two paths from
        // the imgCompress reply and createBy from the user name.
        assertTrue(body, body.contains("clazzId=c7") && body.contains("ciTitle=运动会") && body.contains("imgPath=/upload/a.jpg")
                && body.contains("thumbnailImg=/upload/a_s.jpg") && body.contains("createBy=zhang"));
        // The success toast follows the addNow reply, so the test polls for it.
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
