/*
 * Click action that passes a provider item's details to the owner's onProviderSelected callback,
 * replacing missing values with empty strings. The callback is read from the owner each time
 * invoke runs.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderSelectAction implements Function0<Unit> {
   public final ChannelCallbacks owner;
   public final ProviderItemUiModel providerItem;

   public ProviderSelectAction(ChannelCallbacks callbackHolder,
                               ProviderItemUiModel item) {
      this.owner = callbackHolder;
      this.providerItem = item;
   }

   @Override
   public final Unit invoke() {
      NavigateToProviderDetail onSelected = this.owner.onProviderSelected;

      ProviderItemUiModel item = this.providerItem;
      String identifier = item.getEntityIdentifier();
      // The identifier falls back from entity identifier to id to empty string; for example, a
      // null entity identifier and id "p1" send "p1".
      if (identifier == null) {
         identifier = this.providerItem.getId();
         if (identifier == null) {
            identifier = "";
         }
      }

      // The display name is passed as is, with no null fallback, unlike the other three values.
      String displayName = this.providerItem.getDisplayName();
      String value = this.providerItem.getEntityType();
      String entityType;
      if (value == null) {
         entityType = "";
      } else {
         entityType = value;
      }

      value = this.providerItem.getImageUrl();
      String imageUrl;
      if (value == null) {
         imageUrl = "";
      } else {
         imageUrl = value;
      }

      onSelected.invoke(identifier, displayName, entityType, imageUrl);
      return Unit.INSTANCE;
   }
}
