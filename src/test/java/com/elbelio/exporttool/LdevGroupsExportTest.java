package com.elbelio.exporttool;

import static com.elbelio.exporttool.StandInTestSupport.assertRow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elbelio.exporttool.StandInTestSupport.Run;

import standin.StandInData;

/** export data of the ParityGroup, LDEV and LU groups against the stand-in. */
class LdevGroupsExportTest {

    @TempDir
    Path dir;

    @Test
    void ldevGroups() throws Exception {
        StandInData data = StandInTestSupport.data();
        Run run = StandInTestSupport.export(data, dir, "-group", "ParityGroup", "LDEV", "LU", "-option", "nocompress");
        assertEquals(0, run.exitCode(), run.output());
        long seconds = data.getInterval() * 60L;
        // PG 0: its drive busy time over the interval in MIC ticks
        long busy = Arrays.stream(data.longs("pg.0.busy")).sum();
        assertRow(data, dir, "ParityGroup/Internal/Utilization_Rate.csv", "1-1", 100 * busy / (data.micHigh(1) - data.micHigh(0)));
        // basic LDEV 1 in PG 0: the first six counters are busy time, spread over the PG's drives
        busy = Arrays.stream(data.longs("ldev.1.busy")).limit(6).sum();
        long drives = data.getLong("pg.0.drives");
        assertRow(data, dir, "LDEV/Basic/Utilization_Rate.csv", "1-1/00:00:01", Math.min(100, 100 * busy / (seconds * 100000000 * drives / 24576)));
        // DP LDEV 256 on port 16 (CL2-A), host group 0, LUN 1: random and sequential reads and writes
        long[] c = data.longs("ldev.256.counters");
        assertRow(data, dir, "LU/Total_IOPS.csv", "CL2-A/00/1", (c[0] + c[2] + c[4] + c[6]) / seconds);
    }
}
