package com.zalnovik.learning.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import unnamed.TrainingCommandFactory
import unnamed.findActivity

/**
 * The primary action button of a training card (the tile's actionBar, the row's primaryAction): [bind] shows the
 * action's name, and a tap runs the action's command (TrainingCommandFactory.createCommand, as the download status
 * view's actions run); [reset] / [clear] hide it; [setActionVisibility] shows the bound action only while the
 * device is online, unless the action is available offline.
 */
class TrainingActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialButton(context, attrs) {

    private var action: TrainingAction? = null

    @Suppress("UNUSED_PARAMETER")
    fun bind(
        training: Training,
        action: TrainingAction,
        curriculumEventMetaData: CurriculumEventMetaData?,
        parentName: String,
        statusView: View? = null
    ) {
        this.action = action
        text = action.actionName
        contentDescription = action.actionName
        visibility = View.VISIBLE
        setOnClickListener {
            val app = LearningApp.component ?: return@setOnClickListener
            TrainingCommandFactory.createCommand(
                app.session.trainingCommandFactory.get(), training, action, context.findActivity() as BaseSessionActivity,
                curriculumEventMetaData, parentName
            )?.execute(app.appAnalytics.get())
        }
    }

    fun reset() = clear()

    fun clear() {
        action = null
        text = null
        setOnClickListener(null)
        visibility = View.GONE
    }

    fun setActionVisibility(isConnected: Boolean) {
        val bound = action ?: return
        visibility = if (isConnected || bound.isActionAvailableOffline) View.VISIBLE else View.GONE
    }
}
