package unnamed

class PlaylistChangeObserver(val owner: PlaylistListFragment) : ValueObserver<Any?> {
    override fun onChanged(value: Any?) {
        // A value that is not a Resource throws; every change is reported as CREATED.
        val resource = value as Resource
        owner.showPlaylists(AmplitudeEventTracker.ChannelActionType.CREATED, owner.playListAdapter, resource)
    }
}
