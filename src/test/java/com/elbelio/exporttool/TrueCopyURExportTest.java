package com.elbelio.exporttool;

import static com.elbelio.exporttool.StandInTestSupport.assertRow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elbelio.exporttool.StandInTestSupport.Run;

import standin.StandInData;

/** export data of the TrueCopy and UR groups against the stand-in. */
class TrueCopyURExportTest {

    @TempDir
    Path dir;

    @Test
    void trueCopyAndUR() throws Exception {
        StandInData data = StandInTestSupport.data();
        Run run = StandInTestSupport.export(data, dir, "-group", "TrueCopy", "UR", "-option", "nocompress");
        assertEquals(0, run.exitCode(), run.output());
        // the TC P-VOL (LDEV 16, path CL1-A, host group 1, LUN 0): run time x time unit / copy IOs
        long[] tc = data.longs("tcur.dev0");
        assertRow(data, dir, "TrueCopy/LU/Initial_Copy_Response_Time.csv", "CL1-A/01/0", tc[3] * data.getLong("tcur.timeUnit") / tc[0]);
        // the master journal of journal group 1: UR data x data-length unit in KB per second
        long[] mjnl = data.longs("tcur.dev2");
        assertRow(data, dir, "UR/Journal/Master_JNL_Transfer_Rate.csv", "01",
                mjnl[4] * data.getLong("tcur.dataLengthUnit") / 1024 / (data.getInterval() * 60L));
    }
}
