/*
 * Stand-in for the storage system: a port-error section of its plot dumps (FC or iSCSI), one
 * 48-byte record of u32 error counters for each of the first perr.ports ports.
 */
package standin;

import java.util.List;

public class PortErrorSection implements DumpSection {

    private final long id;
    private final String key;
    private final int[] offsets;

    /** Key + port index names the counters' growth in the data file; offsets place them. */
    public PortErrorSection(long id, String key, int... offsets) {
        this.id = id;
        this.key = key;
        this.offsets = offsets;
    }

    @Override
    public long dataId() {
        return id;
    }

    @Override
    public List<Split> splits(StandInData data, int plot) {
        int ports = data.getInt("perr.ports");
        byte[] b = new byte[48 * ports];
        for (int port = 0; port < ports; port++) {
            long[] g = data.longs(key + port);
            for (int k = 0; k < g.length; k++) {
                Bytes.putU32(b, 48 * port + offsets[k], plot * g[k]);
            }
        }
        return List.of(new Split(id, b));
    }
}
