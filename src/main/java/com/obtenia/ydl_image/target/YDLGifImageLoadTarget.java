/*
 * Displays a Glide load in an ImageView and reports it to a YDLGifImageLoadingListener, redrawing
 * Glide's own GIFs as droidsonroids GifDrawables built from the raw GIF bytes. onResourceReady
 * sorts the result into bitmap, GIF or other, notifies the listener, and hands displayable results
 * to ImageViewTarget, which sends them back through setResource. setResource, with isResource,
 * swaps a Glide GIF for its droidsonroids copy and keeps whatever drawable ends up shown, so
 * onStart and onStop can start and stop its animation.
 */
package com.obtenia.ydl_image.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.FixedSizeDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.ByteBufferUtil;
import com.obtenia.ydl_image.listener.YDLGifImageLoadingListener;

public class YDLGifImageLoadTarget extends ImageViewTarget<Drawable> {

    private String url;

    private YDLGifImageLoadingListener YDLGifImageLoadingListener;

    public YDLGifImageLoadTarget(ImageView imageview, String url, YDLGifImageLoadingListener listener) {
        super(imageview);
        this.url = url;
        this.YDLGifImageLoadingListener = listener;
    }


    /**
     * The drawable last put in the view by setResource, which may be the droidsonroids copy rather
     * than what Glide delivered.
     */
    private Drawable resource;

    @Override
    protected void setResource(Drawable resource) {
        // isResource may itself call setResource with the converted GIF; when it returns true the
        // original Glide drawable is not shown.
        if (!isResource(resource)) {
            this.resource = resource;
            view.setImageDrawable(resource);
        }
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Bitmap results are passed to super.onResourceReady, which puts them in the view, and
        // are also reported to the listener.
        if (resource != null && resource instanceof BitmapDrawable) {   //图片
            super.onResourceReady(resource, transition);
            //显示图片成功
            if (!TextUtils.isEmpty(url) && YDLGifImageLoadingListener != null
                    && resource != null && ((BitmapDrawable) resource).getBitmap() != null) {
                YDLGifImageLoadingListener.onLoadingComplete(url, ((BitmapDrawable) resource).getBitmap());
            } else if(YDLGifImageLoadingListener != null) {
                //显示图片失败
                YDLGifImageLoadingListener.onLoadingFailed(url);
            }
        }else if (resource != null && resource instanceof GifDrawable) {    //gif动图
            if (resource instanceof Animatable) {
                ((Animatable) resource).start();
            }
            if (!TextUtils.isEmpty(url) && YDLGifImageLoadingListener != null && resource != null) {
                try {
                    //取出glide GifDrawable的数据
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    byte[] datas = ByteBufferUtil.toBytes(gifDrawable.getBuffer());
                    if(datas != null && datas.length > 0) {
                        //重新创建Gif对象给自定义Gif控件显示
                        pl.droidsonroids.gif.GifDrawable gifDrawable1 = new pl.droidsonroids.gif.GifDrawable(datas);
                        // The listener gets its own decoded instance; the one displayed is built
                        // again from the same bytes when super.onResourceReady reaches
                        // setResource.
                        YDLGifImageLoadingListener.onLoadingGifComplete(url, gifDrawable1);

                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        if (!(resource instanceof Animatable) && lp != null && lp.width > 0 && lp.height > 0) {
                            resource = new FixedSizeDrawable(resource, lp.width, lp.height);
                        }
                        super.onResourceReady(resource, transition);
                    }else {
                        // Empty GIF data is reported as a failure and leaves the view unchanged.
                        YDLGifImageLoadingListener.onLoadingFailed(url);
                    }
                }catch (Exception e) {
                    // Any error copying or decoding the bytes is reported as a failure, and the
                    // view is not updated.
                    YDLGifImageLoadingListener.onLoadingFailed(url);
                }
            }else {
                // Reached when the URL is empty or there is no listener: failure is reported if a
                // listener exists, yet the GIF is still shown.
                if(YDLGifImageLoadingListener != null){
                    //显示图片失败
                    YDLGifImageLoadingListener.onLoadingFailed(url);
                }
                super.onResourceReady(resource, transition);
            }
        }else {
            //显示图片失败
            if(YDLGifImageLoadingListener != null) {
                //显示图片失败
                YDLGifImageLoadingListener.onLoadingFailed(url);
            }
        }
    }


    @Override
    public void onStart() {
        // A shown Animatable is restarted only if it is stopped; other drawables fall back to
        // ImageViewTarget's own start handling.
        if (resource != null && resource instanceof Animatable) {
            Animatable animatable = (Animatable) resource;
            if(animatable != null && !animatable.isRunning()){
                animatable.start();
            }
        }else {
            super.onStart();
        }

    }

    @Override
    public void onStop() {
        // Mirrors onStart: a running Animatable is stopped, and other drawables fall back to
        // ImageViewTarget.
        if (resource != null && resource instanceof Animatable) {
            Animatable animatable = (Animatable) resource;
            if(animatable != null && animatable.isRunning()){
                animatable.stop();
            }
        }else {
            super.onStop();
        }

    }

    /**
     * Returns true when the drawable is a Glide GifDrawable that was either replaced by its
     * droidsonroids copy or had no bytes to copy. Returns false for other drawables or when
     * decoding throws, so that setResource shows the original.
     */
    boolean isResource(Drawable drawable){
        if (drawable != null && drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            byte[] datas = ByteBufferUtil.toBytes(gifDrawable.getBuffer());
            if(datas != null) {
                try {
                    if (datas.length > 0) {
                        //重新创建Gif对象给自定义Gif控件显示
                        pl.droidsonroids.gif.GifDrawable gifDrawable1 = new pl.droidsonroids.gif.GifDrawable(datas);
                        // The copy is not a Glide GifDrawable, so this nested setResource call
                        // takes the plain path and stores it in resource.
                        setResource(gifDrawable1);
                    }
                } catch (Exception e) {
                    return  false;
                }
            }
            return true;
        }
        return false;
    }
}
