package com.norvebex.zjdq.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdBridgeListener
import unnamed.DownloadObserver
import unnamed.ModuleManager
import unnamed.WechatPayManager

/** J29: WeChat starts its callback pages by their names in the manifest, with its result; they hand it on. */
@RunWith(RobolectricTestRunner::class)
class WeChatCallbackTest {

    /** The Intent WeChat sends: the result, and WeChat's token and checksum over its message. */
    private fun <T : Activity> fromWeChat(page: Class<T>, resp: BaseResp): T {
        val name = "com.norvebex.zjdq.wxapi." + page.simpleName
        assertNotNull(RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(Intent().setClassName("com.norvebex.zjdq", name), 0))
        val content = "weixin://sendresp"
        val intent = Intent().setClassName("com.norvebex.zjdq", name).putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"))
        return Robolectric.buildActivity(page, intent).create().get()
    }

    @Test
    fun signInResultReachesItsListener() {
        var got: BaseResp? = null
        val listener = object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) {}
            override fun onResp(resp: BaseResp?) { got = resp }
        }
        com.syvetor.basis.wx.WXEntryActivity.addListener(listener)
        val page = fromWeChat(WXEntryActivity::class.java, SendAuth.Resp().apply { code = "c1" })
        com.syvetor.basis.wx.WXEntryActivity.removeListener(listener)
        assertEquals("c1", (got as SendAuth.Resp).code)
        assertTrue(page.isFinishing)
    }

    @Test
    fun payResultReachesThePayRequestsCallback() {
        // the bridge MainApplication registers; WeChat's package name is hidden, so WeChat counts as not installed
        // and no pay request goes out: its callback is put in place as a sent request does
        val bridge = ModuleManager.get(AdBridgeListener::class.java) as WechatPayManager
        val pending = WechatPayManager::class.java.getDeclaredField("payCallback").apply { isAccessible = true }
        val results = ArrayList<Any>()
        val callback = object : DownloadObserver {
            override fun onStart() { results += "paid" }
            override fun onError(status: Int, message: String?) { results += status }
        }
        pending.set(bridge, callback)
        fromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        pending.set(bridge, callback)
        val page = fromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        assertEquals(listOf<Any>(1, "paid"), results)
        assertTrue(page.isFinishing)
    }
}
