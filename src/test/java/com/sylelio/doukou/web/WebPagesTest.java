/*
 * Robolectric tests of WebActivity, ServerService and PosterDialog2. The login agreement link and
 * a home banner item each start WebActivity, and the test checks the URL loaded into wv_taobao and
 * the title bar text. Further tests feed shouldOverrideUrlLoading http and doukou: URLs, and fetch
 * pages over HTTP from the started ServerService. A poster share is sent to WeChat and Moments.
 * Tests that need backend data call Backend.start first. The doukou-link and poster tests build
 * WebActivity straight from an explicit intent with a url extra.
 */
package com.sylelio.doukou.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ScreenTools;
import com.sylelio.doukou.service.ServerService;
import com.sylelio.doukou.ui.activity.LoginActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.ui.activity.WebActivity;
import com.sylelio.doukou.ui.dialog.PosterDialog2;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Web pages in WebActivity (privacy page, banner link, doukou: links); the app's local web server;
 * a poster share handed to the share service, which reports back that it could not share.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Asserts the intent targets WebActivity before building it with setup(), so a wrong target
     * fails with a class-name mismatch rather than a broken screen.
     */
    private static WebActivity open(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static String title(WebActivity web) {
        return ((TextView) web.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void loginAgreementOpensPrivacyPageFromAssets() throws IOException {
        Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_protocol).performClick();
        WebActivity web = open(shadowOf(login).getNextStartedActivity());
        WebView view = web.findViewById(R.id.wv_taobao);
        // The agreement link loads the bundled asset file, not a network page.
        assertEquals("file:///android_asset/privacy.html", shadowOf(view).getLastLoadedUrl());
        assertEquals("用户协议", title(web));
        // A page title from the chrome client must not replace the fixed 用户协议 ("user agreement")
        // title, unlike the banner page below.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "page title");
        assertEquals("用户协议", title(web));
        try (InputStream in = web.getAssets().open("privacy.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }

    @Test
    public void homeBannerExternalLinkOpensPageTitledByThePage() {
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // banner1's first child is a RecyclerView holding the banner pages; the wait ends once its
        // adapter holds the three items the backend returns.
        Backend.idleUntil(() -> {
            RecyclerView pager = (RecyclerView) ((android.view.ViewGroup) main.findViewById(R.id.banner1)).getChildAt(0);
            return pager.getAdapter().getItemCount() == 3;
        });
        RecyclerView pager = (RecyclerView) ((android.view.ViewGroup) main.findViewById(R.id.banner1)).getChildAt(0);
        // Position 2 is scrolled into view and then waited on, because its view holder exists only
        // after layout binds it.
        pager.scrollToPosition(2);
        Backend.idleUntil(() -> pager.findViewHolderForAdapterPosition(2) != null);
        pager.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        WebActivity web = open(shadowOf(main).getNextStartedActivity());
        WebView view = web.findViewById(R.id.wv_taobao);
        assertEquals("http://h5.share.example/activity.html", shadowOf(view).getLastLoadedUrl());
        // For an external banner link the title bar follows the title reported by the page.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "活动");
        assertEquals("活动", title(web));
    }

    @Test
    public void doukouLinksAreHandledByTheAppAndBackClosesTheScreen() {
        WebActivity web = open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "file:///android_asset/privacy.html"));
        WebView view = web.findViewById(R.id.wv_taobao);
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(view, request("http://h5.share.example/a.html")));
        assertTrue(client.shouldOverrideUrlLoading(view, request("doukou://app/buy")));
        assertTrue(client.shouldOverrideUrlLoading(view, request("doukou://app/unknown")));
        assertFalse(web.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(view, request("doukou://app/back")));
        assertTrue(web.isFinishing());
    }

    @Test
    public void appStartsLocalServerThatServesThePages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records startService calls without running the service, so the test takes
        // the intent the app sent at startup and creates ServerService itself, destroying it in
        // finally.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ServerService.class.getName(), started.getComponent().getClassName());
        ServiceController<ServerService> service = Robolectric.buildService(ServerService.class, started).create();
        try {
            // The root path serves the same page as /privacy.html, and unknown paths give 404.
            String page = get("/", 200);
            assertTrue(page.contains("<html"));
            assertEquals(page, get("/privacy.html", 200));
            get("/nothing.html", 404);
        } finally {
            service.destroy();
        }
    }

    @Test
    public void posterShareGoesToShareServiceAndPosterStaysOpenWhenNotShared() throws Exception {
        // about:blank gives a host activity for the dialog fragment without loading any page.
        WebActivity host = open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "about:blank"));
        File file = new File(host.getCacheDir(), "poster.png");
        try (FileOutputStream os = new FileOutputStream(file)) {
            // A 200×600 PNG in the cache dir stands as the poster image that PosterDialog2 is
            // given by path.
            Bitmap.createBitmap(200, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        PosterDialog2 poster = PosterDialog2.showDialog(host.getSupportFragmentManager(), file.getPath());
        // Lets the fragment transaction run so getDialog() returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = poster.getDialog();
        assertNotNull(((ImageView) dialog.findViewById(R.id.bg)).getDrawable());
        ScreenTools.press(dialog.findViewById(R.id.share_wx));
        ScreenTools.press(dialog.findViewById(R.id.share_moment));
        ScreenTools.answeredShare(PosterDialog2.class, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        // After the share service reports that neither share went through, the poster stays open;
        // only the close button dismisses it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Fetches a path from the local server and asserts its status, retrying for up to 10 s while
     * the connection is refused because the server may not be listening yet.
     */
    private static String get(String path, int status) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ServerService.PORT + path).openConnection();
            try {
                // A wrong status fails at once; only ConnectException leads to a retry.
                assertEquals(status, c.getResponseCode());
                // HttpURLConnection throws from getInputStream on error statuses, so non-200
                // bodies come from getErrorStream, which may be null and then gives "".
                try (InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream()) {
                    return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (java.net.ConnectException e) {
                if (System.currentTimeMillis() > end) throw e;
                // Between attempts the main looper is idled and the thread sleeps 20 ms, so any
                // work the service posted to the main thread can run.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            } finally {
                c.disconnect();
            }
        }
    }

    /**
     * A minimal main-frame GET request carrying a user gesture for shouldOverrideUrlLoading; only
     * the URL varies, and the headers are null.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
