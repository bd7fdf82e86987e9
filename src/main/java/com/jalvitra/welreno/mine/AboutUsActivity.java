/*
 * Shows the About Us screen: the app version, rows that open web pages in NewH5Activity, and a
 * version-update row. initDataAndEvent binds views and listeners, then init appends the installed
 * version name and checkUp registers a listener with UpdateUtil. That listener stores the server
 * VersionData in version and sets isLoad and the update dot. A later tap on the update row reads
 * isLoad and version to either show ApkUpdateDialog or a hint toast. onResume separately drives
 * the row's left red dot from the stored hasUpdate flag, which the update tap clears.
 */
package com.jalvitra.welreno.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.UpdateUtil;
import com.jalvitra.welreno.data.AppDataManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.common.tools.ToastUtil;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.data.VersionData;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.utils.ApkUpdateDialog;
import com.welreno.ydlcommon.view.JumpTextView;
import com.welreno.ydlcommon.view.TitleBar;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each method here first asks PatchProxy with this redirect; if the call is supported, the
     * method returns, or returns the proxy's result, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TitleBar tb_title;
    ImageView iv_logo;
    TextView tv_version;
    JumpTextView jtv_net_protocol;
    JumpTextView jtv_user_protocol;
    JumpTextView jtv_version_update;
    TextView tv_update_point;
    RelativeLayout rl_version_update;
    JumpTextView jtv_encourage_us;
    /**
     * Holds the latest VersionData from the update listener. It is null until setUpdateData runs,
     * and it is handed to ApkUpdateDialog when the update row is tapped.
     */
    private VersionData version;
    /**
     * True only after needUpdate reported a newer server version; it decides whether a tap on the
     * update row opens the dialog.
     */
    private boolean isLoad;
    private UpdateUtil updateUtil;

    @Override
    public int layoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initDataAndEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tb_title = findViewById(R.id.tb_title);
        iv_logo = findViewById(R.id.iv_logo);
        tv_version = findViewById(R.id.tv_version);
        jtv_net_protocol = findViewById(R.id.jtv_net_protocol);
        jtv_user_protocol = findViewById(R.id.jtv_user_protocol);
        jtv_version_update = findViewById(R.id.jtv_version_update);
        tv_update_point = findViewById(R.id.tv_update_point);
        rl_version_update = findViewById(R.id.rl_version_update);
        jtv_encourage_us = findViewById(R.id.jtv_encourage_us);

        jtv_net_protocol.setOnClickListener(this);
        jtv_user_protocol.setOnClickListener(this);
        jtv_version_update.setOnClickListener(this);

        // These three rows are not kept in fields because only their click listener is needed.
        findViewById(R.id.jtv_government).setOnClickListener(this);
        findViewById(R.id.jtv_media).setOnClickListener(this);
        findViewById(R.id.jtv_about_us).setOnClickListener(this);
        // init must run after the fields above are bound, since it writes tv_version and the check
        // callback writes the update views.
        init();
    }

    void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 445, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        updateUtil = UpdateUtil.getInstance();
        // Appends the installed version name after the label text already set by the layout rather
        // than replacing it.
        tv_version.setText(tv_version.getText().toString() + updateUtil.getAppVersionName(this));
        checkUp();
    }

    private void checkUp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener is registered against this activity; results come back through
        // setUpdateData or onFailed.
        updateUtil.setUpdateListener(this, new UpdateUtil.VersionUpdateListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void setUpdateData(VersionData data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 451, new Class[]{VersionData.class}, Void.TYPE).isSupported) {
                    return;
                }
                version = data;
                // With data, the row shows the higher of the server and local versions, and the
                // dot and isLoad follow needUpdate. With null data, the row shows the local
                // version and leaves isLoad and the dot unchanged.
                if (version != null) {
                    if (version.ver != null) {
                        jtv_version_update.setRightText(getHeightVersion(version.ver));
                    }
                    boolean isUpdate = updateUtil.needUpdate(getMContext(), version.ver);
                    if (isUpdate) {
                        tv_update_point.setVisibility(View.VISIBLE);
                        isLoad = true;
                    } else {
                        tv_update_point.setVisibility(View.GONE);
                        isLoad = false;
                    }
                } else {
                    jtv_version_update.setRightText(updateUtil.getAppVersionName(AboutUsActivity.this));
                }
            }

            @Override
            public void onFailed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 452, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // onFailed posts its view update to the UI thread, while setUpdateData writes the
                // views directly.
                runOnUiThread(new Runnable() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 453, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        jtv_version_update.setRightText(updateUtil.getAppVersionName(AboutUsActivity.this));
                    }
                });
            }
        });
    }

    /**
     * Strips the dots from both strings and compares them as integers, returning the local name
     * only when its number is strictly larger. For example, local 5.2.1 gives 521 and server 5.3.0
     * gives 530; 521 > 530 is false, so 5.3.0 is returned.
     */
    private String getHeightVersion(String version) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{version}, this, changeQuickRedirect, false, 447, new Class[]{String.class}, String.class);
        if(proxyResult.isSupported){
            return (String) proxyResult.result;
        }else{
            String  local = updateUtil.getAppVersionName(this);
            int mLocal = 0, mServer = 0;
            if (!TextUtils.isEmpty(local)) {
                String localDigits = local.replaceAll("\\.", "");
                try {
                    // A parse failure is only logged and leaves the number at 0, as does an empty
                    // string.
                    mLocal = Integer.valueOf(localDigits);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(version)) {
                String serverDigits = version.replaceAll("\\.", "");
                try {
                    mServer = Integer.valueOf(serverDigits);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // The comparison is strictly greater than, so equal numbers keep the server string.
            boolean isVersion = mLocal > mServer;
            if (isVersion) {
                version = local;
            }
            return version;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Each resume re-reads the persisted update flag for the left red dot, independently of
        // tv_update_point, which follows the live check.
        if (AppDataManager.INSTANCE.getLocal().hasUpdate()) {
            jtv_version_update.setLeftRedDotVisibility(View.VISIBLE);
        } else {
            jtv_version_update.setLeftRedDotVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 449, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.jtv_net_protocol: {
                H5Params h5Params = new H5Params("https://m.portal.example/about", "网站介绍");
                NewH5Activity.start(this, h5Params);
                break;
            }
            case R.id.jtv_government: {
                H5Params h5Params = new H5Params("https://m.portal.example/about?type=government", "领导关怀");
                NewH5Activity.start(this, h5Params);
                break;
            }
            case R.id.jtv_media: {
                H5Params h5Params = new H5Params("https://m.portal.example/about?type=media", "媒体报道");
                NewH5Activity.start(this, h5Params);
                break;
            }
            case R.id.jtv_about_us: {
                H5Params h5Params = new H5Params("https://m.portal.example/about?type=contact", "联系我们");
                NewH5Activity.start(this, h5Params);
                break;
            }
            case R.id.jtv_user_protocol: {
                H5Params h5Params = new H5Params("http://www.portal.example/agreement/reg", "用户协议");

                NewH5Activity.start(this, h5Params);
                break;
            }
            case R.id.jtv_version_update:
//                跳转版本更新
                AppDataManager.INSTANCE.getLocal().putUpdate(false);
                // isLoad is false both before the check answers and when no update is needed, so
                // both cases show the hint toast instead.
                if (isLoad) {
                    loadLatestVersion();
                } else {
                    ToastUtil.toastShort(this, getString(R.string.update_hint));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hands the stored version to the dialog. This runs only when isLoad is true, and isLoad is
     * set true only in the branch where version is non-null.
     */
    private void loadLatestVersion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 450, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new ApkUpdateDialog(this)
                .setData(version)
                .show();
    }
}
