/*
 * Writes a theme by handing it to ThemeDao's upsert; nothing else is offered here.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.Theme
import javax.inject.Inject
import unnamed.ThemeDao

class ThemeRepository @Inject constructor(private val themeDao: ThemeDao) : IThemeRepository {

    override fun update(theme: Theme) {
        themeDao.upsert(theme)
    }
}
