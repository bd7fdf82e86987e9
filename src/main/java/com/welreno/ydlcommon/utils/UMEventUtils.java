/*
 * Records user-interaction analytics through two channels. One channel passes fixed event IDs to
 * MobclickAgent.onEvent together with a Context. The other passes pipe-separated
 * "submodule|action" keys to YdlBuryPointUtil.sendClick, which takes no Context. Most click
 * helpers build that key by appending a fixed action to a caller-supplied submodule, or to the
 * "home|" prefix for home-screen modules. The third-party login and registration success helpers
 * send their key first and then call YdlBuryPointUtil.reLogin. The class is also registered as a
 * router provider whose burryPoint entry forwards into the same sendClick path.
 */
package com.welreno.ydlcommon.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.dplus.UMADplus;
import com.obtenia.ydl_router.provider.YDLRouterBurryPointProvider;
import com.welreno.common.tools.LogUtil;
import com.welreno.ydlcommon.YdlBuryPointUtil;
import com.welreno.ydlcommon.aop.CustomPointTrace;
import com.welreno.ydlcommon.aop.PointTrace;

import java.util.HashMap;

/**
 * Registers the class with ARouter under "/burry/point", so an instance can be looked up by that
 * path as a YDLRouterBurryPointProvider; the static helpers themselves need no instance.
 */
@Route(path = "/burry/point")
public class UMEventUtils implements YDLRouterBurryPointProvider {
    /**
     * Log tag used by the later submodule helpers, which write the submodule to the log before
     * sending.
     */
    private static final String UMEventUtilsTAG = "UMEventUtils-clickEvent";
    public static final String test = "aaa";
    /**
     * Prefix for home-screen keys; because it already ends in a pipe, callers append only the
     * action, e.g. "home|" + "click_fm" gives "home|click_fm".
     */
    public static final String NEW_HOME_MODULE_KEY = "home|";
    /**
     * Ready-made "Screen|action" keys in the same pipe-separated format that sendClick receives
     * elsewhere in this class; unlike the helper methods, they are fixed to one screen name.
     */
    public static final String POINT_CLICK_FORGET = "InputPassWordActivity|click_forget";
    public static final String POINT_CLICK_SMS= "InputPassWordActivity|click_sms";
    public static final String POINT_CLICK_PWD= "VerificationCodeActivity|click_pwd";
    public static final String POINT_CLICK_NEXT= "InputPassWordActivity|click_next";
    public static final String POINT_CLICK_VISIBLE= "InputPassWordActivity|click_visible";
    public static final String POINT_CLICK_RESEND= "VerificationCodeActivity|click_resend";
    public static final String POINT_INPUT_CODE= "PhoneCode|input_code";
    public static final String POINT_LOGIN_CLINK_NEXT= "RegisterAndLoginActivity|click_next";
    public static final String POINT_CLICK_WECHAT= "RegisterAndLoginActivity|click_wechat";
    public static final String POINT_CLICK_QQ= "RegisterAndLoginActivity|click_QQ";
    public static final String POINT_VERIFY_CODE= "VerificationCodeActivity|verify_code";

    /**
     * Each Umeng helper reports one constant event ID against the given Context with no
     * attributes; only the string literal decides what is reported, not the method name.
     */
    public static void um_search(Context context) {
        MobclickAgent.onEvent(context, "um_search");
    }

    public static void um_ad(Context context) {
        MobclickAgent.onEvent(context, "um_ad");
    }

    public static void um_listenerlist(Context context) {
        MobclickAgent.onEvent(context, "um_listenerlist");
    }

    public static void um_asklist(Context context) {
        MobclickAgent.onEvent(context, "um_asklist");
    }

    public static void um_experrecommend(Context context) {
        MobclickAgent.onEvent(context, "um_experrecommend");
    }

    public static void um_fmdetail(Context context) {
        MobclickAgent.onEvent(context, "um_fmdetail");
    }

    public static void um_articledetail(Context context) {
        MobclickAgent.onEvent(context, "um_articledetail");
    }

    /**
     * Sends the same key as click_wenzhang, "home|click_wenzhang".
     */
    public static void te() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_wenzhang");
    }

    public static void um_expertlist(Context context) {
        MobclickAgent.onEvent(context, "um_expertlist");
    }

    public static void um_expertdetail(Context context) {
        MobclickAgent.onEvent(context, "um_expertdetail");
    }

        public static void um_chat(Context context) {
            MobclickAgent.onEvent(context, "um_chat");
        }

    public static void um_chat_xiaoyi(Context context) {
        MobclickAgent.onEvent(context, "um_chat_xiaoyi");
    }

    public static void um_chat_ydl(Context context) {
        MobclickAgent.onEvent(context, "um_chat_ydl");
    }

    public static void um_msg(Context context) {
        MobclickAgent.onEvent(context, "um_msg");
    }

    public static void um_order(Context context) {
        MobclickAgent.onEvent(context, "um_order");
    }

    public static void um_pay(Context context) {
        MobclickAgent.onEvent(context, "um_pay");
    }

    public static void um_pay_success(Context context) {
        MobclickAgent.onEvent(context, "um_pay_success");
    }

    public static void um_listendetail(Context context) {
        MobclickAgent.onEvent(context, "um_listendetail");
    }

    public static void um_listening(Context context) {
        MobclickAgent.onEvent(context, "um_listening");
    }

    public static void um_login(Context context) {
        MobclickAgent.onEvent(context, "um_login");
    }

    public static void um_recharge(Context context) {
        MobclickAgent.onEvent(context, "um_recharge");
    }



    /**
     * Privacy pop-up events come in alert/close pairs for each list screen, each a plain Umeng
     * event ID.
     */
    public static void msgListPrivacyAlert(Context context) {
        MobclickAgent.onEvent(context, "msglist_privacy_alert");
    }
    public static void msgListPrivacyClose(Context context) {
        MobclickAgent.onEvent(context, "msglist_privacy_close");
    }

    public static void askListPrivacyAlert(Context context) {
        MobclickAgent.onEvent(context, "asklist_privacy_alert");
    }

    public static void askListPrivacyClose(Context context) {
        MobclickAgent.onEvent(context, "asklist_privacy_close");
    }

    public static void orderListPrivacyAlert(Context context) {
        MobclickAgent.onEvent(context, "orderlist_privacy_alert");
    }

    public static void orderListPrivacyClose(Context context) {
        MobclickAgent.onEvent(context, "orderklist_privacy_close");
    }


    /**
     * 听列表播放量
     * @param context
     */
    public static void listen_list(Context context) {
        MobclickAgent.onEvent(context, "listen_list");
    }

    /**
     * 听顶部banner点击
     * @param context
     */
    public static void listen_banner(Context context) {
        // The reported ID is not the method name: this sends "banner", not "listen_banner", and
        // the neighbouring listen_* helpers likewise report shorter IDs.
        MobclickAgent.onEvent(context, "banner");
    }

    /**
     * 听顶部分类点击
     * @param context
     */
    public static void listen_classification(Context context) {
        MobclickAgent.onEvent(context, "classification");
    }

    /**
     * 链接按钮点击
     * @param context
     */
    public static void listen_connect(Context context) {
        MobclickAgent.onEvent(context, "Connect");
    }

    /**
     * 听推荐-换一批点击
     * @param context
     */
    public static void listen_recommend_change(Context context) {
        // The Recommend_* and Listen_find_* IDs are reported with their mixed case exactly as
        // written, while the method names are all lowercase.
        MobclickAgent.onEvent(context, "Recommend_change");
    }

    /**
     * 听推荐-说点什么点击
     * @param context
     */
    public static void listen_recommend_say(Context context) {
        MobclickAgent.onEvent(context, "Recommend_say");
    }

    /**
     * 听推荐-更多点击
     * @param context
     */
    public static void listen_recommend_more(Context context) {
        MobclickAgent.onEvent(context, "Recommend_more");
    }

    /**
     * 听推荐-列表播放
     * @param context
     */
    public static void listen_recommend_play(Context context) {
        MobclickAgent.onEvent(context, "Recommend_play");
    }

    /**
     * 听列表-说点什么点击
     * @param context
     */
    public static void listen_find_say(Context context) {
        MobclickAgent.onEvent(context, "Listen_find_say");
    }

    /**
     * 听列表-更多点击
     * @param context
     */
    public static void listen_find_more(Context context) {
        MobclickAgent.onEvent(context, "Listen_find_more");
    }

    /**
     * 听列表-播放点击
     * @param context
     */
    public static void listen_find_play(Context context) {
        MobclickAgent.onEvent(context, "Listen_find_play");
    }

    /**
     * 听列表-推荐tab切换点击
     * @param context
     */
    public static void listen_recommend(Context context) {
        MobclickAgent.onEvent(context, "Listen_Recommend");
    }



    /**
     * 听列表-电台
     * @param context
     */
    public static void listen_audio_frequency(Context context) {
        MobclickAgent.onEvent(context, "audio_frequency");
    }

    /**
     * 听列表-音频分类
     * @param context
     */
    public static void listen_audio_list(Context context) {
        MobclickAgent.onEvent(context, "audio_list");
    }

    /**
     * Reports the same caller-supplied event name through two Umeng APIs: UMADplus.track with a
     * freshly created property map that is never filled, then MobclickAgent.onEvent.
     */
    public static void login(Context context, String str) {
        HashMap<String,Object> mMap = new HashMap<>();
        UMADplus.track(context,str,mMap);
        MobclickAgent.onEvent(context, str);
    }

    /**
     * 点击微信登录按钮
     * @param submodule
     */
    public static void clickWechat(String submodule){
        // Builds the key by appending "|click_wechat" to submodule, e.g.
        // "RegisterAndLoginActivity" gives "RegisterAndLoginActivity|click_wechat", the same value
        // as POINT_CLICK_WECHAT; a null submodule becomes the text "null" by Java string
        // concatenation.
        YdlBuryPointUtil.sendClick(submodule+"|click_wechat");
    }

    /**
     * 点击QQ登录按钮
     * @param submodule
     */
    public static void clickQQ(String submodule){
        YdlBuryPointUtil.sendClick(submodule+"|click_QQ");
    }

    /**
     * 登录成功-通过微信登录
     * @param submodule
     */
    public static void loginSuccWechat(String submodule){
        // sendClick runs before reLogin, the order used by every success helper here and by
        // loginSuccess; keep it when adding new success events.
        YdlBuryPointUtil.sendClick(submodule+"|Login_succ_byWechat");
        YdlBuryPointUtil.reLogin();
    }
    /**
     * 注册成功-通过微信登录
     * @param submodule
     */
    public static void regSuccByWechat(String submodule){
        YdlBuryPointUtil.sendClick(submodule+"|Reg_succ_byWechat");
        YdlBuryPointUtil.reLogin();
    }
    /**
     * 登录成功-通过QQ登录
     * @param submodule
     */
    public static void loginSuccQQ(String submodule){
        YdlBuryPointUtil.sendClick(submodule+"|Login_succ_byQQ");
        YdlBuryPointUtil.reLogin();
    }
    /**
     * 注册成功-通过QQ登录
     * @param submodule
     */
    public static void regSuccByQQ(String submodule){
        YdlBuryPointUtil.sendClick(submodule+"|Reg_succ_byQQ");
        YdlBuryPointUtil.reLogin();
    }

    /**
     * 绑定手机号
     * @param submodule
     */
    public static void bindPhoneByThird(String submodule){
        // Unlike the login and registration success helpers, the phone-binding event does not call
        // reLogin.
        YdlBuryPointUtil.sendClick(submodule+"|Bind_succ_byPhone");
    }

    /**
     * 更多点击
     * @param submodule
     */
    public static void click_more(String submodule){
        YdlBuryPointUtil.sendClick(submodule+"|click_more");
    }
    /**
     * 点击转发发布动态
     * @param submodule
     */
    public static void click_publish(String submodule){
        YdlBuryPointUtil.sendClick(submodule+"|click_publish");
    }
    /**
     * 返回
     * @param submodule
     */
    public static void click_return(String submodule){
        YdlBuryPointUtil.sendClick(submodule+"|click_return");
    }
    /**
     * 取消
     * @param submodule
     */
    public static void click_cancel(String submodule){
        YdlBuryPointUtil.sendClick(submodule+"|click_cancel");
    }


    /**
     * 点击话题进入详情
     * @param submodule
     */
    public static void click_topic(String submodule){
        YdlBuryPointUtil.sendClick(submodule+"|click_topic");
    }
    /**
     * 点击话题标题进入话题详情
     * @param submodule
     */
    public static void click_subject(String submodule){
        YdlBuryPointUtil.sendClick(submodule+"|click_subject");
    }
    /**
     * 点击立即开始测评
     *
     * @param submodule
     */
    public static void click_start(String submodule){
        YdlBuryPointUtil.sendClick(submodule+"|click_start");
    }
    /**
     * 点击重新测评
     *
     * @param submodule
     */
    public static void click_retest(String submodule){
        YdlBuryPointUtil.sendClick(submodule+"|click_retest");
    }
    public static void click_test(String submodule){
        // From this helper on, the submodule is written to the log under UMEventUtilsTAG before
        // the key is sent; the earlier submodule helpers send without logging.
        LogUtil.i(UMEventUtilsTAG,submodule);
        YdlBuryPointUtil.sendClick(submodule+"|click_test");
    }
    public static void click_search(String submodule){
        LogUtil.i(UMEventUtilsTAG,submodule);
        YdlBuryPointUtil.sendClick(submodule+"|click_search");
    }
    public static void click_banner(String submodule){
        LogUtil.i(UMEventUtilsTAG,submodule);
        YdlBuryPointUtil.sendClick(submodule+"|click_banner");
    }
    public static void click_recommend(String submodule){
        LogUtil.i(UMEventUtilsTAG,submodule);
        YdlBuryPointUtil.sendClick(submodule+"|click_recommend");
    }
    public static void click_personal(String submodule){
        LogUtil.i(UMEventUtilsTAG,submodule);
        YdlBuryPointUtil.sendClick(submodule+"|click_personal");
    }
    public static void click_category(String submodule){
        LogUtil.i(UMEventUtilsTAG,submodule);
        YdlBuryPointUtil.sendClick(submodule+"|click_category");
    }
    public static void click_chat(String submodule){
        LogUtil.i(UMEventUtilsTAG,submodule);
        YdlBuryPointUtil.sendClick(submodule+"|click_chat");
    }
    public static void click_audient(String submodule){
        LogUtil.i(UMEventUtilsTAG,submodule);
        YdlBuryPointUtil.sendClick(submodule+"|click_audient");
    }
    public static void click_consult(String submodule){
        LogUtil.i(UMEventUtilsTAG,submodule);
        YdlBuryPointUtil.sendClick(submodule+"|click_consult");
    }
    public static void click_play(String submodule){
        LogUtil.i(UMEventUtilsTAG,submodule);
        YdlBuryPointUtil.sendClick(submodule+"|click_play");
    }
    /**
     * The action part is the caller's btn_name instead of a fixed suffix: ("home", "click_x")
     * gives "home|click_x", and an empty btn_name leaves the key ending in a bare pipe.
     */
    public static void click_category_btn(String submodule,String btn_name){
        LogUtil.i(UMEventUtilsTAG,submodule);
        YdlBuryPointUtil.sendClick(submodule+"|"+btn_name);
    }

    /**
     * Builds the key the same way as click_category_btn; burryPoint routes here, so a router
     * caller's submodule and event arrive unchanged.
     */
    public static void click_common_h5(String submodule,String btn_name){
        LogUtil.i(UMEventUtilsTAG,submodule);
        YdlBuryPointUtil.sendClick(submodule+"|"+btn_name);
    }

    /**
     * 首页顶部运营位点击
     */
    public static void click_banner() {
        // Overloads click_banner(String): with no argument, the submodule is fixed to the home
        // prefix, giving "home|click_banner" without logging.
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_banner");
    }

    /**
     * 测试
     */
    public static void click_ceshi() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_ceshi");
    }

    /**
     * 测试更多
     */
    public static void click_ceshimore() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_ceshimore");
    }

    /**
     * 倾诉
     */
    public static void click_qingsu() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_qingsu");
    }

    /**
     * 倾诉更多
     */
    public static void click_qingsumore() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_qingsumore");
    }

    /**
     * 课程tab
     */
    public static void click_main_tab_kecheng() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_main_tab_kecheng");
    }

    /**
     * 顶部课程tab
     */
    public static void click_top_kecheng_tab() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_top_kecheng_tab");
    }

    /**
     * 课程
     */
    public static void click_kecheng() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_kecheng");
    }

    /**
     * 课程更多
     */
    public static void click_kechengmore() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_kechengmore");
    }

    /**
     * 动态
     */
    public static void click_dongtai() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_dongtai");
    }

    /**
     * 动态更多
     */
    public static void click_dongtaimore() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_dongtaimore");
    }

    /**
     * 提问模块
     */
    public static void click_ask() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_ask");
    }

    /**
     * 电台模块
     */
    public static void click_fm() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_fm");
    }

    /**
     * 电台模块更多
     */
    public static void click_fmmore() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_fmmore");
    }

    /**
     * 文章模块
     */
    public static void click_wenzhang() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_wenzhang");
    }

    /**
     * 文章模块更多
     */
    public static void click_wenzhangmore() {
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_wenzhangmore");
    }

    /**
     * Unlike its neighbours, this key has no click_ part: it sends "home|zixunbanner".
     */
    public static void click_zixun_banner(){
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "zixunbanner");

    }

    /**
     * Method name and key differ: this sends "home|click_free", and click_zixun_zhinan below sends
     * "home|click_zhinan".
     */
    public static void click_zixun_free(){
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_free");

    }



    public static void click_zixun_zhinan(){
        YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_zhinan");

    }


    /**
     * Sends str as the whole key with no submodule prefix, after writing it to the error log under
     * tag "http". It then calls reLogin, like the third-party success helpers.
     */
    public static void loginSuccess(String str) {
        Log.e("http","-----------loginSuccess="+str);
        YdlBuryPointUtil.sendClick(str);
        YdlBuryPointUtil.reLogin();
    }

    @PointTrace
    public static void umEvent(String eventName, String propertyName, String propertyValue) {
    }

    @CustomPointTrace
    public static void umJavaEvent(String url) {
        Log.e("http","-------------"+url);
    }

    /**
     * Provider entry point that delegates to click_common_h5, so the key is submodule + "|" +
     * event, e.g. ("home", "click_fm") gives "home|click_fm". The submodule is logged before
     * sending.
     */
    @Override
    public void burryPoint(String submodule,String event) {
        UMEventUtils.click_common_h5(submodule,event);
    }

    /**
     * Left empty because the class keeps no mutable state, only constants, and every helper is
     * static, so there is nothing to set up from the Context.
     */
    @Override
    public void init(Context context) {

    }
}
