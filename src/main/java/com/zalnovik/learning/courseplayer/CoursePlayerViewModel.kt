package com.zalnovik.learning.courseplayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.services.ServiceCallback
import com.zalnovik.learning.services.content.IStateService
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * The course player's learner state (the SCORM cmi data of one training): read from the LMS before the course runs
 * ([load]), changed by the course through the web-app interface and written back on each commit ([commit]).
 */
class CoursePlayerViewModel(private val stateService: IStateService) : ViewModel() {

    private var loId: String? = null

    /** The cmi data as the course sees it; set once the stored state has been read (an empty state when none). */
    val cmi = MutableLiveData<JSONObject>()

    /** True once the last commit was stored by the LMS. */
    private val _committed = MutableLiveData<Boolean>()
    val committed: LiveData<Boolean> = _committed

    fun load(loId: String) {
        if (this.loId == loId) return
        this.loId = loId
        stateService.get(loId, object : ServiceCallback<JSONObject> {
            override fun onSuccess(response: JSONObject) {
                cmi.postValue(response)
            }

            override fun onFailure(error: Throwable?) {
                // The course starts from an empty state; its commits are not stored, and a later load reads again.
                Timber.w(error, "course state not read")
                this@CoursePlayerViewModel.loId = null
                cmi.postValue(JSONObject())
            }
        })
    }

    fun getValue(name: String): String = cmi.value?.optString(name, "") ?: ""

    fun setValue(name: String, value: String) {
        cmi.value?.put(name, value)
    }

    fun commit() {
        val id = loId ?: return
        val state = cmi.value?.toString() ?: return
        viewModelScope.launch {
            _committed.value = try {
                stateService.post(id, state).await()
            } catch (e: Exception) {
                Timber.w(e, "course state not stored")
                false
            }
        }
    }
}
