package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import kotlinx.coroutines.flow.FlowCollector

internal class InsertUpdateCheckInsLocalizationMapCollector(private val collector: FlowCollector<CheckInsLocalization>) :
    FlowCollector<CheckInsLocalization> {
    override suspend fun emit(value: CheckInsLocalization) {
        // Turn indexed placeholders such as {0} into format specifiers
        value.items.forEach {
            // Only values are replaced, keys stay. Index numbers are kept: "{1} of {0}" becomes
            // "%2$s of %1$s".
            value.items[it.key] = it.value.replace(Regex("\\{(\\d+)\\}")) { m -> "%${m.groupValues[1].toInt() + 1}\$s" }
        }

        // Emits the same object, now changed in place.
        collector.emit(value)
    }

}
