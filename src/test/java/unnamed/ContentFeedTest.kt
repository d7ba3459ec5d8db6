package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.talratra.guang.content.R
import com.talratra.guang.content.baidu.ContentBaiduInfoAdapter
import com.talratra.guang.content.baidu.ContentBaiduInfoItemBaiduView
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView
import com.talratra.guang.content.base.info.InfoType
import com.talratra.guang.content.base.model.ContentConfig
import com.hh.pangle.provider.startContentSdkAnew
import com.talratra.guang.content.base.network.ContentNetworkController
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * Content jobs: the content config answer (its request's address is hidden) becomes the page's
 * ContentConfig; the Baidu CPU feed of that config loads its items as ContentInfo, or reports an error; the feed's
 * item view shows one item at a time.
 * The module registry's entries are hidden class names, so the feed is started at its provider.
 */
@RunWith(RobolectricTestRunner::class)
class ContentFeedTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // as ThirdGGSdkService.initContent starts the content SDK
        startContentSdkAnew { ContentSdk.initSdk(context, Options.newBuilder().setEnabled(false).build()) }
        // the host's SDK options (AppCore's config is not set at the start): empty values
        NetworkClientChainTest.registerHostOptions()
        ServiceLocator.register(ApiSource::class.java, ModuleManager.get(ApiSource::class.java))
    }

    @After
    fun tearDown() {
        NetworkClientChainTest().forgetHostOptions()
        NativeCPUManager.items.clear()
        BDAdConfig.errorCode = 0
    }

    private class Feed : ContentListener2 {
        var id: String? = null
        var items: List<ContentInfo>? = null
        var error: String? = null
        override fun onLoadedContent(id: String, contents: List<ContentInfo>) {
            this.id = id
            items = contents
        }

        override fun onLoadedContentError(message: String?) {
            error = message ?: ""
        }
    }

    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name) ?: when (m.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                Double::class.javaPrimitiveType -> 0.0
                Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        } as T

    private fun cpuItem(title: String): IBasicCPUData = answering { if (it == "getTitle") title else null }

    private fun feedItem(type: InfoType) = ContentInfoWrapper(answering<ContentInfo> {
        when (it) {
            "getInfoType" -> type
            "getUpdateTime" -> "2024-05-01"
            else -> null
        }
    })

    private fun loadFeed(sourceId: String?): Feed {
        val config = ContentConfig().apply { this.sourceId = sourceId }
        val feed = Feed()
        BaiduContentProvider(context, CacheConfig.newBuilder("pos-1").build(), config).loadContent("1090", feed)
        shadowOf(Looper.getMainLooper()).idle()
        return feed
    }

    @Test
    fun contentConfigAnswerBecomesThePagesConfig() {
        val request = ContentNetworkController(context).getContentConfig("pos-1")
        var loaded: ContentConfig? = null
        request.setSuccessListener { loaded = it }

        request.deliverResponse(JSONObject("""{"type":"info","platform":"baidu","contentPosId":"pos-1","sourceId":"app-1","channelIds":["1022"]}"""))
        shadowOf(Looper.getMainLooper()).idle()

        val config = loaded!!
        assertEquals("baidu", config.platform)
        assertEquals("app-1", config.sourceId)
        assertEquals(listOf("1022"), config.channelIds)
        assertNotNull(config.sessionId)
    }

    @Test
    fun baiduFeedLoadsItsItemsAsContent() {
        NativeCPUManager.items.add(cpuItem("first"))
        NativeCPUManager.items.add(cpuItem("second"))

        val feed = loadFeed("app-1")

        assertNull(feed.error)
        assertEquals("1090", feed.id)
        assertEquals(listOf("first", "second"), feed.items!!.map { it.title })
    }

    /** A feed that loads sends its load's success event after the provider's request event (both names hidden). */
    @Test
    fun baiduFeedThatLoadsSendsItsSuccessEvent() {
        NativeCPUManager.items.add(cpuItem("first"))
        HeldRequests(EventSender::class.java, EventSender.getInstance(), "queue").use { sent ->
            loadFeed("app-1")
            assertEquals(2, sent.queued.size)
        }
    }

    @Test
    fun newsItemShownWhereAnAdWasDoesNotOpenTheAdLinkFromItsTime() {
        // the item view asks for its layout inflater by a hidden service name
        val host = object : ContextWrapper(context) {
            override fun getSystemService(name: String): Any? =
                if (name.isEmpty()) LayoutInflater.from(baseContext) else super.getSystemService(name)
        }
        val view = ContentBaiduInfoItemBaiduView(host)
        val time = view.findViewById<TextView>(R.id.content_sdk_layout_item_baidu_tv_explain2)
        view.bindData(feedItem(InfoType.Ad))
        view.bindData(feedItem(InfoType.INFO))

        assertEquals("2024-05-01", time.text.toString())
        assertFalse(time.performClick())
    }

    @Test
    fun feedFailsWhenTheSdkFailsOrNoSourceIsConfigured() {
        BDAdConfig.errorCode = 3
        assertNotNull(loadFeed("app-1").error)

        BDAdConfig.errorCode = 0
        NativeCPUManager.items.add(cpuItem("first"))
        val noSource = loadFeed(null)
        assertNotNull(noSource.error)
        assertNull(noSource.items)
    }

    /**
     * The feed's ad item laid out where no activity is at hand, or shown again once its controller is released, loads
     * no ad and leaves the list standing.
     */
    @Test
    fun adItemWithoutAnActivityOrAfterReleaseShowsNoAd() {
        val adapter = ContentBaiduInfoAdapter()
        adapter.setData(listOf<ContentBase>(TextHolder("ad-1")))
        val item = adapter.getView(0, null, FrameLayout(context)) as ContentBaiduInfoItemXmView
        assertEquals(0, item.childCount)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = ContentAdController(FrameLayout(activity), TextHolder("ad-2"))
        controller.release()
        controller.showOrRetry()
        assertNull(controller.adView)
    }
}
