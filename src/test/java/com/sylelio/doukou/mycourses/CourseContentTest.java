/*
 * Tests the after-class work screen of a bought course with Robolectric against the test backend
 * and its object store. Each test signs in and buys a course through the backend. Some tests seed
 * uploaded work directly through Owned. Each then opens the class list screen the way a My-courses
 * row does. Results are checked both on screen and in the backend's JSON read through Backend.api.
 * The helpers at the end find the pager's shown pages and their list rows, and read the order's
 * classes and reel from the backend.
 */
package com.sylelio.doukou.mycourses;

import static com.sylelio.doukou.ScreenTools.tapText;
import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.ClassListActivity;
import com.sylelio.doukou.ui.activity.SplashActivity;
import com.sylelio.doukou.ui.dialog.ImageDetailDialog;
import com.sylelio.doukou.ui.dialog.PosterDialog2;
import com.sylelio.doukou.ui.fragment.CourseContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

/** A bought course's after-class work: upload to the object store, delete, the 3-photo limit, the reel, certificate, poster. */
@RunWith(RobolectricTestRunner.class)
public class CourseContentTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Fresco decodes the uploaded JPEGs
    public void uploadWorkPhotosThenDeleteOne() {
        // Course 3 has three classes, none with work yet.
        ClassListActivity a = open("13934010011", "3");
        Backend.idleUntil(() -> visibleTexts(decor(a)).contains("共3项内容，已完成0项"));
        // Page 1 is the 待上传 tab, and its first row is the 甲面护理 class.
        View row = row(page(a, 1), 0);
        assertTrue(visibleTexts(row).contains("甲面护理"));
        row.findViewById(R.id.btn_upload).performClick();
        Ui.pick(a, "one", "two");
        // Waits for the success toast, then for the completed count to rise to 1.
        Backend.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.idleUntil(() -> visibleTexts(decor(a)).contains("共3项内容，已完成1项"));

        // Class 0 of loadClassList now holds both pictures as full URLs.
        JsonArray pics = loaded(a, 0).getAsJsonArray("pictureList");
        assertEquals(2, pics.size());
        // Every key must sit under upload/<user id>/, with the id read from sso/info.
        String userKey = "upload/" + Backend.api("GET", "sso/info", null).getAsJsonObject().get("id").getAsString() + "/";
        for (int i = 0; i < 2; i++) {
            // Stripping the server base URL leaves the object key, and the store must hold
            // non-empty bytes under it.
            String key = pics.get(i).getAsString().substring(Backend.server.baseUrl().length());
            assertTrue(key, key.startsWith(userKey));
            assertTrue(Backend.server.getObject(key).length > 0);
        }

        // Waits until Fresco has decoded the first image into the 已上传 row before tapping it.
        Backend.idleUntil(() -> ((SimpleDraweeView) row(page(a, 0), 0).findViewById(R.id.img1)).getHierarchy().hasImage());
        View done = row(page(a, 0), 0);
        assertTrue(visibleTexts(done).contains("甲面护理"));
        done.findViewById(R.id.fl1).performClick();
        // Idles the main looper so the image_detail dialog's fragment transaction commits.
        shadowOf(Looper.getMainLooper()).idle();
        ImageDetailDialog d = (ImageDetailDialog) a.getSupportFragmentManager().findFragmentByTag("image_detail");
        assertTrue(visibleTexts(d.getDialog().getWindow().getDecorView()).contains("删除"));
        // Deletes the first picture, so only the second may remain, as the equality below checks.
        d.getDialog().findViewById(R.id.delete).performClick();
        Backend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray left = loaded(a, 0).getAsJsonArray("pictureList");
        assertEquals(1, left.size());
        assertEquals(pics.get(1), left.get(0));
    }

    @Test
    public void objectStoreDownFailsTheUpload() {
        ClassListActivity a = open("13934010015", "4");
        Backend.idleUntil(() -> visibleTexts(decor(a)).contains("共2项内容，已完成0项"));
        // Saves the store URL property and points it at port 1 on loopback so the upload cannot
        // reach the store; the finally block restores it for later tests.
        String store = System.getProperty("doukou.oss.url");
        System.setProperty("doukou.oss.url", "http://127.0.0.1:1/");
        try {
            row(page(a, 1), 0).findViewById(R.id.btn_upload).performClick();
            Ui.pick(a, "lost");
            Backend.idleUntil(() -> ShadowToast.showedToast("上传失败"));
        } finally {
            System.setProperty("doukou.oss.url", store);
        }
        // After the failure, the latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No class has any work in loadClassList after the failed upload.
        assertEquals(0, Owned.classes(a.getIntent().getStringExtra("orderId"), "loadClassList").size());
    }

    @Test
    public void atMostThreePhotosAClass() {
        Backend.start();
        Backend.login("13934010012");
        String orderId = Backend.buyCourse("3", "2", false).get("orderId").getAsString();
        // Seeds two pictures on the first class, so only one more fits under the three-photo
        // limit.
        Owned.upload(Owned.classes(orderId, "classList").get(0).getAsJsonObject().get("id").getAsString(), "upload/x/1.png,upload/x/2.png");
        ClassListActivity a = open(orderId);
        Backend.idleUntil(() -> visibleTexts(decor(a)).contains("共3项内容，已完成1项"));
        row(page(a, 0), 0).findViewById(R.id.btn_upload).performClick();
        Ui.pick(a, "p1", "p2", "p3");
        Backend.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Three photos are picked with two already stored, and the class ends with exactly three
        // (2 + 1).
        Backend.idleUntil(() -> Owned.classes(orderId, "loadClassList").get(0).getAsJsonObject().getAsJsonArray("pictureList").size() == 3);
        Backend.idleUntil(() -> row(page(a, 0), 0).findViewById(R.id.fl3).getVisibility() == View.VISIBLE);
        // At three photos the third slot shows and the upload button hides.
        assertEquals(View.GONE, row(page(a, 0), 0).findViewById(R.id.btn_upload).getVisibility());
    }

    @Test
    public void reelNeedsAChosenPhoto() {
        Backend.start();
        Backend.login("13934010013");
        String orderId = Backend.buyCourse("3", "2", false).get("orderId").getAsString();
        JsonArray todo = Owned.classes(orderId, "classList");
        // Class 0 gets two pictures and class 1 one, so 2 of the 3 classes count as done.
        Owned.upload(todo.get(0).getAsJsonObject().get("id").getAsString(), "upload/y/1.png,upload/y/2.png");
        Owned.upload(todo.get(1).getAsJsonObject().get("id").getAsString(), "upload/y/3.png");
        ClassListActivity a = open(orderId);
        Backend.idleUntil(() -> visibleTexts(decor(a)).contains("共3项内容，已完成2项"));
        tapText(decor(a), "生成作品集");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_create_root).getVisibility());
        a.findViewById(R.id.btn_create).performClick();
        // Pressing create with no picture chosen is refused with 请选择作品.
        assertEquals("请选择作品", ShadowToast.getTextOfLatestToast());

        // Slot 2 of the first row is class 0's second picture, upload/y/2.png.
        View second = row(a.findViewById(R.id.rcv_content), 0).findViewById(R.id.fl2);
        second.performClick();
        assertTrue(((View) second.findViewById(R.id.select2)).isSelected());
        a.findViewById(R.id.btn_create).performClick();
        // The reel is read back from the order list until the backend has stored it.
        Backend.idleUntil(() -> reel(orderId) != null);
        JsonArray items = reel(orderId).getAsJsonArray("items");
        assertEquals(1, items.size());
        // There is exactly one item, for class 0, and it holds only the chosen picture.
        assertEquals(todo.get(0).getAsJsonObject().get("id").getAsString(), items.get(0).getAsJsonObject().get("afterClassId").getAsString());
        JsonArray chosen = items.get(0).getAsJsonObject().getAsJsonArray("pictureList");
        assertEquals(1, chosen.size());
        assertTrue(chosen.toString(), chosen.get(0).getAsString().endsWith("upload/y/2.png"));
        // The only toast is the earlier 请选择作品, so creating the reel raised none of its own.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** Work in every class: the certificate shows and saves to the gallery; a class's long poster is drawn and saved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Fresco decodes the certificate
    public void certificateAndLongPosterWhenAllClassesHaveWork() {
        Backend.start();
        Backend.login("13934010014");
        String orderId = Backend.buyCourse("4", "2", false).get("orderId").getAsString();
        // Stores one landscape (300×200) and one portrait (200×300) PNG under the keys the classes
        // will reference.
        Owned.put("upload/z/1.png", png(300, 200));
        Owned.put("upload/z/2.png", png(200, 300));
        JsonArray todo = Owned.classes(orderId, "classList");
        Owned.upload(todo.get(0).getAsJsonObject().get("id").getAsString(), "upload/z/1.png,upload/z/2.png");
        // Both classes of course 4 now have work, which is when the certificate row shows.
        Owned.upload(todo.get(1).getAsJsonObject().get("id").getAsString(), "upload/z/1.png");
        String cert = Backend.api("GET", "home/getAfterClass/" + orderId, null).getAsJsonObject().get("samplePicture").getAsString();
        // The certificate URL comes from samplePicture; a 400×300 PNG is stored at its key so
        // Fresco can decode it.
        Owned.put(cert.substring(Backend.server.baseUrl().length()), png(400, 300));
        ClassListActivity a = open(orderId);
        Backend.idleUntil(() -> visibleTexts(decor(a)).contains("共2项内容，已完成2项"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_certification).getVisibility());
        assertTrue(visibleTexts(decor(a)).contains("评价课程"));

        a.findViewById(R.id.ll_certification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageDetailDialog d = (ImageDetailDialog) a.getSupportFragmentManager().findFragmentByTag("image_detail");
        assertTrue(visibleTexts(d.getDialog().getWindow().getDecorView()).contains("保存到本地"));
        // In this dialog the delete view carries 保存到本地 and saves the image to the gallery.
        d.getDialog().findViewById(R.id.delete).performClick();
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        Backend.idleUntil(() -> !resolver.getInsertStatements().isEmpty());
        // The gallery insert goes under relative_path Pictures/doukou.
        assertEquals("Pictures/doukou", resolver.getInsertStatements().get(0).getContentValues().getAsString("relative_path"));

        // Storage permissions are granted before sharing, since the poster is downloaded to a
        // file.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(a.findViewById(R.id.rcv_content), 0).findViewById(R.id.btn_share).performClick();
        // the system starts the download service the downloader asks for
        Intent[] svc = new Intent[1];
        // Drains every started service intent and keeps the last one for SharedMainProcessService;
        // any other services are skipped.
        Backend.idleUntil(() -> {
            for (Intent i; (i = shadowOf(a.getApplication()).getNextStartedService()) != null; ) {
                if (FileDownloadService.SharedMainProcessService.class.getName().equals(i.getComponent().getClassName())) svc[0] = i;
            }
            return svc[0] != null;
        });
        // Robolectric does not run started services on its own, so the test creates the download
        // service and starts it with the captured intent.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, svc[0]).create().startCommand(0, 1);
        // the downloader hands its results to the main thread with a short delay: let the clock run
        Backend.idleUntil(() -> {
            // Each poll advances the main looper by 50 ms of clock time so the delayed hand-off
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return a.getSupportFragmentManager().findFragmentByTag("poster_dialog2") != null;
        });
        PosterDialog2 poster = (PosterDialog2) a.getSupportFragmentManager().findFragmentByTag("poster_dialog2");
        // The poster dialog receives the drawn file's path in its arguments, and the file must be
        // non-empty.
        File file = new File(poster.getArguments().getString("path"));
        assertTrue(file.length() > 0);
        poster.getDialog().findViewById(R.id.share_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Saving to the album also removes the temporary poster file.
        assertFalse(file.exists());
    }

    /**
     * Fills a bitmap of this size with magenta and encodes it as PNG; PNG is lossless, so the
     * quality of 100 has no effect.
     */
    private static byte[] png(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.MAGENTA);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Starts the backend, signs in and buys the course, then opens its content screen for the new
     * order id.
     */
    static ClassListActivity open(String phone, String courseId) {
        Backend.start();
        Backend.login(phone);
        return open(Backend.buyCourse(courseId, "2", false).get("orderId").getAsString());
    }

    /** The course content screen as a My-courses row opens it. */
    static ClassListActivity open(String orderId) {
        Robolectric.buildActivity(SplashActivity.class).setup(); // the app's start measures the screen
        return Robolectric.buildActivity(ClassListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassListActivity.class).putExtra("orderId", orderId)).setup().get();
    }

    /** The reel the backend stored for this course order, or null. */
    static JsonObject reel(String orderId) {
        // Scans the order list for this order id; an order without a "reel" member yields null
        // from getAsJsonObject.
        for (JsonElement o : Backend.api("GET", "order/list", null).getAsJsonObject().getAsJsonArray("list")) {
            if (orderId.equals(o.getAsJsonObject().get("orderId").getAsString())) return o.getAsJsonObject().getAsJsonObject("reel");
        }
        return null;
    }

    static JsonObject loaded(ClassListActivity a, int i) {
        // Fetches fresh from the backend on every call and returns entry i of loadClassList.
        return Backend.api("GET", "home/getAfterClass/" + a.getIntent().getStringExtra("orderId"), null).getAsJsonObject()
                .getAsJsonArray("loadClassList").get(i).getAsJsonObject();
    }

    static View decor(ClassListActivity a) {
        return a.getWindow().getDecorView();
    }

    /** The shown page of the "已上传" (0) or "待上传" (1) tab. */
    static View page(ClassListActivity a, int index) {
        // Fragments for both tabs can exist at once, so a page counts only if its view is attached
        // to the window, and the tabs are told apart by the "index" argument.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseContentFragment && f.getView() != null && f.getView().isAttachedToWindow()
                    && f.getArguments().getInt("index") == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    static View row(View list, int i) {
        // Takes either the RecyclerView itself or a page holding rcv_list; idling first lets
        // pending layout land, and findViewByPosition gives null for a position not laid out.
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : list.findViewById(R.id.rcv_list);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.getLayoutManager().findViewByPosition(i);
    }
}
