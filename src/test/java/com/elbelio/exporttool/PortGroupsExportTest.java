package com.elbelio.exporttool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elbelio.exporttool.StandInTestSupport.Run;

import standin.StandInData;
import standin.StorageStandIn;

/** export data of the Port, PortError, LoginWWN and BackendPort groups against the stand-in. */
class PortGroupsExportTest {

    @TempDir
    Path dir;

    private StandInData data;

    @Test
    void portGroups() throws Exception {
        data = StandInTestSupport.data();
        StorageStandIn standIn = StorageStandIn.start(data);
        Run run;
        try {
            run = StandInTestSupport.run(StandInTestSupport.workDir(dir, "HTTP", standIn.httpPort()),
                    StandInTestSupport.login(data, "export", "data", "-group", "Port", "PortError", "LoginWWN",
                            "BackendPort", "-outpath", "out", "-option", "nocompress"));
        } finally {
            standIn.stop();
        }
        assertEquals(0, run.exitCode(), run.output());
        long seconds = data.getInterval() * 60L;
        // port 0 is CL1-A; reads are the target block's output counters
        assertRow("Port/Target/Read_IOPS.csv", "CL1-A", data.longs("fe.target.0")[0] / seconds);
        // bad CRC, the 7th FC counter, as a raw count per interval
        assertRow("PortError/FC/Bad_CRC_Count.csv", "CL1-A", data.longs("perr.fc.0")[6]);
        // WWN 1 logs in to ports 0 and 17: its group row sums both
        String[] wwn = data.strings("spm.wwn.1");
        assertRow("LoginWWN/SPMGroup/Total_IOPS.csv", data.get("spm.group.1") + "/" + wwn[0] + "<" + wwn[1] + ">",
                (data.longs("spm.login.0")[1] + data.longs("spm.login.17")[1]) / seconds);
        assertRow("BackendPort/Read_IOPS.csv", "00", data.longs("be.0")[0] / seconds);
    }

    /** The file holds the row of the last plot for id. */
    private void assertRow(String file, String id, long value) throws Exception {
        String row = DateTimeFormatter.ofPattern("\"yyyy/MM/dd\",\"HH:mm\"").withZone(ZoneOffset.UTC)
                .format(Instant.ofEpochSecond(data.plotTime(data.getPlotCount() - 1))) + ",\"" + id + "\",\"" + value + "\"";
        assertTrue(Files.readAllLines(dir.resolve("out").resolve(file)).contains(row), row + " in " + file);
    }
}
