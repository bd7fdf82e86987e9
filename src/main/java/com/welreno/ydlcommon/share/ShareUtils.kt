/*
 * Wraps the UMeng social SDK for sharing web links. shareTo sends a link straight to one platform.
 * One share overload opens a CustomShareDialog with extra ShareMoreBean entries, and the other
 * opens the SDK share board with a platform list chosen by package name. All paths build a UMWeb
 * from a title, URL, description and thumbnail, using a fixed logo image when the thumbnail is
 * missing and, in the share overloads, the title when the description is missing. SDK listeners
 * log results and toast errors through handleMessage; shareTo and the non-welreno_atk9 board also
 * report to the public one-shot callBack.
 */
package com.welreno.ydlcommon.share

import android.app.Activity
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.dialog.CustomShareDialog
import com.welreno.ydlcommon.remind.ToastHelper

object ShareUtils {

    /**
     * Each function here and each listener below checks this field first; when it is set,
     * PatchProxy.proxy receives the arguments and, if the result reports isSupported, that result
     * or a bare return replaces the rest of the body.
     */
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Cuts the part of an error message that starts at the marker 错误信息 and ends before the next
     * space, marker included; e.g. "code 2008 错误信息:abc tip" gives "错误信息:abc".
     */
    fun handleMessage(msg: String): String {
        if (changeQuickRedirect != null) {
            val isSupport = PatchProxy.proxy(arrayOf<Any>(msg), this, changeQuickRedirect, false, 13121, arrayOf<Class<*>>(String::class.java), String::class.java)
            if (isSupport.isSupported) {
                return isSupport.result as String
            }
        }
        // With no marker, indexOf yields -1 and substring throws; with no space after it, endIndex
        // is -1 and the second substring throws, so each caller wraps this call in try/catch and
        // falls back to a generic toast.
        val startIndex = msg.indexOf("错误信息")
        val temp = msg.substring(startIndex, msg.length)
        val endIndex = temp.indexOf(" ")
        return temp.substring(0, endIndex)
    }

    /**
     * Shared across share calls: onResult and onError in shareTo and in the non-welreno_atk9 board
     * invoke it once and then null it, so it must be set again before each share; onCancel leaves
     * it in place.
     */
    var callBack: ShareActionCallBack? = null

    /**
     * Shares straight to the given platform without a board; platform goes to setPlatform as
     * passed, and share_context becomes the description as is, null included.
     */
    fun shareTo(platform: SHARE_MEDIA?, context: Activity, share_title: String, share_url: String, share_context:String?,share_head:String?) {
        if (changeQuickRedirect != null) {
            val isSupport = PatchProxy.proxy(arrayOf<Any?>(platform, context, share_title, share_url, share_context, share_head), this, changeQuickRedirect, false, 13118, arrayOf<Class<*>>(SHARE_MEDIA::class.java, Activity::class.java, String::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)
            if (isSupport.isSupported) {
                return
            }
        }
        LogUtil.d("shareTo")
        val web = UMWeb(share_url)
        web.title = share_title//标题
        // Only a null share_head is replaced by the default logo; an empty string goes to UMImage
        // as given, while the share overloads also replace empty.
        val h : String
        if (share_head != null) {
            h = share_head
        } else {
            h = "http://static.cdn.example/v1/images/logo320.png"
        }

        web.setThumb(UMImage(context, h))  //缩略图
        web.description = share_context//描述

        // share() here sends to the set platform at once; the share overloads instead call
        // open(config) so the user picks a platform.
        ShareAction(context).setPlatform(platform).setCallback(object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {
                // The anonymous listener repeats the redirect check, passing itself as this while
                // reading ShareUtils's changeQuickRedirect.
                if (changeQuickRedirect != null) {
                    val isSupport = PatchProxy.proxy(arrayOf<Any>(share_media), this, changeQuickRedirect, false, 13130, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)
                    if (isSupport.isSupported) {
                        return
                    }
                }
                LogUtil.e("ydl", "开始分享------")
            }

            override fun onResult(share_media: SHARE_MEDIA) {
                if (changeQuickRedirect != null) {
                    val isSupport = PatchProxy.proxy(arrayOf<Any>(share_media), this, changeQuickRedirect, false, 13131, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)
                    if (isSupport.isSupported) {
                        return
                    }
                }
                LogUtil.e("ydl", "分享结束------")
                // Fires the caller's success listener once and then clears it, so a later result
                // or share will not reach it.
                callBack?.onShareSuccessed(share_media)
                callBack = null
            }

            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                if (changeQuickRedirect != null) {
                    val isSupport = PatchProxy.proxy(arrayOf<Any>(share_media, throwable), this, changeQuickRedirect, false, 13132, arrayOf<Class<*>>(SHARE_MEDIA::class.java, Throwable::class.java), Void.TYPE)
                    if (isSupport.isSupported) {
                        return
                    }
                }
                LogUtil.e("ydl", "分享出错------" + throwable.message)
                try {
                    // A null message makes !! throw, and the catch turns that into the generic
                    // 分享错误 toast, the same outcome as a message handleMessage cannot parse.
                    ToastUtil.toastShort("分享失败," + handleMessage(throwable.message!!))
                } catch (e: Exception) {
                    ToastUtil.toastShort("分享错误")
                }

                // Clears the listener after reporting the failure, matching onResult.
                callBack?.onShareFailed(share_media, throwable)
                callBack = null
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
                if (changeQuickRedirect != null) {
                    val isSupport = PatchProxy.proxy(arrayOf<Any>(share_media), this, changeQuickRedirect, false, 13133, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)
                    if (isSupport.isSupported) {
                        return
                    }
                }
                // Cancel only logs; callBack stays set and will receive the outcome of the next
                // share that reports to it.
                LogUtil.e("ydl", "分享取消------")
            }
        }).withMedia(web).share()
    }

    /**
     * 多个分享弹框
     * 添加自定义的view
     */
    fun share(activity: Activity, content: String?, share_url: String?, content2: String?, image: String?,actions:List<ShareMoreBean>) {
        if (changeQuickRedirect != null) {
            val isSupport = PatchProxy.proxy(arrayOf<Any?>(activity, content, share_url, content2, image, actions), this, changeQuickRedirect, false, 13119, arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java, String::class.java, String::class.java,List::class.java), Void.TYPE)
            if (isSupport.isSupported) {
                return
            }
        }

        // Title and URL are required; if either is null, a toast is shown and no dialog opens.
        if (content == null || share_url == null) {
            ToastHelper.show("缺少分享参数")
            return
        }
        // TextUtils.isEmpty treats null and "" alike, so image2 is never null past this point.
        val image2 = if (TextUtils.isEmpty(image)) {
            "http://static.cdn.example/v1/images/logo320.png"
        } else {
            image
        }

        var content22 = content2
        if (TextUtils.isEmpty(content22)) {
            //如果分享描述为空，默认就取标题为分享描述
            content22 = content
        }
        // This overload hands the share to CustomShareDialog with the extra actions appended; it
        // installs no UMShareListener and does not touch callBack.
        val dialog = CustomShareDialog(activity)
        // content22 falls back to the non-null content and image2 is never null, so the ?: "" and
        // !! here only satisfy the types.
        dialog.setShareBody(content, share_url, content22?:"", image2!!)
        dialog.addActions(actions)
        dialog.show()
    }

    /**
     * 多个分享弹框
     */
    fun share(activity: Activity, content: String?, share_url: String?, content2: String?, image: String?) {
        if (changeQuickRedirect != null) {
            val isSupport = PatchProxy.proxy(arrayOf<Any?>(activity, content, share_url, content2, image), this, changeQuickRedirect, false, 13120, arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)
            if (isSupport.isSupported) {
                return
            }
        }

        LogUtil.d("share")
        // Same required-field check as the dialog overload: a null title or URL stops here with a
        // toast.
        if (null == content || null == share_url) {
            ToastHelper.show("缺少分享参数")
            return
        }
        var image22 = image
        // The null-or-empty test matches the TextUtils.isEmpty check in the other overload, so
        // both give the same default logo.
        if (image == null || image == "") {
            image22 = "http://static.cdn.example/v1/images/logo320.png"
        }

        var content22 = content2
        if (TextUtils.isEmpty(content22)) {
            //如果分享描述为空，默认就取标题为分享描述
            content22 = content
        }

        val web = UMWeb(share_url)
        web.title = content             //标题
        val image3 = UMImage(activity, image22)
        web.setThumb(image3)              //缩略图
        // When content2 was null or empty, the title is also used as the description.
        web.description = content22           //描述

        //隐藏分享面板的指示器
        val config = ShareBoardConfig()
        config.indicatorVisibility = false
        val pName = activity.packageName
        // Builds whose application id ends with welreno_atk9 list only QQ and QZONE; all others
        // also list WEIXIN and WEIXIN_CIRCLE.
        when {
            // endsWith checks only the suffix, so any application id ending in that text takes
            // this branch.
            pName.endsWith("welreno_atk9") -> {
                // open(config) shows the share board with the listed platforms and the indicator
                // hidden, rather than sharing to one platform directly.
                ShareAction(activity).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)//设置分享至QQ
                        .setCallback(object : UMShareListener {
                            override fun onStart(share_media: SHARE_MEDIA) {
                                if (changeQuickRedirect != null) {
                                    val isSupport = PatchProxy.proxy(arrayOf<Any>(share_media), this, changeQuickRedirect, false, 13122, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)
                                    if (isSupport.isSupported) {
                                        return
                                    }
                                }
                                LogUtil.e("ydl", "开始分享------")
                            }

                            // In this branch onResult and onError only log and toast; they neither
                            // call nor clear callBack, so a listener set before this share stays
                            // pending.
                            override fun onResult(share_media: SHARE_MEDIA) {
                                if (changeQuickRedirect != null) {
                                    val isSupport = PatchProxy.proxy(arrayOf<Any>(share_media), this, changeQuickRedirect, false, 13123, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)
                                    if (isSupport.isSupported) {
                                        return
                                    }
                                }
                                LogUtil.e("ydl", "分享结束------")
                            }

                            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                                if (changeQuickRedirect != null) {
                                    val isSupport = PatchProxy.proxy(arrayOf<Any>(share_media, throwable), this, changeQuickRedirect, false, 13124, arrayOf<Class<*>>(SHARE_MEDIA::class.java, Throwable::class.java), Void.TYPE)
                                    if (isSupport.isSupported) {
                                        return
                                    }
                                }
                                LogUtil.e("ydl", "分享出错------" + throwable.message)
                                try {
                                    ToastUtil.toastShort("分享失败," + handleMessage(throwable.message!!))
                                } catch (e: Exception) {
                                    ToastUtil.toastShort("分享错误")
                                }
                            }

                            override fun onCancel(share_media: SHARE_MEDIA) {
                                if (changeQuickRedirect != null) {
                                    val isSupport = PatchProxy.proxy(arrayOf<Any>(share_media), this, changeQuickRedirect, false, 13125, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)
                                    if (isSupport.isSupported) {
                                        return
                                    }
                                }
                                LogUtil.e("ydl", "分享取消------")
                            }
                        }).open(config)
            }
            else -> {
                // Same web media and board config as the branch above; only the display list and
                // the callBack handling differ.
                ShareAction(activity).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)//设置分享平台
                        .setCallback(object : UMShareListener {
                            override fun onStart(share_media: SHARE_MEDIA) {
                                if (changeQuickRedirect != null) {
                                    val isSupport = PatchProxy.proxy(arrayOf<Any>(share_media), this, changeQuickRedirect, false, 13126, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)
                                    if (isSupport.isSupported) {
                                        return
                                    }
                                }
                                LogUtil.e("ydl", "开始分享------")
                            }

                            override fun onResult(share_media: SHARE_MEDIA) {
                                if (changeQuickRedirect != null) {
                                    val isSupport = PatchProxy.proxy(arrayOf<Any>(share_media), this, changeQuickRedirect, false, 13127, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)
                                    if (isSupport.isSupported) {
                                        return
                                    }
                                }
                                LogUtil.e("ydl", "分享结束------")
                                // As in shareTo, success and failure report to callBack once and
                                // then clear it.
                                callBack?.onShareSuccessed(share_media)
                                callBack = null
                            }

                            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                                if (changeQuickRedirect != null) {
                                    val isSupport = PatchProxy.proxy(arrayOf<Any>(share_media, throwable), this, changeQuickRedirect, false, 13128, arrayOf<Class<*>>(SHARE_MEDIA::class.java, Throwable::class.java), Void.TYPE)
                                    if (isSupport.isSupported) {
                                        return
                                    }
                                }
                                LogUtil.e("ydl", "分享出错------" + throwable.message)
                                try {
                                    ToastUtil.toastShort("分享失败," + handleMessage(throwable.message!!))
                                } catch (e: Exception) {
                                    ToastUtil.toastShort("分享错误")
                                }

                                callBack?.onShareFailed(share_media, throwable)
                                callBack = null
                            }

                            // As in shareTo, cancel only logs and leaves callBack set.
                            override fun onCancel(share_media: SHARE_MEDIA) {
                                if (changeQuickRedirect != null) {
                                    val isSupport = PatchProxy.proxy(arrayOf<Any>(share_media), this, changeQuickRedirect, false, 13129, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)
                                    if (isSupport.isSupported) {
                                        return
                                    }
                                }
                                LogUtil.e("ydl", "分享取消------")
                            }
                        }).open(config)
            }
        }
    }
}
