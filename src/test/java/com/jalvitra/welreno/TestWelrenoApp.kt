package com.jalvitra.welreno

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.WindowManagerGlobal
import butterknife.internal.DebouncingOnClickListener
import com.alibaba.android.arouter.core.LogisticsCenter
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.player.YDLMusicHelper
import com.welreno.ydlcommon.player.YDLMusicPlayer
import com.welreno.ydlcommon.utils.PlayerFloatHelper
import com.welreno.ydlcommon.utils.Utils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.lang.reflect.Method

/**
 * The host's part for the tests and the start command: Robolectric creates this class in place of the
 * manifest's WelrenoApp (its "Test" + application name rule). Before the app's own onCreate runs, the
 * stand-in servers are started and the app is pointed at them, so its first request and its push agent's
 * connection already go to 127.0.0.1. ARouter finds its generated route tables by scanning the APK's dex files,
 * which Robolectric has none of; so they are registered here as ARouter's register plugin does it in a build
 * (LogisticsCenter.register of the generated roots, then the interceptor service of afterInit).
 * Android's part for the app's services and media is done here too (Robolectric does neither): a manifest service
 * that the app binds or starts (from any of its contexts, through AppServices) is created once, its binder handed to
 * the bind, a start runs its onStartCommand on the main looper and a stop after it; a media source plays for 3 minutes
 * (a stream, fully buffered once it plays) or 1 s (the app's clips).
 */
class TestWelrenoApp : WelrenoApp(), TestLifecycleApplication {

    val services = HashMap<String, Service>()
    val bound = HashMap<ServiceConnection, String>()

    override fun onCreate() {
        LocalServer.start()
        val source = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
        val buffering = MediaPlayer::class.java.getDeclaredField("mOnBufferingUpdateListener").apply { isAccessible = true }
        ShadowMediaPlayer.setMediaInfoProvider {
            if (!(source.get(it) as String).startsWith("http")) ShadowMediaPlayer.MediaInfo(1_000, 0)
            // a stream tells its buffering, as Android's MediaPlayer does: the local server's is all loaded once it plays
            else ShadowMediaPlayer.MediaInfo(180_000, 0).apply {
                scheduleEventAtOffset(1) { mp, _ -> (buffering.get(mp) as MediaPlayer.OnBufferingUpdateListener?)?.onBufferingUpdate(mp, 100) }
            }
        }
        super.onCreate()
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        for (table in listOf("Root\$\$app", "Providers\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
        }
        val aRouter = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        aRouter.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
        // ARouter.init keeps the first Application of the JVM; a process has one, so a navigation without a context
        // (ARouter.getInstance().build(path).navigation()) starts from this test's Application, as ARouter.init set it.
        aRouter.getDeclaredField("mContext").apply { isAccessible = true }.set(null, this)
        // A process starts its click guards anew; the test JVM keeps them, and each test's clock starts at the
        // same time: the fast-click time and ButterKnife's re-enable (posted in an earlier test's dropped queue).
        Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    /** The app's own service an intent names, if the manifest declares it: created once, as Android creates it. */
    fun service(intent: Intent): Service? {
        val name = packageManager.resolveService(intent, 0)?.serviceInfo?.takeIf { it.packageName == packageName }?.name ?: return null
        return services.getOrPut(name) { Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create().get() }
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    /**
     * A server answer still on its way when a test ends is posted to the main looper, which outlives the test; the
     * next test's start runs that queue before its app stands. Run such answers now, until 100 ms pass with none.
     * Then the test's windows are closed, as a process's end closes them: a later tick (a banner's timer, a countdown)
     * that changes one of their views would otherwise post a frame that the next test's start draws with no app.
     * The players and services end as with the process: the player singletons (and the floating player) let go of
     * this test's services and views.
     */
    override fun afterTest(method: Method) {
        var quiet = 0
        for (i in 0 until 50) {
            Thread.sleep(20)
            val looper = shadowOf(Looper.getMainLooper())
            if (looper.isIdle) quiet++ else { looper.idle(); quiet = 0 }
            if (quiet == 5) break
        }
        PlayerFloatHelper.onDestroy()
        val windows = WindowManagerGlobal.getInstance()
        windows.windowViews.forEach { windows.removeView(it, true) }
        YDLMusicPlayer.instance.release()
        YDLMusicPlayer.instance.musicServiceControl = null
        YDLMusicHelper.clearTempData()
        YDLMusicHelper.playingType = YDLMusicHelper.PLAY_TYPE_NONE
        YDLMusicHelper::class.java.getDeclaredField("playListener").apply { isAccessible = true }.set(YDLMusicHelper, null)
        services.values.forEach { it.onDestroy() }
    }
}

/**
 * The system's side of a context's service calls, for every context of the app (the Application, an activity, a
 * receiver's): Robolectric records them; this hands them to the app's services as well. Installed for every test in
 * robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class AppServices : ShadowContextImpl() {
    private val host get() = RuntimeEnvironment.getApplication() as TestWelrenoApp

    @Implementation
    override fun bindService(intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
        host.service(intent)?.let {
            host.bound[connection] = it.javaClass.name
            shadowOf(host).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(host, it.javaClass), it.onBind(intent))
        }
        return super.bindService(intent, connection, flags)
    }

    @Implementation
    override fun unbindService(connection: ServiceConnection) {
        host.bound.remove(connection)
        super.unbindService(connection)
    }

    @Implementation
    override fun startService(intent: Intent): ComponentName? =
        super.startService(intent).also { Handler(Looper.getMainLooper()).post { host.service(intent)?.onStartCommand(intent, 0, ++starts) } }

    /** Queued behind the starts before it, as Android orders them: then a service still bound goes on; else it ends. */
    @Implementation
    override fun stopService(intent: Intent): Boolean {
        val name = intent.component?.className
        Handler(Looper.getMainLooper()).post { if (name !in host.bound.values) host.services.remove(name)?.onDestroy() }
        return super.stopService(intent)
    }

    private companion object { var starts = 0 }
}
