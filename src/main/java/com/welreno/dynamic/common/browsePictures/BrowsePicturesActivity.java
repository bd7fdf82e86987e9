/*
 * Shows a list of images full screen, one zoomable PhotoView per page in a ViewPager, in one of
 * three modes read from the launching intent. In "browse" mode it records a visit for the trend
 * and can download the current image, reporting the outcome through a main-thread Handler. In
 * "preview" mode the same button deletes the current image, and leaving returns the shrunk list to
 * the caller. The activity and its inner adapter share trendImages and mImageViews, which stay
 * index-aligned, and iposition tracks the page shown.
 */
package com.welreno.dynamic.common.browsePictures;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.dynamic.DynamicConstants;
import com.welreno.dynamic.R;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.common.tool.DownLoadImageService;
import com.welreno.dynamic.common.tool.ImageDownLoadCallBack;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.model.RecommendTrendImage;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Registers itself as the page listener so the page counter and iposition follow swipes.
 */
public class BrowsePicturesActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager browse_pictures_vp;
    private ImageView back_iv;
    private TextView save_tv;
    private TextView title_tv; // 当前页面编号 tv
    /**
     * Holds one PhotoView per image, at the same index as trendImages; the adapter's page count
     * comes from this list.
     */
    private List<PhotoView> mImageViews;
    MyAdapter myAdapter;
    String browse_type, trend_id;
    /**
     * Set to true on the first deletion in preview mode and handed back to the caller in back().
     */
    boolean chane_state;
    /**
     * Index of the page on screen; the save and delete actions and the counter text all read it.
     */
    int iposition;//当前页面位置
    /**
     * The same list object is passed to MyAdapter, so removals made here are seen by the adapter
     * too.
     */
    private ArrayList<RecommendTrendImage> trendImages = new ArrayList<>();//原始Image集合

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_pictures);
        browse_pictures_vp = (ViewPager) findViewById(R.id.browse_pictures_vp);
        back_iv = (ImageView) findViewById(R.id.browse_pictures_back_iv);
        title_tv = (TextView) findViewById(R.id.browse_pictures_num_tv);
        save_tv = (TextView) findViewById(R.id.browse_pictures_save_tv);
        initWindows();
        Intent intent = getIntent();
        browse_type = intent.getStringExtra("browse_type");//"browse"浏览模式、“preview”预览模式、"member"个人详情页面
        // The caller must supply this bundle, because it is read without a null check; only the
        // list inside it may be missing.
        Bundle bundle = intent.getBundleExtra("allTrendImages_bd");
        List<RecommendTrendImage> temptrendImages = bundle.getParcelableArrayList("allTrendImages");
        if (temptrendImages != null) {
            trendImages.addAll(temptrendImages);
        }
        if ("browse".equals(browse_type)) {//"browse"：圈子动态图片大图浏览模式
            iposition = intent.getIntExtra("position", 0);
            save_tv.setText("保存");
            trend_id = intent.getStringExtra("trend_id");
            RecordVisit();
        } else if ("preview".equals(browse_type)) {//"preview":预览模式
            iposition = intent.getIntExtra("position", 0);
            save_tv.setText("删除");
        } else if ("member".equals(browse_type)) {//member：个人详情页面大图浏览模式
            save_tv.setVisibility(View.GONE);
            title_tv.setVisibility(View.GONE);
        }
        mImageViews = new ArrayList<>();
        for (int i = 0; i < trendImages.size(); i++) {
            PhotoView imageView = new PhotoView(this);

            mImageViews.add(imageView);
        }

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        save_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("browse".equals(browse_type)) {
                    // Takes the URL at iposition when the button is pressed, so the image saved is
                    // whichever page is on screen.
                    DownLoadImageService service = new DownLoadImageService(BrowsePicturesActivity.this,
                            trendImages.get(iposition).getImage_url(), new ImageDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(Bitmap bitmap) {
                            mHandler.sendEmptyMessage(DynamicConstants.REQUEST_SAVE_IMG_SUCCESS);
                        }

                        @Override
                        public void onDownLoadSuccess(File file) {

                        }

                        @Override
                        public void onDownLoadFailed() {
                            mHandler.sendEmptyMessage(DynamicConstants.REQUEST_SAVE_IMG_FAIL);
                        }
                    });
                    // The dialog is shown before the worker thread starts; it is dismissed only
                    // when the callback posts a success or failure message to mHandler.
                    showProgressDialog(null);
                    new Thread(service).start();
                } else if ("preview".equals(browse_type)) {
                    chane_state = true;
                    // With more than one image, the current one is removed and the counter is
                    // rebuilt from the new size, e.g. 3 images at index 0 leave "1/2".
                    if (trendImages.size() > 1) {
                        if (iposition < (trendImages.size() - 1)) {
                            myAdapter.removie(iposition);
                            title_tv.setText((iposition + 1) + "/" + trendImages.size());
                        } else {
                            myAdapter.removie(iposition);
                            title_tv.setText((iposition + 1) + "/" + trendImages.size());
                        }
                    } else {
                        // Deleting the only image leaves nothing to show, so the activity returns
                        // its now-empty list to the caller.
                        myAdapter.removie(iposition);
                        back();
                    }
                }
            }
        });
        // Counter is 1-based, e.g. iposition 2 of 5 images shows "3/5".
        title_tv.setText((iposition + 1) + "/" + trendImages.size());
        // On a fresh onCreate the field is still null, so a new adapter is built over the lists
        // filled above.
        if (myAdapter == null) {
            myAdapter = new MyAdapter(this, mImageViews, trendImages);
        } else {
            myAdapter.notifyDataSetChanged();//有数据更新，就通知适配器刷新
        }
        browse_pictures_vp.setAdapter(myAdapter);
        browse_pictures_vp.setOnPageChangeListener(this);
        // Jumps to the page passed in the intent; in member mode this is page 0.
        browse_pictures_vp.setCurrentItem(iposition);
    }

    /**
     * Only preview mode returns a result; other modes just finish.
     */
    private void back() {
        if ("browse".equals(browse_type)) {
        } else if ("preview".equals(browse_type)) {
            // Reuses the launching intent as the result, adding the deletion flag and the
            // remaining images under "publish_img".
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            intent.putExtra("chane_state", chane_state);
            bundle.putParcelableArrayList("publish_img", trendImages);
            intent.putExtra("bundle", bundle);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Sends the trend id to the visit counter off the main thread; a successful reply is ignored
     * and errors go to RetrofitUtils.handleError.
     */
    private void RecordVisit() {
        Command.UserAndTrendVisitCmd userAndTrendVisitCmd = new Command.UserAndTrendVisitCmd("2", trend_id);
        RetrofitUtils.visitCounter(userAndTrendVisitCmd)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resp -> {
                        },
                        throwable -> RetrofitUtils.handleError(this, throwable));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps iposition in step with swipes, so the save and delete actions act on the visible
        // image.
        iposition = position;
        title_tv.setText((iposition + 1) + "/" + trendImages.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Pages are the prebuilt PhotoViews, not views inflated per position, and each view doubles as
     * its own page key.
     */
    public class MyAdapter extends PagerAdapter {
        private Context mContext;
        private List<PhotoView> mDatas;
        private List<RecommendTrendImage> mImages;

        /**
         * images is the activity's trendImages list itself, so removie's change to that list is
         * visible through mImages.
         */
        public MyAdapter(Context context, List<PhotoView> data, List<RecommendTrendImage> images) {
            mContext = context;
            mDatas = data;
            mImages = images;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * 把当前要被预加载的页面移除
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            View view = (View) object;
            ((ViewPager) container).removeView(view);
        }

        /**
         * Returns no saved state, so the pager keeps nothing of this adapter across recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * 更新数据
         */
        public void updateDate(List<PhotoView> data) {
            this.mDatas = data;
            notifyDataSetChanged();
        }

        /**
         * Removes the same index from the image list and the view list, keeping them aligned
         * before the pager is told to refresh.
         */
        public void removie(int poaition) {
            BrowsePicturesActivity.this.trendImages.remove(poaition);//原始Image集合
            mDatas.remove(poaition);//移除当前位置的页面
            notifyDataSetChanged();
        }

        /**
         * Marks every page as changed, so after a removal the pager rebuilds its pages rather than
         * keeping views at shifted indices.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Loads the image for this position into its PhotoView, falling back to the default
            // drawable if loading fails.
            GlideApp.with(mContext).load(mImages.get(position).getImage_url())
                    .error(R.drawable.default_img)
                    .into(mDatas.get(position));
            //设置点击事件
            mDatas.get(position).setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            ((ViewPager) container).addView(mDatas.get(position), 0);
            return mDatas.get(position);
        }
    }

    /**
     * Built while the activity is constructed on the main thread, so download callbacks from the
     * worker thread are handled on that thread, where the dialog and toasts can be touched.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("WrongConstant")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DynamicConstants.REQUEST_SAVE_IMG_SUCCESS: //保存成功;
                    dismissProgressDialog();
                    Toast.makeText(BrowsePicturesActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    break;
                case DynamicConstants.REQUEST_SAVE_IMG_FAIL: //保存失败
                    dismissProgressDialog();
                    Toast.makeText(BrowsePicturesActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 使得沉浸式状态栏全版显示
     */
    private void initWindows() {

        // From KitKat on, makes the status bar translucent so the pictures extend beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }

    }

    /**
     * The layout is set directly in onCreate, so no resource id is supplied here.
     */
    @Override
    public int layoutResId() {
        return 0;
    }

    @Override
    public void initDataAndEvent() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back() so preview mode can return its result before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
