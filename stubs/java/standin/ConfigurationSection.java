/*
 * Stand-in for the storage system: the configuration section of its plot dumps, the host group,
 * LUN and LDEV of each port path in lu.paths, one split per 8 ports.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationSection implements DumpSection {

    private static final int PORT_SIZE = 2048 * 12;

    public long dataId() {
        return 0x09010000L;
    }

    public List<Split> splits(StandInData data, int plot) {
        // lu.paths: <port index>:<host group>:<LUN>:<ldev>,...; a port's paths fill its slots in order
        List<int[]> paths = new ArrayList<>();
        int lastPort = 0;
        for (String path : data.strings("lu.paths")) {
            String[] f = path.split(":");
            paths.add(new int[] {Integer.decode(f[0]), Integer.decode(f[1]), Integer.decode(f[2]), Integer.decode(f[3])});
            lastPort = Math.max(lastPort, paths.get(paths.size() - 1)[0]);
        }
        List<Split> splits = new ArrayList<>();
        int[] used = new int[lastPort + 1];
        for (int k = 0; k <= lastPort / 8; k++) {
            byte[] b = new byte[16 + 8 * PORT_SIZE];
            for (int off = 16; off < b.length; off += 12) {
                Bytes.putU32(b, off + 4, 0xFFFFFFFFL);
            }
            for (int[] p : paths) {
                if (p[0] / 8 == k) {
                    int off = 16 + PORT_SIZE * (p[0] % 8) + 12 * used[p[0]]++;
                    Bytes.putU16(b, off, p[1]);
                    Bytes.putU16(b, off + 2, p[2]);
                    Bytes.putU32(b, off + 4, p[3]);
                }
            }
            splits.add(new Split(0x09010100L + k, b));
        }
        return splits;
    }
}
