/*
 * Declares access to smart cards and smart card collections keyed by strings. Methods taking a
 * Continuation are Kotlin suspend functions in compiled form: each returns its result or the
 * COROUTINE_SUSPENDED marker and takes a CoroutineDispatcher argument.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardDbUtils;
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection;
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import androidx.paging.PagingSource;

public interface SmartCardRepository {
    /**
     * Resumes with the SmartCardModel for the given string.
     */
    Object fetchCard(String str, CoroutineDispatcher coroutineDispatcher, Continuation<? super SmartCardModel> continuation);

    /**
     * Suspends until the collection's items are loaded.
     */
    Object fetchCollectionItems(SmartCardCollection smartCardCollection, CoroutineDispatcher coroutineDispatcher, Continuation<? super Unit> continuation);

    /**
     * Resumes with a Long result for the inserted card and its source api.
     */
    Object insertCard(SmartCardModel smartCardModel, SmartCardDbUtils.SmartCardSourceApi smartCardSourceApi, CoroutineDispatcher coroutineDispatcher, Continuation<? super Long> continuation);

    /**
     * Returns a factory rather than a PagingSource, so each call to it yields a PagingSource.
     */
    Function0<PagingSource<Integer, SmartCardModel>> observeItemsPager(String str, SmartCardCollectionType smartCardCollectionType);

    /**
     * saveCollection and deleteCollection do not suspend, so the caller has no continuation to
     * wait on.
     */
    void saveCollection(List<SmartCardModel> list, String str, SmartCardDbUtils.SmartCardSourceApi smartCardSourceApi, SmartCardCollection smartCardCollection);

    void deleteCollection(String str);

    Flow<SmartCardModel> observeCollection(String str);
}
