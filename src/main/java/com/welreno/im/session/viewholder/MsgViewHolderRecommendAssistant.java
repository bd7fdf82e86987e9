/*
 * Renders a contact card for another user sent in chat and, on tap, opens a one-on-one session
 * with that user. bindContentView copies the card's uid, avatar URL, name and user type into
 * fields. onItemClick reads the uid and the type to choose how the new session is started. The
 * expert data fetched by IMUtil.startChat is handed to a MyP2PMoreListener for the session, and
 * the current activity is finished before the session opens.
 */
package com.welreno.im.session.viewholder;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.ToastUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.im.IMUtil;
import com.welreno.im.R;
import com.welreno.im.session.MyP2PMoreListener;
import com.welreno.im.session.SessionHelper;
import com.welreno.im.session.extension.CustomAttachmentRecommendAssistant;
import com.welreno.router.im.IMExpertBuild;
import com.welreno.ydlcommon.app.YdlCommonApp;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.UpLoadLogUtils;
import com.welreno.ydlcommon.utils.UMEventUtils;

public class MsgViewHolderRecommendAssistant extends MsgViewHolderBase {
    private ImageView recommend_head;
    private TextView recommend_title;
    private TextView recommend_content;
    private TextView recommend_type;
    private String custom_receiver ="ta会协助你解决咨询相关的问题";
    private String assistant_receiver ="ta需要你协助解决咨询相关的问题";
    private String img;
    private String name;
    private String title;
    private String usertype;
    private String touid ;
    public MsgViewHolderRecommendAssistant(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        CustomAttachmentRecommendAssistant recommend = (CustomAttachmentRecommendAssistant)message.getAttachment();
        touid = recommend.getTouid();
        img = recommend.getImg();
        name = recommend.getName();
        usertype = recommend.getUser_type();
        title = recommend.getTitle();
        // The avatar is loaded with the application context rather than the view's, so the Glide
        // request is not tied to the hosting activity's lifecycle.
        GlideApp.with(YdlCommonApp.INSTANCE.getApp()).load(img).into(recommend_head);
        // Only types "1" and "2" set the texts. Any other value leaves the three text views
        // showing what the previous binding put there, while the avatar still updates.
        switch (usertype){
            case "1":
                recommend_title.setText("这是我的助理名片");
                recommend_content.setText(name);
                recommend_type.setText("助理名片");
                break;
            case "2":
                recommend_title.setText("这是我的客户名片");
                recommend_content.setText(name);
                recommend_type.setText("用户名片");
                break;
        }

    }

    @Override
    public int getContentResId() {
        return R.layout.ui_message_recommend;
    }

    @Override
    public void inflateContentView() {
        recommend_head = (ImageView) view.findViewById(R.id.recommend_head);
        recommend_title = (TextView) view.findViewById(R.id.recommend_title);
        recommend_content = (TextView) view.findViewById(R.id.recommend_content);
        recommend_type = (TextView) view.findViewById(R.id.recommend_type);
    }

    @Override
    public void onItemClick() {
        try {
            // The context is cast to AppCompatActivity, so this holder must be shown inside such
            // an activity.
            IMUtil.startChat((AppCompatActivity) context,touid,0, 0, new IMUtil.ExpertDataFetchListener() {
                @Override
                public void onDataFetched(BaseResponse<IMExpertBuild> response) {
                    // On code 0 the current activity is finished first, and then the session is
                    // opened with the same context.
                    if (response.code == 0) {
                        ((Activity)view.getContext()).finish();
                        UMEventUtils.um_chat(context);
                        IMExpertBuild expert = response.data;
                        // A type "1" card passes 3 as the session's second argument. Any other
                        // type, including "2", passes 1.
                        if ("1".equals(usertype)) {
                            SessionHelper.startP2PSession(context, 3,touid, null,new MyP2PMoreListener(touid,expert));
                        } else {
                            SessionHelper.startP2PSession(context, 1,touid, null,new MyP2PMoreListener(touid,expert));
                        }
                    } else {
                        // A non-zero code is logged under the consult/get-expert path with its
                        // code and message, and the message is shown as a toast.
                        UpLoadLogUtils.INSTANCE.upLoadLog("consult/get-expert",response.code,response.msg);
                        ToastUtil.toastShort(context,response.msg);
                    }
                }
            });
        }catch (NumberFormatException e){
            // A NumberFormatException from the startChat call is only printed, so the tap has no
            // visible effect.
            e.printStackTrace();
        }
    }
}
