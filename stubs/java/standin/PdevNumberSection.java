/*
 * Stand-in for the storage system: the PDEV-number section of its plot dumps, one split per 16 CUs;
 * a basic LDEV counts the drives of its parity group (pg.<id>.drives).
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class PdevNumberSection implements DumpSection {

    private static final int CU_SIZE = 8 + 8 * 256;

    public long dataId() {
        return 0x03040000L;
    }

    public List<Split> splits(StandInData data, int plot) {
        TreeMap<Long, Long> basic = LdevInfoSection.basic(data);
        int cus = 4 * LdevInfoSection.splitCount(data);
        List<Split> splits = new ArrayList<>();
        for (int k = 0; 16 * k < cus; k++) {
            int count = Math.min(16, cus - 16 * k);
            byte[] b = new byte[16 + CU_SIZE * count];
            Bytes.putU32(b, 0, count);
            for (int t = 0; t < count; t++) {
                for (int l = 0; l < 256; l++) {
                    long ldev = 256L * (16 * k + t) + l;
                    int off = 16 + CU_SIZE * t + 8 + 8 * l;
                    Bytes.putU32(b, off, ldev);
                    if (basic.containsKey(ldev)) {
                        Bytes.putU32(b, off + 4, data.getLong("pg." + basic.get(ldev) + ".drives"));
                    }
                }
            }
            splits.add(new Split(dataId() + 0x10 * k, b));
        }
        return splits;
    }
}
