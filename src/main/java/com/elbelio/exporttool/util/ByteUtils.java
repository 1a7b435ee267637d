/*
 * Joins byte arrays and decodes fixed-width little-endian fields from binary buffers. Most read
 * methods copy a slice at an offset and pass it to a byte2Unsigned method, which treats the last
 * byte as most significant. The SPM and TCUR readers instead reorder the bytes by hand, reversing
 * each 4-byte group, before building a string, hex text or unsigned BigInteger.
 */
package com.elbelio.exporttool.util;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

public class ByteUtils {

	/**
	 * The first pass sums the lengths so the result is allocated once. The second pass copies each
	 * array in list order at the running index, and an empty list gives an empty array.
	 */
	public static byte[] connectByteData(List<byte[]> datas){
		int len = 0;
		for(byte[] data : datas){
			len += data.length;
		}
		byte[] resultData = new byte[len];
		int index = 0;
		for(byte[] data : datas){
			System.arraycopy(data, 0, resultData, index, data.length);
			index += data.length;
		}
		return resultData;
	}

	/**
	 * Decodes the 4 bytes at offset as a non-negative long. copyOfRange pads with zeros when
	 * offset+4 runs past the end, but throws when offset itself is out of range; that exception is
	 * printed and -1 is returned.
	 */
	public static long readLong(byte[] connectionHeader, int offset) {
		byte[] packetBuffer = Arrays.copyOfRange(connectionHeader, offset,
				offset+4);
		try {
			return byte2UnsignedLong(packetBuffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Decodes the single byte at offset as 0 to 255, with the same -1 fallback.
	 */
	public static short readShort1(byte[] connectionHeader, int offset) {
		byte[] packetBuffer = Arrays.copyOfRange(connectionHeader, offset,
				offset+1);
		try {
			return byte2UnsignedShort(packetBuffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Decodes the 2 bytes at offset, little-endian, as 0 to 65535, with the same -1 fallback.
	 */
	public static int readInt(byte[] connectionHeader, int offset) {
		byte[] packetBuffer = Arrays.copyOfRange(connectionHeader, offset,
				offset+2);
		try {
			return byte2UnsignedInt(packetBuffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Reverses all 8 bytes so data[offset+7] becomes most significant. Signum 1 keeps values with
	 * the top bit set positive.
	 */
	public static BigInteger readBigInt(byte[] data, int offset) {
		byte[] b = new byte[8];
		b[0] = data[offset+7];
		b[1] = data[offset+6];
		b[2] = data[offset+5];
		b[3] = data[offset+4];
		b[4] = data[offset+3];
		b[5] = data[offset+2];
		b[6] = data[offset+1];
		b[7] = data[offset+0];
		return new BigInteger(1, b);
	}

	public static String readStringForSPM(byte[] data, int offset, int length) {
		byte[] stringbyte = Arrays.copyOfRange(data, offset, offset + length);
		byte[] b = new byte[length];
		int index = 0;
		// Each full 4-byte group is copied in reverse, so bytes "DCBA" read as "ABCD". When length
		// is not a multiple of 4, the trailing bytes stay zero in b.
		for (int i=0;i<length/4;i++) {
			for (int j=3;j>=0;j--) {
				b[index] = stringbyte[i*4+j];
				index++;
			}
		}
		// Decoded with the platform default charset.
		return new String(b);
	}
	
	public static String readWWNForSPM(byte[] data, int offset, int length) {
		byte[] stringbyte = Arrays.copyOfRange(data, offset, offset + length);
		byte[] b = new byte[length];
		int index = 0;
		for (int i=0;i<length/4;i++) {
			for (int j=3;j>=0;j--) {
				b[index] = stringbyte[i*4+j];
				index++;
			}
		}
		// Uses the same group reversal as readStringForSPM, rendered as uppercase hex with two
		// characters per byte.
		return DatatypeConverter.printHexBinary(b);
	}

	/**
	 * The first little-endian 4-byte word becomes the high 32 bits and the second word the low 32
	 * bits.
	 */
	public static BigInteger readBigIntForTCUR(byte[] data, int offset) {
		byte[] b = new byte[8];
		b[0] = data[offset+3];
		b[1] = data[offset+2];
		b[2] = data[offset+1];
		b[3] = data[offset+0];
		b[4] = data[offset+7];
		b[5] = data[offset+6];
		b[6] = data[offset+5];
		b[7] = data[offset+4];
		return new BigInteger(1, b);
	}

	public static long byte2UnsignedLong(byte[] bytes) {
		long longValue = 0;
		// Walks from the last byte down, shifting left 8 bits each step, so {0x01, 0x02} gives
		// 0x0201 = 513.
		for (int i = bytes.length - 1; i >= 0; i--) {
			longValue = (longValue << 8) + (bytes[i] & 0xFF);
		}
		return longValue;
	}

	public static short byte2UnsignedShort(byte[] bytes) {
		short shortValue = 0;
		for (int i = bytes.length - 1; i >= 0; i--) {
			shortValue = (short) ((shortValue << 8) + (bytes[i] & 0xFF));
		}
		return shortValue;
	}

	public static int byte2UnsignedInt(byte[] bytes) {
		int intValue = 0;
		for (int i = bytes.length - 1; i >= 0; i--) {
			intValue = (intValue << 8) + (bytes[i] & 0xFF);
		}
		return intValue;
	}

	/**
	 * Short-cut method to read four bytes from the connection header at the
	 * given offset.
	 * @param connectionHeader
	 * @param offset
	 * @return
	 */
	public static byte[] read4Byte(byte[] connectionHeader, int offset) {
		return Arrays.copyOfRange(connectionHeader, offset,
				offset + 4);
	}

}
