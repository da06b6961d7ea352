/*
 * Selects one of three callbacks by kind, and each casts owner and the argument to the types that
 * kind needs, so a mismatch throws ClassCastException. Kinds 0 and 1 compare the argument with
 * owner and return a Boolean. Any other kind applies a nullable Boolean to the buttons of a
 * UnifiedCurriculumDetailFragment owner.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.goals.GoalAttachmentBean

class CallbackFunction(private val owner: Any, private val kind: Int) : Function1<Any?, Any>{

    override fun invoke(p: Any?): Any {
        when (this.kind) {
            0 -> {
                val it = p as GoalAttachmentBean.FileData
                val fileData = this.owner as GoalAttachmentBean.FileData

               // Two file entries match only when both id and fileSize agree, so the same id with
               // a different size is a different file.
               return it.id == fileData.id && it.fileSize == fileData.fileSize
            }


            1 -> {
                val user = p as CheckInsUserModel
                val id = (this.owner as CheckInsUserModel).id
                return user.id == id

            }

            else -> {
                // A null argument skips every button update. Otherwise the same value goes to the
                // primary button when an action is marked primary, and to the secondary button
                // when an action is not marked primary.
                val success = p as Boolean?
                if (success != null) {
                    val actions = (owner as UnifiedCurriculumDetailFragment).detailsFragmentViewModel.actions.value
                    if (!actions.isNullOrEmpty()) {
                        val primaryAction: TrainingAction? = (owner as UnifiedCurriculumDetailFragment).detailsFragmentViewModel.actions.value?.firstOrNull { it.isPrimary }
                        if (primaryAction != null) {
                            (owner as UnifiedCurriculumDetailFragment).binding.primaryButton.setActionState(success)
                        }
                    }
                    val actions2 = (owner as UnifiedCurriculumDetailFragment).detailsFragmentViewModel.actions.value
                    if (!actions2.isNullOrEmpty()) {
                        val secondaryAction: TrainingAction? = (owner as UnifiedCurriculumDetailFragment).detailsFragmentViewModel.actions.value?.firstOrNull { !it.isPrimary}
                        if (secondaryAction != null) {
                            (owner as UnifiedCurriculumDetailFragment).binding.secondaryButton.setActionState(success)
                        }
                    }
                }
                return Unit
            }
        }
    }

}
