/*
 * Writes a price into a TextView as "¥" plus the price, with the digits before the decimal point
 * enlarged to 18dp over a 12sp base; free prices are shown green and paid ones orange.
 */
package com.welreno.course.courseNew;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.welreno.course.R;
import com.welreno.ydlcommon.app.YdlCommonApp;

public class PriceUtil {
    //格式化价格显示
    public static void formatPrice(String price, TextView priceTv) {
        // An empty, "0.00" or "null" price is treated as free and shown as "¥0.00", where the span
        // covers only the "0" at index 1.
        if (TextUtils.isEmpty(price) || "0.00".equals(price) || "null".equals(price)) {
            priceTv.setTextSize(12);
            priceTv.setTextColor(YdlCommonApp.INSTANCE.getApp().getResources().getColor(R.color.google_green));
            price = "0.00";
            SpannableString sStr = new SpannableString("¥" + price);//添加人民币符号
            int dotIndex = price.indexOf(".") + 1;//因为带上了符号所以每个位置一次加一
            if (dotIndex != -1) {//判断有没有没有下标越界
                //设置小数点前面字体大小
                sStr.setSpan(new AbsoluteSizeSpan(18, true), 1, dotIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            priceTv.setText(sStr);
        } else {
            priceTv.setTextSize(12);
            priceTv.setTextColor(YdlCommonApp.INSTANCE.getApp().getResources().getColor(R.color.cube_holo_orange_dark));

            SpannableString sStr = new SpannableString("¥" + price);//添加人民币符号
            int dotIndex = price.indexOf(".") + 1;//因为带上了符号所以每个位置一次加一
            // For "12.50", indexOf gives 2 and dotIndex 3, so "12" in "¥12.50" is enlarged; with
            // no dot, or a leading dot, dotIndex is at most 1 and no span is set.
            if (dotIndex != -1 && dotIndex > 1) {//判断有没有没有下标越界
                //设置小数点前面字体大小
                sStr.setSpan(new AbsoluteSizeSpan(18, true), 1, dotIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            priceTv.setText(sStr);
        }

    }
}
