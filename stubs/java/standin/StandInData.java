/*
 * Stand-in for the storage system (a device this machine lacks): its data file.
 * Every answer the stand-in gives is built from the values read here.
 */
package standin;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Properties;

public class StandInData {

    private final Properties props = new Properties();

    /** Sampling interval in minutes; a PUT changes it while the stand-in runs. */
    private volatile int interval;

    public StandInData(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            props.load(reader);
        }
        interval = getInt("interval");
    }

    /** The value of a key, or null; a -Dstandin.<key>=... system property overrides the file. */
    public String get(String key) {
        String value = System.getProperty("standin." + key, props.getProperty(key));
        return value == null ? null : value.trim();
    }

    public int getInt(String key) {
        return Integer.parseInt(get(key));
    }

    public long getLong(String key) {
        return Long.parseLong(get(key));
    }

    /** A comma-separated list of strings; an absent or empty key gives an empty list. */
    public String[] strings(String key) {
        String value = get(key);
        if (value == null || value.isEmpty()) {
            return new String[0];
        }
        String[] items = value.split(",");
        for (int i = 0; i < items.length; i++) {
            items[i] = items[i].trim();
        }
        return items;
    }

    /** A comma-separated list of numbers (decimal, or hex with 0x). */
    public long[] longs(String key) {
        String[] items = strings(key);
        long[] values = new long[items.length];
        for (int i = 0; i < items.length; i++) {
            values[i] = Long.decode(items[i]);
        }
        return values;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getPlotCount() {
        return getInt("plot.count");
    }

    /** Time of plot p (0-based) in seconds since the epoch: plot.start (UTC) plus p intervals. */
    public long plotTime(int plot) {
        long start = LocalDateTime.parse(get("plot.start")).toEpochSecond(ZoneOffset.UTC);
        return start + (long) plot * interval * 60;
    }

    /** MIC high of plot p: one tick is 245.76 microseconds. */
    public long micHigh(int plot) {
        return getLong("plot.micBase") + Math.round((plotTime(plot) - plotTime(0)) * 1e8 / 24576);
    }
}
