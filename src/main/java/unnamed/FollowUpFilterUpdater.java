/*
 * Toggles one user in a follow-up filter when called with (userId, checked). It reads the filter
 * state from the fragment's view model, builds a new set of selected ids and a new assignee list
 * with that user's flag changed, and then publishes them with compareAndSet. If another writer
 * changed the state in between, it retries from a fresh read. Selected statuses are carried over
 * unchanged.
 */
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
        public final Object invoke(Object userIdArg, Object checkedArg) {
            // The first argument must be a Long and the second a Boolean; any other type throws
            // ClassCastException.
            Long id = (Long) userIdArg;
            long userId = id;
            boolean checked = (Boolean) checkedArg;
            if (checked) {
                MutableStateFlow<FollowUpsFilterUiState> filterStateFlow = this.fragment.getViewModel().getFilterState();
                FollowUpsFilterUiState state;
                Set<Long> selectedIds;
                List<AssigneeUser> assignedUsers;
                do {
                    state = filterStateFlow.getValue();
                    // Works on copies so the state instance that was read is never mutated, and
                    // compareAndSet can still compare against it.
                    selectedIds = CollectionsKt.toMutableSet((Iterable) state.getSelectedUserIds());
                    // Adding an id that is already present leaves the set as it was.
                    selectedIds.add(id);
                    assignedUsers = CollectionsKt.toMutableList((Collection) state.getAssignedUsers());
                    for (int i = 0; i < assignedUsers.size(); i++) {
                        AssigneeUser user = assignedUsers.get(i);
                        // Every entry with a matching id is replaced, not only the first; if no
                        // entry matches, only the id set changes.
                        if (user.getUserId() == userId) {
                            assignedUsers.set(i, user.copy(user.getUserId(), user.getUserName(), true));
                        }
                    }
                } while (!filterStateFlow.compareAndSet(state, state.copy(selectedIds, assignedUsers, state.getSelectedStatuses())));
            } else {
                MutableStateFlow<FollowUpsFilterUiState> filterStateFlow = this.fragment.getViewModel().getFilterState();
                FollowUpsFilterUiState state;
                Set<Long> selectedIds;
                List<AssigneeUser> assignedUsers;
                do {
                    state = filterStateFlow.getValue();
                    selectedIds = CollectionsKt.toMutableSet((Iterable) state.getSelectedUserIds());
                    // Removing an id that is not present does nothing; any matching assignees get
                    // their flag set to false.
                    selectedIds.remove(id);
                    assignedUsers = CollectionsKt.toMutableList((Collection) state.getAssignedUsers());
                    for (int i = 0; i < assignedUsers.size(); i++) {
                        AssigneeUser user = assignedUsers.get(i);
                        if (user.getUserId() == userId) {
                            assignedUsers.set(i, user.copy(user.getUserId(), user.getUserName(), false));
                        }
                    }
                } while (!filterStateFlow.compareAndSet(state, state.copy(selectedIds, assignedUsers, state.getSelectedStatuses())));
            }
            return Unit.INSTANCE;
        }
    }
