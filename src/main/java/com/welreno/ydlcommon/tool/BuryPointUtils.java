/*
 * Holds analytics settings and event properties. init reads the application context, switches the
 * two server URLs to the production project unless isDebug is set, and builds super and preset
 * properties from channel names. Event properties go through one shared instance: createMap starts
 * a fresh map, and the put overloads fill it and return that instance for chaining. burryPoint
 * copies the map into a JSONObject, and both burryPoint and trackViewScreen set the map back to
 * null. Because the map lives on the singleton, interleaved events or calls from several threads
 * all share one pending map.
 */
package com.welreno.ydlcommon.tool;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;
import com.welreno.common.tools.LogUtil;
import com.welreno.ydlcommon.app.YdlCommonApp;
import com.welreno.ydlcommon.data.YdlDataManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BuryPointUtils {

    private static Context context;
    private static String SA_SERVER_URL = "http://analytics.example:8006/sa?project=default";
    private static String SA_CONFIGURE_URL = "http://analytics.example:8006/config/?project=default";

    private static boolean isDebug = false;//开发环境为 true, 正式环境为 false

    public static void init() {
        context = YdlCommonApp.INSTANCE.getApp();
        // Only the non-debug path rewrites the URLs, so the default-project values set in the
        // field initializers stay in effect when isDebug is true.
        if (!isDebug) {
            SA_SERVER_URL = "http://analytics.example:8006/sa?project=production";
            SA_CONFIGURE_URL = "http://analytics.example:8006/config/?project=production";
        }

        try {
            final JSONObject superProperties = new JSONObject();

            // The platform label joins a fixed prefix with the title picked from the cached
            // channel name; for example, a channel starting with ATK_5 gives "Android-心理FM".
            superProperties.put("platformType", "Android-" + getShareTitle());
            // This channel is read by the Walle reader from the app itself, separately from the
            // channel cached in YdlDataManager that getShareTitle uses.
            String channelName = WalleChannelReader.getChannel(YdlCommonApp.INSTANCE.getApp());

            final JSONObject presetProperties = new JSONObject();
            presetProperties.put("$utm_source", channelName);
            superProperties.put("$utm_campaign", "广告A");


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the prefixes in order from ATK_3 to ATK_7, and any other channel, including an empty
     * one, gets the last title. The cached channel name must be non-null, since startsWith is
     * called on it directly.
     */
    private static String getShareTitle() {
        String shareTitle;
        String channelName = YdlDataManager.INSTANCE.getRam().getChannelName();
        if (channelName.startsWith("ATK_3")) {
            shareTitle = "秘密倾诉";
        } else if (channelName.startsWith("ATK_4")) {
            shareTitle = "心理测试";
        } else if (channelName.startsWith("ATK_5")) {
            shareTitle = "心理FM";
        } else if (channelName.startsWith("ATK_6")) {
            shareTitle = "525心理";
        } else if (channelName.startsWith("ATK_7")) {
            shareTitle = "心理咨询";
        } else {
            shareTitle = "示例应用";
        }
        return shareTitle;
    }

    public static void eventStartTime(String key) {
    }

    public static void buryPoint(String eventName, JSONObject properties) {
    }

    public static void bindUid(String uid) {
    }


    ///////////////////////////////////记录点的post参数//////////////////////////////////////
    private HashMap<String, Object> mHashMap;
    /**
     * Created eagerly when the class loads; every builder method returns this shared instance.
     */
    private static BuryPointUtils sBuryPointUtils = new BuryPointUtils();

    public static BuryPointUtils getInstance() {
        return sBuryPointUtils;
    }

    /**
     * Must be called before put, because every put drops its pair while mHashMap is null. Calling
     * it again discards the pairs gathered since the last call.
     */
    public BuryPointUtils createMap() {
        mHashMap = new HashMap<>();
        return sBuryPointUtils;
    }

    /**
     * A null value is stored as an empty string, and a null or empty key is skipped, so put("", x)
     * adds nothing. A repeated key overwrites the earlier value.
     */
    public BuryPointUtils put(String key, Object value) {
        if (value == null) {
            value = "";
        }
        if (mHashMap != null) {
            if (!TextUtils.isEmpty(key)) {
                mHashMap.put(key, value);
            }
        }
        return sBuryPointUtils;
    }


    /**
     * The typed overloads follow the Object version's rules but use their own null defaults: 0
     * here, "" for String, false for Boolean and 0L for Long.
     */
    public BuryPointUtils put(String key, Integer value) {
        if (value == null) {
            value = (int) 0;
        }
        if (mHashMap != null) {
            if (!TextUtils.isEmpty(key)) {
                mHashMap.put(key, value);
            }
        }
        return sBuryPointUtils;
    }

    public BuryPointUtils put(String key, String value) {
        if (value == null) {
            value = "";
        }
        if (mHashMap != null) {
            if (!TextUtils.isEmpty(key)) {
                mHashMap.put(key, value);
            }
        }
        return sBuryPointUtils;
    }

    public BuryPointUtils put(String key, Boolean value) {
        if (value == null) {
            value = false;
        }
        if (mHashMap != null) {
            if (!TextUtils.isEmpty(key)) {
                mHashMap.put(key, value);
            }
        }
        return sBuryPointUtils;
    }

    public BuryPointUtils put(String key, Long value) {
        if (value == null) {
            value = 0L;
        }
        if (mHashMap != null) {
            if (!TextUtils.isEmpty(key)) {
                mHashMap.put(key, value);
            }
        }
        return sBuryPointUtils;
    }

    /**
     * Logs the message first, then copies each pending pair into a new JSONObject; if createMap
     * was not called, the copy step is skipped.
     */
    public void burryPoint(final String message) {
        LogUtil.d("burryPoint: " + message);
        try {
            if (mHashMap != null) {
                JSONObject jsonObj = new JSONObject();
                for (String key : mHashMap.keySet()) {
                    Object value = mHashMap.get(key);
                    jsonObj.put(key, value);
                }

            }
        } catch (Exception e) {
            LogUtil.e("burry point error: " + e);
        } finally {
            // Clearing in finally ties each map to one event even when copying throws, so the next
            // event needs a fresh createMap call.
            mHashMap = null;
        }


    }

    /**
     * Puts title and screenName under the $title and $screen_name keys, and it also discards any
     * pairs pending in the builder map.
     */
    public void trackViewScreen(Activity activity, String title, String screenName) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("$title", title);
            obj.put("$screen_name", screenName);

        } catch (JSONException e) {
            e.printStackTrace();

        } finally {
            mHashMap = null;
        }
    }

}
