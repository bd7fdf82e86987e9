/*
 * Binds each chat room member to an online-people list row, as a quick adapter over the row
 * layout. It marks the creator or admin with an icon, loads the avatar from its URL and shows the
 * nickname.
 */
package com.welreno.im.chatroom.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.welreno.im.R;
import com.welreno.im.chatroom.widget.ChatRoomImageView;

import java.util.List;

public class ChatRoomOnlinePeopleAdapter extends BaseQuickAdapter<ChatRoomMember, BaseViewHolder> {

    public ChatRoomOnlinePeopleAdapter(RecyclerView recyclerView, List<ChatRoomMember> data) {
        super(recyclerView, R.layout.online_people_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ChatRoomMember item, int position, boolean isScrolling) {
        holder.getConvertView().setBackgroundResource(com.netease.nim.uikit.R.drawable.touch_bg);
        ImageView identityImage = holder.getView(R.id.identity_image);
        // Rows are recycled, so every branch sets the icon's visibility. Hiding it for ordinary
        // members stops an icon left over from a previous row's creator or admin from showing on
        // the wrong person.
        if (item.getMemberType() == MemberType.CREATOR) {
            identityImage.setVisibility(View.VISIBLE);
            identityImage.setImageDrawable(holder.getContext().getResources().getDrawable(R.drawable.master_icon));
        } else if (item.getMemberType() == MemberType.ADMIN) {
            identityImage.setVisibility(View.VISIBLE);
            identityImage.setImageDrawable(holder.getContext().getResources().getDrawable(R.drawable.admin_icon));
        } else {
            identityImage.setVisibility(View.GONE);
        }

        // avatar
        ChatRoomImageView userHeadImage = (ChatRoomImageView) holder.getView(R.id.user_head);
        userHeadImage.loadAvatarByUrl(item.getAvatar());

        // An empty or null nickname becomes an empty string, so a reused row's old name is always
        // overwritten.
        holder.setText(R.id.user_name, TextUtils.isEmpty(item.getNick()) ? "" : item.getNick());
    }
}
