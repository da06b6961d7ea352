/*
 * Reacts to session list resources for SessionListFragment. Loading and error resources are handed
 * to the fragment's handleEventResource. Success calls the adapter's C with null, sets the
 * recycler view's isLoading to false and calls its u0 with 0. A null resource only produces the
 * first log line.
 */
package unnamed

class SessionListObserver(val fragment: SessionListFragment) : Sg2<Resource?> {
    override fun onChanged(resource: Resource?) {

        hk3.a.a("session LIST observeSessionListData observer called")
        resource?.let {
            val status = it.status
            hk3.a.a("SessionListFragment -> (observeCarousels) $status")
            // nullData only feeds the log lines; no branch acts on it.
            val nullData = resource.data == null
            when (status) {
                ResultStatus.LOADING -> {
                    hk3.a.a("SessionListFragment -> (observeCarousels) $status  isNull ?? $nullData")
                    fragment.handleEventResource(it)
                }
                ResultStatus.ERROR -> {
                    hk3.a.a("SessionListFragment -> (observeCarousels) $status  isNull ?? $nullData")
                    fragment.handleEventResource(it)
                }
                ResultStatus.SUCCESS -> {
                    fragment.sessionListAdapter.C(null)
                    val recyclerView = fragment.binding.recyclerView
                    recyclerView.isLoading = false
                    recyclerView.u0(0)
                    hk3.a.a("SessionListFragment -> (observeCarousels) $status  isNull ?? $nullData")
                }
            }

        }
    }
}
