package com.jalvitra.welreno

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Not a test: "starts the app" under Robolectric, doing the host's part and no more. Its name does not
 * match Surefire's default includes, so plain `mvn test` skips it; run it with `mvn -q test -Plaunch`.
 *
 * The stand-in server is started and the app pointed at it before the app's onCreate (TestWelrenoApp).
 * This launches the manifest's LAUNCHER activity, grants the permissions it asks for (the user's "yes"),
 * lets the main looper run and starts each activity the app starts (Android's part) until the screen
 * settles, prints the visible texts of the resumed activity and writes a PNG under target/launch/.
 * `-Dlaunch.taps=id1,id2` then clicks those views (by id name) one after the other, printing each screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    private val app = RuntimeEnvironment.getApplication()
    private val controllers = LinkedHashMap<Class<*>, ActivityController<out Activity>>()
    private var current: Activity? = null
    private var shot = 0

    @Test
    fun launch() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launcher, 0).firstOrNull()?.activityInfo?.name
            ?: error("no LAUNCHER activity in the manifest of ${app.packageName}")
        start(Intent(launcher).setClassName(app, name))
        settle()
        show()
        System.getProperty("launch.taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { id ->
            val activity = current ?: return
            val view = activity.window.decorView.findViewById<View>(app.resources.getIdentifier(id, "id", app.packageName))
            if (view == null || !view.isShown) {
                println("== tap #$id: no such view shown on ${activity.javaClass.simpleName}")
                return@forEach
            }
            println("== tap #$id")
            view.performClick()
            settle()
            show()
        }
    }

    /** Starts (or, for a live singleTask activity, re-delivers) an intent of this app. */
    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        current?.let { previous -> controllers[previous.javaClass]?.pause()?.stop() }
        val live = controllers[cls]
        current = if (live != null && !live.get().isFinishing && !live.get().isDestroyed) {
            live.newIntent(intent).restart().resume().get()
        } else {
            Robolectric.buildActivity(cls, intent).setup().also { controllers[cls] = it }.get()
        }
    }

    /** Runs the main looper (in step with the clock) and starts what the app starts, until it is quiet. */
    private fun settle() {
        val quietFor = (System.getProperty("launch.settle") ?: "2500").toLong()
        val deadline = System.currentTimeMillis() + 30_000
        var lastEvent = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                lastEvent = System.currentTimeMillis()
                if (next.component?.packageName == app.packageName) {
                    println("== started ${next.component!!.className}${next.data?.let { " ($it)" } ?: ""}")
                    start(next)
                } else {
                    println("== started outside the app: $next")
                }
                continue
            }
            // one that finished behind the shown one (the splash that started the login) ends, as Android ends it
            controllers.entries.removeAll { (_, c) -> (c.get() !== current && c.get().isFinishing && !c.get().isDestroyed).also { if (it) c.destroy() } }
            val top = current
            if (top != null && top.isFinishing) {
                val back = controllers.values.lastOrNull { it.get() !== top && !it.get().isFinishing }
                controllers.remove(top.javaClass)?.pause()?.stop()?.destroy()
                current = back?.restart()?.resume()?.get()
                lastEvent = System.currentTimeMillis()
            }
            if (System.currentTimeMillis() - lastEvent > quietFor) return
            Thread.sleep(50)
        }
    }

    private fun show() {
        val activity = current ?: return println("== no activity is shown")
        val root = activity.window.decorView
        println("== ${activity.javaClass.name} (title: ${activity.title})")
        visibleTexts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/launch/${shot++}-${activity.javaClass.simpleName}.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot ${root.width}x${root.height}: $png")
    }

    private fun visibleTexts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView && v.text.isNotEmpty() -> listOf("${v.javaClass.simpleName}${idName(v)}: ${v.text}")
        v is ViewGroup -> (0 until v.childCount).flatMap { visibleTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idName(v: View) =
        if (v.id == View.NO_ID) "" else try { "#" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }
}
