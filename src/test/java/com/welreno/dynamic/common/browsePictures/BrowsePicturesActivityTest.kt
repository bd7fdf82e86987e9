/*
 * Robolectric tests of the two picture viewers. BrowsePicturesActivity takes parcelable
 * RecommendTrendImage items inside a bundle, and BrowsePicturesActivity2 takes plain path strings.
 * In preview mode the browse_pictures_save_tv button deletes the shown picture, and the back
 * button returns the pictures left with RESULT_OK. In browse mode the same button saves the shown
 * picture. Native graphics mode lets the saving test encode a real PNG.
 */
package com.welreno.dynamic.common.browsePictures

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welreno.common.tools.RxFileTool
import com.welreno.dynamic.DynamicTestSupport.waitUntil
import com.welreno.dynamic.R
import com.welreno.dynamic.model.RecommendTrendImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowsePicturesActivityTest {

    /** The preview the publish screen opens for the pictures chosen so far. */
    @Test
    fun aPictureDeletedInThePreviewLeavesTheOthersChosen() {
        val images = arrayListOf(RecommendTrendImage("/sdcard/a.jpg"), RecommendTrendImage("/sdcard/b.jpg"))
        // The list travels in a bundle under allTrendImages_bd, with the key allTrendImages inside
        // it. browse_type preview makes the same button delete instead of save.
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowsePicturesActivity::class.java).putExtra("browse_type", "preview")
                .putExtra("position", 0).putExtra("allTrendImages_bd", Bundle().apply { putParcelableArrayList("allTrendImages", images) })
        val a = Robolectric.buildActivity(BrowsePicturesActivity::class.java, intent).setup().get()
        // The counter reads position plus one over the count: 1/2 at position 0, then 1/1 once a
        // picture is deleted.
        assertEquals("1/2", a.findViewById<TextView>(R.id.browse_pictures_num_tv).text.toString())
        a.findViewById<View>(R.id.browse_pictures_save_tv).performClick()
        assertEquals("1/1", a.findViewById<TextView>(R.id.browse_pictures_num_tv).text.toString())
        a.findViewById<View>(R.id.browse_pictures_back_iv).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The pictures left come back under publish_img inside the bundle extra, a different key
        // from the one they arrived under.
        val left = shadowOf(a).resultIntent.getBundleExtra("bundle")!!.getParcelableArrayList<RecommendTrendImage>("publish_img")!!
        // Deleting at position 0 removes a.jpg, so only b.jpg is returned.
        assertEquals(listOf("/sdcard/b.jpg"), left.map { it.image_url })
    }

    /** The string-list viewer in preview: a deletion reaches the caller as the images left. */
    @Test
    fun aPictureDeletedInTheListPreviewIsReturned() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowsePicturesActivity2::class.java).putExtra("browse_type", "preview")
                .putExtra("position", 0).putStringArrayListExtra("allTrendImages", arrayListOf("/sdcard/a.jpg", "/sdcard/b.jpg"))
        val a = Robolectric.buildActivity(BrowsePicturesActivity2::class.java, intent).setup().get()
        a.findViewById<View>(R.id.browse_pictures_save_tv).performClick()
        assertEquals("1/1", a.findViewById<TextView>(R.id.browse_pictures_num_tv).text.toString())
        a.findViewById<View>(R.id.browse_pictures_back_iv).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // This viewer returns the remaining paths under allTrendImages, the same key it read them
        // from.
        assertEquals(listOf("/sdcard/b.jpg"), shadowOf(a).resultIntent.getStringArrayListExtra("allTrendImages"))
    }

    /** A trend's pictures as its list opens them: "保存" writes the shown one to the trend folder. */
    @Test
    fun aTrendPictureIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        // nanoTime in the name keeps the file unique within the cache directory.
        val png = File(app.cacheDir, "dyn_${System.nanoTime()}.png")
        // An 8×8 green PNG gives the viewer a real image file to load and save.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, BrowsePicturesActivity2::class.java).putExtra("position", 0).putExtra("browse_type", "browse")
                .putStringArrayListExtra("allTrendImages", arrayListOf(png.path))
        val a = Robolectric.buildActivity(BrowsePicturesActivity2::class.java, intent).setup().get()
        a.findViewById<View>(R.id.browse_pictures_save_tv).performClick()
        // The toast may arrive after the click returns, so the test waits for any toast before
        // checking its text.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // A successful save also leaves at least one file in the trend folder under RxFileTool's
        // storage directory.
        assertTrue(File(RxFileTool.getStorageDirectory(a), "trend").listFiles()!!.isNotEmpty())
    }
}
