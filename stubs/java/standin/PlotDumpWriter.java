/*
 * Stand-in for the storage system: writes the uncompressed performance dump of one plot, a
 * monitor header, its data-header entries, and each section's split headers and split data.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public class PlotDumpWriter {

    /** The sections every dump carries; a type left out is marked "not sampled" by the client. */
    public static final List<DumpSection> SECTIONS = new ArrayList<>();

    static {
        // one line per section, in the order the dump carries them
        SECTIONS.add(new ProcessorSection());
        SECTIONS.add(new CacheSection());
        SECTIONS.add(new FrontendPortSection());
        SECTIONS.add(new PortErrorSection(0x0A010000L, "perr.fc.", 0, 4, 8, 12, 16, 20, 24, 28, 32, 44));
        SECTIONS.add(new PortErrorSection(0x0B010000L, "perr.iscsi.", 0, 4, 8, 12, 16, 20));
        SECTIONS.add(new SpmFcSection());
        SECTIONS.add(new BackendSection());
        SECTIONS.add(new ConfigurationSection());
        SECTIONS.add(new LdevInfoSection());
        SECTIONS.add(new DriveUtilizationLdevSection());
        SECTIONS.add(new DriveUtilizationPgSection());
        SECTIONS.add(new PdevNumberSection());
        SECTIONS.add(new TCURSection());
    }

    private static final int HEADER_SIZE = 128;
    private static final int DATA_HEADER_SIZE = 64;
    private static final int SPLIT_HEADER_SIZE = 32;

    public static byte[] build(StandInData data, int plot) {
        List<List<DumpSection.Split>> splitLists = new ArrayList<>();
        for (DumpSection section : SECTIONS) {
            splitLists.add(section.splits(data, plot));
        }
        int offset = HEADER_SIZE + DATA_HEADER_SIZE * SECTIONS.size();
        byte[] head = new byte[offset];
        Bytes.putU32(head, 0, 0x41000000L);
        Bytes.putU32(head, 20, data.plotTime(plot));
        Bytes.putU32(head, 24, data.micHigh(plot));
        Bytes.putU32(head, 36, SECTIONS.size());

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < SECTIONS.size(); i++) {
            List<DumpSection.Split> splits = splitLists.get(i);
            int entry = HEADER_SIZE + DATA_HEADER_SIZE * i;
            Bytes.putU32(head, entry, SECTIONS.get(i).dataId());
            Bytes.putU32(head, entry + 16, splits.size());
            Bytes.putU32(head, entry + 20, offset);

            byte[] splitHeaders = new byte[SPLIT_HEADER_SIZE * splits.size()];
            int dataOffset = offset + splitHeaders.length;
            for (int k = 0; k < splits.size(); k++) {
                DumpSection.Split split = splits.get(k);
                Bytes.putU32(splitHeaders, SPLIT_HEADER_SIZE * k, split.id);
                Bytes.putU32(splitHeaders, SPLIT_HEADER_SIZE * k + 4, dataOffset);
                Bytes.putU32(splitHeaders, SPLIT_HEADER_SIZE * k + 8, split.data.length);
                Bytes.putU32(splitHeaders, SPLIT_HEADER_SIZE * k + 12, split.data.length);
                dataOffset += split.data.length;
            }
            body.writeBytes(splitHeaders);
            for (DumpSection.Split split : splits) {
                body.writeBytes(split.data);
            }
            offset = dataOffset;
        }
        ByteArrayOutputStream dump = new ByteArrayOutputStream();
        dump.writeBytes(head);
        dump.writeBytes(body.toByteArray());
        return dump.toByteArray();
    }

    /**
     * Writes each plot's dump to a file for the tool's offline mode and prints the settings that
     * read them. Arguments: the data file, and a file-name pattern taking the plot number
     * (plot_%d.bin).
     */
    public static void main(String[] args) throws IOException {
        StandInData data = new StandInData(Path.of(args[0]));
        StringBuilder times = new StringBuilder();
        for (int p = 0; p < data.getPlotCount(); p++) {
            Files.write(Path.of(String.format(args[1], p)), build(data, p));
            times.append(p == 0 ? "" : ",").append(Instant.ofEpochSecond(data.plotTime(p)));
        }
        System.out.println("plotdatafile=" + args[1]);
        System.out.println("PlotTimeList=" + times);
    }
}
