package com.welreno.fm;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.fm.response.FM;
import com.welreno.ydlcommon.adapter.CommonAdapter;

/**
 * 电台列表
 */
public class FMListAdapter extends CommonAdapter<FM> {

    private Activity activity;

    public FMListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_fm_list, parent, false);
        }
        FM fm = mDataList.get(position);
        ImageView iv_cover = convertView.findViewById(R.id.iv_cover);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(fm.getName());
        ((TextView) convertView.findViewById(R.id.tv_author)).setText(fm.getAuthor());
        ((TextView) convertView.findViewById(R.id.tv_hits)).setText(fm.getHits());
        GlideApp.with(activity).load(fm.getImageUrl()).placeholder(R.drawable.default_img).into(iv_cover);
        return convertView;
    }
}
