package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

/** Runs the work on the worker's job and records its outcome in a database transaction. */
internal class TransactionWork(private val worker: TraceSession) {
    suspend fun run(): Any {
        val result =
            try {
                // The work runs on the worker's job, so cancelling that job cancels the work.
                withContext(worker.job) { worker.runWork() }
            } catch (e: AsyncErrorException) {
                // This exception carries a result and counts as a success with that result.
                WorkerResult.Success(e.result)
            } catch (e: CancellationException) {
                // Cancellation is recorded as a failure rather than rethrown, so the outcome is
                // still written.
                WorkerResult.Failure()
            } catch (throwable: Throwable) {
                WorkLogger.get()
                WorkerResult.Failure()
            }
        return worker.workDatabase.runInTransaction(WorkResultCallable(result, worker))
    }
}
