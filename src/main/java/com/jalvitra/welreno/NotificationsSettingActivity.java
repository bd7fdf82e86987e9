/*
 * Shows whether the system lets this app post notifications, and lets the user switch sound and
 * vibration for incoming messages. init reads the system state, sets the two toggles from stored
 * values and then attaches their listeners; onResume repeats the read so the screen picks up
 * changes made in system settings. Each toggle writes its value to AppIn and ImIn, then asks
 * JPushManager to reload its config. Tapping the status text opens this app's page in system
 * settings.
 */
package com.jalvitra.welreno;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jalvitra.welreno.router.AppIn;
import com.welreno.im.router.ImIn;
import com.welreno.ydlcommon.base.BaseActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationsSettingActivity extends BaseActivity {
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    TextView tv_isopen;
    ToggleButton tb_voice;
    ToggleButton tb_shake;


    @Override
    public int layoutResId() {
        return R.layout.activity_notifications_setting;
    }

    @Override
    public void initDataAndEvent() {
        tv_isopen = (TextView) findViewById(R.id.tv_isopen);
        tb_voice = (ToggleButton) findViewById(R.id.tb_voice);
        tb_shake = (ToggleButton) findViewById(R.id.tb_shake);
        init();
    }

    void init(){

        // Runs before the listeners below are attached, so the setChecked calls it makes on first
        // display write nothing back.
        refreshNotificationState();

        tb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the choice in AppIn, mirrors it to ImIn, then reloads the push
                // configuration; the vibration toggle below repeats the same three steps.
                AppIn.INSTANCE.putVoice(isChecked);
                ImIn.INSTANCE.setRing(isChecked);
                JPushManager.INSTANCE.updateConfig(getApplicationContext());
            }
        });

        tb_shake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppIn.INSTANCE.putShake(isChecked);
                ImIn.INSTANCE.setVibrate(isChecked);
                JPushManager.INSTANCE.updateConfig(getApplicationContext());
            }
        });

        tv_isopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppDetailSettingIntent(NotificationsSettingActivity.this);
            }
        });

    }

    /**
     * While notifications are blocked, both toggles are forced off and made unclickable, so sound
     * or vibration cannot be turned on; while allowed, they show the stored values. When this runs
     * after init has attached the listeners, any toggle whose checked state changes here runs its
     * listener and saves that value.
     */
    private void refreshNotificationState() {
        if (isNotificationEnabled(this)){
            tv_isopen.setText("已开启");
            tb_voice.setClickable(true);
            tb_shake.setClickable(true);
            if(AppIn.INSTANCE.isVoice()) {
                tb_voice.setChecked(true);
            }else{
                tb_voice.setChecked(false);
            }
            if(AppIn.INSTANCE.isShake()) {
                tb_shake.setChecked(true);
            }else{
                tb_shake.setChecked(false);
            }

        }else
        {
            tv_isopen.setText("未开启");
            tb_voice.setChecked(false);
            tb_voice.setClickable(false);
            tb_shake.setChecked(false);
            tb_shake.setClickable(false);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on return, because the user may have changed the notification permission in
        // system settings.
        refreshNotificationState();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        // checkOpNoThrow and OP_POST_NOTIFICATION are hidden, so they are reached by reflection
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts the settings screen itself rather than returning an intent. On API 9 and later it
     * opens the application details page for this package; below that it targets the older
     * installed-app details activity and passes the package as an extra.
     */
    private void getAppDetailSettingIntent(Context context) {

        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);

    }
}
