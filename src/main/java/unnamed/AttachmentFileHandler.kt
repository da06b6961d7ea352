package unnamed

import com.zalnovik.learning.models.goals.GoalAttachmentBean

// kind 0 matches a file by id and size; any other kind forwards the resource to the fragment
class AttachmentFileHandler(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kind 0 returns a Boolean and other kinds return Unit. The casts throw if obj or target is
     * the wrong type for the kind.
     */
    override fun invoke(obj: Any?): Any? = when (kind) {
        0 -> (obj as GoalAttachmentBean.FileData).let { item ->
            val f = target as GoalAttachmentBean.FileData
            // Both id and size must be equal.
            item.id == f.id && item.fileSize == f.fileSize
        }
        else -> {
            (target as CommentsFragment).handleResource(obj as Resource<SkillCommentsSubmitResponse>)
            Unit
        }
    }
}
