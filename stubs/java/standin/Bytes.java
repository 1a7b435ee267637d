/*
 * Stand-in for the storage system: little-endian writers for its plot dumps.
 */
package standin;

public class Bytes {

    public static void putU8(byte[] b, int off, long v) {
        b[off] = (byte) v;
    }

    public static void putU16(byte[] b, int off, long v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >>> 8);
    }

    public static void putU32(byte[] b, int off, long v) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) (v >>> (8 * i));
        }
    }

    public static void putU64(byte[] b, int off, long v) {
        putU32(b, off, v);
        putU32(b, off + 4, v >>> 32);
    }

    /** The TCUR form: two little-endian words, the high word first. */
    public static void putU64T(byte[] b, int off, long v) {
        putU32(b, off, v >>> 32);
        putU32(b, off + 4, v);
    }

    /** Text in a fixed field, each 4-byte group reversed (SPM names and WWNs). */
    public static void putReversed(byte[] b, int off, byte[] text, int fieldSize) {
        byte[] field = new byte[fieldSize];
        System.arraycopy(text, 0, field, 0, Math.min(text.length, fieldSize));
        for (int i = 0; i < fieldSize; i++) {
            b[off + i] = field[(i / 4) * 4 + 3 - i % 4];
        }
    }
}
