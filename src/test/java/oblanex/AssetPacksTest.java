/*
 * Tests the asset-pack classes without a real service. It covers AssetPackException messages,
 * AssetPackManager activating against a temporary pack folder and a broadcast receiver, the binder
 * tasks over a ServiceProxy, and a few value types. The binder tests wrap an in-process Binder, so
 * each transact runs onTransact on the calling thread. A task has therefore finished, callback
 * included, by the time execute() returns. AnsweringService reads each request in the order the
 * proxy writes it and replies through the callback binder that the request carried.
 */
package oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.CompletionSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import remote.ServiceProxy;

@RunWith(RobolectricTestRunner.class)
public class AssetPacksTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void exceptionMessagesNameTheCodeAndLinkItsDocumentation() {
        String message = new AssetPackException(-6).getMessage();
        // A known code gives its description after the "Error(code): " prefix, and the message
        // ends with a link to the error-code page in parentheses.
        assertTrue(message.startsWith("Asset Pack Download Error(-6): A network error"));
        assertTrue(message.endsWith(" (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#NETWORK_ERROR)"));
        // An unknown code such as -99 keeps only the prefix, with no description and no link.
        assertEquals("Asset Pack Download Error(-99): ", new AssetPackException(-99).getMessage());
        try {
            // Zero is refused with IllegalArgumentException; fail() is reached only if the
            // constructor accepts it.
            new AssetPackException(0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        IllegalStateException cause = new IllegalStateException("x");
        // The cause constructor returns the very same instance from getCause().
        assertSame(cause, new AssetPackException(cause).getCause());
    }

    @Test
    public void activatingTheManagerRegistersOnceAndRescansThePacks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pack = folder.newFolder("pack1");
        assertTrue(new File(pack, "0-main.dat").createNewFile());
        assertTrue(new File(pack, "notes.txt").createNewFile());
        PackStorage storage = new PackStorage(folder.getRoot());
        PackStateRegistry state = new PackStateRegistry(context);
        List<Runnable> ran = new ArrayList<>();
        // The executor supplier queues each Runnable into ran instead of running it, so the test
        // decides when the rescan runs and can count how many were submitted.
        AssetPackManager manager = new AssetPackManager(storage, () -> null, state, () -> (java.util.concurrent.Executor) ran::add);

        manager.setActive(true);
        // A second activation while already active must submit nothing more, hence exactly one
        // queued task.
        manager.setActive(true);
        assertEquals(1, ran.size());
        ran.get(0).run();
        // Only 0-main.dat is picked up, because notes.txt lacks the numbered chunk name that
        // PatternFilenameFilter accepts.
        assertEquals(List.of(new File(pack, "0-main.dat")), storage.chunks);
        context.sendBroadcast(new Intent(PackStateRegistry.ACTION).putExtra("status", 4));
        // The broadcast is delivered through the main looper, which is idled before lastState is
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, state.lastState.getInt("status"));

        manager.setActive(false);
        // Deactivating drops the registered receiver.
        assertNull(state.receiver);
    }

    /** A service that answers each call on the callback binder it was handed. */
    private static final class AnsweringService extends Binder {
        /**
         * These fields hold the code, package name and request bundle of the last transaction, for
         * the asserts that follow each call.
         */
        int code;
        String packageName;
        Bundle request;
        /**
         * This bundle is written back to the callback; a test may add keys before the next call,
         * as it does with ERROR_CODE below.
         */
        Bundle answer = new Bundle();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface(ServiceProxy.DESCRIPTOR);
            this.code = code;
            // Reads must follow the proxy's write order exactly: the package name, a presence int,
            // the request bundle, another presence int, and a second bundle read only to move past
            // it. The callback binder comes last.
            packageName = data.readString();
            data.readInt();
            request = Bundle.CREATOR.createFromParcel(data);
            data.readInt();
            Bundle.CREATOR.createFromParcel(data);
            IBinder callback = data.readStrongBinder();
            Parcel answerData = Parcel.obtain();
            answerData.writeInterfaceToken(ServiceCallback.DESCRIPTOR);
            // The int 1 marks a non-null bundle ahead of its contents.
            answerData.writeInt(1);
            answer.writeToParcel(answerData, 0);
            callback.transact(1, answerData, null, 0);
            answerData.recycle();
            return true;
        }
    }

    @Test
    public void binderTasksCallTheServiceAndCompleteOnItsAnswer() {
        AnsweringService binder = new AnsweringService();
        AssetPackService service = new AssetPackService("com.example.app",
                new AssetPackService.Connection(new ServiceProxy(binder)));
        CompletionSource done = new CompletionSource();

        // Transaction 6 should carry session 5, slice "main" and chunk 2 in the request bundle;
        // because the service answers at once, done is already complete.
        new ChunkNotifyTask(service, null, 5, "pack1", "main", 2, done, 0).execute();
        assertEquals(6, binder.code);
        assertEquals("com.example.app", binder.packageName);
        assertEquals(5, binder.request.getInt("session_id"));
        assertEquals("main", binder.request.getString("slice_id"));
        assertEquals(2, binder.request.getInt("chunk_number"));
        assertTrue(done.isComplete());
        assertNotNull(done.getResult());

        CompletionSource module = new CompletionSource();
        // Transaction 7 completes the source with the task's last constructor argument, 3.
        new ModuleCompletedTask(service, null, 5, "pack1", module, 3).execute();
        assertEquals(7, binder.code);
        assertEquals(3, module.getResult());

        // From here every answer carries error code -7, so the failing-session call turns it into
        // an AssetPackException with that code's message.
        binder.answer.putInt(ServiceCallback.ERROR_CODE, -7);
        CompletionSource failed = new CompletionSource();
        new SessionFailedTask(service, null, 5, failed).execute();
        assertEquals(9, binder.code);
        assertEquals(new AssetPackException(-7).getMessage(), failed.getException().getMessage());
    }

    @Test
    public void remoteFailureOfAChunkRequestSetsTheException() {
        // Every transaction throws RemoteException, which transact hands back to the proxy.
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("service died");
            }
        };
        AssetPackService service = new AssetPackService("com.example.app",
                new AssetPackService.Connection(new ServiceProxy(dead)));
        CompletionSource chunk = new CompletionSource();

        // With 1 as the last argument, the remote failure is set on the source, wrapped so that
        // getCause() is the RemoteException.
        new ChunkNotifyTask(service, null, 5, "pack1", "main", 2, chunk, 1).execute();

        assertTrue(chunk.getException().getCause() instanceof RemoteException);
        CompletionSource notified = new CompletionSource();
        // With 0, the same failure leaves the source incomplete.
        new ChunkNotifyTask(service, null, 5, "pack1", "main", 2, notified, 0).execute();
        assertFalse(notified.isComplete());
    }

    @Test
    public void packValuesAndTheChunkFilter() {
        PackFileInfo info = new PackFileInfo(3, "pack1", 4, 1000L, "/packs/pack1", "abc");
        // kind is not one of the arguments; for these arguments it reads 1.
        assertEquals(1, info.kind);
        ZipEntryData entry = new ZipEntryData("a.bin", 10, 8, false, false, new byte[] {1, 2});
        // Equality compares the byte arrays by content, since these are two separate array
        // instances; the hashCode must agree as well.
        assertEquals(entry, new ZipEntryData("a.bin", 10, 8, false, false, new byte[] {1, 2}));
        assertEquals(entry.hashCode(), new ZipEntryData("a.bin", 10, 8, false, false, new byte[] {1, 2}).hashCode());
        // Flipping only the first boolean is enough to break equality.
        assertFalse(entry.equals(new ZipEntryData("a.bin", 10, 8, true, false, new byte[] {1, 2})));
        assertTrue(entry.toString().startsWith("ZipEntry{name=a.bin, size=10, compressionMethod=8"));
        // The filter works with a null directory: it accepts a numbered name such as 12-main.dat
        // and refuses main.dat, which has no number.
        assertTrue(PatternFilenameFilter.INSTANCE.accept(null, "12-main.dat"));
        assertFalse(PatternFilenameFilter.INSTANCE.accept(null, "main.dat"));
    }
}
