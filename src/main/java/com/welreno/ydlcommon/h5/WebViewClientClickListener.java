/*
 * Declares the callbacks an implementer provides to act on H5JsBean commands, one method per
 * command, with no shared state or required call order. Most methods receive the Params of an
 * H5JsBean.H5JsCmd. The others take no arguments, plain ints or strings, or, for ydlNative, the
 * whole command object.
 */
package com.welreno.ydlcommon.h5;

public interface WebViewClientClickListener {
    void setTitle(H5JsBean.H5JsCmd.Params cmd);
    void goWechat();
    void contactYi();
    void courseComment(H5JsBean.H5JsCmd.Params cmd);
    void pay(H5JsBean.H5JsCmd.Params cmd);
    void openOrderDetail(H5JsBean.H5JsCmd.Params cmd);
    void order(H5JsBean.H5JsCmd.Params cmd);
    void payCourse(H5JsBean.H5JsCmd.Params cmd);
    void viewTestResult(H5JsBean.H5JsCmd.Params cmd);
    void goodExpert();
    void tryCourse(H5JsBean.H5JsCmd.Params cmd);
    void payTest(H5JsBean.H5JsCmd.Params cmd);
    void searchList(H5JsBean.H5JsCmd.Params cmd);
    /**
     * Receives two plain ints instead of a Params object, so the caller must extract them from the
     * command first.
     */
    void chatTeam(int teamId, int chatType);
    void searchServiceDoc(int uid);
    void recharge();
    void back();
    void copyWechat(H5JsBean.H5JsCmd.Params cmd);
    void feedBack();
    void hideStatusBar();
    void payReceipt(H5JsBean.H5JsCmd.Params cmd);
    void showDocList(H5JsBean.H5JsCmd.Params cmd);
    void expertProduct(H5JsBean.H5JsCmd.Params cmd);
    void phoneCall();
    void openExpertsHome(H5JsBean.H5JsCmd.Params cmd);
    void toOrderCt(H5JsBean.H5JsCmd.Params cmd);
    void openRightTopMenu();
    void openShareMenu(H5JsBean.H5JsCmd.Params cmd);
    void openArticle();
    void bindPhone();
    void listenAgora(H5JsBean.H5JsCmd.Params cmd);
    void listenOrderDetail(H5JsBean.H5JsCmd.Params cmd);
    void onOrderByApp(H5JsBean.H5JsCmd.Params cmd);
    void openH5(H5JsBean.H5JsCmd.Params cmd);
    void openTest(H5JsBean.H5JsCmd.Params cmd);
    /**
     * This method and the two after it take a raw String rather than a parsed Params object.
     */
    void openTopicDetail(String params);
    void openMember(String params);
    void activeDetail(String params);
    void voiceBroadcast(H5JsBean.H5JsCmd.Params cmd);
    void refresh();
    /**
     * Shares its five-parameter signature with chatSendMessage, so arguments passed positionally
     * must keep the same order in both.
     */
    void chat(int type,int session_id,int session_type,String message,int read);
    void chatSendMessage(int type,int session_id,int session_type,String message,int read);
    void openFmDetail(int cid);
    void openFmList();
    void openTestList();
    void openTestDetail(H5JsBean.H5JsCmd.Params cmd);
    void sendSubscriptionTimeMessage(String mConsultId);
    void chatSchedule(H5JsBean.H5JsCmd.Params cmd);
    void detailSub(H5JsBean.H5JsCmd.Params cmd);
    void balance(H5JsBean.H5JsCmd.Params cmd);
    void confidePay(H5JsBean.H5JsCmd.Params cmd);
    void confideConnect(H5JsBean.H5JsCmd.Params cmd);
    void courseList();
    void modifyEval(H5JsBean.H5JsCmd.Params cmd);
    void visitEval(H5JsBean.H5JsCmd.Params cmd);
    void commonPay(H5JsBean.H5JsCmd.Params cmd);
    void invite(H5JsBean.H5JsCmd.Params cmd);
    void saveImage(H5JsBean.H5JsCmd.Params cmd);
    void jumpLogin(H5JsBean.H5JsCmd.Params cmd);
    void sendToExpert(H5JsBean.H5JsCmd.Params params);
    void tel(H5JsBean.H5JsCmd.Params cmd);
    void shareAction(H5JsBean.H5JsCmd.Params cmd);
    /**
     * The only callback that gets the whole H5JsCmd rather than its Params, so it can read more
     * than the parameters.
     */
    void ydlNative(H5JsBean.H5JsCmd cmd);
    void openAgreement(H5JsBean.H5JsCmd.Params cmd);
    void closeWebKit();
    void sendTrend();
    /**
     * Takes four separate strings instead of a Params object, so callers pass the values in this
     * fixed order.
     */
    void sendResultTrend(String id,String mTitle,String mSingleCoure,String ImageUrl);
    void sendInfo(H5JsBean.H5JsCmd.Params params);
    /**
     * Receives the Params object plus a separate int, which the caller supplies alongside the
     * command.
     */
    void playCourse(H5JsBean.H5JsCmd.Params params,int postion);
    void orderSetTime(H5JsBean.H5JsCmd.Params params);
    void switchDownRefresh(H5JsBean.H5JsCmd.Params params);
    void listenTel(H5JsBean.H5JsCmd.Params params);
}
