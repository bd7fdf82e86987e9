/*
 * Lets the user pick a recharge amount, either one of six preset buttons in the grid or a custom
 * value typed into the field, and starts payment for it. charge_money holds the chosen amount and
 * is shared by every handler: preset clicks set it, revealing or tapping the custom field resets
 * it to 0, and judge() parses the typed value into it. On the next button, judge() validates,
 * getRechageId() asks the server for a recharge id, the pay screen is started for a result, and
 * onActivityResult() hands the amount and id to RechargeResultActivity.
 */
package com.jalvitra.welreno.mine;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.AppDataManager;
import com.welreno.common.tools.ToastUtil;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.pay.PayParams;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.RoundCornerButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class RechargeActivity extends BaseActivity {
    /**
     * Request code used to start the pay screen and to match its result in onActivityResult.
     */
    private static final int REQUEST_PAY = 0;

    /**
     * The grid's own list of its six preset buttons in position order, assigned in initGV, so the
     * handlers set up in init rely on initGV having run first.
     */
    List<RoundCornerButton> mChild;
    RechargeGridView recharge_rgv;
    RoundCornerButton rcb_next;
    TextView recharge_tv;
    EditText recharge_et;
    TextView recharge_design;
    /**
     * Chosen amount; 0 means no preset is selected, which judge() reads as "use the typed value".
     */
    float charge_money;
    private List<String> prices = new ArrayList<>();
    /**
     * Recharge id from the server response, replaced by the id the pay screen returns when that
     * one is non-empty.
     */
    private String payId;

    public static Intent newIntent(Activity v) {
        return new Intent(v, RechargeActivity.class);
    }

    public int layoutResId() {
        return R.layout.activity_recharge;
    }

    public void initDataAndEvent() {
        recharge_rgv = (RechargeGridView) findViewById(R.id.recharge_rgv);
        recharge_design = (TextView) findViewById(R.id.recharge_design);
        recharge_tv = (TextView) findViewById(R.id.recharge_tv);
        recharge_et = (EditText) findViewById(R.id.recharge_et);
        rcb_next = (RoundCornerButton) findViewById(R.id.rcb_next);
        rcb_next.setOnClickListener(v -> {
            if (judge()) {
                getRechageId();

            }
        });
        // Runs after the views are found because init uses recharge_rgv and recharge_tv.
        init();
    }

    void init() {
        initGV();
        UMEventUtils.um_recharge(this);
        recharge_tv.setOnClickListener(view -> {
            // Disabled so the reveal animation and its listener are set up only once.
            recharge_tv.setClickable(false);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.recharge_text);
            recharge_tv.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {

                // Clears any preset highlight and the amount so judge() falls through to the typed
                // value.
                public void onAnimationStart(Animation animation) {
                    for (int i = 0; i < mChild.size(); i++) {
                        mChild.get(i).setBg(0xFFEEEEEE);
                        mChild.get(i).setTextColor(0xFF000000);
                    }
                    charge_money = 0;
                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                    recharge_et.setVisibility(View.VISIBLE);
                    recharge_et.requestFocus();
                    // Tapping the field again drops a preset picked after the reveal, e.g.
                    // choosing "100元" and then tapping the field sets charge_money back to 0.
                    recharge_et.setOnClickListener(v1 -> {
                        recharge_et.setCursorVisible(true);
                        for (int i = 0; i < mChild.size(); i++) {
                            mChild.get(i).setBg(0xFFEEEEEE);
                            mChild.get(i).setTextColor(0xFF000000);
                        }
                        charge_money = 0;
                    });
                    // Screen coordinates of the field's top-left corner, captured once and used as
                    // the tap point.
                    final int[] local = new int[2];
                    recharge_et.getLocationOnScreen(local);
                    // Simulate a tap on the amount field after a short delay
                    Timer timer = new Timer();
                    // Runs on the Timer's background thread, which sendPointerSync requires since
                    // it may not be called from the main thread; a down then an up event at the
                    // same point make one tap that focuses the field.
                    TimerTask tt = new TimerTask() {
                        @Override
                        public void run() {
                            Instrumentation mInst = new Instrumentation();
                            mInst.sendPointerSync(MotionEvent.obtain(
                                    SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    MotionEvent.ACTION_DOWN, local[0], local[1], 0));
                            mInst.sendPointerSync(MotionEvent.obtain(
                                    SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    MotionEvent.ACTION_UP, local[0], local[1], 0));
                        }
                    };
                    timer.schedule(tt, 500);
                }
            });
        });
    }

    private void initGV() {
        // Builds labels 50 + i*50 with the unit suffix, from "50元" at i=0 to "300元" at i=5; six
        // entries because setTexts fills six buttons.
        for (int i = 0; i < 6; i++) {
            prices.add(String.valueOf(50 + i * 50) + "元");
        }

        recharge_rgv.setTexts(prices);

        // Default amount is the first preset, 50, parsed back by stripping the suffix.
        charge_money = Integer.valueOf(prices.get(0).replace("元", ""));

        mChild = recharge_rgv.getChildList();
        recharge_rgv.setItemClickListener((view, position) -> {
            // Picking a preset discards custom text so judge() takes the preset instead.
            if (recharge_et.getVisibility() == View.VISIBLE) {
                recharge_et.setText("");
                recharge_et.setCursorVisible(false);
            }
            for (int i = 0; i < mChild.size(); i++) {
                mChild.get(i).setBg(0xFFEEEEEE);
                mChild.get(i).setTextColor(0xFF000000);
            }
            // For example position 2 gives "150元", stripped and parsed to 150.
            charge_money = Integer.valueOf(prices.get(position).replace("元", ""));

            mChild.get(position).setBg(0xFF1DA1F2);
            mChild.get(position).setTextColor(0xFFFFFFFF);
        });
    }

    private void getRechageId() {
        showProgressDialog("");

        // The float amount goes out as a string, e.g. 50 becomes "50.0".
        AppDataManager.INSTANCE.getHttp().getRechargeId(new RechargeParam("" + charge_money))
                .compose(RxUtils.resultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recharge -> {
                    // The dialog is dismissed on both the success and the error path.
                    dismissProgressDialog();
                    PayParams params = new PayParams();
                    params.setTitle("充值");
                    params.setType(1);
                    params.setPayId(recharge.rechargeId);
                    params.setNeedPay(charge_money);
                    params.setBtnPayText("（￥" +  charge_money + "）确认付款");
                    // Kept so onActivityResult still has an id when the result intent carries
                    // none.
                    payId = recharge.rechargeId;
                    YdlCommonOut.Companion.startPayActivity(this, params, REQUEST_PAY);
                }, new ThrowableConsumer(){
                    @Override
                    public void accept(@NotNull String errorMsg) {
                        dismissProgressDialog();
                        ToastHelper.Companion.show(errorMsg);
                    }
                });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY && resultCode == Activity.RESULT_OK) {
            // The pay screen's returned id wins over the one from the server response when it is
            // present.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("rechargeId"))) {
                payId = data.getStringExtra("rechargeId");
            }
            Intent intent = new Intent(this, RechargeResultActivity.class);
            // Passed as text, e.g. a preset of 50 arrives as "50.0".
            intent.putExtra("money", String.valueOf(charge_money));
            intent.putExtra("rechargeId", payId);
            startActivity(intent);
            // Finishing removes this screen so going back from the result screen does not return
            // here.
            finish();
        }
    }

    private boolean judge() {
        // A non-zero preset with an empty field passes without any parsing.
        if (charge_money != 0 && TextUtils.isEmpty(recharge_et.getText())) {
            return true;
        }
        String money = recharge_et.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.toastShort(this, "请输入金额");
            recharge_et.setText("");
            return false;
        } else if (money.charAt(0) == '0') {
            ToastUtil.toastShort(this, "金额不能以0开头");
            recharge_et.setText("");
            return false;
        } else {
            try {
                // For example "12.5" becomes 12.5; text that is not a number throws and is
                // rejected below.
                charge_money = Float.valueOf(money);
            } catch (NumberFormatException e) {
                ToastUtil.toastShort(this, "请输入金额");
                recharge_et.setText("");
                return false;
            }
            return true;
        }
    }
}
