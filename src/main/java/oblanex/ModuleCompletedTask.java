/*
 * Reports that a module finished within a session through transaction 7 on the service's binder
 * proxy. It sends the package name, a request Bundle with session id and module name, the options
 * Bundle and a ModuleCompletedCallback.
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

public final class ModuleCompletedTask extends RemoteTask {
   public final String moduleName;
   public final AssetPackService service;
   public final CompletionSource callback;
   public final int moduleIndex;
   public final int sessionId;

   public ModuleCompletedTask(AssetPackService service, CompletionSource source, int sessionId, String moduleName, CompletionSource callback, int moduleIndex) {
      super(source);
      this.service = service;
      this.sessionId = sessionId;
      this.moduleName = moduleName;
      this.callback = callback;
      this.moduleIndex = moduleIndex;
   }

   @Override
   public final void execute() {
      try {
         ServiceInterface binder = (ServiceInterface)service.connection.service;
         String packageName = service.packageName;
         Bundle request = new Bundle();
         request.putInt("session_id", sessionId);
         request.putString("module_name", moduleName);
         Bundle options = AssetPackService.optionsBundle();
         // Unlike the chunk and session tasks, this callback also receives the session id, module
         // name and module index, which are not all sent in the request Bundle.
         ModuleCompletedCallback completedCallback = new ModuleCompletedCallback(service, this.callback, this.sessionId, this.moduleName, this.moduleIndex);
         BaseProxy proxy = (ServiceProxy)binder;
         Parcel data = proxy.obtainData();
         data.writeString(packageName);
         // Same layout as the other tasks: a 1 marks each present Bundle, written in the order the
         // service reads them.
         data.writeInt(1);
         request.writeToParcel(data, 0);
         data.writeInt(1);
         options.writeToParcel(data, 0);
         data.writeStrongBinder(completedCallback);
         proxy.transact(data, 7);
         return;
      } catch (RemoteException exception) {
         AssetPackService.LOG.logThrowable(exception, "notifyModuleCompleted");
         return;
      }
   }
}
