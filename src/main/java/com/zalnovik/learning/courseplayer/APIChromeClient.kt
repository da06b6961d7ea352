package com.zalnovik.learning.courseplayer

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import unnamed.AppAnalytics
import unnamed.CoroutineScopeFactory
import unnamed.DialogLauncher
import unnamed.NetworkUtilWrapper

/**
 * The course player's chrome client: shows the page's loading progress, and a course's alert as the app's notice
 * (the web view has no dialogs of its own).
 */
class APIChromeClient(private val progressBar: ProgressBar) : WebChromeClient() {

    lateinit var networkUtilWrapper: NetworkUtilWrapper
    lateinit var appAnalytics: AppAnalytics
    lateinit var systemMessageUtil: DialogLauncher
    lateinit var coroutineUtils: CoroutineScopeFactory

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progressBar.progress = newProgress
        progressBar.visibility = if (newProgress < 100) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        systemMessageUtil.showNotice(view.context, message.orEmpty())
        result.confirm()
        return true
    }
}
