/*
 * Binds the views of a TrendsReplyInfoActivity layout to the activity's fields and sends eight
 * clickable views to the activity's single onclick method. The constructor looks up each view by
 * id, stores it on the target and keeps its own reference to every view it gives a click listener.
 * unbind later undoes both halves: it nulls the target's view fields, then detaches the listeners
 * through those kept references. The two must run in that order on one instance, and unbind may
 * run only once. Every method first offers itself to PatchProxy and skips its own body when the
 * proxy reports the call as supported.
 */
package com.welreno.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;
import com.welreno.ydlcommon.view.FixRequestDisallowTouchEventPtrFrameLayout;

/**
 * Holds the activity from construction until unbind; the eight private view fields exist only so
 * unbind can still reach the clickable views after the activity's fields are nulled.
 */
public class TrendsReplyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Static and set from outside this class; PatchProxy.proxy receives it on every call and decides
   * from it whether the method body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Stays non-null until unbind, which treats null as proof that the bindings were already
   * cleared.
   */
  private TrendsReplyInfoActivity target;

  private View viewImageBack;

  private View viewItemTrendUserHead;

  private View viewItemTrendUserHeadRel;

  private View viewTextChat;

  private View viewIvShang;

  private View viewImgCommentZan;

  private View viewImgCommentShare;

  private View viewTextRecver;

  /**
   * Searches the activity's whole window by passing its decor view as the source, so every id
   * below must exist somewhere in the window.
   */
  @UiThread
  public TrendsReplyInfoActivity_ViewBinding(TrendsReplyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id makes Utils throw IllegalStateException, and the quoted
   * description names the field and method in that message. A view of the wrong class fails the
   * cast the same way.
   */
  @UiThread
  public TrendsReplyInfoActivity_ViewBinding(final TrendsReplyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, an untyped lookup and then castView, because the untyped
    // view must also be kept here for unbind.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onclick'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    // DebouncingOnClickListener calls doClick only for a click that is not blocked by an earlier
    // one; a second tap before the listener re-enables itself is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        // Each handler passes its own constant and the clicked view to the proxy; when isSupported
        // is true, target.onclick is not called.
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6111, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        // Every clickable view ends up in this one method with itself as the argument, so the
        // activity must tell the views apart from that argument.
        target.onclick(p0);
      }
    });
    // Non-clickable views need no kept reference, so findRequiredViewAsType does the lookup and
    // the cast in one call.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.relaToolBar = Utils.findRequiredViewAsType(source, R.id.rela_toolBar, "field 'relaToolBar'", RelativeLayout.class);
    target.itemRecommendTrendUserHead = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_user_head, "field 'itemRecommendTrendUserHead'", ImageView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    // Same lookup, cast, store and listener sequence as the back image; only the id and the
    // expected class differ (RelativeLayout here).
    view = Utils.findRequiredView(source, R.id.item_trend_user_head, "field 'itemTrendUserHead' and method 'onclick'");
    target.itemTrendUserHead = Utils.castView(view, R.id.item_trend_user_head, "field 'itemTrendUserHead'", RelativeLayout.class);
    viewItemTrendUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6112, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onclick(p0);
      }
    });
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_userName, "field 'textUserName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.itemRecommendTrendUserRel = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_user_rel, "field 'itemRecommendTrendUserRel'", RelativeLayout.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.itemRecommendTrendZannumTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_zannum_tv, "field 'itemRecommendTrendZannumTv'", TextView.class);
    target.recyIcoList = Utils.findRequiredViewAsType(source, R.id.recy_ico_list, "field 'recyIcoList'", RecyclerView.class);
    target.textTalkNum = Utils.findRequiredViewAsType(source, R.id.text_talk_num, "field 'textTalkNum'", TextView.class);
    target.itemRecommendTrendUserHeadIv = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_user_head_iv, "field 'itemRecommendTrendUserHeadIv'", ImageView.class);
    target.textZixunshi = Utils.findRequiredViewAsType(source, R.id.text_zixunshi, "field 'textZixunshi'", TextView.class);
    // A second clickable RelativeLayout wired to the same onclick; a tap that falls on both this
    // layout and item_trend_user_head reaches only the view that handles the touch.
    view = Utils.findRequiredView(source, R.id.item_trend_user_head_rel, "field 'itemTrendUserHeadRel' and method 'onclick'");
    target.itemTrendUserHeadRel = Utils.castView(view, R.id.item_trend_user_head_rel, "field 'itemTrendUserHeadRel'", RelativeLayout.class);
    viewItemTrendUserHeadRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6113, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onclick(p0);
      }
    });
    target.textReplyUserName = Utils.findRequiredViewAsType(source, R.id.text_reply_userName, "field 'textReplyUserName'", TextView.class);
    target.comment_sex_iv = Utils.findRequiredViewAsType(source, R.id.comment_sex_iv, "field 'comment_sex_iv'", ImageView.class);
    target.textReplyTime = Utils.findRequiredViewAsType(source, R.id.text_reply_time, "field 'textReplyTime'", TextView.class);
    // Clickable TextView; its kept reference lets unbind clear the listener even though
    // target.textChat will already be null by then.
    view = Utils.findRequiredView(source, R.id.text_chat, "field 'textChat' and method 'onclick'");
    target.textChat = Utils.castView(view, R.id.text_chat, "field 'textChat'", TextView.class);
    viewTextChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6114, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onclick(p0);
      }
    });
    target.textCommentContent = Utils.findRequiredViewAsType(source, R.id.text_comment_content, "field 'textCommentContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shang, "field 'ivShang' and method 'onclick'");
    target.ivShang = Utils.castView(view, R.id.iv_shang, "field 'ivShang'", ImageView.class);
    viewIvShang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6115, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onclick(p0);
      }
    });
    // The image views from iv_shang through img_comment_share follow the same pattern, each with
    // its own constant for the proxy.
    view = Utils.findRequiredView(source, R.id.img_comment_zan, "field 'imgCommentZan' and method 'onclick'");
    target.imgCommentZan = Utils.castView(view, R.id.img_comment_zan, "field 'imgCommentZan'", ImageView.class);
    viewImgCommentZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6116, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment_share, "field 'imgCommentShare' and method 'onclick'");
    target.imgCommentShare = Utils.castView(view, R.id.img_comment_share, "field 'imgCommentShare'", ImageView.class);
    viewImgCommentShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6117, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onclick(p0);
      }
    });
    target.itemRecommendTrendZanRel = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_zan_rel, "field 'itemRecommendTrendZanRel'", RelativeLayout.class);
    // The last clickable view; from here to the end of the constructor only plain typed lookups
    // remain.
    view = Utils.findRequiredView(source, R.id.text_recver, "field 'textRecver' and method 'onclick'");
    target.textRecver = Utils.castView(view, R.id.text_recver, "field 'textRecver'", TextView.class);
    viewTextRecver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6118, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onclick(p0);
      }
    });
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    // The cast must match the class declared in the layout; an ordinary PtrFrameLayout under this
    // id would fail findRequiredViewAsType.
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", FixRequestDisallowTouchEventPtrFrameLayout.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
    target.relaNullTip = Utils.findRequiredViewAsType(source, R.id.rela_nullTip, "field 'relaNullTip'", RelativeLayout.class);
    target.linComment = Utils.findRequiredViewAsType(source, R.id.lin_comment, "field 'linComment'", LinearLayout.class);
    target.tvNullTip = Utils.findRequiredViewAsType(source, R.id.tv_null_tip, "field 'tvNullTip'", TextView.class);
  }

  @Override
  @CallSuper

  public void unbind() {
    // If the proxy handles unbind, nothing below runs: target keeps its views and every listener
    // stays attached.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6110, new Class[0], void.class).isSupported) {
      return;
    }
    TrendsReplyInfoActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first marks this binding as cleared before any view is touched.
    this.target = null;

    // Releases every view field the constructor filled, so the activity holds none of them after
    // unbind.
    target.imageBack = null;
    target.tvCenterTitle = null;
    target.imageRight = null;
    target.relaToolBar = null;
    target.itemRecommendTrendUserHead = null;
    target.imgSex = null;
    target.itemTrendUserHead = null;
    target.textUserName = null;
    target.textTime = null;
    target.itemRecommendTrendUserRel = null;
    target.textContent = null;
    target.itemRecommendTrendZannumTv = null;
    target.recyIcoList = null;
    target.textTalkNum = null;
    target.itemRecommendTrendUserHeadIv = null;
    target.textZixunshi = null;
    target.itemTrendUserHeadRel = null;
    target.textReplyUserName = null;
    target.comment_sex_iv = null;
    target.textReplyTime = null;
    target.textChat = null;
    target.textCommentContent = null;
    target.ivShang = null;
    target.imgCommentZan = null;
    target.imgCommentShare = null;
    target.itemRecommendTrendZanRel = null;
    target.textRecver = null;
    target.linContent = null;
    target.storeHousePtrFrame = null;
    target.imgTip = null;
    target.relaNullTip = null;
    target.linComment = null;
    target.tvNullTip = null;

    // Listeners are detached through the kept references, because the matching target fields were
    // nulled just above; dropping the listener also drops the anonymous handler's link to target.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewItemTrendUserHead.setOnClickListener(null);
    viewItemTrendUserHead = null;
    viewItemTrendUserHeadRel.setOnClickListener(null);
    viewItemTrendUserHeadRel = null;
    viewTextChat.setOnClickListener(null);
    viewTextChat = null;
    viewIvShang.setOnClickListener(null);
    viewIvShang = null;
    viewImgCommentZan.setOnClickListener(null);
    viewImgCommentZan = null;
    viewImgCommentShare.setOnClickListener(null);
    viewImgCommentShare = null;
    viewTextRecver.setOnClickListener(null);
    viewTextRecver = null;
  }
}
