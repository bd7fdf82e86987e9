/*
 * Shows the answerer's avatar, a three-option gift picker and a message box, and sends a thank-you
 * for one answer, either paid or as a free message. The host must call setAnswerId and setData
 * before a tap does anything: click ignores taps while answerId is 0 or the answerer's uid is
 * missing, and refuses when that uid matches the logged-in user. The paid path posts a SubmitZan
 * command of type 1 and, on code 0, opens the payment screen with the payId and amount the server
 * returned. The free path posts type 2 with zero stars, shows a success image toast, posts
 * ThankReplyUpdateEvent and, when setWorryDetailAnswer supplied data, also opens an introduce
 * dialog. Both requests run on the io scheduler, deliver on the main thread, and keep a progress
 * dialog open until they finish.
 */
package com.welreno.dynamic.thank.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenia.ydl_image.module.GlideApp;
import com.obtenia.ydl_image.transform.GlideCircleTransform;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.dynamic.R;
import com.welreno.dynamic.R2;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.thank.ShowIntroduceDialogFragment;
import com.welreno.dynamic.thank.WorryDetailAnswer;
import com.welreno.dynamic.thank.data.SendThxWithMoney;
import com.welreno.dynamic.thank.data.ThxData;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.event.ThankReplyUpdateEvent;
import com.welreno.ydlcommon.pay.PayParams;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.view.RoundCornerButton;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThankHeadView extends LinearLayout {

    @BindView(R2.id.sdv_head)
    ImageView sdv_head;
    @BindView(R2.id.tsv_select)
    ThxSelectView tsv_select;
    @BindView(R2.id.rcb_submit)
    RoundCornerButton rcb_submit;
    @BindView(R2.id.et_msg)
    EditText et_msg;
    @BindView(R2.id.rcb_msg_submit)
    RoundCornerButton rcb_msg_submit;

    /**
     * Set by setData; click checks it and its userInfo for null before either submit method reads
     * userInfo and star_money.
     */
    ThxData thxData;
    WorryDetailAnswer worryDetailAnswer;
    /**
     * The constructor casts the context to BaseActivity, so creating this view with any other
     * context throws ClassCastException; its progress dialog brackets each request.
     */
    private final BaseActivity activity;

    /**
     * Zero means no answer has been set, and click ignores taps until setAnswerId supplies a
     * nonzero id.
     */
    int answerId=0;
    int listNum=0;
    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setlistNum(int listNum){
        this.listNum=listNum;
    }

    public ThankHeadView(Context context) {
        super(context);
        inflate(context, R.layout.ui_thank_head, this);
        // Binding has to follow inflate, because the lookups search the children that inflate just
        // added under this view.
        ButterKnife.bind(this);
        activity = (BaseActivity) context;

    }

    public void setWorryDetailAnswer(WorryDetailAnswer worryDetailAnswer) {
        this.worryDetailAnswer = worryDetailAnswer;
    }

    public void setData(ThxData thxData){
        this.thxData=thxData;
        // The picker fills its labels only when this list has at least three entries.
        tsv_select.setData(thxData.star_money);
        LogUtil.d("thank userInfo head: "+thxData.userInfo.head);
        GlideApp.with(getContext()).load(thxData.userInfo.head).transform(new GlideCircleTransform(getContext())).placeholder(R.drawable.head_place_hold_pic).error(R.drawable.head_place_hold_pic).into(sdv_head);
    }

    @OnClick({R2.id.rcb_submit, R2.id.rcb_msg_submit})
    void click(View v){
        if (answerId==0)return;
        if(thxData==null||thxData.userInfo==null||thxData.userInfo.uid==null)return;
        // users may not thank their own answer
        if(thxData.userInfo.uid.equals(DynamicIn.INSTANCE.getUserInfo().getUid())){
            ToastUtil.toastShort(getContext(), "不能给自己点赞");
            return;
        }

        // Both buttons share this handler, and the tapped view's id picks the paid or the free
        // path.
        if(v.getId()==R.id.rcb_submit){
            submitWithMoney();
        }else if(v.getId()==R.id.rcb_msg_submit){
            submitWithoutMoney();
        }
    }

    void submitWithMoney(){
        if(getSelectId()==-1){
            ToastUtil.toastShort(getContext(), "请选择你的心意");
            return;
        }
        // getSelectId is 0, 1 or 2 once an option is tapped, so it indexes star_money directly;
        // picking the middle option, for example, sends star_money.get(1).star_num.
        int starNum = thxData.star_money.get(getSelectId()).star_num;
        activity.showProgressDialog(null);
        // The last argument, 1, marks the paid path, and submitWithoutMoney sends 2. The uid
        // string is parsed to an int here, so a non-numeric uid throws NumberFormatException.
        Command.SubmitZan cmd = new Command.SubmitZan(Integer.parseInt(thxData.userInfo.uid), starNum, getContent(), answerId,1);
        RetrofitUtils.submitZan(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    activity.dismissProgressDialog();
                    if(resp.code==0){
                        // On success the response data is read as SendThxWithMoney; its payId and
                        // money become the pay parameters, and startPayActivity gets request code
                        // 0.
                        SendThxWithMoney sendThxWithMoney = (SendThxWithMoney) resp.data;
                        PayParams payParams=new PayParams();
                        payParams.setTitle("送感谢");
                        payParams.setPayId(sendThxWithMoney.payId);
                        payParams.setNeedPay(sendThxWithMoney.money);
                        YdlCommonOut.Companion.startPayActivity((Activity) getContext(),payParams,0);
                    }else {
                        ToastUtil.toastShort(getContext(),resp.msg);
                    }
                }, error -> {
                    // The progress dialog is dismissed on both success and error, so it does not
                    // stay open after a failed request.
                    RetrofitUtils.handleError(getContext(), error);
                    activity.dismissProgressDialog();
                });
    }

    void submitWithoutMoney(){
        // The free path always sends zero stars.
        int starNum=0;
        activity.showProgressDialog(null);
        Command.SubmitZan cmd = new Command.SubmitZan(Integer.parseInt(thxData.userInfo.uid), starNum, getContent(), answerId,2);
        RetrofitUtils.submitZan(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {activity.dismissProgressDialog();
                    if(resp.code==0){
                        // The success toast and update event run in both branches; only the
                        // introduce dialog depends on worryDetailAnswer being set.
                        if(worryDetailAnswer!=null) {
                            ShowIntroduceDialogFragment showIntroduceDialogFragment = new ShowIntroduceDialogFragment().setPamrams(String.valueOf(worryDetailAnswer.pDoctorId),
                                    String.valueOf(worryDetailAnswer.pUid),
                                    String.valueOf(worryDetailAnswer.listener_id),
                                    worryDetailAnswer.pName,
                                    worryDetailAnswer.pHead,
                                    "");

                            showIntroduceDialogFragment.show(((Activity) getContext()).getFragmentManager(),showIntroduceDialogFragment.getClass().getName());

                            ToastUtil.toastImg(getContext(),R.drawable.dialog_send_thx_success);
                            EventBus.getDefault().post(new ThankReplyUpdateEvent());
                        }else {
                            ToastUtil.toastImg(getContext(),R.drawable.dialog_send_thx_success);
                            EventBus.getDefault().post(new ThankReplyUpdateEvent());
                        }
                    }else {
                        ToastUtil.toastShort(getContext(),resp.msg);
                    }
                }, error -> {
                    RetrofitUtils.handleError(getContext(), error);
                    activity.dismissProgressDialog();
                });
    }

    public int getSelectId(){
        return tsv_select.getSelectId();
    }


    public String getContent(){
        // The text is sent as typed, so an empty box sends an empty message.
        return et_msg.getText().toString();
    }
}
