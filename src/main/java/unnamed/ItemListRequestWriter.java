/*
 * Sends the stored request to the remote service. It wraps the task completion in a callback stub,
 * writes the callback, the request and a null interface into a parcel, and transacts with code 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class ItemListRequestWriter implements BiConsumerEx {
    public final ItemListRequest value;

    public ItemListRequestWriter(ItemListApi api, ItemListRequest request) {
        this.value = request;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        RemoteClient client = (RemoteServiceClient) obj;
        TaskCompletion completion = (TaskCompletion) obj2;
        ResultCallbackStub callback = new ResultCallbackStub(completion);
        BaseProxy proxy = (ServiceProxy) client.getService();
        ItemListRequest request = this.value;
        Parcel parcel = proxy.obtainData();
        // The receiving side must read these three values in the same order they are written here.
        ParcelWriter.writeInterface(parcel, callback);
        ParcelWriter.writeParcelable(parcel, request);
        ParcelWriter.writeInterface(parcel, null);
        proxy.transact(parcel, 2);
    }
}
