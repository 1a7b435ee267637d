/*
 * Stand-in for the storage system: the frontend-port section of its plot dumps, a target and an
 * initiator block of per-port IO, transfer and response counters.
 */
package standin;

import java.util.List;

public class FrontendPortSection implements DumpSection {

    /** Ports of the stand-in's model (VSP G900): the port sections hold one record per port. */
    static final int PORTS = 128;

    private static final int BLOCK = 32 + 64 * PORTS;

    @Override
    public long dataId() {
        return 0x02040000L;
    }

    @Override
    public List<Split> splits(StandInData data, int plot) {
        byte[] b = new byte[2 * BLOCK];
        writeBlock(b, 0, "fe.target.", data, plot);
        writeBlock(b, BLOCK, "fe.initiator.", data, plot);
        return List.of(new Split(dataId(), b));
    }

    /** Reads are the output counters, writes the input ones; totals are their sums. */
    private static void writeBlock(byte[] b, int block, String key, StandInData data, int plot) {
        Bytes.putU32(b, block + 16, data.micHigh(plot));
        for (int port = 0; port < PORTS; port++) {
            long[] g = data.longs(key + port);
            if (g.length == 0) {
                continue;
            }
            long[] v = new long[6];
            for (int k = 0; k < 6; k++) {
                v[k] = plot * g[k];
            }
            int off = block + 32 + 64 * port;
            Bytes.putU32(b, off, v[0] + v[3]);
            Bytes.putU32(b, off + 4, v[3]);
            Bytes.putU32(b, off + 8, v[0]);
            Bytes.putU32(b, off + 16, v[1] + v[4]);
            Bytes.putU32(b, off + 20, v[4]);
            Bytes.putU32(b, off + 24, v[1]);
            Bytes.putU64(b, off + 32, v[2] + v[5]);
            Bytes.putU64(b, off + 40, v[5]);
            Bytes.putU64(b, off + 48, v[2]);
        }
    }
}
