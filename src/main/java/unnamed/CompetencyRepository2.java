package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.models.observationChecklist.Competency;
import com.zalnovik.learning.models.observationChecklist.CompetencyItem;
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

public interface CompetencyRepository2 {
    Object saveCompetencyMemories(long competencyId, List<CompetencyItemMemory> memories, User user, CoroutineDispatcher dispatcher, Continuation<? super Unit> continuation);

    Object syncCompetencyItems(long competencyId, ArrayList competencyItems, CoroutineDispatcher dispatcher, Continuation continuation);

    Competency getCompetency(long competencyId);

    FirstCompetencyFlow findCompetencyById(long competencyId);

    Flow<List<CompetencyItem>> observeCompetencyItems(long competencyId);
}
