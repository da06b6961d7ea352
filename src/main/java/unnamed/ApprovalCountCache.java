package unnamed;

import androidx.lifecycle.LiveData;
import com.zalnovik.learning.models.ApprovalCount;

public interface ApprovalCountCache {
    void clear();

    /**
     * Returns LiveData for the given key string.
     */
    LiveData<ApprovalCount> fetch(String str);

    void put(ApprovalCount approvalCount);
}
