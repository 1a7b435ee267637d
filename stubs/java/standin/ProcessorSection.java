/*
 * Stand-in for the storage system: the processor-info section of its plot dumps, an MP work
 * table and an owner table, built from the mp.* keys of its data file.
 */
package standin;

import java.util.List;

public class ProcessorSection implements DumpSection {

    private static final int WORK_SIZE = 40;
    private static final int OWNER_SIZE = 1616;

    @Override
    public long dataId() {
        return 0x0C010000L;
    }

    @Override
    public List<Split> splits(StandInData data, int plot) {
        int mps = (int) DumpHandler.model(data)[1];
        byte[] b = new byte[(WORK_SIZE + OWNER_SIZE) * mps];
        for (long mp : data.longs("mp.numbers")) {
            // Work slot: the measuring time is the plot's MIC high, each busy counter grows by its
            // category's amount per plot.
            int work = WORK_SIZE * (int) mp;
            Bytes.putU32(b, work, data.micHigh(plot));
            long[] busy = data.longs("mp." + mp + ".busy");
            for (int c = 0; c < busy.length; c++) {
                Bytes.putU32(b, work + 4 + 4 * c, plot * busy[c]);
            }
            // Owner record: the current measuring time, then one entry per device.
            int owner = WORK_SIZE * mps + OWNER_SIZE * (int) mp;
            String[] devices = data.strings("mp." + mp + ".devices");
            Bytes.putU32(b, owner, data.getLong("mp.ownerTime"));
            Bytes.putU32(b, owner + 4, devices.length);
            for (int d = 0; d < devices.length; d++) {
                String[] f = devices[d].split(":");
                int entry = owner + 16 + 16 * d;
                Bytes.putU8(b, entry, Long.decode(f[0]));
                Bytes.putU8(b, entry + 1, Long.decode(f[1]));
                Bytes.putU32(b, entry + 4, Long.decode(f[2]));
                Bytes.putU32(b, entry + 8, Long.decode(f[3]));
            }
        }
        return List.of(new Split(dataId(), b));
    }
}
