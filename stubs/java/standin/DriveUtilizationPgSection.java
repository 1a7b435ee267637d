/*
 * Stand-in for the storage system: the drive-utilization PG section of its plot dumps, a record
 * for each parity group holding basic LDEVs, in ascending order, with 1-based PG ids.
 */
package standin;

import java.util.List;
import java.util.TreeSet;

public class DriveUtilizationPgSection implements DumpSection {

    public long dataId() {
        return 0x03030000L;
    }

    public List<Split> splits(StandInData data, int plot) {
        byte[] b = new byte[0x240 * 48];
        int off = 0;
        for (long pg : new TreeSet<>(LdevInfoSection.basic(data).values())) {
            Bytes.putU32(b, off, pg + 1);
            // pg.<id>.busy: random read, random write data / parity, seq read, seq write data / parity
            long[] growth = data.longs("pg." + pg + ".busy");
            for (int i = 0; i < growth.length; i++) {
                Bytes.putU32(b, off + 0x18 + 4 * i, plot * growth[i]);
            }
            off += 48;
        }
        return List.of(new Split(dataId(), b));
    }
}
