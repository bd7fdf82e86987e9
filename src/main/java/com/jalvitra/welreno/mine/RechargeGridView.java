/*
 * Shows six preset buttons from the ui_recharge_gv layout and reports clicks by index. Every
 * constructor inflates the layout, then finds the buttons, then builds the ordered list and wires
 * click handlers; that order matters because the list is filled from the found buttons. The list
 * order sets both the position passed to the listener and which text each button gets from
 * setTexts.
 */
package com.jalvitra.welreno.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvitra.welreno.R;
import com.welreno.ydlcommon.view.RoundCornerButton;

import java.util.ArrayList;
import java.util.List;


public class RechargeGridView extends LinearLayout {
    RoundCornerButton rcb_01, rcb_02, rcb_03, rcb_04, rcb_05, rcb_06;
    /**
     * Holds rcb_01 to rcb_06 in that order, so index 0 is rcb_01; getChildList hands out this same
     * list.
     */
    List<RoundCornerButton> mList = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public RechargeGridView(Context context) {
        super(context);
        inflate(context, R.layout.ui_recharge_gv, this);
        initView();
        init();
    }

    public RechargeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ui_recharge_gv, this);
        initView();
        init();
    }

    public RechargeGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.ui_recharge_gv, this);
        initView();
        init();
    }

    private void initView() {
        rcb_01 = (RoundCornerButton) findViewById(R.id.rcb_01);
        rcb_02 = (RoundCornerButton) findViewById(R.id.rcb_02);
        rcb_03 = (RoundCornerButton) findViewById(R.id.rcb_03);
        rcb_04 = (RoundCornerButton) findViewById(R.id.rcb_04);
        rcb_05 = (RoundCornerButton) findViewById(R.id.rcb_05);
        rcb_06 = (RoundCornerButton) findViewById(R.id.rcb_06);
    }

    void init() {

        // Cleared first so a repeated call does not add the buttons twice.
        mList.clear();
        mList.add(rcb_01);
        mList.add(rcb_02);
        mList.add(rcb_03);
        mList.add(rcb_04);
        mList.add(rcb_05);
        mList.add(rcb_06);
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setStroke(0, 0);
        }
        setListener();
    }

    public void setFirstBg(int bg) {
        rcb_01.setBg(bg);
    }

    public void setListener() {
        for (int i = 0; i < mList.size(); i++) {
            final int finalI = i;
            // The listener is read at click time, so setItemClickListener can be called after
            // setup; clicks before then are ignored.
            mList.get(i).setOnClickListener((v) -> {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(v, finalI);
                }
            });
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * texts needs at least six entries; entry i goes to button i.
     */
    public void setTexts(List<String> texts) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setText(texts.get(i));
        }
    }

    public List<RoundCornerButton> getChildList() {
        return mList;
    }

    public interface ItemClickListener {
        void clickItem(View v, int position);
    }
}
