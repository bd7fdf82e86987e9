/*
 * Shows one of two agreement pages in a WebView, chosen by the boolean extra that start() sets:
 * the privacy page when it is true and the user agreement page otherwise. When RxNetTool reports
 * no connection, a bundled asset copy is loaded instead of the remote page. Links clicked inside
 * the page keep loading in the same WebView. The close icon and the back key both finish the
 * activity with the same slide-out-to-bottom exit animation.
 */
package com.welreno.user.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.welreno.common.tools.RxNetTool;
import com.welreno.user.R;
import com.welreno.ydlcommon.app.YdlCommonApp;
import com.welreno.ydlcommon.tool.StatusBarUtils;

public class H5Activity extends Activity {
    /**
     * Extra key written by start() and read in onCreate; a missing extra reads as false, which
     * picks the user agreement page.
     */
    private static final String INTENT_PRIVACY = "intent_privacy";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        StatusBarUtils.INSTANCE.setWindowStatusBarColor(this, R.color.white);
        WebView web_view = findViewById(R.id.web_view);
        ImageView iv_pop = findViewById(R.id.iv_pop);
        iv_pop.setOnClickListener(view -> {
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bottom);
        });
        // Returning true after loadUrl keeps every link the page opens inside this WebView instead
        // of handing the URL to another app.
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript, DOM storage and the app cache are set before any loadUrl call, so the first
        // page already loads with them.
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setAppCacheEnabled(true);
        web_view.getSettings().setCacheMode(web_view.getSettings().LOAD_DEFAULT);
        web_view.getSettings().setDomStorageEnabled(true);
        // Without a network connection the bundled asset pages are shown instead
        if (getIntent().getBooleanExtra(INTENT_PRIVACY, false)) {
            // Connectivity is checked only once, when the activity is created, and the same check
            // decides for both pages.
            if (!RxNetTool.isConnected(YdlCommonApp.INSTANCE.getApp())) {
                web_view.loadUrl("file:///android_asset/html/yinsi.html");
            } else {
                web_view.loadUrl("https://m.brand.example/Protol/yinsi");
            }
        } else {
            if (!RxNetTool.isConnected(YdlCommonApp.INSTANCE.getApp())) {
                web_view.loadUrl("file:///android_asset/html/sdkuserprotol.html");
            } else {
                web_view.loadUrl("https://h5.brand.example/SDUserProtol");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key closes the activity directly instead of going back through the WebView's
        // history; overridePendingTransition runs after finish() so the exit slides down.
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    public static void start(Context context, boolean isPrivacy) {
        Intent starter = new Intent(context, H5Activity.class);
        starter.putExtra(INTENT_PRIVACY, isPrivacy);
        context.startActivity(starter);
    }
}
