/*
 * Bundles five unrelated deferred tasks into one Function0: the constructor stores three operands
 * and a kind, and invoke() casts the operands to the types that kind expects and runs the matching
 * branch. Kind 0 unregisters a network callback if a flag says it was registered. Kind 1 writes a
 * worker's progress row inside a database transaction. Kind 2 scans installed packages for
 * suspicious apps and returns a StatusCheck, adding each app it flags to the caller's set passed
 * as the third operand. Kind 3 delegates to AndroidOemBatteryModeReader, and every other kind
 * applies an update to a named periodic work request. Operands are not checked when stored, so a
 * kind that does not match its operand types fails only as a ClassCastException when invoke()
 * runs.
 */
package app.security.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.CancellationSignal;

import androidx.work.Logger;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.UpdateWorkTransaction;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.utils.EnqueueRunnable;
import androidx.work.impl.utils.WorkProgressUpdater;

import app.codec.LongMixer;

import app.dispatch.NetworkCallback;

import app.strings.ConfigStore;
import app.strings.ListenerRegistry;
import app.strings.NamedSet;
import app.strings.PackageCache;
import app.strings.PackageScanner;
import app.strings.ReportSink;
import app.strings.ScanConfig;
import app.strings.StatusCheck;
import app.strings.TimedDetection;

import com.aheaditec.talsec_security.security.api.SuspiciousAppInfo;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.codec.DBUtil;

import xyz.velvira.galaxy.device.AndroidOemBatteryModeReader;

import kotlin.collections.CollectionsKt;

/**
 * Function object whose body is selected by {@code kind} when {@link #invoke()} runs.
 */
public final class TaskRunner implements Function0 {
    /**
     * Chooses the branch of invoke(). Values 0 to 3 each have their own case, and any other value,
     * negative ones included, runs the work-update branch.
     */
    public final int kind;
    /**
     * First operand, typed by kind: a Ref.BooleanRef for 0, a WorkProgressUpdater for 1, a
     * ScanConfig for 2, a Function0 for 3 and a WorkManagerImpl for any other kind.
     */
    public final Object primary;
    /**
     * Second operand, in the same kind order: ConnectivityManager, UUID, Context,
     * AndroidOemBatteryModeReader, or the unique work name.
     */
    public final Object secondary;
    /**
     * Third operand, in the same kind order: NetworkCallback, the progress Data, the LinkedHashSet
     * that receives suspicious apps, CancellationSignal, or the PeriodicWorkRequest.
     */
    public final Object tertiary;

    /**
     * Takes kind last, after the three operands. Nothing is validated here, so any operand may be
     * null or of the wrong type until invoke() casts it.
     */
    public TaskRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Runs up to two package passes and folds their outcomes into a StatusCheck of (no suspicious
     * apps, scan completed, no extra findings). The first pass runs only when the config has a
     * reporter and uses two static package caches to skip apps already handled. The second pass
     * runs only when collectExtra is set. The first flag comes from the emptiness of the caller's
     * set after the scan, so entries the caller put there beforehand also count.
     */
    private final Object scanInstalledPackages() {
        ScanConfig config = (ScanConfig) primary;
        Context context = (Context) secondary;
        Set out = (LinkedHashSet) tertiary;
        // protected string decoding; the decoded values are not used
        byte[] buffer = {};
        int mask = (~ScanConfig.class.getName().length() | 0x659f1f79) & 0x1f0c6a22;
        ScanConfig.transform(buffer,
                new byte[]{20, -39, 5, -16,
                (byte) (0xbf9e6ba0 ^ -1601044096 - (~(ScanConfig.class.getName().length() & 0x1a826083) | 0xa0920181) + mask),
                -106, 14, -102});
        Charset charset = StandardCharsets.UTF_8;
        new String(buffer, charset).intern();
        int unusedMask = (~ScanConfig.class.getName().length() | 0xcdfc780f) & 0x2d05a8a;
        int nameLength = ScanConfig.class.getName().length();
        byte[] buffer2 = {};
        ScanConfig.transform(buffer2, new byte[]{});
        new String(buffer2, charset).intern();
        byte[] buffer3 = new byte[15];
        buffer3[0] = -67;
        buffer3[1] = -75;
        buffer3[2] = -61;
        buffer3[3] = -103;
        buffer3[4] = -30;
        buffer3[5] = 35;
        buffer3[((~ScanConfig.class.getName().length() | 0xb34db869) & 0xf1350c9)
                + (ScanConfig.class.getName().length() & 0x8c924082 | 0x90800506) ^ 0x9f9355c9] = -31;
        buffer3[7] = 85;
        buffer3[8] = 114;
        buffer3[9] = -37;
        buffer3[10] = -26;
        buffer3[11] = -29;
        buffer3[12] = 8;
        buffer3[13] = -78;
        buffer3[14] = -112;
        int offset = 379092432 - (~~ScanConfig.class.getName().length() | 0x16987dd1) & 0x22c900c5;
        int lengthBits = ScanConfig.class.getName().length() & 0x38510404;
        long seedA = 420488200;
        long seedB = lengthBits;
        long spread = LongMixer.combine((((seedA >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48,
                (((seedA >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)
                << 32 | ((((seedA >>> 8 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 16
                | ((seedA & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L),
                (((seedB >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)
                << 48 | ((((seedB >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 32 | ((((seedB >>> 8 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 16)
                + (((seedB & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)),
                6148914691236517205L);
        long part48 = spread >>> 48 & 0xaaaaL;
        long pairs48 = (part48 >>> 2 | part48 >>> 1) & 0x33333333L;
        long nibbles48 = (pairs48 >>> 2 | pairs48) & 0xf0f0f0fL;
        long part32 = spread >>> 32 & 0xaaaaL;
        long pairs32 = (part32 >>> 2 | part32 >>> 1) & 0x33333333L;
        long nibbles32 = (pairs32 >>> 2 | pairs32) & 0xf0f0f0fL;
        long part16 = spread >>> 16 & 0xaaaaL;
        long pairs16 = (part16 >>> 2 | part16 >>> 1) & 0x33333333L;
        long nibbles16 = (pairs16 >>> 2 | pairs16) & 0xf0f0f0fL;
        long part0 = spread & 0xaaaaL;
        long pairs0 = (part0 >>> 2 | part0 >>> 1) & 0x33333333L;
        long nibbles0 = (pairs0 | pairs0 >>> 2) & 0xf0f0f0fL;
        int unpacked = (int) (((nibbles0 | nibbles0 >>> 4) & 0xff00ffL) + ((((nibbles16 >>> 4 | nibbles16) & 0xff00ffL) << 8)
                + (((nibbles32 >>> 4 | nibbles32) & 0xff00ffL) << 16 | ((nibbles48 >>> 4 | nibbles48) & 0xff00ffL) << 24)));
        int negatedOffset = -offset;
        ScanConfig.transform(buffer3,
                new byte[]{});
        new String(buffer3, charset).intern();
        // A null reporter skips the cached inspection pass entirely; the extra pass further down
        // can still run on its own.
        ReportSink reporter = config.reporter;
        // Shared empty list used whenever no package list is obtained, so the loops iterate zero
        // times instead of needing null checks.
        List emptyList = EmptyList.INSTANCE;
        if (reporter != null) {
            // Collects the registries that gathered listeners during inspection. They are reported
            // in one call after the loop, in insertion order.
            LinkedHashSet registries = new LinkedHashSet<>();
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> installedPackages;
            if (packageManager != null) {
                try {
                    // 4224 is GET_PERMISSIONS (4096) plus GET_META_DATA (128), so each PackageInfo
                    // carries its requested permissions and its metadata.
                    installedPackages = packageManager.getInstalledPackages(4224);
                } catch (Exception e) {
                    // A failure while listing packages returns at once with (true, false, true):
                    // no suspicious apps, not completed, no findings. The extra pass is not
                    // attempted, and the reporter is not called.
                    return new StatusCheck(true, false, true);
                }
            } else {
                // A missing package manager is treated as an empty package list, not as a failure,
                // so completed stays true.
                installedPackages = null;
            }
            for (PackageInfo info : (Iterable<PackageInfo>) (installedPackages == null ? emptyList : installedPackages)) {
                String packageName = info.packageName;
                byte[] buffer4 = {};
                ScanConfig.transform(buffer4, new byte[]{});
                Charset utf8 = StandardCharsets.UTF_8;
                // Package names are expected to be non-null; this check throws if the framework
                // returns a package without one.
                Intrinsics.checkNotNullExpressionValue(packageName, new String(buffer4, utf8).intern());
                byte[] buffer5 = {};
                int flagMask = (~(ConfigStore.debug ? 1 : 0) | 0xbe56e8ae) & 0xd442a860;
                ConfigStore.transformBytes(buffer5,
                        new byte[]{});
                new String(buffer5, utf8).intern();
                // The primary cache lists packages to skip outright. The secondary cache, read
                // below, maps a package name to the lastUpdateTime at which it was last found
                // clean.
                PackageCache primaryCache = ConfigStore.primary;
                // Both caches are late-initialized statics. Reading one before it is set throws an
                // uninitialized-property exception, and the throw null after that call is never
                // reached.
                if (primaryCache == null) {
                    byte[] buffer6 = {};
                    ConfigStore.transformBytes(buffer6, new byte[]{});
                    Intrinsics.throwUninitializedPropertyAccessException(new String(buffer6, utf8).intern());
                    throw null;
                }
                // Only packages absent from the primary cache are examined any further.
                if (!primaryCache.isCached(packageName)) {
                    long lastUpdateTime = info.lastUpdateTime;
                    byte[] buffer7 = {};
                    int flagBits = ~(ConfigStore.debug ? 1 : 0);
                    ConfigStore.transformBytes(buffer7,
                            new byte[]{});
                    new String(buffer7, utf8).intern();
                    PackageCache updateCache = ConfigStore.secondary;
                    if (updateCache != null) {
                        // The stored value is compared as a string with lastUpdateTime. A match
                        // means the package was found clean at this same install or update, and it
                        // is skipped. A missing entry or any later update makes it be inspected
                        // again. Example: a stored "100" against a new lastUpdateTime of 250
                        // differs, so the package is re-inspected.
                        if (!Intrinsics.areEqual(updateCache.lookup(packageName), String.valueOf(lastUpdateTime))) {
                            ListenerRegistry registry = new ListenerRegistry();
                            // Cannot fail here: a null package manager produced the empty list, so
                            // this loop body never runs without one.
                            Intrinsics.checkNotNull(packageManager);
                            // A non-null result marks the package as suspicious. A null result
                            // means it passed, and it is recorded below so it is skipped until its
                            // next update.
                            NamedSet result = config.inspect(packageManager, info, registry);
                            if (result != null) {
                                // A registry is kept only if inspection registered at least one
                                // listener in it; empty registries are dropped.
                                if (!registry.listeners.isEmpty()) {
                                    registries.add(registry);
                                }
                                String name = result.name;
                                Set members = result.members;
                                // Suspicious packages are never written to the secondary cache, so
                                // they are inspected again on every scan.
                                out.add(new SuspiciousAppInfo(info, name, members));
                            } else {
                                long updateTime = info.lastUpdateTime;
                                byte[] buffer8 = {};
                                byte[] key8 = new byte[11];
                                int debugBit = ConfigStore.debug ? 1 : 0;
                                int notDebug = ~debugBit;
                                int indexMask = (notDebug | 0x19e3060e) & 0x14236044;
                                long seedC = -1946132287;
                                long seedD = debugBit;
                                long spread2 = ((((seedC >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                                        * 72624976668147841L >>> 49 & 0x5555L) << 48) + ((((seedC >>> 16 & 0xffL)
                                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                        & 0x5555L) << 32 | ((((seedC >>> 8 & 0xffL) * 72340172838076673L
                                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((seedC
                                        & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                        & 0x5555L)) + (((((seedD >>> 24 & 0xffL) * 72340172838076673L
                                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 48) + (((((seedD
                                        >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                                        >>> 49 & 0x5555L) << 32) + (((((seedD >>> 8 & 0xffL) * 72340172838076673L
                                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16) + (((seedD
                                        & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                        & 0x5555L))));
                                long part48b = spread2 >>> 48 & 0xaaaaL;
                                long pairs48b = (part48b >>> 2 | part48b >>> 1) & 0x33333333L;
                                long nibbles48b = (pairs48b >>> 2 | pairs48b) & 0xf0f0f0fL;
                                long part32b = spread2 >>> 32 & 0xaaaaL;
                                long pairs32b = (part32b >>> 2 | part32b >>> 1) & 0x33333333L;
                                long nibbles32b = (pairs32b >>> 2 | pairs32b) & 0xf0f0f0fL;
                                long part16b = spread2 >>> 16 & 0xaaaaL;
                                long pairs16b = (part16b >>> 2 | part16b >>> 1) & 0x33333333L;
                                long nibbles16b = (pairs16b >>> 2 | pairs16b) & 0xf0f0f0fL;
                                long part0b = spread2 & 0xaaaaL;
                                long pairs0b = (part0b >>> 2 | part0b >>> 1) & 0x33333333L;
                                long nibbles0b = (pairs0b >>> 2 | pairs0b) & 0xf0f0f0fL;
                                int index = (int) ((nibbles0b >>> 4 | nibbles0b) & 0xff00ffL | (((nibbles16b >>> 4 | nibbles16b) & 0xff00ffL) << 8
                                        | (((nibbles32b >>> 4 | nibbles32b) & 0xff00ffL) << 16)
                                        + (((nibbles48b >>> 4 | nibbles48b) & 0xff00ffL) << 24))) | 0x88800181;
                                key8[(index & indexMask) * 2 + (index ^ indexMask) ^ 0x9ca361c5] = -107;
                                key8[1] = -69;
                                key8[((0x2b3f8d18 | notDebug) & 0x119440a) - 1610349696 ^ 0xa11d4788] = 35;
                                key8[3] = -13;
                                key8[4] = -52;
                                key8[5] = -85;
                                key8[6] = 63;
                                key8[7] = -69;
                                key8[8] = 18;
                                key8[9] = -67;
                                key8[10] = 49;
                                ConfigStore.transformBytes(buffer8, key8);
                                new String(buffer8, utf8).intern();
                                // Re-read from the static field; if it is null, the branch below
                                // throws, as with the primary cache.
                                PackageCache cache = ConfigStore.secondary;
                                if (cache == null) {
                                    byte[] buffer9 = new byte[14];
                                    buffer9[0] = 76;
                                    buffer9[1] = -86;
                                    buffer9[2] = 87;
                                    buffer9[3] = -33;
                                    buffer9[4] = -36;
                                    buffer9[5] = -69;
                                    buffer9[6] = 15;
                                    int debugFlag = ConfigStore.debug ? 1 : 0;
                                    int notDebugFlag = ~debugFlag;
                                    buffer9[7] = (byte) (((0x19f34fea | notDebugFlag) & 0x8802d042) + 69206037 ^ 0x8c22d052);
                                    buffer9[8] = -1;
                                    buffer9[9] = -98;
                                    int maskedSum = (~notDebugFlag & debugFlag & 0xe209beff) - 502677761 + notDebugFlag - (0xe209beff & (debugFlag | notDebugFlag))
                                            & 0x60188853;
                                    long seedE = -1935666012;
                                    long seedF = 0;
                                    long spread3 = ((((seedE >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                                            * 72624976668147841L >>> 49 & 0x5555L) << 48 | ((((seedE >>> 16 & 0xffL)
                                            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                            & 0x5555L) << 32 | ((((seedE >>> 8 & 0xffL) * 72340172838076673L
                                            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((seedE
                                            & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                                            >>> 49 & 0x5555L))) + (((((seedF >>> 24 & 0xffL) * 72340172838076673L
                                            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 48)
                                            + ((((seedF >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                                            * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((seedF >>> 8 & 0xffL)
                                            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                            & 0x5555L) << 16 | ((seedF & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                                            * 72624976668147841L >>> 49 & 0x5555L))) + 6148914691236517205L;
                                    long part48c = spread3 >>> 48 & 0xaaaaL;
                                    long pairs48c = (part48c >>> 2 | part48c >>> 1) & 0x33333333L;
                                    long nibbles48c = (pairs48c | pairs48c >>> 2) & 0xf0f0f0fL;
                                    long part32c = spread3 >>> 32 & 0xaaaaL;
                                    long pairs32c = (part32c >>> 2 | part32c >>> 1) & 0x33333333L;
                                    long nibbles32c = (pairs32c >>> 2 | pairs32c) & 0xf0f0f0fL;
                                    long part16c = spread3 >>> 16 & 0xaaaaL;
                                    long pairs16c = (part16c >>> 2 | part16c >>> 1) & 0x33333333L;
                                    long nibbles16c = (pairs16c >>> 2 | pairs16c) & 0xf0f0f0fL;
                                    long part0c = spread3 & 0xaaaaL;
                                    long pairs0c = (part0c >>> 2 | part0c >>> 1) & 0x33333333L;
                                    long nibbles0c = (pairs0c | pairs0c >>> 2) & 0xf0f0f0fL;
                                    buffer9[10] = (byte) (maskedSum + (int) (((nibbles0c | nibbles0c >>> 4) & 0xff00ffL) + ((((nibbles16c >>> 4 | nibbles16c)
                                            & 0xff00ffL) << 8) + (((nibbles48c | nibbles48c >>> 4) & 0xff00ffL) << 24
                                            | ((nibbles32c >>> 4 | nibbles32c) & 0xff00ffL) << 16))) ^ 0x13476369);
                                    buffer9[11] = -55;
                                    buffer9[((0x7bfd0ea0 | notDebugFlag) & 0x8c92b01) + (0x40207129 & debugFlag | 0x4024d028) ^ 0x48edfb25] = 56;
                                    buffer9[13] = -115;
                                    byte[] key9 = new byte[14];
                                    key9[0] = 24;
                                    key9[1] = -14;
                                    key9[2] = 28;
                                    key9[3] = -43;
                                    key9[4] = -96;
                                    key9[5] = 14;
                                    key9[6] = 86;
                                    int shift = -(~((0x3f6d005f | notDebugFlag) - notDebugFlag) & 0x4cc00a02);
                                    key9[0x6ec80b15 ^ (0x22080110 ^ shift) - (shift & 0xddf7feef) * 2] = 112;
                                    key9[0xd1fa854b ^ ((notDebugFlag | 0xfae39cbe) & 0xc0aa0143) + (debugFlag & 0x488141 | 0x11508400)] = -125;
                                    key9[9] = 30;
                                    key9[10] = -36;
                                    key9[11] = -44;
                                    key9[12] = 76;
                                    key9[13] = -2;
                                    ConfigStore.transformBytes(buffer9, key9);
                                    Intrinsics.throwUninitializedPropertyAccessException(new String(buffer9, utf8).intern());
                                    throw null;
                                }
                                // Records the clean package at its current lastUpdateTime, which
                                // is the value compared on the next scan.
                                cache.add(packageName, String.valueOf(updateTime));
                            }
                        }
                        // Moves to the next package. This point is reached only when the secondary
                        // cache exists; the code after it handles the missing-cache case.
                        continue;
                    }
                    // Reached only when the secondary cache is null. It builds the exception
                    // message and throws, which ends the whole scan.
                    byte[] buffer10 = new byte[14];
                    int inverted = ~(ConfigStore.debug ? 1 : 0);
                    buffer10[((0x76759612 | inverted) & 0x17a8c484) - 2147155864 ^ 0x97adc4ec] = -92;
                    buffer10[1] = -104;
                    buffer10[2] = 28;
                    buffer10[3] = 94;
                    buffer10[4] = (byte) (((-inverted - 1 | 0x82b5ae8d) + inverted + 2102022515 & 0x32424220) + 1141114128 ^ 0x89b9b8a9);
                    buffer10[5] = -5;
                    buffer10[6] = 11;
                    buffer10[7] = -80;
                    buffer10[8] = 100;
                    buffer10[9] = -126;
                    buffer10[10] = -81;
                    buffer10[11] = 10;
                    buffer10[12] = 77;
                    buffer10[13] = -117;
                    byte[] key10 = new byte[14];
                    key10[0] = -80;
                    key10[1] = 32;
                    key10[2] = 100;
                    key10[3] = 86;
                    key10[4] = -37;
                    key10[5] = -50;
                    key10[6] = 89;
                    int slot = (inverted | 0xe00af1d9) & 0x2ee048 ^ 0x19800c20;
                    key10[slot + 430894191 - (slot & 0x19aeec6f) * 2] = -5;
                    key10[8] = -22;
                    key10[9] = 33;
                    key10[10] = -85;
                    key10[11] = -111;
                    key10[12] = 57;
                    key10[13] = -8;
                    ConfigStore.transformBytes(buffer10, key10);
                    Intrinsics.throwUninitializedPropertyAccessException(new String(buffer10, utf8).intern());
                    throw null;
                }
            }
            // Listeners are reported at most once per scan, and only when at least one registry
            // collected some.
            if (!registries.isEmpty()) {
                config.report(registries);
            }
        }
        List list;
        // Stays true unless the extra pass throws; the first pass reports failure only through its
        // early return.
        boolean completed = true;
        // The extra pass does not depend on the reporter or the caches, and it visits every
        // installed package each time it runs.
        if (config.collectExtra) {
            PackageScanner scanner = new PackageScanner(context, config.extraOptions);
            ArrayList findings = new ArrayList<>();
            try {
                PackageManager packageManager = scanner.context.getPackageManager();
                Iterable installedPackages;
                // Requests only GET_PERMISSIONS (4096). A null manager or a null list falls back
                // to the empty list.
                if (packageManager == null || (installedPackages = packageManager.getInstalledPackages(4096)) == null) {
                    installedPackages = emptyList;
                }
                for (PackageInfo info : (Iterable<PackageInfo>) installedPackages) {
                    ApplicationInfo applicationInfo = info.applicationInfo;
                    // skips system apps and updated system apps
                    if ((applicationInfo == null || (applicationInfo.flags & 0x81) == 0) && !scanner.isIgnored(info)) {
                        String[] requestedPermissions = info.requestedPermissions;
                        // Apps without requested permissions are skipped, because every check
                        // below works on the granted set.
                        if (requestedPermissions == null) {
                            continue;
                        }
                        int[] requestedPermissionsFlags = info.requestedPermissionsFlags;
                        // Skipped as well when grant flags are absent, since the granted set is
                        // derived from both arrays together.
                        if (requestedPermissionsFlags == null) {
                            continue;
                        }
                        // Computed once per package and shared by all four checks below.
                        Set granted = PackageScanner.grantedPermissions(requestedPermissions, requestedPermissionsFlags);
                        // Each check is timed on its own, in milliseconds. When it matches, the
                        // result is wrapped with that duration and a description, so one package
                        // can add up to four findings.
                        long primaryStart = System.currentTimeMillis();
                        SuspiciousAppInfo primaryMatch = scanner.checkPrimary(info, granted);
                        long primaryElapsed = System.currentTimeMillis() - primaryStart;
                        TimedDetection primaryDetection;
                        if (primaryMatch != null) {
                            String description = scanner.describe(primaryMatch);
                            primaryDetection = new TimedDetection(primaryMatch, primaryElapsed, description);
                        } else {
                            primaryDetection = null;
                        }
                        if (primaryDetection != null) {
                            findings.add(primaryDetection);
                        }
                        long secondaryStart = System.currentTimeMillis();
                        SuspiciousAppInfo secondaryMatch = scanner.checkSecondary(info, granted);
                        long secondaryElapsed = System.currentTimeMillis() - secondaryStart;
                        TimedDetection secondaryDetection;
                        if (secondaryMatch != null) {
                            String description = scanner.describe(secondaryMatch);
                            secondaryDetection = new TimedDetection(secondaryMatch, secondaryElapsed, description);
                        } else {
                            secondaryDetection = null;
                        }
                        if (secondaryDetection != null) {
                            findings.add(secondaryDetection);
                        }
                        long tertiaryStart = System.currentTimeMillis();
                        SuspiciousAppInfo tertiaryMatch = scanner.checkTertiary(info, granted);
                        long tertiaryElapsed = System.currentTimeMillis() - tertiaryStart;
                        TimedDetection tertiaryDetection;
                        if (tertiaryMatch != null) {
                            String description = scanner.describe(tertiaryMatch);
                            tertiaryDetection = new TimedDetection(tertiaryMatch, tertiaryElapsed, description);
                        } else {
                            tertiaryDetection = null;
                        }
                        if (tertiaryDetection != null) {
                            findings.add(tertiaryDetection);
                        }
                        long quaternaryStart = System.currentTimeMillis();
                        // Unlike the other three checks, this one is static and does not use the
                        // scanner instance.
                        SuspiciousAppInfo quaternaryMatch = PackageScanner.checkQuaternary(info, granted);
                        long quaternaryElapsed = System.currentTimeMillis() - quaternaryStart;
                        TimedDetection quaternaryDetection;
                        if (quaternaryMatch != null) {
                            String description = scanner.describe(quaternaryMatch);
                            quaternaryDetection = new TimedDetection(quaternaryMatch, quaternaryElapsed, description);
                        } else {
                            quaternaryDetection = null;
                        }
                        if (quaternaryDetection != null) {
                            findings.add(quaternaryDetection);
                        }
                    }
                }
                // After the per-package loop, five scanner-wide collectors run. Each is timed once
                // as a whole, so every finding in a batch carries the same elapsed time. Example:
                // a collector that takes 30 ms and returns three apps yields three detections of
                // 30 ms each.
                long primaryStart = System.currentTimeMillis();
                ArrayList primaryFound = scanner.collectPrimaryFindings();
                long primaryElapsed = System.currentTimeMillis() - primaryStart;
                ArrayList primaryDetections;
                if (primaryFound != null) {
                    // Sizes the new list to the batch, with 10 used only for an iterable that is
                    // not a collection.
                    int capacity = CollectionsKt.collectionSizeOrDefault(primaryFound, 10);
                    primaryDetections = new ArrayList<>(capacity);
                    for (SuspiciousAppInfo info : (ArrayList<SuspiciousAppInfo>) primaryFound) {
                        String description = scanner.describe(info);
                        primaryDetections.add(new TimedDetection(info, primaryElapsed, description));
                    }
                } else {
                    // A null batch adds nothing, the same as an empty one; the other four
                    // collectors follow the same pattern.
                    primaryDetections = null;
                }
                if (primaryDetections != null) {
                    findings.addAll(primaryDetections);
                }
                long secondaryStart = System.currentTimeMillis();
                ArrayList secondaryFound = scanner.collectSecondaryFindings();
                long secondaryElapsed = System.currentTimeMillis() - secondaryStart;
                ArrayList secondaryDetections;
                if (secondaryFound != null) {
                    int capacity = CollectionsKt.collectionSizeOrDefault(secondaryFound, 10);
                    secondaryDetections = new ArrayList<>(capacity);
                    for (SuspiciousAppInfo info : (ArrayList<SuspiciousAppInfo>) secondaryFound) {
                        String description = scanner.describe(info);
                        secondaryDetections.add(new TimedDetection(info, secondaryElapsed, description));
                    }
                } else {
                    secondaryDetections = null;
                }
                if (secondaryDetections != null) {
                    findings.addAll(secondaryDetections);
                }
                long tertiaryStart = System.currentTimeMillis();
                ArrayList tertiaryFound = scanner.collectTertiaryFindings();
                long tertiaryElapsed = System.currentTimeMillis() - tertiaryStart;
                ArrayList tertiaryDetections;
                if (tertiaryFound != null) {
                    int capacity = CollectionsKt.collectionSizeOrDefault(tertiaryFound, 10);
                    tertiaryDetections = new ArrayList<>(capacity);
                    for (SuspiciousAppInfo info : (ArrayList<SuspiciousAppInfo>) tertiaryFound) {
                        String description = scanner.describe(info);
                        tertiaryDetections.add(new TimedDetection(info, tertiaryElapsed, description));
                    }
                } else {
                    tertiaryDetections = null;
                }
                if (tertiaryDetections != null) {
                    findings.addAll(tertiaryDetections);
                }
                long quaternaryStart = System.currentTimeMillis();
                ArrayList quaternaryFound = scanner.collectQuaternaryFindings();
                long quaternaryElapsed = System.currentTimeMillis() - quaternaryStart;
                ArrayList quaternaryDetections;
                if (quaternaryFound != null) {
                    int capacity = CollectionsKt.collectionSizeOrDefault(quaternaryFound, 10);
                    quaternaryDetections = new ArrayList<>(capacity);
                    for (SuspiciousAppInfo info : (ArrayList<SuspiciousAppInfo>) quaternaryFound) {
                        String description = scanner.describe(info);
                        quaternaryDetections.add(new TimedDetection(info, quaternaryElapsed, description));
                    }
                } else {
                    quaternaryDetections = null;
                }
                if (quaternaryDetections != null) {
                    findings.addAll(quaternaryDetections);
                }
                long quinaryStart = System.currentTimeMillis();
                ArrayList quinaryFound = scanner.collectQuinaryFindings();
                long quinaryElapsed = System.currentTimeMillis() - quinaryStart;
                ArrayList quinaryDetections;
                if (quinaryFound != null) {
                    int capacity = CollectionsKt.collectionSizeOrDefault(quinaryFound, 10);
                    quinaryDetections = new ArrayList<>(capacity);
                    for (SuspiciousAppInfo info : (ArrayList<SuspiciousAppInfo>) quinaryFound) {
                        String description = scanner.describe(info);
                        quinaryDetections.add(new TimedDetection(info, quinaryElapsed, description));
                    }
                } else {
                    quinaryDetections = null;
                }
                if (quinaryDetections != null) {
                    findings.addAll(quinaryDetections);
                }
            } catch (Exception e) {
                // findings gathered before the failure are still reported
                completed = false;
            }
            // An empty list is never reported, whether nothing matched or an exception stopped the
            // pass before the first finding.
            if (!findings.isEmpty()) {
                config.reportFindings(findings);
            }
            // The same list feeds the status, so its emptiness gives the third flag.
            list = findings;
        } else {
            // With collectExtra off, the third flag is always true and completed depends only on
            // the first pass.
            list = emptyList;
        }
        boolean noSuspiciousApps = out.isEmpty();
        boolean noFindings = list.isEmpty();
        // Example: two suspicious apps and an extra pass that threw after one finding give (false,
        // false, false). A device where nothing is found and nothing fails gives (true, true,
        // true).
        return new StatusCheck(noSuspiciousApps, completed, noFindings);
    }

    @Override
    public final Object invoke() {
        // Kind 0 and the default branch return Unit, kind 1 returns null, and kinds 2 and 3 return
        // a computed value.
        switch (this.kind) {
            case 0:
                {
                    Ref.BooleanRef registered = (Ref.BooleanRef) this.primary;
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.secondary;
                    NetworkCallback callback = (NetworkCallback) this.tertiary;
                    // Unregisters only when the flag says registration happened.
                    // ConnectivityManager throws IllegalArgumentException for a callback it does
                    // not hold, so a callback that was never registered is left alone.
                    if (registered.element) {
                        Logger.get().debug(NetworkTag.TAG, "NetworkRequestConstraintController unregister callback");
                        connectivityManager.unregisterNetworkCallback(callback);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    WorkProgressUpdater updater = (WorkProgressUpdater) this.primary;
                    UUID uuid = (UUID) this.secondary;
                    y1.Data data = (y1.Data) this.tertiary;
                    // Dereferences the updater so that a null one fails here with a
                    // NullPointerException, before any logging or database work.
                    updater.getClass();
                    String id = uuid.toString();
                    Logger workLogger = Logger.get();
                    String tag = WorkProgressUpdater.TAG;
                    workLogger.debug(tag, "Updating progress for " + uuid + " (" + data + ")");
                    WorkDatabase workDatabase = updater.mWorkDatabase;
                    // The spec lookup, the state check and the insert run in one transaction,
                    // which is committed only if none of them throws.
                    workDatabase.beginTransaction();
                    try {
                        WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(id);
                        // A missing spec is treated as progress reported after the worker
                        // finished, and the whole update fails.
                        if (workSpec == null) {
                            throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // Only running work gets a progress row. Any other state logs a warning,
                        // and the transaction still commits with no change.
                        if (workSpec.state == WorkInfo.State.RUNNING) {
                            WorkProgress workProgress = new WorkProgress(id, data);
                            WorkProgressDao_Impl progressDao = workDatabase.workProgressDao();
                            // The insert is handed to the progress DAO's database as a blocking
                            // call, with ProgressTask of kind 5 carrying the DAO and the new row.
                            DBUtil.performBlocking(progressDao.__db, false, true, new ProgressTask(5, progressDao, workProgress));
                        } else {
                            Logger.get().warning(tag,
                                    "Ignoring setProgressAsync(...). WorkSpec (" + id + ") is not in a RUNNING state.");
                        }
                        // Marked successful only after every step has returned; the endTransaction
                        // call further down then commits.
                        workDatabase.setTransactionSuccessful();
                    } catch (Throwable th) {
                        // On failure, the error is logged and rethrown unchanged. The finally ends
                        // the transaction without marking it successful, so the work is not
                        // committed.
                        try {
                            Logger.get().error(tag, "Error updating Worker progress", th);
                            throw th;
                        } finally {
                            workDatabase.endTransaction();
                        }
                    }
                    // The normal path ends the transaction here, and the failing path ends it in
                    // the finally above, so each path ends it once.
                    workDatabase.endTransaction();
                    return null;
                }
            case 2:
                return scanInstalledPackages();
            case 3:
                // Delegates with the operands in their stored order and returns whatever
                // readCancellable returns.
                return AndroidOemBatteryModeReader.readCancellable((Function0) this.primary, (AndroidOemBatteryModeReader) this.secondary,
                        (CancellationSignal) this.tertiary);
            default:
                {
                    // Applies an UPDATE policy to unique periodic work named by the second
                    // operand. The request is enqueued when no work has that name or the existing
                    // work is cancelled; otherwise the existing spec is replaced in place under
                    // the same id.
                    WorkManagerImpl workManager = (WorkManagerImpl) this.primary;
                    String name = (String) this.secondary;
                    WorkRequest workRequest = (PeriodicWorkRequest) this.tertiary;
                    WorkSpecDao_Impl workSpecDao = workManager.mWorkDatabase.workSpecDao();
                    List allWorkSpecIdsWithName = workSpecDao.getWorkSpecIdAndStatesForName(name);
                    // More than one id for the name means a chain of work, which this policy
                    // refuses.
                    if (allWorkSpecIdsWithName.size() > 1) {
                        throw new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.");
                    }
                    WorkSpec.IdAndState workSpecIdAndState = (WorkSpec.IdAndState) CollectionsKt.firstOrNull(allWorkSpecIdsWithName);
                    // No work exists under this name yet, so the request is enqueued as new unique
                    // work with the KEEP policy.
                    if (workSpecIdAndState == null) {
                        List listOf = CollectionsKt.listOf(workRequest);
                        EnqueueRunnable.enqueue(new WorkContinuationImpl(workManager, name, y1.ExistingWorkPolicy.KEEP, listOf, 0));
                    } else {
                        String existingId = workSpecIdAndState.id;
                        WorkSpec existingWorkSpec = workSpecDao.getWorkSpec(existingId);
                        // The name index points at an id that has no spec, and this is thrown as
                        // an inconsistent state.
                        if (existingWorkSpec == null) {
                            throw new IllegalStateException("WorkSpec with " + existingId + ", that matches a name \"" + name
                                    + "\", wasn't found");
                        }
                        // Existing one-time work under the name cannot be turned into periodic
                        // work.
                        if (!existingWorkSpec.isPeriodic()) {
                            throw new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.");
                        }
                        // Cancelled work is deleted first and the request is then enqueued fresh,
                        // so the name ends up holding only the new work.
                        if (workSpecIdAndState.state == WorkInfo.State.CANCELLED) {
                            workSpecDao.delete(existingId);
                            List listOf = CollectionsKt.listOf(workRequest);
                            EnqueueRunnable.enqueue(new WorkContinuationImpl(workManager, name, y1.ExistingWorkPolicy.KEEP, listOf, 0));
                        } else {
                            // Copies the request's spec with the existing id in place of its own,
                            // so the update targets the stored row rather than adding a new one.
                            WorkSpec newWorkSpec = WorkSpec.copy(workRequest.workSpec, workSpecIdAndState.id, null, null, null, 0, 0L, 0, 0, 0L, 0, 33554430);
                            Processor processor = workManager.mProcessor;
                            // These checks throw a NullPointerException carrying the given message
                            // if the work manager's field is unset.
                            Intrinsics.checkNotNullExpressionValue(processor, "getProcessor(...)");
                            WorkDatabase workDatabase = workManager.mWorkDatabase;
                            Intrinsics.checkNotNullExpressionValue(workDatabase, "getWorkDatabase(...)");
                            y1.Configuration configuration = workManager.mConfiguration;
                            Intrinsics.checkNotNullExpressionValue(configuration, "<get-configuration>(...)");
                            List schedulers = workManager.mSchedulers;
                            Intrinsics.checkNotNullExpressionValue(schedulers, "getSchedulers(...)");
                            Set tags = workRequest.tags;
                            String workSpecId = newWorkSpec.id;
                            // Reads the stored spec again by the copied id; a missing row fails
                            // here with IllegalArgumentException.
                            WorkSpec oldWorkSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
                            if (oldWorkSpec == null) {
                                throw new IllegalArgumentException("Worker with " + workSpecId + " doesn't exist");
                            }
                            // Finished work is left as it is: nothing is cancelled, written or
                            // rescheduled, and the branch still returns Unit.
                            if (!oldWorkSpec.state.isFinished()) {
                                // Repeats the type check against the stored spec. The XOR is true
                                // exactly when one spec is periodic and the other is not.
                                if (oldWorkSpec.isPeriodic() ^ newWorkSpec.isPeriodic()) {
                                    throw new UnsupportedOperationException("Can't update "
                                            + (oldWorkSpec.isPeriodic() ? "Periodic" : "OneTime") + " Worker to "
                                            + (newWorkSpec.isPeriodic() ? "Periodic" : "OneTime")
                                            + " Worker. Update operation must preserve worker's type.");
                                }
                                boolean isEnqueued = false;
                                // Reads the processor's workers under its lock. A wrapper for the
                                // id means the work is running in this process right now.
                                synchronized (processor.mLock) {
                                    if (processor.getWorkerWrapperUnsafe(workSpecId) != null) {
                                        isEnqueued = true;
                                    }
                                }
                                // Work that is not running is cancelled in every scheduler before
                                // the update, so no scheduler keeps the old timing.
                                if (!isEnqueued) {
                                    Iterator it = schedulers.iterator();
                                    while (it.hasNext()) {
                                        ((Scheduler) it.next()).cancel(workSpecId);
                                    }
                                }
                                // The transaction receives isEnqueued so it can treat running and
                                // idle work differently, and it runs atomically on the work
                                // database.
                                UpdateWorkTransaction update = new UpdateWorkTransaction(workDatabase, oldWorkSpec, newWorkSpec, schedulers, workSpecId, tags, isEnqueued);
                                workDatabase.runInTransaction(update);
                                // Idle work is handed back to the schedulers after the update;
                                // running work is not rescheduled here.
                                if (!isEnqueued) {
                                    Schedulers.schedule(configuration, workDatabase, schedulers);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
