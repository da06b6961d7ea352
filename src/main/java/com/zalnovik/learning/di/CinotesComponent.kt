package com.zalnovik.learning.di

import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment

/**
 * Injection of the check-in topic screens brought in by cinotes (issue 6: edit topic). Joined to
 * [AppComponent] as `val cinotes = CinotesComponent(this)` and, in AppComponent.inject(target),
 * `in cinotes -> cinotes.inject(target)`.
 */
class CinotesComponent(private val app: AppComponent) {

    operator fun contains(target: Any?): Boolean = target is EditTopicDetailFragment

    fun inject(target: Any?) {
        when (target) {
            is EditTopicDetailFragment -> target.viewModelFactory = app.viewModelFactory.get()
            else -> throw IllegalArgumentException("No cinotes injector for ${target?.javaClass?.name}")
        }
    }
}
