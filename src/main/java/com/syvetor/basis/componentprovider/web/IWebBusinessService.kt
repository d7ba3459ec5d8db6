package com.syvetor.basis.componentprovider.web

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.WebViewLifecycle

/**
 * 网页业务服务：为每个网页给出业务自己的 JS 接口对象。
 */
interface IWebBusinessService : IProvider {
    fun createWebInterface(): WebViewLifecycle
}
