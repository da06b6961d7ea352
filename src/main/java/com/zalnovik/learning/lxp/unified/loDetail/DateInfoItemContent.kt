package com.zalnovik.learning.lxp.unified.loDetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import unnamed.DateInfoActionHandler
import unnamed.aboutSection

/**
 * List item that renders the about section with the user's date format and UTC offset.
 */
class DateInfoItemContent(
    val smartCard: SmartCardModel,
    val fragment: UnifiedLoDetailFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {
    // A ComposableLambda is a Function2 as well, so a cast to the function type Function3 fails its arity check.
    private val content = @Composable { scope: LazyItemScope -> invoke(scope) } as ComposableLambda

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        content.invoke(lazyItemScope, composer, changed)
    }

    // Compiled, this composable has the JVM signature of the Function3 invoke above, hence its JVM name.
    @JvmName("content")
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The handler is remembered and rebuilt only when the fragment instance changes, which
        // keeps the callback stable across recompositions.
        val actionHandler = remember(fragment) { DateInfoActionHandler(fragment) }
        val dateFormat: String = fragment.detailViewModel.user.dateFormat
        val timeZoneUtcOffsetOfUser: String? = fragment.detailViewModel.user.timeZoneUtcOffsetOfUser
        aboutSection(smartCard, actionHandler, dateFormat, timeZoneUtcOffsetOfUser)
    }
}
