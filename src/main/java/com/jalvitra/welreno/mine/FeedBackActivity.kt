/*
 * Collects a feedback message, a contact phone and optionally picked images, then submits them to
 * the server. init() wires the views and listeners; image picking goes out through PickImageHelper
 * or the camera preview and comes back through onActivityResult, which adds paths to imags via
 * addImag. On commit, dealFile compresses each image on an io thread into imgFiles, and once all
 * are done upLoadFeedBack sends the text, phone and files together. The imags list is shared by
 * the grid adapter, the picture browser round trip and the upload path, and may carry a trailing
 * "default" placeholder entry that dealFile strips before compressing.
 */
package com.jalvitra.welreno.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvitra.welreno.R
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.router.AppIn
import com.netease.nim.uikit.ToastUtil
import com.netease.nim.uikit.common.media.picker.PickImageHelper
import com.welreno.ydlcommon.picker.activity.PickImageActivity
import com.welreno.ydlcommon.picker.activity.PreviewImageFromCameraActivity
import com.welreno.ydlcommon.picker.model.PickerContract
import com.welreno.ydlcommon.picker.file.AttachmentStore
import com.welreno.ydlcommon.picker.util.ImageUtil
import com.netease.nim.uikit.common.util.storage.StorageType
import com.netease.nim.uikit.common.util.storage.StorageUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.welreno.common.tools.LogUtil
import com.welreno.dynamic.DynamicConstants
import com.welreno.dynamic.adapter.PublishTrendImgAdapter
import com.welreno.dynamic.common.browsePictures.BrowsePicturesActivity
import com.welreno.dynamic.common.tool.ImageCompress
import com.welreno.dynamic.model.RecommendTrendImage
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.utils.Utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.activity_feed_back.*

@Route(path = "/mine/FeedBackActivity")
class FeedBackActivity : BaseActivity(), View.OnClickListener {
    private var adapter: PublishTrendImgAdapter? = null
    // Images shown in the grid; after a browser round trip a trailing
    // RecommendTrendImage("default") entry is appended as an add-tile placeholder, so its size can
    // exceed the real image count by one.
    private var imags: ArrayList<RecommendTrendImage>? = null
    private var isPhoneNull = false
    private var phone: String? = null
    // Compressed files built by dealFile and read by upLoadFeedBack; left null when no images were
    // chosen, which upLoadFeedBack turns into an empty array.
    private var imgFiles: MutableList<File>? = null
    // Set together with tel in the init block at the end of the class, falling back to fixed text
    // when global info is null.
    internal var work_time: String?
    internal var tel: String?
    override fun layoutResId(): Int {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0
    }

    override fun initDataAndEvent() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        init()
    }

    // Runs after the init block, so phone already holds the user's stored number, if any, and can
    // prefill the field here.
    internal fun init() {
        adapter = PublishTrendImgAdapter(imags, this)
        feedback_img_rcv!!.layoutManager = GridLayoutManager(this, 3)
        feedback_img_rcv!!.adapter = adapter
        if (!TextUtils.isEmpty(phone)) {
            isPhoneNull = false
            et_input_phone!!.setText(phone)
            et_input_phone!!.setSelection(et_input_phone!!.text.length)
            et_input_phone!!.clearFocus()
        }
        // Any focus change wipes the field if it contains an asterisk, so a masked number is
        // replaced by one typed in full.
        et_input_phone!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (et_input_phone!!.text.toString().contains("*")) {
                et_input_phone!!.setText("")
            }
        }
        et_input_phone!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                LogUtil.d("s: $s start: $start count: $count after: $after")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                LogUtil.d("s: $s start: $start before: $before count: $count")
            }

            // Keeps phone in sync with the field; upLoadFeedBack sends this value rather than
            // reading the field again.
            override fun afterTextChanged(s: Editable) {
                phone = s.toString()
                LogUtil.d("final edit phone: $phone")
            }
        })
        tb_title!!.setLeftTextColor(resources.getColor(R.color.google_green))
        tb_title!!.setRightTextColor(resources.getColor(R.color.google_green))
        // Checks run in order: empty phone, then empty content, then the fast-click guard; with
        // images the upload waits for dealFile to finish compressing, otherwise it is sent at once
        // with no files.
        tv_commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (TextUtils.isEmpty(et_input_phone!!.text.toString())) {
                    ToastUtil.toastShort(mContext, "请输入联系手机，以便我们及时反馈")
                } else {
                    if (TextUtils.isEmpty(et_feed_back!!.text.toString())) {
                        ToastUtil.toastShort(mContext, "请输入内容哦")
                        return
                    }
                    if (!Utils.isFastClick()) {
                        if (imags != null && imags!!.size > 0) {
                            dealFile(imags)
                            return
                        }
                        upLoadFeedBack()
                    }
                }
            }
        })
        setUpEvent()
    }

    private fun setUpEvent() {
        // Opens the browser with the whole list in a bundle; an edited list returns under
        // PUBLISH_PIC_BROW in onActivityResult.
        adapter!!.setOnItemClickLister(object : PublishTrendImgAdapter.OnItemClickLister {
            override fun onItemClick(view: View, position: Int) {
                if (imags!!.size > 0) {
                    val intent = Intent()
                    intent.setClass(this@FeedBackActivity, BrowsePicturesActivity::class.java)
                    intent.putExtra("browse_type", "preview")
                    intent.putExtra("position", position)
                    val bd = Bundle()
                    bd.putParcelableArrayList("allTrendImages", imags)
                    intent.putExtra("allTrendImages_bd", bd)
                    startActivityForResult(intent, DynamicConstants.PUBLISH_PIC_BROW)
                }
            }

            override fun onItemLongClick(view: View, position: Int) {}
        })
        adapter!!.setOnDeleteClickLister(object : PublishTrendImgAdapter.OnDeleteClickLister {
            override fun onDeleteClick(view: View, position: Int) {
                deleteImg(position)
            }

            override fun onDeleteLongClick(view: View, position: Int) {}
        })
        adapter!!.setOnAddClickLister(object : PublishTrendImgAdapter.OnAddClickLister {
            override fun OnAddClick(view: View, position: Int) {
                // Fewer than 3 entries always opens the picker; at 3 or more it opens only if the
                // third entry is the placeholder, e.g. [a, b, default] has size 3 with "default"
                // at index 2, so the picker opens.
                if (imags!!.size < 3) {
                    showSelector()
                } else {
                    if ("default" == imags!![2].image_url) {
                        showSelector()
                    } else {
                        Toast.makeText(this@FeedBackActivity, "最多选择9张照片", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun OnAddLongClick(view: View, position: Int) {}
        })
        iv_add_imag!!.setOnClickListener(this)
        tv_phone!!.setOnClickListener(this)
    }

    // The position must be a valid index; the size check guards only an empty list. Once the list
    // is empty the grid is hidden and the standalone add button is shown again.
    private fun deleteImg(position: Int) {
        if (imags!!.size > 0) {
            imags!!.removeAt(position)
            adapter!!.updateDate(imags)
        }
        if (imags!!.size <= 0) {
            iv_add_imag!!.visibility = View.VISIBLE
            feedback_img_rcv!!.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // These ids come from the com.jalvitra.qinggan R class rather than the app's own R
            // imported above.
            com.jalvitra.qinggan.R.id.iv_add_imag -> showSelector()
            com.jalvitra.qinggan.R.id.tv_phone -> CommonDialog(this)
                    .setMessage("欢迎致电示例客服热线\n" + tel + "\n服务时间:" + work_time)
                    .setLeftOnclick("取消") {}
                    .setRightClick("拨打") {
                        // ACTION_DIAL opens the dialer with tel prefilled; the user still has to
                        // place the call.
                        val phoneIntent = Intent(
                                "android.intent.action.DIAL", Uri.parse("tel:$tel"))
                        startActivity(phoneIntent)
                    }
                    .show()
        }
    }

    //去选择图片
    private fun showSelector() {
        // Allows multi-select up to PICK_IMAGE_COUNT (9) with cropping off; a fresh temp output
        // path is created on every call so captures do not overwrite each other.
        val option = PickImageHelper.PickImageOption()
        option.titleResId = R.string.input_panel_photo
        option.multiSelect = true
        option.multiSelectMaxCount = PICK_IMAGE_COUNT
        option.crop = false
        option.cropOutputImageWidth = PORTRAIT_IMAGE_WIDTH
        option.cropOutputImageHeight = PORTRAIT_IMAGE_WIDTH
        option.outputPath = tempFile()
        PickImageHelper.pickImage(this, DynamicConstants.IMAGE_PICKER, option)
    }

    private fun tempFile(): String {
        // Builds a name from a 32-character UUID plus ".jpg" inside temp storage.
        return StorageUtil.getWritePath(StringUtil.get32UUID() + JPG, StorageType.TYPE_TEMP)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.d("requestCode: $requestCode")
        // Results other than RESULT_OK are dropped for every request code, including the browser
        // and preview ones.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            DynamicConstants.IMAGE_PICKER -> {
                if (data == null) {
                    Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show()
                    return
                }
                val from_local = data.getBooleanExtra("from_local", false)
                // Gallery picks arrive as a photo list and are added directly; camera captures go
                // through handleImagePath and then the preview screen under request code 6.
                if (from_local) {
                    val photos = PickerContract.getPhotos(data)
                    if (photos != null && !photos.isEmpty()) {
                        val size = photos.size
                        for (i in 0 until size) {
                            val photoInfo = photos[i]
                            val absolutePath = photoInfo!!.absolutePath
                            addImag(absolutePath)
                        }
                    }
                } else {
                    val intent = Intent()
                    if (handleImagePath(intent, data)) {
                        intent.setClass(this, PreviewImageFromCameraActivity::class.java)
                        startActivityForResult(intent, 6)
                    }
                }
            }
            // Assumes the preview screen always returns data when it reports RESULT_OK.
            6 -> onPreviewImageActivityResult(requestCode, data!!)
            DynamicConstants.PUBLISH_PIC_BROW ->
                if (data != null) {
                    val chane_state = data.getBooleanExtra("chane_state", false)
                    if (chane_state) {
                        // Replaces imags with the browser's edited list; a non-empty list gets the
                        // "default" placeholder appended so the grid keeps an add tile.
                        imags = data.getBundleExtra("bundle").getParcelableArrayList<RecommendTrendImage>("publish_img")
                        if (imags!!.size > 0) {
                            imags!!.add(RecommendTrendImage("default"))
                            iv_add_imag!!.visibility = View.GONE
                            feedback_img_rcv!!.visibility = View.VISIBLE
                        } else {
                            iv_add_imag!!.visibility = View.VISIBLE
                            feedback_img_rcv!!.visibility = View.GONE
                        }
                        adapter!!.updateDate(imags)
                    }
                }
            else -> {
            }
        }
    }

    //添加照片
    private fun addImag(pic_path: String) {
        LogUtil.d("PATH: $pic_path")
        // Only the first image is kept: the add happens only while the list is empty, e.g. picking
        // 3 gallery photos adds the first and shows the limit toast twice. The adapter refresh and
        // the visibility switch still run each time.
        val trendImage = RecommendTrendImage(pic_path)
        if (imags!!.size < 1) {
            imags!!.add(trendImage)
        } else {
            ToastUtil.showShortToast(this, "最多上传一张图片")
        }
        adapter!!.updateDate(imags)
        if (feedback_img_rcv.getVisibility() != View.VISIBLE) {
            feedback_img_rcv.setVisibility(View.VISIBLE)
        }
        if (iv_add_imag.getVisibility() == View.VISIBLE) {
            iv_add_imag.setVisibility(View.GONE)
        }
    }

    private fun handleImagePath(intent: Intent, data: Intent): Boolean {
        // Fails with a toast when the capture path is missing or scaling yields null; on success
        // the intent carries both OrigImageFilePath and ImageFilePath for the preview screen.
        val path = data.getStringExtra("file_path")
        LogUtil.d("path: $path")
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show()
            return false
        }
        val imageFile = File(path)
        // The original path is stored before the file may be deleted below, so the preview still
        // receives it.
        intent.putExtra("OrigImageFilePath", path)
        val scaledImageFile = ImageUtil.getScaledImageFileWithMD5(imageFile, "image/jpeg")
        // A missing from_local extra defaults to true here, so the original is deleted only when
        // the extra is explicitly false.
        val from_local = data.extras!!.getBoolean("from_local", true)
        if (!from_local) {
            AttachmentStore.delete(path)
        }
        if (scaledImageFile == null) {
            Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show()
            return false
        }

        // 生成缩略图
        ImageUtil.makeThumbnail(this, scaledImageFile)
        intent.putExtra("ImageFilePath", scaledImageFile.absolutePath)
        return true
    }

    private fun onPreviewImageActivityResult(requestCode: Int, data: Intent) {
        // RESULT_SEND adds every scaled path through addImag, which itself keeps at most one
        // image.
        if (data.getBooleanExtra("RESULT_SEND", false)) {
            val list = data.getStringArrayListExtra("scaled_image_list")
            for (s in list) {
                addImag(s)
            }
            return
        } else if (data.getBooleanExtra("RESULT_RETAKE", false)) {
            val filename = StringUtil.get32UUID() + JPG
            val path = StorageUtil.getWritePath(filename, StorageType.TYPE_TEMP)
            if (requestCode == 6) {
                PickImageActivity.start(mContext, DynamicConstants.IMAGE_PICKER, PickImageActivity.FROM_CAMERA, path)
            }
        }
    }

    //手机号隐藏
    private fun isNullString(str: String?): String {
        if (TextUtils.isEmpty(str)) {
            return ""
        } else {
            val sb = StringBuffer()
            val length = str!!.length
            for (i in 0 until length) {
                if (i in 3..5) {
                    sb.append("*")
                } else {
                    sb.append(str[i])
                }
            }

            return sb.toString()
        }
    }


    @SuppressLint("WrongConstant")
    private fun dealFile(imags: MutableList<RecommendTrendImage>?) {
        imgFiles = ArrayList<File>()
        // 去掉末尾的添加占位图
        if (imags!!.size > 1 && imags!!.size <= 3) {
            imags!!.removeAt(imags!!.size - 1)
        }
        // Runs on the io scheduler with no observeOn, so the map and accept both execute off the
        // main thread.
        Observable.fromIterable(imags)
                .subscribeOn(Schedulers.io())
                .map(object : Function<RecommendTrendImage, File> {
                    @Throws(Exception::class)
                    override fun apply(image: RecommendTrendImage): File {
                        LogUtil.d("url: " + image.image_url)
                        // Splits a budget of 1500 across the images, e.g. 2 images pass 750 each
                        // and 1 image passes 1500.
                        return DealFile2(image.image_url, 1500 / imags!!.size)
                    }
                })
                .subscribe(object : Consumer<File> {

                    @Throws(Exception::class)
                    override fun accept(file: File?) {
                        if (file != null) {
                            LogUtil.d("devtest", "图片压缩后大小: ==>" + file.length() + " file path: " + file.getAbsolutePath())
                            imgFiles!!.add(file)
                            // Upload starts only when the compressed count matches the list size;
                            // a null file is never counted, so the upload does not start.
                            if (imgFiles!!.size == imags!!.size) {
                                upLoadFeedBack()
                            }
                        } else {
                            // Toasts must be posted to the main thread because this consumer runs
                            // on an io thread.
                            this@FeedBackActivity.runOnUiThread(object : Runnable {
                                override fun run() {
                                    Toast.makeText(this@FeedBackActivity, "有图片已被删除", Toast.LENGTH_SHORT).show()
                                }
                            })
                        }
                    }
                }, Consumer<Throwable> {
                    this@FeedBackActivity.runOnUiThread {
                        Toast.makeText(this@FeedBackActivity, "有图片已被删除", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    @Synchronized
    private fun DealFile2(path: String, size: Int): File {
        var deal_file: File by Delegates.notNull()
        val file = ImageCompress.scal(path, size)
        deal_file = file
        try {
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return deal_file
    }


    // Shows a progress dialog, sends the content with the tracked phone and any compressed files,
    // and handles the response on the main thread.
    private fun upLoadFeedBack() {
        showProgressDialog("")
        val cmd = FeedBackParam(et_feed_back.text.toString(), phone)
        val files = (if (imgFiles != null)
            imgFiles!!.toTypedArray()
        else
            emptyArray())
        AppDataManager.http.feedBack(cmd, files).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissProgressDialog()
                    // Code 0 opens the success screen and finishes this one; any other code shows
                    // the server's msg and leaves the form as it is.
                    if (it.code == 0) {
                        startActivity(Intent(this@FeedBackActivity, FeedBackSuccessActivity::class.java))
                        this@FeedBackActivity.finish()
                    } else {
                        com.welreno.common.tools.ToastUtil.toastShort(it.msg)
                        return@subscribe
                    }
                }, {
                    // Errors are passed to the shared Retrofit handler before the dialog is
                    // dismissed.
                    YdlRetrofitUtils.handleError(this@FeedBackActivity, it)
                    dismissProgressDialog()
                })
    }


    companion object {
        /**
         * Suffix used for every temp image name built in this class.
         */
        val JPG = ".jpg"
        private val PICK_IMAGE_COUNT = 9
        private val PORTRAIT_IMAGE_WIDTH = 720
        /**
         * Builds a plain launch intent for this activity from any Activity.
         */
        fun newIntent(activity: Activity): Intent {
            return Intent(activity, FeedBackActivity::class.java)
        }
    }

    init {
        // Runs at construction, before onCreate, so imags, phone, tel and work_time are ready by
        // the time init() runs.
        imags = ArrayList()
        phone = AppIn.getUserInfo()?.phone
        // Starts as true; init() sets it to false when a stored phone is present.
        isPhoneNull = true
        work_time = if (AppIn.getGlobalInfo() == null) "早8:30-凌晨2:00" else AppIn.getGlobalInfo()?.info?.work_time
        tel = if (AppIn.getGlobalInfo() == null) "400-000-0000" else AppIn.getGlobalInfo()?.info?.tel
    }
}
