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

/**
 * Methods that take a Continuation follow the Kotlin suspend convention. Their Object result is
 * either the value or a suspension marker.
 */
public interface SmartCardRepository {
    Object fetchCard(String str, CoroutineDispatcher coroutineDispatcher, Continuation<? super SmartCardModel> continuation);

    /**
     * Uses a LoadContinuation2 in place of a plain Continuation.
     */
    Object fetchCollectionItems(SmartCardCollection smartCardCollection, CoroutineDispatcher coroutineDispatcher, LoadContinuation2 loadContinuation2);

    Object insertCard(SmartCardModel smartCardModel, SmartCardDbUtils.SmartCardSourceApi smartCardSourceApi, CoroutineDispatcher coroutineDispatcher, Continuation<? super Long> continuation);

    /**
     * Returns a factory rather than a PageSource, so each call to it yields a PageSource.
     */
    Function0<PageSource<Integer, SmartCardModel>> observeItemsPager(String str, SmartCardCollectionType smartCardCollectionType);

    Unit saveCollection(List list, String str, SmartCardDbUtils.SmartCardSourceApi smartCardSourceApi, SmartCardCollection smartCardCollection);

    Unit deleteCollection(String str);

    FirstSmartCardFlow observeCollection(String str);
}
