/*
 * Sends one chunk-level request for a session's module slice over a binder proxy, picking the call
 * by type. Both branches write the same parcel: the caller package name, a request Bundle with
 * session, module, slice and chunk number, the shared options Bundle, then a callback binder that
 * reports back through callback. They differ in the transaction code, the callback class and what
 * a RemoteException does.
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

public final class ChunkNotifyTask extends RemoteTask {
   public final String moduleName;
   public final String sliceId;
   public final CompletionSource callback;
   public final int sessionId;
   public final AssetPackService service;
   public final int chunkNumber;
   public final int type;

   public ChunkNotifyTask(AssetPackService service, CompletionSource source, int sessionId, String moduleName, String sliceId, int chunkNumber, CompletionSource callback, int type) {
      super(source);
      this.type = type;
      this.service = service;
      this.sessionId = sessionId;
      this.moduleName = moduleName;
      this.sliceId = sliceId;
      this.chunkNumber = chunkNumber;
      this.callback = callback;
   }

   @Override
   public final void execute() {
      // Type 0 uses transaction 6 with a ServiceCallback; every other value falls to the default
      // branch and transaction 11.
      switch(type) {
      case 0:
         try {
            ServiceInterface binder = (ServiceInterface)service.connection.service;
            String packageName = service.packageName;
            Bundle request = new Bundle();
            request.putInt("session_id", sessionId);
            request.putString("module_name", moduleName);
            request.putString("slice_id", sliceId);
            request.putInt("chunk_number", chunkNumber);
            Bundle options = AssetPackService.optionsBundle();
            ServiceCallback serviceCallback = new ServiceCallback(service, callback);
            BaseProxy proxy = (ServiceProxy)binder;
            Parcel data = proxy.obtainData();
            data.writeString(packageName);
            // The 1 before each Bundle is the Android parcel marker for a present, non-null
            // parcelable. The receiver reads the fields in this exact order, so reordering these
            // writes breaks the call.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeInt(1);
            options.writeToParcel(data, 0);
            data.writeStrongBinder(serviceCallback);
            proxy.transact(data, 6);
            return;
         } catch (RemoteException exception) {
            AssetPackService.LOG.logThrowable(exception, "notifyChunkTransferred");
            return;
         }
      default:
         try {
            ServiceInterface binder = (ServiceInterface)service.connection.service;
            String packageName = service.packageName;
            Bundle request = new Bundle();
            request.putInt("session_id", sessionId);
            request.putString("module_name", moduleName);
            request.putString("slice_id", sliceId);
            request.putInt("chunk_number", chunkNumber);
            Bundle options = AssetPackService.optionsBundle();
            ChunkDescriptorCallback descriptorCallback = new ChunkDescriptorCallback(service, callback);
            BaseProxy proxy = (ServiceProxy)binder;
            Parcel data = proxy.obtainData();
            data.writeString(packageName);
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeInt(1);
            options.writeToParcel(data, 0);
            data.writeStrongBinder(descriptorCallback);
            proxy.transact(data, 11);
            return;
         } catch (RemoteException exception) {
            // Unlike type 0, this failure also completes callback exceptionally with the
            // RemoteException wrapped in a RuntimeException, after logging the arguments.
            AssetPackService.LOG.logFormat("getChunkFileDescriptor(%s, %s, %d, session=%d)", moduleName, sliceId, chunkNumber, sessionId);
            callback.setException(new RuntimeException(exception));
            return;
         }
      }
   }
}
