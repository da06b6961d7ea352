package com.zalnovik.learning.goals

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import unnamed.MainActivityViewModel

/** The portal's goal preferences (MainActivity's view model loads them at start); null before they are. */
fun Fragment.goalPreferences(): GoalPreferenceResponse.Data? =
    LearningApp.component?.viewModelFactory?.get()?.let {
        ViewModelProvider(requireActivity(), it)[MainActivityViewModel::class.java].goalPreferenceResponse?.list?.firstOrNull()
    }

/** A goal field's name as the preferences give it, else [default]. */
fun GoalPreferenceResponse.Data.Localizations.Attribute?.nameOr(default: String): String =
    this?.localization?.ifBlank { null } ?: default
