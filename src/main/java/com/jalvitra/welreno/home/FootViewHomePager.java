/*
 * A footer view for the home list whose one link, text_more_trends, posts a
 * SelectTabCallPhoneEvent built with 1 on the default EventBus. Whatever subscribes to that event
 * handles it, and the view holds no reference to it.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.welreno.ydlcommon.event.SelectTabCallPhoneEvent;

import de.greenrobot.event.EventBus;

public class FootViewHomePager extends LinearLayout implements View.OnClickListener {
    TextView text_more_trends;

    public FootViewHomePager(Context context) {
        super(context);
        // Inflates into this layout, so the link can be found right after.
        inflate(context, R.layout.item_foot_homepage, this);
        text_more_trends = (TextView) findViewById(R.id.text_more_trends);
        text_more_trends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_more_trends:
                tends();
                break;
        }
    }

    //跳转动态
    void tends() {
        EventBus.getDefault().post(new SelectTabCallPhoneEvent(1));
    }
}
