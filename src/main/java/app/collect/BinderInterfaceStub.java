/*
 * Base for an in-process Binder object that registers itself under an interface descriptor and
 * returns itself as its IBinder. Codes above 0xffffff go to Binder's built-in handling first,
 * codes at or below it must carry the descriptor, and any call not consumed reaches
 * handleTransaction.
 */
package app.collect;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderInterfaceStub extends Binder implements
    IInterface {
  public BinderInterfaceStub(String interfaceDescriptor) {
    attachInterface(this, interfaceDescriptor);
  }
  @Override // android.os.IInterface
  public android.os.IBinder asBinder() {
    return this;
  }
  @Override // android.os.Binder
  public boolean onTransact(int code, android.os.Parcel data,
      android.os.Parcel reply, int flags) throws android.os.RemoteException {
    // Codes above the user range go to Binder first; others must carry this interface.
    if (code > 0xffffff) {
        if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
    } else {
        // enforceInterface throws when the parcel's interface token differs, so such calls never
        // reach the subclass.
        data.enforceInterface(getInterfaceDescriptor());
    }
    return handleTransaction(code, data, reply);
  }
  public abstract boolean handleTransaction(int transactionCode, android.os.Parcel parcel, android.os.Parcel parcel2);
}
