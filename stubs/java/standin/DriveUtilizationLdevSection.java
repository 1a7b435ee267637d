/*
 * Stand-in for the storage system: the drive-utilization LDEV section of its plot dumps, one split
 * per 16 CUs of the LDEV-info section, each CU block holding 256 LDEV records.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

public class DriveUtilizationLdevSection implements DumpSection {

    private static final int CU_SIZE = 0x2808;

    public long dataId() {
        return 0x03010000L;
    }

    public List<Split> splits(StandInData data, int plot) {
        int cus = 4 * LdevInfoSection.splitCount(data);
        List<Split> splits = new ArrayList<>();
        for (int k = 0; 16 * k < cus; k++) {
            int count = Math.min(16, cus - 16 * k);
            byte[] b = new byte[16 + CU_SIZE * count];
            Bytes.putU32(b, 4, count);
            for (int t = 0; t < count; t++) {
                int cu = 16 * k + t;
                Bytes.putU32(b, 16 + CU_SIZE * t, cu);
                for (int l = 0; l < 256; l++) {
                    // ldev.<n>.busy: random read, random write data / parity, seq read, seq write
                    // data / parity, PDEV slot, PDEV old slot, MRCF copy slot, MRCF read
                    long[] growth = data.longs("ldev." + (256 * cu + l) + ".busy");
                    for (int i = 0; i < growth.length; i++) {
                        Bytes.putU32(b, 16 + CU_SIZE * t + 8 + 0x28 * l + 4 * i, plot * growth[i]);
                    }
                }
            }
            splits.add(new Split(dataId() + 0x10 * k, b));
        }
        return splits;
    }
}
