/*
 * A RecyclerView holder that finds the child views of one item layout by id, caches them in a
 * SparseArray, and offers setters that return the holder so an adapter can chain calls such as
 * setText(...).setVisible(...). Every setter reaches its view through getView, so an id that
 * resolves is searched with findViewById only once per holder. The methods from getView down to
 * setVisibility first ask PatchProxy with changeQuickRedirect; when the answer is supported, its
 * result is returned and the body is skipped. The later user helpers treat user type 2 as an
 * expert and set head pictures, gender dots and badge text from it.
 */
package com.welreno.ydlcommon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.obtenia.ydl_image.config.SimpleImageOpConfiger;
import com.obtenia.ydl_image.manager.YDLImageCacheManager;
import com.welreno.ydlcommon.R;
import com.welreno.ydlcommon.view.widgets.RoundImageView;

/**
 * 通用的Viewholder
 */
@SuppressWarnings("unchecked")
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Passed to PatchProxy on every proxied call; being static, one value serves all holders of
     * this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a view id to the child found under convertView; getView fills it lazily and never
     * clears it, so entries hold for as long as the holder keeps the same item view.
     */
    private SparseArray<View> mViews;
    private View convertView;
    private int position;
    /**
     * Type value handed in by the adapter at creation; 0 when the holder is built through the
     * one-argument constructor.
     */
    private int viewtype;
    /**
     * Context handed to YDLImageCacheManager by the URL image setters.
     */
    private Context mContext;


    /**
     * Takes the context from the item view itself and uses view type 0, which suits adapters with
     * a single layout.
     */
    public BaseViewHolder(View itemView) {
        this(itemView,itemView.getContext(),0);
    }

    /**
     * convertView also goes to the superclass as itemView, so getItemView returns the same view
     * that RecyclerView lays out.
     */
    public BaseViewHolder(View convertView, Context context,int viewtype) {
        super(convertView);
        mContext = context;
        this.convertView=convertView;
        this.mViews= new SparseArray<>();
        this.viewtype=viewtype;
    }

    /**
     * Returns the value given at construction; the holder never changes it.
     */
    public int getViewtype(){
        return viewtype;
    }

    /**
     * Stores a position given by the caller; RecyclerView does not update this field, so it only
     * holds what the adapter last passed in.
     */
    public void updatePosition(int positions) {
        this.position =positions;
    }

    /**
     * Same object as the superclass itemView, and the root under which getView searches.
     */
    public View getItemView(){
        return convertView;
    }

    /**
     * The generic return lets callers assign straight to TextView, ImageView and so on; the cast
     * is unchecked, so a wrong type fails with ClassCastException where the caller assigns the
     * result.
     */
    public <T extends View> T getView(int viewId) {
        // When PatchProxy reports the call as supported, its result replaces the lookup below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId}, this, changeQuickRedirect, false, 13555, new Class[]{int.class}, View.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        // 以 viewId 为键缓存查找过的控件
        View rlt = mViews.get(viewId);
        // A failed lookup stores null, and get then returns null again, so an absent id is
        // searched anew on every call instead of staying cached as missing.
        if (null == rlt) {
            rlt = convertView.findViewById(viewId);
            mViews.put(viewId, rlt);
        }
        return (T) rlt;
    }

    /**
     * 设置控件的宽度
     */
    public BaseViewHolder setWidth(int viewId, int width) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, width}, this, changeQuickRedirect, false, 13556, new Class[]{int.class, int.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // The id must exist and name a TextView, since the view is used without a null check;
        // TextView.setWidth sets an exact width in pixels.
        TextView tv = getView(viewId);
        tv.setWidth(width);
        return this;
    }

    public BaseViewHolder setText(int viewId, int strId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, strId}, this, changeQuickRedirect, false, 13557, new Class[]{int.class, int.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        TextView tv = getView(viewId);
        // strId is a string resource id, so the text is read from resources rather than shown as a
        // number; the view must exist.
        tv.setText(strId);
        return this;
    }

    public BaseViewHolder setText(int viewId, String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, text}, this, changeQuickRedirect, false, 13558, new Class[]{int.class, String.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        TextView tv = getView(viewId);
        // The null check lets this overload run on layouts that lack the id, doing nothing there.
        if (tv != null) {
            tv.setText(text);
        }
        return this;
    }

    public BaseViewHolder setText(int viewId, SpannableStringBuilder text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, text}, this, changeQuickRedirect, false, 13559, new Class[]{int.class, SpannableStringBuilder.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // A SpannableStringBuilder keeps its spans, such as the image spans in this package, when
        // set as the text.
        TextView tv = getView(viewId);
        if (tv != null) {
            tv.setText(text);
        }

        return this;
    }

    /**
     * String and SpannableStringBuilder arguments resolve to the more specific overloads above, so
     * this one receives the remaining CharSequence types.
     */
    public BaseViewHolder setText(int id,CharSequence sequence){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id, sequence}, this, changeQuickRedirect, false, 13560, new Class[]{int.class, CharSequence.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        TextView tv=getView(id);
        if (tv!=null){
            tv.setText(sequence);
        }
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imgId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, imgId}, this, changeQuickRedirect, false, 13561, new Class[]{int.class, int.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // imgId is a drawable resource id; the view must exist and be an ImageView.
        ImageView view = getView(viewId);
        view.setImageResource(imgId);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bm) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, bm}, this, changeQuickRedirect, false, 13562, new Class[]{int.class, Bitmap.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // No null check, so a missing id throws here.
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable dw) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, dw}, this, changeQuickRedirect, false, 13563, new Class[]{int.class, Drawable.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // Passing null clears the image.
        ImageView view = getView(viewId);
        view.setImageDrawable(dw);
        return this;
    }

    public BaseViewHolder setImageWithUrl(int viewId, String imageUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, imageUrl}, this, changeQuickRedirect, false, 13564, new Class[]{int.class, String.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // The result is null when the layout lacks the id, and then nothing is loaded.
        ImageView iv = getView(viewId);
        if (iv != null) {
            // An empty or null URL makes no load call, so the view keeps whatever image it showed
            // before, including one left from a recycled item.
            if (!TextUtils.isEmpty(imageUrl)) {
                // A fresh config is built on each call; default_img is shown when the load fails.
                SimpleImageOpConfiger mSfConfig = new SimpleImageOpConfiger();
                mSfConfig.errorPic = R.drawable.default_img;
                mSfConfig.scaleType = 3;
                YDLImageCacheManager.showImage(mContext, imageUrl, iv, mSfConfig);
            }
        }

        return this;
    }

    /**
     * 设置头像
     */
    public BaseViewHolder setHeadImageWithUrl(int viewId, String imageUrl) {


        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, imageUrl}, this, changeQuickRedirect, false, 13565, new Class[]{int.class, String.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        ImageView iv = getView(viewId);
        // Unlike setImageWithUrl, the load runs even for an empty URL, and head_place_hold_pic
        // serves as both loading and error picture.
        if (iv != null) {

            SimpleImageOpConfiger mSfConfig = new SimpleImageOpConfiger();
            mSfConfig.errorPic = R.drawable.head_place_hold_pic;
            mSfConfig.loadingPic = R.drawable.head_place_hold_pic;
            mSfConfig.transform = 0;
            // 将 http 链接替换为 https
            if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http:")) {
                String url = imageUrl.replaceAll("http:", "https:");
                imageUrl = url;
            }
            YDLImageCacheManager.showImage(mContext, imageUrl, iv, mSfConfig);
        }

        return this;
    }

    public BaseViewHolder setRecommendTopicImageWithUrl(int viewId, String imageUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, imageUrl}, this, changeQuickRedirect, false, 13566, new Class[]{int.class, String.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // Assigning to RoundImageView requires the view to be that class or a subclass; the URL is
        // passed on without an empty check.
        RoundImageView iv = getView(viewId);
        if (iv != null) {
            SimpleImageOpConfiger mSfConfig = new SimpleImageOpConfiger();
            mSfConfig.errorPic = R.drawable.default_img;
            YDLImageCacheManager.showImage(mContext, imageUrl, iv, mSfConfig);
        }

        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, color}, this, changeQuickRedirect, false, 13567, new Class[]{int.class, int.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        View view = getView(viewId);
        // color is a colour int such as 0xFFFFFFFF, not a resource id.
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, backgroundRes}, this, changeQuickRedirect, false, 13568, new Class[]{int.class, int.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        View view = getView(viewId);
        // backgroundRes is a drawable or colour resource id, in contrast to setBackgroundColor.
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, textColor}, this, changeQuickRedirect, false, 13569, new Class[]{int.class, int.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        TextView view = getView(viewId);
        // textColor is a colour int; passing an R.color id gives whatever colour that number
        // encodes.
        view.setTextColor(textColor);
        return this;
    }

    @SuppressLint("NewApi")
    public BaseViewHolder setAlpha(int viewId, float value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, value}, this, changeQuickRedirect, false, 13570, new Class[]{int.class, float.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // From SDK 11 View.setAlpha is used; older versions use a zero-length AlphaAnimation whose
        // fillAfter keeps the alpha after it ends. Both paths call the view without a null check.
        if (Build.VERSION.SDK_INT >= 11) {

            getView(viewId).setAlpha(value);
        } else {

            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13571, new Class[]{int.class, boolean.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        View view = getView(viewId);
        // false maps to GONE, so the view also gives up its layout space; setVisibility accepts
        // INVISIBLE instead.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setTag(int viewId, Object tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, tag}, this, changeQuickRedirect, false, 13572, new Class[]{int.class, Object.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        View view = getView(viewId);
        // Replaces the view's single untyped tag.
        view.setTag(tag);
        return this;
    }

    public BaseViewHolder setTag(int viewId, int key, Object tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, key, tag}, this, changeQuickRedirect, false, 13573, new Class[]{int.class, int.class, Object.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        View view = getView(viewId);
        // Android requires key to be an application resource id, otherwise View.setTag throws
        // IllegalArgumentException.
        view.setTag(key, tag);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13574, new Class[]{int.class, boolean.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // The view must implement Checkable, as CheckBox or Switch do, or the cast throws
        // ClassCastException.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, listener}, this, changeQuickRedirect, false, 13575, new Class[]{int.class, View.OnClickListener.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        View view = getView(viewId);
        // Passing null removes the current click listener.
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnTouchListener(int viewId,
                                             View.OnTouchListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, listener}, this, changeQuickRedirect, false, 13576, new Class[]{int.class, View.OnTouchListener.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        View view = getView(viewId);
        // The listener's return value decides whether the touch is consumed before the view's own
        // handling.
        view.setOnTouchListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener(int viewId,
                                                 View.OnLongClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, listener}, this, changeQuickRedirect, false, 13577, new Class[]{int.class, View.OnLongClickListener.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        View view = getView(viewId);
        // The listener's return value tells whether the long click was consumed.
        view.setOnLongClickListener(listener);
        return this;
    }

    public BaseViewHolder setClickable(int viewId, boolean clickable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, new Byte(clickable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13578, new Class[]{int.class, boolean.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        View view = getView(viewId);
        // Unlike the listener setters above, a missing view is skipped here.
        if (view != null) {
            view.setClickable(clickable);
        }
        return this;
    }

    public BaseViewHolder setLayoutManager(int viewId, RecyclerView.LayoutManager manager) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, manager}, this, changeQuickRedirect, false, 13579, new Class[]{int.class, RecyclerView.LayoutManager.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // For an item that holds a nested RecyclerView; set the layout manager before the adapter,
        // as RecyclerView needs one to show items.
        RecyclerView view = getView(viewId);
        if (view != null) {
            view.setLayoutManager(manager);
        }
        return this;
    }

    public BaseViewHolder setRcvAdapter(int viewId, RecyclerView.Adapter adapter) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, adapter}, this, changeQuickRedirect, false, 13580, new Class[]{int.class, RecyclerView.Adapter.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // A missing view is skipped; the view must be a RecyclerView.
        RecyclerView view = getView(viewId);
        if (view != null) {
            view.setAdapter(adapter);
        }
        return this;
    }

    public BaseViewHolder setVisibility(int viewId, int visibilitys) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId, visibilitys}, this, changeQuickRedirect, false, 13581, new Class[]{int.class, int.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // Accepts View.VISIBLE, INVISIBLE or GONE as given, unlike the two states of setVisible.
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visibilitys);
        }
        return this;
    }

    /**
     * Head picture (as setHeadImageWithUrl). An expert or certified head gets a small blue mark at
     * its lower right corner; the two flags false show the bare picture.
     */
    public BaseViewHolder setHeadVImageWithUrl(int viewId, String imageUrl, boolean isExpert, boolean isCertified) {
        // Loads the picture first, then takes the view from the cache again; below API 23 only the
        // picture is set, because LayerDrawable layer gravity and size and ImageView.setForeground
        // need API 23.
        setHeadImageWithUrl(viewId, imageUrl);
        ImageView iv = getView(viewId);
        if (iv != null && Build.VERSION.SDK_INT >= 23) {
            if (isExpert || isCertified) {
                // A blue oval with a 2px white ring, sized to 12dp and placed bottom-end in the
                // foreground layer so it sits over the picture's corner; at density 3 it is 36px
                // across.
                android.graphics.drawable.GradientDrawable dot = new android.graphics.drawable.GradientDrawable();
                dot.setShape(android.graphics.drawable.GradientDrawable.OVAL);
                dot.setColor(0xFF3A97FF);
                dot.setStroke(2, 0xFFFFFFFF);
                android.graphics.drawable.LayerDrawable mark = new android.graphics.drawable.LayerDrawable(new Drawable[]{dot});
                mark.setLayerGravity(0, android.view.Gravity.BOTTOM | android.view.Gravity.END);
                int size = (int) (12 * iv.getResources().getDisplayMetrics().density);
                mark.setLayerSize(0, size, size);
                iv.setForeground(mark);
            } else {
                // Holders are reused, so without this a mark drawn for an expert would stay on the
                // next ordinary user's row.
                iv.setForeground(null);
            }
        }
        return this;
    }

    /**
     * Gender mark of an ordinary user (user type other than 2): 1 man, 2 woman, shown as a small
     * coloured dot; an expert or an unknown gender hides the view.
     */
    public BaseViewHolder setGender(int viewId, int gender, int userType) {
        ImageView iv = getView(viewId);
        if (iv != null) {
            // With gender 1 and user type 0 the male drawable shows; gender 0, or any gender with
            // user type 2, gives GONE.
            if (userType != 2 && (gender == 1 || gender == 2)) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(gender == 1 ? R.drawable.base_views_gender_male : R.drawable.base_views_gender_female);
            } else {
                iv.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /** Shows the view for an expert (user type 2), hides it for anyone else. */
    public BaseViewHolder setExpertVisible(int viewId, int userType) {
        View view = getView(viewId);
        if (view != null) {
            // Pairs with setExpertHonor, which leaves a non-expert's text as it was, so hiding the
            // view covers that case.
            view.setVisibility(userType == 2 ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /** The expert badge text: 认证咨询师 when certified (1), else 咨询师; nothing for other users. */
    public BaseViewHolder setExpertHonor(int viewId, int userType, int identityCertified) {
        TextView tv = getView(viewId);
        // For a non-expert the text is not touched, so a reused view keeps its old text unless the
        // caller hides it.
        if (tv != null && userType == 2) {
            tv.setText(identityCertified == 1 ? "认证咨询师" : "咨询师");
        }
        return this;
    }

    public BaseViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        // Works like setOnClickListener but skips a missing view instead of throwing, and does not
        // go through PatchProxy.
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /** The text of a TextView, "" when it has none. */
    public String getTextViewText(int viewId) {
        TextView tv = getView(viewId);
        // Covers both a missing view and null text; getView's cast still throws if the id names a
        // view that is not a TextView.
        return tv == null || tv.getText() == null ? "" : tv.getText().toString();
    }

    /** Listens to the focus of an input field (taps on it give it focus). */
    public BaseViewHolder setEditTextOnClickListener(int viewId, View.OnFocusChangeListener listener) {
        View view = getView(viewId);
        if (view != null) {
            // Only focus changes are reported; the listener gets hasFocus true when a tap moves
            // focus into the field.
            view.setOnFocusChangeListener(listener);
        }
        return this;
    }

    /** A short grow-and-back pulse of the view (the like icon). */
    public BaseViewHolder startAnim(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            // Scales to 1.4 times around the view's centre over 150 ms; one repeat in REVERSE mode
            // brings it back over another 150 ms, so it ends at normal size after 300 ms.
            android.view.animation.ScaleAnimation pulse = new android.view.animation.ScaleAnimation(1f, 1.4f, 1f, 1.4f,
                    android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(150);
            pulse.setRepeatCount(1);
            pulse.setRepeatMode(android.view.animation.Animation.REVERSE);
            view.startAnimation(pulse);
        }
        return this;
    }
}
