/*
 * Adds change listeners to an insertion-ordered set, but each register call first runs a
 * switch-driven loop over two local eight-byte tables. The loop rewrites the first table in place,
 * word by word and then byte by byte for any leftover tail. It then builds an interned UTF-8
 * string from that table, discards the string, adds the listener and returns. All loop variables
 * are local to the call, so calls share only the listener set, which is not synchronized.
 */
package app.strings;

import app.codec.ArrayMath;
import app.codec.BitMixer;
import app.codec.IntMath;

import java.nio.charset.StandardCharsets;

public final class ListenerRegistry {
    /**
     * A raw LinkedHashSet keeps listeners in registration order and stores a listener equal to one
     * already present only once; the field is public and mutable, so outside code can change it
     * directly.
     */
    public final java.util.LinkedHashSet listeners = new java.util.LinkedHashSet<>();

    public final void register(ChangeListener listener) {
      // Both this table and the key below are eight bytes long, so whole four-byte words cover
      // them and no tail bytes remain (8 % 4 == 0).
      byte[] encoded = {33, 0, 123, 76, 18, -71, 49, -107};
      byte[] key = new byte[8];
      key[0] = 44;
      key[1] = 92;
      key[2] = -82;
      key[3] = -121;
      key[4] = 26;
      key[5] = -22;
      key[6] = -47;
      key[7] = 67;
      byte[] keyBuf = null;
      int tail = 0;
      int pos = 0;
      int remaining = 0;
      // Seeds the dispatcher: each pass derives the switch label from this value with mask
      // arithmetic, and the case body then sets the value for the next pass.
      int state = -894652659;
      byte[] buf = null;
      // State machine that decodes the byte table in place before the listener is added.
      while (true) {
        int scaled = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
        int shifted = state >>> 8;
        int combined = shifted + scaled - (shifted & scaled);
        int mixed = (combined ^ 0x56e7650f) + (combined & 0x56e7650f) * 2;
        // Default for the next pass; every case shown overwrites it before continuing or breaking.
        state = 1298988808;
        switch (mixed - 1434379843 + (~mixed & 0x557ee643) * 2) {
          case -1970406716:
            {
              int len = buf.length;
              int negTail = 0 - tail;
              int notNegTail = ~negTail;
              int index = (len | negTail) - (0x23ed3929 & notNegTail & len) + ((negTail | 0x23ed3929) & len);
              byte current = keyBuf[index];
              int size = buf.length;
              byte next = keyBuf[(size ^ notNegTail) + (negTail | size) * 2 + 1];
              int negCurrent = (byte) 0 - (byte) current;
              keyBuf[index] = (byte) ((byte) ((byte) 2 * (byte) (next & ~negCurrent)) - (byte) (next ^ negCurrent));
              state = -34715366;
              continue;
            }
          case -1882653318:
            {
              int byte3Index = pos - 1 - (pos | 0xfffffffc);
              byte keyTop = (byte) keyBuf[byte3Index];
              int keyHi = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
              int byte2Index = pos + 3 + (-1 - pos | 0xfffffffd);
              int keyB2 = keyBuf[byte2Index] & 0xff;
              int keyB2Shifted = keyB2 * (~keyB2 & 0x10000);
              int keyUpper = ~((keyHi | (~keyB2Shifted | 0x45bca602)) - (keyB2Shifted & 0x45bca602 | keyHi));
              int byte1Index = BitMixer.mix(0x29123d34 & pos, pos, 1, 0x29123d35 & pos);
              int keyB1 = keyBuf[byte1Index] & 0xff;
              int keyPartial = (~keyUpper & keyB1 * (~keyB1 & 0x100)) + keyUpper;
              int keyWord = keyPartial - 1 - (~(keyBuf[pos] & 0xff) | keyPartial);
              byte dataTop = (byte) buf[byte3Index];
              int dataHi = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
              int dataB2 = buf[byte2Index] & 0xff;
              int dataB2Shifted = dataB2 * (~dataB2 & 0x10000);
              int dataUpper = ~((dataHi | (~dataB2Shifted | 0xe56f6087)) - (dataB2Shifted & 0xe56f6087 | dataHi));
              int dataB1 = buf[byte1Index] & 0xff;
              int dataB1Shifted = dataB1 * (~dataB1 & 0x100);
              int dataB0 = buf[pos] & 0xff;
              int dataWord = (dataB1Shifted + dataUpper - (dataB1Shifted & dataUpper) & ~dataB0) + dataB0;
              double keyValue = keyWord;
              // Comparisons with NaN are always false, so the ternary yields 1, 1 >>> 31 is 0, and
              // the key word is shifted by zero.
              int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
              // a + b - 2(a & b) equals a ^ b, so this XORs the key word into the data word before
              // further constant mixing.
              int xored = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
              int word = 659933421 - (xored & 2 | -1983400303 - xored);
              buf[pos] = (byte) word;
              buf[byte1Index] = (byte) (word >>> 8);
              buf[byte2Index] = (byte) (word >>> 16);
              buf[byte3Index] = (byte) (word >>> 24);
              // (pos ^ 4) + 2(pos & 4) equals pos + 4; with limit = length - length % 4 (8 here),
              // pos runs 0, 4, 8 and two words are processed.
              pos = (pos ^ 4) + (pos & 4) * 2;
              int len = buf.length;
              int negRemainder = 0 - buf.length % 4;
              long current = pos;
              long limit = (len ^ negRemainder) + (len & negRemainder) * 2;
              int less = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
              if (less != 0) {
                state = 196573321;
              } else {
                state = 145880015;
              }
              if (less != 0) {
                state = -826922365;
              }
              continue;
            }
          case -625567707:
            {
              // The string is built from the table after its in-place rewrite and then dropped;
              // only the interning side effect remains.
              new String(encoded, StandardCharsets.UTF_8).intern();
              // This is the only path that returns, so the listener is added only after the loop
              // reaches this case.
              this.listeners.add(listener);
              return;
            }
          case 172635213:
            {
              int len = buf.length;
              int negRemaining = 0 - remaining;
              // Reads the key byte at length - remaining; the NaN comparison is never <= -1, so
              // the else branch is taken.
              double value = (byte) keyBuf[(len ^ negRemaining) + (len & negRemaining) * 2];
              if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                state = 196573321;
              } else {
                state = -34715366;
              }
              tail = remaining;
              continue;
            }
          case 614184219:
            {
              int len = buf.length;
              int negTail = 0 - tail;
              int merged = IntMath.merge(negTail, len);
              int size = buf.length;
              byte current = buf[(size ^ negTail) + (size & negTail) * 2];
              int keyLen = buf.length;
              int posTail = 0 - negTail;
              byte keyByte = keyBuf[(keyLen & ~posTail) * 2 - (keyLen ^ posTail)];
              // keyByte + current - 2(keyByte & current) is an XOR, applied to a single tail byte
              // at index length - tail.
              buf[ArrayMath.combine(len & 2 | merged, negTail * 3)] = (byte) ((byte) ((byte) keyByte + (byte) current)
                      - (byte) ((byte) 2 * (byte) (keyByte & current)));
              remaining = (0xebda5001 | tail) + (0x1425affe | tail);
              long currentTail = tail;
              long limit = 2;
              // Tail handling stops once tail is below 2.
              int less = (currentTail < limit ? -1 : currentTail == limit ? 0 : 1) >>> 31 & 1;
              if (less != 0) {
                state = 196573321;
              } else {
                state = 1298988808;
              }
              if (less != 0) {
                break;
              }
              continue;
            }
          case 835516413:
            keyBuf = key;
            buf = encoded;
            pos = 0;
            state = -826922365;
            continue;
          case 1888416065:
            {
              // Bytes left after whole words; a remainder of zero leaves the switch through the
              // break.
              remaining = buf.length % 4;
              long count = remaining;
              long limit = 1;
              int less = (count < limit ? -1 : count == limit ? 0 : 1) >>> 31 & 1;
              if (less != 0) {
                state = 196573321;
              }
              if (less != 0) {
                break;
              }
              continue;
            }
          default:
            state = 196573321;
            continue;
        }
        // Shared state after any break out of the switch.
        state = -518432968;
      }
    }
}
