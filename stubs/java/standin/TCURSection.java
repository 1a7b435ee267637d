/*
 * Stand-in for the storage system: the TCUR section (TrueCopy and UR volumes), one split per
 * 1024 LDEVs, from the tcur.* keys of the data file.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TCURSection implements DumpSection {

    private static final int DEV_SIZE = 136;

    /** Journal fields: data and JNCB fill rates, processing JNCB, UR IO, UR data, time. */
    private static final int[][] JOURNAL = {
        {12, 4, 1}, {16, 4, 1}, {32, 4, 0}, {36, 4, 0}, {40, 8, 0}, {48, 8, 0}};

    /** Collection-area fields per attribute: offset, width (8 = u64T), 1 for a fixed value. */
    private static final Map<Long, int[][]> FIELDS = Map.of(
            128L, new int[][] {{0, 4, 0}, {4, 4, 0}, {8, 8, 0}, {16, 8, 0}, {24, 8, 0},
                {32, 8, 0}, {44, 4, 0}, {56, 4, 1}, {60, 4, 1}},
            8L, new int[][] {{0, 4, 0}, {8, 8, 0}, {16, 8, 0}, {28, 4, 0}},
            2L, JOURNAL,
            1L, JOURNAL);

    @Override
    public long dataId() {
        return 0x04010000L;
    }

    @Override
    public List<Split> splits(StandInData data, int plot) {
        long[] ldevs = data.longs("tcur.ldevs");
        long[] attributes = data.longs("tcur.attributes");
        long[] journals = data.longs("tcur.journals");
        List<Split> splits = new ArrayList<>();
        int d = 0;
        for (int k = 0; d < ldevs.length; k++) {
            int first = d;
            while (d < ldevs.length && ldevs[d] / 1024 == k) {
                d++;
            }
            byte[] b = new byte[16 + DEV_SIZE * (d - first)];
            Bytes.putU32(b, 0, data.getLong("tcur.dataLengthUnit"));
            Bytes.putU32(b, 4, data.getLong("tcur.timeUnit"));
            Bytes.putU32(b, 12, d - first);
            for (int i = first; i < d; i++) {
                int o = 16 + DEV_SIZE * (i - first);
                Bytes.putU16(b, o, ldevs[i] >>> 16);
                Bytes.putU16(b, o + 2, ldevs[i]);
                Bytes.putU16(b, o + 4, attributes[i]);
                Bytes.putU16(b, o + 6, journals[i]);
                long[] values = data.longs("tcur.dev" + i);
                int[][] fields = FIELDS.get(attributes[i]);
                for (int f = 0; f < fields.length; f++) {
                    long v = fields[f][2] == 1 ? values[f] : plot * values[f];
                    if (fields[f][1] == 8) {
                        Bytes.putU64T(b, o + 16 + fields[f][0], v);
                    } else {
                        Bytes.putU32(b, o + 16 + fields[f][0], v);
                    }
                }
            }
            splits.add(new Split(0x04010400L + 4 * k, b));
        }
        return splits;
    }
}
