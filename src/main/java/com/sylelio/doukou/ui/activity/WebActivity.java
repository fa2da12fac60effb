/*
 * Shows a web page whose address comes from the intent's "url" extra, with a progress bar that
 * tracks loading. The screen title comes from the "title" extra or, when that is empty, from the
 * page itself. initListener configures the WebView's settings, installs MyWebViewClient to screen
 * navigations and a WebChromeClient for title and progress, and only then starts the load. Links
 * whose scheme contains "doukou" are not loaded; of their paths, only "/back" has an effect, and
 * it closes the screen.
 */
package com.sylelio.doukou.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.util.LogUtil;
import com.sylelio.doukou.util.SharedPreUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity{

    @BindView(R.id.wv_taobao)
    WebView mWvTaobao;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // An absent "title" extra passes null here; the page's own title then fills in later
        // through onReceivedTitle.
        setTitle(getIntent().getStringExtra("title"));
        // The title bar is hidden only when the caller passes true under the key "hideTitlle",
        // spelled exactly that way.
        if(getIntent().getBooleanExtra("hideTitlle", false)){
            hideTitle();
        }
        initView();
    }

    protected void initView() {
        initListener();
    }


    public void initListener() {
        // All settings are applied before loadUrl at the end of this method, so the first page
        // already loads with them.
        WebSettings settings = mWvTaobao.getSettings();
        settings.setJavaScriptEnabled(true);
        // With a WebViewClient installed, navigations stay inside this WebView and pass through
        // shouldOverrideUrlLoading first.
        mWvTaobao.setWebViewClient(new MyWebViewClient());
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //是否可缩放
        settings.setSupportZoom(true);
        //内置缩放控件
        settings.setBuiltInZoomControls(true);
        //不显示内置缩放控件
        settings.setDisplayZoomControls(false);
        // Scripts in pages loaded from file URLs may not read other files or any other origin,
        // even though file access itself is turned on below.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//有缓存时优先使用缓存
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // This switch is static, so it turns off remote debugging for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
        mWvTaobao.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only when no "title" extra was given, so a caller's title
                // is never overwritten.
                if(TextUtils.isEmpty(getIntent().getStringExtra("title"))){
                    setTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once loading reaches 100; any lower value, such as 40, keeps
                // it visible with its progress set to 40.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        LogUtil.e("webview", "url:" + getIntent().getStringExtra("url"));
        mWvTaobao.loadUrl(getIntent().getStringExtra("url"));
    }

    private void sendInfo(WebView webView){
        String token = SharedPreUtil.getString("token", "");
        if(!TextUtils.isEmpty(token)){
            JSONObject object = new JSONObject();
            try {
                object.put("token", token);
                object.put("url", "http://api.service.example/");
                object.put("lonLat", getIntent().getStringExtra("lonLat"));
                // quoted as a JS string literal so the payload cannot break out of it
                String script = "window.userInfo=" + JSONObject.quote(object.toString());
                webView.evaluateJavascript(script, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRefresh() {

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // WebResourceRequest.getUrl is read only on API 21 and above; on older versions the
            // default handling decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A URL whose scheme merely contains "doukou" is consumed by returning true, so
                // the WebView never tries to load it; the path "/back" finishes the activity.
                if (request.getUrl().getScheme().contains("doukou")) {
                    String path = request.getUrl().getPath();
                    LogUtil.e("path", path);
                    switch (path) {
                        case "/wxSession":
                            break;
                        case "/wxTimeline":
                            break;
                        case "/shareMore":
                            break;
                        case "/back":
                            finish();
                            break;
                        case "/buy":
                            break;
                        case "/favorate":
                            break;
                        case "/contact":
                            break;
                        case "/teacher":
                            break;
                        default:
                            break;
                    }
                    return true;
                }
                // Returning the default result lets any other link load in this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

    }
}
