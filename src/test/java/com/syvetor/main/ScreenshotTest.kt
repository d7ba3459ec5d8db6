package com.syvetor.main

import android.graphics.Bitmap
import android.graphics.Canvas
import com.syvetor.drama.R
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.main.view.SplashScreen
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the program (launcher SplashScreen, then MainActivity), checks MainActivity shows the drama main screen in its
 * container and writes what shows to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreenshotTest {
    @Before
    fun keepTheJvm() {
        unnamed.NewProcess.start()
    }

    @After
    fun endIndexRequest() = indexRequestEnded()

    @Test
    fun screenshot() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(splash.get()).nextStartedActivity
        // the debug build reads its stored code with a hidden default ("" here): store one as the debug panel would
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        indexRequestUnderWay()
        Robolectric.buildActivity(MainActivity::class.java, next).use { c ->
            val activity = c.setup().get()
            ShadowLooper.idleMainLooper()
            val shown = activity.supportFragmentManager.findFragmentById(R.id.fra_container)
            assertTrue(shown is DramaMainFragment && shown.isVisible)
            val root = activity.window.decorView
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            File("target/screenshot.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
