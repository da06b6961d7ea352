package unnamed;

public interface ViewModelBinder<VM extends BaseViewHolder, T, KEY> {
    /**
     * The type parameters are not used by the parameter types of bind.
     */
    public abstract void bind(BaseViewHolder genericViewModel, Object genericModel, MutableLiveData mutableLiveData, NetworkConnectivityLiveData recurLiveData);
}
