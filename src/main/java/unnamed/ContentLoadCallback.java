/*
 * A two-argument callback that captures the values it later passes to
 * LxpDetailSectionsKt.detailScreen ahead of the session and flags, and replays them on each call.
 * invoke receives a MutableSession and an Integer. It forwards the captured values in constructor
 * order, followed by that session, and returns Unit. The flags passed on come from the captured
 * changed value, not from the Integer argument.
 */
package unnamed;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLoadCallback implements Function2 {
    public final CardDetailViewModel cardDetailViewModel;
    public final SocialActionViewModel socialActionViewModel;
    public final VideoPlayerViewModel videoPlayerViewModel;
    public final Function1 firstCallback;
    public final Triple triple;
    public final String firstText;
    public final String secondText;
    public final PaddingValues paddingValues;
    public final SingleFlightLock singleFlightLock;
    public final Function1 secondCallback;
    public final Function0 firstAction;
    public final boolean flag;
    public final MutableStateFlow stateFlow;
    public final Function2 content;
    public final Function0 secondAction;
    /**
     * The changed-flags value captured at construction; every invoke derives its flags from this
     * same value.
     */
    public final int changed;

    public ContentLoadCallback(CardDetailViewModel cardDetailViewModel, SocialActionViewModel socialActionViewModel, VideoPlayerViewModel videoPlayerViewModel, Function1 function1, Triple triple, String str, String str2, PaddingValues paddingValues, SingleFlightLock singleFlightLock, Function1 function12, Function0 function02, boolean z, MutableStateFlow mutableStateFlow, Function2 function2, Function0 function03, int i) {
        this.cardDetailViewModel = cardDetailViewModel;
        this.socialActionViewModel = socialActionViewModel;
        this.videoPlayerViewModel = videoPlayerViewModel;
        this.firstCallback = function1;
        this.triple = triple;
        this.firstText = str;
        this.secondText = str2;
        this.paddingValues = paddingValues;
        this.singleFlightLock = singleFlightLock;
        this.secondCallback = function12;
        this.firstAction = function02;
        this.flag = z;
        this.stateFlow = mutableStateFlow;
        this.content = function2;
        this.secondAction = function03;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a MutableSession and the second an Integer, or the casts
        // throw ClassCastException. The Integer is unboxed but otherwise unused.
        MutableSession mutableSession = (MutableSession) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set before updateChangedFlags, so changed 6 becomes 7 and 7 stays 7.
        int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Argument order must match the detailScreen parameter list exactly, since several
        // captured values share types such as Function1, Function0 and String.
        LxpDetailSectionsKt.detailScreen(this.cardDetailViewModel, this.socialActionViewModel, this.videoPlayerViewModel, this.firstCallback, this.triple, this.firstText, this.secondText, this.paddingValues, this.singleFlightLock, this.secondCallback, this.firstAction, this.flag, this.stateFlow, this.content, this.secondAction, mutableSession, interleaveBits);
        return Unit.INSTANCE;
    }
}
