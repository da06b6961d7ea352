package unnamed;

import com.zalnovik.learning.models.ApprovalCount;

public interface ApprovalCountCache {
    void clear();

    /**
     * Returns LiveData2 for the given key string.
     */
    LiveData2 fetch(String str);

    void put(ApprovalCount approvalCount);
}
