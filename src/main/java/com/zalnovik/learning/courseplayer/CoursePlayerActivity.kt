package com.zalnovik.learning.courseplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import kotlin.jvm.internal.Ref
import unnamed.DetailsBean
import unnamed.WebViewCleaner

/**
 * The course player: runs a training's online content (a SCORM package's launch page or an online page) in its
 * web view. The course reads and writes the learner's state through the web-app interface ([WebAppInterface], the
 * SCORM 1.2 API calls under the name `CoursePlayer`); each commit is stored at the LMS, and the course's finish closes
 * the player.
 */
class CoursePlayerActivity : BaseSessionActivity() {

    lateinit var webviewUtils: WebViewCleaner
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: CoursePlayerViewModel
    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = LearningApp.component
        if (component?.user == null) {
            finish()
            return
        }
        component.inject(this)
        setContentView(R.layout.activity_course_player)
        val loId = intent.getStringExtra(EXTRA_LO_ID).orEmpty()
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        findViewById<MaterialToolbar>(R.id.toolbar).apply {
            title = intent.getStringExtra(EXTRA_TITLE)
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { finish() }
        }
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = APIChromeClient(findViewById<ProgressBar>(R.id.progressBar)).also { component.inject(it) }
        webView.addJavascriptInterface(WebAppInterface(this), JS_NAME)

        viewModel = ViewModelProvider(this, viewModelFactory)[CoursePlayerViewModel::class.java]
        viewModel.load(loId)
        // The course starts once its stored state is there (it reads it on LMSInitialize).
        viewModel.cmi.observe(this) { if (webView.url == null) webView.loadUrl(url) }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) webviewUtils.clearWebView(webView)
        super.onDestroy()
    }

    /**
     * The SCORM 1.2 run-time calls of the course (window.CoursePlayer.LMS...). They run on the web view's thread:
     * the state is read and written through the view model, the finish is handed to the main thread.
     */
    class WebAppInterface(private val activity: CoursePlayerActivity) {

        @JavascriptInterface
        fun LMSInitialize(parameter: String?): String = "true"

        @JavascriptInterface
        fun LMSGetValue(name: String): String = activity.viewModel.getValue(name)

        @JavascriptInterface
        fun LMSSetValue(name: String, value: String): String {
            activity.viewModel.setValue(name, value)
            return "true"
        }

        @JavascriptInterface
        fun LMSCommit(parameter: String?): String {
            Handler(Looper.getMainLooper()).post { activity.viewModel.commit() }
            return "true"
        }

        @JavascriptInterface
        fun LMSFinish(parameter: String?): String {
            val ref = Ref.ObjectRef<DetailsBean?>()
            ref.element = DetailsBean(
                activity.intent.getStringExtra(EXTRA_LO_ID).orEmpty(),
                activity.viewModel.getValue("cmi.core.lesson_status").ifEmpty { null },
                activity.viewModel.getValue("cmi.core.score.raw").ifEmpty { null }
            )
            Handler(Looper.getMainLooper()).post {
                activity.viewModel.commit()
                handleResult(activity, ref)
            }
            return "true"
        }

        companion object {
            /**
             * The course has finished: the player closes with the course's result.
             */
            @JvmStatic
            fun handleResult(activity: CoursePlayerActivity, ref: Ref.ObjectRef<DetailsBean?>) {
                val result = ref.element ?: return
                activity.setResult(RESULT_OK, Intent().putExtra(EXTRA_LO_ID, result.loId).putExtra(EXTRA_STATUS, result.lessonStatus))
                activity.finish()
            }
        }
    }

    companion object {
        const val EXTRA_URL = "courseUrl"
        const val EXTRA_LO_ID = "trainingLoId"
        const val EXTRA_TITLE = "title"
        const val EXTRA_STATUS = "lessonStatus"
        const val JS_NAME = "CoursePlayer"

        fun intent(context: Context, loId: String, title: String?, url: String): Intent =
            Intent(context, CoursePlayerActivity::class.java)
                .putExtra(EXTRA_LO_ID, loId).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url)

        @JvmStatic
        fun cancelDialog(dialogInterface: DialogInterface) {
            dialogInterface.dismiss()
        }
    }
}
