package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.Theme

interface IThemeRepository {
    /**
     * Stores the theme, replacing the one kept under the same key.
     */
    fun update(theme: Theme)
}
