/*
 * Lifecycle observer that, on each new training-id resource, finds the carousel entry whose type
 * matches the captured order item. It replaces that entry's training id list with the first
 * element of the resource's data, or null when there is none, and pushes the whole list to the
 * home fragment's carousel view. The captured list is changed in place, so any other holder of it
 * sees the update.
 */
package unnamed;

import androidx.lifecycle.Observer;

import timber.log.Timber;

import com.zalnovik.learning.carousels.CarouselModernRecyclerView;
import com.zalnovik.learning.home.HomeFragment;
import com.zalnovik.learning.models.CarouselOrder;
import com.zalnovik.learning.models.TrainingIdList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TrainingListObserver implements Observer {
    public final ArrayList<CarouselModernRecyclerView.CarouselData> trainingItems;
    public final HomeFragment this$0;
    public final CarouselOrder.CarouselOrderItem trainingType;

    public TrainingListObserver(ArrayList arrayList, HomeFragment homeFragment, CarouselOrder.CarouselOrderItem carouselOrderItem) {
        this.trainingItems = arrayList;
        this.this$0 = homeFragment;
        this.trainingType = carouselOrderItem;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        Timber.Forest logForest = Timber.Forest;
        String message = "New trainingIdList observed. resource=" + resource;
        int i = 0;
        logForest.w(message);
        ArrayList<CarouselModernRecyclerView.CarouselData> items = this.trainingItems;
        Iterator<CarouselModernRecyclerView.CarouselData> it = items.iterator();
        // Linear search for the first item of matching type; i ends as its index or -1 when none
        // matches, e.g. types [A, B] searched for B give 1.
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (it.next().getType() == this.trainingType.getTrainingType()) {
                break;
            }
            i++;
        }
        // With no matching carousel the resource is dropped and the view is left alone.
        if (i >= 0) {
            CarouselModernRecyclerView.CarouselData carouselData = items.get(i);
            List list;
            TrainingIdList trainingIdList;
            // A null resource, null data or an empty list all set the entry's list to null; only
            // the first list element is ever used.
            if (resource != null && (list = (List) resource.data) != null) {
                trainingIdList = (TrainingIdList) CollectionsKt.firstOrNull(list);
            } else {
                trainingIdList = null;
            }
            carouselData.setTrainingIdList(trainingIdList);
            items.set(i, carouselData);
            // When the binding or its carousel view is null, the list still changes but
            // setCarousels is not called.
            MarketingBannerBinding marketingBannerBinding = this.this$0.binding;
            if (marketingBannerBinding != null) {
                CarouselModernRecyclerView carouselModernRecyclerView = marketingBannerBinding.carouselView;
                if (carouselModernRecyclerView != null) {
                    carouselModernRecyclerView.setCarousels(items);
                }
            }
        }
    }
}
