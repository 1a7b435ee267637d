package com.elbelio.exporttool;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInData;
import standin.StorageStandIn;

/**
 * Runs the tool as a user does: Main in a child JVM with the test's class path, in a working
 * folder holding an exportTool.properties, against the storage-system stand-in on 127.0.0.1.
 */
public final class StandInTestSupport {

    /** Longest run allowed; a REST retry alone waits one minute. */
    public static final long TIMEOUT_SECONDS = 150;

    /** Exit code and console output (stdout and stderr together) of one run. */
    public record Run(int exitCode, String output) {
    }

    private StandInTestSupport() {
    }

    /** The stand-in's data file, set to listen on ephemeral ports. */
    public static StandInData data() throws IOException {
        System.setProperty("standin.http.port", "0");
        System.setProperty("standin.https.port", "0");
        return new StandInData(Path.of("stubs/standin.properties"));
    }

    /** The command followed by -ip 127.0.0.1 and -login with the data file's first user. */
    public static List<String> login(StandInData data, String... command) {
        List<String> args = new ArrayList<>(Arrays.asList(command));
        args.addAll(List.of("-ip", "127.0.0.1", "-login"));
        args.addAll(Arrays.asList(data.strings("users")[0].split(":", 2)));
        return args;
    }

    /** The JVM options that make Main trust the stand-in's self-signed HTTPS certificate. */
    public static String[] trustStandIn(StandInData data) {
        return new String[] {"-Djavax.net.ssl.trustStore=" + Path.of(data.get("keystore")).toAbsolutePath(),
                "-Djavax.net.ssl.trustStorePassword=" + data.get("keystore.password")};
    }

    /** Writes dir/exportTool.properties for protocol and port, then the extra lines. */
    public static Path workDir(Path dir, String protocol, int port, String... extraLines) throws IOException {
        List<String> lines = new ArrayList<>(List.of("exportdata.protocol=" + protocol,
                "exportdata.portNumber=" + port, "exportdata.isCsvHeader=true", "log.level=NORMAL",
                "log.directory=./log"));
        lines.addAll(Arrays.asList(extraLines));
        Files.write(dir.resolve("exportTool.properties"), lines, StandardCharsets.UTF_8);
        return dir;
    }

    /** Runs Main with args in workDir (time zone UTC) and waits for it to end. */
    public static Run run(Path workDir, List<String> args) throws Exception {
        return run(workDir, args, "");
    }

    /** Runs Main with the JVM options and args in workDir (time zone UTC), input as its standard input, and waits for it to end. */
    public static Run run(Path workDir, List<String> args, String input, String... jvmOptions) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.timezone=UTC"));
        command.addAll(Arrays.asList(jvmOptions));
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), "com.elbelio.exporttool.cli.Main"));
        command.addAll(args);
        Path out = Files.createTempFile("main", ".out");
        Path in = Files.writeString(Files.createTempFile("main", ".in"), input);
        try {
            Process process = new ProcessBuilder(command).directory(workDir.toFile()).redirectInput(in.toFile())
                    .redirectErrorStream(true).redirectOutput(out.toFile()).start();
            if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                process.destroyForcibly().waitFor();
                throw new AssertionError("Main did not end in " + TIMEOUT_SECONDS + " s: " + Files.readString(out));
            }
            // the output is in the child's charset: the one -Dfile.encoding names, else UTF-8
            Charset charset = Arrays.stream(jvmOptions).filter(o -> o.startsWith("-Dfile.encoding=")).findFirst()
                    .map(o -> Charset.forName(o.substring("-Dfile.encoding=".length()))).orElse(StandardCharsets.UTF_8);
            return new Run(process.exitValue(), Files.readString(out, charset));
        } finally {
            Files.deleteIfExists(out);
            Files.deleteIfExists(in);
        }
    }

    /** Runs export data -outpath out with the options, against a stand-in started for the run. */
    public static Run export(StandInData data, Path dir, String... options) throws Exception {
        StorageStandIn standIn = StorageStandIn.start(data);
        try {
            List<String> args = login(data, "export", "data", "-outpath", "out");
            args.addAll(Arrays.asList(options));
            return run(workDir(dir, "HTTP", standIn.httpPort()), args);
        } finally {
            standIn.stop();
        }
    }

    /** The CSV row of plot p (UTC date and time) for a resource id and value. */
    public static String row(StandInData data, int plot, String id, long value) {
        return DateTimeFormatter.ofPattern("\"yyyy/MM/dd\",\"HH:mm\"").withZone(ZoneOffset.UTC)
                .format(Instant.ofEpochSecond(data.plotTime(plot))) + ",\"" + id + "\",\"" + value + "\"";
    }

    /** out/file holds the row of the last plot for id. */
    public static void assertRow(StandInData data, Path dir, String file, String id, long value) throws IOException {
        String row = row(data, data.getPlotCount() - 1, id, value);
        assertTrue(Files.readAllLines(dir.resolve("out").resolve(file)).contains(row), row + " in " + file);
    }
}
