/*
 * Tells the service a session failed through transaction 9 on the binder proxy. It sends the
 * package name, a request Bundle holding only the session id, the options Bundle and a
 * ServiceCallback wrapping callback.
 */
package oblanex;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.CompletionSource;
import remote.BaseProxy;
import remote.RemoteTask;
import remote.ServiceInterface;
import remote.ServiceProxy;

public final class SessionFailedTask extends RemoteTask {
   public final CompletionSource callback;
   public final AssetPackService service;
   public final int sessionId;

   public SessionFailedTask(AssetPackService service, CompletionSource source, int sessionId, CompletionSource callback) {
      super(source);
      this.service = service;
      this.sessionId = sessionId;
      this.callback = callback;
   }

   @Override
   public final void execute() {
      try {
         ServiceInterface binder = (ServiceInterface)service.connection.service;
         String packageName = service.packageName;
         Bundle request = new Bundle();
         request.putInt("session_id", sessionId);
         Bundle options = AssetPackService.optionsBundle();
         ServiceCallback serviceCallback = new ServiceCallback(service, this.callback);
         BaseProxy proxy = (ServiceProxy)binder;
         Parcel data = proxy.obtainData();
         data.writeString(packageName);
         // The 1 before each Bundle marks a present parcelable, and the write order must match
         // what the service reads.
         data.writeInt(1);
         request.writeToParcel(data, 0);
         data.writeInt(1);
         options.writeToParcel(data, 0);
         data.writeStrongBinder(serviceCallback);
         proxy.transact(data, 9);
         return;
      } catch (RemoteException exception) {
         AssetPackService.LOG.logThrowable(exception, "notifySessionFailed");
         return;
      }
   }
}
