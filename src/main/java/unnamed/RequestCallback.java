/*
 * Receives the outcome of one data fetch for a source load generator and forwards it only while
 * that fetch is still the generator's active load. A failure is reported with the original key. A
 * success is either stashed for caching and rescheduled onto the source service, or handed
 * straight back as ready data.
 */
package unnamed;

public final class RequestCallback implements ResourceFetcher.Callback<Object> {
    public final SourceLoadGenerator owner;
    public final ModelLoader.LoadData request;

    public RequestCallback(SourceLoadGenerator sourceLoadGenerator, ModelLoader.LoadData loadData) {
        this.owner = sourceLoadGenerator;
        this.request = loadData;
    }

    @Override // unnamed.ResourceFetcher.Callback
    public final void onFailure(Exception exc) {
        SourceLoadGenerator generator = this.owner;
        ModelLoader.LoadData loadData = this.request;
        ModelLoader.LoadData loadData2 = generator.activeLoadData;
        // This is a reference comparison: once a newer load replaces activeLoadData, a late result
        // for this request does nothing.
        if (loadData2 == null || loadData2 != loadData) {
            return;
        }
        SourceLoadGenerator generator2 = this.owner;
        ModelLoader.LoadData loadData3 = this.request;
        generator2.callback.onFetchFailed(generator2.originalKey, exc, loadData3.fetcher, loadData3.fetcher.getDataSource());
    }

    @Override // unnamed.ResourceFetcher.Callback
    public final void onSuccess(Object obj) {
        SourceLoadGenerator generator = this.owner;
        ModelLoader.LoadData loadData = this.request;
        ModelLoader.LoadData loadData2 = generator.activeLoadData;
        if (loadData2 == null || loadData2 != loadData) {
            return;
        }
        SourceLoadGenerator generator2 = this.owner;
        ModelLoader.LoadData loadData3 = this.request;
        CircleCropTransform circleCropTransform = generator2.helper.cacheStrategy;
        // Null data, and data from sources the cache strategy rejects, skip caching. Non-null data
        // from a cacheable source is kept in dataToCache and the task is rescheduled; otherwise
        // onFetchReady receives the source key and the original key.
        if (obj != null && circleCropTransform.isCacheable(loadData3.fetcher.getDataSource())) {
            generator2.dataToCache = obj;
            generator2.callback.reschedule(DecodeTask.RunReason.SWITCH_TO_SOURCE_SERVICE);
        } else {
            generator2.callback.onFetchReady(loadData3.sourceKey, obj, loadData3.fetcher, loadData3.fetcher.getDataSource(), generator2.originalKey);
        }
    }
}
