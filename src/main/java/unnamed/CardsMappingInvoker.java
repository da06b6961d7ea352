package unnamed;

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil;

import kotlin.jvm.functions.Function0;

public final class CardsMappingInvoker implements Function0 {
   @Override
   public final Object invoke() {
      return CardsMappingUtil.getShowProviderOrAuthor();
   }
}
