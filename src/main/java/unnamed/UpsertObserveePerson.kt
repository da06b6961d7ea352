package unnamed

import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.models.observationChecklist.ObserveePerson_

class UpsertObserveePerson(
    private val store: ObservationChecklistDao,
    private val corpName: String,
    private val loggedInUserId: Long,
    private val person: ObserveePerson
){
    /**
     * Scoped to rows that match both corpName and loggedInUserId; returns the id from put.
     */
    fun upsert() =
        store.observeePersonBox
            .query(ObserveePerson_.corpName.equal(corpName))
            .and()
            .equal(ObserveePerson_.loggedInUserId, loggedInUserId)
            .build()
            .use { it.find() }
            .takeUnless(List<ObserveePerson>::isEmpty)
            .run {
                when(this) {
                    // When there is no ObserveePerson, we store a new person
                    null -> store.observeePersonBox.put(person)

                    // When there are some ObserveePersons, we check if we can find one with an associated key
                    else -> {
                        val observeePeopleList = this
                        // If keys repeat, the last row's id wins, since associate keeps later
                        // entries.
                        val personIds : Map<String?, Long> = observeePeopleList.associate { it.key to it.id }
                        // An id of 0 makes ObjectBox insert a new row; a matching key reuses that
                        // row's id, so put overwrites it.
                        person.id = personIds[person.key] ?: 0L
                        store.observeePersonBox.put(person)
                    }
                }
            }
}
