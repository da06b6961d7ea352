/*
 * Stores the arguments of one SkillRatingsContent.RatingItemCard call so Compose can rerun it as a
 * two-argument function. invoke takes the composer session first and an Integer second. It
 * forwards the four stored values together with the session and a flag from
 * BitFlags.interleaveBits(1).
 */
package unnamed;

import com.zalnovik.learning.models.skills.RatingItemGQL;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingItemComposableLambda implements Function2 {
    public final SkillsDashboardViewModel state;
    /**
     * Holds the SkillDetailsViewModel argument, which is passed to RatingItemCard as its second
     * value.
     */
    public final SkillDetailsViewModel swapScrollableContainerSizeMultiplier;
    public final RatingItemGQL ratingItem;
    public final NavHolder callback;

    public RatingItemComposableLambda(
            SkillsDashboardViewModel skillsDashboardViewModel,
            SkillDetailsViewModel skillsViewModel2,
            RatingItemGQL ratingItem,
            NavHolder callback,
            int i) {
        this.state = skillsDashboardViewModel;
        this.swapScrollableContainerSizeMultiplier = skillsViewModel2;
        this.ratingItem = ratingItem;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        SkillRatingsContent.RatingItemCard(
                this.state,
                this.swapScrollableContainerSizeMultiplier,
                this.ratingItem,
                this.callback,
                (MutableSession) obj,
                BitFlags.interleaveBits(1));
        return Unit.INSTANCE;
    }
}
