/*
 * Gson model for one course in the list emitted by RetrofitUtils.getCourseList; its flags are ints
 * and its prices are strings.
 */
package com.welreno.course.coursePlay.moudle;

import com.google.gson.annotations.SerializedName;
import com.welreno.ydlcommon.data.ShareData;

public class Course {

    public int id;
    public String title;
    public String hostName;
    public String hostHead;
    public String pic;
    public String applyFee;
    /**
     * Filled from either the readNums or the read_nums JSON key.
     */
    @SerializedName(value = "readNums", alternate = "read_nums")
    public int readNums;
    public int joinNum;
    public int isAvailable;
    public int isInvite;
    public String isPromotion;
    public String originalApplyFee;
    public String promotionApplyFee;
    public ShareData share;
    public String chatLinkUri;
    public String listenLinkUri;
    public int isOpenConsult;
    public int isOpenChat;
    public String consultLinkUri;
    public int isOpenListen;
    public int isShowHostButton;


}
