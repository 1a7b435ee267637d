/*
 * Stand-in for the storage system: the SPM (FC) section of its plot dumps, its target and
 * initiator ports, the performance of each WWN logged in to a port, the WWN table with
 * nicknames, and the SPM groups.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.List;

public class SpmFcSection implements DumpSection {

    /** The WWN performance table always holds 128 ports; the port tables hold the model's. */
    private static final int WWN_PORTS = FrontendPortSection.PORTS;

    @Override
    public long dataId() {
        return 0x02030000L;
    }

    @Override
    public List<Split> splits(StandInData data, int plot) {
        int ports = (int) DumpHandler.model(data)[2];
        int portBlock = 32 + 80 * ports;
        int wwnPerf = 2 * portBlock;
        int setting = wwnPerf + 1024 * WWN_PORTS;
        int groups = setting + 48 + 80 * 2049;
        byte[] b = new byte[groups + 64 * 513];
        for (int port = 0; port < WWN_PORTS; port++) {
            // per login: WWN table index, then the growth of IO, transfer and response
            long[] logins = data.longs("spm.login." + port);
            long[] sum = new long[3];
            for (int r = 0; r < logins.length / 4; r++) {
                int off = wwnPerf + 1024 * port + 32 * r;
                Bytes.putU8(b, off, port);
                Bytes.putU16(b, off + 2, logins[4 * r]);
                Bytes.putU32(b, off + 4, plot * logins[4 * r + 1]);
                Bytes.putU32(b, off + 8, plot * logins[4 * r + 2]);
                Bytes.putU64(b, off + 16, plot * logins[4 * r + 3]);
                for (int k = 0; k < 3; k++) {
                    sum[k] += plot * logins[4 * r + 1 + k];
                }
            }
            // the frontend section's target and initiator ports, with their logins' sums
            if (port < ports) {
                putPort(b, 32 + 80 * port, port, data.get("fe.target." + port), sum);
                putPort(b, portBlock + 32 + 80 * port, port, data.get("fe.initiator." + port), sum);
            }
        }
        for (int idx = 1; idx <= 2048; idx++) {
            String[] wwn = data.strings("spm.wwn." + idx);
            if (wwn.length == 0) {
                continue;
            }
            int off = setting + 48 + 80 * idx;
            Bytes.putReversed(b, off, HexFormat.of().parseHex(wwn[0]), 8);
            Bytes.putReversed(b, off + 8, wwn[1].getBytes(StandardCharsets.US_ASCII), 64);
            Bytes.putU16(b, off + 72, Long.parseLong(wwn[2]));
            Bytes.putU8(b, off + 74, 1);
        }
        for (int g = 1; g <= 512; g++) {
            String name = data.get("spm.group." + g);
            if (name != null) {
                Bytes.putReversed(b, groups + 64 * g, name.getBytes(StandardCharsets.US_ASCII), 64);
            }
        }
        return List.of(new Split(dataId(), b));
    }

    private static void putPort(byte[] b, int off, int port, String fePort, long[] sum) {
        if (fePort == null) {
            return;
        }
        Bytes.putU8(b, off, port);
        Bytes.putU8(b, off + 1, 1);
        Bytes.putU32(b, off + 24, sum[0]);
        Bytes.putU32(b, off + 40, sum[1]);
        Bytes.putU64(b, off + 64, sum[2]);
    }
}
