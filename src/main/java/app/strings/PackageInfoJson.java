/*
 * Turns detection results or listener registries into JSON inside a caller-supplied JSONObject. An
 * instance runs in one of two modes, fixed by its constructor. In the first, populate writes one
 * array built from the result list, with one object per result made by packageToJson. In the
 * second, it writes one array with an object for each registry, filled by that registry's
 * listeners. Every JSON key is produced at run time by running byte arrays through transformBytes
 * or reverseBytes and reading the bytes as UTF-8. Several indices and byte values in those arrays
 * are computed from the length of this class's name.
 */
package app.strings;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.codec.ArrayMath;
import app.codec.ArrayUtil;
import app.codec.BitMixer;
import app.codec.IndexMixer;
import app.codec.IntBits;
import app.codec.IntMath;
import app.codec.IntMixer;
import app.codec.LongMixer;
import app.support.ClassKey;

/**
 * Implements ChangeListener, so an instance can go wherever listeners are asked to populate a
 * JSONObject. The kind field picks which of the two populate branches runs.
 */
public final class PackageInfoJson implements ChangeListener {
  /**
   * Raw collection shared by both modes: an ArrayList of TimedDetection when kind is 0, and a
   * LinkedHashSet of ListenerRegistry otherwise. populate casts it back by kind, so an element of
   * the wrong type fails with ClassCastException during iteration. The constructors store the
   * caller's reference, so later changes by the caller show up in the next populate.
   */
  public final AbstractCollection items;
  // 0: items holds app reports, 1: items holds listener registries
  public final int kind;

  /**
   * Mode 0, for a list of detection results. The list reference itself becomes items.
   */
  public PackageInfoJson(ArrayList<TimedDetection> results) {
    this.kind = 0;
    byte[] bytes = {};
    transformBytes(bytes, new byte[]{});
    new String(bytes, StandardCharsets.UTF_8).intern();
    items = results;
  }

  /**
   * Builds one JSON object for a single result. In order it adds the label, package name, first
   * install time, the result's timestamp, the requested permissions, the optional detail and the
   * optional digest of the package file. Each key is produced just before its put, by running a
   * pair of byte arrays through transformBytes and reading one of them as UTF-8. The byte literals
   * and computed indices below therefore decide the key strings.
   */
  public static JSONObject packageToJson(TimedDetection result)
      throws
      JSONException {
    // pkg is dereferenced later without a check. A result whose packageInfo is null therefore ends
    // in a NullPointerException when the package name is read.
    PackageInfo pkg = result.pkg.packageInfo;
    JSONObject json = new JSONObject();
    byte[] labelKey = {};
    byte[] labelCipher = new byte[8];
    labelCipher[0] = -48;
    labelCipher[1] = 93;
    labelCipher[2] = -13;
    // Indices computed from the class name length move if the class or package is renamed, and an
    // index outside 0..7 throws ArrayIndexOutOfBoundsException. With the name as declared, 27
    // characters, labelNot is -28. labelMix is then 0x1060408B and labelMask 0x02041504, and their
    // AND is 0. The index below is 0x1264558C ^ 0x1264558F, which is 3.
    int labelNot = ~PackageInfoJson.class.getName().length();
    int labelMix = (labelNot | 0x32f152db) - ((0x22d152db | labelNot) ^ 0x1060408b);
    int labelMask = PackageInfoJson.class.getName().length() & 0x10241000 | 0x2041504;
    labelCipher[0x1264558c ^ (labelMask & labelMix) + (labelMix | labelMask)] = 57;
    labelCipher[4] = -6;
    labelCipher[5] = (byte) (((~PackageInfoJson.class.getName().length() | 0x7eae4fd4) & 0x18806040)
        + (PackageInfoJson.class.getName().length() & 0x4402800 | 0x4401808) ^ 0xe33f87ec);
    labelCipher[6] = 107;
    labelCipher[7] = -66;
    transformBytes(labelKey, labelCipher);
    Charset charset = StandardCharsets.UTF_8;
    // Android's JSONObject.put removes the mapping when the value is null. A null label therefore
    // leaves this key out instead of writing null.
    json.put(new String(labelKey, charset).intern(), result.pkg.label);

    // Twelve is a multiple of 4, so transformBytes finds no trailing bytes here and only runs its
    // whole-word step.
    byte[] packageKey = new byte[12];
    packageKey[0] = -57;
    packageKey[1] = 44;
    // ClassKey.hash feeds packageHigh, so this key byte depends on that helper as well as on the
    // class name length.
    int packageHigh = (ClassKey.hash(PackageInfoJson.class, -1) | 0x87aefabe) & 0x1082f000;
    int packageLow = PackageInfoJson.class.getName().length() & 0x12000848 | 0x3080a48;
    // (a & b) * 2 + (a ^ b) equals a + b, so packageSum is packageLow + packageHigh. Since
    // 0x138AFA60 is 327875168, the next line is packageSum ^ 0x138AFA60, cut to its low 8 bits.
    int packageSum = (packageLow & packageHigh) * 2 + (packageLow ^ packageHigh);
    packageKey[2] = (byte) (packageSum + 327875168 - (packageSum & 0x138afa60) * 2);
    packageKey[3] = -110;
    packageKey[4] = 116;
    int pkgMask = (~PackageInfoJson.class.getName().length() | 0x9983f08f) & 0xc408c091;
    int pkgLength = PackageInfoJson.class.getName().length();
    long pkgSeed = 1141379092;
    long pkgValue = pkgLength;
    // Each byte b becomes a 16-bit lane holding bit i at bit 2i, via (b * 0x0101010101010101 &
    // 0x8040201008040201) * 0x0102040810204081 >>> 49 & 0x5555. Adding the spread seed to the
    // spread value leaves, at each odd bit, the carry seed_i & value_i. Odd bits start at zero, so
    // no carry travels further, and + and | agree because the four lanes do not overlap.
    long pkgSpread = ((((pkgSeed >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
        & 0x5555L) << 48 | ((((pkgSeed >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
        * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((pkgSeed >>> 8 & 0xffL) * 72340172838076673L
        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
        | ((pkgSeed & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))
        + (((((pkgValue >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
        & 0x5555L) << 48) + ((((pkgValue >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
        * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((pkgValue >>> 8 & 0xffL) * 72340172838076673L
        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
        | ((pkgValue & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)));
    // These steps take the odd bits of each lane, shift them to even positions and squeeze them
    // back to 8 bits per lane. After the fold, the value equals (int) (pkgSeed & pkgValue), the
    // AND of the seed and the class name length.
    long pkgTop = pkgSpread >>> 48 & 0xaaaaL;
    long pkgTopPairs = (pkgTop >>> 2 | pkgTop >>> 1) & 0x33333333L;
    long pkgTopNibbles = (pkgTopPairs >>> 2 | pkgTopPairs) & 0xf0f0f0fL;
    long pkgUpper = pkgSpread >>> 32 & 0xaaaaL;
    long pkgUpperPairs = (pkgUpper >>> 2 | pkgUpper >>> 1) & 0x33333333L;
    long pkgUpperNibbles = (pkgUpperPairs >>> 2 | pkgUpperPairs) & 0xf0f0f0fL;
    long pkgLower = pkgSpread >>> 16 & 0xaaaaL;
    long pkgLowerPairs = (pkgLower >>> 2 | pkgLower >>> 1) & 0x33333333L;
    long pkgLowerNibbles = (pkgLowerPairs >>> 2 | pkgLowerPairs) & 0xf0f0f0fL;
    long pkgBottom = pkgSpread & 0xaaaaL;
    long pkgBottomPairs = (pkgBottom >>> 2 | pkgBottom >>> 1) & 0x33333333L;
    long pkgBottomNibbles = (pkgBottomPairs | pkgBottomPairs >>> 2) & 0xf0f0f0fL;
    // Index trace with the 27-character name: 0x44081014 & 27 gives 16, and pkgMask is 0xC408C081.
    // Adding 16 | 0x511004 gives 0xC459D095, and XOR with 0xC459D090 gives 5, the one index here
    // not written by a literal.
    packageKey[0xc459d090 ^ pkgMask + ((int) (((pkgBottomNibbles | pkgBottomNibbles >>> 4) & 0xff00ffL)
        + ((((pkgLowerNibbles >>> 4 | pkgLowerNibbles) & 0xff00ffL) << 8)
        + (((pkgUpperNibbles >>> 4 | pkgUpperNibbles) & 0xff00ffL) << 16
        | ((pkgTopNibbles >>> 4 | pkgTopNibbles) & 0xff00ffL) << 24))) | 0x511004)] = -61;
    packageKey[6] = -89;
    packageKey[7] = 1;
    int byteMask = (~PackageInfoJson.class.getName().length() | 0x363d6c5c) & 0x26514612;
    int byteLength = PackageInfoJson.class.getName().length();
    long byteSeed = 138418818;
    long byteValue = byteLength;
    // Same spread, add and compact sequence as above, so the low part of byteFold is byteSeed &
    // byteLength. For 27 that is 0x82 & 0x1B, which is 2, before the OR with 0x82A19C0.
    long byteSpread = ((((byteSeed >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
        & 0x5555L) << 48 | ((((byteSeed >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
        * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((byteSeed >>> 8 & 0xffL) * 72340172838076673L
        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
        | ((byteSeed & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
        + (((((byteValue >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
        & 0x5555L) << 48) + (((((byteValue >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
        * 72624976668147841L >>> 49 & 0x5555L) << 32) + (((((byteValue >>> 8 & 0xffL) * 72340172838076673L
        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16)
        + (((byteValue & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))));
    long byteTop = byteSpread >>> 48 & 0xaaaaL;
    long byteTopPairs = (byteTop >>> 2 | byteTop >>> 1) & 0x33333333L;
    long byteTopNibbles = (byteTopPairs >>> 2 | byteTopPairs) & 0xf0f0f0fL;
    long byteUpper = byteSpread >>> 32 & 0xaaaaL;
    long byteUpperPairs = (byteUpper >>> 2 | byteUpper >>> 1) & 0x33333333L;
    long byteUpperNibbles = (byteUpperPairs >>> 2 | byteUpperPairs) & 0xf0f0f0fL;
    long byteLower = byteSpread >>> 16 & 0xaaaaL;
    long byteLowerPairs = (byteLower >>> 2 | byteLower >>> 1) & 0x33333333L;
    long byteLowerNibbles = (byteLowerPairs >>> 2 | byteLowerPairs) & 0xf0f0f0fL;
    long byteBottom = byteSpread & 0xaaaaL;
    long byteBottomPairs = (byteBottom >>> 2 | byteBottom >>> 1) & 0x33333333L;
    long byteBottomNibbles = (byteBottomPairs >>> 2 | byteBottomPairs) & 0xf0f0f0fL;
    int byteFold = (int) ((byteBottomNibbles >>> 4 | byteBottomNibbles) & 0xff00ffL
        | (((byteLowerNibbles >>> 4 | byteLowerNibbles) & 0xff00ffL) << 8
        | (((byteUpperNibbles >>> 4 | byteUpperNibbles) & 0xff00ffL) << 16)
        + (((byteTopNibbles >>> 4 | byteTopNibbles) & 0xff00ffL) << 24))) | 0x82a19c0;
    // (~n & f) * 2 - (n ^ f) equals f - n. With n = -byteMask, the byte is (byteFold + byteMask) ^
    // 0xD184A072, keeping only the low 8 bits.
    int byteNeg = -byteMask;
    packageKey[8] = (byte) (0xd184a072 ^ (~byteNeg & byteFold) * 2 - (byteNeg ^ byteFold));
    packageKey[9] = -86;
    packageKey[10] = 50;
    packageKey[11] = 73;
    byte[] packageCipher = new byte[12];
    packageCipher[0] = -96;
    packageCipher[1] = 125;
    packageCipher[2] = 53;
    // For a 27-character name this resolves to 0x818006A0 + 0x20251800 = 0xA1A51EA0, and XOR with
    // 0xA1A51EA3 gives index 3. Another name length could write a different slot and leave index 3
    // at zero.
    packageCipher[((~PackageInfoJson.class.getName().length() | 0xbfa0bb4) & 0x818006a0)
        + (PackageInfoJson.class.getName().length() & 0xa0040c00 | 0x20251800) ^ 0xa1a51ea3] = 18;
    packageCipher[4] = -2;
    packageCipher[5] = -45;
    packageCipher[6] = -84;
    packageCipher[7] = 119;
    packageCipher[8] = -73;
    packageCipher[9] = -5;
    packageCipher[10] = 73;
    packageCipher[11] = 69;
    transformBytes(packageKey, packageCipher);
    json.put(new String(packageKey, charset).intern(), pkg.packageName);

    // The data array has 22 bytes, and 22 % 4 leaves 2. transformBytes therefore runs its
    // single-byte steps for the last bytes after the word step.
    byte[] installKey = new byte[22];
    installKey[0] = 117;
    installKey[1] = 76;
    installKey[2] = 97;
    installKey[3] = -93;
    installKey[4] = 44;
    // With the 27-character name the index is 0x64830110 + 0x245022 = 0x64A75132, and XOR with
    // 0x64A75137 gives 5.
    installKey[((~PackageInfoJson.class.getName().length() | 0x69b229b7) & 0x64830110)
        + (PackageInfoJson.class.getName().length() & 0x4011022 | 0x245022) ^ 0x64a75137] = 42;
    installKey[6] = -12;
    installKey[7] = 106;
    installKey[8] = 124;
    installKey[9] = 77;
    installKey[10] = -3;
    installKey[11] = -115;
    installKey[12] = 34;
    installKey[13] = -14;
    installKey[14] = -97;
    installKey[15] = 23;
    installKey[16] = 127;
    installKey[17] = 74;
    installKey[18] = -109;
    installKey[19] = -34;
    installKey[20] = 62;
    installKey[21] = -85;
    int installSize = ((~PackageInfoJson.class.getName().length() | 0x1f89d490) & 0xa303b730)
        + (PackageInfoJson.class.getName().length() & 0xac2223e8 | 0xc2400c8);
    // ArrayMath.length decides the size. At least 22 entries are needed, because indices up to 21
    // are written below.
    byte[] installCipher = new byte[ArrayMath.length(installSize | 0xaf27b7ee, -1356351506, installSize)];
    installCipher[0] = 5;
    installCipher[1] = 82;
    int installMask = (~PackageInfoJson.class.getName().length() | 0x1c48061c) & 0xe08c395;
    installCipher[2] = (byte) (0xb1133869
        ^ BitMixer.blend(installMask, 3,
        -IntBits.merge(installMask, PackageInfoJson.class.getName().length() & 0x4284c181 | 0x40e40400), 1));
    // ~length | 0xFFEFFFBF is -1 for a 27-character name, since the low byte 0xE4 | 0xBF is 0xFF.
    // installBase is then 1209008352, or 0x481000E0.
    int installBase = (~PackageInfoJson.class.getName().length() | 0xffefffbf) + 1209008353;
    int installLength = PackageInfoJson.class.getName().length();
    long installSeed = 806387776;
    long installValue = installLength;
    // Value and seed are in the opposite order to the other blocks. The carries still give
    // installValue & installSeed, which is 0 for 27 and 0x30108040.
    long installSpread = ((((installValue >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
        & 0x5555L) << 48 | ((((installValue >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
        * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((installValue >>> 8 & 0xffL) * 72340172838076673L
        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
        | ((installValue & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
        + (((((installSeed >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
        & 0x5555L) << 48) + ((((installSeed >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
        * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((installSeed >>> 8 & 0xffL) * 72340172838076673L
        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
        | ((installSeed & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)));
    long installTop = installSpread >>> 48 & 0xaaaaL;
    long installTopPairs = (installTop >>> 2 | installTop >>> 1) & 0x33333333L;
    long installTopNibbles = (installTopPairs >>> 2 | installTopPairs) & 0xf0f0f0fL;
    long installUpper = installSpread >>> 32 & 0xaaaaL;
    long installUpperPairs = (installUpper >>> 2 | installUpper >>> 1) & 0x33333333L;
    long installUpperNibbles = (installUpperPairs >>> 2 | installUpperPairs) & 0xf0f0f0fL;
    long installLower = installSpread >>> 16 & 0xaaaaL;
    long installLowerPairs = (installLower >>> 2 | installLower >>> 1) & 0x33333333L;
    long installLowerNibbles = (installLowerPairs >>> 2 | installLowerPairs) & 0xf0f0f0fL;
    long installBottom = installSpread & 0xaaaaL;
    long installBottomPairs = (installBottom >>> 2 | installBottom >>> 1) & 0x33333333L;
    long installBottomNibbles = (installBottomPairs >>> 2 | installBottomPairs) & 0xf0f0f0fL;
    // Index trace: installBase + (0 | 0x32018000) is 0x7A1180E0, and XOR with 0x7A1180E3 gives 3.
    installCipher[installBase + ((int) ((installBottomNibbles >>> 4 | installBottomNibbles) & 0xff00ffL
        | (((installLowerNibbles >>> 4 | installLowerNibbles) & 0xff00ffL) << 8
        | (((installUpperNibbles >>> 4 | installUpperNibbles) & 0xff00ffL) << 16)
        + (((installTopNibbles >>> 4 | installTopNibbles) & 0xff00ffL) << 24))) | 0x32018000)
        ^ 0x7a1180e3] = -17;
    installCipher[4] = 54;
    installCipher[5] = 118;
    installCipher[6] = -126;
    installCipher[7] = 36;
    installCipher[8] = -15;
    installCipher[9] = 83;
    installCipher[10] = 124;
    installCipher[11] = -4;
    installCipher[12] = 102;
    installCipher[13] = -74;
    installCipher[14] = -32;
    installCipher[15] = -109;
    installCipher[16] = 3;
    installCipher[17] = 105;
    installCipher[18] = -47;
    installCipher[19] = -40;
    installCipher[20] = 83;
    installCipher[21] = -37;
    transformBytes(installKey, installCipher);
    // firstInstallTime is a long, so this entry is numeric.
    json.put(new String(installKey, charset).intern(), pkg.firstInstallTime);

    byte[] timeKey = {};
    byte[] timeCipher = new byte[15];
    timeCipher[0] = 81;
    timeCipher[1] = 64;
    timeCipher[2] = -84;
    timeCipher[3] = 120;
    timeCipher[4] = -48;
    timeCipher[5] = 125;
    int timeNot = ~PackageInfoJson.class.getName().length();
    // -timeNot - 1 is ~timeNot, which is the name length itself. For 27 this gives -28 +
    // 0x4647271B - 0x46472710, so timeMix is -17.
    int timeMix = timeNot + (-timeNot - 1 | 0x46472710) - 1179068176;
    // (x | c) - (x ^ c) equals x & c, here 0x228A200C. Adding 0x40108130 gives 0x629AA13C, and XOR
    // with 0x629AA13A gives index 6.
    timeCipher[0x629aa13a
        ^ (0x228a200c | timeMix) - (timeMix ^ 0x228a200c)
        + (PackageInfoJson.class.getName().length() & 0x42122000 | 0x40108130)] = 55;
    timeCipher[7] = 8;
    timeCipher[8] = 74;
    timeCipher[9] = -97;
    timeCipher[10] = -95;
    timeCipher[11] = 24;
    timeCipher[12] = 23;
    timeCipher[13] = -63;
    timeCipher[14] = 73;
    transformBytes(timeKey, timeCipher);
    // This entry takes result.timestamp rather than a PackageInfo field.
    json.put(new String(timeKey, charset).intern(), result.timestamp);

    byte[] permKey = new byte[11];
    permKey[0] = -63;
    permKey[1] = -68;
    permKey[2] = 121;
    permKey[3] = 89;
    int permMask = (~PackageInfoJson.class.getName().length() | 0xc5e43731) & 0xc720100a;
    int permLength = PackageInfoJson.class.getName().length();
    long permSeed = 37879822;
    long permValue = permLength;
    long permSpread = ((((permSeed >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
        & 0x5555L) << 48 | ((((permSeed >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
        * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((permSeed >>> 8 & 0xffL) * 72340172838076673L
        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
        | ((permSeed & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))
        + (((((permValue >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
        & 0x5555L) << 48) + ((((permValue >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
        * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((permValue >>> 8 & 0xffL) * 72340172838076673L
        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16)
        + (((permValue & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)));
    long permTop = permSpread >>> 48 & 0xaaaaL;
    long permTopPairs = (permTop >>> 2 | permTop >>> 1) & 0x33333333L;
    long permTopNibbles = (permTopPairs >>> 2 | permTopPairs) & 0xf0f0f0fL;
    long permUpper = permSpread >>> 32 & 0xaaaaL;
    long permUpperPairs = (permUpper >>> 2 | permUpper >>> 1) & 0x33333333L;
    long permUpperNibbles = (permUpperPairs >>> 2 | permUpperPairs) & 0xf0f0f0fL;
    long permLower = permSpread >>> 16 & 0xaaaaL;
    long permLowerPairs = (permLower >>> 2 | permLower >>> 1) & 0x33333333L;
    long permLowerNibbles = (permLowerPairs >>> 2 | permLowerPairs) & 0xf0f0f0fL;
    long permBottom = permSpread & 0xaaaaL;
    long permBottomPairs = (permBottom >>> 2 | permBottom >>> 1) & 0x33333333L;
    long permBottomNibbles = (permBottomPairs >>> 2 | permBottomPairs) & 0xf0f0f0fL;
    // permSeed & 27 is 0x0E & 0x1B, which is 10, and permMask is 0xC7201000. The sum with 10 |
    // 0x524224 is 0xC772522E, and XOR with 0xC772522A gives index 4.
    permKey[permMask + ((int) ((permBottomNibbles >>> 4 | permBottomNibbles) & 0xff00ffL
        | (((permLowerNibbles >>> 4 | permLowerNibbles) & 0xff00ffL) << 8
        | (((permUpperNibbles >>> 4 | permUpperNibbles) & 0xff00ffL) << 16)
        + (((permTopNibbles >>> 4 | permTopNibbles) & 0xff00ffL) << 24))) | 0x524224)
        ^ 0xc772522a] = -93;
    permKey[5] = 115;
    permKey[6] = 123;
    permKey[7] = -123;
    permKey[8] = (byte) (((~PackageInfoJson.class.getName().length() | 0x3ae68aee) & 0xc4962a08)
        + (PackageInfoJson.class.getName().length() & 0xec10b001 | 0x28009021) ^ 0x136945e2);
    permKey[9] = 65;
    permKey[10] = -28;
    // Here permKey is the second argument, the one transformBytes reads as key bytes, with a new
    // empty array as data. permName is then read from permKey.
    transformBytes(new byte[]{}, permKey);
    String permName = new String(permKey, charset).intern();
    JSONArray permissions = new JSONArray();
    String[] requestedPermissions = pkg.requestedPermissions;
    // When requestedPermissions is null the array stays empty but is still put, so this key
    // appears in every object.
    if (requestedPermissions != null) {
      for (String permission : requestedPermissions) {
        permissions.put(permission);
      }
    }
    json.put(permName, permissions);

    // The detail entry is added only when the result carries a detail.
    if (result.detail != null) {
      byte[] detailKey = {};
      byte[] detailCipher = new byte[19];
      detailCipher[0] = -37;
      detailCipher[1] = -95;
      detailCipher[2] = 123;
      detailCipher[3] = 3;
      detailCipher[4] = -121;
      detailCipher[((~PackageInfoJson.class.getName().length() | 0xe3d94c78) & 0xcc00a80)
          + (PackageInfoJson.class.getName().length() & 0x1c000290 | 0x50000010) ^ 0x5cc00a95] = 114;
      detailCipher[6] = -113;
      detailCipher[7] = 114;
      detailCipher[8] = -103;
      detailCipher[9] = 100;
      detailCipher[10] = -95;
      detailCipher[11] = 15;
      detailCipher[12] = -63;
      detailCipher[13] = -73;
      detailCipher[14] = -2;
      detailCipher[15] = -44;
      detailCipher[16] = -14;
      detailCipher[17] = 103;
      detailCipher[18] = -41;
      transformBytes(detailKey, detailCipher);
      json.put(new String(detailKey, charset).intern(), result.detail);
    }

    ApplicationInfo applicationInfo = pkg.applicationInfo;
    String publicSourceDir;
    String hash;
    // publicSourceDir is assigned inside the condition, so the null check and the read happen
    // once. A missing ApplicationInfo or path yields no digest.
    if (applicationInfo != null && (publicSourceDir = applicationInfo.publicSourceDir) != null) {
      File file = new File(publicSourceDir);
      int mode = AppConfig.mode;
      // FileDigest.digest runs on the package file path. A null return is handled like a missing
      // path: the digest key is left out.
      hash = FileDigest.digest(file);
    } else {
      hash = null;
    }
    if (hash != null) {
      // hashKey has 4 bytes, a multiple of 4, so transformBytes runs no single-byte steps for it.
      byte[] hashKey = {-90, -99, -76,
          (byte) (((~PackageInfoJson.class.getName().length() | 0x78f7412b) & 0x2b00053c)
          + (PackageInfoJson.class.getName().length() & 0x7240414 | 0x4a48080) ^ 0xd05b7a53)};
      byte[] hashCipher = new byte[8];
      hashCipher[0] = -73;
      hashCipher[1] = 44;
      hashCipher[2] = -78;
      hashCipher[3] = -96;
      hashCipher[4] = -51;
      int hashMask = ~PackageInfoJson.class.getName().length() | 0xbf8c26d6;
      long hashSeed = -266763692;
      long hashValue = hashMask;
      // hashValue is an int widened to long, but only its low 32 bits reach the lanes. The sum
      // therefore again yields hashSeed & hashMask on those bits.
      long hashSpread = ((((hashSeed >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
          & 0x5555L) << 48) + ((((hashSeed >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
          * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((hashSeed >>> 8 & 0xffL) * 72340172838076673L
          & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16)
          + (((hashSeed & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))
          + (((((hashValue >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
          & 0x5555L) << 48) + ((((hashValue >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
          * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((hashValue >>> 8 & 0xffL) * 72340172838076673L
          & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
          | ((hashValue & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)));
      long hashTop = hashSpread >>> 48 & 0xaaaaL;
      long hashTopPairs = (hashTop >>> 2 | hashTop >>> 1) & 0x33333333L;
      long hashTopNibbles = (hashTopPairs | hashTopPairs >>> 2) & 0xf0f0f0fL;
      long hashUpper = hashSpread >>> 32 & 0xaaaaL;
      long hashUpperPairs = (hashUpper >>> 2 | hashUpper >>> 1) & 0x33333333L;
      long hashUpperNibbles = (hashUpperPairs >>> 2 | hashUpperPairs) & 0xf0f0f0fL;
      long hashLower = hashSpread >>> 16 & 0xaaaaL;
      long hashLowerPairs = (hashLower >>> 2 | hashLower >>> 1) & 0x33333333L;
      long hashLowerNibbles = (hashLowerPairs >>> 2 | hashLowerPairs) & 0xf0f0f0fL;
      long hashBottom = hashSpread & 0xaaaaL;
      long hashBottomPairs = (hashBottom >>> 2 | hashBottom >>> 1) & 0x33333333L;
      long hashBottomNibbles = (hashBottomPairs | hashBottomPairs >>> 2) & 0xf0f0f0fL;
      // Trace for 27: hashMask is 0xFFFFFFF6 and the fold is 0xF0198254. Adding 0x05846101 gives
      // 0xF59DE355, and XOR with 0xF59DE350 gives index 5.
      hashCipher[(int) ((hashBottomNibbles | hashBottomNibbles >>> 4) & 0xff00ffL
          | (((hashTopNibbles | hashTopNibbles >>> 4) & 0xff00ffL) << 24
          | ((hashUpperNibbles >>> 4 | hashUpperNibbles) & 0xff00ffL) << 16
          | ((hashLowerNibbles >>> 4 | hashLowerNibbles) & 0xff00ffL) << 8))
          + (PackageInfoJson.class.getName().length() & 0x4191a000 | 0x5846101) ^ 0xf59de350] = -86;
      int altNot = ~PackageInfoJson.class.getName().length();
      long altSeed = -578917033;
      long altValue = altNot;
      // LongMixer.mix combines the spread parts and 0x5555555555555555 here, so the plain AND
      // result of the other blocks cannot be assumed for altSpread.
      long altSpread = LongMixer.mix((((altSeed >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
          >>> 49 & 0x5555L) << 48,
          (((altSeed >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
          & 0x5555L) << 32 | (((altSeed & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
          >>> 49 & 0x5555L | (((altSeed >>> 8 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
          * 72624976668147841L >>> 49 & 0x5555L) << 16),
          ((((altValue >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
          & 0x5555L) << 48) + (((((altValue >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
          * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((altValue >>> 8 & 0xffL) * 72340172838076673L
          & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
          | ((altValue & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)),
          6148914691236517205L);
      long altTop = altSpread >>> 48 & 0xaaaaL;
      long altTopPairs = (altTop >>> 2 | altTop >>> 1) & 0x33333333L;
      long altTopNibbles = (altTopPairs | altTopPairs >>> 2) & 0xf0f0f0fL;
      long altUpper = altSpread >>> 32 & 0xaaaaL;
      long altUpperPairs = (altUpper >>> 2 | altUpper >>> 1) & 0x33333333L;
      long altUpperNibbles = (altUpperPairs >>> 2 | altUpperPairs) & 0xf0f0f0fL;
      long altLower = altSpread >>> 16 & 0xaaaaL;
      long altLowerPairs = (altLower >>> 2 | altLower >>> 1) & 0x33333333L;
      long altLowerNibbles = (altLowerPairs >>> 2 | altLowerPairs) & 0xf0f0f0fL;
      long altBottom = altSpread & 0xaaaaL;
      long altBottomPairs = (altBottom >>> 2 | altBottom >>> 1) & 0x33333333L;
      long altBottomNibbles = (altBottomPairs | altBottomPairs >>> 2) & 0xf0f0f0fL;
      // Only the bits kept by the 0x80CE03 mask reach the index before the name-dependent addend
      // and the XOR. The result must land in 0..7.
      hashCipher[((int) ((altBottomNibbles >>> 4 | altBottomNibbles) & 0xff00ffL
          | (((altLowerNibbles >>> 4 | altLowerNibbles) & 0xff00ffL) << 8)
          + ((((altUpperNibbles >>> 4 | altUpperNibbles) & 0xff00ffL) << 16)
          + (((altTopNibbles | altTopNibbles >>> 4) & 0xff00ffL) << 24))) & 0x80ce03)
          + (PackageInfoJson.class.getName().length() & 0x1828220 | 0x5420060) ^ 0x5c2ce65] = -34;
      hashCipher[7] = 103;
      transformBytes(hashKey, hashCipher);
      json.put(new String(hashKey, charset).intern(), hash);
    }
    return json;
  }

  /**
   * Transforms data in place using key. Each whole 4-byte little-endian word of data is XORed with
   * the matching key word plus 0xE715D017. Then each byte after the last whole word goes through
   * single-byte steps that also rewrite key bytes. A loop turns an integer state into a case
   * selector on each pass, and each case does one step and sets the state for the next. key is
   * read at the same positions as data, so it needs at least as many bytes.
   */
  public static void transformBytes(byte[] data, byte[] key) {
    byte[] source = data;
    byte[] keyBytes = null;
    int tail = 0;
    int offset = 0;
    int remaining = 0;
    // Every case other than the set-up case reads target or keyBytes, which start null. The
    // starting state therefore has to reach set-up first.
    int state = 1180709023;
    byte[] target = null;
    while (true) {
      int stateMask = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
      int shifted = state >>> 8;
      int mixed = IntMixer.mix(shifted, stateMask, 1, -1 - shifted | -1 - stateMask);
      // (a ^ c) + (a & c) * 2 equals a + c, so folded is mixed + 0xF3F8BAED.
      int folded = (mixed ^ 0xf3f8baed) + (mixed & 0xf3f8baed) * 2;
      // Both are reset on every pass. A case that does not assign state continues with 1621215041.
      int nextState = 1565752577;
      state = 1621215041;
      // 0xCF769AFA is -814310662, and a + c - 2(a & c) equals a ^ c. The selector is therefore
      // folded ^ 0xCF769AFA.
      switch (folded - 814310662 - (folded & 0xcf769afa) * 2) {
        case -2000520841:
          {
            // Start of the single-byte steps. back equals tail, so the key is read at length -
            // tail, the first index past the whole words. A comparison with NaN is always false,
            // so the ternary yields 1 and positive is 1. remaining starts at tail and counts the
            // bytes still to do.
            int length = target.length;
            int back = 0 - (0 - tail);
            double value = keyBytes[(length & ~back) * 2 - (length ^ back)];
            int positive;
            if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
              positive = 0;
            } else {
              positive = 1;
            }
            if (positive == 0) {
              nextState = 1621215041;
            }
            if (positive != 0) {
              state = nextState;
            } else {
              state = -1164716566;
            }
            remaining = tail;
            continue;
          }
        case -870579640:
          {
            // offset is a multiple of 4, so offset | 0xFFFFFFFC is -4 and highIndex is offset + 3.
            // Likewise ~offset | 0xFFFFFFFD is -1, which makes midIndex offset + 2.
            int highIndex = offset - 1 - (offset | 0xfffffffc);
            byte keyHigh = keyBytes[highIndex];
            // The sign-extended byte becomes keyHigh << 24 for either sign. The first product
            // supplies it for negative bytes, the second for the others.
            int keyHighBits = (keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000);
            int midIndex = offset + 3 + (-1 - offset | 0xfffffffd);
            int keyMid = keyBytes[midIndex] & 0xff;
            // keyMid is below 256, so ~keyMid always has bit 16 set and the product is keyMid <<
            // 16. The same trick gives keyLow << 8 further down.
            int keyMidBits = keyMid * (~keyMid & 0x10000);
            // The bit ranges are disjoint, so this reduces to keyMidBits | keyHighBits.
            int keyUpper = ~((0xb46b5cf6 | ~keyMidBits | keyHighBits) - (keyMidBits & 0xb46b5cf6 | keyHighBits));
            int lowIndex = IndexMixer.next(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
            int keyLow = keyBytes[lowIndex] & 0xff;
            int keyLowBits = keyLow * (~keyLow & 0x100);
            int keyBase = keyBytes[offset] & 0xff;
            // (~b & x) + b equals x | b. keyWord is therefore base | low << 8 | mid << 16 | high
            // << 24.
            int keyWord = (~keyBase & keyLowBits + keyUpper - (keyLowBits & keyUpper)) + keyBase;
            byte dataHigh = target[highIndex];
            int dataHighBits = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (0xfeffffff & dataHigh) * (~dataHigh & 0x1000000);
            int dataMid = target[midIndex] & 0xff;
            int dataMidBits = dataMid * (~dataMid & 0x10000);
            int dataUpper = ~((dataHighBits | (~dataMidBits | 0xaf2f3113)) - (dataMidBits & 0xaf2f3113 | dataHighBits));
            int dataLow = target[lowIndex] & 0xff;
            int dataLowBits = dataLow * (~dataLow & 0x100);
            int dataPartial = IntMixer.mix(dataLowBits, dataUpper, 1, -1 - dataLowBits | -1 - dataUpper);
            // a - 1 - (~b | a) equals a | b, so the byte at offset fills the low 8 bits of
            // dataWord.
            int dataWord = dataPartial - 1 - (~(target[offset] & 0xff) | dataPartial);
            double keyValue = keyWord;
            // The NaN comparison yields 1, and 1 >>> 31 is 0, so shiftedKey is keyWord.
            int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
            // offsetKey is keyWord + 0xE715D017. The next line's sum minus twice the AND is
            // offsetKey ^ dataWord.
            int offsetKey = (shiftedKey ^ 0xe715d017) + (shiftedKey & 0xe715d017) * 2;
            int word = offsetKey + dataWord - (offsetKey & dataWord) * 2;
            // The result is written back little-endian into the same four positions it was read
            // from.
            target[offset] = (byte) word;
            target[lowIndex] = (byte) (word >>> 8);
            target[midIndex] = (byte) (word >>> 16);
            target[highIndex] = (byte) (word >>> 24);
            // (o ^ 4) + (o & 4) * 2 equals o + 4, which steps to the next word.
            offset = (offset ^ 4) + (offset & 4) * 2;
            int length = target.length;
            int tailLength = ArrayUtil.reduce(target.length);
            long position = offset;
            // (a & ~b) * 2 - (a ^ b) equals a - b, so limit is length - ArrayUtil.reduce(length).
            // The word step repeats while offset is below it.
            long limit = (length & ~tailLength) * 2 - (length ^ tailLength);
            if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
              state = 1910359311;
              continue;
            }
            state = 1621215041;
            continue;
          }
        case -97532338:
          {
            // Bytes past the last whole word: 2 for a 22-byte array, and 0 for 12 bytes, in which
            // case the single-byte steps are skipped.
            tail = target.length % 4;
            long position = tail;
            long one = 1;
            int below = (position < one ? -1 : position == one ? 0 : 1) >>> 31 & 1;
            if (below != 0) {
              state = 986083301;
            }
            if (below != 0) {
              continue;
            }
            break;
          }
        case 298177592:
          {
            int length = target.length;
            int back = 0 - remaining;
            int slot = IntMath.combine(length & 2 | IntBits.merge(back, length), back * 3);
            byte current = keyBytes[slot];
            int length1 = target.length;
            int forward = 0 - back;
            int combined = forward | length1;
            byte neighbour = keyBytes[BitMixer.blend(forward, 2, combined, length1 ^ forward ^ combined)];
            // (n ^ c) + 2 * (n & c) equals n + c. The key byte becomes the sum of two key bytes,
            // written into the caller's key array.
            keyBytes[slot] = (byte) ((byte) (neighbour ^ current) + (byte) ((byte) 2 * (byte) (neighbour & current)));
            state = 1565752577;
            continue;
          }
        case 373627814:
          return;
        case 975213712:
          {
            int length = target.length;
            int back = 0 - remaining;
            int length1 = target.length;
            int inverted = ~back;
            byte current = target[(length1 | back) - (0xd8e528c6 & inverted & length1) + ((back | 0xd8e528c6) & length1)];
            int length2 = target.length;
            byte keyByte = keyBytes[(length2 ^ inverted) + (length2 | back) * 2 + 1];
            // (length | back) * 2 - (length ^ back) is length + back, so the write goes to
            // target[length - remaining]. The value (k - c) + 2(~k & c) equals k ^ c.
            target[(length | back) * 2 - (length ^ back)] = (byte) ((byte) ((byte) keyByte - (byte) current)
                + (byte) ((byte) 2 * (byte) (~keyByte & current)));
            // ~r + 2r is r - 1. With remaining 2, the write lands at length - 2 and tail becomes
            // 1. With remaining 1, the write lands at length - 1, and since 1 is below 2 the state
            // leaves the tail steps.
            tail = ~remaining + remaining * 2;
            long position = remaining;
            long two = 2;
            int below = (position < two ? -1 : position == two ? 0 : 1) >>> 31 & 1;
            if (below != 0) {
              state = 986083301;
            }
            if (below != 0) {
              continue;
            }
            break;
          }
        case 1548321255:
          {
            int length = data.length;
            int rest = 0 - (0 - data.length % 4);
            // (length & ~rest) - (~length & rest) is length - rest, the bytes in whole words. That
            // is 0 for a 3-byte array, so the word step is skipped, and 12 for a 12-byte array.
            if ((length & ~rest) - (~length & rest) <= 0) {
              state = 1621215041;
            } else {
              state = 1910359311;
            }
            keyBytes = key;
            target = source;
            offset = 0;
            continue;
          }
        // Unknown selectors loop again with the state set before the switch.
        default:
          continue;
      }
      // Cases that break rather than continue get this fixed state.
      state = -1138188205;
    }
  }

  /**
   * XORs each byte of data with the key byte at the same index, in place, starting at index 0. It
   * runs as a state loop like transformBytes. key needs at least as many bytes as data.
   */
  public static void reverseBytes(byte[] data, byte[] key) {
    byte[] keyBytes = null;
    int index = 0;
    int next = 0;
    int state = -1850458006;
    byte[] target = null;
    while (true) {
      int shifted = state >>> 8;
      int positive = 1;
      int masked = shifted - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | shifted);
      int folded = -1700147435 - (masked & 2 | 2028104049 - masked);
      state = -1396193641;
      // ~f + (f | 1) * 2 equals f ^ 1, so the selector is folded ^ 1 ^ 0xAEBB822B.
      switch (0xaebb822b ^ ~folded + (folded | 1) * 2) {
        case -1940167324:
          {
            byte value = keyBytes[index];
            int negated = (byte) 0 - (byte) value;
            // (v & ~n) - (~v & n) equals v - n, and n is -v. The key byte becomes 2 * v, cut to 8
            // bits and written back into key.
            keyBytes[index] = (byte) ((byte) (value & ~negated) - (byte) (~value & negated));
            state = 614229416;
            continue;
          }
        case -360299937:
          {
            double value = keyBytes[next];
            // The NaN comparison always yields 1, so positive stays 1 and state becomes 614229416.
            // index then takes next, the position for the XOR step.
            if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
              positive = 0;
            }
            if (positive == 0) {
              state = 427928065;
            }
            if (positive != 0) {
              state = 614229416;
            }
            index = next;
            continue;
          }
        case 399486784:
          return;
        case 585276366:
          // An empty data array selects a different state from non-empty input. Set-up fills
          // target, keyBytes and next either way.
          if (data.length <= 0) {
            state = -1396193641;
          } else {
            state = 1985663266;
          }
          target = data;
          keyBytes = key;
          next = 0;
          continue;
        case 1733787683:
          {
            byte value = target[index];
            byte mask = keyBytes[index];
            // (m + v) - 2(m & v) equals m ^ v.
            target[index] = (byte) ((byte) ((byte) mask + (byte) value) - (byte) ((byte) 2 * (byte) (mask & value)));
            // (i ^ 1) + (i & 1) * 2 equals i + 1. The XOR step repeats while that stays below
            // target.length.
            next = (index ^ 1) + (index & 1) * 2;
            long position = next;
            long limit = target.length;
            if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
              state = 1985663266;
              continue;
            }
            break;
          }
        default:
          break;
      }
      state = -1396193641;
    }
  }

  /**
   * Writes this object's collection into parent under a single key. Mode 0 writes an array of
   * packageToJson objects. Any other kind writes an array with one object per registry that has
   * listeners. parent is touched only by the final put, so an exception thrown while building the
   * array leaves parent unchanged.
   */
  @Override
  public final void populate(JSONObject parent) throws JSONException {
    int kind = this.kind;
    AbstractCollection items = this.items;
    switch (kind) {
      case 0: {
        byte[] arr = {};
        transformBytes(arr, new byte[]{104,
            (byte) (((~PackageInfoJson.class.getName().length() | 0xc07da8d7) & 0x8982006)
            + (PackageInfoJson.class.getName().length() & 0xda20000 | 0x25220008) ^ 0x2dba2067), 21, -107, -35, 42,
            -38, 61});
        new String(arr, StandardCharsets.UTF_8).intern();

        JSONArray array = new JSONArray();
        // Array order follows list order. The cast relies on kind 0 having been set by the list
        // constructor.
        for (TimedDetection appReport : (ArrayList<TimedDetection>) items) {
          array.put(packageToJson(appReport));
        }
        int spareMask = (~PackageInfoJson.class.getName().length() | 0xf7c6ecb) & 0x200a802e;
        int length = PackageInfoJson.class.getName().length();
        int spareBits = (length | 0x2002d0a4) - (length ^ 0x2002d0a4);
        byte[] reportsKey = {};
        byte[] reportsCipher = new byte[15];
        reportsCipher[0] = 0;
        reportsCipher[1] = 60;
        // ~~x is x, so the class name length feeds slotMask directly before IntMixer.mix turns the
        // parts into the index.
        int slotMask = 0x87000084 & -1232737659 - (~~PackageInfoJson.class.getName().length() | 0xb685ea86);
        int slotBits = PackageInfoJson.class.getName().length() & 0x1008050;
        reportsCipher[IntMixer.mix(slotBits, -slotBits - 1 | 0xff3f7faf, 12615761, slotMask) ^ 0x87c080d6] = 109;
        reportsCipher[3] = -88;
        reportsCipher[4] = -33;
        reportsCipher[5] = 39;
        int listNot = ~PackageInfoJson.class.getName().length();
        long listSeed = 2052494808;
        long listValue = listNot;
        // Here 0x5555555555555555 is added as a third term, putting a one at every even bit. The
        // odd bits therefore no longer hold a plain AND of seed and value.
        long listSpread = ((((listSeed >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
            >>> 49 & 0x5555L) << 48 | ((((listSeed >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
            * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((listSeed >>> 8 & 0xffL) * 72340172838076673L
            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16) + (((listSeed & 0xffL)
            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
            + (((((listValue >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
            >>> 49 & 0x5555L) << 48) + ((((listValue >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
            * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((listValue >>> 8 & 0xffL) * 72340172838076673L
            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((listValue & 0xffL)
            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
            + 6148914691236517205L;
        long listTop = listSpread >>> 48 & 0xaaaaL;
        long listTopPairs = (listTop >>> 2 | listTop >>> 1) & 0x33333333L;
        long listTopNibbles = (listTopPairs >>> 2 | listTopPairs) & 0xf0f0f0fL;
        long listUpper = listSpread >>> 32 & 0xaaaaL;
        long listUpperPairs = (listUpper >>> 2 | listUpper >>> 1) & 0x33333333L;
        long listUpperNibbles = (listUpperPairs >>> 2 | listUpperPairs) & 0xf0f0f0fL;
        long listLower = listSpread >>> 16 & 0xaaaaL;
        long listLowerPairs = (listLower >>> 2 | listLower >>> 1) & 0x33333333L;
        long listLowerNibbles = (listLowerPairs >>> 2 | listLowerPairs) & 0xf0f0f0fL;
        long listBottom = listSpread & 0xaaaaL;
        long listBottomPairs = (listBottom >>> 1 | listBottom >>> 2) & 0x33333333L;
        long listBottomNibbles = (listBottomPairs | listBottomPairs >>> 2) & 0xf0f0f0fL;
        // The fold is masked with 0x251011A0 before the name-dependent addend and the XOR. The
        // index must fall inside 0..14.
        reportsCipher[((int) (((listBottomNibbles | listBottomNibbles >>> 4) & 0xff00ffL)
            + (((listLowerNibbles >>> 4 | listLowerNibbles) & 0xff00ffL) << 8
            | (((listUpperNibbles >>> 4 | listUpperNibbles) & 0xff00ffL) << 16)
            + (((listTopNibbles >>> 4 | listTopNibbles) & 0xff00ffL) << 24)))
            & 0x251011a0) + (PackageInfoJson.class.getName().length() & 0x7000460 | 0x12010440) ^ 0x371115e6] = -84;
        reportsCipher[7] = -46;
        reportsCipher[8] = -124;
        reportsCipher[9] = 116;
        reportsCipher[10] = -22;
        reportsCipher[11] = -117;
        reportsCipher[12] = 13;
        reportsCipher[13] = 67;
        reportsCipher[14] = -52;
        transformBytes(reportsKey, reportsCipher);
        // put replaces any value parent already holds under this key.
        parent.put(new String(reportsKey, StandardCharsets.UTF_8).intern(), array);
        return;
      }
      default: {
        byte[] arr = {};
        reverseBytes(arr, new byte[]{});
        new String(arr, StandardCharsets.UTF_8).intern();
        JSONArray array = new JSONArray();
        // LinkedHashSet keeps insertion order, so registries are visited in the order they were
        // added. Null entries are skipped.
        for (ListenerRegistry registry : (LinkedHashSet<ListenerRegistry>) items) {
          if (registry != null) {
            // listeners is used without a null check, so a registry with a null set throws here.
            LinkedHashSet listeners = registry.listeners;
            JSONObject entry;
            // An empty listener set produces no entry, so such registries add nothing to the
            // array.
            if (listeners.isEmpty()) {
              entry = null;
            } else {
              entry = new JSONObject();
              Iterator iterator = listeners.iterator();
              // All listeners of a registry write into the same entry. A later listener that puts
              // an existing key replaces the earlier value.
              while (iterator.hasNext()) {
                ((ChangeListener) iterator.next()).populate(entry);
              }
            }
            if (entry != null) {
              array.put(entry);
            }
          }
        }
        byte[] listKey = {};
        reverseBytes(listKey, new byte[]{});
        // The array is put even when no registry contributed an entry.
        parent.put(new String(listKey, StandardCharsets.UTF_8).intern(), array);
        return;
      }
    }
  }

  /**
   * Mode 1, for a set of registries. The set reference itself becomes items.
   */
  public PackageInfoJson(LinkedHashSet<ListenerRegistry> registries) {
    this.kind = 1;
    this.items = registries;
  }
}
