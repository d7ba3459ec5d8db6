package com.syvetor.drama.search

import android.os.Looper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppStatsStore
import unnamed.DramaItem
import unnamed.DramaSearchCallback

/** Search job: the presenter behind the search page (keyword rule and search history). */
@RunWith(RobolectricTestRunner::class)
class DramaSearchPresenterTest {
    private val seen = mutableListOf<String>()
    private val callback = object : DramaSearchCallback {
        override fun searchDramaTipCallback(tipList: List<DramaItem>) { seen.add("tips:${tipList.size}") }
        override fun searchDramaResultCallback(resultList: List<DramaItem>) { seen.add("results:${resultList.size}") }
        override fun guestYouLikeDramaListCallback(guestLikeList: List<DramaItem>) {}
        override fun allSeeDramaListCallback(allSeeList: List<DramaItem>) {}
        override fun searchRecordListCallback(searchRecordList: List<String>) { seen.add("records:$searchRecordList") }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun blankKeywordAnswersEmptyWithoutSearching() {
        val presenter = DramaSearchPresenter(callback)
        presenter.searchDramaTip("  ")
        presenter.searchDramaResult("", "home")
        assertEquals(listOf("tips:0", "results:0"), seen)
    }

    @Test
    fun searchHistoryIsShownAndCleared() {
        AppStatsStore.saveRecordList(listOf("love", "war"))
        val presenter = DramaSearchPresenter(callback)
        presenter.loadSearchRecords()
        presenter.clearSearchHistory()
        shadowOf(Looper.getMainLooper()).idle()
        presenter.loadSearchRecords()
        assertEquals(listOf("records:[love, war]", "records:[]"), seen)
    }
}
