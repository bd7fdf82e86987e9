/*
 * Edits one text value: the screen takes its title from the launching intent's "mTitle" extra and
 * its initial text from "mOldString". Tapping the title bar's right text validates the entry. If
 * the entry passes, the screen returns it to the caller under INPUT with RESULT_OK and closes.
 * initDataAndEvent binds the views before init runs, since init writes text and listeners into
 * them.
 */
package com.jalvitra.welreno.mine;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalvitra.welreno.R;
import com.welreno.common.tools.ToastUtil;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.view.DeleteEditTextView;
import com.welreno.ydlcommon.view.TitleBar;

public class SetInfoActivity extends BaseActivity {
    /**
     * The result is written by getIntent and read by getInput under this same key.
     */
    public static final String INPUT = "INPUT";
    TitleBar tb_title_bar;
    DeleteEditTextView det_set_info;
    Animation shake;
    String mTitle, mOldString;

    /**
     * @param input 需要传入到此页面的数据
     */
    public static Intent getIntent(String input) {
        // The intent names no target component; it only carries the value back through setResult.
        Intent intent = new Intent();
        intent.putExtra(INPUT, input);
        return intent;
    }

    /**
     * @param intent 在onActivit可以获取到上个页面通过getIntent方法存入到Intent的数据
     * @return 返回Intent中存储的String数据
     */
    public static String getInput(Intent intent) {
        // A null intent, such as the one onActivityResult gets when the user leaves without
        // saving, yields null instead of throwing.
        return intent == null ? null : intent.getStringExtra(INPUT);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_set_info;
    }

    @Override
    public void initDataAndEvent() {
        det_set_info = (DeleteEditTextView) findViewById(R.id.det_set_info);
        tb_title_bar = (TitleBar) findViewById(R.id.tb_title_bar);
        mTitle = getIntent().getStringExtra("mTitle");
        mOldString = getIntent().getStringExtra("mOldString");
        // init must follow both lookups because it writes mTitle and mOldString into these views.
        init();
    }

    void init() {
        // The shake animation is loaded once here and replayed on each failed check.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        tb_title_bar.setTitle(mTitle);
        det_set_info.setText(mOldString);
        tb_title_bar.setOnRightTextClick(new TitleBar.OnTitleBarTextClick() {
            @Override
            public void onClick(View view, boolean isLeft) {
                if (checkInput()) {
                    ToastUtil.toastShort(SetInfoActivity.this, "保存成功");
                    // This one-argument call is the static builder, not the activity's own
                    // getIntent(), so the typed text goes back under INPUT.
                    setResult(RESULT_OK, getIntent(det_set_info.getText().toString()));
                    finish();
                }
            }
        });
    }

    boolean checkInput() {
        boolean checkResult = false;
        // Empty text and text over 6 characters both shake the field and return false. For
        // example, "abcdefg" (7 characters) fails the second test, while 1 to 6 characters pass.
        if (det_set_info.getText().length() == 0) {
            ToastUtil.toastShort(this, "请输入昵称");
            det_set_info.startAnimation(shake);
        } else if (det_set_info.getText().length() > 6) {
            ToastUtil.toastShort(this, "昵称最多6个字哦");
            det_set_info.startAnimation(shake);
        } else {
            checkResult = true;
        }
        return checkResult;
    }
}
