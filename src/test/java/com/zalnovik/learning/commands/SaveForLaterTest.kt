/*
 * Runs the Save for later and Remove from saved training actions end to end against the stub
 * server, signed in through LxpStart. Each action is built by TrainingCommandFactory from
 * MainActivity's command factory and run with the app's analytics. The driver then settles before
 * the saved-for-later list is read from the factory's repository for the signed-in user. The save
 * must run first, since the removal is checked against the same list emptied.
 */
package com.zalnovik.learning.commands

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import unnamed.ActionType
import unnamed.RecommendationType
import unnamed.TrainingCommandFactory

/**
 * The Save for later action of a training, as MainActivity's command factory builds it: the training goes on the
 * user's saved list at the portal, and the saved-for-later list is reloaded; Remove from saved takes it off again.
 */
@RunWith(RobolectricTestRunner::class)
class SaveForLaterTest {
    private lateinit var stub: StubServer

    @Before
    fun startStub() {
        stub = StubServer.start(0)
    }

    @After
    fun stopStub() {
        stub.stop()
    }

    @Test
    fun saveForLaterPutsTheTrainingOnTheSavedListAndRemoveTakesItOff() {
        val driver = LxpStart.signIn(stub.baseUrl())
        val activity = driver.activity as MainActivity
        val factory = activity.viewModel.commandFactory
        val user = factory.user
        // The same key drives both actions and is what the saved list should hold, so it is built
        // from this user's portal and id.
        val key = Training.makeKey(user.portalString, user.id, "c1a2b3d4-0001")
        val training = Training(loId = "c1a2b3d4-0001", key = key, type = TrainingType.OnlineContent, title = "Workplace Safety Basics")
        val analytics = LearningApp.component!!.appAnalytics.get()

        fun run(actionType: ActionType) {
            val action = TrainingAction(trainingKey = key, actionId = actionType.value)
            TrainingCommandFactory.createCommand(factory, training, action, activity, parentName = "Test")!!.execute(analytics)
            // Ten settles of 500 give the command's request and the list reload time to finish
            // before the list is read.
            repeat(10) { driver.settle(500) }
        }

        // firstOrNull gives null when the repository has no saved-for-later entry, so an absent
        // list fails the assertions instead of throwing.
        fun saved() = factory.trainingIdListRepository.get(RecommendationType.SAVED_FOR_LATER, user).firstOrNull()?.trainingIds

        run(ActionType.SaveForLater)
        assertEquals(listOf(key), saved())

        run(ActionType.RemoveFromSaved)
        assertEquals(emptyList<String>(), saved())
    }
}
