package com.zalnovik.learning.di

import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment

/**
 * Injection of the check-in topic screens (edit topic). Joined to
 * [AppComponent] as `val checkInsEditTopic = CheckInsEditTopicComponent(this)` and, in AppComponent.inject(target),
 * `in checkInsEditTopic -> checkInsEditTopic.inject(target)`.
 */
class CheckInsEditTopicComponent(private val app: AppComponent) {

    operator fun contains(target: Any?): Boolean = target is EditTopicDetailFragment

    fun inject(target: Any?) {
        when (target) {
            is EditTopicDetailFragment -> target.viewModelFactory = app.viewModelFactory.get()
            else -> throw IllegalArgumentException("No edit-topic injector for ${target?.javaClass?.name}")
        }
    }
}
