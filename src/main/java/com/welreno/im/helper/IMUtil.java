/*
 * Opens a one-to-one IM chat with an expert after a login check. It shows a loading dialog and
 * asks the server for the expert's user type. A type of "2" then fetches personal-chat data, and
 * any other type fetches expert data. Each response either goes to a caller-supplied listener or
 * is handled here: it may record an analytics event, cache the profile, and start a P2P session.
 * Failures show a toast, open the login screen, or show the silenced dialog from
 * showSilencedDialog. Every request runs on the IO scheduler and delivers its callbacks on the
 * Android main thread, so the dialog and toasts can be touched directly.
 */
package com.welreno.im.helper;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.ImConstants;
import com.welreno.im.R;
import com.welreno.im.bean.GetExpert;
import com.welreno.im.bridge.P2PCustomActionHandlerImpl;
import com.welreno.im.http.ImRetrofitApi;
import com.welreno.im.router.ImIn;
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

public class IMUtil {
    /**
     * Bit flags that callers OR together; for example FLAG_SAVE|FLAG_USE_UM is 3 and turns on both
     * behaviours.
     */
    public static final int FLAG_SAVE = 1;
    public static final int FLAG_USE_UM = 2;
    /**
     * When a listener is passed, startChat hands it the raw response, including error codes. It
     * then skips its own success and error handling, so the listener must start the session
     * itself.
     */
    public interface ExpertDataFetchListener{
        void onDataFetched(BaseResponse<IMExpertBuild> data);
    }
    /**
     * Same as the full overload with isFromQingShu set to 0.
     */
    public static void startChat(AppCompatActivity context, String expertId, int flag, int source, ExpertDataFetchListener listener){
        startChat(context,expertId,flag,source,listener,0);
    }

    /**
     * expertId must be decimal integer text, because it is parsed with Integer.parseInt below and
     * also sent as-is in both chat requests.
     */
    public static void startChat(AppCompatActivity context, String expertId, int flag, int source, ExpertDataFetchListener listener, int isFromQingShu) {
        // Returns without showing anything when the user is not logged in.
        if(!ImIn.INSTANCE.isLogin(context,true)) return;
        // Decodes the bit flags; for example flag 2 gives isSaveUserInfo false and isUseUm true.
        boolean isSaveUserInfo = (flag&FLAG_SAVE)!=0;
        boolean isUseUm = (flag&FLAG_USE_UM)!=0;
        LogUtil.d("isSaveUserInfo: "+isSaveUserInfo+" isUseUm: "+isUseUm);
        //跳转im
        if(context!=null){
            // The dialog stays up across both chained requests and is dismissed in each callback
            // branch that follows.
            LoadingDialogFragment dialog= LoadingDialogFragment.Companion.newInstance(null);
            dialog.show(context.getSupportFragmentManager(),null);
            // Built before the first request but only used by the getExpert branch.
            GetExpert cmd = new GetExpert(Integer.parseInt(expertId),source);

            ImRetrofitApi.Companion.getImJavaApi().getUserType(expertId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                if (baseResponse.code == 200) {
                    // Only the exact string "2" routes to getPersonalChat; any other value,
                    // including null, goes to getExpert.
                    if (TextUtils.equals(baseResponse.data,"2")){
                        ImRetrofitApi.Companion.getImJavaApi().getPersonalChat(expertId).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                            // Success callbacks dismiss only a visible dialog, while the error
                            // callbacks dismiss it unconditionally.
                            if(dialog!=null&&dialog.isVisible()) dialog.dismissAllowingStateLoss();
                            // With a listener present, the response is forwarded whatever its
                            // code, and none of the flags or session logic below runs.
                            if(listener!=null){
                                listener.onDataFetched(response);
                            }else{
                                // This endpoint reports success as code 200, whereas the getExpert
                                // branch below checks for 0.
                                if (response.code == 200) {
                                    IMExpertBuild data = response.data;
                                    if(isUseUm){
                                        UMEventUtils.um_chat(context);
                                    }
                                    if(isSaveUserInfo) {
                                        // Caches the expert's uid, name and cover from shareData
                                        // so they are available to later user-info lookups.
                                        UserInfoCache.getInstance().saveYDLUser(data.shareData.toUid, data.shareData.doctorName, data.shareData.cover);
                                    }
                                    // isFromQingShu is copied onto the handler before the session
                                    // starts, so the session sees the caller's value.
                                    P2PCustomActionHandlerImpl actionHandler = new P2PCustomActionHandlerImpl(expertId, data);
                                    actionHandler.isFromQingShu = isFromQingShu;
                                    SessionHelper.startP2PSession(context, data.shareData.user_type, expertId, null, actionHandler);
                                } else {
                                    // Each non-success code is uploaded with the endpoint tag
                                    // before the user sees any feedback.
                                    UpLoadLogUtils.INSTANCE.upLoadLog("consult/get-expert", response.code, response.msg);
                                    // The not-logged-in code sends the user to the login screen
                                    // and also shows the server message.
                                    if (response.code == ImConstants.HTTP_CODE_UNLOGIN){
                                        context.startActivity(ImIn.INSTANCE.loginWayIntent(context));
                                        ToastUtil.toastShort(context,response.msg);
                                    } else if (response.code == YdlConstants.SILENCED_CODE) {
                                        // The silenced code reads tips and url from response.data,
                                        // so that response must carry data.
                                        showSilencedDialog(context, response.data.tips,response.data.url);
                                    } else {
                                        ToastUtil.toastShort(context,response.msg);
                                    }
                                }
                            }
                        }, throwable -> {
                            // Transport or parse failures go to the shared error handler; only
                            // HTTP errors have their status code uploaded.
                            if(dialog!=null) dialog.dismissAllowingStateLoss();
                            YdlRetrofitUtils.handleError(context,throwable);
                            if(throwable instanceof HttpException){ //Http异常
                                UpLoadLogUtils.INSTANCE.upLoadLog("consult/get-expert",((HttpException) throwable).code(),throwable.getMessage());
                            }
                        });
                    } else {
                        // The GetExpert command is turned into a parameter map for the request.
                        ImRetrofitApi.Companion.getImRetrofitApi().getExpert(YdlRetrofitUtils.getMaps(cmd)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                            if(dialog!=null&&dialog.isVisible()) dialog.dismissAllowingStateLoss();
                            if(listener!=null){
                                listener.onDataFetched(response);
                            }else{
                                // getExpert reports success as code 0, unlike the 200 used by
                                // getPersonalChat.
                                if (response.code == 0) {
                                    IMExpertBuild data = response.data;
                                    if(isUseUm){
                                        UMEventUtils.um_chat(context);
                                    }
                                    if(isSaveUserInfo) {
                                        UserInfoCache.getInstance().saveYDLUser(data.shareData.toUid, data.shareData.doctorName, data.shareData.cover);
                                    }
                                    P2PCustomActionHandlerImpl actionHandler = new P2PCustomActionHandlerImpl(expertId, data);
                                    actionHandler.isFromQingShu = isFromQingShu;
                                    SessionHelper.startP2PSession(context, data.shareData.user_type, expertId, null, actionHandler);
                                } else {
                                    UpLoadLogUtils.INSTANCE.upLoadLog("consult/get-expert", response.code, response.msg);
                                    if (response.code == ImConstants.HTTP_CODE_UNLOGIN){
                                        context.startActivity(ImIn.INSTANCE.loginWayIntent(context));
                                        ToastUtil.toastShort(context,response.msg);
                                    } else if (response.code == YdlConstants.SILENCED_CODE) {
                                        showSilencedDialog(context, response.data.tips,response.data.url);
                                    } else {
                                        ToastUtil.toastShort(context,response.msg);
                                    }
                                }
                            }
                        }, throwable -> {
                            if(dialog!=null) dialog.dismissAllowingStateLoss();
                            YdlRetrofitUtils.handleError(context,throwable);
                            if(throwable instanceof HttpException){ //Http异常
                                UpLoadLogUtils.INSTANCE.upLoadLog("consult/get-expert",((HttpException) throwable).code(),throwable.getMessage());
                            }
                        });
                    }
                } else {
                    // If the user-type lookup fails with a non-200 code, no chat request is made
                    // and only the server message is shown.
                    if (dialog != null) dialog.dismissAllowingStateLoss();
                    ToastUtil.toastShort(baseResponse.msg);
                }
                }, throwable -> {
                // A failure of the first request ends the flow after closing the dialog.
                if (dialog != null) dialog.dismissAllowingStateLoss();
                YdlRetrofitUtils.handleError(context, throwable);
            });
        }
    }

    /**
     * The left button opens an in-app web page with url. The right button is given no click
     * action.
     */
    public static void showSilencedDialog(Context context, String tips, String url) {
        CommonDialog.create(context).setMessage(tips)
                .setLeftOnclick(context.getString(R.string.details), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // TextUtils.isEmpty treats both null and "" as empty, so either one falls
                        // back to the built-in help page.
                        String jumpUrl = TextUtils.isEmpty(url) ? "https://h2.example/ex-help/96" : url;
                        H5Params params = new H5Params(jumpUrl, "");
                        NewH5Activity.start(context, params);
                    }
                }).setRightClick(context.getString(R.string.approval), null).show();

    }


}
