package com.syvetor.drama.debug

import com.syvetor.basis.componentprovider.ComponentManager
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
}
