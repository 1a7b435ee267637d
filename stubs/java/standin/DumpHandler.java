/*
 * Stand-in for the storage system: its performance-dump endpoint,
 * GET /cgi-bin/dump.cgi2?dumpType=performance&sso=<key>&range=<P>-<P>. It answers plot P's dump
 * (PlotDumpWriter) in the container the client's DumpApi reads: a 64-byte file header with the
 * model ID, then packets of a 192-byte header and an LZ4 (or gzip) payload.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import net.jpountz.lz4.LZ4Compressor;
import net.jpountz.lz4.LZ4Factory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.GZIPOutputStream;

public class DumpHandler implements HttpHandler {

    /** Most uncompressed bytes in one packet: the client's first decompression limit. */
    private static final int PACKET_DATA = 589824;
    private static final int PACKET_HEADER = 192;

    private final StandInData data;
    private final Predicate<String> oneTimeKeys;

    /** oneTimeKeys uses up a key from /preauth.cgi and tells whether it was valid. */
    public DumpHandler(StandInData data, Predicate<String> oneTimeKeys) {
        this.data = data;
        this.oneTimeKeys = oneTimeKeys;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        byte[] body = null;
        int status = 401;
        if (oneTimeKeys.test(query.get("sso"))) {
            int plot = Integer.parseInt(query.get("range").split("-")[0]);
            status = plot >= 0 && plot < data.getPlotCount() ? 200 : 404;
            body = status == 200 ? container(data, plot) : null;
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /** The model's ID (file header byte 20), MP and port counts, from dump.models (name:id:mps:ports,...). */
    static long[] model(StandInData data) {
        for (String entry : data.strings("dump.models")) {
            String[] f = entry.split(":");
            if (f[0].equals(data.get("model"))) {
                return new long[] {Long.decode(f[1]), Long.decode(f[2]), Long.decode(f[3])};
            }
        }
        throw new IllegalStateException("model not in dump.models: " + data.get("model"));
    }

    /** The file header, then the dump in packets of at most PACKET_DATA uncompressed bytes. */
    static byte[] container(StandInData data, int plot) throws IOException {
        byte[] dump = PlotDumpWriter.build(data, plot);
        boolean gzip = Boolean.parseBoolean(data.get("dump.gzip"));
        LZ4Compressor lz4 = LZ4Factory.safeInstance().fastCompressor();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] fileHeader = new byte[64];
        Bytes.putU32(fileHeader, 20, model(data)[0]);
        out.writeBytes(fileHeader);
        for (int off = 0, seq = 0; off < dump.length; off += PACKET_DATA, seq++) {
            byte[] part = Arrays.copyOfRange(dump, off, Math.min(dump.length, off + PACKET_DATA));
            byte[] payload = gzip ? gzip(part) : lz4.compress(part);
            byte[] h = new byte[PACKET_HEADER];
            Bytes.putU32(h, 12, PACKET_HEADER + payload.length);
            Bytes.putU32(h, 28, gzip ? 0x4 : 0x8);
            Bytes.putU32(h, 40, payload.length);
            Bytes.putU32(h, 64, 75);
            Bytes.putU32(h, 68, plot);
            Bytes.putU32(h, 72, off + PACKET_DATA >= dump.length ? 0x80000000L : 0);
            Bytes.putU32(h, 80, seq);
            Bytes.putU32(h, 92, part.length);
            Bytes.putU32(h, 96, off);
            out.writeBytes(h);
            out.writeBytes(payload);
        }
        return out.toByteArray();
    }

    private static byte[] gzip(byte[] part) throws IOException {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(zipped)) {
            z.write(part);
        }
        return zipped.toByteArray();
    }
}
