/*
 * Item view showing one cover image in a square half the screen width, with a checkbox image that
 * marks whether this image is the user's current home background. The constructor inflates the
 * layout into the view itself and sizes the image, and setData then loads the image and picks the
 * checked or unchecked drawable.
 */
package com.jalvitra.welreno.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.router.AppIn;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.RxDeviceTool;

public class Item_fengmian_select extends RelativeLayout {

    ImageView imgIco;
    ImageView imgSelected;

    private Context context;
    public Item_fengmian_select(final Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_fengmian_selected,this);
        imgIco = findViewById(R.id.img_ico);
        imgSelected = findViewById(R.id.img_selected);
        // For example, a 1080 px wide screen gives a 540 by 540 px image.
        imgIco.getLayoutParams().width = RxDeviceTool.getScreenWidth(context)/2;
        imgIco.getLayoutParams().height = RxDeviceTool.getScreenWidth(context)/2;

    }

    public void setData(String data){
        GlideApp.with(this.context).load(data).into(imgIco);
        // The box is checked only when the given string exactly equals the stored home background.
        if (AppIn.INSTANCE.getUserInfo().getHome_bg().equals(data)){
            GlideApp.with(this.context).load(R.drawable.checkbox_sel).into(imgSelected);
        }else {
            GlideApp.with(this.context).load(R.drawable.checkbox).into(imgSelected);
        }
    }
}
