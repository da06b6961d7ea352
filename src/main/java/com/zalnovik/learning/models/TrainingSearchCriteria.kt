/*
 * Holds one set of training search settings as an ObjectBox entity and turns them into request
 * parameters. The four filter lists are stored through StringListConverter as string columns, and
 * getFilterIdList picks one of them by FilterType. getQueryMap joins the non-empty lists and the
 * optional duration bounds into a parameter map whose keys come from FilterType values. equals and
 * hashCode use the same subset of fields, so equal instances always get equal hashes in hash-based
 * collections.
 */
package com.zalnovik.learning.models

import com.zalnovik.learning.converters.StringListConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * Search criteria stored by ObjectBox, indexed by [key].
 */
@Entity
data class TrainingSearchCriteria(
    @Id var id: Long = 0,
    @Index val key: String,
    val query: String = "",
    val isMobileOnly: Boolean = false,
    var pageNumber: Int = 1,
    var maxDurationFilter: Int? = null,
    var minDurationFilter: Int? = null,

    @Convert(converter = StringListConverter::class, dbType = String::class)
    val trainingTypeFilter: List<String> = arrayListOf(),
    @Convert(converter = StringListConverter::class, dbType = String::class)
    val subjectFilter: List<String> = arrayListOf(),
    @Convert(converter = StringListConverter::class, dbType = String::class)
    val languageFilter: List<String> = arrayListOf(),
    @Convert(converter = StringListConverter::class, dbType = String::class)
    val durationFilter: List<String> = arrayListOf()
) {
    /**
     * Every property takes its default here, with an empty key, so the entity can be built without
     * arguments.
     */
    constructor() : this(0, "", "", false, 1, null, null, arrayListOf(), arrayListOf(), arrayListOf())

    // Equality covers only the query and the filters.
    override fun equals(other: Any?): Boolean {
        // The id, key, isMobileOnly, pageNumber and the durationFilter list are not compared, so
        // criteria saved under different keys or for different pages are still equal.
        if (other != null && other is TrainingSearchCriteria) {
            if (this.query == other.query
                && this.trainingTypeFilter == other.trainingTypeFilter
                && this.subjectFilter == other.subjectFilter
                && this.languageFilter == other.languageFilter
                && this.maxDurationFilter == other.maxDurationFilter
                && this.minDurationFilter == other.minDurationFilter
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + trainingTypeFilter.hashCode()
        result = 31 * result + subjectFilter.hashCode()
        result = 31 * result + languageFilter.hashCode()
        // A null bound hashes as 0, the same as an explicit 0, which is allowed because only
        // fields checked in equals are mixed in.
        result = 31 * result + (maxDurationFilter ?: 0)
        result = 31 * result + (minDurationFilter ?: 0)
        return result
    }

    enum class FilterType(val value: String) {
        LANGUAGE("LanguageIds"), SUBJECT("SubjectIds"), TRAINING_TYPE("TypeIds"), DURATION("Duration")
    }

    fun getFilterIdList(filterType: FilterType): List<String> {
        return when (filterType) {
            FilterType.TRAINING_TYPE -> {
                trainingTypeFilter
            }
            FilterType.LANGUAGE -> {
                languageFilter
            }
            FilterType.SUBJECT -> {
                subjectFilter
            }
            FilterType.DURATION -> {
                durationFilter
            }
        }
    }

    fun getQueryMap(): HashMap<String, String> {
        // joinToString uses ", ", so ["3", "7"] becomes "3, 7"; an empty list gives "" and its key
        // is left out below.
        val trainingTypeStr = this.trainingTypeFilter.joinToString()
        val languageStr = this.languageFilter.joinToString()
        val subjectStr = this.subjectFilter.joinToString()

        val queryMap: HashMap<String, String> = HashMap()

        if (trainingTypeStr.isNotBlank()) {
            queryMap[TrainingSearchCriteria.FilterType.TRAINING_TYPE.value] = trainingTypeStr
        }

        if (languageStr.isNotBlank()) {
            queryMap[TrainingSearchCriteria.FilterType.LANGUAGE.value] = languageStr
        }

        if (subjectStr.isNotBlank()) {
            queryMap[TrainingSearchCriteria.FilterType.SUBJECT.value] = subjectStr
        }

        // Bounds are sent as plain integers under seconds-named keys; the durationFilter list
        // never reaches this map.
        maxDurationFilter?.let {
            queryMap["MaxDurationSeconds"] = it.toString()
        }

        minDurationFilter?.let {
            queryMap["MinDurationSeconds"] = it.toString()
        }

        return queryMap
    }

    /**
     * With all three lists empty this yields ",,".
     */
    override fun toString(): String {
        return trainingTypeFilter.joinToString() + "," +
                languageFilter.joinToString() + "," +
                subjectFilter.joinToString()

    }

}
