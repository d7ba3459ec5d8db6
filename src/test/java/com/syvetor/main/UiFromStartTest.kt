package com.syvetor.main

import android.app.Activity
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.play.SuccessMovieTicketDramaDialog1
import com.syvetor.drama.util.OperateModeUtil
import java.io.File
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppPrefs
import unnamed.DramaBasic
import unnamed.DramaItem
import unnamed.FragmentState
import unnamed.PermissionCallbacks
import unnamed.StatusBarUtils
import unnamed.TwoArgCallback

/** ui jobs as the program reaches them: bar styling, the drama notification and its Glide cover, a reward dialog, the episode picker's slides, the permission page, pull to refresh on the home tab. */
@RunWith(RobolectricTestRunner::class)
class UiFromStartTest {

    @Before
    fun keepTheJvm() {
        unnamed.NewProcess.start()
    }

    @After
    fun endIndexRequest() = indexRequestEnded()

    private fun mainActivity(): MainActivity {
        // the debug build reads its stored code with a hidden default ("" here): store one as the debug panel would
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        indexRequestUnderWay()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun mainScreenWantsDarkStatusTextAndTheAdPageFillsTheNotchWithABlackNavBar() {
        assertTrue(StatusBarUtils.isDarkStatusBarText(mainActivity()))

        val page = Robolectric.buildActivity(CPOnSPage::class.java).create().get()
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
            page.window.attributes.layoutInDisplayCutoutMode)
        assertEquals(Color.BLACK, page.window.navigationBarColor)
    }

    /** The main screen starts the drama notification for a user it is for; the current drama is [cover]'s. */
    private fun mainScreenWithNotification(cover: String): NotificationManager {
        val nm = freshNotifications()
        // a user the notification is for (the stored setting is there, no remote switch)
        AppPrefs.getInstance().setSettingFlag(false)
        mainActivity()
        DataCenter.instance.setCurrentDrama(DramaItem().apply {
            gzdpDrama = DramaBasic().apply { dramaName = "Night Train"; coverUrl = cover }
        })
        return nm
    }

    @Test
    fun mainScreenPostsTheDramaNotificationOfTheCurrentDrama() {
        val nm = mainScreenWithNotification("")
        assertTrue(nm.notificationChannels.isNotEmpty())
        DramaNotificationManagement.getInstance().onSoundRefresh(1)
        ShadowLooper.idleMainLooper()

        assertEquals(1, shadowOf(nm).size())
        assertEquals("Night Train", DramaNotificationManagement.getInstance().remoteViews.titleText)
    }

    @Test
    fun theNotificationsCoverIsLoadedByGlideCutToTheCoverSize() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "cover.png")
        FileOutputStream(file).use { Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        mainScreenWithNotification(file.path)
        DramaNotificationManagement.getInstance().onSoundRefresh(1)

        val views = DramaNotificationManagement.getInstance().remoteViews
        var cover: ImageView? = null
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper()
            cover = views.apply(app, FrameLayout(app)).findViewById(R.id.drama_cover)
            if ((cover.drawable as? BitmapDrawable)?.bitmap != null) break
            Thread.sleep(10)
        }
        // RoundedCornersTransformation cuts the picture to the size the remote views ask for
        val bitmap = (cover!!.drawable as BitmapDrawable).bitmap
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.gz_dp_55), bitmap.width)
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.gz_dp_72), bitmap.height)
    }

    @Test
    fun rewardDialogOfThePlayPageClosesByItsGoButtonAndHandsOnItsRewardPlaces() {
        OperateModeUtil.setCachedMode(OperateModeUtil.MODE_WEAK_NET_EARN)
        val handed = mutableListOf<String>()
        // the play page makes it with itself as the host
        val dialog = SuccessMovieTicketDramaDialog1(Robolectric.buildActivity(Activity::class.java).setup().get())
        dialog.setOpenCallback(object : TwoArgCallback<IntArray?, IntArray?, Unit> {
            override fun invoke(a: IntArray?, b: IntArray?) { handed.add("go") }
        })
        dialog.setCloseCallback(object : TwoArgCallback<IntArray?, IntArray?, Unit> {
            override fun invoke(a: IntArray?, b: IntArray?) { handed.add("close") }
        })
        dialog.show()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)

        dialog.findViewById<android.view.View>(R.id.iv_go).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("go"), handed)
        OperateModeUtil.setCachedMode(0)
    }

    /** How far down (in px of a 100 px high view) [a] has moved the view at [fraction] of its run. */
    private fun dropAt(a: Animation, fraction: Float): Float {
        a.initialize(10, 100, 10, 100)
        a.startTime = 0
        val t = Transformation()
        a.getTransformation((a.duration * fraction).toLong(), t)
        return FloatArray(9).also { t.matrix.getValues(it) }[Matrix.MTRANS_Y]
    }

    @Test
    fun episodePickerOfThePlayPageSlidesUpAsItOpensAndDownAsItCloses() {
        // as the play page opens it on the episode button (AnimationUtils gives its slides), the mode known
        indexRequestUnderWay()
        OperateModeUtil.setCachedMode(OperateModeUtil.MODE_WEAK_NET_EARN)
        val picker = SelectEpisodeDialog.create(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(),
            DramaItem().apply { episodes = mutableListOf() }, {}, {}, {})
        val content = picker.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val slideIn = content.animation
        assertEquals(100f, dropAt(slideIn, 0f), 0.01f)
        assertEquals(0f, dropAt(slideIn, 1f), 0.01f)

        picker.dismiss()
        assertTrue(picker.isShowing)
        val slideOut = content.animation
        assertEquals(0f, dropAt(slideOut, 0f), 0.01f)
        assertEquals(100f, dropAt(slideOut, 1f), 0.01f)
        OperateModeUtil.setCachedMode(0)
    }

    @Test
    fun permissionCheckOpensThePermissionPageWhichAnswersTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        val told = mutableListOf<String>()
        val callbacks = object : PermissionCallbacks {
            override fun onPermissionNeeded() { told.add("rejected") }
            override fun onPermissionDenied() { told.add("not held") }
            override fun onNeverAskAgain() { told.add("never") }
            override fun onShowRationale() { told.add("allowed") }
        }
        ComponentManager.getInstance().getMainBusinessService()!!.checkPermission(callbacks)
        assertEquals(listOf("not held"), told)
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(DramaCheckPermissionActivity::class.java.name, asked.component!!.className)
        // its statement texts are hidden strings (a bold span over "" throws in onCreate): the page's answers go on from
        // the system's reply to its request
        val page = Robolectric.buildActivity(DramaCheckPermissionActivity::class.java, asked).get()
        page.onRequestPermissionsResult(1, arrayOf(), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf("not held", "rejected"), told)
        page.onRequestPermissionsResult(1, arrayOf(), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("not held", "rejected", "allowed"), told)
        assertTrue(page.isFinishing)
    }

    @Test
    fun homeTabPullToRefreshAsksAgainAndStopsSpinningOnTheAnswer() {
        val activity = mainActivity()
        val main = activity.supportFragmentManager.findFragmentById(R.id.fra_container) as DramaMainFragment
        // the tab list names its tabs with hidden strings (Color.parseColor("") throws): hand the home tab on as it would
        val home = DramaHomeFragment()
        main.showTabPage(listOf(FragmentState(home).apply { title = "home"; isEnabled = true; size = Color.RED; offset = Color.GRAY }))
        activity.window.decorView.apply {
            measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        ShadowLooper.idleMainLooper()

        val refresh = home.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        val pulled = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener
        // a spinner no pull started is left to its owner
        refresh.isRefreshing = true
        home.dramaListHistoryCallback(emptyList())
        assertTrue(refresh.isRefreshing)
        // the pull (the layout shows its spinner and calls the listener): the answer to the new request ends it
        pulled.onRefresh()
        home.dramaListHistoryCallback(emptyList())
        assertFalse(refresh.isRefreshing)
    }
}
