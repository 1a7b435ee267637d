/*
 * Stand-in for the storage system: the cache-info section of its plot dumps, the USE/DTY/SF
 * ratios and the used segment counts, from the cache.* keys of its data file.
 */
package standin;

import java.util.List;

public class CacheSection implements DumpSection {

    @Override
    public long dataId() {
        return 0x0D010000L;
    }

    @Override
    public List<Split> splits(StandInData data, int plot) {
        byte[] b = new byte[920];
        putRatios(b, 0, data.longs("cache.system"));
        for (int m = 0; m < 2; m++) {
            putRatios(b, 16 + 4 * m, data.longs("cache.mppk." + m));
            putRatios(b, 24 + 128 * m, data.longs("cache.clpr." + m));
            long[] used = data.longs("cache.used." + m);
            for (int k = 0; k < used.length; k++) {
                Bytes.putU32(b, 408 + 256 * m + 4 * k, used[k]);
            }
        }
        return List.of(new Split(dataId(), b));
    }

    /** USE, DTY, SF triples, one 4-byte entry each. */
    private static void putRatios(byte[] b, int off, long[] ratios) {
        for (int i = 0; i < ratios.length; i++) {
            Bytes.putU8(b, off + 4 * (i / 3) + i % 3, ratios[i]);
        }
    }
}
