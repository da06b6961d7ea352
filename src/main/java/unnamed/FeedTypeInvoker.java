/*
 * Zero-argument callback that forwards a feed selection to the nav host's onFeedSelected listener.
 * It passes the captured url, the feed's type and the feed's own url, then returns Unit.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds;
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedTypeInvoker implements Function0 {

   public final Feeds feed;
   public final NavHostState navHostState;
   public final String url;


   public FeedTypeInvoker(NavHostState navHostState, String url, Feeds feed) {
      this.navHostState = navHostState;
      this.url = url;
      this.feed = feed;
   }

   @Override
   public final Object invoke() {
      FeedSelectListener selectListener = this.navHostState.onFeedSelected;
      String url = this.url;
      Feeds feed = this.feed;
      FeedType feedType = feed.getFeedType();
      String feedUrl = feed.getUrl();
      // A missing feed url becomes an empty string, so the listener never receives null for that
      // argument.
      if(feedUrl == null) {
         feedUrl = "";
      }

      selectListener.invoke(url, feedType, feedUrl);
      return Unit.INSTANCE;
   }
}
