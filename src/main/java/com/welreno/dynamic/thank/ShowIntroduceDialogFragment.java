/*
 * Shows a dialog card for one person, with avatar, name and an introduction, and two action
 * buttons. The caller sets the ids, name, avatar URL and goodAt text through setPamrams before the
 * view is created. onCreateView inflates and binds the views, then init calls getService, which
 * requests service info for UId. The response is stored in zjservice and fills the text, avatar
 * and button look. click branches on the tapped view: ll_btn1 acts on zjservice.is_online, ll_btn2
 * opens a page built from docid, and iv_close dismisses. serviceDisposable lets onDestroyView drop
 * a reply that arrives after the view is gone.
 */
package com.welreno.dynamic.thank;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.obtenia.ydl_image.transform.GlideCircleTransform;
import com.welreno.common.tools.ToastUtil;
import com.welreno.dynamic.DynamicConstants;
import com.welreno.dynamic.R;
import com.welreno.dynamic.R2;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.thank.data.ZJservice;
import com.welreno.ydlcommon.BaseDialogFragment;
import com.welreno.ydlcommon.data.ShareData;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.router.YdlCommonOut;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShowIntroduceDialogFragment extends BaseDialogFragment {
    /**
     * Hook for the Robust patch library; each PatchProxy check in this class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.sdv_head)
    ImageView mHead;
    @BindView(R2.id.name)
    TextView mName;
    @BindView(R2.id.introduce)
    TextView mIntroduce;
    @BindView(R2.id.changeimg)
    ImageView mChangeImg;
    @BindView(R2.id.changtext)
    TextView mChangeText;

    /**
     * UId is sent in the service request; docid, listener_id, name, headUrl and goodAt feed the
     * pages, the share data and the card; all are set only by setPamrams.
     */
    String UId;
    String name;
    String headUrl;
    String docid;
    String goodAt;
    String listener_id;

    /**
     * Stays null until a successful service reply, so the first button does nothing before then.
     */
    private ZJservice zjservice;
    /**
     * Kept so onDestroyView can cancel the pending request.
     */
    private Disposable serviceDisposable;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6651, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            // When patched, the patched method supplies the view and the normal inflate is
            // skipped.
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6651, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // Inflated with attachToRoot false because the fragment framework attaches the
            // returned view itself; binding must happen before init so the fields exist when the
            // reply fills them.
            View view = inflater.inflate(R.layout.fragment_dialog_show_introduce, container, false);
            ButterKnife.bind(this, view);
            init();
            return view;
        }
    }

    /**
     * Stores the six values in plain fields and returns this, so the call can be chained on a new
     * instance before it is shown.
     */
    public ShowIntroduceDialogFragment setPamrams(String docid, String UId, String listener_id, String name, String headUrl , String goodAt) {
        this.docid=docid;
        this.UId=UId;
        this.listener_id=listener_id;
        this.name=name;
        this.headUrl=headUrl;
        this.goodAt=goodAt;
        return this;
    }

    void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6652, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6652, new Class[0], Void.TYPE);
        } else {
            getService();
        }
    }

    /**
     * The annotation uses R2 ids because it needs compile-time constants; the body compares
     * against R ids, which are the values the views carry at runtime.
     */
    @OnClick({R2.id.ll_btn1, R2.id.ll_btn2, R2.id.iv_close})
    void click(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6653, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6653, new Class[]{View.class}, Void.TYPE);
        } else {
            if (v.getId() == R.id.ll_btn1){
                // Before the service reply arrives there is no is_online value, so the tap is
                // ignored.
                if (zjservice == null) return;

                // is_online "1" opens an H5 page for listener_id with share data; "2" needs a
                // login; "3" and "4" only show a toast; any other value does nothing.
                if(zjservice.is_online.equals("1")){
                    String url =  DynamicConstants.Companion.getZHUANJIA()+listener_id;
                    H5Params h5Params = new H5Params(url, null);
                    ShareData shareData = new ShareData(url,name,headUrl,goodAt);
                    h5Params.setShareData(shareData);
                    NewH5Activity.start(getActivity(),h5Params);
                }else if(zjservice.is_online.equals("2")){
                    // A logged-out user is sent to the login screen and the order page is not
                    // opened; they must tap again after logging in.
                    if (!DynamicIn.INSTANCE.isLogin()){
                        startActivity(DynamicIn.INSTANCE.loginWayIntent(getActivity()));
                    }else{
                        String url =  DynamicConstants.Companion.getWWWXIADAN()+docid;
                        H5Params h5Params = new H5Params(url, null);
                        NewH5Activity.start(getActivity(),h5Params);
                    }
                }else if(zjservice.is_online.equals("3")){
                    ToastUtil.toastShort(getActivity(),"未开通微问诊");
                }else if(zjservice.is_online.equals("4")){
                    ToastUtil.toastShort(getActivity(),"微问诊已满");
                }

            }else if (v.getId() == R.id.ll_btn2){
                // This button does not depend on zjservice, so it works before the reply. Its
                // share data uses a separate fixed link for docid and a title of the name plus a
                // "consulting studio" suffix.
                String url = YdlCommonOut.Companion.getZJZHUYE()+docid;
                H5Params h5Params = new H5Params(url, null);
                ShareData shareData = new ShareData("http://m.site.example/experts/"+docid,name+"咨询工作室",headUrl,goodAt);
                h5Params.setShareData(shareData);
                NewH5Activity.start(getActivity(),h5Params);
            }else if (v.getId() == R.id.iv_close){
                dismiss();

            }
        }
    }
    public void getService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6654, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6654, new Class[0], Void.TYPE);
        } else {
            // The Disposable is kept so the callback can be cancelled if the view is destroyed
            // first.
            Command.Service param = new Command.Service(UId);
            serviceDisposable = RetrofitUtils.getService(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> {
                        // The name and avatar are set only on success, so on any failure the card
                        // keeps its layout defaults.
                        if(resp.code==0){
                            zjservice = resp.data;
                            mIntroduce.setText(zjservice.subhead);
                            mName.setText(name);
                            // Loading through the fragment ties the image request to the
                            // fragment's lifecycle; the circle transform crops the avatar round.
                            GlideApp.with(this)
                                    .load(headUrl)
                                    .transform(new GlideCircleTransform(getDialog().getContext()))
                                    .into(mHead);

                            // "2" swaps in the chat icon and label, while "3" and "4" use the off
                            // icon with grey #888888 text; "1" keeps the layout's default button.
                            if (zjservice.is_online.equals("2")){
                                mChangeImg.setImageResource(R.drawable.icon_layer_chat);
                                mChangeText.setText("私聊");
                            }
                            if (zjservice.is_online.equals("3")||zjservice.is_online.equals("4")){
                                mChangeImg.setImageResource(R.drawable.icon_layer_chat_off);
                                mChangeText.setText("私聊");
                                mChangeText.setTextColor(Color.parseColor("#888888"));

                            }

                        } else {
                            // A non-zero code only shows the server message; zjservice stays null,
                            // so ll_btn1 keeps ignoring taps.
                            ToastUtil.toastShort(getActivity(),resp.msg);
                        }
                    }, throwable -> {
                        RetrofitUtils.handleError(getActivity(), throwable);
                    });
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing before super prevents a late reply from writing into views that are being torn
        // down.
        if (serviceDisposable != null) serviceDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Builds a two-button dialog with money inserted into an insufficient-balance message; the
     * left button has no listener, and the right one opens the recharge screen.
     */
    private void showDialog(String money) {
        if (PatchProxy.isSupport(new Object[]{money}, this, changeQuickRedirect, false, 6655, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{money}, this, changeQuickRedirect, false, 6655, new Class[]{String.class}, Void.TYPE);
        } else {
            new CommonDialog(getActivity()).setMessage("当前余额不足\n本次连接最少需要充值" + money + "元").setLeftOnclick("放弃", null).setRightClick("充值", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6658, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6658, new Class[]{View.class}, Void.TYPE);
                        return;
                    }

                    startActivity(DynamicIn.INSTANCE.rechargeIntent(getActivity()));
                }
            }).show();
        }
    }


}
