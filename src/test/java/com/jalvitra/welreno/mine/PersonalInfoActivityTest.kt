/*
 * Tests the personal-info screen with a signed-in user. The avatar test grants camera and storage,
 * picks the album entry and answers the gallery pick with a PNG it writes. It then writes a PNG to
 * the crop's output path, answers the crop, and waits until the server and the local user info
 * hold the uploaded head. The nickname test goes through SetInfoActivity and passes its result
 * back, and the last test denies the camera and expects only a toast.
 */
package com.jalvitra.welreno.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.jalvitra.welreno.R
import com.jalvitra.welreno.router.AppIn
import com.welreno.ydlcommon.view.JumpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The personal-info screen (AppRouterImpl.personalInfoIntent): avatar and nickname saved on the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class PersonalInfoActivityTest {

    private fun open(): PersonalInfoActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(PersonalInfoActivity::class.java, Intent(app, PersonalInfoActivity::class.java)).setup().get()
    }

    /** A picture as an app (gallery, crop) writes it. */
    private fun picture(file: File): File {
        // The crop output's directory may not exist yet, so it is created before writing.
        file.parentFile!!.mkdirs()
        // A 40 by 40 solid blue bitmap, written as PNG at quality 100.
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** 相册 -> gallery pick -> crop -> the cropped picture is uploaded as the new avatar. */
    @Test
    fun theAvatarPickedFromTheAlbumIsUploaded() {
        val uid = MineUser.signIn()
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted so the avatar row opens its picker dialog instead of the
        // refusal toast.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = open()
        a.findViewById<View>(R.id.persion_head_rel).performClick()
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.welreno.ydlcommon.R.id.dialog_list_rcv)
        // Waits for the dialog's list to fill in after the click; two rows are expected, the first
        // being 相册.
        MineUser.waitUntil { rows.childCount == 2 }
        rows.getChildAt(0).performClick() // 相册

        val pick = shadowOf(a).nextStartedActivityForResult
        // The album entry must start an ACTION_PICK request.
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picked = picture(File(app.cacheDir, "gallery_$uid.png"))
        // The pick result carries the written file as a file Uri.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        val crop = shadowOf(a).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        // The crop's output Uri is read from its "output" extra, and a picture is written there
        // before answering, as a crop app would.
        picture(File(crop.intent.getParcelableExtra<Uri>("output")!!.path!!))
        // The crop result carries no data intent, so the activity has only the output path to read
        // from.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, null)

        MineUser.waitUntil { MineUser.user(uid)["head"].asString.isNotEmpty() }
        // The server stores head with a "{root}" prefix; the rest is the path that the local user
        // info must end with.
        val stored = MineUser.user(uid)["head"].asString.substringAfter("{root}")
        MineUser.waitUntil { AppIn.getUserInfo()!!.head?.endsWith(stored) == true }
    }

    /** The nickname row opens SetInfoActivity; the new name is saved on the server and shown in the row. */
    @Test
    fun theNewNicknameIsSavedAndShown() {
        val uid = MineUser.signIn()
        val a = open()
        a.findViewById<View>(R.id.jtv_nick).performClick()
        val edit = shadowOf(a).nextStartedActivityForResult
        val set = Robolectric.buildActivity(SetInfoActivity::class.java, edit.intent).setup().get()
        assertEquals("钱包用户", set.findViewById<EditText>(R.id.det_set_info).text.toString())
        set.findViewById<EditText>(R.id.det_set_info).setText("小林")
        set.findViewById<View>(R.id.tv_right_text).performClick()
        assertTrue(set.isFinishing)
        // The result code and intent set by SetInfoActivity are delivered to the personal-info
        // screen unchanged.
        shadowOf(a).receiveResult(edit.intent, shadowOf(set).resultCode, shadowOf(set).resultIntent)

        // Both the server row and the row's right text are polled, since the save completes
        // asynchronously.
        MineUser.waitUntil { MineUser.user(uid)["name"].asString == "小林" }
        MineUser.waitUntil { a.findViewById<JumpTextView>(R.id.jtv_nick).rightText == "小林" }
        assertEquals("小林", AppIn.getUserInfo()!!.nick_name)
    }

    /** Without the camera permission the avatar row offers no picker, it says why. */
    @Test
    fun withoutTheCameraPermissionNoPickerOpens() {
        MineUser.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val a = open()
        a.findViewById<View>(R.id.persion_head_rel).performClick()

        MineUser.waitUntil { ShadowToast.getTextOfLatestToast() == "缺少使用相机和读取存储权限，无法获取图片" }
        // Neither a dialog nor an activity for a result may have been started.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(a).nextStartedActivityForResult)
    }
}
