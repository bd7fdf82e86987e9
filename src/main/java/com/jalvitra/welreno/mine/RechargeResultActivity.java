/*
 * Shows the result of a recharge by reading the amount and recharge id that RechargeActivity put
 * in the launching intent and displaying them in two rows.
 */
package com.jalvitra.welreno.mine;

import com.jalvitra.welreno.R;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.view.JumpTextView;

public class RechargeResultActivity extends BaseActivity {
    public int layoutResId() {
        return R.layout.activity_recharge_result;
    }

    public void initDataAndEvent() {
        JumpTextView jtv_money = (JumpTextView) findViewById(R.id.jtv_money);
        JumpTextView jtv_id = (JumpTextView) findViewById(R.id.jtv_id);
        // Either value is null if the launching intent lacks that extra.
        String money = getIntent().getStringExtra("money");
        String id = getIntent().getStringExtra("rechargeId");
        jtv_money.setRightText(money);
        jtv_id.setRightText(id);
    }
}
