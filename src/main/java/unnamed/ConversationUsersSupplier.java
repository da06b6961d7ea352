/*
 * Kotlin no-argument callback whose kind, fixed at construction, picks one of three actions on the
 * stored source object. Kind 0 treats source as a HomeLXPFragment, finds its navigation controller
 * and fires the navigate listener of a NavHostState built from that controller. Kind 1 invokes
 * source as a Function0. Any other kind treats source as a ConversationHost and returns a list of
 * User objects built from the pending conversation's first and second participants.
 */
package unnamed;

import com.zalnovik.learning.lxp.home.HomeLXPFragment;
import com.zalnovik.learning.models.User;
import com.zalnovik.learning.models.checkIns.CheckInsUserModel;
import com.zalnovik.learning.models.checkIns.ConversationModel;

import androidx.navigation.fragment.NavHostFragment;

import io.objectbox.relation.ToOne;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConversationUsersSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public ConversationUsersSupplier(Object loader, int kind) {
        this.kind = kind;
        this.source = loader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch casts source to the type its kind expects, so the constructor must receive a
        // matching object; a mismatch fails with ClassCastException only when invoke runs.
        switch (kind) {
            case 0:
                new NavHostState(NavHostFragment.findNavController((HomeLXPFragment) source)).getOnNavigateListener().invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0<Unit>) source).invoke();
                return Unit.INSTANCE;
            default:
                // The list always receives exactly two adds, first participant and then second, so
                // positions 0 and 1 stay meaningful; null fills a slot when the conversation, its
                // ToOne relation or the relation's target is missing.
                ArrayList arrayList = new ArrayList<>();
                ConversationHost host = (ConversationHost) source;
                ConversationModel value = host.getViewModel().pendingComments.getValue().conversation;
                User user = null;
                ToOne<CheckInsUserModel> user1;
                CheckInsUserModel target;
                User firstUser;
                if (value != null && (user1 = value.getUser1()) != null && (target = user1.getTarget()) != null) {
                    String firstName;
                    String lastName;
                    String pictureUrl;
                    // Missing first name, last name or picture URL becomes an empty string, and
                    // the portal string comes from the view model's session; every other
                    // constructor argument is a fixed value, identical for both participants.
                    firstUser = new User(0L, null, target.getId(), null, null,
                            (firstName = target.getFirstName()) == null ? "" : firstName,
                            (lastName = target.getLastName()) == null ? "" : lastName,
                            (pictureUrl = target.getPictureUrl()) == null ? "" : pictureUrl, null, null, null, null,
                            null, null, null, null, null, null, null, host.getViewModel().session.getPortalString(), null, false, null,
                            null, null, null, 0, null, null, null, null, null, null, -524517, 1, null);
                } else {
                    firstUser = null;
                }
                arrayList.add(firstUser);
                if (value != null) {
                    ToOne<CheckInsUserModel> user2 = value.getUser2();
                    if (user2 != null) {
                        CheckInsUserModel target2 = user2.getTarget();
                        if (target2 != null) {
                            String firstName;
                            String lastName;
                            String pictureUrl;
                            user = new User(0L, null, target2.getId(), null, null,
                                    (firstName = target2.getFirstName()) == null ? "" : firstName,
                                    (lastName = target2.getLastName()) == null ? "" : lastName,
                                    (pictureUrl = target2.getPictureUrl()) == null ? "" : pictureUrl, null, null,
                                    null, null, null, null, null, null, null, null, null,
                                    host.getViewModel().session.getPortalString(), null, false, null, null, null, null, 0, null, null,
                                    null, null, null, null, -524517, 1, null);
                        }
                    }
                }
                arrayList.add(user);
                return arrayList;
        }
    }
}
