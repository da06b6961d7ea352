/*
 * Handles one of two callback results, chosen by kind. With kind 0 it starts observing the step 3
 * view model's live data on the fragment's view lifecycle. Otherwise it reads update info and
 * records an update type on InAppUpdater based on the priority. It starts an update flow only when
 * availability is 2 and a pending intent exists for that type.
 */
package unnamed

import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment

class ResultHandler3(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast only checks the argument; a non-String throws ClassCastException, and
                // the string itself is not used.
                value as String
                val fragment = target as CreateCheckInsStep3Fragment
                // The observation is tied to viewLifecycleOwner, so LiveData removes it when the
                // fragment's view is destroyed.
                fragment.viewModel.liveData.observe(fragment.viewLifecycleOwner, fragment.observer)
                return Unit
            }
            else -> {
                val appUpdateInfo = value as UpdateInfo
                val priority = appUpdateInfo.updatePriority
                val updater = target as InAppUpdater
                val availability = appUpdateInfo.updateAvailability
                // Priority 2 or 3 takes the type-0 branch below and 4 or 5 takes the type-1
                // branch; any other priority, such as 1, changes nothing and starts no flow.
                if (priority != 2 && priority != 3) {
                    if (priority == 4 || priority == 5) {
                        // This is set before availability is checked, so updateType becomes 1 even
                        // when no update flow is started.
                        updater.updateType = 1
                        if (availability == 2) {
                            // Both required options properties are always set
                            val setFlags = 1 or 2
                            if (setFlags != 3) {
                                val builder = StringBuilder()
                                if ((setFlags and 1) == 0) {
                                    builder.append(" appUpdateType")
                                }
                                if ((setFlags and 2) == 0) {
                                    builder.append(" allowAssetPackDeletion")
                                }
                                throw IllegalStateException("Missing required properties:" + builder.toString())
                            }
                            // The flow starts only if the info yields a pending intent for these
                            // options; otherwise nothing more happens.
                            if (appUpdateInfo.pendingIntentFor(UpdateOptions(1)) != null) {
                                val launcher = updater.updateLauncher
                                if (setFlags != 3) {
                                    val builder = StringBuilder()
                                    if ((setFlags and 1) == 0) {
                                        builder.append(" appUpdateType")
                                    }
                                    if ((setFlags and 2) == 0) {
                                        builder.append(" allowAssetPackDeletion")
                                    }
                                    throw IllegalStateException("Missing required properties:" + builder.toString())
                                }
                                val options = UpdateOptions(1)
                                // The same type as in the check above is used, so the flow matches
                                // the options the intent was found for.
                                updater.updateManager.startUpdateFlow(appUpdateInfo, launcher, options)
                                updater.updateType = 1
                            }
                        }
                    }
                } else {
                    // Mirrors the type-1 branch with type 0: the type is recorded first, and the
                    // flow starts only for availability 2 with a pending intent.
                    updater.updateType = 0
                    if (availability == 2) {
                        // Both required options properties are always set
                        val setFlags = 1 or 2
                        if (setFlags != 3) {
                            val builder = StringBuilder()
                            if ((setFlags and 1) == 0) {
                                builder.append(" appUpdateType")
                            }
                            if ((setFlags and 2) == 0) {
                                builder.append(" allowAssetPackDeletion")
                            }
                            throw IllegalStateException("Missing required properties:" + builder.toString())
                        }
                        if (appUpdateInfo.pendingIntentFor(UpdateOptions(0)) != null) {
                            val launcher = updater.updateLauncher
                            if (setFlags != 3) {
                                val builder = StringBuilder()
                                if ((setFlags and 1) == 0) {
                                    builder.append(" appUpdateType")
                                }
                                if ((setFlags and 2) == 0) {
                                    builder.append(" allowAssetPackDeletion")
                                }
                                throw IllegalStateException("Missing required properties:" + builder.toString())
                            }
                            val options = UpdateOptions(0)
                            updater.updateManager.startUpdateFlow(appUpdateInfo, launcher, options)
                            updater.updateType = 0
                        }
                    }
                }
                return Unit
            }
        }
    }
}
