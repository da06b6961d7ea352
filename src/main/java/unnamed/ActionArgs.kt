package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the reasons screen (TrainingActionsWithReasonsFragment, showTranscriptActionSelectReasonsScreen):
 * [route], the graph whose back-stack entry holds the screen's ActionSelectionViewModel (the caller's CALLER_GRAPH_ID).
 */
data class ActionArgs(val route: Int) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putInt("CALLER_GRAPH_ID", route) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActionArgs {
            bundle.classLoader = ActionArgs::class.java.classLoader
            require(bundle.containsKey("CALLER_GRAPH_ID")) { "Required argument \"CALLER_GRAPH_ID\" is missing and does not have an android:defaultValue" }
            return ActionArgs(bundle.getInt("CALLER_GRAPH_ID"))
        }
    }
}
