/*
 * Renders one lazy-list item per index of users: a row holding an avatar image, a spacer and the
 * user's name, followed by a divider for each user except the last. The item is looked up by
 * users[index], so index must be within the list. The click handler is kept in the composer and
 * rebuilt only when onUserClick or the item's user changes.
 */
package unnamed

import android.content.Context

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserUiModel
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

class UserListItemContent(
    val users: List<SearchUserUiModel>,
    val onUserClick: (SearchUserUiModel) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Records whether the index changed, then skips the item when nothing relevant changed
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.h(index)) 32 else 16) else changed
        // The mask 0x91 keeps bits 0, 4 and 7, and the result equals 144 only when bits 4 and 7
        // are set and bit 0 is clear. For example, changed 128 with composer.h false gives 144,
        // and then composer.r() decides whether the item is skipped.
        if ((dirty and 0x91) == 144 && composer.r()) {
            composer.x()
        } else {
            // An index outside users throws IndexOutOfBoundsException here.
            val searchUserUiModel = users[index]
            val companion = Modifier
            val fillWidth = androidx.compose.foundation.layout.f.c(companion, 1.0f)
            composer.J(450000104)
            // Using or rather than || evaluates both sides, so both values are passed to
            // composer.I on every run.
            val invalid = composer.I(onUserClick) or composer.I(searchUserUiModel)
            var remembered = composer.f()
            // A new ItemClickAction is built when either input is reported changed, or when the
            // stored value is Composer.a.a.
            if (invalid || remembered === Composer.a.a) {
                remembered = ItemClickAction(1, onUserClick, searchUserUiModel)
                composer.C(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.B()
            val padded = androidx.compose.foundation.layout.e.f(
                androidx.compose.foundation.b.c(fillWidth, false, null, onClick, 7), 16f)
            val measurePolicy = RowPolicies.measurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val keyHash = composer.D()
            val localMap = composer.z()
            val modifier = androidx.compose.ui.c.c(composer, padded)
            val constructor = ComposeUiNodeCompanion.Setters.constructor
            // Emits the row's layout node
            if (composer.s() == null) {
                // When composer.s() returns null, ComposerErrors.invalidApplier() is called and an
                // exception is thrown, so nothing below runs.
                ComposerErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.q()
            // composer.l() chooses between composer.u(constructor) and composer.A().
            if (composer.l()) {
                composer.u(constructor)
            } else {
                composer.A()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNodeCompanion.Setters.setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNodeCompanion.Setters.setLocalMap)
            val setKeyHash = ComposeUiNodeCompanion.Setters.setCompositeKeyHash
            // The key hash is written when composer.l() is true or when the stored value differs
            // from the hash taken earlier.
            if (composer.l() || composer.f() != keyHash) {
                CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNodeCompanion.Setters.setModifier)
            // The image request uses the Context read from the composition and the user's
            // avatarUrl. The image is clipped with ClipShapes.avatar and placed before the spacer
            // and the name.
            RemoteImages.image(
                ImageRequests.create(composer.v(AndroidCompositionLocals_androidKt.b_3) as Context, searchUserUiModel.avatarUrl),
                null,
                ClipModifiers.clip(androidx.compose.foundation.layout.f.m(companion, 32f), ClipShapes.avatar),
                null, composer, 48, 2040)
            Spacers.spacer(composer, androidx.compose.foundation.layout.f.q(companion, 12f))
            // The text style is field j of the Typography read from the composition.
            TextComposables.text(searchUserUiModel.name.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.v(TypographyKt.a_4) as Typography).j, composer, 0, 0, 65534)
            composer.H()
            composer.J(-1868457184)
            // No divider after the last user
            if (users.last() != searchUserUiModel) {
                DividerKt.a(null, 0.5f, 0L, composer, 48, 5)
            }
            composer.B()
        }
    }
}
