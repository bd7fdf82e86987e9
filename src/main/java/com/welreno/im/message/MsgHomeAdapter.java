/*
 * Backs the message home list: each MsgHome row is drawn by a MsgHomeListView, and a tap opens a
 * screen chosen by the row's numeric type. A long press on a one-to-one private chat row opens a
 * menu to delete, pin or unpin, or mark the chat read. Pin, delete and reload calls go to the
 * server through ImDataManager's HTTP interface and deliver results on the main thread. Each
 * success then updates mDataList, NIM local state or MsgReceiveHelper counts, and redraws through
 * notifyDataSetChanged. The context is cast to BaseActivity, Activity or AppCompatActivity in
 * different paths, so it must be a BaseActivity that is also an AppCompatActivity.
 */
package com.welreno.im.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.IMUtil;
import com.welreno.im.ImDataManager;
import com.welreno.im.MsgReceiveHelper;
import com.welreno.im.bean.MsgHome;
import com.welreno.im.message.param.RmHistoryParam;
import com.welreno.im.message.param.RmTalkParam;
import com.welreno.im.message.param.TopMessageParam;
import com.welreno.im.router.ImIn;
import com.welreno.im.session.MyP2PMoreListener;
import com.welreno.im.session.SessionHelper;
import com.welreno.im.tempData.ImTempData;
import com.welreno.ydlcommon.UserInfoCache;
import com.welreno.ydlcommon.adapter.CommonAdapter;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.event.UpdateTabUnreadNumEvent;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.log.LogHelper;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.ListNoCancelDialog;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 消息列表
 */
public class MsgHomeAdapter extends CommonAdapter<MsgHome> {
    /**
     * Shared redirect hook for this class; every method first calls PatchProxy.proxy with it and,
     * when the result isSupported, returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host screen used for views, intents, toasts and progress dialogs; the casts below require it
     * to be a BaseActivity.
     */
    private Context context;
    private UserInfoCache userInfoCache;

    public MsgHomeAdapter(Context context) {
        this.context = context;
        userInfoCache = UserInfoCache.getInstance();
    }


    /**
     * Stores the caller's list reference without copying it, so flushList's clear and addAll also
     * change the caller's list.
     */
    @Override
    public void setDataList(List<MsgHome> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // If the redirect hook handles this call, its returned View is used and none of the
        // binding below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 9018, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Writes the row's uid, name and head into UserInfoCache on every bind, so the cache
        // follows the latest list data.
        MsgHome msgHome = mDataList.get(position);
        //更新姓名，防止修改了不更新
        userInfoCache.saveYDLUser(msgHome.toUid, msgHome.toName, msgHome.head);

        // A recycled view is assumed to be a MsgHomeListView, because this adapter creates no
        // other row type.
        if (convertView == null) {
            convertView = new MsgHomeListView(context);
        }
        ((MsgHomeListView) convertView).setData(msgHome);

        // The listener reads mDataList.get(position) when tapped, not when bound, so it acts on
        // whatever item sits at that index at that moment.
        convertView.setOnClickListener(view -> {
            if (mDataList == null) {
                return;
            }
            MsgHome clickBean = mDataList.get(position);
            // This type is checked as text before parseInt, and it opens the login screen intent
            // from ImIn.
            if ("-10".equals(clickBean.type)) {
                context.startActivity(ImIn.INSTANCE.loginWayIntent((Activity) context));
                return;
            }
            // Any other type must be numeric text, or parseInt throws here; types not listed fall
            // to default and do nothing.
            switch (Integer.parseInt(clickBean.type)) {
                case 1:
                    UMEventUtils.um_chat_ydl(context);
                    String title = mDataList.get(position).title;
                    Intent intent = new Intent(context, SystemMsgDetailActivity.class);
                    intent.putExtra("type", Integer.parseInt(clickBean.type));
                    intent.putExtra("title", clickBean.title);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case 2:
                case 4:
                case 5:
                case 10:
                case 12:
                case 14:
                    // These six types all share OtherMsgDetailActivity, which tells them apart by
                    // the "type" extra.
                    Intent intent2 = new Intent(context, OtherMsgDetailActivity.class);
                    intent2.putExtra("title", clickBean.title);
                    intent2.putExtra("type", Integer.parseInt(clickBean.type));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                    break;
                //个人私信(3)
                case 3:
                    // For type 3, chat_type "2" marks a group chat; any other value is treated as
                    // a one-to-one chat.
                    if (clickBean.chat_type.equals("2")) {
                        //群对话
                        if (clickBean.toUid.equals("") || clickBean.toUid.equals("0")) {
                            ToastUtil.toastShort(context,"群信息有误，请联系客服");
                            return;
                        }
                        // The doctor_id is handed to MyP2PMoreListener as the group session's
                        // "from" value.
                        String from=clickBean.doctor_id;
                        // A pending @ message for this group, if ImTempData holds one, is passed
                        // into the team session; otherwise null is passed.
                        IMMessage imMessage = ImTempData.getInstance().getAitMsg(clickBean.toUid);
                        if (imMessage != null) {
                            SessionHelper.startTeamSession(context, clickBean.toUid, imMessage, new MyP2PMoreListener(from));
                        } else {
                            SessionHelper.startTeamSession(context, clickBean.toUid, null, new MyP2PMoreListener(from));
                        }

                        // The stored @ message is dropped once the session opens, and the list is
                        // redrawn so the row no longer reflects it.
                        ImTempData.getInstance().removeAitMsg(clickBean.toUid);
                        this.notifyDataSetChanged();
                    } else {
                        // For utype 2 a Chat_click point is recorded before the chat opens;
                        // Integer.valueOf requires toUid to be numeric text here.
                        if(mDataList.get(position).utype==2){
                            LogUtil.d("expert_ID",mDataList.get(position).doctor_id);
                            //这里对话的是专家
                            BuryPointUtils.getInstance().createMap()
                                    .put("expert_entrance","消息列表")
                                    .put("expert_ID",Integer.valueOf(mDataList.get(position).toUid))
                                    .put("expert_name",mDataList.get(position).toName == null?"":mDataList.get(position).toName)
                                    .burryPoint("Chat_click");
                        }
                        // Every one-to-one chat of type 3, expert or not, opens through
                        // IMUtil.startChat, which needs the context as an AppCompatActivity.
                        IMUtil.startChat((AppCompatActivity) context, clickBean.toUid, 2, 0,null);
                    }
                    break;
                //小易(6)
                case 6:
                    LogUtil.d("xiaoyi: " + clickBean.toUid + " " + clickBean.toName + " " + clickBean.head);
                    UMEventUtils.um_chat_xiaoyi(context);
                    // Type 6 opens a P2P session directly, passing -1 and the row's uid, name and
                    // head into MyP2PMoreListener.
                    SessionHelper.startP2PSession(context, -1, clickBean.toUid, null, new MyP2PMoreListener(clickBean.toUid, clickBean.toName, clickBean.head));
                    break;
                default:
                    break;
            }
        });

        /**长按事件-------开始-------*/

        //没有用户id的不允许被删除
        //非个人私信不允许被删除
        if (!(msgHome.toUid == null
                || !msgHome.type.equals("3")
                || !msgHome.chat_type.equals("1"))) {
            //长按可删除、置顶或标记为已读
            convertView.setOnLongClickListener(v -> {
                // Menu entries vary per row; for example, is_top 0 with no unread messages gives
                // ["删除", "置顶该聊天"], while is_top 1 with 3 unread gives ["删除", "取消置顶", "标记为已读"].
                List<String> name = new ArrayList<>();
                name.add("删除");
                // An is_top value other than 0 or 1 adds no pin entry, leaving only delete and
                // perhaps mark read.
                if (msgHome.is_top == 1) {
                    name.add("取消置顶");
                } else if (msgHome.is_top == 0) {
                    name.add("置顶该聊天");
                }
                // The mark-read entry depends on MsgReceiveHelper's count for this uid, not on the
                // row's own num field.
                int unNum = MsgReceiveHelper.getUnNum(msgHome.toUid);
                if (unNum > 0) {
                    name.add("标记为已读");
                }
                ListNoCancelDialog.Builder alBuilder = new ListNoCancelDialog.Builder(context, name, 0);
                alBuilder.SetOnItemClickLister(new ListNoCancelDialog.Builder.OnItemClickLister() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(Dialog alertDialog, View v, int position) {
                        if (!PatchProxy.proxy(new Object[]{alertDialog, v, new Integer(position)}, this, changeQuickRedirect, false, 9032, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            // The dialog position indexes the name list built above, and the
                            // action is chosen by label text because the entries' positions change
                            // with the row.
                            String clickName = name.get(position);
                            switch (clickName) {
                                case "删除":
                                    delete(msgHome);
                                    alertDialog.dismiss();
                                    break;
                                case "置顶该聊天":
                                    toTop(msgHome, 1);
                                    alertDialog.dismiss();
                                    break;
                                case "取消置顶":
                                    toTop(msgHome, 0);
                                    alertDialog.dismiss();
                                    break;
                                case "标记为已读":
                                    mark(msgHome);
                                    alertDialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onItemLongClick(Dialog alertDialog, View v, int position) {

                    }
                });
                // Returning true consumes the long press, so the normal click does not also fire.
                alBuilder.create().show();
                return true;
            });
        } else {
            // A recycled view may still hold a long-press listener from an earlier row, so it is
            // cleared here for rows that may not be deleted.
            convertView.setOnLongClickListener(null);
        }
        /**长按事件-------结束-------*/
        return convertView;
    }

    /**
     * 置顶聊天
     */
    private void toTop(MsgHome msgHome, int istop) {
        // Pins the chat when istop is 1 and unpins it when istop is 0, matching the two menu
        // entries.
        if (PatchProxy.proxy(new Object[]{msgHome, new Integer(istop)}, this, changeQuickRedirect, false, 9019, new Class[]{MsgHome.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LogHelper.Companion.getInstance().writeLogSync("置顶聊天：uid = " + msgHome.toUid + "取消置顶 = " + (istop == 0));
        ((BaseActivity) context).showProgressDialog(null);
        // The progress dialog shown before this request is dismissed in both the success and the
        // error callback.
        ImDataManager.INSTANCE.getHttp().topMessage(new TopMessageParam(msgHome.toUid, 1, istop))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    LogHelper.Companion.getInstance().writeLogSync("置顶聊天成功：uid = " + msgHome.toUid + "取消置顶 = " + (istop == 0));
                    ((BaseActivity) context).dismissProgressDialog();
                    // After a pin change the whole list is reloaded from the server rather than
                    // reordered locally.
                    flushList();
                },
                new ThrowableConsumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NotNull String msg) {

                        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9033,
                                new Class[]{String.class}, Void.TYPE).isSupported) {
                            // On failure the list stays as it was and the server's message is
                            // shown as a toast.
                            LogHelper.Companion.getInstance().writeLogSync("置顶聊天失败：uid = " + msgHome.toUid + "取消置顶 = " + (istop == 0));
                            ((BaseActivity) context).dismissProgressDialog();
                            ToastHelper.Companion.show(msg);
                        }
                    }
                });
    }


    /**
     * 置顶/取消置顶后刷新消息列表
     */
    private void flushList() {

        // Reloads the whole list from msgHome on an IO thread and delivers it to the main thread.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImDataManager.INSTANCE.getHttp()
                .msgHome()
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                            // Replaces the contents of the existing list object in place, so the
                            // reference set by setDataList stays valid; errors are ignored and
                            // leave the list unchanged.
                            List<MsgHome> data = (List<MsgHome>) o;
                            mDataList.clear();
                            mDataList.addAll(data);
                            notifyDataSetChanged();
                        },
                        new ThrowableConsumer() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void accept(@NotNull String msg) {
                            }
                        });
    }

    /**
     * 删除聊天记录
     */
    private void delete(MsgHome mngMsg) {
        // Deletion takes two server calls, rmHistory and then rmTalk in deleteItem, and the
        // progress dialog stays open until deleteItem's callbacks close it.
        if (PatchProxy.proxy(new Object[]{mngMsg}, this, changeQuickRedirect, false, 9021, new Class[]{MsgHome.class}, Void.TYPE).isSupported) {
            return;
        }
        LogHelper.Companion.getInstance().writeLogSync("删除聊天：uid = " + mngMsg.toUid);
        ((BaseActivity) context).showProgressDialog(null);

        ImDataManager.INSTANCE.getHttp().rmHistory(new RmHistoryParam(mngMsg.toUid, 1))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    LogHelper.Companion.getInstance().writeLogSync("删除聊天成功：uid = " + mngMsg.toUid);
                    // Once the server history is removed, the local NIM P2P history for this uid
                    // is also cleared before the talk entry is removed.
                    NIMClient.getService(MsgService.class).clearChattingHistory(mngMsg.toUid, SessionTypeEnum.P2P);
                    deleteItem(mngMsg);
                }, new ThrowableConsumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NotNull String msg) {

                        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9034, new Class[]{String.class}, Void.TYPE).isSupported) {
                            ((BaseActivity) context).dismissProgressDialog();
                            ToastHelper.Companion.show(msg);
                            // If rmHistory fails, deleteItem never runs, so the row and its local
                            // history remain.
                            LogHelper.Companion.getInstance().writeLogSync("删除聊天失败：uid = " + mngMsg.toUid);
                        }


                    }
                });
    }


    /**
     * Marks one chat read on the device only, with no server request.
     */
    private void mark(MsgHome mngMsg) {

        if (PatchProxy.proxy(new Object[]{mngMsg}, this, changeQuickRedirect, false, 9022, new Class[]{MsgHome.class}, Void.TYPE).isSupported) {
            return;
        }
        LogHelper.Companion.getInstance().writeLogSync("标记为已读：uid = " + mngMsg.toUid);
        // Clears NIM's P2P unread count and MsgReceiveHelper's count together, so the menu's
        // unread check sees 0 afterwards.
        NIMClient.getService(MsgService.class).clearUnreadCount(mngMsg.toUid, SessionTypeEnum.P2P);
        MsgReceiveHelper.updateNum(mngMsg.toUid, 0);
        notifyDataSetChanged();

        // Posts an UpdateTabUnreadNumEvent on the default EventBus, so any subscriber can recount
        // the tab's unread total.
        EventBus.getDefault().post(new UpdateTabUnreadNumEvent());
    }

    /**
     * Public entry point for marking every chat read.
     */
    public void markAllRead() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //清除全部未读数
        for (MsgHome mngMsgBean : mDataList) {
            // Only rows without a uid get num reset here; rows with a uid rely on
            // MsgReceiveHelper.markAllRead.
            if (mngMsgBean.toUid == null) {
                mngMsgBean.num = "0";
            }
        }
        // The redraw is delayed 1500 ms on the main thread to wait for the helper's counts to
        // update.
        MsgReceiveHelper.markAllRead();
        //等待数据更新后再刷新
        Observable.timer(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(time -> notifyDataSetChanged());
    }

    /**
     * Removes the talk entry on the server and, on success, drops the row locally and zeroes its
     * unread counts.
     */
    private void deleteItem(MsgHome mngMsg) {
        if (PatchProxy.proxy(new Object[]{mngMsg}, this, changeQuickRedirect, false, 9024, new Class[]{MsgHome.class}, Void.TYPE).isSupported) {
            return;
        }
        ImDataManager.INSTANCE.getHttp().rmTalk(new RmTalkParam(mngMsg.toUid)).compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                            ((BaseActivity) context).dismissProgressDialog();
                            // Removes by object identity or equals, so it deletes the same MsgHome
                            // instance that the long press captured.
                            mDataList.remove(mngMsg);
                            NIMClient.getService(MsgService.class).clearUnreadCount(mngMsg.toUid, SessionTypeEnum.P2P);
                            // Unread counts are cleared for both the P2P and the Team session with
                            // this uid.
                            NIMClient.getService(MsgService.class).clearUnreadCount(mngMsg.toUid, SessionTypeEnum.Team);
                            MsgReceiveHelper.updateNum(mngMsg.toUid, 0);
                            notifyDataSetChanged();
                        },
                        new ThrowableConsumer() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void accept(@NotNull String msg) {

                                if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9035, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    ((BaseActivity) context).dismissProgressDialog();
                                    // On failure the progress dialog closes and a toast shows the
                                    // message, but the local history cleared in delete stays
                                    // cleared.
                                    ToastHelper.Companion.show(msg);
                                }

                            }
                        });
    }

}
