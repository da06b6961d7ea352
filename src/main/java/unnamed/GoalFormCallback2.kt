/*
 * Reacts to a single callback argument in one of two ways, chosen by `kind`, and always returns
 * Unit. Kind 0 takes a selected item for a `CreateUpdateTaskTargetFragment`: it shows the item's
 * title and locks the format selector. It then finds the target whose description equals that
 * title and posts the target's format as the task's selected item. Any other kind takes a Boolean
 * for a `GoalCommentFragment` and shows or hides the rich-text button row. `fragment` must be of
 * the type its kind expects, or the cast throws.
 */
package unnamed

import android.view.View
import androidx.fragment.app.f
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SelectionModel
import kotlin.jvm.functions.Function1

class GoalFormCallback2(
    @JvmField val fragment: f,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val item = o as SelectionModel.Item?
                val c = fragment as CreateUpdateTaskTargetFragment
                if (item != null) {
                    c.binding!!.formatText.setText(item.title)
                    val selector: View = c.binding!!.formatSelector
                    // The selector stays locked unless no format is found and `goalId` is
                    // negative.
                    selector.setEnabled(false)
                    selector.setClickable(false)
                    // Look up the target whose description matches the selected item
                    var data: GoalTaskTargetResponse.Data? = null
                    val response = c.targetViewModel.taskTargetResponse
                    if (response != null) {
                        val list = response.list
                        if (list != null) {
                            for (candidate in list) {
                                // The first description equal to the title wins, so duplicates
                                // after it are ignored.
                                if (candidate.description == item.title) {
                                    data = candidate
                                    break
                                }
                            }
                        }
                    }
                    val format = data?.target?.format
                    if (format != null) {
                        // `postValue` delivers the new item to observers later on the main thread,
                        // not during this call.
                        c.taskViewModel.selectedItem.postValue(SelectionModel.Item(format.id.toString(), format.title))
                    } else {
                        c.binding!!.formatText.setText("")
                        if (c.taskViewModel.goalId < 0L) {
                            val downloadInterceptor: View = c.binding!!.formatSelector
                            downloadInterceptor.setEnabled(true)
                            downloadInterceptor.setClickable(true)
                        }
                    }
                } else {
                    c.binding!!.formatText.setText("")
                    if (c.taskViewModel.goalId < 0L) {
                        val downloadInterceptor: View = c.binding!!.formatSelector
                        downloadInterceptor.setEnabled(true)
                        downloadInterceptor.setClickable(true)
                    }
                }
            }
            else -> {
                // A null argument fails this non-null cast.
                val SPIN = o as Boolean
                val log = TimberLogger.tree
                log.debug(StringConcat.of("5700, GoalCommentFragment -> (setUpKeyboardListener) ", SPIN))
                val c = fragment as GoalCommentFragment
                if (SPIN) {
                    log.debug(BuilderConcat.build(StringBuilder(), c.logTag, ", GoalCommentFragment -> (handleShiftUp) called"))
                    // 0 is `View.VISIBLE` and 8 is `View.GONE`.
                    c.binding!!.richTextEditorButtons.richTextEditorButtonLayoutRoot.setVisibility(0)
                } else {
                    c.binding!!.richTextEditorButtons.richTextEditorButtonLayoutRoot.setVisibility(8)
                }
                // This runs after either visibility change.
                c.updateFieldState()
            }
        }
        return Unit
    }
}
