/*
 * Fills one page of an emoji grid with at most 28 cells, starting at global emoji index
 * startIndex. Each cell shows the emoji at startIndex plus position, except that cell 27, or the
 * cell just past the last emoji, shows the delete key instead.
 */
package com.welreno.dynamic.common.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.dynamic.R;
import com.welreno.ydlcommon.emoji.EmojiManager;

public class EmojiAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private int startIndex;

    public EmojiAdapter(Context mContext, int startIndex) {
        this.context = mContext;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6300, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // The +1 reserves a cell for the delete key. With 60 emoji and startIndex 54 this
            // gives min(7, 28) = 7 cells: emoji 54 to 59, then index 60 equals the count and shows
            // delete.
            return Math.min(EmojiManager.getDisplayCount() - startIndex + 1, 28);
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The ID is the global emoji index, not the position within the page.
        return startIndex + position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 6301, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // A new cell is inflated on every call, and convertView is never reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.nim_emoji_item, null);
            ImageView thumb = (ImageView) convertView.findViewById(R.id.imgEmoji);

            int totalCount = EmojiManager.getDisplayCount();
            int index = startIndex + position;

            // 每页最后一格及表情末尾显示删除键
            if (position == 27 || index == totalCount) {
                thumb.setBackgroundResource(R.drawable.nim_emoji_del);
            } else if (index < totalCount) {
                thumb.setBackgroundDrawable(EmojiManager.getDisplayDrawable(context, index));
            }

            return convertView;
        }
    }
}
