/*
 * Presents three side-by-side options, each with a star count on its upper label and a price on
 * its lower label, and remembers which option was tapped. setData fills the labels from a
 * ThxStarMoney list. Taps on the three containers map to indexes 0, 1 and 2 through select, which
 * restyles every option and then highlights the chosen one. selectId stays -1 until the first tap,
 * and getStarNum and getMoney return 0 while nothing is selected or fewer than three entries were
 * given.
 */
package com.welreno.dynamic.thank.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welreno.dynamic.R;
import com.welreno.dynamic.R2;
import com.welreno.dynamic.thank.ThxStarMoney;

import java.util.List;

public class ThxSelectView extends LinearLayout {

    @BindView(R2.id.ll_left)
    LinearLayout ll_left;
    @BindView(R2.id.ll_center)
    LinearLayout ll_center;
    @BindView(R2.id.ll_right)
    LinearLayout ll_right;

    @BindView(R2.id.tv_left_up)
    TextView tv_left_up;
    @BindView(R2.id.tv_center_up)
    TextView tv_center_up;
    @BindView(R2.id.tv_right_up)
    TextView tv_right_up;

    @BindView(R2.id.tv_left_down)
    TextView tv_left_down;
    @BindView(R2.id.tv_center_down)
    TextView tv_center_down;
    @BindView(R2.id.tv_right_down)
    TextView tv_right_down;

    /**
     * -1 means nothing has been picked yet; select only ever stores 0, 1 or 2.
     */
    int selectId=-1;
    /**
     * cleanSelect paints the text of every option in this color, and select then paints the chosen
     * option's text in disSelectColor, which is opaque white, on its red background.
     */
    int selectColor=0xFFEB5835;
    int disSelectColor=0xFFFFFFFF;

    public ThxSelectView(Context context) {
        super(context);
        inflate(context, R.layout.ui_thx_select, this);
        ButterKnife.bind(this);
    }

    /**
     * This constructor lets layout inflation create the view from attributes; it inflates and
     * binds the same way as the one above.
     */
    public ThxSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ui_thx_select, this);
        ButterKnife.bind(this);
    }

    public void select(int index){
        // An out-of-range index leaves the current selection and its styling unchanged.
        if(index<0||index>=3) return;
        Drawable love_white = getResources().getDrawable(R.drawable.love_white);

        // reset all options, then highlight the chosen one
        cleanSelect();
        selectId=index;

        switch (index){
            case 0:
                ll_left.setBackgroundResource(R.drawable.shape_red_bg);
                tv_left_down.setTextColor(disSelectColor);
                tv_left_up.setTextColor(disSelectColor);
                tv_left_up.setCompoundDrawablesWithIntrinsicBounds(love_white,null,null,null);
                break;
            case 1:
                ll_center.setBackgroundResource(R.drawable.shape_red_bg);
                tv_center_down.setTextColor(disSelectColor);
                tv_center_up.setTextColor(disSelectColor);
                tv_center_up.setCompoundDrawablesWithIntrinsicBounds(love_white,null,null,null);
                break;
            case 2:
                ll_right.setBackgroundResource(R.drawable.shape_red_bg);
                tv_right_down.setTextColor(disSelectColor);
                tv_right_up.setTextColor(disSelectColor);
                tv_right_up.setCompoundDrawablesWithIntrinsicBounds(love_white,null,null,null);
                break;
        }
    }

    public int getSelectId(){
        return selectId;
    }

    public int getStarNum(){
        // This guard matches the one in setData, so the getter never indexes a list too short to
        // have been shown; with selectId 2 and three entries it returns
        // star_money.get(2).star_num.
        if(selectId!=-1&&star_money!=null&&star_money.size()>=3){
            return  star_money.get(selectId).star_num;
        }
        return 0;
    }


    public float getMoney() {
        if(selectId!=-1&&star_money!=null&&star_money.size()>=3){
            return  star_money.get(selectId).money;
        }
        return 0;
    }

    void cleanSelect(){
        Drawable love_red = getResources().getDrawable(R.drawable.love_red);

        ll_left.setBackgroundResource(R.drawable.shape_red_round);
        tv_left_down.setTextColor(selectColor);
        tv_left_up.setTextColor(selectColor);
        tv_left_up.setCompoundDrawablesWithIntrinsicBounds(love_red,null,null,null);

        ll_center.setBackgroundResource(R.drawable.shape_red_round);
        tv_center_down.setTextColor(selectColor);
        tv_center_up.setTextColor(selectColor);
        tv_center_up.setCompoundDrawablesWithIntrinsicBounds(love_red,null,null,null);

        ll_right.setBackgroundResource(R.drawable.shape_red_round);
        tv_right_down.setTextColor(selectColor);
        tv_right_up.setTextColor(selectColor);
        tv_right_up.setCompoundDrawablesWithIntrinsicBounds(love_red,null,null,null);
    }

    @OnClick({R2.id.ll_left, R2.id.ll_center, R2.id.ll_right})
    void click(View v){
        if(v.getId()==R.id.ll_left){
            select(0);
        }else if(v.getId()==R.id.ll_center){
            select(1);
        }else if(v.getId()==R.id.ll_right){
            select(2);
        }
    }

    /**
     * setData stores the list before its size check, so a null or short list is still kept, and
     * the getters then fall back to 0.
     */
    List<ThxStarMoney> star_money;
    public void setData(final List<ThxStarMoney> star_money) {
        this.star_money = star_money;
        // With fewer than three entries the labels keep the text they already show.
        if(star_money==null||star_money.size()<3)return;

        // Each option uses the entry at its own index; for example, an entry with star_num 3 puts
        // ×3 on the upper label, and the lower label wraps that entry's money value in the price
        // text.
        tv_left_down.setText("价值"+star_money.get(0).money+"元");
        tv_left_up.setText("×"+star_money.get(0).star_num);

        tv_center_down.setText("价值"+star_money.get(1).money+"元");
        tv_center_up.setText("×"+star_money.get(1).star_num);

        tv_right_down.setText("价值"+star_money.get(2).money+"元");
        tv_right_up.setText("×"+star_money.get(2).star_num);
    }
}
