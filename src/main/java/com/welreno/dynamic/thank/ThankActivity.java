/*
 * Shows a header plus a paged list fetched for one answerId: pulling down reloads page 1, and
 * scrolling to the end asks for the next page. initDataAndEvent reads the intent extras, binds the
 * views and calls init. init wires the refresh header, the load-more footer and the adapter, then
 * starts two requests: the head data, which also fills the list from its own zanList, and page 1
 * of the list. Both responses write the shared page and hasMore fields on the main thread, and
 * getData reads them to decide whether to fetch again. A WorryDetailAnswer received from the event
 * bus is kept so that a RESULT_OK for request code 0 can update it before the screen closes.
 */
package com.welreno.dynamic.thank;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.dynamic.R;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.thank.data.ThxData;
import com.welreno.dynamic.thank.data.ThxListDate;
import com.welreno.dynamic.thank.view.ThankHeadView;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as its own PtrHandler for pull-down and its own LoadMoreHandler for reaching the end of the
 * list.
 */
public class ThankActivity extends BaseActivity implements PtrHandler,
        LoadMoreHandler {
    /**
     * Set by ThankActivity_ViewBinding when ButterKnife.bind runs in initDataAndEvent; null before
     * that and after unbind.
     */
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout store_house_ptr_frame;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer load_more_list_view_container;
    @BindView(R.id.lv_content)
    ListView lv_content;
    ThankHeadView headView;
    ThxZanListAdapter adapter;
    ThxData thxData;

    /**
     * Set by onEvent to the latest posted WorryDetailAnswer; onActivityResult changes that same
     * object in place.
     */
    WorryDetailAnswer worryDetailAnswerForEventBus;
    /**
     * Read from the intent; stays null if the extra is missing or the cast fails.
     */
    WorryDetailAnswer worryDetailAnswer;
    int answerId;
    int listNum;
    /**
     * Last page requested, counting from 1; getData advances or resets it, and a failed load-more
     * undoes the advance.
     */
    int page = 1;
    /**
     * Goes false once a response shows there are no further pages, so a later load-more ends
     * without a request.
     */
    boolean hasMore = true;

    /**
     * Must run after ButterKnife.bind because it uses the bound views; addHeaderView is called
     * before setAdapter, the order older ListView versions require.
     */
    void init() {
        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);

        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height of its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        int dp = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, dp, 0, dp);
        header.setPtrFrameLayout(store_house_ptr_frame);

        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        // Also registered as a UI handler so the header follows the pull and refresh states.
        store_house_ptr_frame.addPtrUIHandler(header);

        ISLoadMoreFooterView footerView = new ISLoadMoreFooterView(this);
        // The footer starts hidden; its LoadMoreUIHandler callbacks make it visible once loading
        // starts or finishes.
        footerView.setVisibility(View.GONE);
        load_more_list_view_container.setLoadMoreView(footerView);
        load_more_list_view_container.setLoadMoreUIHandler(footerView);

        load_more_list_view_container.setLoadMoreHandler(this);
        adapter = new ThxZanListAdapter(this);
        headView = new ThankHeadView(this);
        if (worryDetailAnswer!=null) {
            headView.setWorryDetailAnswer(worryDetailAnswer);
        }
        headView.setAnswerId(answerId);
        headView.setlistNum(listNum);
        // Starts before the header is attached, but the response is handled later on the main
        // thread, so the view is in the list by then.
        getHeadDate();
        lv_content.addHeaderView(headView);
        lv_content.setAdapter(adapter);
        getData(false);
    }

    /**
     * Fetches the header data for answerId on the io scheduler and handles it on the main thread.
     * A countPage of 1 or less sets hasMore to false; otherwise hasMore is set and page goes back
     * to 1. Its zanList fills the adapter, or, when null or empty, marks the footer as finished
     * and empty. Exceptions in the handler are only logged, and request errors go to
     * RetrofitUtils.handleError.
     */
    private void getHeadDate() {
        Command.GetThxHeadDate cmd = new Command.GetThxHeadDate(answerId);
        RetrofitUtils.getThxHeadData(cmd)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.<ThxData>resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resp -> {
                            try {
                                thxData = resp;
                                headView.setData(thxData);
                                if (thxData.countPage<=1) {
                                    hasMore = false;
                                }else {
                                    hasMore = true;
                                    page = 1;
                                }
                                if (thxData.zanList == null || thxData.zanList.size() == 0) {
                                    setListViewNull();
                                } else {
                                    adapter.setDataList(thxData.zanList);
                                }
                            } catch (Exception e) {
                                LogUtil.d(e.getMessage());
                            }
                        },
                        throwable -> RetrofitUtils.handleError(ThankActivity.this, throwable)
                );
    }

    /**
     * Ends loading with empty true and hasMore false, which makes the footer show its empty-state
     * text.
     */
    private void setListViewNull() {
        load_more_list_view_container.loadMoreFinish(true, false);
    }

    /**
     * Loads one page of the list. A refresh (false) sets page to 1 and hasMore to true; a
     * load-more returns early when hasMore is false and otherwise increments page first. Example:
     * after page 2 has loaded, a load-more asks for page 3, and if that request fails page goes
     * back to 2.
     */
    void getData(boolean isLoadMore) {
        if (isLoadMore && !hasMore) {
            // Reports finished with no more pages, so the footer shows its end text and no request
            // is sent.
            load_more_list_view_container.loadMoreFinish(false, false);
            return;
        }

        if (isLoadMore) {
            page++;
        } else {
            page = 1;
            hasMore = true;
        }

        Command.GetZanList cmd = new Command.GetZanList(page,answerId);
        RetrofitUtils.getZanList(cmd)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.<ThxListDate>resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resp -> {
                            // Clears the loading state first, with more pages assumed; the check
                            // below replaces this with hasMore false when the page is short.
                            load_more_list_view_container.loadMoreFinish(false, true);
                            try {
                                ThxListDate thxListDate = resp;
                                // fewer than a full page of 20 means this is the last page
                                if (thxListDate.array_name == null || thxListDate.array_name.zanList == null || thxListDate.array_name.zanList.size() < 20) {
                                    hasMore = false;
                                    load_more_list_view_container.loadMoreFinish(false, false);
                                }
                                // A refresh replaces the adapter's list; a load-more appends to it
                                // and skips a null list.
                                if (!isLoadMore) {
                                    adapter.setDataList(thxListDate.array_name.zanList);
                                } else {
                                    if (thxListDate.array_name.zanList != null) {
                                        adapter.addDataList(thxListDate.array_name.zanList);
                                    }
                                }
                                // Only an empty first page shows the empty footer; an empty later
                                // page just ends loading.
                                if (page == 1 && (thxListDate.array_name == null || thxListDate.array_name.zanList == null || thxListDate.array_name.zanList.size() == 0)) {
                                    setListViewNull();
                                }

                            } catch (Exception e) {
                                LogUtil.d(e.getMessage());
                            }

                        },
                        throwable -> {
                            // A failed load-more gives back the page it advanced.
                            if (isLoadMore) {
                                page--;
                            }
                            RetrofitUtils.handleError(ThankActivity.this, throwable);
                        }
                );
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                     View header) {

        // Checks lv_content instead of the content view passed in, so the pull starts only when
        // the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content,
                header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The refresh indicator closes after a fixed 1800 ms, however long the reload in getData
        // takes.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
            }
        }, 1800);
        getData(false);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        getData(true);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_thank;
    }

    @Override
    public void initDataAndEvent() {
        ButterKnife.bind(this);
        // Both extras default to 0 when missing.
        listNum = getIntent().getIntExtra("listNum", 0);
        answerId = getIntent().getIntExtra("answerId", 0);
        // The cast is wrapped in a try, so a wrong extra type only prints a stack trace and
        // worryDetailAnswer stays null.
        try {
            worryDetailAnswer = (WorryDetailAnswer) getIntent()
                    .getSerializableExtra("worryDetailAnswer");
        } catch (Exception e) {
            e.printStackTrace();
        }
        init();
        // Registered after init; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Load-more footer that reuses the library's default footer layout and only changes its text
     * and color for each state.
     */
    class ISLoadMoreFooterView extends RelativeLayout implements LoadMoreUIHandler {
        private TextView mTextView;

        public ISLoadMoreFooterView(Context context) {
            super(context);
            setupViews();
        }

        private void setupViews() {
            LayoutInflater.from(getContext())
                    .inflate(
                            in.srain.cube.R.layout.cube_views_load_more_default_footer,
                            this);
            mTextView = (TextView) findViewById(in.srain.cube.R.id.cube_views_load_more_default_footer_text_view);
            mTextView.setText("");
        }

        @Override
        public void onLoading(LoadMoreContainer container) {
            setVisibility(View.VISIBLE);
            mTextView.setText("正在加载...");
            mTextView.setTextColor(0xff545454);
        }

        @Override
        public void onLoadFinish(LoadMoreContainer container, boolean empty,
                                 boolean hasMore) {
            // Every finish state makes the footer visible; only the case that is empty with no
            // more pages uses the other text, and all other cases share one text.
            if (!hasMore) {
                setVisibility(View.VISIBLE);
                if (empty) {
                    mTextView.setText("小小的鼓励，满满的收获～");
                    mTextView.setTextColor(0xffc0c0c0);
                } else {
                    mTextView.setText("感谢大家的鼓励：）");
                    mTextView.setTextColor(0xffc0c0c0);
                }
            } else {
                setVisibility(View.VISIBLE);
                mTextView.setText("感谢大家的鼓励：）");
                mTextView.setTextColor(0xffc0c0c0);
            }
        }

        @Override
        public void onWaitToLoadMore(LoadMoreContainer container) {
            // Clears the text while idle and leaves the visibility as it is.
            mTextView.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for request code 0, shows a success image toast, sets pIsZan on the kept
        // event answer and adds one to pZan, then closes this screen.
        if (requestCode == 0
                && resultCode == RESULT_OK) {
            ToastUtil.toastImg(this,R.drawable.dialog_send_thx_success);
            if (worryDetailAnswerForEventBus!=null) {
                worryDetailAnswerForEventBus.pIsZan = true;
                worryDetailAnswerForEventBus.pZan += 1;
            }
            finish();
        }
    }

    /**
     * EventBus calls this by its onEvent name for each posted WorryDetailAnswer; only the most
     * recent one is kept.
     */
    public void onEvent(WorryDetailAnswer event) {
        this.worryDetailAnswerForEventBus = event;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
