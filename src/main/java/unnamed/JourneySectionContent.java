/*
 * Restart lambda that renders one journey section again. When it is invoked with a session and an
 * Integer, it calls renderJourneySection with the captured index, section, title, description and
 * click handler. The flags it passes are the captured changedFlags with bit 0 set, after they go
 * through updateChangedFlags.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.journey.JourneySection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class JourneySectionContent implements Function2 {
    public final int index;
    public final Function1 onClick;
    public final int changedFlags;
    public final JourneySection section;
    public final String title;
    public final String description;

    public JourneySectionContent(final int index, final JourneySection section, final String title, final String description, final Function1 onClick, final int changedFlags) {
        this.index = index;
        this.section = section;
        this.title = title;
        this.description = description;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final MutableSession mutableSession = (MutableSession)o;
        ((Integer)o2).getClass();
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        JourneyDetailsKt.renderJourneySection(this.index, this.section, this.title, this.description, this.onClick, mutableSession, updatedFlags);
        return Unit.INSTANCE;
    }
}
