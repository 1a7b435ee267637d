package com.elbelio.exporttool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elbelio.exporttool.StandInTestSupport.Run;

import standin.StandInData;
import standin.StorageStandIn;

/** export data of the TrueCopy and UR groups against the stand-in. */
class TrueCopyURExportTest {

    @TempDir
    Path dir;

    @Test
    void trueCopyAndUR() throws Exception {
        StandInData data = StandInTestSupport.data();
        StorageStandIn standIn = StorageStandIn.start(data);
        Run run;
        try {
            run = StandInTestSupport.run(StandInTestSupport.workDir(dir, "HTTP", standIn.httpPort()),
                    StandInTestSupport.login(data, "export", "data", "-group", "TrueCopy", "UR", "-outpath", "out",
                            "-option", "nocompress"));
        } finally {
            standIn.stop();
        }
        assertEquals(0, run.exitCode(), run.output());
        // the TC P-VOL (LDEV 16, path CL1-A, host group 1, LUN 0): run time x time unit / copy IOs
        long[] tc = data.longs("tcur.dev0");
        String tcRows = Files.readString(dir.resolve("out/TrueCopy/LU/Initial_Copy_Response_Time.csv"));
        assertTrue(tcRows.contains("\"CL1-A/01/0\",\"" + tc[3] * data.getLong("tcur.timeUnit") / tc[0] + "\""), tcRows);
        // the master journal of journal group 1: UR data x data-length unit in KB per second
        long[] mjnl = data.longs("tcur.dev2");
        String urRows = Files.readString(dir.resolve("out/UR/Journal/Master_JNL_Transfer_Rate.csv"));
        long rate = mjnl[4] * data.getLong("tcur.dataLengthUnit") / 1024 / (data.getInterval() * 60L);
        assertTrue(urRows.contains("\"01\",\"" + rate + "\""), urRows);
    }
}
