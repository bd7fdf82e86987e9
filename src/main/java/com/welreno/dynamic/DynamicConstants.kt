/*
 * Holds the request codes, notification codes, page sizes and H5 address prefixes shared by the
 * dynamic module's screens. They sit in a companion object, so callers read them as
 * DynamicConstants.X without an instance. The const val values are inlined into callers at compile
 * time. The var addresses are built from other modules' host values once, when the companion is
 * first initialized, and can be reassigned at runtime.
 */
package com.welreno.dynamic

import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.router.YdlCommonOut

class DynamicConstants {
    companion object {
        //*********************趋势*********************************/
        const val JUMP_TREND_INFO = 30006
        /**
         * 请求从相册中选择照片 编码
         */
        const val REQUEST_CODE_GALLERY_TREN = 21006
        /**
         * 请求拍照 编码
         */
        const val REQUEST_CODE_CAMER_TREND = 21007
        /**
         * 请求选择主题 编码
         */
        const val REQUEST_CODE_SELECT_TOPIC = 21008
        /**
         * 跳转图片预览页
         */
        const val PUBLISH_PIC_BROW = 21009
        /**
         * 一页展示的数据条数
         */
        const val EACH_PAGE_DATA_NUM = 20
        /**
         * 趋势详情页面新帖更新的通知编码
         */
        const val TOPIC_DETAIL_NEW_REFRESH = 32101
        /**
         * 趋势详情页面广场更新的通知编码
         */
        const val TOPIC_DETAIL_HOT_REFRESH = 32102

        /**
         * Continues the 321xx refresh-code sequence after 32101 and 32102; codes in one group must
         * stay distinct so receivers can tell them apart.
         */
        const val MEMBER_REFRESH = 32103

        //************************图片相关**************************************/
        /**
         * 储存照片成功
         */
        const val REQUEST_SAVE_IMG_SUCCESS = 21004
        /**
         * 储存照片失败
         */
        const val REQUEST_SAVE_IMG_FAIL = 21005

        //*************************咨询***************************************/
        /**
         * 咨询选择图片编码
         */
        const val IMAGE_PICKER = 32001

        /**
         * 专家详情页地址
         */
        var ZHUANJIA=YdlRetrofitUtils.YDL_H5+"confideDetail?id="

        /**
         * 直接下单的H5地址
         */
        var WWWXIADAN=YdlCommonOut.API_HOST_H5+"consult/commit/"

        /**
         * 点赞列表的H5地址
         */
        var TRENDS_ZAN_LIST_H5 = YdlCommonOut.API_HOST_H5 + "active/active-members";

        /**
         * Unlike the var addresses above, this is a compile-time literal, so changing it requires
         * recompiling every caller that inlined it.
         */
        const val TRENF_INFO_SHARE_H5 = "http://m.dynamic.example/ask/"

        //**************话题列表********************
        //话题详情相关
        var TOPIC_DETAIL_H5 = YdlCommonOut.API_HOST_H5 + "active/topic-members/"
        /**
         * 感谢回复请求的size一页20个*/
        const val THX_REPLY_PAGE_SIZE = 20
    }
}
