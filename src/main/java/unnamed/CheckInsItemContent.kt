/*
 * Draws one row of a check-ins shared-with list for the index it is given. Index 0 is preceded by
 * a header. Every row except the one at allUsers' last index is followed by a separator, and that
 * last row gets a rounded-corner background modifier instead. Row data comes from the
 * constructor's users list and the header text from the view model's localization map.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import io.objectbox.relation.ToMany
import androidx.compose.ui.res.colorResource

class CheckInsItemContent(
private val  users: ToMany<CheckInsUserModel>,
private val  localizationSource: CheckInsSearchViewModel,
private val  allUsers: ToMany<CheckInsUserModel>
) : Function4<wy1, Int, y00, Int, Unit> {
    override operator fun invoke(
        itemScope: wy1,
        it: Int,
        composer: y00,
        changed: Int,
    ) {
        var dirty = changed
        // If changed has neither bit of mask 6 set, dirty gains 4 when composer.I(itemScope) is
        // true and 2 otherwise; the index is handled the same way with mask 0x30 and the values
        // 0x20 or 0x10.
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.I(itemScope)) 4 else 2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.h(it)) 0x20 else 0x10
        }
        // Skips the content when the inputs are unchanged and the composer allows skipping
        if ((dirty and 0x93 xor 0x92 != 0) || !composer.r()) {
            val item: CheckInsUserModel = users[it]
            composer.J(1711733602)

            composer.J(193763563)
            // The label falls back to an empty string when localization, its items or this key is
            // absent.
            if (it == 0) ShareCheckInHeader(
                header = localizationSource.localization?.items?.get("Perf.Check-Ins.Components.SharedWith.label") ?: "",
                composer,
                0
            )
            composer.B()
            // The last-row test uses allUsers.size while the row itself comes from users: with
            // three entries in allUsers, index 2 takes the else branch and indices 0 and 1 get
            // separators.
            if (it != allUsers.size - 1) {
                composer.J(1711936341)
                ParticipantItem(
                    null,
                    item = item,
                    localizationSource, composer, 0, 1
                )
                aw0.a(
                    androidx.compose.foundation.layout.e.j(
                        androidx.compose.foundation.a.b(
                            androidx.compose.ui.d.a.a,
                            Color2.white,
                            ShapeFactories.RECTANGLE_SHAPE
                        ), 16f, 0f, 16f, 0f, 10
                    ), 0f, colorResource(R.color.gray_separator_light),
                    composer, 6, 2
                )
                composer.B()
            } else {
                composer.J(1712373627)
                // The last row passes 0 rather than 1 as ParticipantItem's final argument.
                ParticipantItem(
                    modifier = LayerModifiers.background(
                        androidx.compose.foundation.layout.e.j(
                            androidx.compose.ui.d.a.a,
                            0f,
                            0f,
                            0f,
                            24f,
                            7
                        ), CornerShapes.roundedCorners(
                            0f,
                            0f,
                            16f,
                            16f,
                            3
                        )
                    ),
                    item = item,
                    localizationSource, composer, 0, 0
                )
                composer.B()
            }
            composer.B()
        } else {
            // Reached only when the masked flags equal exactly 0x92 and composer.r() returns true.
            composer.x()
        }
    }
}
