/*
 * Handles broadcasts from the JPush SDK, dispatching on the intent action. Registration, rich-push
 * and connection events are only logged. A custom message is parsed for an "action" field, and
 * "upload_log" starts a log upload. An arriving notification posts RefreshRecentContactListEvent
 * on the default EventBus, while an opened notification goes to skip, which reads the EXTRA JSON
 * and starts a screen. printBundle formats every extra for the debug line written on each
 * broadcast.
 */
package com.jalvitra.welreno.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.jalvitra.welreno.MainActivity;
import com.welreno.phonecall.home.ConfideHomeActivity;
import com.welreno.ydlcommon.event.RefreshRecentContactListEvent;
import com.welreno.ydlcommon.log.LogHelper;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JPush 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// printBundle runs for every broadcast, before the action is dispatched.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
			processCustomMessage(context, bundle);

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			//刷新最近联系人列表
			EventBus.getDefault().post(new RefreshRecentContactListEvent());

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			skip(context, bundle);

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * 判断消息中是否有动作来处理
	 *
	 * @param context 上下文
	 * @param bundle  消息内容
	 */
	private void processCustomMessage(final Context context, Bundle bundle) {
		String extra = bundle.getString("cn.jpush.android.MESSAGE");
		// Missing or empty message text ends processing without any parsing.
		if (TextUtils.isEmpty(extra)) {
			return;
		}
		try {
			// get throws JSONException when "action" is absent, and non-JSON text throws too; both
			// land in the catch below. Any action other than upload_log is ignored.
			Object action = new JSONObject(extra).get("action");
			switch (action.toString()) {
				case "upload_log":
					LogHelper.Companion.getInstance().uploadLog(false);
					break;
				default:
					break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// The notification id and the connection flag are stored as int and boolean, so they
			// need typed getters; every other key except EXTRA is read as a string.
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty EXTRA adds nothing to the output and only logs an info line.
				if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					// Each JSON field becomes its own line. For example, EXTRA {"type":"2"}
					// appends "key:cn.jpush.android.EXTRA, value: [type - 2]".
					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private void skip(Context context, Bundle bundle) {
		// 打开自定义的Activity
		String url = null;
		String type = null;
		// url is read first, and type is read only when the url lookup throws. So a payload
		// carrying both fields uses url alone, and type stays null.
		try {
			JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
			url = jsonObject.getString("url");
		} catch (JSONException e) {
			try {
				JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
				type = jsonObject.getString("type");
			} catch (JSONException e1) {

			}
		}
		Log.d(TAG, "[MyReceiver] 用户点击打开了通知" + type);
		Intent intent = null;
		// A url containing the confide home marker opens ConfideHomeActivity with isSplash set.
		// NEW_TASK is required to start an activity from a receiver's context.
		if (url != null && url.contains("ydl-user://confide/home")) {
			intent = new Intent(context, ConfideHomeActivity.class);
			intent.putExtra("isSplash", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			// type picks the MainActivity tab, passed in a nested "bundle" extra: "1" gives tab 4,
			// "2" gives tab 2, "3" opens nothing, and any other value gives tab 0. When a url is
			// present but lacks the marker, type is null and nothing starts.
			if (type != null) {
				if ("1".equals(type)) {
					intent = new Intent(context, MainActivity.class);
					Bundle bundle1 = new Bundle();
					bundle1.putInt("tab", 4);
					intent.putExtra("bundle", bundle1);
				} else if ("2".equals(type)) {
					intent = new Intent(context, MainActivity.class);
					Bundle bundle1 = new Bundle();
					bundle1.putInt("tab", 2);
					intent.putExtra("bundle", bundle1);
				} else if (!"3".equals(type)) {
					intent = new Intent(context, MainActivity.class);
					Bundle bundle1 = new Bundle();
					bundle1.putInt("tab", 0);
					intent.putExtra("bundle", bundle1);
				}
			}
			if (intent != null) {
				// CLEAR_TOP with NEW_TASK brings an existing MainActivity to the front and drops
				// any activities above it.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		}
	}
}
