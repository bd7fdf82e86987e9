/*
 * Base activity for chat message screens. It reads the session id and an optional
 * SessionCustomization from the launching intent, builds the toolbar and the message fragment, and
 * keeps the per-session IP2PCustomActionHandler from ActionHandlerStorage informed of its
 * lifecycle. setToolBar also fetches the other party's chat status asynchronously to fill the
 * subtitle. It may then request a recommended-expert list that the handler sends as a custom
 * message. Back presses and activity results go to the fragment first, and onDestroy releases the
 * session's handler.
 */
package com.welreno.uikit.business.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welreno.common.tools.ToastUtil;
import com.welreno.nimbase.api.model.session.SessionCustomization;
import com.welreno.nimbase.business.preference.UserPreferences;
import com.welreno.nimbase.common.activity.UI;
import com.welreno.nimbase.common.util.sys.ScreenUtil;
import com.welreno.uikit.R;
import com.welreno.uikit.business.session.fragment.YDLMessageFragment;
import com.welreno.uikit.custom.bridge.ActionHandlerStorage;
import com.welreno.uikit.custom.bridge.IP2PCustomActionHandler;
import com.welreno.uikit.custom.http.ServiceImpl;
import com.welreno.uikit.custom.widget.TitleBarBottom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 点点聊的消息界面基类
 */

public abstract class YDLBaseMessageActivity extends UI{

    /**
     * Returns null until onCreate has installed the fragment through switchContent.
     */
    public YDLMessageFragment getYDLMessageFragment() {
        return messageFragment;
    }

    // p2p对方Account或者群id
    protected String sessionId;

    // message fragment
    public YDLMessageFragment messageFragment;

    // 聊天对象信息
    private SessionCustomization customization;

    // toolbar
    protected TitleBarBottom tb;

    // 设置Activity layout id
    protected abstract int getContentViewId();

    // 初始化消息列表展示
    protected abstract YDLMessageFragment fragment();

    // 初始化ActionBar
    protected abstract void initToolBar();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Must run before initToolBar and the handler lookups, because every ActionHandlerStorage
        // call is keyed by sessionId.
        parseIntent();
        initToolBar();
        // Hands this activity to the session's handler; sessions with no stored handler skip
        // registration.
        if (ActionHandlerStorage.getL(sessionId) != null)
            ActionHandlerStorage.getL(sessionId).put(this);

        // fragment() must return a YDLMessageFragment, since the result of switchContent is cast
        // back to that type.
        messageFragment = (YDLMessageFragment) switchContent(fragment());
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at a back press; only when it does not consume it
        // does the activity handle it.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the fragment first, then to the customization, and each step is skipped
        // when its target is null.
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
        if(customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }


    /**
     * 解析跳转参数
     */
    private void parseIntent() {
        sessionId = getIntent().getStringExtra("account");
        // Stays null when the intent carries no customization, which later disables the custom
        // toolbar buttons.
        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the session's handler only when one is stored.
        if(ActionHandlerStorage.getL(sessionId) != null)
        ActionHandlerStorage.getL(sessionId).resumeUm(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(ActionHandlerStorage.getL(sessionId) != null)
        ActionHandlerStorage.getL(sessionId).pauseUm(this);
    }

    @Override
    public void setToolBar(int toolBarId) {
        tb = (TitleBarBottom) findViewById(toolBarId);
        // The title comes from the handler's DocInfo name only when both the handler and its info
        // exist.
        if(ActionHandlerStorage.getL(sessionId) != null
                && ActionHandlerStorage.getL(sessionId).getInfo() != null)
        tb.setTitle(ActionHandlerStorage.getL(sessionId).getInfo().name);
        if (ActionHandlerStorage.getL(sessionId) != null)
            ActionHandlerStorage.getL(sessionId).setmActivity(this);
        // The right-hand title drawable appears only while earphone mode is enabled in user
        // preferences.
        if (!UserPreferences.isEarPhoneModeEnable()) {
            tb.setTitleRightDraw(null);
        } else {
            tb.setTitleRightDraw(getResources().getDrawable(R.drawable.erduoxiaolv));
        }
        // 如果用户有在线/离线状态就显示 否则不显示 如果服务器错误也不显示
        IP2PCustomActionHandler actionHandler = ActionHandlerStorage.getL(sessionId);
        if (actionHandler != null) {
            IP2PCustomActionHandler.DocInfo docInfo = actionHandler.getInfo();
            // A DocInfo whose toUid is "14" hides the subtitle and skips the status request. Any
            // other DocInfo triggers the request, and its toUid must parse as a long, or parseLong
            // throws before anything is subscribed.
            if (docInfo != null && "14".equals(docInfo.toUid)) {
                tb.setmMinTitleVisiable(View.GONE);
            } else if (docInfo != null) {

                // 无论医生是否在线 都检查是否需要弹出推荐医生
                ServiceImpl.Companion
                        .getInstance()
                        .getDoctorChatStatus(Long.parseLong(ActionHandlerStorage.getL(sessionId).getInfo().toUid))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            // 设置对方状态
                            int code = res.data.getStatus();
                            // Runs on the main thread after the io-thread request succeeds. The
                            // handler is looked up again and is assumed to still exist; status and
                            // busy count are stored before the UI is updated.
                            ActionHandlerStorage.getL(sessionId).setDoctorStatus(code);
                            ActionHandlerStorage.getL(sessionId).setDoctorBusyNum(res.data.getBusyTotal());
                            // Codes 1 or 3 show online, 2 shows offline and 4 shows in service.
                            // Any other code still gets stored but leaves the subtitle unchanged.
                            if (code == 1 || code == 3) {
                                tb.setMinTitleText("在线");
                                tb.setMinTitleColor(getResources().getColor(R.color.color_666666));
                                tb.setMinTitleDrawable(getResources().getDrawable(R.drawable.background_chat_top_status_online));
                            } else if (code == 2) {
                                tb.setMinTitleText("离线");
                                tb.setMinTitleColor(getResources().getColor(R.color.color_666666));
                                tb.setMinTitleDrawable(getResources().getDrawable(R.drawable.background_chat_top_status_off_line));
                            } else if (code == 4) {
                                tb.setMinTitleText("服务中");
                                tb.setMinTitleColor(getResources().getColor(R.color.color_666666));
                                tb.setMinTitleDrawable(getResources().getDrawable(R.drawable.background_chat_top_status_online_server));
                            }

                            // Only a successful status response reaches this call; request errors
                            // are swallowed, so no recommendation is sent then.
                            initSystemMessage();

                        }, throwable -> {
                    // do nothing
                });
            }
        }
        if (customization != null) {
            // Custom buttons are added only when a customization arrived in the intent.
            addRightCustomViewOnActionBar(this, customization.buttons);
        }


    }

    /**
     * 弹出推荐咨询师 先判断再弹出
     */
    private void initSystemMessage() {
        // Only user type 2 qualifies. isChatOnline 2 sends status 1, isChatOnline 3 sends status
        // 2, and any other value sends nothing. Both the handler and its info are dereferenced
        // without null checks.
        if (ActionHandlerStorage.getL(sessionId).getUserType() == 2 &&
                ActionHandlerStorage.getL(sessionId).getInfo().isChatOnline == 2) {
            sendRecommendExpertListMessage(1);
        } else if (ActionHandlerStorage.getL(sessionId).getUserType() == 2 &&
                ActionHandlerStorage.getL(sessionId).getInfo().isChatOnline == 3) {
            sendRecommendExpertListMessage(2);
        }
    }

    /**
     * 推荐咨询师自定义消息
     */
    public void sendRecommendExpertListMessage(int status) {
        // Asks for 3 recommended experts for toUid, with tag1 URL-encoded using the platform
        // default charset. The returned list and the status are handed to the handler to send into
        // this session, and a failure shows the throwable's text as a toast.
        ServiceImpl.Companion
                .getInstance()
                .getRecommendExpertList(Long.parseLong(ActionHandlerStorage.getL(sessionId).getInfo().toUid),
                        URLEncoder.encode(ActionHandlerStorage.getL(sessionId).getInfo().tag1), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    ActionHandlerStorage.getL(sessionId).sendRecommendExpertListMessage(sessionId, (ArrayList) res.data, status);
                }, throwable -> {
                    ToastUtil.toastShort(throwable.toString());
                });
    }

    private void addRightCustomViewOnActionBar(Activity activity, final List<SessionCustomization.OptionsButton> buttons) {
        // A null or empty list adds nothing to the title bar.
        if (buttons == null || buttons.size() == 0) {
            return;
        }

        // Reads tb, so the buttons appear only after setToolBar has assigned it.
        TitleBarBottom mTitleBarBottom = this.getTitleBarBottom();
        if (mTitleBarBottom != null) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.nim_action_bar_custom_view, null);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            for (final SessionCustomization.OptionsButton button : buttons) {
                ImageView imageView = new ImageView(activity);
                imageView.setImageResource(button.iconId);
                // Gives each icon 10dp of horizontal padding on both sides.
                imageView.setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10), 0);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click passes this activity, the clicked view and the current
                        // sessionId to the button.
                        button.onClick(YDLBaseMessageActivity.this, v, sessionId);
                    }
                });

                view.addView(imageView, layoutParams);
            }

            RelativeLayout.LayoutParams actionBarViewRLP = new RelativeLayout.LayoutParams(ViewGroup
                    .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The whole button row is pinned to the right edge of the title bar.
            actionBarViewRLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mTitleBarBottom.addView(view, actionBarViewRLP);
        }
    }

    public TitleBarBottom getTitleBarBottom() {
        return tb;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        IP2PCustomActionHandler actionHandler = ActionHandlerStorage.getL(sessionId);
        // Re-attaches this activity only when the handler has lost its activity reference.
        if (actionHandler != null && actionHandler.getmActivity() == null) {
            actionHandler.setmActivity(this);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        // Before setToolBar assigns tb, only the system title changes.
        if (tb != null) {
            tb.setTitle(title.toString());
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the per-session handler after the base teardown, so no other activity on this
        // session keeps it.
        ActionHandlerStorage.recycleL(sessionId);
    }

}
