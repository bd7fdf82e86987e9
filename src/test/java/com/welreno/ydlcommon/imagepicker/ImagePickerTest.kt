/*
 * A Robolectric test of the image picker as PublishTrendActivity opens it. It writes a small JPEG
 * to the cache, and a content provider registered for the media authority answers every query with
 * one cursor row describing that file. The test opens the picker from the publish screen, checks
 * that the grid lists the camera cell and the photo, picks the photo, and confirms. It then hands
 * the picker's result back to the publish screen, whose image list must show the photo and the add
 * tile.
 */
package com.welreno.ydlcommon.imagepicker

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.support.v7.widget.RecyclerView
import android.widget.GridView
import android.widget.TextView
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.welreno.dynamic.DynamicTestSupport.views
import com.welreno.dynamic.R
import com.welreno.dynamic.publishTrend.PublishTrendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

/** The picker as publishing a trend opens it: the device's photo is listed, and the one picked lands on the trend. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {

    @Test
    fun aPhotoOnTheDeviceIsListedAndThePickedOneGoesOnTheTrend() {
        val app = RuntimeEnvironment.getApplication()
        // nanoTime makes the file name unique, so a file from an earlier run is never reused.
        val photo = File(app.cacheDir, "picker_${System.nanoTime()}.jpg")
        // A real 16-by-16 JPEG gives the row an actual file and a non-zero size.
        photo.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val row = MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED))
        // DATE_ADDED is in seconds, so the file's millisecond time is divided by 1000.
        row.addRow(arrayOf<Any>(photo.path, photo.name, photo.length(), "image/jpeg", photo.lastModified() / 1000))
        // Every query against this authority returns the same row, whatever its arguments;
        // inserts, updates and deletes change nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = row
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        })

        // The extras publish to a topic; the screen reads them from the "bundle" extra.
        val b = Bundle().apply { putString("publish_type", "topic_publish"); putString("topic_id", "44"); putString("topic_title", "今日打卡") }
        val publish = Robolectric.buildActivity(PublishTrendActivity::class.java,
                Intent(app, PublishTrendActivity::class.java).putExtra("bundle", b)).setup().get()
        // Only the visible bottom image button is clicked; first() throws if none is shown.
        views(publish.window.decorView) { it.id == R.id.publish_trend_bottom_img_iv && it.isShown }.first().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The picker is started for a result; the request is read so its intent can build the
        // picker and its result can be returned.
        val pick = shadowOf(publish).nextStartedActivityForResult
        assertEquals(ImageGridActivity::class.java.name, pick.intent.component!!.className)
        val picker = Robolectric.buildActivity(ImageGridActivity::class.java, pick.intent).setup().get()
        val grid = views(picker.window.decorView) { it is GridView }.first() as GridView
        assertEquals(2, grid.adapter.count) // the camera cell, then the photo
        // Position 0 is the camera cell, so the photo is at 1.
        assertEquals(photo.path, (grid.adapter.getItem(1) as ImageItem).path)
        // Position 1 and id 1 select the photo.
        grid.performItemClick(grid.adapter.getView(1, null, grid), 1, 1)
        // The confirm button's text begins with 完成(1/ once one photo is selected.
        views(picker.window.decorView) { it is TextView && it.text.startsWith("完成(1/") }.first().performClick()
        assertTrue(picker.isFinishing)

        // The picker's result is not delivered on its own; it is passed back by hand with its code
        // and intent.
        shadowOf(publish).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val images = views(publish.window.decorView) { it.id == R.id.publish_trend_img_rcv && it.isShown }.first() as RecyclerView
        assertEquals(2, images.adapter!!.itemCount) // the photo, then the add tile
    }
}
