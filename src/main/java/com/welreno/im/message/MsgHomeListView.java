/*
 * One row of the message home list. The constructor inflates the item layout into this
 * LinearLayout and caches its views. setData fills in the texts, a pinned or plain background, an
 * avatar (the default drawable when the head URL is empty, otherwise loaded by Glide) and the
 * unread badge. The unread count comes from unreadOf.
 */
package com.welreno.im.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welreno.im.MsgReceiveHelper;
import com.welreno.im.R;
import com.welreno.im.bean.MsgHome;

/**
 * 消息页的一行：头像、名字、最后一条内容、时间、未读数、置顶
 */
public class MsgHomeListView extends LinearLayout {
    private final ImageView head;
    private final TextView title;
    private final TextView content;
    private final TextView time;
    private final TextView num;

    public MsgHomeListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.im_msg_home_list_item, this, true);
        head = findViewById(R.id.iv_msg_head);
        title = findViewById(R.id.tv_msg_title);
        content = findViewById(R.id.tv_msg_content);
        time = findViewById(R.id.tv_msg_time);
        num = findViewById(R.id.tv_msg_num);
    }

    public void setData(MsgHome msgHome) {
        title.setText(msgHome.title);
        content.setText(msgHome.content);
        time.setText(msgHome.time);
        // A row with is_top equal to 1 gets the pinned background. Any other value gets white.
        setBackgroundResource(msgHome.is_top == 1 ? R.color.im_msg_top_bg : R.color.white);
        if (TextUtils.isEmpty(msgHome.head)) {
            head.setImageResource(R.drawable.nim_avatar_default);
        } else {
            Glide.with(getContext()).load(msgHome.head).into(head);
        }
        // The badge is hidden at zero and capped in its text. For example, 5 shows "5", 150 shows
        // "99+", and 0 hides the badge.
        int unread = unreadOf(msgHome);
        num.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        num.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    /** A chat's count is what NIM holds unread for it (the adapter's mark-read clears that); a notice row's is the server's. */
    private static int unreadOf(MsgHome msgHome) {
        // A non-empty toUid marks a chat row. Rows without one fall through to parsing the
        // server's num string.
        if (!TextUtils.isEmpty(msgHome.toUid)) {
            return MsgReceiveHelper.getUnNum(msgHome.toUid);
        }
        int n = 0;
        try {
            // An empty or null num counts as 0, for example "" gives 0 and "12" gives 12. A
            // non-numeric string such as "abc" throws NumberFormatException, which leaves n at 0.
            n = TextUtils.isEmpty(msgHome.num) ? 0 : Integer.parseInt(msgHome.num);
        } catch (NumberFormatException ignored) {
            // a count that is no number counts as none
        }
        return n;
    }
}
