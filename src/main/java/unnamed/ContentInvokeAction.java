/*
 * Holds a view model, five one-argument callbacks, a user and a web view client. When invoked with
 * a composer, it passes all of them to ChannelDetailContent and returns Unit.
 */
package unnamed;

import com.zalnovik.learning.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentInvokeAction implements Function2 {
   public final ChannelDetailViewModel stateHolder;
   public final Function1 onFirst;
   public final Function1 onSecond;
   public final Function1 onThird;
   public final Function1 onFourth;
   public final Function1 onFifth;
   public final User user;
   public final GalaxyWebViewClient modifierState;

   /**
    * The changed argument is accepted but not stored; invoke derives its own flags.
    */
   public ContentInvokeAction(ChannelDetailViewModel stateHolder, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function1 onFifth, User user, GalaxyWebViewClient modifierState, int changed) {
      this.stateHolder = stateHolder;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
      this.onThird = onThird;
      this.onFourth = onFourth;
      this.onFifth = onFifth;
      this.user = user;
      this.modifierState = modifierState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Flag value 1 goes through updateChangedFlags whatever changedArg was.
      byte changedBits = 1;
      int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits);
      // Fields are copied to locals and handed on in constructor order: view model, five
      // callbacks, user, web view client, then composer and flags.
      ChannelDetailViewModel stateHolder = this.stateHolder;
      Function1 onFirst = this.onFirst;
      Function1 onSecond = this.onSecond;
      Function1 onThird = this.onThird;
      Function1 onFourth = this.onFourth;
      Function1 onFifth = this.onFifth;
      User user = this.user;
      GalaxyWebViewClient modifierState = this.modifierState;
      ChannelDetailScreensKtKt.ChannelDetailContent(stateHolder, onFirst, onSecond, onThird, onFourth, onFifth, user, modifierState, composer, changed);
      return Unit.INSTANCE;
   }
}
