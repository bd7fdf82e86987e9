/*
 * Base activity for chat screens that ties each screen to the host object from
 * DeliveryListener.getL(). onCreate passes the activity to put, setToolBar and onNewIntent hand it
 * to setmActivity, and the title bar takes its name and online status from that object's getInfo.
 * setToolBar must run after a layout holding R.id.chat_tb is set, since setTitle and getToolBar
 * use the title bar field it fills. Fragment helpers add, reuse or replace fragments by container
 * id with commitAllowingStateLoss, and keyboard helpers post work to one static main-thread
 * Handler. Most methods first offer the call to Robust's PatchProxy and skip their own body when a
 * patch handles it.
 */
package com.netease.nim.uikit.session.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nim.uikit.DeliveryListener;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.UserPreferences;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.sys.ReflectionUtil;
import com.netease.nim.uikit.view.TitleBarBottom;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 聊天界面基类Activity。
 */
public class ChatUI extends AppCompatActivity {
    /**
     * Patch hook read by PatchProxy.proxy at the top of most methods. When the result reports
     * isSupported, the method returns the patch's result, or just returns, instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callbacks to the host app. Within this activity, methods of these names called on the object
     * from DeliveryListener.getL() are put, setmActivity, getmActivity, getInfo and clickMoreIcon.
     * The input panel actions call help, confide and buryPoint.
     */
    public static interface P2PMoreListener {
        void h5ActivityStart(Context context, String url, boolean isRefresh);

        void sendRedPacket(Activity activity);

        void startH5(Context c,String url);

        void chatTeamHistoryTip(Activity activity);


        void h5Video();

        void showHelp(String data);

        void showDingdan(String data);

        void setUserType(int userType);

        /**
         * 监听点击整个更多
         */
        void clickMoreIcon();

        void startFeedback(Context c);

        void uploadSendMessageError(int messageType);

        void buryPoint(String eventName,JSONObject json);

        void setmActivity(Activity a);

        void put(Activity a);

        void startHelp(Context c);

        void jump();

        String getImTempData(String paramString);

        void sendCustomMsg();

        void showZhuanjPage();

        DocInfo getInfo();

        Activity getmActivity();

        boolean isBindPhone(Activity a, String toName);

        void sendMsgToChatTip();
        boolean HintMessageSend(Activity a, ReturnCallBack cb);


        int getSelfUserType();

        int getUserType();

        void help();

        void pauseUm(Activity a);

        void resumeUm(Activity a);

        void confide();

        void showJubao(Activity activity);

        void isNeedSendMsg(boolean isNeed);

        void popCallDialog(Context contex);

        void saveImTempData(String fileName,String text);

        void clear(String fileName);

        void showUserHome();
        /**
         * Plain data about the chat peer, returned by getInfo. setToolBar reads name for the
         * title, and toUid and isChatOnline for the status label. name starts as an empty string
         * and is_first as 1; the other fields start as null or 0.
         */
        class DocInfo{
            public String name = "";
            public String cover;
            public String desc;
            public String doctorId;
            public String price;
            public String title;
            public int is_online;
            public String unitTxt;
            public String url_share;
            public int is_first = 1;
            public String listenOrderUrl;
            public String url;
            public String urlTitle;
            public String listenOrderRemainTime;
            public String listenOrderCommentUrl;
            public int hasAvailableListenOrder;
            public String listenOrderDesc;
            public int listenOrderCommentStatus;
            public String blackStatus;
            public String orderid;
            public String listenerId;
            public int listenerIsOpen;
            public String toUid;
            public int isChatOnline ;
        }

    }

    /**
     * Single-method callback passed to HintMessageSend; all it carries is its boolean result.
     */
    public interface ReturnCallBack{
        public boolean RetCallback();
    }


    /**
     * Because this is static, getHandler creates one main-looper Handler lazily and every ChatUI
     * instance shares it. Runnables posted to it can outlive the activity that posted them.
     */
    private static Handler handler;


    /**
     * Set true in onDestroy. Read only by isDestroyedCompatible on API levels below 17.
     */
    private boolean destroyed = false;

    /**
     * Null until setToolBar finds R.id.chat_tb. setTitle skips it while null, and getToolBar
     * returns it as is.
     */
    protected TitleBarBottom tb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2964, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // super.onCreate runs first. On every create, this activity is then handed to the
        // listener's put, but only when a listener exists.
        if(DeliveryListener.getL()!=null){
            DeliveryListener.getL().put(this);
        }
        LogUtil.ui("activity: " + this.getClass().getSimpleName() + " onCreate()");
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets the support FragmentManager's saved-state flag before the default back handling
        // pops the back stack. Without this, a back press that arrives after onSaveInstanceState
        // could be rejected with an IllegalStateException.
        invokeFragmentManagerNoteStateNotSaved();
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2966, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        LogUtil.ui("activity: " + this.getClass().getSimpleName() + " onDestroy()");
        // Set after super.onDestroy, so on devices below API 17 isDestroyedCompatible reports true
        // from here on.
        destroyed = true;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2967, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 2968, new Class[]{MenuItem.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        switch (item.getItemId()) {
            // The up button goes through onNavigateUpClicked, which calls onBackPressed, so it
            // gets the same fragment state reset. Other items fall to the default handling.
            case android.R.id.home:
                onNavigateUpClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Requires the current layout to contain R.id.chat_tb; otherwise tb is null and the first
     * setter throws. Each call looks the view up again and sets the more icon. It copies the peer
     * name from getInfo into the title when both listener and info exist, and registers this
     * activity through setmActivity.
     */
    public void setToolBar(int oprefix) {
        if (PatchProxy.proxy(new Object[]{new Integer(oprefix)}, this, changeQuickRedirect, false, 2969, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tb = (TitleBarBottom) findViewById(R.id.chat_tb);
        tb.setRightIcon(getResources().getDrawable(R.drawable.more12x));
        if (DeliveryListener.getL() != null && DeliveryListener.getL().getInfo() != null) {
            tb.setTitle(DeliveryListener.getL().getInfo().name);
        }
        if (DeliveryListener.getL() != null) {
            DeliveryListener.getL().setmActivity(this);
        }
        // Tapping the right icon only forwards to clickMoreIcon when a listener exists; the isLeft
        // flag is not read.
        tb.setOnRightTextClick(new TitleBarBottom.OnTitleBarTextClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v, boolean isLeft) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(isLeft ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2986, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (DeliveryListener.getL() != null) {
                    DeliveryListener.getL().clickMoreIcon();
                }
            }
        });
        // Shows the earpiece icon beside the title while earphone mode is on and clears it
        // otherwise, so calling setToolBar again refreshes it.
        if (!UserPreferences.isEarPhoneModeEnable()) {
            tb.setTitleRightDraw(null);
        } else {
            tb.setTitleRightDraw(getResources().getDrawable(R.drawable.erduoxiaolv));
        }
        if (DeliveryListener.getL() != null && DeliveryListener.getL().getInfo() != null) {
            // A toUid of exactly "14" hides the status label. Otherwise, isChatOnline of 1 shows
            // "在线" in dark text on the online background, and any other value, such as 0, shows
            // "离线" in grey on the offline background. Without a listener or info, the label is
            // left untouched.
            if ("14".equals(DeliveryListener.getL().getInfo().toUid)) {
                tb.setmMinTitleVisiable(View.GONE);
            } else if (DeliveryListener.getL().getInfo().isChatOnline == 1) {
                tb.setMinTitleText("在线");
                tb.setMinTitleColor(getResources().getColor(R.color.color_242424));
                tb.setMinTitleDrawable(getResources().getDrawable(R.drawable.background_chat_top_status_online));
            } else {
                tb.setMinTitleText("离线");
                tb.setMinTitleColor(getResources().getColor(R.color.color_grey_999999));
                tb.setMinTitleDrawable(getResources().getDrawable(R.drawable.background_chat_top_status_off_line));
            }
        }

    }

    public TitleBarBottom getToolBar() {
        return tb;
    }

    /**
     * ActionBar向上导航按钮被点击，
     */
    public void onNavigateUpClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2970, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        onBackPressed();
    }


    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 2971, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Fills the listener's activity only when it currently holds none, so an activity already
        // registered by setToolBar is not replaced.
        if (DeliveryListener.getL() != null && DeliveryListener.getL().getmActivity() == null) {
            DeliveryListener.getL().setmActivity(this);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 2972, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setTitle(title);
        // Mirrors the title into the custom title bar once setToolBar has run. Before that, only
        // the activity's own title changes.
        if (tb != null) {
            tb.setTitle(title.toString());
        }
    }


    /**************** 通用接口 ****************/
    /**
     * 获取主线程的handler
     */
    public final Handler getHandler() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2973, new Class[0], Handler.class);
        if (proxy.isSupported) {
            return (Handler) proxy.result;
        }
        // Created on the first call with the main looper, so posted work runs on the UI thread
        // whichever thread calls getHandler.
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        return handler;
    }

    /**
     * 弹出/隐藏软键盘
     */
    public void showKeyboard(boolean isShowKeyboard) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShowKeyboard ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2974, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShowKeyboard) {
            // showSoftInput needs a focused view, so with no focus the keyboard is forced open
            // through toggleSoftInput instead. Hiding needs the focused view's window token and
            // does nothing when nothing has focus.
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 延时弹出软键盘
     */
    public void showKeyboardDelayed(final View viewToFocus) {
        if (PatchProxy.proxy(new Object[]{viewToFocus}, this, changeQuickRedirect, false, 2975, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Focus is requested at once, but the keyboard is shown 200 ms later. It opens only if the
        // view still has focus then, or if no view was given, so a focus change in between cancels
        // it.
        if (viewToFocus != null) {
            viewToFocus.requestFocus();
        }

        getHandler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2987, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (viewToFocus == null || viewToFocus.isFocused()) {
                    showKeyboard(true);
                }
            }
        }, 200);
    }

    /**
     * Activity是否Destroy了
     */
    public boolean isDestroyedCompatible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2976, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (Build.VERSION.SDK_INT >= 17) {
            return isDestroyedCompatible17();
        } else {
            return destroyed || super.isFinishing();
        }
    }

    @TargetApi(17)
    private boolean isDestroyedCompatible17() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2977, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else {
            return super.isDestroyed();
        }
    }

    /**
     * 添加Fragment,如果Fragment未被添加，则Add,否则复用旧Fragment
     */
    public TFragment addFragment(TFragment toAdd) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{toAdd}, this, changeQuickRedirect, false, 2978, new Class[]{TFragment.class}, TFragment.class);
        if (proxy.isSupported) {
            return (TFragment) proxy.result;
        }
        // Wraps the fragment in a one-item list so addFragments does the work. The result is
        // whatever already sits in toAdd's container, or toAdd itself if the container was empty.
        List<TFragment> fragments = new ArrayList<>(1);
        fragments.add(toAdd);

        List<TFragment> retList = addFragments(fragments);
        return retList.get(0);
    }

    /**
     * 添加Fragment,如果Fragment未被添加，则Add,否则复用旧Fragment
     */
    public List<TFragment> addFragments(List<TFragment> toAddLists) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{toAddLists}, this, changeQuickRedirect, false, 2979, new Class[]{List.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // The returned list keeps the input order. Each slot holds either the fragment already in
        // that container id or the new one, which is queued in the shared transaction. Example: if
        // container A holds F1 and B is empty, input [X for A, Y for B] returns [F1, Y] and only Y
        // is added.
        List<TFragment> oldFragments = new ArrayList<>(toAddLists.size());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        boolean needCommit = false;

        for (int i = 0; i < toAddLists.size(); i++) {
            TFragment newFragment = toAddLists.get(i);
            final int containerId = newFragment.getContainerId();
            TFragment f = (TFragment) fm.findFragmentById(containerId);
            // 之前未添加则add否则复用之前的fragment
            if (f == null) {
                f = newFragment;
                transaction.add(containerId, newFragment);
                needCommit = true;
            }
            oldFragments.add(i, f);
        }

        // Commits only when something was queued. commitAllowingStateLoss lets it run after state
        // was saved. Any exception is dropped, so the returned list can then name fragments that
        // were never attached.
        if (needCommit) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
            }
        }
        return oldFragments;
    }

    /**
     * 替换内容
     */
    public TFragment switchContent(TFragment toFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{toFragment}, this, changeQuickRedirect, false, 2980, new Class[]{TFragment.class}, TFragment.class);
        if (proxy.isSupported) {
            return (TFragment) proxy.result;
        }
        return switchContent(toFragment, false);
    }

    /**
     * 替换内容，可选择加入返回栈
     */
    public TFragment switchContent(TFragment toFragment, boolean addToBackStack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{toFragment, new Byte(addToBackStack ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2981, new Class[]{TFragment.class, Boolean.TYPE}, TFragment.class);
        if (proxy.isSupported) {
            return (TFragment) proxy.result;
        }
        // Unlike addFragments, this always replaces whatever is in the container. With
        // addToBackStack the step is stored unnamed, so a back press restores the previous
        // fragment. toFragment is returned even when the commit throws and the exception is
        // dropped.
        FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(toFragment.getContainerId(), toFragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }

        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
        return toFragment;
    }

    public boolean displayHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 2982, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        // The menu key goes to onMenuKeyDown and never reaches the default handling; other keys
        // use super.onKeyDown unless a patch answers first.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : keyCode == KeyEvent.KEYCODE_MENU ? onMenuKeyDown() : super.onKeyDown(keyCode, event);
    }

    /**
     * 菜单键按下时调用，子类可覆盖
     */
    public boolean onMenuKeyDown() {
        // Returning false by default reports the menu key as unhandled, while onKeyDown still
        // bypasses the platform handling for it.
        return false;
    }

    private void invokeFragmentManagerNoteStateNotSaved() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 通过反射调用 FragmentManager 的 noteStateNotSaved
        ReflectionUtil.invokeMethod(getSupportFragmentManager(), "noteStateNotSaved", null);
    }


    /**
     * Does the same replace as switchContent without a back stack entry. It returns nothing, and a
     * failed commit is printed rather than silently dropped.
     */
    public void switchFragmentContent(TFragment toFragment) {
        if (PatchProxy.proxy(new Object[]{toFragment}, this, changeQuickRedirect, false, 2984, new Class[]{TFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(toFragment.getContainerId(), toFragment);
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前API版本是否不低于 apiLevel
     */
    public boolean isCompatible(int apiLevel) {
        // Example: on an API 21 device, isCompatible(17) is true and isCompatible(23) is false.
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * 按id查找View
     */
    public <T extends View> T findView(int resId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 2985, new Class[]{Integer.TYPE}, View.class);
        // The cast to T is unchecked, so asking for the wrong view type fails only where the
        // caller uses the result.
        return proxy.isSupported ? (T) proxy.result : findViewById(resId);
    }

}
