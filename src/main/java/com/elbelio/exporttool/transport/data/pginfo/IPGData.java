/*
 * Exposes per-parity-group counters. The group ID and implement info are long, and the cache,
 * transfer, response and RAID rank HDD statistics are BigInteger. The same-named counters in
 * ILDEVPersonalInfo are long.
 */
package com.elbelio.exporttool.transport.data.pginfo;

import java.math.BigInteger;

/**
 * <pre>
 * <code>Parity Group Category</code> 정보
 *
 * </pre>
 */

public interface IPGData {
	long getParityGroupID();

	long getImplementInfo();

	/**
	 * The getters from here through getWriteRandomTransferCount share their names with
	 * ILDEVPersonalInfo. Code that lines up per-LDEV and per-group values must convert between
	 * long and BigInteger.
	 */
	BigInteger getNormalIOSearchReadRequestNonFirstWriteRunNumber();

	BigInteger getNormalIOSearchReadRequestNonFirstWriteCacheHitNumber();

	BigInteger getNormalIOWriteRequestNonFirstWriteRunNumber();

	BigInteger getDFWWriteHitNumber();

	BigInteger getExceptCFWSequenceCountForSearchRead();

	BigInteger getExceptCFWSequenceHitCount();

	BigInteger getExceptCFWSequenceForRunWriteCount();

	BigInteger getExceptCFWSequenceWriteHitCount();

	BigInteger getExceptByPASSCFWSearchReadRunCount();

	BigInteger getExceptByPASSCFWSearchReadHitCount();

	BigInteger getExceptByPASSCFWWriteRunCount();

	BigInteger getExceptByPASSCFWWriteHitCount();

	BigInteger getSequentialPrefetchingTrackCount();

	BigInteger getFullLoadPartiaLoadTrackCount();

	BigInteger getAsyncDestageTrackCount();

	BigInteger getReadSequesntialTransferCount();

	BigInteger getReadRandomTransferCount();

	BigInteger getWriteSequentialTransferCount();

	BigInteger getWriteRandomTransferCount();

	/**
	 * Average response times only; this interface declares no separate total response-time
	 * getters.
	 */
	BigInteger getReadAverageResponse();

	BigInteger getWriteAverageResponse();

	/**
	 * The RAID rank HDD getters cover drive reads, writes, sectors and responses, and have no LDEV
	 * counterpart.
	 */
	BigInteger getRaidRankHDDReadIOCount();

	BigInteger getRaidRankHDDWriteIOCount();

	BigInteger getRaidRankHDDReadSectorCount();

	BigInteger getRaidRankHDDWriteSectorCount();

	BigInteger getRaidRankHDDReadResponse();

	BigInteger getRaidRankHDDWriteResponse();

}
