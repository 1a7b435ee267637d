/*
 * Stand-in for the storage system: a port-error section of its plot dumps (FC or iSCSI), one
 * 48-byte record of u32 error counters per port.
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
        byte[] b = new byte[48 * FrontendPortSection.PORTS];
        for (int port = 0; port < FrontendPortSection.PORTS; port++) {
            long[] g = data.longs(key + port);
            for (int k = 0; k < g.length; k++) {
                Bytes.putU32(b, 48 * port + offsets[k], plot * g[k]);
            }
        }
        return List.of(new Split(id, b));
    }
}
