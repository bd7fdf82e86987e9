/*
 * Renders a red-packet status notice as one line of text and, on tap, fetches the packet detail to
 * open the receive screen. bindContentView reads CustomAttachmentRedStatus, colours the packet
 * keyword in its text and stores pocket_id. onItemClick reuses that stored id, so binding must
 * come first. The detail request runs on an IO thread and its result is unwrapped by
 * RxUtils.resultData, then handled on the main thread. The receive screen is opened only for the
 * packet's own uid.
 */
package com.welreno.im.session.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.welreno.common.tools.LogUtil;
import com.welreno.im.R;
import com.welreno.im.bean.RedPacketDetailBean;
import com.welreno.im.bean.RedPacketDetailCmd;
import com.welreno.im.http.ImRetrofitApi;
import com.welreno.im.router.ImIn;
import com.welreno.im.session.extension.CustomAttachmentRedStatus;
import com.welreno.router.app.ReceiveRedPacketParam;
import com.welreno.router.user.UserResponse;
import com.welreno.ydlcommon.UserInfoCache;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgViewHolderRedStatus extends MsgViewHolderBase {

    private TextView message_receive_tv;
    /**
     * Filled by bindContentView and read when the row is tapped.
     */
    private String pocket_id;


    public MsgViewHolderRedStatus(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ui_message_red_status;
    }

    @Override
    public void inflateContentView() {
        message_receive_tv = (TextView) findViewById(R.id.message_receive_tv);
    }

    @Override
    public void bindContentView() {
        CustomAttachmentRedStatus attchment = (CustomAttachmentRedStatus) message.getAttachment();
        String from_content = attchment.getFrom_content();
        LogUtil.d("from content: " + from_content);
        pocket_id = attchment.getPocket_id();//get pocket id

        // indexOf finds only the first occurrence, or returns -1 when the keyword is absent. For
        // example, if the keyword starts at index 3, characters 3 and 4 get the colour span.
        int redIndex = from_content.indexOf("红包");

        SpannableStringBuilder style = new SpannableStringBuilder(from_content);
        // highlight the keyword only when it is present
        if (redIndex >= 0) {
            // The end index is redIndex + 2 because the keyword is two characters long. The span
            // is exclusive at both ends, so text inserted at its edges stays uncoloured.
            style.setSpan(new ForegroundColorSpan(0xffD3574C), redIndex, redIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        message_receive_tv.setText(style);

        hideItemBg();
        hideHead();
    }

    @Override
    public void onItemClick() {//点击进去拆红包

        RedPacketDetailCmd cmd = new RedPacketDetailCmd(pocket_id);
        ImRetrofitApi.Companion.getImRetrofitApi()
                .redPacketDetail(YdlRetrofitUtils.getMaps(cmd))
                .compose(RxUtils.INSTANCE.resultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RedPacketDetailBean resp) -> {
                    RedPacketDetailBean data = resp;
                    UserInfoCache.YDLUser user = UserInfoCache.getInstance().getUser(data.to_uid);

                    // Only the user whose uid equals data.uid gets the receive screen; a tap by
                    // anyone else ends here.
                    if (String.valueOf(ImIn.INSTANCE.getUserInfo().getUid()).equals(data.uid)) {

                        UserResponse.UserInfo userInfo = ImIn.INSTANCE.getUserInfo();
                        // Requires the context to be an Activity; the other party's avatar and
                        // nickname come from the user cache keyed by data.to_uid.
                        Intent intent = ImIn.INSTANCE.receiveRedPacketIntent((Activity) context, new ReceiveRedPacketParam(
                                data.status,
                                data.money,
                                userInfo.getNick_name(),
                                userInfo.getHead(),
                                user.getAvatar(),
                                user.getNickName(),
                                data.get_time
                        ));
                        context.startActivity(intent);
                    }
                }, (Throwable throwable) -> {
                    YdlRetrofitUtils.handleError(context, throwable);
                });

    }
}
