/*
 * Stand-in for the storage system: the LDEV-info section of its plot dumps, one split per 1024
 * LDEVs (4 CU blocks of 256 records), for the basic and DP LDEVs of the data file.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class LdevInfoSection implements DumpSection {

    static final int BLOCK_SIZE = 16 + 256 * 224;

    /** Record offsets of the counters ldev.<n>.counters grows, in its order; the last two are u64. */
    private static final int[] COUNTERS = {48, 52, 56, 60, 64, 68, 72, 76, 104, 108, 112, 128, 132, 136, 140, 160, 168};

    public long dataId() {
        return 0x02010000L;
    }

    /** The basic LDEVs and their PG ids, from ldev.basic=<ldev>:<PG id>,... */
    static TreeMap<Long, Long> basic(StandInData data) {
        TreeMap<Long, Long> basic = new TreeMap<>();
        for (String item : data.strings("ldev.basic")) {
            String[] f = item.split(":");
            basic.put(Long.decode(f[0]), Long.decode(f[1]));
        }
        return basic;
    }

    /** Splits needed to reach the highest basic or DP LDEV. */
    static int splitCount(StandInData data) {
        long last = basic(data).isEmpty() ? 0 : basic(data).lastKey();
        for (long ldev : data.longs("ldev.dp")) {
            last = Math.max(last, ldev);
        }
        return (int) (last / 1024 + 1);
    }

    public List<Split> splits(StandInData data, int plot) {
        TreeMap<Long, Long> basic = basic(data);
        List<Long> dp = new ArrayList<>();
        for (long ldev : data.longs("ldev.dp")) {
            dp.add(ldev);
        }
        List<Split> splits = new ArrayList<>();
        for (int k = 0; k < splitCount(data); k++) {
            byte[] b = new byte[4 * BLOCK_SIZE];
            for (int c = 0; c < 4; c++) {
                Bytes.putU32(b, BLOCK_SIZE * c + 4, data.micHigh(plot));
                for (int l = 0; l < 256; l++) {
                    long ldev = 1024L * k + 256 * c + l;
                    int off = BLOCK_SIZE * c + 16 + 224 * l;
                    Bytes.putU32(b, off + 12, 0xFFFFFFFFL); // not dispersed
                    if (basic.containsKey(ldev)) {
                        Bytes.putU32(b, off, 1);
                        Bytes.putU32(b, off + 4, basic.get(ldev));
                    } else if (dp.contains(ldev)) {
                        Bytes.putU32(b, off, 2);
                    } else {
                        Bytes.putU32(b, off + 44, 0xFFFFFFFFL); // emulation type: undefined
                        continue;
                    }
                    long[] growth = data.longs("ldev." + ldev + ".counters");
                    for (int i = 0; i < growth.length; i++) {
                        if (COUNTERS[i] < 160) {
                            Bytes.putU32(b, off + COUNTERS[i], plot * growth[i]);
                        } else {
                            Bytes.putU64(b, off + COUNTERS[i], plot * growth[i]);
                        }
                    }
                }
            }
            splits.add(new Split(0x02010400L + 4 * k, b));
        }
        return splits;
    }
}
