package com.talratra.guang.content.core

import android.content.Intent
import android.view.View
import com.talratra.guang.content.R
import com.talratra.guang.content.base.model.ContentConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J25's page, opened by its manifest entry. Its content-config request goes to a hidden address (OkHttp refuses
 * the URL when the page sends it), so the page's config handler is handed the answer; the Baidu feed page it
 * would show parses a hidden colour as its list view inflates, so the feed itself is tested at its provider
 * (ContentFeedTest). A missing config shows the error view.
 */
@RunWith(RobolectricTestRunner::class)
class ContentActivityTest {

    @Test
    fun pageWithoutAContentConfigShowsItsErrorView() {
        val intent = Intent().setClassName("com.norvebex.zjdq", ContentActivity::class.java.name)
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        val page = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        ContentActivity::class.java.getDeclaredMethod("showContent", ContentConfig::class.java)
            .apply { isAccessible = true }.invoke(page, null)
        assertEquals(View.GONE, page.findViewById<View>(R.id.content_sdk_content_layout_loading).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.content_sdk_content_layout_error).visibility)
    }
}
