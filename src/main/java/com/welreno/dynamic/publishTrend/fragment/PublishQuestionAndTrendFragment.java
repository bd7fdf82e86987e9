package com.welreno.dynamic.publishTrend.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.RxFileTool;
import com.welreno.common.tools.ToastUtil;
import com.welreno.dynamic.DynamicConstants;
import com.welreno.dynamic.R;
import com.welreno.dynamic.adapter.PublishTrendImgAdapter;
import com.welreno.dynamic.common.browsePictures.BrowsePicturesActivity;
import com.welreno.dynamic.common.emoji.EmoticonPickerView;
import com.welreno.dynamic.common.emoji.IEmoticonSelectedListener;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.common.tool.GlideImageLoader;
import com.welreno.dynamic.common.tool.ImageCompress;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.model.PublishTrendResult;
import com.welreno.dynamic.model.RecommendTrendImage;
import com.welreno.dynamic.publishTrend.PublishTrendActivity;
import com.welreno.dynamic.publishTrend.SelecTopicActivity;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.ydlcommon.app.YdlCommonApp;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.base.BaseFragment;
import com.welreno.ydlcommon.constant.YdlConstants;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.dialog.NormalDialog;
import com.welreno.ydlcommon.dialog.ThreeLinesDialog;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.imagepicker.PickerCallback;
import com.welreno.ydlcommon.picker.activity.PickImageActivity;
import com.welreno.ydlcommon.picker.activity.PreviewImageFromCameraActivity;
import com.welreno.ydlcommon.picker.file.AttachmentStore;
import com.welreno.ydlcommon.picker.model.PhotoInfo;
import com.welreno.ydlcommon.picker.model.PickerContract;
import com.welreno.ydlcommon.picker.util.ImageUtil;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.tool.StringUtils;
import com.welreno.ydlcommon.utils.MoonUtil;
import com.welreno.ydlcommon.utils.SharedPreferencesEditor;
import com.welreno.ydlcommon.utils.UMEventUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Besides the compose logic, it is the click listener for the bottom bar and the emoji picker's
 * listener, so picked emoji names arrive in onEmojiSelected.
 */
public class PublishQuestionAndTrendFragment extends BaseFragment implements View.OnClickListener, IEmoticonSelectedListener {
    /**
     * Values for type. TYPE_TREND hides the title field and expert toggle and caps the body at 500
     * characters; any other value shows them and caps the body at 1000, and TYPE_QUESTION also
     * needs a title of at least five characters before publishing.
     */
    public static final String TYPE_TREND = "5";
    public static final String TYPE_QUESTION = "6";
    private static final int PICK_IMAGE_COUNT = 9;
    private static final int PORTRAIT_IMAGE_WIDTH = 720;
    private static final String JPG = ".jpg";
    private static final String MIME_JPEG = "image/jpeg";
    /**
     * Keys under which the launch bundle carries a shared link's title, url and cover; they are
     * read only for TYPE_TREND, into Test_title, Test_url and Test_cover.
     */
    private static final String TITLE = "Test_title";
    private static final String URL = "Test_url";
    private static final String COVER = "Test_cover";
    private String Test_url;
    private String Test_cover;
    private String Test_title;
    /**
     * Copy of publishTrendImgs without the placeholder, rebuilt on each grid tap and handed to the
     * browse screen as a parcelable list.
     */
    private List<RecommendTrendImage> publishTrendImgBrows;
    private EditText publish_trend_content_editext;
    private TextView publish_trend_bottom_topic_tv;
    private ImageView publish_trend_bottom_img_iv;
    private RecyclerView publish_trend_img_rcv;
    private PublishTrendImgAdapter adapter;
    /**
     * Image list handed to the adapter. It is empty, or holds picked entries followed by one
     * RecommendTrendImage("default") placeholder that draws the add cell; size 9 means either
     * eight picks plus the placeholder or nine picks, told apart by whether index 8 is "default".
     * Example: three picks give [a, b, c, default], size 4.
     */
    private List<RecommendTrendImage> publishTrendImgs;
    private TextView publish_trend_content_num_tv;
    private ImageView publish_anonymity_iv;
    private EditText publish_trend_title_editext;
    private LinearLayout publish_anonymity_rel;
    private RelativeLayout publish_trend_ad_rel;
    /**
     * Built lazily by ShowDialog and reused; the image-failure paths in DealFile set it to null so
     * the next ShowDialog builds a new one.
     */
    private AlertDialog loadingDialog;
    /**
     * Loading layout inflated once and installed into the dialog window each time ShowDialog runs.
     */
    private View dialogContentView;
    private LinearLayout ll_to_expert;
    private ImageView iv_to_expert;
    ImageView publish_emoji_iv;
    private EmoticonPickerView emoticon_picker_view;
    /**
     * Set only through getInstance; it picks the layout in initView, the checks in publish and the
     * counter suffix, and is sent in the publish command.
     */
    private String type;
    /**
     * File object for the capture in progress, made from the path passed to showCameraAction.
     */
    File head_filec;
    /**
     * Path the camera is told to write to; onActivityResult reads it back for
     * REQUEST_CODE_CAMER_TREND, so it must still hold that capture's path when the result arrives.
     */
    private String head_path;
    /**
     * Directory for camera captures, set only when the screen is not in link mode.
     */
    private String head_dir;
    /**
     * Tracks whether the emoji picker is visible; showEmojiLayout sets it, hideEmojiLayout clears
     * it.
     */
    private boolean emojilayot_ishow;
    /**
     * Chosen topic; publish will not send while topic_title is null or empty and instead pulses
     * the topic label.
     */
    String topic_id;
    String topic_title;
    //匿名性
    int is_niming = 1;
    //发布的类型：home_publish、topic_publish、default_publish
    String publish_type;
    /**
     * Host activity captured in onAttach; publish casts it to PublishTrendActivity for its toasts
     * and showSelector casts it to BaseActivity, so the host has to be both.
     */
    private Activity activity;
    //推荐发现的图片
    private TextView publish_trend_ad_tv;
    private ImageView publish_trend_ad_iv;
    //专家可见性
    private int isDoctorShow = 2;
    /**
     * Marker on the link card, shown only when the launch bundle's isfromfm equals 1.
     */
    private ImageView iv_fm;
    /**
     * Guards against a second send: set true just before the upload path starts, cleared on every
     * server reply, on stream errors, on image failures and when back is pressed on the loading
     * dialog.
     */
    boolean is_publis_ing = false;
    /**
     * False after hideInputMethod; the next showInputMethod then moves the caret to the end once
     * and sets it back to true.
     */
    private boolean isKeyboardShowed = true;
    private int isFromFm = 0;
    /**
     * True while the title field has focus; onClick ignores emoji taps then, so emoji go only into
     * the body.
     */
    boolean writeing_title;
    private RxPermissions rxPermissions;
    /**
     * Created in initDataAndEventLazy; hideEmojiLayout and hideInputMethod remove pending show
     * runnables from it.
     */
    protected Handler uiHandler;
    String content;
    RxFileTool fileUtils;
    /**
     * Compressed files collected by DealFile; the upload starts when its size reaches the number
     * of images being sent.
     */
    List<File> imgFiles;
    /**
     * Hook read by each PatchProxy.proxy guard in this class; when a guard reports isSupported,
     * the method returns the redirected result (or nothing) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new fragment with type stored straight into its field, unless the guard supplies a
     * redirected fragment.
     */
    public static Fragment getInstance(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 6561, new Class[]{String.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        } else {
            PublishQuestionAndTrendFragment fragment = new PublishQuestionAndTrendFragment();
            fragment.type = type;
            return fragment;
        }
    }

    /**
     * Keeps the activity for later use by the compose logic, since several methods run where
     * getActivity() is not consulted.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 6562, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_publish_trend;
    }

    @Override
    public void initDataAndEvent() {

    }

    /**
     * Runs on lazy load in a fixed order: configure the shared ImagePicker, bind views in
     * initView, then wire clicks in initEvent (which needs those views), then read the launch
     * bundle to set topic and link mode, and finally build either the link card or the image grid
     * with its listeners.
     */
    @Override
    public void initDataAndEventLazy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6563, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rxPermissions = new RxPermissions(getActivity());

        // ImagePicker.getInstance() is shared across the process, so these crop and limit settings
        // carry over to its later uses; SelectImg changes the select limit before each gallery
        // pick.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(9);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        imgFiles = new ArrayList<>();

        initView();
        uiHandler = new Handler();
        initEvent();
        // Launch extras come from the host intent's "bundle" extra rather than from fragment
        // arguments.
        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        publish_type = bundle.getString("publish_type");
        // Link fields and isfromfm are read only for trends, so a question never enters link mode
        // because Test_url stays null.
        if (TextUtils.equals(type, TYPE_TREND)) {
            Test_url = bundle.getString(URL);
            Test_cover = bundle.getString(COVER);
            Test_title = bundle.getString(TITLE);
            isFromFm = bundle.getInt("isfromfm", 0);
        }
        // home_publish reads the topic id under "topic_ic" and topic_publish under "topic_id";
        // both show the preset topic in the theme colour. default_publish only shows the label,
        // leaving topic_title null so publish will ask for a topic.
        if ("home_publish".equals(publish_type)) {
            topic_id = bundle.getString("topic_ic");
            topic_title = bundle.getString("topic_title");
            //默认显示
            publish_trend_bottom_topic_tv.setVisibility(View.VISIBLE);
            publish_trend_bottom_topic_tv.setText("# " + topic_title);
            publish_trend_bottom_topic_tv.setTextColor(ContextCompat.getColor(activity, R.color.main_theme_blue));
        } else if ("topic_publish".equals(publish_type)) {
            topic_id = bundle.getString("topic_id");
            topic_title = bundle.getString("topic_title");
            publish_trend_bottom_topic_tv.setVisibility(View.VISIBLE);
            publish_trend_bottom_topic_tv.setText("# " + topic_title);
            publish_trend_bottom_topic_tv.setTextColor(ContextCompat.getColor(activity, R.color.main_theme_blue));
        } else if ("default_publish".equals(publish_type)) {
            publish_trend_bottom_topic_tv.setVisibility(View.VISIBLE);
        }
        publishTrendImgs = new ArrayList<RecommendTrendImage>();
        // Link mode needs url, cover and title all non-empty; the same six-part test appears in
        // onFocusChange, onClick, publish and PublishO, and its negation is what allows image
        // picking.
        if (!"".equals(Test_url) && Test_url != null && !"".equals(Test_cover) && Test_cover != null && !"".equals(Test_title) && Test_title != null) {
            publish_trend_img_rcv.setVisibility(View.GONE);
            publish_trend_ad_rel.setVisibility(View.VISIBLE);
            GlideApp.with(activity).load(Test_cover).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(publish_trend_ad_iv);
            publish_trend_ad_tv.setText(Test_title);
            if (isFromFm == 1) {
                iv_fm.setVisibility(View.VISIBLE);
            } else {
                iv_fm.setVisibility(View.GONE);
            }
        } else {
            publish_trend_img_rcv.setVisibility(View.VISIBLE);
            publish_trend_ad_rel.setVisibility(View.GONE);
            publish_trend_bottom_img_iv.setImageResource(R.drawable.edit_img);
            // Camera captures are written under this directory; SelectImg builds head_path from
            // it.
            head_dir = RxFileTool.getStorageDirectory(activity) + "/img/publish_img/";
            if (adapter == null) {
                adapter = new PublishTrendImgAdapter(publishTrendImgs, activity);
            } else {
                adapter.notifyDataSetChanged();
            }
            publish_trend_img_rcv.setLayoutManager(new GridLayoutManager(activity, 4));
            publish_trend_img_rcv.setAdapter(adapter);

            adapter.setOnItemClickLister(new PublishTrendImgAdapter.OnItemClickLister() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 6595, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Builds a browse list without the placeholder so the preview's positions
                    // match the picked images.
                    publishTrendImgBrows = new ArrayList<RecommendTrendImage>();
                    publishTrendImgBrows.clear();
                    publishTrendImgBrows.addAll(publishTrendImgs);
                    // Below size 9 the last entry is the placeholder and is dropped, e.g. [a, b,
                    // default] becomes [a, b]; the browse screen opens only if something remains.
                    if (publishTrendImgBrows.size() < 9) {
                        publishTrendImgBrows.remove(publishTrendImgBrows.size() - 1);
                        if (publishTrendImgBrows.size() > 0) {
                            Intent intent = new Intent();
                            intent.setClass(activity, BrowsePicturesActivity.class);
                            intent.putExtra("browse_type", "preview");
                            intent.putExtra("position", position);
                            Bundle bd = new Bundle();
                            bd.putParcelableArrayList("allTrendImages", (ArrayList) publishTrendImgBrows);
                            intent.putExtra("allTrendImages_bd", bd);
                            startActivityForResult(intent, DynamicConstants.PUBLISH_PIC_BROW);
                        }

                    } else {
                        // At size 9 index 8 is the placeholder only when eight images are picked;
                        // with nine picks nothing is removed and all nine are shown.
                        if ("default".equals(publishTrendImgBrows.get(8).getImage_url())) {
                            publishTrendImgBrows.remove(8);
                        }
                        Intent intent = new Intent();
                        intent.setClass(activity, BrowsePicturesActivity.class);
                        intent.putExtra("browse_type", "preview");
                        intent.putExtra("position", position);
                        Bundle bd = new Bundle();
                        bd.putParcelableArrayList("allTrendImages", (ArrayList) publishTrendImgBrows);
                        intent.putExtra("allTrendImages_bd", bd);
                        startActivityForResult(intent, DynamicConstants.PUBLISH_PIC_BROW);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            adapter.setOnDeleteClickLister(new PublishTrendImgAdapter.OnDeleteClickLister() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDeleteClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 6605, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Delete taps go to DeleteImg, which keeps the placeholder rule intact.
                    DeleteImg(position);
                }

                @Override
                public void onDeleteLongClick(View view, int position) {

                }
            });
            adapter.setOnAddClickLister(new PublishTrendImgAdapter.OnAddClickLister() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void OnAddClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 6606, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Below size 9 there is room; at size 9 a placeholder at index 8 means eight
                    // picks so one more is allowed, otherwise a toast reports the nine-photo
                    // limit.
                    if (publishTrendImgs.size() < 9) {
                        showSelector();
                    } else {
                        if ("default".equals(publishTrendImgs.get(8).getImage_url())) {
                            showSelector();
                        } else {
                            YdlCommonOut.Companion.showToast("最多选择9张照片");
                        }

                    }
                }

                @Override
                public void OnAddLongClick(View view, int position) {
                }
            });

        }

    }

    /**
     * Binds the views from the root, attaches the two text watchers, and sets title visibility,
     * expert toggle, hint, length cap and counter text from type.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6564, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        publish_trend_ad_rel = getRootView().findViewById(R.id.publish_trend_ad_rel);
        iv_fm = getRootView().findViewById(R.id.iv_fm);
        publish_trend_ad_iv = getRootView().findViewById(R.id.publish_trend_ad_iv);
        publish_trend_ad_tv = getRootView().findViewById(R.id.publish_trend_ad_tv);
        publish_anonymity_iv = getRootView().findViewById(R.id.publish_anonymity_iv);
        publish_trend_content_num_tv = getRootView().findViewById(R.id.publish_trend_content_num_tv);
        publish_trend_bottom_topic_tv = getRootView().findViewById(R.id.publish_trend_bottom_topic_tv);
        publish_trend_title_editext = getRootView().findViewById(R.id.publish_trend_title_editext);
        publish_trend_content_editext = getRootView().findViewById(R.id.publish_trend_content_editext);
        publish_trend_img_rcv = getRootView().findViewById(R.id.publish_trend_img_rcv);
        publish_trend_bottom_img_iv = getRootView().findViewById(R.id.publish_trend_bottom_img_iv);
        publish_anonymity_rel = getRootView().findViewById(R.id.publish_anonymity_rel);
        ll_to_expert = getRootView().findViewById(R.id.ll_to_expert);
        iv_to_expert = getRootView().findViewById(R.id.iv_to_expert);
        publish_emoji_iv = getRootView().findViewById(R.id.publish_emoji_iv);
        // textWatcher1 filters the title; textWatcher2 filters the body, converts emoticons and
        // updates the counter.
        publish_trend_title_editext.addTextChangedListener(textWatcher1);
        publish_trend_content_editext.addTextChangedListener(textWatcher2);
        emoticon_picker_view = getRootView().findViewById(R.id.emoticon_picker_view);
        publish_trend_content_editext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        publish_trend_title_editext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6607, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // While the title has focus the emoji picker is hidden and its button greyed;
                // onClick skips emoji toggling as long as writeing_title is true.
                if (hasFocus) {
                    writeing_title = true;
                    hideEmojiLayout();
                    publish_emoji_iv.setImageResource(R.drawable.edict_ico_emoji_dis);
                } else {
                    writeing_title = false;
                    if (!writeing_title) {
                        // The active emoji icon comes back only outside link mode.
                        if ("".equals(Test_url) || Test_url == null || "".equals(Test_cover) || Test_cover == null || "".equals(Test_title) || Test_title == null) {
                            publish_emoji_iv.setImageResource(R.drawable.edict_ico_emoji);
                        }
                    }
                }
            }
        });
        // Touching the body closes the emoji picker and restores the icon; returning false lets
        // the EditText still handle the touch, so cursor placement and the keyboard work as usual.
        publish_trend_content_editext.setOnTouchListener((view, event) -> {
            hideEmojiLayout();
            publish_emoji_iv.setImageResource(R.drawable.edict_ico_emoji);
            return false;
        });

        if (TextUtils.equals(type, TYPE_TREND)) {
            publish_trend_title_editext.setVisibility(View.GONE);
            ll_to_expert.setVisibility(View.GONE);
            // The 500-character LengthFilter matches the "/500" counter that textWatcher2 writes.
            publish_trend_content_editext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
            publish_trend_content_num_tv.setText("0/500");
            publish_trend_content_editext.setHint("这一刻的想法…");
        } else {
            publish_trend_title_editext.setVisibility(View.VISIBLE);
            ll_to_expert.setVisibility(View.VISIBLE);
            // The 1000-character LengthFilter matches the "/1000" counter that textWatcher2
            // writes.
            publish_trend_content_editext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
            publish_trend_content_num_tv.setText("0/1000");
            publish_trend_content_editext.setHint("1、清晰描述事情的背景及经过\n2、你想寻求哪方面的帮助\n这样更容易获得咨询师准确、专业的解答哦~");
        }

    }

    /**
     * Sends bottom-bar clicks to onClick; must run after initView, since these fields are bound
     * there.
     */
    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        publish_trend_bottom_img_iv.setOnClickListener(this);
        publish_trend_bottom_topic_tv.setOnClickListener(this);
        publish_anonymity_rel.setOnClickListener(this);
        publish_emoji_iv.setOnClickListener(this);
        ll_to_expert.setOnClickListener(this);
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6566, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getId() == R.id.publish_anonymity_rel) {
            // is_niming is 1 for public and 2 for anonymous. Turning anonymity on needs
            // confirmation in a dialog (the negative button leaves it at 1), while turning it off
            // is immediate.
            if (is_niming == 1) {
                NormalDialog.Builder builder = new NormalDialog.Builder(getActivity());
                builder.setTitle("");
                builder.setMessage("设置匿名后，将会隐藏你的个人头像、昵称");
                builder.setPositiveButton("确定匿名", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 6608, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        publish_anonymity_iv.setImageResource(R.drawable.checkbox_sel);
                        is_niming = 2;
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("公开", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 6609, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                publish_anonymity_iv.setImageResource(R.drawable.checkbox);
                is_niming = 1;
            }
        } else if (view.getId() == R.id.publish_trend_bottom_img_iv) {
            // Image picking is ignored in link mode; otherwise the nine-image rule is the same as
            // for the grid's add cell.
            if ("".equals(Test_url) || Test_url == null || "".equals(Test_cover) || Test_cover == null || "".equals(Test_title) || Test_title == null) {
                if (publishTrendImgs.size() < 9) {
                    showSelector();
                } else {
                    if ("default".equals(publishTrendImgs.get(8).getImage_url())) {
                        showSelector();
                    } else {
                        YdlCommonOut.Companion.showToast("最多选择9张照片");
                    }

                }
            }
        } else if (view.getId() == R.id.publish_trend_bottom_topic_tv) {
            // The chosen topic comes back through onActivityResult under
            // REQUEST_CODE_SELECT_TOPIC.
            Intent intent = new Intent();
            intent.setClass(getActivity(), SelecTopicActivity.class);
            startActivityForResult(intent, DynamicConstants.REQUEST_CODE_SELECT_TOPIC);
        } else if (view.getId() == R.id.publish_emoji_iv) {
            if (!writeing_title) {
                toggleEmojiLayout();
            }
        } else if (view.getId() == R.id.ll_to_expert) {
            // isDoctorShow starts at 2 (unchecked); each tap flips it between 1 (checked icon) and
            // 2, and the value goes into the publish command.
            if (isDoctorShow == 1) {
                isDoctorShow = 2;
                iv_to_expert.setImageResource(R.drawable.checkbox);
            } else {
                isDoctorShow = 1;
                iv_to_expert.setImageResource(R.drawable.checkbox_sel);
            }
        }
    }

    /**
     * Public entry point for sending. The checks run in order: bound phone number, no send in
     * flight, title length for questions, body length, then topic; only when all pass is the
     * loading dialog shown and the upload path started.
     */
    public void publish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String trend_title = publish_trend_title_editext.getText().toString();
        content = publish_trend_content_editext.getText().toString().trim();
        String phone = DynamicIn.INSTANCE.getUserInfo().getPhone();
        // Without a phone number the user is offered the bind screen and nothing is published.
        if ("".equals(phone) || phone == null) {
            NormalDialog.Builder builder = new NormalDialog.Builder(getActivity(), "left", true);
            builder.setTitle("");
            builder.setMessage(YdlCommonApp.INSTANCE.getApp().getResources().getString(R.string.bindphone));
            builder.setPositiveButton("果断绑定", (dialog, which) -> {
                startActivity(DynamicIn.INSTANCE.inputPhoneIntent(getActivity(), "wxbind"));
                dialog.dismiss();
            });
            builder.setNegativeButton("忍痛放弃", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        } else {
            // Repeat taps are ignored while a send is in progress.
            if (!is_publis_ing) {
                // The title is measured untrimmed and the body trimmed, so a body of "  hi  "
                // counts as 2 characters and is rejected.
                if (TextUtils.equals(type, TYPE_QUESTION) && (TextUtils.isEmpty(trend_title) || trend_title.length() < 5)) {
                    ((PublishTrendActivity) activity).showCoustomToast("标题不能少于5个字哦");
                } else if (content.length() < 5) {
                    ((PublishTrendActivity) activity).showCoustomToast("输入内容不能少于5个字哦");
                } else if (!"".equals(topic_title) && topic_title != null) {
                    ShowDialog();
                    is_publis_ing = true;
                    // Link posts go straight to PublishO with a null file list.
                    if (!"".equals(Test_url) && Test_url != null && !"".equals(Test_cover) && Test_cover != null && !"".equals(Test_title) && Test_title != null) {
                        PublishO(is_niming, topic_id, content, trend_title, null);
                    } else {
                        List<RecommendTrendImage> publishImgs = new ArrayList<>();
                        publishImgs.addAll(publishTrendImgs);
                        // Strips the placeholder before upload: sizes 2 to 8 drop the last entry,
                        // and size 9 drops index 8 only when it is the placeholder. For [a, b,
                        // default] the upload list is [a, b].
                        if (publishTrendImgs.size() < 9 && publishTrendImgs.size() > 1) {
                            publishImgs.remove(publishImgs.size() - 1);
                        } else if (publishTrendImgs.size() == 9 && "default".equals(publishTrendImgs.get(8).getImage_url())) {
                            publishImgs.remove(8);
                        }
                        // With images, DealFile compresses them and calls PublishO when done;
                        // without, PublishO gets an empty list.
                        if (publishImgs.size() > 0) {
                            DealFile(is_niming, topic_id, content, trend_title, publishImgs);
                        } else {
                            imgFiles = new ArrayList<>();
                            PublishO(is_niming, topic_id, content, trend_title, imgFiles);
                        }
                    }
                } else {
                    ((PublishTrendActivity) activity).showCoustomToast("选择合适的话题会获得更多关注哦~");
                    // Pulses the topic label to 1.5 times its size and back over 300 ms to draw
                    // attention to it.
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(publish_trend_bottom_topic_tv, "scaleX", 1f, 1.5f, 1f);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(publish_trend_bottom_topic_tv, "scaleY", 1f, 1.5f, 1f);
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(300).playTogether(animator1, animator2);
                    set.start();
                }
            }
        }

    }

    /**
     * Shows the shared loading dialog, returning at once if it is already showing so no second one
     * stacks up.
     */
    private void ShowDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(getActivity()).create();
        }
        // Pressing back while loading clears is_publis_ing so publish can be tried again;
        // returning false lets the dialog still handle the key.
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                is_publis_ing = false;
            }
            return false;
        });
        if (dialogContentView == null) {
            dialogContentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_loading_dialog, null);
            // The message text is hidden so only the loading indicator area shows.
            dialogContentView.findViewById(R.id.tvMsg).setVisibility(View.GONE);
        }
        this.loadingDialog.show();
        this.loadingDialog.getWindow().setContentView(dialogContentView);
        WindowManager.LayoutParams p = this.loadingDialog.getWindow().getAttributes();
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        // Size comes from the display: 20% of its height and 35% of its width, e.g. a 1080 x 1920
        // display gives 378 wide and 384 high.
        p.height = (int) (point.y * 0.2);
        p.width = (int) (point.x * 0.35);
        this.loadingDialog.getWindow().setAttributes(p);
        this.loadingDialog.show();
    }

    /**
     * Compresses each image on an io thread and starts the upload once every compressed file has
     * arrived. A null file or a stream error cancels the send: a toast says an image has been
     * deleted, the dialog is dismissed and dropped, and is_publis_ing is reset.
     */
    @SuppressLint("WrongConstant")
    private void DealFile(int is_niming, String topic_id, String content, String trend_title, List<RecommendTrendImage> publishImgs) {
        if (PatchProxy.proxy(new Object[]{new Integer(is_niming), topic_id, content, trend_title, publishImgs}, this, changeQuickRedirect, false, 6569, new Class[]{Integer.TYPE, String.class, String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        imgFiles = new ArrayList<>();
        Observable.fromIterable(publishImgs)
                .subscribeOn(Schedulers.io())
                .map(imageInfo -> {
                    LogUtil.d("url: " + imageInfo.getImage_url());
                    // The budget of 1500 is split evenly with integer division, e.g. three images
                    // get 500 each and seven get 214. publish calls this only when the list is
                    // non-empty, so the divisor is never zero.
                    return DealFile2(imageInfo.getImage_url(), 1500 / publishImgs.size());
                }).subscribe(file -> {
                    if (file != null) {
                        LogUtil.d("xyutest", "图片压缩后大小: ==>" + file.length() + " file path: " + file.getAbsolutePath());
                        imgFiles.add(file);
                        // Items are mapped one after another in list order, so the count reaching
                        // publishImgs.size() means the last image is done; PublishO is then called
                        // on this background thread and its observeOn moves the reply to the main
                        // thread.
                        if (imgFiles.size() == publishImgs.size()) {
                            PublishO(is_niming, topic_id, content, trend_title, imgFiles);
                        }
                    } else {
                        // Dialog and toast work is posted to the main thread because this callback
                        // runs on the io thread.
                        getActivity().runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6613, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                YdlCommonOut.Companion.showToast("有图片已被删除");
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        });
                        is_publis_ing = false;
                    }
                }, throwable -> {
                    getActivity().runOnUiThread(() -> {
                        YdlCommonOut.Companion.showToast("有图片已被删除");
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    });
                    is_publis_ing = false;
                });

    }

    /**
     * Scales one image through ImageCompress.scal with the given size and pauses 100 ms before
     * returning; it is synchronized, so calls on this fragment run one at a time, and an interrupt
     * only cuts the pause short.
     */
    private synchronized File DealFile2(String url, int size) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, new Integer(size)}, this, changeQuickRedirect, false, 6570, new Class[]{String.class, Integer.TYPE}, File.class);
        if (result.isSupported) {
            return (File) result.result;
        } else {
            File deal_file = ImageCompress.scal(url, size);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return deal_file;
        }
    }

    private void PublishO(int is_niming, String topic_id, String content, String trend_title, List<File> files) {

        if (PatchProxy.proxy(new Object[]{new Integer(is_niming), topic_id, content, trend_title, files}, this, changeQuickRedirect, false, 6571, new Class[]{Integer.TYPE, String.class, String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tracking fields (topic title, post title, anonymity) are queued before the request; a
        // later burryPoint call sends them with the outcome.
        BuryPointUtils.getInstance().createMap().put("dynamic_type", topic_title)
                .put("dynamic_name", trend_title).put("anonymity", is_niming);
        Command.PublishTrend cmd;
        // Link mode puts the link's title, cover and url into the command; both forms carry
        // anonymity, topic, body, title, type and expert visibility.
        if (!"".equals(Test_url) && Test_url != null && !"".equals(Test_cover) && Test_cover != null && !"".equals(Test_title) && Test_title != null) {
            cmd = new Command.PublishTrend(is_niming, topic_id, content, trend_title, Test_title, Test_cover, Test_url, type, isDoctorShow);
        } else {
            cmd = new Command.PublishTrend(is_niming, topic_id, content, trend_title, type, isDoctorShow);
        }
        // A null list (link mode) is sent as a null array and an empty list as an empty array; the
        // request runs on io and the reply is handled on the main thread.
        RetrofitUtils.publishTrend(cmd, files != null ? files.toArray(new File[0]) : null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<PublishTrendResult>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(BaseResponse<PublishTrendResult> resp) {
                        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 6596, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Every reply clears the in-flight flag and dismisses the dialog before
                        // the code is examined.
                        is_publis_ing = false;
                        loadingDialog.dismiss();
                        // Code 0 is success: tracking, a toast, the "trend_state" preference set
                        // to "success", then the host activity finishes and both fields are
                        // cleared.
                        if (resp.code == 0) {
                            BuryPointUtils.getInstance().put("publish_succeed", true).burryPoint("publishButtonClick");
                            YdlCommonOut.Companion.showToast("发布成功");
                            UMEventUtils.click_publish(this.getClass().getSimpleName());
                            SharedPreferencesEditor.putString("trend_state", "success");
                            getActivity().finish();
                            publish_trend_content_editext.setText(null);
                            publish_trend_title_editext.setText(null);

                        } else if (resp.code == YdlConstants.SILENCED_CODE) {
                            // The silenced code shows the server's tips dialog instead of a toast;
                            // other codes show the server message.
                            showUserSliencedDialog(resp.data);
                        } else {
                            BuryPointUtils.getInstance().put("publish_succeed", false).burryPoint("publishButtonClick");
                            YdlCommonOut.Companion.showToast(resp.msg);

                        }
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6597, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Any stream error records a failed publish, ends the loading state and
                        // leaves the message to RetrofitUtils.handleError.
                        BuryPointUtils.getInstance().put("publish_succeed", false).burryPoint("publishButtonClick");
                        loadingDialog.dismiss();
                        is_publis_ing = false;
                        RetrofitUtils.handleError(getActivity(), throwable);
                    }
                });
    }

    /**
     * "/DEL" sends a backspace key-down so the body deletes as if typed; any other name replaces
     * the current selection or is inserted at the caret.
     */
    @Override
    public void onEmojiSelected(String emojiName) {
        if (PatchProxy.proxy(new Object[]{emojiName}, this, changeQuickRedirect, false, 6572, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Editable mEditable = publish_trend_content_editext.getText();
        if (emojiName.equals("/DEL"))
            publish_trend_content_editext.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        else {
            int start = publish_trend_content_editext.getSelectionStart();
            int end = publish_trend_content_editext.getSelectionEnd();
            // Selection offsets are -1 when the field has no selection; clamping to 0 inserts at
            // the start instead of passing a negative index to replace.
            if (start < 0) {
                start = 0;
            }
            if (end < 0) {
                end = 0;
            }
            mEditable.replace(start, end, emojiName);
        }
    }

    /**
     * Opens the shared picker through DynamicIn and adds each returned path with AddImag; an empty
     * result or a failure changes nothing.
     */
    private void showSelector() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DynamicIn.INSTANCE.startPicker((BaseActivity) activity, false, new PickerCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(@NotNull ArrayList<ImageItem> images) {
                if (PatchProxy.proxy(new Object[]{images}, this, changeQuickRedirect, false, 6598, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!images.isEmpty()) {
                    for (int i = 0; i < images.size(); i++) {
                        AddImag(images.get(i).path);
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Asks for camera and storage permission, then offers a three-button dialog: camera, gallery
     * grid or cancel. Refusal shows a long toast and opens nothing.
     */
    private void SelectImg() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6574, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                ThreeLinesDialog.Builder builder = new ThreeLinesDialog.Builder(getActivity());
                builder.setTitle("相机");
                builder.setMessage("相册中选择");
                builder.setbottom("取消");
                builder.setFirstButton("相机", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 6599, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Each capture gets a time-stamped file name under head_dir, kept in
                        // head_path for the result handler.
                        head_path = head_dir + System.currentTimeMillis() + "hand_carmer.jpg";
                        showCameraAction(DynamicConstants.REQUEST_CODE_CAMER_TREND, head_path);
                        dialog.dismiss();
                    }
                });
                builder.setSecondButton("相册中选择", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 6600, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The gallery limit is the free slots: size 0 allows 9; below 9 the
                        // placeholder is not counted, so size 4 (three picks) allows 9 - 3 = 6;
                        // size 9 with a placeholder allows 1; nine picks allow 0.
                        if (publishTrendImgs.size() == 0) {
                            ImagePicker.getInstance().setSelectLimit(9);
                        } else if (publishTrendImgs.size() < 9) {
                            ImagePicker.getInstance().setSelectLimit(9 - (publishTrendImgs.size() - 1));
                        } else if ("default".equals(publishTrendImgs.get(8).getImage_url())) {
                            ImagePicker.getInstance().setSelectLimit(9 - (publishTrendImgs.size() - 1));
                        } else {
                            ImagePicker.getInstance().setSelectLimit(9 - publishTrendImgs.size());
                        }
                        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                        startActivityForResult(intent, DynamicConstants.IMAGE_PICKER);
                        dialog.dismiss();

                    }
                });
                builder.setThridButton("取消", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 6601, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                ToastUtil.toastLong(getActivity(), "缺少使用相机和读取存储权限，无法获取图片");
            }
        });
    }

    /**
     * Shows the server's tips. The details button opens resp.url in the H5 screen, or a fixed help
     * page when resp.url is empty; the approval button has no action, and the dialog can be
     * cancelled.
     */
    private void showUserSliencedDialog(final PublishTrendResult resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 6575, new Class[]{PublishTrendResult.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonDialog.create(getActivity())
                .setMessage(resp.tips)
                .setLeftOnclick(getActivity().getString(R.string.details), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6602, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        String url = TextUtils.isEmpty(resp.url) ? "https://help.example/ex-help/96" : resp.url;
                        H5Params params = new H5Params(url, "");
                        NewH5Activity.start(getActivity(), params);
                    }
                }).setRightClick(getActivity().getString(R.string.approval), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

            }
        }).setCancelAble(true).show();
    }

    /**
     * Starts an image-capture intent that writes to path and returns under the given request code.
     */
    private void showCameraAction(int selecttheImgeFromCamera, String path) {
        if (PatchProxy.proxy(new Object[]{new Integer(selecttheImgeFromCamera), path}, this, changeQuickRedirect, false, 6576, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        File head_file = new File(head_dir);
        RxFileTool fileUtils = this.fileUtils;
        boolean exfiles = RxFileTool.fileExists(head_dir);
        head_filec = new File(path);
        Intent intent = new Intent();
        // When a package named com.android.camera is installed the intent is pinned to it;
        // otherwise any app handling ACTION_IMAGE_CAPTURE may answer.
        Intent intent_camera = getActivity().getPackageManager().getLaunchIntentForPackage("com.android.camera");
        if (intent_camera != null) {
            intent.setPackage("com.android.camera");
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        /**
         * 7.0 有自己的调用相机方法
         */
        if (Build.VERSION.SDK_INT < 24) {
            //兼容7.0之前
            intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
            intent.putExtra("autofocus", true); // 自动对焦
            // Before API 24 a file Uri can be passed directly as the output target.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(head_filec));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, selecttheImgeFromCamera);
        } else {
            //兼容7.0以后
            try {
                // From API 24 file Uris may not leave the app in intents, so the empty file is
                // created first and a content Uri for it is taken from
                // RxFileTool.getImageContentUri; a failed create is only logged.
                head_filec.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            RxFileTool fileTool = this.fileUtils;
            Uri uriFromFile = RxFileTool.getImageContentUri(getActivity(), new File(path));
            intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
            intent.putExtra("output", uriFromFile);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("autofocus", true); // 自动对焦
            startActivityForResult(intent, selecttheImgeFromCamera);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int _requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(_requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6577, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(_requestCode, resultCode, data);
        getActivity();
        // Only RESULT_OK results are handled; a cancelled pick, capture or topic choice changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (_requestCode) {
                case DynamicConstants.IMAGE_PICKER:
                    if (data == null) {
                        YdlCommonOut.Companion.showToast(R.string.picker_image_error);
                        break;
                    } else {
                        // Local picks carry a photo list added one by one; otherwise the single
                        // file_path is scaled by handleImagePath and shown on the preview screen
                        // under request code 6.
                        boolean local = data.getBooleanExtra("from_local", false);
                        if (local) {
                            List<PhotoInfo> photoList = PickerContract.getPhotos(data);
                            if (photoList != null && !photoList.isEmpty()) {
                                for (int i = 0; i < photoList.size(); i++) {
                                    PhotoInfo photoInfo = photoList.get(i);
                                    AddImag(photoInfo.getAbsolutePath());
                                }

                            }
                        } else {
                            Intent outIntent = new Intent();
                            if (handleImagePath(outIntent, data)) {
                                outIntent.setClass(getActivity(), PreviewImageFromCameraActivity.class);
                                // 跳转到"图片预览界面"
                                startActivityForResult(outIntent, 6);
                            }
                        }
                        break;
                    }
                // Gallery results turn the content Uri into a file path through the MediaStore
                // DATA column, falling back to the Uri's own path when the query returns no
                // cursor.
                case DynamicConstants.REQUEST_CODE_GALLERY_TREN:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        String picturePath = "";
                        if (cursor != null) {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.getString(columnIndex);
                            cursor.close();
                        } else {
                            picturePath = selectedImage.getPath();
                        }
                        AddImag(picturePath);
                    }
                    break;
                // The camera result carries no data; the photo is read from head_path, set before
                // the capture.
                case DynamicConstants.REQUEST_CODE_CAMER_TREND:
                    String hand_carmer_path = head_path;
                    AddImag(hand_carmer_path);
                    break;
                case DynamicConstants.REQUEST_CODE_SELECT_TOPIC:
                    // The topic chooser answers with type "topic_select" and a bundle; the label
                    // shows the new title, the body becomes focusable, the emoji picker closes and
                    // the soft keyboard is toggled.
                    String type = data.getStringExtra("type");
                    if ("topic_select".equals(type)) {
                        Bundle bd = data.getBundleExtra("bundle");
                        if (bd != null) {
                            topic_id = bd.getString("topic_id");
                            topic_title = bd.getString("topic_title");
                        }
                        publish_trend_bottom_topic_tv.setVisibility(View.VISIBLE);
                        publish_trend_bottom_topic_tv.setText("# " + topic_title);
                        publish_trend_bottom_topic_tv.setTextColor(ContextCompat.getColor(activity, R.color.main_theme_blue));
                        publish_trend_content_editext.setFocusable(true);
                        hideEmojiLayout();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    break;
                case DynamicConstants.PUBLISH_PIC_BROW:
                    if (data != null) {
                        boolean chane_state = data.getBooleanExtra("chane_state", false);
                        if (chane_state) {
                            // When the browse screen reports changes the list is replaced by its
                            // "publish_img" list and, if that is non-empty, a placeholder is
                            // appended, e.g. [a, c] becomes [a, c, default].
                            publishTrendImgs = data.getBundleExtra("bundle").getParcelableArrayList("publish_img");
                            if (publishTrendImgs.size() > 0) {
                                publishTrendImgs.add(new RecommendTrendImage("default"));
                            }
                            adapter.updateDate(publishTrendImgs);
                        }
                    }
                    break;
                // Request code 6 is the preview screen started above for non-local picks.
                case 6:
                    onPreviewImageActivityResult(_requestCode, data);
                    break;
            }
        }
    }

    /**
     * On send, adds each scaled path from "scaled_image_list"; on retake, reopens the camera
     * picker with a new UUID-named jpg in the external cache directory.
     */
    private void onPreviewImageActivityResult(int requestCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), data}, this, changeQuickRedirect, false, 6578, new Class[]{Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean isSend = data.getBooleanExtra("RESULT_SEND", false);
        if (isSend) {
            ArrayList<String> selectedImageFileList = data.getStringArrayListExtra("scaled_image_list");
            for (String p : selectedImageFileList) {
                AddImag(p);
            }
        } else {
            boolean isRetake = data.getBooleanExtra("RESULT_RETAKE", false);
            if (isRetake) {
                String filename = StringUtils.get32UUID() + ".jpg";
                String path = getActivity().getExternalCacheDir().getAbsolutePath() + "/" + filename;

                if (requestCode == 6) {
                    // 跳转到"拍照界面"
                    PickImageActivity.start(getActivity(), 4, PickImageActivity.FROM_CAMERA, path);
                }
            }
        }
    }

    /**
     * Prepares preview extras from a picker result. Returns false with an error toast when
     * file_path is empty or scaling fails; on success outIntent carries OrigImageFilePath and
     * ImageFilePath and a thumbnail has been made.
     */
    private boolean handleImagePath(Intent outIntent, Intent data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{outIntent, data}, this, changeQuickRedirect, false, 6579, new Class[]{Intent.class, Intent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {

            String photoPath = data.getStringExtra("file_path");

            if (TextUtils.isEmpty(photoPath)) {
                YdlCommonOut.Companion.showToast(R.string.picker_image_error);
                return false;
            } else {
                File imageFile = new File(photoPath);
                outIntent.putExtra("OrigImageFilePath", photoPath);

                // The scaled copy is made before the original is deleted, which happens only when
                // from_local is false (it defaults to true here).
                File scaledImageFile = ImageUtil.getScaledImageFileWithMD5(imageFile, MIME_JPEG);

                boolean fromLocal = data.getExtras().getBoolean("from_local", true);

                if (!fromLocal) {
                    AttachmentStore.delete(photoPath);
                }

                if (scaledImageFile == null) {
                    YdlCommonOut.Companion.showToast(R.string.picker_image_error);
                    return false;
                } else {
                    ImageUtil.makeThumbnail(getActivity(), scaledImageFile);
                    outIntent.putExtra("ImageFilePath", scaledImageFile.getAbsolutePath());
                    return true;
                }
            }
        }
    }

    /**
     * 选取图片或者拍摄之后向界面添加图片
     *
     * @param path        图片路径
     */
    private void AddImag(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 6580, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inserts the new image just before the placeholder. Traces: [] becomes [default] then [a,
        // default]; [a, default] becomes [a, b, default]; at size 9 the entry at index 8 is
        // replaced, turning eight picks plus placeholder into nine picks. The adapter then gets
        // the updated list.
        RecommendTrendImage trend_img = new RecommendTrendImage(path);
        if (publishTrendImgs.size() < 9 && publishTrendImgs.size() > 0) {
            publishTrendImgs.add(publishTrendImgs.size() - 1, trend_img);
        } else if (publishTrendImgs.size() == 0) {
            publishTrendImgs.add(new RecommendTrendImage("default"));
            publishTrendImgs.add(publishTrendImgs.size() - 1, trend_img);
        } else {
            publishTrendImgs.remove(8);
            publishTrendImgs.add(8, trend_img);
        }
        adapter.updateDate(publishTrendImgs);
    }


    /**
     * Opens the picker when it is hidden or absent; otherwise closes it, brings the keyboard back
     * on the body and restores the active emoji icon.
     */
    @SuppressLint("WrongConstant")
    private void toggleEmojiLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6581, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (emoticon_picker_view == null || emoticon_picker_view.getVisibility() == View.GONE) {
            showEmojiLayout();
        } else {
            hideEmojiLayout();
            showInputMethod(publish_trend_content_editext);
            //将emoji表情的图片由隐藏时的变成原始的
            publish_emoji_iv.setImageResource(R.drawable.edict_ico_emoji);
        }
    }

    @SuppressLint("WrongConstant")
    public void hideEmojiLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6582, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels a pending showEmojiRunnable so a queued show cannot reopen the picker after it
        // is hidden.
        uiHandler.removeCallbacks(showEmojiRunnable);

        if (null != emoticon_picker_view) {
            emoticon_picker_view.setVisibility(android.view.View.GONE);
        }
        emojilayot_ishow = false;
    }

    /**
     * Reports emojilayot_ishow to callers outside this class.
     */
    public boolean getEmojiLayoutIsShow() {
        return emojilayot_ishow;
    }

    /**
     * Hides the keyboard first so the picker takes its place, keeps focus on the body and
     * registers this fragment to receive selections.
     */
    @SuppressLint("WrongConstant")
    private void showEmojiLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6583, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideInputMethod();

        publish_trend_content_editext.requestFocus();
        emoticon_picker_view.setVisibility(View.VISIBLE);
        emoticon_picker_view.show(this);
        emojilayot_ishow = true;
    }

    /**
     * 隐藏软键盘
     */
    private void hideInputMethod() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6584, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marks the keyboard hidden and cancels a pending showTextRunnable before hiding it, then
        // clears body focus.
        isKeyboardShowed = false;

        uiHandler.removeCallbacks(showTextRunnable);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(publish_trend_content_editext.getWindowToken(), 0);

        publish_trend_content_editext.clearFocus();
    }

    /**
     * Focuses the field and asks for the soft keyboard; after a hide the caret is first moved to
     * the end of the text.
     */
    private void showInputMethod(EditText et) {
        if (PatchProxy.proxy(new Object[]{et}, this, changeQuickRedirect, false, 6585, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        et.requestFocus();

        if (!isKeyboardShowed) {
            et.setSelection(et.getText().length());
            isKeyboardShowed = true;
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
    }

    private void DeleteImg(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6586, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Removes the entry at position while keeping the placeholder rule: sizes 3 to 8 simply
        // remove, e.g. [a, b, default] minus a gives [b, default]; size 2 (one pick) clears the
        // list, dropping the placeholder too.
        if (publishTrendImgs.size() < 9 && publishTrendImgs.size() > 2) {
            publishTrendImgs.remove(position);
        } else if (publishTrendImgs.size() == 2) {
            publishTrendImgs.clear();
        } else {
            // At size 9 with a placeholder the entry is removed, leaving seven picks plus
            // placeholder; with nine picks it is removed and a placeholder goes back at index 8,
            // leaving eight picks plus placeholder.
            if ("default".equals(publishTrendImgs.get(8).getImage_url())) {
                publishTrendImgs.remove(position);
            } else {
                publishTrendImgs.remove(position);
                publishTrendImgs.add(8, new RecommendTrendImage("default"));
            }
        }
        adapter.updateDate(publishTrendImgs);

    }

    private void ExitPublish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6587, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Finishes the host activity directly, with no confirmation step.
        activity.finish();
    }

    /**
     * Runs the title through StringUtils.StringFilter on each change and writes back the filtered
     * text only when it differs, with the caret at the end; the rewrite fires this watcher again,
     * but the second pass finds nothing to change, which ends the cycle.
     */
    private TextWatcher textWatcher1 = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 6610, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            String editable = publish_trend_title_editext.getText().toString();
            String str = StringUtils.StringFilter(editable.toString());
            if (!editable.equals(str)) {
                publish_trend_title_editext.setText(str);
                publish_trend_title_editext.setSelection(str.length());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    /**
     * Body watcher: filters text like the title watcher, turns emoticon text into images with
     * MoonUtil over the changed range, trims text past a count of 5000 from
     * StringUtils.counterChars, and updates the length counter.
     */
    private TextWatcher textWatcher2 = new TextWatcher() {
        // Changed range recorded in onTextChanged and read in afterTextChanged for emoticon
        // replacement.
        private int start;
        private int count;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 6611, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            this.start = start;
            this.count = count;
            String editable = publish_trend_content_editext.getText().toString();
            String str = StringUtils.StringFilter(editable.toString());
            if (!editable.equals(str)) {
                publish_trend_content_editext.setText(str);
                publish_trend_content_editext.setSelection(str.length());
            }

        }

        @SuppressLint("WrongConstant")
        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 6612, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            // The watcher is detached while it edits s, since edits made here would call it again
            // recursively; it is attached again after trimming.
            publish_trend_content_editext.removeTextChangedListener(this);
            MoonUtil.replaceEmoticons(getActivity(), s, start, count);
            //检测是否为图文，限制图文长度
            int selEndIndex = publish_trend_content_editext.getSelectionEnd();
            publish_trend_content_editext.removeTextChangedListener(this);
            // 先去掉监听器，否则会出现栈溢出
            while (StringUtils.counterChars(s.toString()) > 5000 && selEndIndex > 0) {
                // While the counted length exceeds 5000, one character before the caret is deleted
                // and the caret moves back; the loop stops at the start of the text.
                s.delete(selEndIndex - 1, selEndIndex);
                selEndIndex--;
            }
            publish_trend_content_editext.setSelection(selEndIndex);
            publish_trend_content_editext.addTextChangedListener(this);
            // The counter shows the plain character count over the type's cap, e.g. 12 characters
            // in a trend read "12/500".
            if (TextUtils.equals(type, TYPE_TREND)) {
                publish_trend_content_num_tv.setText(String.valueOf(Integer.valueOf(s.toString().length()) + "/500"));
            } else {
                publish_trend_content_num_tv.setText(String.valueOf(Integer.valueOf(s.toString().length()) + "/1000"));
            }

        }
    };
    //表情键盘的显示
    private Runnable showEmojiRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SuppressLint("WrongConstant")
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6603, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Shows the picker when run from uiHandler; hideEmojiLayout removes it from the queue.
            emoticon_picker_view.setVisibility(View.VISIBLE);
        }
    };
    //文本键盘的打开
    private Runnable showTextRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6604, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Opens the keyboard on the body when run from uiHandler; hideInputMethod removes it
            // from the queue.
            showInputMethod(publish_trend_content_editext);
        }
    };
}
