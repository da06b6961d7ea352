/*
 * Stores curriculum completion progress beans in an ObjectBox box and matches them by their key
 * field. upsert looks up a stored bean with the same key through the shared keyQuery and copies
 * its id onto the incoming bean, so put overwrites that record rather than adding a second one.
 * delete removes every stored bean. fetch returns observable data over the beans matching one key,
 * mapped through ProgressListMapper.
 */
package unnamed

import com.zalnovik.learning.models.curriculumCompletionProgress.CurriculumCompletionProgressBean
import com.zalnovik.learning.models.curriculumCompletionProgress.CurriculumCompletionProgressBean_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.Query
import javax.inject.Inject

class CurriculumCompletionProgressRepository @Inject constructor(boxStore: BoxStore) :
    CurriculumProgressStore {

    val boxStore: BoxStore = boxStore
    val progressBox: Box<CurriculumCompletionProgressBean> =
        boxStore.boxFor(CurriculumCompletionProgressBean::class.java)
    /**
     * A single query is built once with an empty key and reused by upsert, which sets the key
     * parameter before running it; fetch builds its own query for its key.
     */
    val keyQuery: Query<CurriculumCompletionProgressBean> =
        QueryFactory.equalQuery(CurriculumCompletionProgressBean_.key, "", progressBox)

    override fun upsert(curriculumCompletionProgressBean: CurriculumCompletionProgressBean) {
        val query: Query<CurriculumCompletionProgressBean> = keyQuery
        // The shared query is rebound to this bean's key on every call, so a lookup never uses an
        // earlier call's key.
        query.setParameter(CurriculumCompletionProgressBean_.key, curriculumCompletionProgressBean.key)
        val existingObjects = query.find()

        // Only the first match's id is taken; with no match the bean keeps whatever id it already
        // has when put.
        if (existingObjects.isNotEmpty()) {
            curriculumCompletionProgressBean.id = existingObjects.first().id
        }
        progressBox.put(curriculumCompletionProgressBean)
    }

    override fun delete() {
        // The query has no conditions, so it finds and removes all beans; use closes the query
        // after find, and the key ordering does not change which beans go.
        progressBox.remove(progressBox.query().order(CurriculumCompletionProgressBean_.key).build().use { it.find() })
    }
    override fun fetch(key: String): ObservableData<*> {
        val query: Query<CurriculumCompletionProgressBean> =
            QueryFactory.equalQuery(CurriculumCompletionProgressBean_.key, key, progressBox)

        // ObjectBoxLiveData runs the query again when the box changes, and each result list is
        // mapped through ProgressListMapper(1).
        return LiveDataTransforms.map(ObjectBoxLiveData(query), ProgressListMapper(1))
    }
}
