/*
 * Binder interface (IInterface) declaring nineteen remote calls; fifteen take a TaskHandle, and
 * each declares RemoteException, which Binder raises when the call to the other process fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteService extends IInterface {
   void storeUserAttribute(UserAttribute attribute, TaskHandle handle) throws RemoteException;

   SessionInfo createSession(TaskHandle handle) throws RemoteException;

   void resetSession(TaskHandle handle) throws RemoteException;

   void beginUpload(TaskHandle handle) throws RemoteException;

   /**
    * One of the four calls with no TaskHandle, along with queryPropertiesGlobal, exportBlob and
    * queryEntries.
    */
   void recordEvent(long timestamp, String first, String second, String third) throws RemoteException;

   void flushPending(TaskHandle handle) throws RemoteException;

   void releaseSession(TaskHandle handle) throws RemoteException;

   /**
    * Counterpart of queryProperties that takes three strings and no TaskHandle.
    */
   List<UserAttribute> queryPropertiesGlobal(String first, String second, String third, boolean flag) throws RemoteException;

   void clearData(TaskHandle handle) throws RemoteException;

   List processBundle(Bundle bundle, TaskHandle handle) throws RemoteException;

   void deliverBundle(Bundle bundle, TaskHandle handle) throws RemoteException;

   /**
    * Takes two strings and a TaskHandle where queryPropertiesGlobal takes three strings.
    */
   List<UserAttribute> queryProperties(String first, String second, boolean flag, TaskHandle handle) throws RemoteException;

   void storeEvent(AuthTokenParcelable event, TaskHandle handle) throws RemoteException;

   void storeEntry(Timestamp entry, TaskHandle handle) throws RemoteException;

   String getIdentifier(TaskHandle handle) throws RemoteException;

   byte[] exportBlob(Timestamp entry, String name) throws RemoteException;

   void startSession(TaskHandle handle) throws RemoteException;

   /**
    * Both this and queryEntries return AuthTokenParcelable lists; this one takes two strings and a
    * TaskHandle, the other three strings.
    */
   List<AuthTokenParcelable> queryEventsByName(String first, String second, TaskHandle handle) throws RemoteException;

   List<AuthTokenParcelable> queryEntries(String first, String second, String third) throws RemoteException;
}
