/*
 * Click handler that opens the selection graph as a single-choice topic filter. It builds seven
 * navigation arguments from the fragment's state. The options list has two items, the topic-type
 * filter value and the topics loader value, each used as both halves of its item. The preselected
 * item follows the current tab, and the result comes back under the TOPIC_TYPE request key.
 */
package unnamed;

import android.view.View;
import androidx.navigation.NavController;

import com.zalnovik.learning.R;
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment;
import com.zalnovik.learning.models.goals.SelectionModel;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class TopicFilterClickListener implements View.OnClickListener {
    public final ManageTopicsFragment fragment;

    public TopicFilterClickListener(ManageTopicsFragment manageTopicsFragment) {
        this.fragment = manageTopicsFragment;
    }

    @Override
    public final void onClick(View view) {
        String[] selectedItems;
        final ManageTopicsFragment manageTopicsFragment = this.fragment;
        NavController findNavController = androidx.navigation.fragment.NavHostFragment.findNavController(manageTopicsFragment);
        int i = R.id.graphSelection;
        Pair[] pairArr = new Pair[7];
        pairArr[0] = TuplesKt.to("selectionModel", new SelectionModel(CollectionsKt.mutableListOf(new SelectionModel.Item(manageTopicsFragment.topicTypeFilter.getValue(), manageTopicsFragment.topicTypeFilter.getValue()), new SelectionModel.Item((String) manageTopicsFragment.topicsLoader.getValue(), (String) manageTopicsFragment.topicsLoader.getValue()))));
        Integer value = manageTopicsFragment.getViewModel().getSelectedTabIndex().getValue();
        // Tab 0 preselects the topic-type value; any other tab, or a null tab index, preselects
        // the loader value. For example, tab 1 gives selectedItems = [loader value].
        if (value != null && value.intValue() == 0) {
            selectedItems = new String[]{manageTopicsFragment.topicTypeFilter.getValue()};
        } else {
            selectedItems = new String[]{(String) manageTopicsFragment.topicsLoader.getValue()};
        }
        pairArr[1] = TuplesKt.to("selectedItems", selectedItems);
        // Unboxes the lazy accent color; a null color throws here.
        pairArr[2] = TuplesKt.to("themeColor", Integer.valueOf(((Number) manageTopicsFragment.accentColor.getValue()).intValue()));
        pairArr[3] = TuplesKt.to("title", manageTopicsFragment.getString(R.string.filter_topics_by));
        Boolean bool = Boolean.TRUE;
        pairArr[4] = TuplesKt.to("isSingleMode", bool);
        pairArr[5] = TuplesKt.to("shouldHideClearButton", bool);
        pairArr[6] = TuplesKt.to("customRequestKey", "TOPIC_TYPE");
        // The array order does not matter to the bundle, but all seven slots must be filled, since
        // the array is allocated with seven entries.
        findNavController.navigate(i, BundleBuilder.INSTANCE.createBundle(pairArr), null);
    }
}
