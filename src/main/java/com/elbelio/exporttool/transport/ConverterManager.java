/*
 * Maps the 4-byte version header of a plot dump to the converter that can parse it. Matching is by
 * exact byte content against the constants of the Version enum. Anything unmatched, including
 * arrays of another length, falls to UNKNOWN and yields no converter.
 */
package com.elbelio.exporttool.transport;

import com.elbelio.exporttool.transport.converter.IPlotDumpConverter;
import com.elbelio.exporttool.transport.converter.v1.PlotDumpConverterV1;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ConverterManager {

    public static IPlotDumpConverter getConverter(byte[] version) {
        Version ver = Version.byteToVersion(version);
        switch (ver) {
        case VERSION1:
            // A fresh converter is built on each call, so callers share no converter state.
            return new PlotDumpConverterV1();
        default:
            break;
        }
        return null;
    }

    static enum Version {
        /**
         * Version 01
         */
        VERSION1(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).order(ByteOrder.LITTLE_ENDIAN).putInt(0x41000000)
                .array()),

        /**
         * unknown
         */
        UNKNOWN(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).order(ByteOrder.LITTLE_ENDIAN).putInt(0x7FFFFFFF)
                .array());

        private byte[] version;

        private Version(byte[] version) {
            this.version = version;
        }

        public byte[] getVersion() {
            return this.version;
        }

        /**
         * UNKNOWN is also among values(), so input equal to its bytes returns UNKNOWN as well; a
         * null input matches nothing and also ends at UNKNOWN.
         */
        static public Version byteToVersion(byte[] version) {
            for (Version ver : values()) {
                if (Arrays.equals(ver.getVersion(), version)) {
                    return ver;
                }
            }
            return UNKNOWN;
        }
    }

}
