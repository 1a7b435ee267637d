/*
 * Exports the MP and Cache groups through Main, either against a StorageStandIn server or offline
 * from plot files written by PlotDumpWriter. Each check compares the produced zip and CSV files
 * with values computed from the same StandInData. Expected rows come from StandInTestSupport.row,
 * which formats plot times in UTC, the same zone the child JVM is started with. Tests cover the
 * default zipped export, nocompress with a range, the ask prompt, a login reply without its key
 * fields, and offline reading.
 */
package com.elbelio.exporttool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elbelio.exporttool.StandInTestSupport.Run;

import standin.PlotDumpWriter;
import standin.StandInData;
import standin.StorageStandIn;

/** export data of the MP and Cache groups, against the stand-in and offline from plot files. */
class ExportDataTest {

    @TempDir
    Path dir;

    private StandInData data;

    @BeforeEach
    void load() throws Exception {
        // Reloads the data file before each test; data() also asks for ephemeral ports, so each
        // StorageStandIn.start binds a free one.
        data = StandInTestSupport.data();
    }

    @Test
    void mpAndCacheZipped() throws Exception {
        // export starts and stops its own server and writes under dir/out, compressed by default.
        Run run = StandInTestSupport.export(data, dir, "-group", "MP", "Cache");
        assertEquals(0, run.exitCode(), run.output());
        // The progress line names the last plot index, which is the plot count minus one.
        assertTrue(run.output().contains("Plot:" + (data.getPlotCount() - 1) + "(")
                && run.output().contains("export data command success"), run.output());
        long[] busy = data.longs("mp.0.busy");
        // The expected rate takes MP 0's first busy value through mpRate, and the row is dated at
        // plot 2.
        assertTrue(unzip("MP/Open_Target.zip").contains(row(2, "MPU-10/00", mpRate(busy[0]))));
        // MPU-10 holds the segments of MPPK 0's CLPRs only
        long segments = Arrays.stream(data.longs("cache.used.0")).sum();
        // Segments become the exported size as segments * 64 / 1024 in integer division. For
        // example, 32 segments give 2048 / 1024 = 2, while 10 segments give 640 / 1024 = 0.
        assertTrue(unzip("Cache/MPUnit/Used_Size.zip").contains(row(2, "MPU-10", segments * 64 / 1024)));
        // The metadata archive holds the serial number and the model as adjacent quoted CSV
        // fields.
        assertTrue(unzip("export_metadata.zip").contains("\"" + data.get("serialNumber") + "\",\"" + data.get("model") + "\""));
    }

    @Test
    void nocompressKeepsOnlyPlotsInRange() throws Exception {
        // The range bounds are plot 1 and plot 2 times as UTC minutes, matching the child's zone,
        // so the range selects exactly those plots.
        DateTimeFormatter minute = DateTimeFormatter.ofPattern("yyyyMMddHHmm").withZone(ZoneOffset.UTC);
        Run run = StandInTestSupport.export(data, dir, "-group", "MP", "Cache", "-option", "nocompress", "-range",
                minute.format(Instant.ofEpochSecond(data.plotTime(1))) + ":" + minute.format(Instant.ofEpochSecond(data.plotTime(2))));
        assertEquals(0, run.exitCode(), run.output());
        // The progress line shows index 1 here, not plotCount - 1 as in the full export.
        assertTrue(run.output().contains("Plot:1("), run.output());
        try (Stream<Path> files = Files.walk(dir.resolve("out"))) {
            // With nocompress no zip may appear anywhere under out.
            assertTrue(files.noneMatch(f -> f.toString().endsWith(".zip")));
        }
        List<String> rows = Files.readAllLines(dir.resolve("out/MP/Utilization_Rate.csv"));
        // Expects one header row, since workDir sets isCsvHeader=true, plus one row per MP number.
        // An extra row would mean a plot outside the range was written.
        assertEquals(1 + data.longs("mp.numbers").length, rows.size(), rows.toString());
        // Here the expected rate uses the sum of all of MP 0's busy values.
        assertTrue(rows.contains(row(2, "MPU-10/00", mpRate(Arrays.stream(data.longs("mp.0.busy")).sum()))), rows.toString());
    }

    @Test
    void askStopsOrClearsWhenFilesExist() throws Exception {
        Files.createDirectories(dir.resolve("out"));
        // An existing file in out is what makes the ask option prompt.
        Files.writeString(dir.resolve("out/export_metadata.zip"), "old");
        StorageStandIn standIn = StorageStandIn.start(data);
        try {
            Path workDir = StandInTestSupport.workDir(dir, "HTTP", standIn.httpPort());
            List<String> args = StandInTestSupport.login(data, "export", "data", "-group", "MP", "-outpath", "out", "-option", "ask");
            // Answering s stops the run, and the old file must stay untouched.
            Run stop = StandInTestSupport.run(workDir, args, "s\n");
            assertTrue(stop.output().contains("clear(c)/stop(s)") && stop.output().contains("Execution stops."), stop.output());
            assertEquals("old", Files.readString(dir.resolve("out/export_metadata.zip")));
            // Answering c and then confirming with y clears out and lets the export write a new
            // metadata archive.
            Run clear = StandInTestSupport.run(workDir, args, "c\ny\n");
            assertEquals(0, clear.exitCode(), clear.output());
            assertTrue(clear.output().contains("export data command success"), clear.output());
            assertTrue(unzip("export_metadata.zip").contains(data.get("serialNumber")));
        } finally {
            // The server is stopped even when an assertion fails, so its ports are released.
            standIn.stop();
        }
    }

    /** A login reply without measure and onetimeKey is a failed login, reported with 7001. */
    @Test
    void preauthReplyWithoutKeyFields() throws Exception {
        StorageStandIn standIn = StorageStandIn.start(data);
        try {
            // Overrides the login reply with status 200 and an empty JSON object.
            standIn.replies.put("POST /preauth.cgi", "200 {}");
            Run run = StandInTestSupport.run(StandInTestSupport.workDir(dir, "HTTP", standIn.httpPort()),
                    StandInTestSupport.login(data, "export", "data", "-group", "MP", "-outpath", "out"));
            assertTrue(run.output().contains("[MSG ID = 7001]"), run.output());
        } finally {
            standIn.stop();
        }
    }

    @Test
    void offlineReadsPlotFiles() throws Exception {
        // Writes the plot files named by the plot_%d.bin pattern from the same data file the
        // server would serve.
        PlotDumpWriter.main(new String[] {"stubs/standin.properties", dir.resolve("plot_%d.bin").toString()});
        List<String> times = new ArrayList<>();
        for (int p = 0; p < data.getPlotCount(); p++) {
            // PlotTimeList takes the plot times as ISO-8601 instants joined by commas.
            times.add(Instant.ofEpochSecond(data.plotTime(p)).toString());
        }
        // port 1: nothing listens there
        Run run = StandInTestSupport.run(StandInTestSupport.workDir(dir, "HTTP", 1, "plotdatafile=plot_%d.bin",
                "PlotTimeList=" + String.join(",", times)), StandInTestSupport.login(data, "export", "data", "-group", "MP",
                "Cache", "-outpath", "out", "-option", "nocompress"));
        // Exit 0 while pointed at a port where nothing listens shows that the data came from the
        // plot files and PlotTimeList.
        assertEquals(0, run.exitCode(), run.output());
        assertTrue(run.output().contains("export data command success"), run.output());
        // The storage-system total adds cache.used.1 to cache.used.0, whereas the MPU-10 row in
        // the first test used entry 0 only.
        long segments = Arrays.stream(data.longs("cache.used.0")).sum() + Arrays.stream(data.longs("cache.used.1")).sum();
        assertTrue(Files.readAllLines(dir.resolve("out/Cache/StorageSystem/Used_Size.csv"))
                .contains(row(2, "Storage System", segments * 64 / 1024)));
    }

    /** An MP busy share over one interval: the measuring time is the MIC high. */
    private long mpRate(long busy) {
        // Gives an integer percent capped at 100, divided by the MIC high difference between plots
        // 0 and 1. For busy 30 over a difference of 120, 100 * 30 / 120 = 25.
        return Math.min(100, 100 * busy / (data.micHigh(1) - data.micHigh(0)));
    }

    private String row(int plot, String id, long value) {
        return StandInTestSupport.row(data, plot, id, value);
    }

    private String unzip(String path) throws IOException {
        // Opens out/path as a zip and returns only its first entry as UTF-8 text, so every check
        // here sees just that one file.
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(dir.resolve("out").resolve(path)))) {
            zip.getNextEntry();
            return new String(zip.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
