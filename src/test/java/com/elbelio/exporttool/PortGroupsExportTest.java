package com.elbelio.exporttool;

import static com.elbelio.exporttool.StandInTestSupport.assertRow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elbelio.exporttool.StandInTestSupport.Run;
import com.elbelio.exporttool.util.PortUtil;

import standin.StandInData;

/** export data of the Port, PortError, LoginWWN and BackendPort groups against the stand-in. */
class PortGroupsExportTest {

    @TempDir
    Path dir;

    @Test
    void portGroups() throws Exception {
        StandInData data = StandInTestSupport.data();
        Run run = StandInTestSupport.export(data, dir, "-group", "Port", "PortError", "LoginWWN", "BackendPort",
                "-option", "nocompress");
        assertEquals(0, run.exitCode(), run.output());
        long seconds = data.getInterval() * 60L;
        // port 0 is CL1-A; reads are the target block's output counters
        assertRow(data, dir, "Port/Target/Read_IOPS.csv", "CL1-A", data.longs("fe.target.0")[0] / seconds);
        // bad CRC, the 7th FC counter, as a raw count per interval
        assertRow(data, dir, "PortError/FC/Bad_CRC_Count.csv", "CL1-A", data.longs("perr.fc.0")[6]);
        // the dump holds perr.ports records: no row for the port after them
        String after = "\"" + PortUtil.getPortName(data.getInt("perr.ports")) + "\"";
        assertTrue(Files.readAllLines(dir.resolve("out/PortError/FC/Bad_CRC_Count.csv")).stream().noneMatch(l -> l.contains(after)));
        // WWN 1 logs in to ports 0 and 17: its group row sums both
        String[] wwn = data.strings("spm.wwn.1");
        assertRow(data, dir, "LoginWWN/SPMGroup/Total_IOPS.csv", data.get("spm.group.1") + "/" + wwn[0] + "<" + wwn[1] + ">",
                (data.longs("spm.login.0")[1] + data.longs("spm.login.17")[1]) / seconds);
        assertRow(data, dir, "BackendPort/Read_IOPS.csv", "00", data.longs("be.0")[0] / seconds);
    }

    /** On a 16-port model the SPM setting info still follows the 128-port WWN performance table. */
    @Test
    void loginWwnOnSixteenPortModel() throws Exception {
        System.setProperty("standin.model", "VSP G350");
        // the model has MPs 0 to 15
        System.setProperty("standin.mp.numbers", "0");
        try {
            StandInData data = StandInTestSupport.data();
            Run run = StandInTestSupport.export(data, dir, "-group", "LoginWWN", "-option", "nocompress");
            assertEquals(0, run.exitCode(), run.output());
            String[] wwn = data.strings("spm.wwn.1");
            assertRow(data, dir, "LoginWWN/SPMGroup/Total_IOPS.csv", data.get("spm.group.1") + "/" + wwn[0] + "<" + wwn[1] + ">",
                    (data.longs("spm.login.0")[1] + data.longs("spm.login.17")[1]) / (data.getInterval() * 60L));
        } finally {
            System.clearProperty("standin.model");
            System.clearProperty("standin.mp.numbers");
        }
    }
}
