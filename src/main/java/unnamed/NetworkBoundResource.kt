package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Emits loading, then success or error, combining cached database data with at most one network
 * fetch.
 */
abstract class NetworkBoundResource<ResultType, RequestType>(private val appExecutors: AppExecutors) {
    private val result: MediatorLiveData<Resource<ResultType>>

    // Called to save the result of the API response into the database
    abstract fun saveCallResult(item: RequestType)

    // Called with the data in the database to decide whether it should be
    // fetched from the network.
    abstract fun shouldFetch(data: ResultType?): Boolean

    // Called to get the cached data from the database
    abstract fun loadFromDb(): LiveData<ResultType?>

    // Called to create the API call.
    abstract fun createCall(): LiveData<HttpApiResult<RequestType>>

    // Called when the fetch fails.
    open fun onFetchFailed() {
    }

    // Returns a LiveData object that represents the resource that's implemented
    // in the base class.
    fun asLiveData(): LiveData<Resource<ResultType>> {
        return result
    }

    open fun processResponse(response: HttpApiResult<RequestType>): RequestType {
        return response.data!!
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType?>) {
        val apiResponse: LiveData<HttpApiResult<RequestType>> = createCall()
        // we re-attach dbSource as a new source
        result.addSource(dbSource) { newData -> setValue(Resource.loading(newData)) }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            when {
                // Only codes 200 to 299 count as success. A null response or any other code takes
                // the error path.
                response != null && response.code in 200..299 -> appExecutors.diskIO.execute(Runnable {
                    // By default processResponse applies !! to data, so a successful response with
                    // null data throws on diskIO.
                    saveCallResult(processResponse(response))
                    appExecutors.mainThread.execute(Runnable {
                        // request a new LiveData from the database so the saved result is observed
                        result.addSource(loadFromDb()) { newData -> setValue(Resource.success(newData)) }
                    })
                })
                else -> {
                    onFetchFailed()
                    // The error carries the cached data. The message is "Unknown" when the
                    // response has none.
                    result.addSource(dbSource) { newData ->
                        setValue(Resource.error(response?.errorMessage ?: "Unknown", newData))
                    }
                }
            }
        }
    }

    private fun setValue(newValue: Resource<ResultType>) {
        // An equal value is skipped, so observers are not notified again for the same state.
        if (result.value != newValue) {
            result.setValue(newValue)
        }
    }

    init {
        result = MediatorLiveData<Resource<ResultType>>()
        result.setValue(Resource.loading(null))
        // loadFromDb runs on diskIO. Each addSource runs after a hop back to mainThread.
        appExecutors.diskIO.execute(Runnable {
            val dbSource: LiveData<ResultType?> = loadFromDb()
            appExecutors.mainThread.execute(Runnable {
                // Only the first database value decides whether to fetch. The source is removed so
                // this check runs once.
                result.addSource(dbSource, Observer<ResultType?> { data ->
                    result.removeSource(dbSource)
                    if (shouldFetch(data)) {
                        fetchFromNetwork(dbSource)
                    } else {
                        result.addSource(dbSource) { newData -> setValue(Resource.success(newData)) }
                    }
                })
            })
        })
    }
}
