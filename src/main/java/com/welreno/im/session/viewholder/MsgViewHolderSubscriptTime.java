/*
 * Declares a custom chat row layout and looks up its title, content, image and container views,
 * but binding only calls hideItemBg and a tap does nothing.
 */
package com.welreno.im.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.welreno.im.R;

public class MsgViewHolderSubscriptTime extends MsgViewHolderBase {
    private View message_received;
    private TextView tit;
    private TextView content;
    private ImageView img;

    public MsgViewHolderSubscriptTime(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ui_message_subscript_time;
    }

    @Override
    public void inflateContentView() {
        // These views are found but never filled, so the row shows only the layout's static
        // content.
        message_received = findViewById(R.id.message_received);
        tit = (TextView) findViewById(R.id.packet_title);
        content = (TextView) findViewById(R.id.text_content1);
        img = (ImageView) findViewById(R.id.packte_im);

    }

    @Override
    public void bindContentView() {
        //todo 完成自定义消息的数据绑定
        hideItemBg();
    }

    /**
     * Left empty, so tapping the row triggers no action.
     */
    @Override
    public void onItemClick() {

    }

}
