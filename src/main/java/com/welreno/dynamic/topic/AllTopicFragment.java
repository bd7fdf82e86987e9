/*
 * Shows two vertical topic lists, followed topics and recommended topics, each in its own
 * RecyclerView with an AllTopicAdapter. onResume shows a progress dialog and calls initDatas.
 * initDatas clears both lists, fetches the topic list on an io thread and, back on the main
 * thread, installs the followed and recommended lists and sets which sections are visible. Tapping
 * a row in either list logs a Theme_click event and opens TopicDetailActivity with the topic id.
 * Tapping follow on a recommended row sends a request through TopicFocus, which on success moves
 * that topic into the followed list; each request dismisses the dialog when it succeeds or fails.
 */
package com.welreno.dynamic.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.BaseFragment;
import com.welreno.dynamic.R;
import com.welreno.dynamic.adapter.AllTopicAdapter;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.model.RecommendTopic;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.view.FullyLinearLayoutManager;
import com.welreno.ydlcommon.view.widgets.RecyclerViewForScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AllTopicFragment extends BaseFragment {
    private RecyclerViewForScrollView all_topic_focus_rcv;
    private RecyclerViewForScrollView all_topic_recommend_rcv;
    private RelativeLayout all_topic_recommend_rel;
    private RelativeLayout all_topic_focus_rel;
    private AllTopicAdapter adapterf;
    private AllTopicAdapter adapterr;
    private List<RecommendTopic> mDatasf;
    private List<RecommendTopic> mDatasr;
    View view;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_topic, container, false);
        // The application context is used for the adapters, the detail intents and the toasts,
        // while the login intent in the focus handler is built from the activity.
        context = getActivity().getApplicationContext();
        initView();
        return view;
    }

    /**
     * Must run after the layout is inflated into view, because every lookup reads from it; it only
     * wires up views and listeners, and the data arrives later from initDatas.
     */
    private void initView() {
        all_topic_focus_rcv = (RecyclerViewForScrollView) view.findViewById(R.id.all_topic_focus_rcv);
        all_topic_recommend_rcv = (RecyclerViewForScrollView) view.findViewById(R.id.all_topic_recommend_rcv);
        all_topic_focus_rel = (RelativeLayout) view.findViewById(R.id.all_topic_focus_rel);
        all_topic_recommend_rel = (RelativeLayout) view.findViewById(R.id.all_topic_recommend_rel);

        mDatasf = new ArrayList<>();
        mDatasr = new ArrayList<>();
        // The adapters are fields, so they outlive a re-created view for as long as the fragment
        // instance lives. Only on first creation are they bound to the lists made just above;
        // otherwise the existing adapter is notified and re-attached to the new RecyclerView.
        if (adapterf == null) {
            adapterf = new AllTopicAdapter(mDatasf,context);
        } else {
            adapterf.notifyDataSetChanged();
        }
        if (adapterr == null) {
            adapterr = new AllTopicAdapter(mDatasr,context);
        } else {
            adapterr.notifyDataSetChanged();
        }
        // Each RecyclerView gets its own layout manager, since a RecyclerView layout manager can
        // be attached to only one RecyclerView.
        FullyLinearLayoutManager fullyLinearLayoutManagerf = new FullyLinearLayoutManager(context, FullyLinearLayoutManager.VERTICAL, false);
        FullyLinearLayoutManager fullyLinearLayoutManagerr = new FullyLinearLayoutManager(context, FullyLinearLayoutManager.VERTICAL, false);
        all_topic_focus_rcv.setLayoutManager(fullyLinearLayoutManagerf);
        all_topic_focus_rcv.setAdapter(adapterf);
        all_topic_recommend_rcv.setLayoutManager(fullyLinearLayoutManagerr);
        all_topic_recommend_rcv.setAdapter(adapterr);
        adapterf.setOnItemClickLister(new AllTopicAdapter.OnItemClickLister() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes the current mDatasf, which after a load is the list taken from
                // the response rather than the one built in initView.
                if (mDatasf != null && mDatasf.size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(context, TopicDetailActivity.class);
                    intent.putExtra("topic_id", mDatasf.get(position).getTopic_id());
                    // A null title or id is logged as an empty string under the Theme_click event.
                    BuryPointUtils.getInstance().createMap()
                            .put("theme_name", mDatasf.get(position).getTopic_title() == null ? "" : mDatasf.get(position).getTopic_title())
                            .put("theme_ID", mDatasf.get(position).getTopic_id() == null ? "" : mDatasf.get(position).getTopic_id())
                            .burryPoint("Theme_click");
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        adapterr.setOnItemClickLister(new AllTopicAdapter.OnItemClickLister() {
            @Override
            public void onItemClick(View v, int position) {
                if (mDatasr != null && mDatasr.size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(context, TopicDetailActivity.class);
                    intent.putExtra("topic_id", mDatasr.get(position).getTopic_id());
                    BuryPointUtils.getInstance().createMap()
                            .put("theme_name", mDatasr.get(position).getTopic_title())
                            .put("theme_ID", mDatasr.get(position).getTopic_id())
                            .burryPoint("Theme_click");
                    LogUtil.i("get topic id: " + mDatasr.get(position).getTopic_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        adapterr.setmOnFocusClickLister(new AllTopicAdapter.OnFocusClickLister() {
            @Override
            public void onFocusClick(View v, int position) {
                // A user who is not logged in is sent to the login screen instead of following;
                // the lists reload in onResume when the user comes back.
                if (!DynamicIn.INSTANCE.isLogin()) {
                    startActivity(DynamicIn.INSTANCE.loginWayIntent(getActivity()));
                } else {
                    BuryPointUtils.getInstance().createMap()
                            .put("theme_name", mDatasr.get(position).getTopic_title())
                            .put("theme_ID", mDatasr.get(position).getTopic_id())
                            .burryPoint("Theme_attention");
                    // The dialog shown here is dismissed by either callback in TopicFocus.
                    showProgressDialog("");
                    if (mDatasr != null && mDatasr.size() > 0) {

                        TopicFocus(mDatasr.get(position).getTopic_id(), position);
                    }
                }
            }

            @Override
            public void onFocusLongClick(View v, int position) {

            }
        });
    }

    /**
     * 话题关注
     */
    private void TopicFocus(String topic_id, int position) {
        // Sends the follow request off the main thread and handles the result on it, so the lists
        // and views are changed only on the main thread.
        Command.FocusCmd cmd = new Command.FocusCmd(topic_id, "2");
        RetrofitUtils.focus(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicFocusPulse -> {
                    // Code 0 moves the topic between the lists; any other code leaves both lists
                    // unchanged and shows the server's msg as a toast.
                    if (topicFocusPulse.code == 0) {
                        // Checked before the add: if nothing was followed yet, the hidden followed
                        // section has to be shown for the new row.
                        if (mDatasf.size() <= 0) {
                            all_topic_focus_rel.setVisibility(View.VISIBLE);
                        }
                        // Example: recommended is [A, B, C] and followed is [], and the user taps
                        // follow at position 1. B is marked focus_state "1", followed becomes [B]
                        // and recommended becomes [A, C]. Reading get(position) before remove
                        // matters, because remove shifts the later items down.
                        mDatasr.get(position).setFocus_state("1");
                        mDatasf.add(mDatasr.get(position));
                        mDatasr.remove(position);
                        adapterr.updateDate(mDatasr);
                        adapterf.updateDate(mDatasf);
                    } else {
                        Toast.makeText(context, topicFocusPulse.msg, Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed in both branches; the error path dismisses before passing the
                    // throwable to handleError.
                    dismissProgressDialog();
                }, throwable -> {

                    dismissProgressDialog();
                    RetrofitUtils.handleError(getActivity(), throwable);

                });
    }

    /**
     * 话题初始化加载数据
     */
    private void initDatas() {
        // Clearing the lists and pushing them to the adapters first removes the previous load's
        // rows while the request is pending.
        mDatasf.clear();
        mDatasr.clear();
        adapterf.updateDate(mDatasf);
        adapterr.updateDate(mDatasr);
        Command.AllTopicCmd allTopicCmd = new Command.AllTopicCmd("1", "1");

        RetrofitUtils.fetchTopicList(allTopicCmd)
                .compose(RxUtils.resultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicListPulse -> {
                    // The fields are replaced by the response lists, so later clicks and
                    // TopicFocus index into these.
                    mDatasf = topicListPulse.my;
                    mDatasr = topicListPulse.list;
                    // The followed section shows only when at least one topic is followed; the
                    // recommended section is always shown after a successful load.
                    if (mDatasf.size() > 0) {
                        all_topic_focus_rel.setVisibility(View.VISIBLE);
                    } else {
                        all_topic_focus_rel.setVisibility(View.GONE);
                    }
                    all_topic_recommend_rel.setVisibility(View.VISIBLE);
                    adapterf.updateDate(mDatasf);
                    adapterr.updateDate(mDatasr);
                    dismissProgressDialog();
                }, throwable -> {

                    dismissProgressDialog();
                    RetrofitUtils.handleError(getActivity(), throwable);

                });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from TopicDetailActivity or the login screen, so
        // follow states changed elsewhere are picked up; the callbacks in initDatas dismiss this
        // dialog.
        showProgressDialog("");
        initDatas();
    }

}
