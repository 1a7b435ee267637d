/*
 * Stand-in for the storage system: one section of a plot dump (one monitor-data-header entry
 * and its split-sampling areas), as ../shared/PLOT_DUMP_LAYOUT.md lays it out.
 */
package standin;

import java.util.List;

public interface DumpSection {

    /** The data identifier of the monitor-data-header entry. */
    long dataId();

    /** The splits of plot p, in list order; offsets inside a split are relative to its start. */
    List<Split> splits(StandInData data, int plot);

    class Split {
        public final long id;
        public final byte[] data;

        public Split(long id, byte[] data) {
            this.id = id;
            this.data = data;
        }
    }
}
