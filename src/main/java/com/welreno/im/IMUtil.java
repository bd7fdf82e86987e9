/*
 * Opens a one-to-one chat with an expert. It checks login, shows a loading dialog, and asks the
 * server for the target's user type. A type of "2" fetches the chat data with getPersonalChat; any
 * other type fetches it with getExpert. The fetched IMExpertBuild then either goes to a
 * caller-supplied listener or is used to record analytics, cache the expert's profile and open the
 * session. Every request outcome dismisses the same loading dialog. Failures are uploaded to the
 * log service and turned into a login redirect, a silenced-account dialog or a toast.
 */
package com.welreno.im;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.bean.GetExpert;
import com.welreno.im.http.ImRetrofitApi;
import com.welreno.im.router.ImIn;
import com.welreno.im.session.MyP2PMoreListener;
import com.welreno.im.session.SessionHelper;
import com.welreno.router.im.IMExpertBuild;
import com.welreno.ydlcommon.UserInfoCache;
import com.welreno.ydlcommon.constant.YdlConstants;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.UpLoadLogUtils;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;
import com.welreno.ydlcommon.ui.LoadingDialogFragment;
import com.welreno.ydlcommon.utils.UMEventUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/**
 * 该类作用： IM 聊天相关的一些工具类
 */
public class IMUtil {

    /**
     * Bit flags for the flag argument of startChat, combined with OR: FLAG_SAVE | FLAG_USE_UM
     * gives 3 and enables both, and 2 enables only the analytics event.
     */
    public static final int FLAG_SAVE   = 1;
    public static final int FLAG_USE_UM = 1 << 1;

    /**
     * Convenience overload that passes 0 for fromQingShu.
     */
    public static void startChat(AppCompatActivity activity, String expertId, int flag, int isExpert, ExpertDataFetchListener listener) {
        startChat(activity, expertId, flag, isExpert, listener, 0);
    }

    /**
     * @param fromQingShu :是否从情书进来的咨询
     */
    public static void startChat(AppCompatActivity activity, String expertId, int flag, int isExpert, ExpertDataFetchListener listener,int fromQingShu) {
        // Returns before any dialog or request when ImIn reports the user is not logged in.
        if (!ImIn.INSTANCE.isLogin(activity, true)) return;
        // Each flag is tested by its own bit, so any other bits in flag are ignored.
        boolean isSaveUserInfo = (flag & FLAG_SAVE) != 0;
        boolean isUseUm = (flag & FLAG_USE_UM) != 0;
        LogUtil.d("isSaveUserInfo: " + isSaveUserInfo + " isUseUm: " + isUseUm);
        // A null activity ends the method here, with no dialog and no request.
        if (activity != null) {
            LoadingDialogFragment dialog = LoadingDialogFragment.Companion.newInstance(null);
            dialog.show(activity.getSupportFragmentManager(), null);

            // expertId must be a decimal integer string, because it is parsed here before any
            // request, after the dialog is already showing. The command is only used by the
            // getExpert branch.
            GetExpert cmd = new GetExpert(Integer.parseInt(expertId),isExpert);
            ImRetrofitApi.Companion.getImJavaApi().getUserType(expertId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        // The user-type lookup counts 200 as success; any other code dismisses the
                        // dialog and toasts the server message.
                        if (baseResponse.code==200){
                            // TextUtils.equals tolerates null data, so a missing type falls
                            // through to the getExpert branch.
                            if (TextUtils.equals(baseResponse.data,"2")){
                                ImRetrofitApi.Companion.getImJavaApi().getPersonalChat(expertId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(response -> {
                                            // Success dismisses the dialog only while it is
                                            // visible, unlike the error handler below.
                                            if(dialog != null && dialog.isVisible()) {
                                                dialog.dismissAllowingStateLoss();
                                            }
                                            // A listener receives every response, whatever its
                                            // code. The analytics event, profile caching, session
                                            // start and error handling below then all run only
                                            // when no listener is given.
                                            if(listener != null) {
                                                listener.onDataFetched(response);
                                            } else if(response.code == 200) {
                                                IMExpertBuild expertBuild = response.data;
                                                if(isUseUm) {
                                                    UMEventUtils.um_chat(activity);
                                                }
                                                if (isSaveUserInfo) {
                                                    // Caches the expert's uid, name and cover through
                                                    // UserInfoCache so they are stored before the
                                                    // session screen opens.
                                                    UserInfoCache.getInstance().saveYDLUser(expertBuild.shareData.toUid, expertBuild.shareData.doctorName, expertBuild.shareData.cover);
                                                }
                                                MyP2PMoreListener myP2PMoreListener = new MyP2PMoreListener(expertId, expertBuild);
                                                // The fromQingShu value travels to the session
                                                // through its more-actions listener.
                                                myP2PMoreListener.isFromQingShu = fromQingShu;
                                                SessionHelper.startP2PSession(activity, expertBuild.shareData.user_type, expertId, null, myP2PMoreListener);
                                            } else {
                                                // Every non-success code is uploaded under the same
                                                // log key before the user sees anything.
                                                UpLoadLogUtils.INSTANCE.upLoadLog("consult/get-expert",response.code,response.msg);
                                                // An unlogged code opens the login screen and still
                                                // shows the server message as a toast.
                                                if(response.code == ImConstants.HTTP_CODE_UNLOGIN) {
                                                    activity.startActivity(ImIn.INSTANCE.loginWayIntent(activity));
                                                    ToastUtil.toastShort(activity,response.msg);
                                                } else if(response.code == YdlConstants.SILENCED_CODE) {
                                                    // A silenced response still carries data, and its
                                                    // tips and url fill the silenced dialog.
                                                    showSilencedDialog(activity, ((IMExpertBuild) response.data).tips,((IMExpertBuild) response.data).url);
                                                } else {
                                                    ToastUtil.toastShort(activity,response.msg);
                                                }
                                            }
                                        },throwable -> {
                                            // Errors dismiss the dialog whether or not it is
                                            // visible.
                                            if(dialog != null) {
                                                dialog.dismissAllowingStateLoss();
                                            }
                                            YdlRetrofitUtils.handleError(activity, throwable);
                                            // Only HttpException has a status code to upload;
                                            // other throwables are left to handleError alone.
                                            if (throwable instanceof HttpException) {
                                                UpLoadLogUtils.INSTANCE.upLoadLog("consult/get-expert",((HttpException)throwable).code(), throwable.getMessage());
                                            }
                                        });
                            }else {
                                // For experts not of type "2", the GetExpert command is turned
                                // into a parameter map for the getExpert call.
                                ImRetrofitApi.Companion.getImRetrofitApi().getExpert(YdlRetrofitUtils.getMaps(cmd))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(response -> {
                                            if(dialog != null && dialog.isVisible()) {
                                                dialog.dismissAllowingStateLoss();
                                            }
                                            if(listener != null) {
                                                listener.onDataFetched(response);
                                            } else if(response.code == 0) {
                                                IMExpertBuild expertBuild = response.data;
                                                if(isUseUm) {
                                                    UMEventUtils.um_chat(activity);
                                                }
                                                if (isSaveUserInfo) {
                                                    UserInfoCache.getInstance().saveYDLUser(expertBuild.shareData.toUid, expertBuild.shareData.doctorName, expertBuild.shareData.cover);
                                                }
                                                MyP2PMoreListener myP2PMoreListener = new MyP2PMoreListener(expertId, expertBuild);
                                                myP2PMoreListener.isFromQingShu = fromQingShu;
                                                SessionHelper.startP2PSession(activity, expertBuild.shareData.user_type, expertId, null, myP2PMoreListener);
                                            } else {
                                                UpLoadLogUtils.INSTANCE.upLoadLog("consult/get-expert",response.code,response.msg);
                                                if(response.code == ImConstants.HTTP_CODE_UNLOGIN) {
                                                    activity.startActivity(ImIn.INSTANCE.loginWayIntent(activity));
                                                    ToastUtil.toastShort(activity,response.msg);
                                                } else if(response.code == YdlConstants.SILENCED_CODE) {
                                                    showSilencedDialog(activity, ((IMExpertBuild) response.data).tips,((IMExpertBuild) response.data).url);
                                                } else {
                                                    ToastUtil.toastShort(activity,response.msg);
                                                }
                                            }
                                        },throwable -> {
                                            if(dialog != null) {
                                                dialog.dismissAllowingStateLoss();
                                            }
                                            YdlRetrofitUtils.handleError(activity, throwable);
                                            if (throwable instanceof HttpException) {
                                                UpLoadLogUtils.INSTANCE.upLoadLog("consult/get-expert",((HttpException)throwable).code(), throwable.getMessage());
                                            }
                                        });
                            }
                        } else {
                            // Reached when the user-type lookup returns a code other than 200. No
                            // chat request is made.
                            if(dialog != null) {
                                dialog.dismissAllowingStateLoss();
                            }
                            // This toast is called without a context, unlike the other toasts in
                            // this class.
                            ToastUtil.toastShort(baseResponse.msg);
                        }
                    }, throwable -> {
                        // A failed user-type request is handled by handleError only, with no log
                        // upload.
                        if(dialog != null) {
                            dialog.dismissAllowingStateLoss();
                        }
                        YdlRetrofitUtils.handleError(activity, throwable);
                    });
        }
    }

    /**
     * Callback that lets a caller take over the fetched expert response, success or failure,
     * instead of the built-in session start.
     */
    public static interface ExpertDataFetchListener {

        public void onDataFetched(BaseResponse<IMExpertBuild> response);
    }

    /**
     * Shows the silenced-account message with two buttons. The left one opens the detail page, and
     * the right one is labeled "approval" and has no click listener.
     */
    public static void showSilencedDialog(Context context, String message,String url) {
        CommonDialog.create(context)
                .setMessage(message)
                .setLeftOnclick(context.getString(R.string.details),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty url falls back to a fixed help page, so the details
                        // button always has somewhere to go.
                        String h5Url = TextUtils.isEmpty(url)?"https://help.example/ex-help/96":url;
                        H5Params h5Params = new H5Params(h5Url,"");
                        NewH5Activity.start(context,h5Params);
                    }
                })
                .setRightClick(context.getString(R.string.approval),null)
                .show();
    }
}
