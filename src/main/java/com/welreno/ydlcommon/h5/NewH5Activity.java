/*
 * Shows a web page in an X5 WebView under a native title bar, with pull-to-refresh, an image file
 * chooser and a share dialog. Launch extras (a serialized H5Params or a router JSON string) give
 * the URL, which is rewritten by pinjie and then loaded through loadUrl; loadUrl may add a suffix
 * and sends a page-view event. WebViewClient callbacks time the first load, clear history when a
 * reload asked for it, and rewire the back arrow depending on whether the WebView can go back.
 * EventBus refresh, login and black events reload the page; registration happens in
 * initDataAndEvent and is undone in onDestroy. The share fields are filled by init or by the
 * public share methods and are read later by share.
 */
package com.welreno.ydlcommon.h5;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtenia.ydl_router.manager.YDLRouterManager;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.ydlcommon.R;
import com.welreno.ydlcommon.TemporaryUtils;
import com.welreno.ydlcommon.YdlBuryPointUtil;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.YDLShareDialog;
import com.welreno.ydlcommon.event.BlackEvent;
import com.welreno.ydlcommon.event.LoginStateEvent;
import com.welreno.ydlcommon.event.RefreshEvent;
import com.welreno.ydlcommon.http.UploadWebViewTimeUtils;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.tool.PopUtils;
import com.welreno.ydlcommon.tool.StatusBarUtils;
import com.welreno.ydlcommon.utils.NetWorkSpeedUtils;
import com.welreno.ydlcommon.utils.URLUtils;
import com.welreno.ydlcommon.view.ProgressWebView;
import com.welreno.ydlcommon.view.SafeTipView;
import com.welreno.ydlcommon.view.TitleBar;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URI;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a router destination; when it is opened that way, getParam takes the URL from the
 * ROUTER_PARAMS JSON string. Implementing PtrHandler lets the pull-to-refresh frame ask this
 * activity whether a pull may start and what to do when one begins.
 */
@Route(path = "/h5/h5")
public class NewH5Activity extends BaseActivity implements PtrHandler {
    public static final int ORDER_TIME_REQUEST_CODE = 110;
    /**
     * Request code for the image picker; onActivityResult uses it to send the picked image back to
     * the waiting page callback.
     */
    protected static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Intent key for the serialized H5Params; getParam reads the same key written out as a
     * literal.
     */
    public static final String PARAMS = "h5Params";
    /**
     * Intent key for a JSON string with a "url" field; when present, it replaces any serialized
     * H5Params.
     */
    public static final String ROUTER_PARAMS = "routerParam";

    protected String shareTitle;
    protected String shareDesc;
    protected String shareUrl;
    /**
     * When non-empty, share prefers this over shareUrl as the link passed on to trend publishing;
     * init resets it from the "purl" extra.
     */
    protected String purl;
    protected TitleBar tb_title;
    protected ProgressWebView wv_content;
    protected PopupWindow popupWindow;
    protected SafeTipView safeTipView;
    protected JavascriptHandler jtoJHandle;
    protected PtrFrameLayout store_house_ptr_frame;
    /**
     * 1 switches the title bar to text-on-the-right mode, where tapping the text closes the page;
     * read from the intent before init uses it.
     */
    private int startType = 0;
    private String rightText = "";
    /**
     * Single-Uri upload callback; only one of this and uploadMessageAboveL is answered per result,
     * and each is set to null after it is answered.
     */
    protected ValueCallback<Uri> uploadMessage;
    protected ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Set after an event-driven reload; the next onPageFinished clears history and resets it, so
     * the reloaded page becomes the bottom of the back stack.
     */
    private boolean shouldClearHistory = false;
    /**
     * Page to open after login; onEvent(LoginStateEvent) adds the uid to it, and request code 33
     * opens it in a new instance.
     */
    public String successPage;
    /**
     * Timing fields: initStartTime is set in onCreate, initDuration runs up to just before the
     * first load, and loadDuration runs from loadStartTime to the first onPageFinished. Example:
     * onCreate at 1000 ms, load at 1250 ms and finish at 2100 ms give initDuration 250 and
     * loadDuration 850.
     */
    private long loadStartTime = 0L;
    private long initStartTime = 0L;
    private long initDuration = 0L;
    private long loadDuration = 0L;
    /**
     * Makes the timing upload happen once per activity, even though onPageFinished fires for every
     * page.
     */
    private boolean hasLoad = false;
    private String cover;

    /**
     * Set by onReceivedError; the next pull-to-refresh goes back past the inline error page
     * instead of reloading it.
     */
    private boolean loadFailed;
    /**
     * Created and started in init just before the first load; its speed reading goes out with the
     * timing upload.
     */
    private NetWorkSpeedUtils workSpeedUtils;
    /**
     * params
     */
    private H5Params h5Params;

    /**
     * 跳转 H5Activity
     *
     * @param context
     * @param h5Params
     */
    public static void start(Context context, H5Params h5Params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewH5Activity.class);
        // A context that is not an Activity cannot start an activity in an existing task, so a new
        // task is requested.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(PARAMS, h5Params);
        context.startActivity(intent);
    }

    /**
     * Also passes TellData, which initDataAndEvent hands to the router's listener factory.
     */
    public static void start(Context context, H5Params h5Params, TellData tellData) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewH5Activity.class);
        intent.putExtra(PARAMS, h5Params);
        intent.putExtra("tell_data", tellData);
        context.startActivity(intent);
    }

    /**
     * @param owner      跳转H5Activity的Activity
     * @param params
     * @param startType  1：把android提供的右上方的view改成文字，点击退出webView；左上角箭头图片不清除。
     * @param rightText
     */
    public static void start(Activity owner, H5Params params, int startType, String rightText) {
        if (owner == null) {
            return;
        }
        // startType and rightText are read back in initDataAndEvent; all other behavior comes from
        // the params.
        Intent intent = new Intent(owner, NewH5Activity.class);
        intent.putExtra("startType", startType);
        intent.putExtra("rightText", rightText);
        intent.putExtra(PARAMS, params);
        owner.startActivity(intent);
    }

    /**
     * The caller gets requestCode back in its own onActivityResult once this activity finishes.
     */
    public static void startForResult(Activity context, H5Params h5Params, int requestCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewH5Activity.class);
        intent.putExtra(PARAMS, h5Params);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity context, H5Params h5Params, int requestCode, int startType, String rightText) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewH5Activity.class);
        intent.putExtra(PARAMS, h5Params);
        intent.putExtra("startType", startType);
        intent.putExtra("rightText", rightText);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_h5_new;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Taken before super.onCreate, so any work the base class does during onCreate is counted
        // in initDuration.
        initStartTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
    }

    /**
     * The router JSON, when present, overrides the serialized params. If the JSON does not parse
     * or has no "url", the exception is printed and h5Params keeps the serialized value, which may
     * be null; initDataAndEvent then shows an error and finishes.
     */
    private void getParam() {
        if (getIntent() == null) {
            return;
        }
        h5Params = (H5Params) getIntent().getSerializableExtra("h5Params");
        if (getIntent().hasExtra(ROUTER_PARAMS)) {
            String params = getIntent().getStringExtra(ROUTER_PARAMS);
            JSONObject object;
            try {
                object = new JSONObject(params);
                // Example: routerParam {"url":"page"} gives new H5Params("page", ""), so the other
                // fields of a serialized H5Params are lost.
                h5Params = new H5Params(object.getString("url"), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isAddStatusView() {
        return true;
    }

    @Override
    public boolean statusBarDarkMode() {
        return true;
    }

    /**
     * The order of steps matters: params are read before initView (which checks controlBack),
     * views exist before setUrlHeightParams may hide the title bar, and startType and the bridge
     * are ready before init reads them and loads the page.
     */
    @Override
    public void initDataAndEvent() {
        if (getStatusView() != null) {
            getStatusView().setBackgroundColor(Color.parseColor("#1da1f2"));
        }
        getParam();
        // Falls back to an empty TellData so the listener factory never receives null.
        TellData tellData = (TellData) getIntent().getSerializableExtra("tell_data");
        if (tellData == null) {
            tellData = new TellData();
        }
        initView();
        WebViewClientClickListener webViewClientClickListener = YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getH5WebListener(this, tellData);
        startType = getIntent().getIntExtra("startType", 0);
        rightText = getIntent().getStringExtra("rightText");
        // With no params, the activity shows a toast and finishes before EventBus registration or
        // WebView setup.
        if (h5Params == null) {
            ToastUtil.toastShort(this, "参数错误");
            NewH5Activity.this.finish();
            return;
        }
        //设置url
        setUrlHeightParams();
        EventBus.getDefault().register(this);
        //bridge负责web与native交互
        jtoJHandle = new JavascriptHandler(webViewClientClickListener);
        init();
        //startType为1时把右上角改成文字，点击退出
        if (startType == 1) {
            tb_title.setImageVis(0);
            tb_title.setLeftTextVisible(View.GONE);
            tb_title.setmRightText(rightText);
            tb_title.setOnRightTextClick((view, active) -> {
                finish();
            });
        }
    }

    /**
     * 给h5Params的url拼接状态栏高度参数
     */
    private void setUrlHeightParams() {
        // Rewrites the stored launch URL in place. It may also hide the native title bar when the
        // URL is a numeric doctor page.
        String url = h5Params.getUrl();
        url = pinjie(url);
        Log.e("http", "-----params=" + url);
        h5Params.setUrl(url);
    }

    /**
     * 接口域名的url先加后缀，再拼接状态栏高度参数
     */
    private String setUrlHeightParams(String url) {
        try {
            Uri apiUri = Uri.parse(url);
            String host = apiUri.getHost();
            if (apiUri != null && !TextUtils.isEmpty(host) && host.contains("nodeapi.lumen.example")) {
                url = TemporaryUtils.getSuffix(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pinjie(url);
    }

    /**
     * @param url 拼接
     *  @Description: 判断是否含有医生页面的url
     */
    private String pinjie(String url) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(url);
        String useUrl = stringBuffer.toString();
        Resources res = getResources();
        String[] doctorUrlArray = res.getStringArray(R.array.doctorUrls);
        for (String doctorUrl : doctorUrlArray) {
            if (useUrl.contains(doctorUrl)) {
                // replaceAll treats each array entry as a regular expression.
                String lastUrl = useUrl.replaceAll(doctorUrl, "");
                if (lastUrl.contains("?")) {
                    lastUrl = lastUrl.substring(0, lastUrl.indexOf("?"));
                }
                try {
                    Long.parseLong(lastUrl);
                    if (!lastUrl.contains("/")) {
                        // A trailing "?" is removed so the parameter is added as "?barHeight=" and
                        // not after an empty query.
                        if (useUrl.endsWith("?")) {
                            useUrl = useUrl.substring(0, useUrl.indexOf("?"));
                        }
                        // This check keeps several matching entries, or a reused URL, from adding
                        // barHeight twice.
                        if (!useUrl.contains("barHeight")) {
                            String params;
                            if (useUrl.contains("?")) {
                                params = "&" + "barHeight=" + String.valueOf(StatusBarUtils.INSTANCE.getStatusBarHeight(this));
                            } else {
                                params = "?" + "barHeight=" + String.valueOf(StatusBarUtils.INSTANCE.getStatusBarHeight(this));
                            }
                            useUrl = new StringBuffer().append(useUrl).append(params).toString();
                        }
                        hideJavaTitleBar();
                    }
                } catch (NumberFormatException e) {

                }
            }
        }
        return useUrl;
    }

    /**
     * Posted to the frame so that the enable change runs on the UI thread whatever thread calls
     * it.
     */
    public void hasShowDownRefresh(boolean isRefresh) {
        store_house_ptr_frame.post(() -> {
            store_house_ptr_frame.setEnabled(isRefresh);
        });

    }

    /**
     * autoRefresh runs the same path as a manual pull and ends in onRefreshBegin.
     */
    public void refresh() {
        store_house_ptr_frame.autoRefresh();
    }

    /**
     * Does nothing when share data is absent. Otherwise it fills the share fields and posts
     * initShareMenu to the main looper, because that method touches views.
     */
    public void showShareMenu(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("showShareMenu");
        if (params.getShare() != null) {
            LogUtil.d("params.getShare() not null");
            purl = params.getShare().getUrl();
            shareUrl = params.getShare().getShare_url();
            shareTitle = params.getShare().getTitle();
            shareDesc = params.getShare().getDesc();
            cover = params.getShare().getCover();
            LogUtil.d("title: " + shareTitle + " url: " + shareUrl + " desc: " + shareDesc + " cover: " + cover);
            new Handler(getMainLooper()).post(() -> initShareMenu());
        }
    }

    public void openRightTopMenu() {
        popupWindow = PopUtils.showMoreItem(this, tb_title.getRootView(), 0, 0);
    }

    /**
     * Unlike showShareMenu, this opens the share dialog at once, with an optional base64 poster
     * image.
     */
    public void openShareMenu(H5JsBean.H5JsCmd.Params params) {
        if (params.getShare() == null) {
            return;
        }
        purl = params.getShare().getUrl();
        shareUrl = params.getShare().getShare_url();
        shareTitle = params.getShare().getTitle();
        shareDesc = params.getShare().getDesc();
        cover = params.getShare().getCover();
        LogUtil.d("title: " + shareTitle + " url: " + shareUrl + " desc: " + shareDesc + " cover: " + cover);
        String base64DataStr = params.getImageBase64();
        share(base64DataStr);
    }


    /**
     * Must run after getParam: when controlBack is set, pull-to-refresh starts disabled.
     */
    private void initView() {
        tb_title = (TitleBar) findViewById(R.id.tb_title);
        tb_title.setPaddingLeft(20);
        wv_content = (ProgressWebView) findViewById(R.id.wv_content);
        store_house_ptr_frame = (PtrFrameLayout) findViewById(R.id.store_house_ptr_frame);
        safeTipView = (SafeTipView) findViewById(R.id.safe_tip_view);

        //如果为true不需要下拉刷新
        if (h5Params != null && h5Params.isControlBack()) {
            store_house_ptr_frame.setEnabled(false);
        } else {
            store_house_ptr_frame.setEnabled(true);
        }
    }

    /**
     * Hides both the title bar and the status view so the page fills the top of the screen.
     */
    public void hideJavaTitleBar() {
        tb_title.setVisibility(View.GONE);
        if (getStatusView() != null) {
            getStatusView().setVisibility(View.GONE);
        }
    }

    public void closeWebKit () {
        NewH5Activity.this.finish();
    }

    /**
     * 内置浏览器初始化
     */
    @SuppressLint({"WrongConstant", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    void init() {
        // Replaced from the "purl" extra; when it is absent this is null, and share falls back to
        // shareUrl.
        purl = getIntent().getStringExtra("purl");
        //是否显示右上角菜单
        if (h5Params.isShowMenu()) {
            tb_title.setRightImageListener(view -> popupWindow = PopUtils.showMoreItem(NewH5Activity.this, tb_title.getRootView(), 0, 0));
            tb_title.setRightImageIfShouldSee();
        } else {
            tb_title.setRightImageIfNoSee();
        }
        //初始化分享按钮
        if (h5Params.getShareData() != null && h5Params.getShareData().getShare_url() != null) {
            shareUrl = h5Params.getShareData().getShare_url();
            shareTitle = h5Params.getShareData().getTitle();
            shareDesc = h5Params.getShareData().getDesc();
            cover = h5Params.getShareData().getCover();
            initShareMenu();
        }
        //标题栏title
        if (!TextUtils.isEmpty(h5Params.getTitle())) {
            // When showUrlTitle is set, the title is not taken from the params.
            if (!h5Params.getShowUrlTitle()) {
                tb_title.setTitle(h5Params.getTitle());
            }
        }

        tb_title.setImage(getResources().getDrawable(R.drawable.backydl2x));
        WebSettings webSettings = wv_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // GBK is used only for pages that declare no charset of their own.
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setDomStorageEnabled(true);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBlockNetworkImage(false);
        // For the two listed hosts, pages get a wide viewport and are zoomed out to fit the screen
        // width.
        if (h5Params.getUrl().contains("l.lumenapp.example") || h5Params.getUrl().contains("l.lumen.example")) {
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setLoadWithOverviewMode(true);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // 0: 允许混合内容
            webSettings.setMixedContentMode(0);
        }
        wv_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Initial back-arrow behavior: a page opened from splash launches the main screen before
        // closing. onPageFinished or back("top") replace this listener later.
        tb_title.setImageListener(view -> {
            if (h5Params.isSplash()) {
                YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().startMain(NewH5Activity.this, false);
                finish();
            } else {
                finish();
            }
        });
        if (startType != 1) {
            tb_title.setImageVis(1);
        }
        // Page script reaches the bridge under the global name "javascriptHandler".
        wv_content.addJavascriptInterface(jtoJHandle, "javascriptHandler");
        wv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and shows again when a later load reports less.
                if (newProgress == 100) {
                    wv_content.getProgressbar().setVisibility(View.GONE);
                } else {
                    if (wv_content.getProgressbar().getVisibility() == View.GONE) {
                        wv_content.getProgressbar().setVisibility(View.VISIBLE);
                    }
                    wv_content.getProgressbar().setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                wv_content.setTitle(title);
                // The order-list title turns on the safety tip view and tags it with the
                // "orderList" location.
                if ("我的订单".equals(title)) {
                    safeTipView.setVisibility(View.VISIBLE);
                    safeTipView.updateVisibility();
                    safeTipView.setLocation("orderList");
                }
            }

            // The three openFileChooser variants store the single-Uri callback and open the image
            // picker; onActivityResult answers it. Accept type and capture are ignored.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
        // Two client variants: with showUrlTitle, SSL errors cancel the load and back("top")
        // refreshes the title bar. Otherwise SSL errors use the default handling and the title bar
        // is rewired inline.
        if (h5Params.getShowUrlTitle()) {
            wv_content.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The app router gets the URL first; only URLs it does not take are rewritten
                    // and loaded here. Returning true means the WebView never navigates on its
                    // own.
                    if (!YDLRouterManager.Companion.router(url)) {
                        loadUrl(setUrlHeightParams(url));//load url
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Only the first finished page sends the timing upload, using the launch URL
                    // and the network speed.
                    if (!hasLoad) {
                        hasLoad = true;
                        loadDuration = System.currentTimeMillis() - loadStartTime;
                        LogUtil.e("initDuration:" + initDuration + ",loadDuration:" + loadDuration);
                        UploadWebViewTimeUtils.Companion.uploadWebViewTime(h5Params.getUrl(), initDuration + "",
                                loadDuration + "", workSpeedUtils.getNetSpeed());
                    }
                    if (shouldClearHistory) {
                        wv_content.clearHistory();
                        shouldClearHistory = false;
                    }
                    // "top" only updates the title, arrow and left text; it does not navigate.
                    back("top");
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler
                        sslErrorHandler, SslError sslError) {
                    // The load is cancelled on any certificate error.
                    sslErrorHandler.cancel();
                }

                @Override
                public void onReceivedError(WebView webView, int i, String s, String s1) {
                    super.onReceivedError(webView, i, s, s1);
                    // Marks the failure so pull-to-refresh goes back, then shows an inline error
                    // page with no base URL.
                    loadFailed = true;
                    String e = "<!doctype html>\n" +
                            "<html>\n" +
                            "<head>\n" +
                            "<meta charset=\"utf-8\">\n" +
                            "<title>加载错误</title>\n" +
                            "</head>\n" +
                            "\n" +
                            "<body>\n" +
                            "\t<p>网页加载失败</p>\n" +
                            "</body>\n" + "<ml>";
                    tb_title.setTitle("加载错误");
                    wv_content.loadDataWithBaseURL(null, e, "text/html", "utf-8", null);
                }
            });
        } else {
            //加载url
            wv_content.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!YDLRouterManager.Companion.router(url)) {
                        loadUrl(setUrlHeightParams(url));//load url
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (!hasLoad) {
                        hasLoad = true;
                        loadDuration = System.currentTimeMillis() - loadStartTime;
                        LogUtil.e("initDuration:" + initDuration + ",loadDuration:" + loadDuration);
                        UploadWebViewTimeUtils.Companion.uploadWebViewTime(h5Params.getUrl(), initDuration + "",
                                loadDuration + "", workSpeedUtils.getNetSpeed());
                    }
                    if (shouldClearHistory) {
                        wv_content.clearHistory();
                        shouldClearHistory = false;
                    }
                    //能够返回的时候设置标题和退出按钮，否则设置返回
                    if (wv_content.canGoBack()) {
                        // The arrow listener checks canGoBack again when tapped, because history
                        // can change after the page finished.
                        setTitle(wv_content.getTitle());
                        tb_title.setmLeftText("关闭");
                        tb_title.setImageListener(v -> {
                            if (wv_content.canGoBack()) {
                                wv_content.goBack();
                            } else {
                                finish();
                            }
                        });
                        if (startType != 1) {
                            tb_title.setImageVis(1);
                        }
                    } else {
                        tb_title.setImage(getResources().getDrawable(R.drawable.backydl2x));
                        tb_title.setmLeftText("");
                        tb_title.setImageListener(v -> {
                            //需要返回首页时
                            if (h5Params.getShowUrlTitle()) {
                                YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().startMain(NewH5Activity.this, false);
                                finish();
                            } else {
                                finish();
                            }
                        });
                        if (startType != 1) {
                            tb_title.setImageVis(1);
                        }

                    }
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                }

                @Override
                public void onReceivedError(WebView webView, int i, String s, String s1) {
                    super.onReceivedError(webView, i, s, s1);
                    tb_title.setTitle("加载错误");
                    loadFailed = true;
                    // Guards the error page against a missing WebView.
                    if (wv_content != null) {
                        String e = "<!doctype html>\n" +
                                "<html>\n" +
                                "<head>\n" +
                                "<meta charset=\"utf-8\">\n" +
                                "<title>加载错误</title>\n" +
                                "</head>\n" +
                                "\n" +
                                "<body>\n" +
                                "\t<p>网页加载失败</p>\n" +
                                "</body>\n" + "<ml>";
                        wv_content.loadDataWithBaseURL(null, e, "text/html", "utf-8", null);
                    }
                }
            });
        }

        wv_content.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (url != null && url.startsWith("http://")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        //加载
        initDuration = System.currentTimeMillis() - initStartTime;
        workSpeedUtils = new NetWorkSpeedUtils(this);
        workSpeedUtils.startNetSpeed();
        loadStartTime = System.currentTimeMillis();
        loadUrl(h5Params.getUrl());
        LogUtil.d(h5Params.getUrl());


        //初始化下拉刷新
        initHead();
    }

    /**
     * 初始化右上角的分享icon
     */
    private void initShareMenu() {
        // Puts the share icon on the right; a tap shares with no poster image.
        tb_title.setRightIcon(getResources().getDrawable(R.drawable.share));
        tb_title.setOnRightTextClick((v, active) -> {
            share(null);
        });
        LogUtil.d("setSeccessful");
    }

    /**
     * 收到刷新事件时重新加载webview
     * @param event
     */
    public void onEvent(RefreshEvent event) {
        // Only code 1 reloads. The flag makes the next finished page clear history, so back does
        // not return to the page before the reload.
        if (event.code == 1) {
            loadUrl(h5Params.getUrl());
            shouldClearHistory = true;
        }
    }

    /**
     * Set when the trend action is chosen while logged out; the login event then goes on to
     * toTrend with the saved shareToUrl.
     */
    private boolean isToTrend = false;
    private String shareToUrl;

    /**
     * 注册或者登录成功回调
     * @param event
     */
    public void onEvent(LoginStateEvent event) {
        // Adds the uid to successPage and makes it the page URL. Example: "page" becomes
        // "page?uid=42", and "page?a=1" becomes "page?a=1&uid=42". An existing uid is replaced by
        // rebuilding the query from the parsed map. URI.create throws IllegalArgumentException for
        // a string that is not a valid URI.
        if (!TextUtils.isEmpty(successPage)) {
            if (!TextUtils.isEmpty(event.getUid())) {
                //把uid加到回调的url
                String uidQuery = "uid=" + event.getUid();
                URI uri = URI.create(successPage);
                String query = uri.getQuery();
                if (TextUtils.isEmpty(query)) {
                    successPage = successPage + "?" + uidQuery;
                } else {
                    Map<String, String> params = URLUtils.queryStr2Map(successPage);
                    if (params != null && params.containsKey("uid")) {
                        params.put("uid", event.getUid());
                        String oldQuery = successPage.substring(0, successPage.indexOf("?"));
                        successPage = oldQuery + "?" + URLUtils.map2QueryStr(params);
                    } else {
                        successPage = successPage + "&" + uidQuery;
                    }
                }
            }

            //设置h5Params的url 为回调url
            h5Params.setUrl(successPage);

        }
        // Reloads even when successPage is empty, so the current URL is fetched again after login.
        loadUrl(h5Params.getUrl());
        shouldClearHistory = true;

        if (isToTrend) {
            isToTrend = false;
            toTrend(shareToUrl);
        }
    }

    /**
     * Runs script by loading a "javascript:" URL, for example "foo(1)" becomes
     * "javascript:foo(1)". Posting to the WebView puts the load on its thread, and any exception
     * is printed.
     */
    public void callJSFunc(final String function) {
        final StringBuffer sb = new StringBuffer("javascript:");
        sb.append(function);
        wv_content.post(() -> {
            try {
                wv_content.loadUrl(sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /*
    按需给链接增加后缀后加载
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String result;
        if (h5Params.getSuffix()) {
            result = TemporaryUtils.getSuffix(url);
        } else {
            result = url;
        }
        wv_content.loadUrl(result);
        //打点
        pointBI(result);
    }

    /**
     * Sends only host plus path, without scheme or query, so "host/path?x=1" is recorded as
     * "host/path". Parse errors are printed and not sent.
     */
    private void pointBI(String result) {
        try {
            Uri uri = Uri.parse(result);
            YdlBuryPointUtil.sendPv(uri.getHost()+uri.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHead() {
        MaterialHeader header = new MaterialHeader(this);
        int[] colors = {getResources().getColor(R.color.google_green)};
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        int padding = (int) this.getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        // The header is both the frame's header view and a UI handler, so it receives pull
        // progress and can animate.
        store_house_ptr_frame.addPtrUIHandler(header);
    }


    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the WebView and not the given content view, so a pull only starts when the page is
        // scrolled to the top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, wv_content, header);
    }

    public void onRefreshBegin(PtrFrameLayout frame) {
        // After 1800 ms the spinner stops. If the last load failed, the WebView goes back past the
        // inline error page; otherwise it reloads.
        frame.postDelayed(() -> {
            store_house_ptr_frame.refreshComplete();
            if(loadFailed){
                loadFailed = false;
                wv_content.goBack();
            }else{
                wv_content.reload();
            }
        }, 1800);
    }

    /**
     * A changed black state clears the cache and history and loads the launch URL again.
     */
    public void onEvent(BlackEvent mEvent) {
        if (mEvent.isChange()) {
            wv_content.clearCache(true);
            wv_content.clearHistory();
            loadUrl(h5Params.getUrl());
        }
    }

    /**
     * Closes the activity; it does not move back in WebView history.
     */
    public void goBack() {
        finish();
    }

    /*
    退回到上一页链接，如果没有则finish()
     */
    public void back(String par) {
        if (wv_content.canGoBack()) {
            tb_title.setmLeftText("关闭");
            tb_title.setLeftTextVisible(View.VISIBLE);
            if ("top".equals(par)) {
                setTitle(wv_content.getTitle());
                tb_title.setImageListener(v -> {
                    wv_content.goBack();
                });
            } else {
                wv_content.goBack();
            }
            if (startType != 1) {
                tb_title.setImageVis(1);
            }
        } else {
            tb_title.setImage(getResources().getDrawable(R.drawable.backydl2x));
            tb_title.setmLeftText("");
            if ("top".equals(par)) {
                setTitle(wv_content.getTitle());
                tb_title.setImageListener(v -> {
                    if (h5Params.isSplash()) {
                        YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().startMain(NewH5Activity.this, false);
                        finish();
                    } else {
                        finish();
                    }
                });
            } else {
                if (h5Params.isSplash()) {
                    YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().startMain(NewH5Activity.this, false);
                    finish();
                } else {
                    finish();
                }
            }

            if (startType != 1) {
                tb_title.setImageVis(1);
            }

        }
    }

    public void setWebViewTitle(String title) {
        // Observing on the main scheduler lets callers on any thread set the title.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> tb_title.setTitle(title));
    }

    /*
    非控制返回模式时设置标题
     */
    private void setTitle(String title) {
        if (!h5Params.isControlBack()) {
            tb_title.setTitle(title);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // createInstance runs first because getInstance needs an existing instance. Session
        // cookies are removed each time the page closes.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
    }


    /**
     * Opens a system chooser for images only; the result comes back under
     * FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // If no callback is waiting, the method returns here, so this result is not passed to
            // the share SDK or to super.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled or empty pick gives null, which tells the page that no file was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 33) {
            if (resultCode == RESULT_OK) {
                if (!TextUtils.isEmpty(successPage)) {
                    start(NewH5Activity.this, new H5Params(successPage, ""));
                }
                if (h5Params.isSplash()) {
                    YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().startMain(NewH5Activity.this, false);
                    finish();
                } else {
                    finish();
                }
            }
        } else if (requestCode == 55) {
            if (resultCode == RESULT_OK) {
                ToastUtil.toastShort(this, getString(R.string.attend_course_success));
                wv_content.reload();
            }
        } else if (requestCode == 44){
            refresh();
        }

        // Every result that gets this far is also passed to the share SDK so its login and share
        // flows can complete.
        UMShareAPI.get(NewH5Activity.this).onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * 监听返回键，添加自定义功能
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. In controlBack mode finish is called, and back("key")
        // still runs afterwards, which goes back in history or finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (h5Params.isControlBack()) {
                finish();
            }
            back("key");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //移除绑定
    @Override
    public void onDestroy() {
        // Matches the registration in initDataAndEvent.
        EventBus.getDefault().unregister(NewH5Activity.this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The order-list safety tip is refreshed each time the page returns to the foreground.
        if ("我的订单".equals(tb_title.getTitle())) {
            safeTipView.updateVisibility();
        }

        // The "more" icon changes to show whether there are unread messages; this is only done
        // when the menu is shown.
        if (h5Params.isShowMenu()) {
            if (YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().isHasUnread()) {
                tb_title.setImage_right(getResources().getDrawable(R.drawable.more12r));
            } else {
                tb_title.setImage_right(getResources().getDrawable(R.drawable.more12x));
            }
        }
    }


    /**
     * Nothing happens when both purl and shareUrl are empty. A poster share without a description
     * gets a default one. The dialog shows shareUrl, while shareToUrl is kept for trend
     * publishing.
     */
    private void share(String base64Data) {
        shareToUrl = !TextUtils.isEmpty(purl) ? purl : shareUrl;
        if (!TextUtils.isEmpty(shareToUrl)) {
            if (!TextUtils.isEmpty(base64Data) && TextUtils.isEmpty(shareDesc)) {
                shareDesc = "Lumen，温暖而有力地爱着你";
            }

            YDLShareDialog dialog = YDLShareDialog.Companion.style1(this, shareTitle, shareUrl, shareDesc, cover);

            dialog.setCallBack(actionId -> {
                // Action 1 publishes to the trend feed and needs login: logged-out users go to
                // login with isToTrend set, and the login event finishes the step.
                if (1 == actionId) {
                    if (!YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().isLogin()) {
                        isToTrend = true;
                        YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().startChooseLoginWay(this);
                    } else {
                        toTrend(shareToUrl);
                    }
                }
            });
            if (!TextUtils.isEmpty(base64Data)) {
                dialog.setPosterPicture(base64Data);
            }
            // Only pages titled as article detail record a share event, with the target, title
            // plus the "articalParams" extra, and success or failure.
            if ("文章详情".equals(tb_title.getTitle())) {
                dialog.setShareCallBack(new YDLShareDialog.IShareCallBack() {
                    @Override
                    public void onShareSuccessed(@NotNull SHARE_MEDIA share_media) {
                        String array = getIntent().getStringExtra("articalParams");
                        BuryPointUtils.getInstance().createMap()
                                .put("share_where",share_media.toString())
                                .put("share_what",shareTitle+","+array)
                                .put("share_succeed", true)
                                .burryPoint("Share");
                    }

                    @Override
                    public void onShareFailed(@NotNull SHARE_MEDIA share_media, @NotNull Throwable throwable) {
                        String array = getIntent().getStringExtra("articalParams");
                        BuryPointUtils.getInstance().createMap()
                                .put("share_where",share_media.toString())
                                .put("share_what",shareTitle+","+array)
                                .put("share_succeed",false)
                                .burryPoint("Share");
                    }

                });
            }
            dialog.show(getFragmentManager(), "lose");
        }
    }

    /**
     * 去写文章的入口
     *
     * @param shareToUrl 文章url
     */
    private void toTrend(String shareToUrl) {
        // Passes the link together with the cover and title saved from the current share data.
        YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().publishArticleToTrend(this, shareToUrl, cover, shareTitle);
    }


}
