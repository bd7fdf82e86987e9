/*
 * Shows the customer-service phone line and WeChat account. Both values are read from the global
 * info when the activity is constructed, with built-in fallbacks when that info is null. Tapping
 * the phone row opens a confirm dialog whose text is read again from global info at click time.
 * Its "拨打" button opens the dialer with the `tel` field. Tapping the WeChat row copies the account
 * to the clipboard and shows a notice.
 */
package com.jalvitra.welreno.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.view.JumpTextView;
import com.welreno.ydlcommon.view.TitleBar;

/**
 * 联系客服
 */
public class ContactCustomerServiceActivity extends BaseActivity{
    TextView tvServiceTime;
    JumpTextView jtv_custom_service;
    JumpTextView jtv_wechat;
    TitleBar tb_title;
    String work_time = YdlCommonOut.Companion.getGlobalInfo() == null ? "早8:30-凌晨2:00" : YdlCommonOut.Companion.getGlobalInfo().info.work_time;
    /**
     * Captured once at construction, so the dialed number and the row's right text keep this value
     * even if global info arrives later.
     */
    final String tel = YdlCommonOut.Companion.getGlobalInfo() == null ? "400-000-0000" : YdlCommonOut.Companion.getGlobalInfo().info.tel;
    private RxPermissions rxPermissions;
    /**
     * The fallback's leading space is removed by the trim in copy.
     */
    String wechatAccount = YdlCommonOut.Companion.getGlobalInfo() == null ? " example_account" : YdlCommonOut.Companion.getGlobalInfo().info.wechatAccount;
    @Override
    public int layoutResId() {
        return R.layout.activity_contact_customer_service;
    }

    @Override
    public void initDataAndEvent() {
        tb_title = findViewById(com.welreno.av.R.id.tb_title);
        jtv_custom_service = (JumpTextView) findViewById(R.id.jtv_custom_service);
        jtv_wechat = (JumpTextView) findViewById(R.id.jtv_wechat);
        jtv_custom_service.setOnClickListener(view -> {
            String con = "\n400-000-0000\n(服务时间 早8:30-凌晨2:00)";
            // Besides global info, this also checks that its info is non-null. Without both, the
            // fixed fallback text is shown.
            if (YdlCommonOut.Companion.getGlobalInfo() != null && YdlCommonOut.Companion.getGlobalInfo().info != null) {
                con = YdlCommonOut.Companion.getGlobalInfo().info.tel + "\n" + YdlCommonOut.Companion.getGlobalInfo().info.work_time;
            }
            new CommonDialog(this).setTitle("欢迎致电示例应用客服热线")
                    .setMessage(con)
                    .setLeftOnclick("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setRightClick("拨打", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // has to place the call, so no call permission is needed.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL",
                            Uri.parse("tel:" + tel));
                    startActivity(phoneIntent);
                }
            }).show();
        });


        jtv_wechat.setOnClickListener(v -> {
            copy(wechatAccount, this);
            new CommonDialog(this).setMessage("示例应用微信号已复制到粘贴板，请\n打开微信搜索就能关注我们咯～")
                    .setRightClick("好的", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        });

        // Must run after the findViewById calls above, because init writes into
        // jtv_custom_service.
        init();
    }

    void init() {
        rxPermissions = new RxPermissions(this);
        jtv_custom_service.setRightText(tel);
    }

    public void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Trimming drops surrounding whitespace before the text is copied, so only the bare
        // account is pasted.
        cmb.setText(content.trim());
    }


}
