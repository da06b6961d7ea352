/*
 * Builds the fixed list of constraint controllers from the supplied trackers. Battery and storage
 * controllers each get their own tracker, while the four network controllers share one network
 * state tracker. A ConnectivityController is added only on API 28 and above. CombinedStateFlow
 * merges the controllers' state flows into one, and ControllerNameMapper labels a controller by
 * its runtime class.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class NetworkControllers(trackers: ConstraintTrackers) {

    /**
     * Uses the runtime class, so a subclass reports its own simple name rather than the declared
     * type's.
     */
    object ControllerNameMapper : (ConstraintController<*, *>) -> String {
        override fun invoke(controller: ConstraintController<*, *>): String {
            return controller.javaClass.simpleName
        }
    }

    /**
     * combine emits only after every flow has produced a value, then re-evaluates on each new
     * emission. The array order decides ties: with states [Default, A, B], A is emitted.
     */
    class CombinedStateFlow(private val flows: Array<Flow<ConstraintsState>>) :
        Flow<ConstraintsState> {
        override suspend fun collect(collector: FlowCollector<ConstraintsState>) {
            // Emits the first state that differs from the default one, or the default when all agree
            combine(flows.asIterable()) {
                it.firstOrNull { state -> state != ConstraintsState.Default } ?: ConstraintsState.Default
            }.collect(collector)
        }
    }

    val controllers: List<ConstraintController<*, *>>

    init {
        val batteryChargingController =
            BatteryChargingController(trackers.batteryChargingTracker)
        val batteryNotLowController = BatteryNotLowController(trackers.batteryNotLowTracker)
        val storageNotLowController = StorageNotLowController(trackers.storageNotLowTracker)
        val networkStateTracker = trackers.networkStateTracker
        val networkConnectedController = NetworkConnectedController(networkStateTracker)
        val maybeNetworkController = UnmeteredNetworkController(networkStateTracker)
        val networkNotRoamingController = NetworkNotRoamingController(networkStateTracker)
        val networkMeteredController = NetworkMeteredController(networkStateTracker)
        // Stays null below API 28, and listOfNotNull then leaves it out, giving seven controllers
        // instead of eight.
        var connectivityController: ConnectivityController? = null
        if (Build.VERSION.SDK_INT >= 28) {
            val sb = WorkerCoroutineLauncher.batchSize
            val temp = trackers.context
            connectivityController =
                ConnectivityController(temp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        }
        // The list keeps this order, with the optional ConnectivityController always last when
        // present.
        controllers = listOfNotNull(
            batteryChargingController,
            batteryNotLowController,
            storageNotLowController,
            networkConnectedController,
            maybeNetworkController,
            networkNotRoamingController,
            networkMeteredController,
            connectivityController
        )

    }
}
