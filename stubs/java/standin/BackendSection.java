/*
 * Stand-in for the storage system: the backend section of its plot dumps, 16 SAS ports of u64
 * read/write command and transfer counters.
 */
package standin;

import java.util.List;

public class BackendSection implements DumpSection {

    @Override
    public long dataId() {
        return 0x0E010000L;
    }

    @Override
    public List<Split> splits(StandInData data, int plot) {
        byte[] b = new byte[32 * 16];
        for (int port = 0; port < 16; port++) {
            long[] g = data.longs("be." + port);
            for (int k = 0; k < g.length; k++) {
                Bytes.putU64(b, 32 * port + 8 * k, plot * g[k]);
            }
        }
        return List.of(new Split(dataId(), b));
    }
}
