/*
 * Builds WorkManager's schedulers as a list of two. BestAvailableScheduler comes first and is
 * backed by the work database. GreedyWorkScheduler comes second and runs work in-process through
 * the processor and the task dispatcher. Building the first scheduler also calls JobServiceEnabler
 * with SystemJobService and true.
 */
package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService

class CreateSchedulersFunction : (Context, Configuration, TaskDispatcherProvider, WorkDatabase, ConstraintTrackers, WorkProcessor) -> List<EL2> {

    override fun invoke(
        context: Context,
        configuration: Configuration,
        taskDispatcherProvider: TaskDispatcherProvider,
        workDatabase: WorkDatabase,
        constraintTrackers: ConstraintTrackers,
        processor: WorkProcessor
    ): List<EL2> {
        WorkConstants.limit
        return listOf(
            BestAvailableScheduler(context, workDatabase, configuration)
                .apply {
                    JobServiceEnabler.a(
                        context,
                        SystemJobService::class.java,
                        true
                    )
                    NG1.a()
                },
            GreedyWorkScheduler(
                context,
                configuration,
                constraintTrackers,
                processor,
                WorkSchedulerImpl(processor, taskDispatcherProvider),
                taskDispatcherProvider
            )
        )
    }

    companion object {

        @JvmField
        val schedulersFactory = CreateSchedulersFunction()

    }

}
