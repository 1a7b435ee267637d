package com.elbelio.exporttool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elbelio.exporttool.StandInTestSupport.Run;

import standin.StandInData;
import standin.StorageStandIn;

/** export data of the ParityGroup, LDEV and LU groups against the stand-in. */
class LdevGroupsExportTest {

    @TempDir
    Path dir;

    private StandInData data;

    @Test
    void ldevGroups() throws Exception {
        data = StandInTestSupport.data();
        StorageStandIn standIn = StorageStandIn.start(data);
        Run run;
        try {
            run = StandInTestSupport.run(StandInTestSupport.workDir(dir, "HTTP", standIn.httpPort()),
                    StandInTestSupport.login(data, "export", "data", "-group", "ParityGroup", "LDEV", "LU",
                            "-outpath", "out", "-option", "nocompress"));
        } finally {
            standIn.stop();
        }
        assertEquals(0, run.exitCode(), run.output());
        long seconds = data.getInterval() * 60L;
        // PG 0: its drive busy time over the interval in MIC ticks
        long busy = Arrays.stream(data.longs("pg.0.busy")).sum();
        assertRow("ParityGroup/Internal/Utilization_Rate.csv", "1-1", 100 * busy / (data.micHigh(1) - data.micHigh(0)));
        // basic LDEV 1 in PG 0: the first six counters are busy time
        busy = Arrays.stream(data.longs("ldev.1.busy")).limit(6).sum();
        assertRow("LDEV/Basic/Utilization_Rate.csv", "1-1/00:00:01", Math.min(100, 100 * busy / (seconds * 100000000 / 24576)));
        // DP LDEV 256 on port 16 (CL2-A), host group 0, LUN 1: random and sequential reads and writes
        long[] c = data.longs("ldev.256.counters");
        assertRow("LU/Total_IOPS.csv", "CL2-A/00/1", (c[0] + c[2] + c[4] + c[6]) / seconds);
    }

    /** The file holds the row of the last plot for id. */
    private void assertRow(String file, String id, long value) throws Exception {
        String row = DateTimeFormatter.ofPattern("\"yyyy/MM/dd\",\"HH:mm\"").withZone(ZoneOffset.UTC)
                .format(Instant.ofEpochSecond(data.plotTime(data.getPlotCount() - 1))) + ",\"" + id + "\",\"" + value + "\"";
        assertTrue(Files.readAllLines(dir.resolve("out").resolve(file)).contains(row), row + " in " + file);
    }
}
