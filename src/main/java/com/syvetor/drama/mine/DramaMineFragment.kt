/*
 * Hosts one child fragment obtained through ARouter and tracks, in companion state shared by all
 * instances, whether it has finished loading. onViewCreated clears the flag and installs the
 * child. When a web child reports its page result, notifyFragmentLoadFinish runs the queued work
 * and sets the flag. runWhenLoaded runs work at once when loading has finished, and otherwise
 * queues it.
 */
package com.syvetor.drama.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import org.greenrobot.eventbus.EventBus
import unnamed.BooleanCallback
import unnamed.TabMaskEvent
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaMineFragment : LayoutBaseFragment() {

    override fun layoutResID() = R.layout.gz_drama_mine_fragment

    private var mineFragment: LayoutBaseFragment? = null

    @SuppressLint("CommitTransaction")
    private fun addFragment(fragment: Fragment) {
        //如果是web页面，则需要在加载完成后设置为完成状态
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object: FragmentManager.FragmentLifecycleCallbacks(){
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    // These callbacks fire for every child, so the identity check limits the hook
                    // to the fragment added here.
                    if(fragment==f){
                        if(f is CommonWebViewFragment){
                            f.mQuanWebView.setPageLoadCallback(object : BooleanCallback<Boolean> {
                                override fun onResult(param: Boolean?) {
                                    // Only an explicit false posts the mask event; true and null
                                    // skip it.
                                    if(param==false){
                                        EventBus.getDefault()
                                            .post(TabMaskEvent(false,"",0L,""))
                                    }
                                    // This is called for every result, so queued work is released
                                    // whatever the page outcome.
                                    notifyFragmentLoadFinish()
                                }
                            })
                        }
                    }
                }
            },false
        )
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    /**
     * Returns false before any child exists, leaving the back press to the caller.
     */
    override fun onBackPressed()= mineFragment?.onBackPressed()?:false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentLoadFinish.set(false)
        val result = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.userPath())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
        // The cast throws if navigation returns null or another type.
        mineFragment = result as LayoutBaseFragment
        addFragment(result)
    }

    companion object{
        private val fragmentLoadFinishCallbacks= CopyOnWriteArrayList<(() -> Unit)>()
        val isFragmentLoadFinish= AtomicBoolean(false)
        //通知fragment加载完成
        fun notifyFragmentLoadFinish(){
            // Both methods lock the companion, so work cannot be queued after the loop but before
            // the flag is set and then be lost.
            synchronized(this){
                if(fragmentLoadFinishCallbacks.isNotEmpty()){
                    for(line in fragmentLoadFinishCallbacks){
                        line.invoke()
                    }
                }
                // Clearing drops the callbacks that have already run, so a later notify does not
                // run them twice.
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }
        //当fragment加载完成时执行
        fun runWhenLoaded(te:()->Unit){
            synchronized(this){
                // Once loading has finished, work runs immediately on the caller's thread instead
                // of being queued.
                if(isFragmentLoadFinish.get()){
                    te.invoke()
                    return
                }
                fragmentLoadFinishCallbacks.add(te)
            }
        }

    }
}
