package com.zalnovik.learning.lxp.unified.loDetail

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import unnamed.Composer
import unnamed.DateInfoActionHandler
import unnamed.LazyItemScope
import unnamed.aboutSection

/**
 * List item that renders the about section with the user's date format and UTC offset.
 */
class DateInfoItemContent(
    val smartCard: SmartCardModel?,
    val fragment: UnifiedLoDetailFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The handler is remembered and rebuilt only when the fragment instance changes or no
            // value is stored yet, which keeps the callback stable across recompositions.
            composer.startReplaceGroup(-2124978359)
            val fragmentChanged = composer.changedInstance(fragment)
            var rememberedHandler = composer.rememberedValue()
            if (fragmentChanged || rememberedHandler === Composer.Empty) {
                rememberedHandler = DateInfoActionHandler(fragment)
                composer.updateRememberedValue(rememberedHandler)
            }
            val actionHandler = rememberedHandler as Function1<*, *>
            composer.endReplaceGroup()
            val dateFormat: String? = fragment.getDetailViewModel().user.dateFormat
            val timeZoneUtcOffsetOfUser: String? = fragment.getDetailViewModel().user.timeZoneUtcOffsetOfUser
            aboutSection(smartCard, actionHandler, dateFormat, timeZoneUtcOffsetOfUser, false, composer, 0, 16)
        }
    }
}
