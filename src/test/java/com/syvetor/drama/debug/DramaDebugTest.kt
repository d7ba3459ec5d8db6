package com.syvetor.drama.debug

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.CodeChecksum
import unnamed.MediaStoreProperties

/** J30: the debug toolbox the main business service (at its @Route) hands the host's debug panel. */
@RunWith(RobolectricTestRunner::class)
class DramaDebugTest {

    @After
    fun storedCode() = MediaStoreProperties.getInstance().putProperty("", "0") // as the start's tests expect

    @Test
    fun toolboxSwitchesDebugAndOverridesTheFloatWindowUrl() {
        val app = RuntimeEnvironment.getApplication()
        val items = ComponentManager.getInstance().getMainBusinessService()!!.initDebugToolsBox()!!.items
        assertEquals(5, items.size)

        val switch = items[0].iDebugModelItemSetting as DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch
        switch.onChangeValue(app, true)
        assertTrue(DramaDebug.isDebugSwitchOn())
        assertTrue(switch.defaultValue())

        // the settings' keys are hidden and so collide ("" each): the URL is checked after the switch
        val url = items[1].iDebugModelItemSetting as DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
        url.onChangeValue(app, "http://float.test/page")
        assertEquals("http://float.test/page", DramaDebug.getSavedText())
        assertEquals("http://float.test/page", url.defaultValue())
    }

    @Test
    fun theDeviceCodeMadeForATypedDigitAndSegmentReadsBackAsThem() {
        // the code item shows buildCode(oaid), its check digit and segment; generateCode makes the device code for
        // what is typed, read back by the check digit of its last character and the segment of its last three
        val typed = CodeChecksum.buildCode("a1b2c3d4-012") // check digit 3, segment 1
        assertEquals(typed, CodeChecksum.buildCode(CodeChecksum.generateCode(typed)))
    }

    @Test
    fun uploadButtonShowsItsLoadingOnThePageItIsPressedOn() {
        val upload = ComponentManager.getInstance().getMainBusinessService()!!.initDebugToolsBox()!!.items[2]
            .iDebugModelItemSetting as DebugModelItemButtonFac.MISettingButton
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        upload.onClick(first.get())
        first.pause().stop().destroy()

        // the panel opened again on a new page: its loading shows there, not on the page destroyed before
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        upload.onClick(second)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertSame(second, (loading.context as android.content.ContextWrapper).baseContext)
    }
}
