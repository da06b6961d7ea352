/*
 * A single Function0 type that performs one of three actions, chosen by kind. Kind 0 reads a lazy
 * header value from an AssessmentHeaderFragment, and kind 1 moves a PageNavigator forward one
 * page. Any other kind resolves a ScreenViewModel for the NavHostScreen's current entry. The
 * target must be the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import com.zalnovik.learning.assessment.AssessmentHeaderFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SwitchableSupplier implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchableSupplier(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return AssessmentHeaderFragment.lazyHeaderValue((AssessmentHeaderFragment) this.target);
         case 1: {
            PageNavigator navigator = (PageNavigator) this.target;
            MutableStateFlow<Integer> currentPage = navigator.currentPage;
            // advance unless already on the last page
            if (((Number) currentPage.getValue()).intValue() < navigator.pageCount - 1) {
               // For example, with pageCount 5 a page of 3 moves to 4, while a page of 4 stays
               // put. With pageCount 0 the bound is -1, so the page never changes.
               currentPage.setValue(((Number) currentPage.getValue()).intValue() + 1);
            }
            return Unit.INSTANCE;
         }
         default: {
            NavHostScreen screen = (NavHostScreen) this.target;
            // The index is read once here, so the loader is tied to the page selected when invoke
            // runs.
            int index = ((Number) screen.indexState.getValue()).intValue();
            SwitchableFunction factoryProducer = new SwitchableFunction(screen, 1);
            // The store and extras producers share this one Kotlin lazy, so the entry is loaded at
            // most once per call.
            Lazy lazy = LazyKt.lazy(new NavHostScreen.EntryLoader(screen, index));
            NavHostScreen.StoreProducer storeProducer = new NavHostScreen.StoreProducer(lazy);
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(ScreenViewModel.class);
            NavHostScreen.ExtrasProducer extrasProducer = new NavHostScreen.ExtrasProducer(lazy);
            // A new LazyViewModel is built on every call and resolved at once through getValue.
            return (ScreenViewModel) new LazyViewModel<>(viewModelClass, storeProducer, factoryProducer, extrasProducer).getValue();
         }
      }
   }
}
