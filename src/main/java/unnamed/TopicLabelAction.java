/*
 * Handles a tap on a topic label. When the topic has a label and the network is available, it
 * calls onTopicSelected with the provider id, label, source and the carousel's total count. When
 * offline, it raises the networkFlag state instead.
 */
package unnamed;

import android.content.Context;

import com.zalnovik.learning.models.lxp.galaxyConfigurations.Topic;
import com.zalnovik.learning.repositories.lxp.ProviderDetailCarouselData;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopicLabelAction implements Function0 {
    public final Topic topic;
    public final Context context;
    public final ItemRenderer callbacks;
    public final String providerId;
    public final String source;
    public final Resource<ProviderDetailCarouselData> carouselData;
    public final MutableState<Boolean> networkFlag;

    /**
     * The carousel resource is narrowed by an unchecked cast, so its type is not checked when the
     * action is built.
     */
    public TopicLabelAction(Topic topic, Context context, ItemRenderer callbacks, String providerId, String source, Resource<? extends ProviderDetailCarouselData> carouselData, MutableState<Boolean> networkFlag) {
        this.topic = topic;
        this.context = context;
        this.callbacks = callbacks;
        this.providerId = providerId;
        this.source = source;
        this.carouselData = (Resource<ProviderDetailCarouselData>) carouselData;
        this.networkFlag = networkFlag;
    }

    @Override
    public final Object invoke() {
        Integer num;
        String topicLabel = this.topic.getTopicLabel();
        // A topic without a label does nothing, not even setting the network flag.
        if (topicLabel == null) {
            return Unit.INSTANCE;
        }
        if (ContextUtilsKt.isNetworkAvailable(this.context)) {
            // The data is cast to FeedItemUiModelValue at tap time, so any other data type throws
            // ClassCastException here.
            num = ((ProviderDetailCarouselData.FeedItemUiModelValue) this.carouselData.data).getTotalCount();
            this.callbacks.onTopicSelected.invoke(this.providerId, topicLabel, this.source, num);
        } else {
            // Offline, the callback is skipped and only the flag is set to true; nothing in this
            // action resets it.
            this.networkFlag.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
