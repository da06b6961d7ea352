/*
 * Each invoke builds a new FollowUpHost from values the fragment holds at that moment: view-model
 * user id, follow-ups, checklist id, read-only flag and observation id, along with the date
 * formatter, an int from layoutInflater, and status and long-click handlers bound to the fragment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateSnapshotProvider implements Function0 {
    public final FollowUpsFragment source;

    public StateSnapshotProvider(FollowUpsFragment followUpsFragment) {
        this.source = followUpsFragment;
    }

    @Override
    public final Object invoke() {
        FollowUpsFragment followUpsFragment = this.source;
        return new FollowUpHost(((Number) followUpsFragment.getViewModel().currentUserId.getValue()).longValue(), (utcDateFormatter) followUpsFragment.dateFormatter.getValue(), ((Number) followUpsFragment.layoutInflater.getValue()).intValue(), followUpsFragment.getViewModel().followUps, followUpsFragment.getViewModel().checklistId, followUpsFragment.getViewModel().isReadOnly(), new FollowUpStatusHandler(followUpsFragment), followUpsFragment.getViewModel().observationId, new FollowUpLongClickAction(followUpsFragment, 0));
    }
}
