/*
 * Stores curriculum item lists in an ObjectBox box, matched by their key field. Saving reuses the
 * stored id of an entry with the same key, so it replaces that entry. fetch exposes a live query
 * mapped through FirstCurriculumItemMapper, and get reads every stored list.
 */
package unnamed

import com.zalnovik.learning.models.CurriculumItemsList
import com.zalnovik.learning.models.CurriculumItemsList_
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.Query
import javax.inject.Inject

class CurriculumItemsRepository @Inject constructor(private val boxStore: BoxStore) : CurriculumItemsStore {

    private val curriculumBox = boxStore.boxFor(CurriculumItemsList::class.java)
    /**
     * Built once with an empty placeholder key; saveCurriculumItem sets the real key on each call,
     * so this one query is reused.
     */
    private val keyQuery: Query<CurriculumItemsList> = createQuery(CurriculumItemsList_.key, "", curriculumBox)


    override fun deleteCurriculumItems(curriculumItems: ArrayList<CurriculumItemsList>) {
        curriculumBox.remove(curriculumItems)
    }

    override fun saveCurriculumItem(curriculumCourses: CurriculumItemsList) {
        val curriculum = keyQuery.setParameter(CurriculumItemsList_.key, curriculumCourses.key).find()
        if (curriculum.isNotEmpty()) {
            // Copying the stored id makes put overwrite the existing row rather than insert a
            // second one with the same key.
            curriculumCourses.id = curriculum.first().id
        }
        curriculumBox.put(curriculumCourses)
    }

    override fun fetch(curriculumKey: String): ObservableValue<List<CurriculumItemsList>> {
        val query = curriculumBox.query(
            CurriculumItemsList_.key.equal(curriculumKey)
        ).build()
        return transformLiveData( ObjectBoxLiveData(query),FirstCurriculumItemMapper())
    }


    override fun get(): List<CurriculumItemsList> {
        // use closes the one-off query after find returns.
        return curriculumBox.query().build().use { it.find() }
    }

}
