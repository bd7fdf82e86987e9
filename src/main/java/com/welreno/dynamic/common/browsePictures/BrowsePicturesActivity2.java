/*
 * Shows a list of image URLs from the launching Intent as swipeable, zoomable pages, starting at a
 * given index, with an "n/total" counter. In browse mode the action button saves the image on
 * screen using a worker thread, and mHandler reports the outcome as a toast. In preview mode the
 * button deletes the image on screen from the list and sets that list as the activity result.
 * trendImages and mImageViews are index-aligned lists that the activity and MyAdapter share, so
 * every removal must hit both at the same index. iposition follows the selected page through
 * onPageSelected.
 */
package com.welreno.dynamic.common.browsePictures;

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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.dynamic.DynamicConstants;
import com.welreno.dynamic.R;
import com.welreno.dynamic.common.tool.DownLoadImageService;
import com.welreno.dynamic.common.tool.ImageDownLoadCallBack;
import com.welreno.ydlcommon.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 类描述：浏览/预览图片
 */
public class BrowsePicturesActivity2 extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Static, so the guards in the anonymous listeners, MyAdapter and mHandler read this same
     * field even though they pass their own object as the target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager browse_pictures_vp;
    private ImageView back_iv;
    private TextView title_tv, save_tv;
    MyAdapter myAdapter;
    /**
     * Index of the page on screen. It starts from the "position" extra and is what both the save
     * and the delete action act on.
     */
    int iposition;
    String browse_type;//浏览类型，browse:浏览 ；preview:预览
    /**
     * One PhotoView per entry of trendImages, in the same order. The pager's count comes from this
     * list while pages are filled from trendImages, so both must stay the same length.
     */
    private List<PhotoView> mImageViews;
    private ArrayList<String> trendImages;

    @Override
    public int layoutResId() {
        return 0;
    }

    @Override
    public void initDataAndEvent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the guard reports the call as handled, none of the setup below runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6286, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_pictures);
        browse_pictures_vp = (ViewPager) findViewById(R.id.browse_pictures_vp);
        back_iv = (ImageView) findViewById(R.id.browse_pictures_back_iv);
        title_tv = (TextView) findViewById(R.id.browse_pictures_num_tv);
        save_tv = (TextView) findViewById(R.id.browse_pictures_save_tv);
        initWindows();

        final Intent intent = getIntent();
        // Defaults to 0, the first image, when the extra is absent.
        iposition = intent.getIntExtra("position", 0);
        browse_type = intent.getStringExtra("browse_type");
        // The extra must be present, because its size is read right below to build the views.
        trendImages = intent.getStringArrayListExtra("allTrendImages");
        // For any other browse_type the button keeps its layout text, and its click handler
        // matches neither branch.
        if ("browse".equals(browse_type)) {
            save_tv.setText("保存");
        } else if ("preview".equals(browse_type)) {
            save_tv.setText("删除");
        }
        mImageViews = new ArrayList<>();
        // Every view is created up front, but an image is only loaded when the adapter
        // instantiates that page.
        for (int i = 0; i < trendImages.size(); i++) {
            PhotoView imageView = new PhotoView(this);
            mImageViews.add(imageView);
        }
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6289, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        save_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6290, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if ("browse".equals(browse_type)) {
                    // Downloads the URL of the page on screen at click time, not the one the
                    // activity opened on.
                    DownLoadImageService downloadService = new DownLoadImageService(BrowsePicturesActivity2.this, trendImages.get(iposition),
                            new ImageDownLoadCallBack() {
                                @Override
                                public void onDownLoadSuccess(File file) {
                                }

                                @Override
                                public void onDownLoadSuccess(Bitmap bitmap) {
                                    if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 6291, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // The service runs on the thread started below, so the
                                    // callbacks only post a message code and mHandler shows the
                                    // toast on the thread that owns it.
                                    mHandler.sendEmptyMessage(DynamicConstants.REQUEST_SAVE_IMG_SUCCESS);
                                }

                                @Override
                                public void onDownLoadFailed() {
                                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6292, new Class[]{}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    mHandler.sendEmptyMessage(DynamicConstants.REQUEST_SAVE_IMG_FAIL);
                                }
                            });
                    // The thread is not kept or stopped here, so a callback can arrive after the
                    // page has closed.
                    new Thread(downloadService).start();
                } else if ("preview".equals(browse_type)) {//预览
                    // The result holds trendImages itself, so the caller gets the images left when
                    // the page closes.
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("allTrendImages", trendImages));
                    // With more than one image, only the current entry is removed. For example,
                    // with 3 images on index 1, removie(1) leaves 2 images and the title becomes
                    // "2/2". The last remaining image instead clears both lists and closes the
                    // page.
                    if (trendImages.size() > 1) {
                        if (iposition < trendImages.size() - 1) {//不是最后一个

                            myAdapter.removie(iposition);
                            title_tv.setText((iposition + 1) + "/" + trendImages.size());
                        } else {
                            myAdapter.removie(iposition);
                            title_tv.setText((iposition + 1) + "/" + trendImages.size());
                        }
                    } else {
                        // Both lists are emptied before finish, so the result set above carries an
                        // empty list.
                        trendImages.clear();
                        mImageViews.clear();
                        finish();
                    }
                }
            }
        });

        // Initial counter, for example "1/4" when opened at position 0 with four images.
        title_tv.setText((iposition + 1) + "/" + trendImages.size());
        // A fresh instance always has a null myAdapter, so this creates it over the same two lists
        // the delete handler edits.
        if (myAdapter == null) {
            myAdapter = new MyAdapter(this, mImageViews, trendImages);
        } else {
            myAdapter.notifyDataSetChanged();
        }
        browse_pictures_vp.setAdapter(myAdapter);
        browse_pictures_vp.setOnPageChangeListener(this);
        // This must come after setAdapter, or the pager has no pages to move to.
        browse_pictures_vp.setCurrentItem(iposition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 6287, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the index the action button uses in step with swipes and with the page shown after
        // a deletion.
        iposition = position;
        title_tv.setText((iposition + 1) + "/" + trendImages.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages are the prebuilt PhotoViews, each filled from the URL at the same index.
     */
    public class MyAdapter extends PagerAdapter {

        private List<PhotoView> mDatas;
        private List<String> mImages;
        private Context mContext;


        public MyAdapter(Context mContext, List<PhotoView> mDatas, List<String> images) {
            this.mContext = mContext;
            this.mDatas = mDatas;
            this.mImages = images;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6294, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            } else {
                // The count comes from the view list, so a shorter URL list would make
                // instantiateItem fail on get(position).
                return mDatas.size();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page on each
            // notifyDataSetChanged, so after a removal the pages rebind to their shifted indices
            // and reload their images.
            return POSITION_NONE;//返回-2防止notifyDataChanger不起作用
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            if (!PatchProxy.proxy(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, 6295, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                // This only detaches the view from the pager. The PhotoView stays in mDatas and is
                // attached again when its page is re-created.
                View item = (View) object;
                ((ViewPager) container).removeView(item);
            }
        }

        /**
         * This replaces only the view list, not mImages, so the caller must pass a list the same
         * length as the URL list.
         */
        public void updateDate(List<PhotoView> datas) {
            if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 6296, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            this.mDatas = datas;
            notifyDataSetChanged();
        }

        /**
         * Removes the same index from both lists before notifying. Because the lists are shared,
         * this also shrinks the activity's trendImages and mImageViews. The position must be valid
         * for both lists.
         */
        public void removie(int position) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 6297, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            mImages.remove(position);
            mDatas.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, 6298, new Class[]{View.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            // Loads the URL into the page's PhotoView and shows default_img if loading fails.
            GlideApp.with(mContext).load(mImages.get(position)).error(R.drawable.default_img).into(mDatas.get(position));
            // 点击图片关闭页面
            mDatas.get(position).setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (!PatchProxy.proxy(new Object[]{view, Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 6299, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                        finish();
                    }
                }
            });
            ((ViewPager) container).addView(mDatas.get(position), 0);
            return mDatas.get(position);
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved, so the pager restores nothing of its own for this
            // adapter.
            return null;
        }
    }

    /**
     * Created without a Looper argument while the activity is being built, so it handles messages
     * on that thread's Looper, where the toasts are shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6293, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (msg.what) {
                case DynamicConstants.REQUEST_SAVE_IMG_SUCCESS:
                    Toast.makeText(BrowsePicturesActivity2.this, "保存成功", Toast.LENGTH_SHORT).show();
                    break;
                case DynamicConstants.REQUEST_SAVE_IMG_FAIL:
                    Toast.makeText(BrowsePicturesActivity2.this, "保存失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    private void initWindows() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // FLAG_TRANSLUCENT_STATUS is only available from API 19, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

}
