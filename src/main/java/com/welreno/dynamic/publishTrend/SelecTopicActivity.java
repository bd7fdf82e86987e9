/*
 * Lets the user pick a topic and hands it back to the calling screen through setResult. onCreate
 * binds the views and builds one adapter over mDatasF for the focus list and one over mDatasR for
 * the recommend list. It then wires the click handlers, shows a progress dialog and calls
 * initDatas. initDatas fetches both lists off the main thread, appends them and refreshes the
 * adapters and section headers. A row tap and the cancel button both return RESULT_OK, so the
 * caller tells them apart by the extras: a top-level "type" of "topic_select" with an id/title
 * bundle, or a bundle whose "type" is "back".
 */
package com.welreno.dynamic.publishTrend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;
import com.welreno.dynamic.adapter.SelectTopicAdapter;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.common.view.FullyLinearLayoutManager;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.model.RecommendTopic;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.widgets.RecyclerViewForScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelecTopicActivity extends BaseActivity {
    /**
     * Hook for the Robust patch library; each PatchProxy.isSupport check below passes it, and when
     * a patch claims that method the patched code runs and the original body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView Cancletv;
    private RecyclerViewForScrollView focus_rcv;
    private RecyclerViewForScrollView recommend_rcv;
    /**
     * Rows of the recommend list; the recyclers show them only after initDatas appends to this
     * list and calls notifyDataSetChanged on adapterR.
     */
    private List<RecommendTopic> mDatasR;
    /**
     * Rows of the focus list, filled from the response's "my" part and refreshed through adapterF.
     */
    private List<RecommendTopic> mDatasF;

    SelectTopicAdapter adapterR;
    SelectTopicAdapter adapterF;
    RelativeLayout select_topic_focus_hint_rel;
   RelativeLayout select_topic_recommend_hint_rel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Robust patch check; the signature and id passed here must match the ones in
        // accessDispatchVoid.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6553, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6553, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selec_topic);
        Cancletv = (TextView) findViewById(R.id.select_topic_cancel_tv);
        focus_rcv = (RecyclerViewForScrollView) findViewById(R.id.select_topic_focus_rcv);
        recommend_rcv = (RecyclerViewForScrollView) findViewById(R.id.select_topic_recommend_rcv);
        select_topic_focus_hint_rel = (RelativeLayout) findViewById(R.id.select_topic_focus_hint_rel);
        select_topic_recommend_hint_rel = (RelativeLayout) findViewById(R.id.select_topic_recommend_hint_rel);


        // The lists must exist before the adapters are built, because each adapter is constructed
        // with one of them.
        mDatasR = new ArrayList<>();
        mDatasF = new ArrayList<>();
        // Cancel still sets RESULT_OK, so the caller must read the bundle's "type" value "back" to
        // know nothing was chosen.
        Cancletv.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6558, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6558, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                    Intent intent = new Intent();
                    intent.setClass(SelecTopicActivity.this, PublishTrendActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "back");
                    intent.putExtra("bundle", bundle);
                    setResult(Activity.RESULT_OK, intent);
                    UMEventUtils.click_cancel(getClass().getSimpleName());
                    finish();



            }
        });

        // On a fresh activity both adapters are null, so they are created here over the
        // still-empty lists; rows arrive later from initDatas.
        if (adapterR == null) {
            adapterR = new SelectTopicAdapter(mDatasR, SelecTopicActivity.this);
        } else {
            adapterR.notifyDataSetChanged();
        }
        if (adapterF == null) {
            adapterF = new SelectTopicAdapter(mDatasF, SelecTopicActivity.this);

        } else {
            adapterF.notifyDataSetChanged();
        }
        // Each RecyclerView gets its own layout manager, because a LayoutManager can be attached
        // to only one RecyclerView at a time.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(SelecTopicActivity.this, LinearLayoutManager.VERTICAL, false);
        FullyLinearLayoutManager linearLayoutManager1 = new FullyLinearLayoutManager(SelecTopicActivity.this, LinearLayoutManager.VERTICAL, false);
        focus_rcv.setLayoutManager(linearLayoutManager);

        focus_rcv.setAdapter(adapterF);
        recommend_rcv.setLayoutManager(linearLayoutManager1);

        recommend_rcv.setAdapter(adapterR);
        // Recommend-list taps read mDatasR at the tapped index, e.g. position 2 returns the id and
        // title of the third recommended topic; the focus list below does the same with mDatasF.
        adapterR.setOnItemClickLister(new SelectTopicAdapter.OnItemClickLister() {
            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {

                if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 6559, new Class[]{View.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 6559, new Class[]{View.class, int.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(SelecTopicActivity.this, PublishTrendActivity.class);
                // "type" goes on the intent itself, while the topic id and title go inside the
                // "bundle" extra.
                intent.putExtra("type", "topic_select");
                Bundle bd = new Bundle();
                bd.putString("topic_id", mDatasR.get(position).getTopic_id());
                bd.putString("topic_title", mDatasR.get(position).getTopic_title());
                intent.putExtra("bundle", bd);
                setResult(Activity.RESULT_OK, intent);
                // Logs the topic-click analytics event before finish closes the screen.
                click_event();
                finish();


            }
        });


        // Same result shape as the recommend list, but indexed into mDatasF, so the position must
        // match the adapter built over that list.
        adapterF.setOnItemClickLister(new SelectTopicAdapter.OnItemClickLister() {
            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 6560, new Class[]{View.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 6560, new Class[]{View.class, int.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(SelecTopicActivity.this, PublishTrendActivity.class);
                intent.putExtra("type", "topic_select");
                Bundle bd = new Bundle();
                bd.putString("topic_id", mDatasF.get(position).getTopic_id());
                bd.putString("topic_title", mDatasF.get(position).getTopic_title());
                intent.putExtra("bundle", bd);
                setResult(Activity.RESULT_OK, intent);
                click_event();
                finish();

            }

        });
        // The dialog is dismissed in both the success and the error callbacks of initDatas.
        showProgressDialog("");
        initDatas();
    }

    /**
     * Returns 0 and leaves initDataAndEvent empty; the layout is set directly in onCreate through
     * setContentView.
     */
    @Override
    public int layoutResId() {
        return 0;
    }

    @Override
    public void initDataAndEvent() {

    }
    /**
     * Records a topic-click analytics event tagged with this activity's simple class name.
     */
    private void click_event() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6554, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6554, new Class[0], Void.TYPE);
            return;
        }

        UMEventUtils.click_topic(getClass().getSimpleName());
    }
    /**
     * Fetches the topic list once and fills both sections; it is called at the end of onCreate
     * after the adapters are attached.
     */
    private void initDatas() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6555, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6555, new Class[0], Void.TYPE);
            return;
        }

        //话题列表请求
        Command.AllTopicCmd cmd = new Command.AllTopicCmd("1", "1");
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // because the handler touches views and adapters.
        RetrofitUtils.fetchTopicList(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Code 0 means success; the lists are appended to rather than replaced, so a
                    // second call would add the same topics again.
                    if (res.code == 0) {
                        mDatasF.addAll(res.data.my);
                        mDatasR.addAll(res.data.list);

                        // A section header is shown only when its list has rows, e.g. an empty
                        // "my" list hides the focus header.
                        if(mDatasF.size()>0){
                            select_topic_focus_hint_rel.setVisibility(View.VISIBLE);
                        }else{
                            select_topic_focus_hint_rel.setVisibility(View.GONE);
                        }
                        if(mDatasR.size()>0){
                            select_topic_recommend_hint_rel.setVisibility(View.VISIBLE);
                        }else{
                            select_topic_recommend_hint_rel.setVisibility(View.GONE);
                        }
                        adapterR.notifyDataSetChanged();
                        adapterF.notifyDataSetChanged();
                    } else {

                        // On a non-zero code the server message is shown, and the lists and
                        // headers keep their previous state.
                        Toast.makeText(this, res.msg, Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after both branches so the progress dialog never stays up after a
                    // reply.
                    dismissProgressDialog();
                }, throwable -> {
                    // On a network or parse failure the dialog is closed first, then the error
                    // handling runs.
                    dismissProgressDialog();
                    RetrofitUtils.handleError(this, throwable);
                });
    }
}
