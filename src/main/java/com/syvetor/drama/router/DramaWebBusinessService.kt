/*
 * Registers under an ARouter path as the web business service, doing nothing on init and returning
 * a new DramaWebInterface on each createWebInterface call.
 */
package com.syvetor.drama.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.drama.web.DramaWebInterface
import unnamed.WebViewLifecycle

@Route(path = "/web_business/service/main")
class DramaWebBusinessService : IWebBusinessService {
    override fun init(context: Context?) {
    }

    override fun createWebInterface(): WebViewLifecycle {
        return DramaWebInterface()
    }
}
