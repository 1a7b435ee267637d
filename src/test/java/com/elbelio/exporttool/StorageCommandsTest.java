/*
 * Checks show interval, set interval and show range end to end: each test starts a fresh
 * StorageStandIn, runs Main in a child JVM against it, and asserts on the exit code, printed
 * values and message IDs. As asserted here, exit 0 is success, 1 is a failure talking to the
 * storage system, and 2 is a rejected input or login. Single replies are overridden through
 * standIn.replies, keyed by method and path, and fail503 makes requests answer 503.
 */
package com.elbelio.exporttool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elbelio.exporttool.StandInTestSupport.Run;

import standin.StandInData;
import standin.StorageStandIn;

/** show interval, set interval and show range against the storage-system stand-in. */
class StorageCommandsTest {

    @TempDir
    Path dir;

    private StandInData data;
    private StorageStandIn standIn;

    @BeforeEach
    void start() throws Exception {
        // A new server per test keeps reply overrides, and an interval changed by one test, from
        // reaching the next test.
        data = StandInTestSupport.data();
        standIn = StorageStandIn.start(data);
    }

    @AfterEach
    void stop() {
        // Stops the server after each test so its ephemeral ports are freed.
        standIn.stop();
    }

    /** The REST path of the stand-in's storage system. */
    private String device() {
        // Base REST path built from the data file's storageDeviceId; the reply override keys add
        // to it.
        return "/ConfigurationManager/v1/objects/storages/" + data.get("storageDeviceId");
    }

    private Run run(List<String> args, String... extraLines) throws Exception {
        // Rewrites exportTool.properties for HTTP on this test's port before every run, so the
        // extra lines apply to that run only.
        return StandInTestSupport.run(StandInTestSupport.workDir(dir, "HTTP", standIn.httpPort(), extraLines), args);
    }

    @Test
    void showIntervalOverHttps() throws Exception {
        // One retry with a one-unit interval keeps the failing untrusted run short.
        Path workDir = StandInTestSupport.workDir(dir, "HTTPS", standIn.httpsPort(), "restapi.maxRetryCount=1",
                "restapi.retryInterval=1");
        List<String> args = StandInTestSupport.login(data, "show", "interval");
        // trustStandIn makes the child JVM use the server's keystore as its trust store, so the
        // self-signed certificate is accepted.
        Run run = StandInTestSupport.run(workDir, args, "", StandInTestSupport.trustStandIn(data));
        assertEquals(0, run.exitCode(), run.output());
        assertTrue(run.output().contains("Interval : " + data.getInterval() + " min"), run.output());
        // without its certificate in the trust store the stand-in is not trusted
        Run untrusted = StandInTestSupport.run(workDir, args);
        // Without those JVM options Main exits 1 and prints no interval line.
        assertEquals(1, untrusted.exitCode(), untrusted.output());
        assertFalse(untrusted.output().contains("Interval :"), untrusted.output());
    }

    /** A reply cut off after a value is reported as a JSON parse error. */
    @Test
    void truncatedReplyIsAParseError() throws Exception {
        // The body stops after the 5 with no closing brace, so it is not valid JSON.
        standIn.replies.put("GET " + device() + "/short-range-monitor-settings/instance", "200 {\"interval\":5");
        Run run = run(StandInTestSupport.login(data, "show", "interval"));
        assertEquals(1, run.exitCode(), run.output());
        assertTrue(run.output().contains("[MSG ID = 8008]"), run.output());
    }

    /** A POST answered 5xx is retried up to restapi.maxRetryCount times, then fails. */
    @Test
    void postAnswered503StopsAtRetryLimit() throws Exception {
        // The session POST always answers 503 with an empty body.
        standIn.replies.put("POST " + device() + "/sessions", "503 ");
        Run run = run(StandInTestSupport.login(data, "show", "interval"), "restapi.maxRetryCount=1", "restapi.retryInterval=1");
        assertEquals(1, run.exitCode(), run.output());
        // Splitting on the ID with limit -1 keeps trailing pieces, so pieces minus one counts
        // matches; for example, "a[MSG ID = 7006]" splits into 2 pieces, which counts as 1. With
        // maxRetryCount=1, the test expects exactly one retry report.
        assertEquals(1, run.output().split("\\[MSG ID = 7006\\]", -1).length - 1, run.output());
    }

    @Test
    void setIntervalIsShownAfterwards() throws Exception {
        Run set = run(StandInTestSupport.login(data, "set", "interval", "-interval", "10"));
        assertEquals(0, set.exitCode(), set.output());
        assertTrue(set.output().contains("Interval : 10 min"), set.output());
        // A second run reads the interval back from the server, so the set must have changed
        // server state and not just echoed its argument.
        Run show = run(StandInTestSupport.login(data, "show", "interval"));
        assertEquals(0, show.exitCode(), show.output());
        assertTrue(show.output().contains("Interval : 10 min"), show.output());
    }

    @Test
    void showRangeListsPlotTimesSorted() throws Exception {
        // Uses the same pattern in UTC that Main prints with, since the child runs with
        // user.timezone UTC.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss").withZone(ZoneOffset.UTC);
        List<String> times = new ArrayList<>();
        for (int p = 0; p < data.getPlotCount(); p++) {
            times.add(format.format(Instant.ofEpochSecond(data.plotTime(p))));
        }
        Run run = run(StandInTestSupport.login(data, "show", "range"));
        assertEquals(0, run.exitCode(), run.output());
        // startsWith requires the times first, one per line in plot order with nothing before
        // them, directly followed by the success line.
        assertTrue(run.output().startsWith(String.join(System.lineSeparator(), times) + System.lineSeparator()
                + "show range command success"), run.output());
    }

    @Test
    void wrongPasswordExits2() throws Exception {
        List<String> args = StandInTestSupport.login(data, "show", "interval");
        // Replaces the password, which login appends as the last argument.
        args.set(args.size() - 1, "wrong");
        Run run = run(args);
        assertEquals(2, run.exitCode(), run.output());
        assertTrue(run.output().contains("[MSG ID = 8006]"), run.output());
    }

    /** Reply text is read as UTF-8 on a platform whose charset differs. */
    @Test
    void replyTextIsReadAsUtf8() throws Exception {
        // é is two bytes in UTF-8; decoded as ISO-8859-1, those bytes would print as two different
        // characters.
        standIn.replies.put("POST " + device() + "/sessions", "401 {\"message\":\"Mot de passe erron\u00e9\"}");
        Run run = StandInTestSupport.run(StandInTestSupport.workDir(dir, "HTTP", standIn.httpPort()),
                StandInTestSupport.login(data, "show", "interval"), "", "-Dfile.encoding=ISO-8859-1");
        assertEquals(2, run.exitCode(), run.output());
        assertTrue(run.output().contains("Mot de passe erron\u00e9"), run.output());
    }

    @Test
    void intervalNotMultipleOfFiveExits2() throws Exception {
        // 7 lies between 5 and 10 but is not a multiple of five, so it is rejected as input with
        // exit code 2.
        Run run = run(StandInTestSupport.login(data, "set", "interval", "-interval", "7"));
        assertEquals(2, run.exitCode(), run.output());
        assertTrue(run.output().contains("[MSG ID = 2059]"), run.output());
    }

    /** A request answered 503 is sent again, with its method and headers, after retryInterval. */
    @Test
    void restRequestIsRetriedAfter503() throws Exception {
        // One request is answered 503 before the server replies normally again.
        standIn.fail503.set(1);
        Run run = run(StandInTestSupport.login(data, "show", "interval"), "restapi.retryInterval=1");
        assertEquals(0, run.exitCode(), run.output());
        // 7006 is printed for the retry, yet the run still exits 0 with the interval, so here the
        // ID reports a retry rather than a failure.
        assertTrue(run.output().contains("[MSG ID = 7006]"), run.output());
        assertTrue(run.output().contains("Interval : " + data.getInterval() + " min"), run.output());
    }
}
