/*
 * Persists a competency's progress counts and permitted actions, and links it to one Observation
 * and to many CompetencyItems. The action list is kept in a single string column through
 * CompetencyActionListConverter.
 */
package com.zalnovik.learning.models.observationChecklist

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
data class Competency(
    @Id
    var id: Long = 0,
    val completedCompetencyItems: Int = 0,
    @Index val competencyId: Int = 0,
    val percentComplete: Int = 0,
    val title: String = "",
    val totalCompetencyItems: Int = 0,
    @Convert(converter = CompetencyAction.CompetencyActionListConverter::class, dbType = String::class)
    val competencyActions: List<CompetencyAction> = emptyList(),
    @Transient
    var isCompetencyLinkedToObservationNote:Boolean=false
) {
    /**
     * This is a backlink, so it is filled from CompetencyItems whose "competency" relation points
     * at this row; edit the relation from the item side.
     */
    @Backlink(to = "competency")
    @JvmField
    var competencyItems: ToMany<CompetencyItem> = ToMany(this, Competency_.competencyItems)
    @JvmField
    var observation: ToOne<Observation> = ToOne(this, Competency_.observation)

    /**
     * ObjectBox sets this store reference on the entity so the ToOne and ToMany relations above
     * can load their targets.
     */
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null
}
