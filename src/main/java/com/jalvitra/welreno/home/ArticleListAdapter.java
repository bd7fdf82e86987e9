/*
 * Shows articles as HomePagerListItemView rows. Tapping a row opens NewH5Activity on the article's
 * hUrl and adds share data when mUrl is set. The tap also passes the author, id and doctor id as
 * one comma-joined string, then records an articleClick event. The event casts the context to
 * ArticleActivity to read the current tab title, so this adapter needs that activity as its
 * context.
 */
package com.jalvitra.welreno.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalvitra.welreno.bean.ArticlesData;
import com.welreno.ydlcommon.adapter.CommonAdapter;
import com.welreno.ydlcommon.data.ShareData;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.tool.BuryPointUtils;

public class ArticleListAdapter extends CommonAdapter<ArticlesData.Article> {
    private Context context;

    public ArticleListAdapter(Context context){
        this.context = context;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        HomePagerListItemView view;
        if (convertView == null){
            view = new HomePagerListItemView(context);
        }else {
            // The cast relies on recycled views coming from this adapter.
            view = (HomePagerListItemView) convertView;
        }
        ArticlesData.Article article = (ArticlesData.Article) mDataList.get(position);
        view.setData(article);
        // A new listener is set on each bind and replaces the old one, so the captured position
        // matches the row's current item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String jump_url = mDataList.get(position).hUrl;
                H5Params h5Params = new H5Params(jump_url,null);
                // Share data is attached only when mUrl is not empty.
                if(!TextUtils.isEmpty(mDataList.get(position).mUrl)){
                    // The share data is built from mUrl, the title, imgUrl and the title again.
                    ShareData shareData = new ShareData(mDataList.get(position).mUrl
                            ,mDataList.get(position).title
                            ,mDataList.get(position).imgUrl
                            ,mDataList.get(position).title);
                    h5Params.setShareData(shareData);
                }
                Intent intent = new Intent(context, NewH5Activity.class);
                // NEW_TASK is added only when the context is not an Activity, for example an
                // application context.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra("h5Params",h5Params);
                // Example: author A, id 12 and doctorId 7 give "A,12,7".
                intent.putExtra("articalParams",mDataList.get(position).author+","+mDataList.get(position).id+","+mDataList.get(position).doctorId);
                context.startActivity(intent);
                // The event is sent after the page starts. article_id is sent as a string and
                // expert_ID as an Integer.
                BuryPointUtils.getInstance().createMap()
                        .put("article_id", ""+mDataList.get(position).id)
                        .put("article_title", mDataList.get(position).title)
                        .put("expert_ID", Integer.valueOf(mDataList.get(position).doctorId))
                        .put("expert_name", mDataList.get(position).author)
                        .put("article_type",((ArticleActivity)context).getTitleList().get(((ArticleActivity)context).getCurrentPosition()))
                        .burryPoint("articleClick");
            }
        });
        return view;
    }
}
