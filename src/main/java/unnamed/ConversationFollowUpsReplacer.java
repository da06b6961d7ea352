/*
 * Replaces the stored follow-ups for one user and conversation in ObjectBox. It first finds and
 * removes every FollowUpModel whose portalUserKey equals userKey and that
 * FollowUpConversationIdFilter accepts for conversationKey. It then loads the conversation chosen
 * by ConversationMeetingFilter, stamps userKey on the supplied follow-ups, adds them to that
 * conversation's followUps and puts it back. As a Runnable, it does this work on whichever thread
 * runs it.
 */
package unnamed;

import com.zalnovik.learning.models.checkIns.ConversationModel;
import com.zalnovik.learning.models.checkIns.FollowUpModel;
import com.zalnovik.learning.models.checkIns.FollowUpModel_;

import io.objectbox.Box;

import java.util.Collection;
import java.util.List;

public final class ConversationFollowUpsReplacer implements Runnable {
    public final FollowUpRepository owner;
    public final String userKey;
    public final List followUps;
    public final String conversationKey;

    public ConversationFollowUpsReplacer(FollowUpRepository owner, String userKey, List followUps, String conversationKey) {
        this.owner = owner;
        this.userKey = userKey;
        this.followUps = followUps;
        this.conversationKey = conversationKey;
    }

    @Override
    public final void run() {
        FollowUpRepository repository = this.owner;
        Collection<FollowUpModel> list;
        // Try-with-resources closes the query once find returns, so only the found list outlives
        // it.
        try (io.objectbox.query.Query<FollowUpModel> query = repository.followUpBox.query(FollowUpModel_.portalUserKey.equal(this.userKey)).filter(new FollowUpConversationIdFilter(this.conversationKey)).build()) {
            list = query.find();
        }
        Box<FollowUpModel> box = repository.followUpBox;
        box.remove(list);
        for (FollowUpModel model : (Iterable<FollowUpModel>) this.followUps) {
            Box<ConversationModel> conversationBox = repository.conversationBox;
            ConversationModel conversationModel;
            try (io.objectbox.query.Query<ConversationModel> query = conversationBox.query().filter((io.objectbox.query.QueryFilter<ConversationModel>) (io.objectbox.query.QueryFilter) new ConversationMeetingFilter(1, userKey, conversationKey)).build()) {
                // get(0) throws IndexOutOfBoundsException when no conversation matches the filter.
                conversationModel = query.find().get(0);
            }
            for (FollowUpModel followUpsItem : (Iterable<FollowUpModel>) followUps) {
                followUpsItem.setPortalUserKey(userKey);
                conversationModel.followUps.add(followUpsItem);
            }
            conversationBox.put(conversationModel);
        }
    }
}
