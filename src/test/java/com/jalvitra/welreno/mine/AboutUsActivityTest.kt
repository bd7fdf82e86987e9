/*
 * Opens the About screen against the local server's version data and checks the update dot, the
 * update dialog's text and a failed download. The first test also checks the ostype sent in the
 * last site/cmd request. The second seeds a version row whose install link names a file the server
 * lacks. It also mounts external storage and allows package installs, so the download is
 * attempted.
 */
package com.jalvitra.welreno.mine

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.jalvitra.welreno.R
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.utils.ApkUpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    /** The server's newest version (seed: 1.0.0) is newer than the app's 1.0: the update dot shows, and the row opens the update dialog. */
    @Test
    fun aNewerVersionOnTheServerShowsTheUpdateDot() {
        MineUser.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), AboutUsActivity::class.java)
        val a = Robolectric.buildActivity(AboutUsActivity::class.java, intent).setup().visible().get()

        MineUser.waitUntil { a.findViewById<View>(R.id.tv_update_point).visibility == View.VISIBLE }
        // The last site/cmd request body is parsed as JSON, and the ostype inside its params
        // object must be the string 2.
        assertEquals("2", com.google.gson.JsonParser().parse(LocalServer.received("site/cmd").last())
                .asJsonObject["params"].asJsonObject["ostype"].asString)
        a.findViewById<View>(R.id.jtv_version_update).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ApkUpdateDialog && dialog.isShowing)
        assertEquals("修复问题", dialog.findViewById<TextView>(com.welreno.ydlcommon.R.id.tv_update_content).text.toString())
    }

    /** The newest version's file is not on the server: 立即更新 starts the download, which fails with a word and offers 立即更新 again. */
    @Test
    fun aFailedDownloadSaysSo() {
        LocalServer.add("""{"table":"versions","ostype":"2","ver":"1.0.1","updateFlag":"0","title":"版本更新","content":"修复问题","installLink":"{root}apk/welreno-1.0.1.apk"}""")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), AboutUsActivity::class.java)
        val a = Robolectric.buildActivity(AboutUsActivity::class.java, intent).setup().visible().get()
        MineUser.waitUntil { a.findViewById<View>(R.id.tv_update_point).visibility == View.VISIBLE }
        a.findViewById<View>(R.id.jtv_version_update).performClick()

        // The confirm view is taken from the latest dialog before the tap, so the later visibility
        // check is on that same button.
        val confirm = ShadowDialog.getLatestDialog().findViewById<View>(com.welreno.ydlcommon.R.id.tv_confirm)
        confirm.performClick()
        // The wait needs both the failure toast and the confirm button shown again, which is the
        // offer to retry.
        MineUser.waitUntil { ShadowToast.getTextOfLatestToast() == "下载失败，请稍后重试" && confirm.visibility == View.VISIBLE }
    }
}
