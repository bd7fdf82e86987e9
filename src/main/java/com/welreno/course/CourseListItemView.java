/*
 * Renders one course entry in a list: setData copies a Course into the bound child views, and
 * onClick handles presses on the host buttons. The constructor inflates the item layout into this
 * view and binds the annotated fields, so setData must run after construction and before any
 * click. setData fills up to three host buttons from buttonList and keeps the course in mCourse.
 * onClick then reads the pressed button's label to choose which of mCourse's link URIs to open, so
 * the labels used in both methods must match exactly.
 */
package com.welreno.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.config.SimpleImageOpConfiger;
import com.obtenia.ydl_image.manager.YDLImageCacheManager;
import com.obtenia.ydl_image.module.GlideApp;
import com.obtenia.ydl_router.manager.YDLRouterManager;
import com.welreno.course.courseNew.PriceUtil;
import com.welreno.course.coursePlay.moudle.Course;
import com.welreno.course.model.LocalButtonShownBean;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.CustomImageSpan;

import java.util.ArrayList;

public class CourseListItemView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Patch hook checked at the start of setData and onClick; when a patch reports it handles the
     * call, the method returns at once and its body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Labels of the host buttons shown for the current course, in display order; both branches of
     * setData clear it, so it only ever holds entries for the last bound course.
     */
    public ArrayList<LocalButtonShownBean> buttonList = new ArrayList<>();
    /**
     * Course from the last setData call; onClick reads its link URIs, so setData must have run
     * before any button can be pressed.
     */
    private Course mCourse;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_popularity)
    TextView tvPopularity;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_promotion)
    TextView tvPromotion;

    @BindView(R.id.iv_export_name)
    TextView ivExportName;

    @BindView(R.id.tv_course_item_first)
    TextView tvCourseItemFirst;

    @BindView(R.id.tv_course_item_second)
    TextView tvCourseItemSecond;

    @BindView(R.id.tv_course_item_third)
    TextView tvCourseItemThird;

    @BindView(R.id.iv_export_pic)
    ImageView ivExportPic;

    @BindView(R.id.iv_export_btn_layout)
    LinearLayout ivExportBtnLayout;

    @BindView(R.id.tv_line_center)
    View tvLineCenter;

    @BindView(R.id.tv_line_bottom)
    View tvLineBottom;

    public CourseListItemView(Context context) {
        super(context);
        // Passing this as root attaches the item layout to this view and returns this same view,
        // which bind then searches for the annotated children.
        View view = inflate(context, R.layout.item_course_list, this);
        ButterKnife.bind(this, view);
    }

    @SuppressLint("SetTextI18n")
    public void setData(Course mCourse) {
        if (PatchProxy.proxy(new Object[]{mCourse}, this, changeQuickRedirect, false, 5543, new Class[]{Course.class}, void.class).isSupported) return;
        this.mCourse = mCourse;

        GlideApp.with(getContext()).load(mCourse.pic)
                .placeholder(R.drawable.default_img)
                .centerCrop()
                .error(R.drawable.default_img)
                .into(ivHead);

        // The leading character is only a placeholder for the span: for title "Intro" the text is
        // "1  Intro", and the icon covers index 0 to 1, leaving the two spaces as a gap before the
        // title.
        if (mCourse.isInvite == 1) {
            // the leading "1" is replaced by the invite icon
            String str = "1  " + mCourse.title;
            SpannableString sp = new SpannableString(str);
            CustomImageSpan imageSpan = new CustomImageSpan(getContext(), R.drawable.crouse_invite, CustomImageSpan.ALIGN_FONTCENTER);
            sp.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(sp);
        } else {
            tvTitle.setText(mCourse.title);
        }

        // readNums is concatenated as is, so 120 is shown as "120人气".
        tvPopularity.setText(mCourse.readNums + "人气");

        // The regular fee is written first; the promotion check at the end of setData may
        // overwrite it.
        PriceUtil.formatPrice(mCourse.applyFee, tvPrice);

        if (mCourse.isShowHostButton == 1){
            ivExportPic.setVisibility(View.VISIBLE);
            ivExportName.setVisibility(View.VISIBLE);
            ivExportBtnLayout.setVisibility(View.VISIBLE);
            tvLineCenter.setVisibility(View.VISIBLE);
            tvLineBottom.setVisibility(View.VISIBLE);

            SimpleImageOpConfiger configer = new SimpleImageOpConfiger();
            configer.errorPic = R.drawable.default_img;
            configer.transform = 0;
            YDLImageCacheManager.showImage(getContext(),mCourse.hostHead,ivExportPic,configer);
            ivExportName.setText(mCourse.hostName);

            // All three slots are reset before refilling, so buttons from an earlier course never
            // stay visible; INVISIBLE keeps their space in the row.
            buttonList.clear();
            tvCourseItemThird.setVisibility(INVISIBLE);
            tvCourseItemSecond.setVisibility(INVISIBLE);
            tvCourseItemFirst.setVisibility(INVISIBLE);
            // Slots fill from third to first. With consult, listen and chat all enabled, third
            // gets consult, second gets listen and first gets chat. With only chat enabled, only
            // the third slot shows, labelled chat.
            if (mCourse.isOpenConsult == 1){
                buttonList.add(new LocalButtonShownBean(mCourse.isOpenConsult,"向TA咨询"));
            }
            // Listening is offered only when isAvailable is also 1; isOpenListen alone is not
            // enough.
            if (mCourse.isOpenListen == 1&&1 == mCourse.isAvailable){
                buttonList.add(new LocalButtonShownBean(mCourse.isOpenListen,"向TA倾诉"));
            }
            if (mCourse.isOpenChat == 1){
                buttonList.add(new LocalButtonShownBean(mCourse.isOpenChat,"和TA私聊"));
            }
            if (buttonList.size()>0){
                tvCourseItemThird.setVisibility(VISIBLE);
                tvCourseItemThird.setText(buttonList.get(0).name);
                tvCourseItemThird.setOnClickListener(this);
            }
            if (buttonList.size()>1){
                tvCourseItemSecond.setVisibility(VISIBLE);
                tvCourseItemSecond.setText(buttonList.get(1).name);
                tvCourseItemSecond.setOnClickListener(this);
            }
            if (buttonList.size()>2){
                tvCourseItemFirst.setVisibility(VISIBLE);
                tvCourseItemFirst.setText(buttonList.get(2).name);
                tvCourseItemFirst.setOnClickListener(this);
            }
        } else {
            // Cleared in this branch too, so a reused view never keeps buttons from a course that
            // had the host section.
            buttonList.clear();
            ivExportPic.setVisibility(View.GONE);
            ivExportName.setVisibility(View.GONE);
            ivExportBtnLayout.setVisibility(View.GONE);
            tvLineCenter.setVisibility(View.GONE);
            tvLineBottom.setVisibility(View.GONE);
        }

        // isPromotion "1" shows the tag and replaces the price with promotionApplyFee. "3" shows
        // the tag but keeps applyFee. Any other value, null included, hides the tag, because
        // TextUtils.equals accepts null.
        if (TextUtils.equals("1",mCourse.isPromotion)||TextUtils.equals("3",mCourse.isPromotion)) {
            tvPromotion.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1",mCourse.isPromotion)) {
                PriceUtil.formatPrice(mCourse.promotionApplyFee, tvPrice);
            }
        } else {
            tvPromotion.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5544, new Class[]{View.class}, void.class).isSupported) return;
        // The view is looked up again by its id inside this layout; its label text, not its id,
        // decides the action.
        TextView tv = (TextView)findViewById(view.getId());
        String text = tv.getText().toString();
        // These strings must equal the labels added in setData; a button whose text matches none
        // of them does nothing.
        if ("和TA私聊".equals(text)) {
            YDLRouterManager.Companion.router(mCourse.chatLinkUri);
            UMEventUtils.click_chat(this.getClass().getSimpleName());
        } else if ("向TA倾诉".equals(text)) {
            YDLRouterManager.Companion.router(mCourse.listenLinkUri);
            UMEventUtils.click_audient(this.getClass().getSimpleName());
        } else if ("向TA咨询".equals(text)) {
            YDLRouterManager.Companion.router(mCourse.consultLinkUri);
            UMEventUtils.click_consult(this.getClass().getSimpleName());
        }
    }

}
