package com.syvetor.main.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.drama.R
import com.syvetor.main.MainActivity

/**
 * 启动页：显示启动画面，随后进入 [MainActivity] 并关闭自己。[isShowing] 表示启动页是否在显示。
 */
class SplashScreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showing = true
        setContentView(R.layout.activity_splash)
        window.decorView.post { goMain() }
    }

    private fun goMain() {
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java).apply {
            intent?.extras?.let { putExtras(it) }
            data = intent?.data
        })
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        showing = false
    }

    companion object {
        private var showing = false

        @JvmStatic
        fun isShowing(): Boolean = showing
    }
}
