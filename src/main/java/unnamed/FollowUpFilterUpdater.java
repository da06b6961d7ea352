package unnamed;

import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsFilterFragment;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FollowUpFilterUpdater implements Function2 {
        public final FollowUpsFilterFragment fragment;

        public FollowUpFilterUpdater(FollowUpsFilterFragment followUpsFilterFragment) {
            this.fragment = followUpsFilterFragment;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Long id = (Long) obj;
            long j = id;
            boolean checked = (Boolean) obj2;
            if (checked) {
                MutableStateFlow<FollowUpsFilterUiState> mutableStateFlow = this.fragment.getViewModel().getFilterState();
                FollowUpsFilterUiState state;
                Set<Long> selectedIds;
                List<AssigneeUser> assignedUsers;
                do {
                    state = mutableStateFlow.getValue();
                    selectedIds = CollectionsKt.toMutableSet((Iterable) state.getSelectedUserIds());
                    selectedIds.add(id);
                    assignedUsers = CollectionsKt.toMutableList((Collection) state.getAssignedUsers());
                    for (AssigneeUser user : assignedUsers) {
                        if (user.getUserId() == j) {
                            user.setChecked(true);
                        }
                    }
                } while (!mutableStateFlow.compareAndSet(state, state.copy(selectedIds, assignedUsers, state.getSelectedStatuses())));
            } else {
                MutableStateFlow<FollowUpsFilterUiState> mutableStateFlow2 = this.fragment.getViewModel().getFilterState();
                FollowUpsFilterUiState state2;
                Set<Long> selectedIds2;
                List<AssigneeUser> assignedUsers2;
                do {
                    state2 = mutableStateFlow2.getValue();
                    selectedIds2 = CollectionsKt.toMutableSet((Iterable) state2.getSelectedUserIds());
                    selectedIds2.remove(id);
                    assignedUsers2 = CollectionsKt.toMutableList((Collection) state2.getAssignedUsers());
                    for (AssigneeUser user2 : assignedUsers2) {
                        if (user2.getUserId() == j) {
                            user2.setChecked(false);
                        }
                    }
                } while (!mutableStateFlow2.compareAndSet(state2, state2.copy(selectedIds2, assignedUsers2, state2.getSelectedStatuses())));
            }
            return Unit.INSTANCE;
        }
    }
