/*
 * Nested data classes model a response whose key-value reasons sit under data, items and fields,
 * alongside a status code and record count.
 */
package com.zalnovik.learning.models.common

data class WithdrawActionReasonsWrapper(
    val data: List<Data>,
    val status: Int,
    val totalRecords: Int
) {
    data class Data(
        val items: List<Item>
    ) {
        data class Item(
            val fields: Fields
        ) {
            data class Fields(
                val reasons: List<Reason>
            ) {
                /**
                 * Each reason is copied into one TrainingActionReason.
                 */
                data class Reason(
                    val key: Int,
                    val value: String
                )
            }
        }
    }
}
