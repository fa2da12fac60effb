/*
 * Exercises PhotoActivity on its own. Gallery, a provider that answers every query with ten image
 * paths, is registered under the media store authority, so the picker's grid lists those ten. The
 * test selects photos from the grid and from the full-size preview, then checks the count, the
 * nine-photo limit and the result intent. cell scrolls a position into view and idles so its view
 * exists before it is pressed; select presses that cell's select button.
 */
package com.sylelio.doukou.mycourses;

import static com.sylelio.doukou.ScreenTools.press;
import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelio.doukou.R;
import com.sylelio.doukou.camera.PhotoActivity;
import com.sylelio.doukou.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The camera package's photo picker, started by its Intent (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    @Test
    public void pickPhotosFromTheGridAndThePreview() {
        Robolectric.buildActivity(SplashActivity.class).setup(); // the app's start measures the screen
        // Registering under MediaStore.AUTHORITY routes the activity's media queries to Gallery.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);

        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class)).setup().get();
        RecyclerView grid = a.findViewById(R.id.photo_thumbnail_recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, grid.getAdapter().getItemCount());
        // Photo 2 is selected before photo 0, and the result keeps that order: p2 comes before p0.
        select(grid, 2);
        select(grid, 0);
        assertTrue(visibleTexts(a.findViewById(R.id.whole_layout)).contains("完成(2)"));

        // tap a photo: full-size preview with its own select button; close returns to the grid
        press(cell(grid, 5).findViewById(R.id.thumbnail_imageView));
        assertEquals(View.VISIBLE, a.findViewById(R.id.preview_imageView).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        // The preview's select button adds photo 5 as the third selection.
        press(a.findViewById(R.id.select_button));
        assertTrue(visibleTexts(a.findViewById(R.id.whole_layout)).contains("完成(3)"));
        press(a.findViewById(R.id.close));
        assertEquals(View.VISIBLE, grid.getVisibility());

        // at most 9
        for (int i : new int[]{1, 3, 4, 6, 7, 8}) select(grid, i);
        // The six photos before this make nine selections. Photo 9 would be the tenth, so it is
        // refused with a toast and the count stays at 9.
        select(grid, 9);
        assertEquals("最多选择9张", ShadowToast.getTextOfLatestToast());
        assertTrue(visibleTexts(a.findViewById(R.id.whole_layout)).contains("完成(9)"));

        press(a.findViewById(R.id.finish));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result keeps paths in selection order; only the first three are compared, because 2,
        // 0 and 5 were picked first.
        assertEquals(Arrays.asList("/sdcard/DCIM/p2.jpg", "/sdcard/DCIM/p0.jpg", "/sdcard/DCIM/p5.jpg"),
                shadowOf(a).getResultIntent().getStringArrayListExtra("paths").subList(0, 3));
    }

    /** The device's media store holding ten images, newest first. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each row holds one value, so the caller's projection must have exactly one column or
            // addRow throws; rows run p0 to p9.
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < 10; i++) c.addRow(new Object[]{"/sdcard/DCIM/p" + i + ".jpg"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The picker only reads, so the remaining operations return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * scrollToPosition followed by idling lets the RecyclerView lay the position out;
     * findViewByPosition returns null for positions that are not laid out.
     */
    private static View cell(RecyclerView grid, int i) {
        grid.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return grid.getLayoutManager().findViewByPosition(i);
    }

    private static void select(RecyclerView grid, int i) {
        press(cell(grid, i).findViewById(R.id.select_button));
    }
}
