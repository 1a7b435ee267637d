/*
 * Maps monitor data identifiers to enum constants, both as single base ids and as ranges of
 * split-sampling ids. Each constant holds a base id and an inclusive min..max range.
 * getDataIdentifer matches the base id and getSplitDataIdentifer matches the range.
 * isSplitIdentifer also requires the id to land on a step of getDivIncrementSize counted from the
 * range minimum, and getDivDtPtn builds an indexed split id from the base id. Both lookups scan
 * values() in declaration order and fall back to UNKNOWN.
 */
package com.elbelio.exporttool.transport.converter;

/*
 * Enum to define monitor data identifiers.
 */
public enum DataIdentifer {

	// Configuration information
	DATA_CONFIGRATION(0x09010000,0x09010100 ,0x0901010F),
	// Port error information(Fibre)
	OPEN_PORT_ERROR_INFO_FC(0x0A010000,0x0A010000,0x0A010000),
	// Port error information(iSCSI)
	OPEN_PORT_ERROR_INFO_ISCSI(0x0B010000,0x0B010000, 0x0B010000),
	// Front-end information
	FRONTEND_INFO_PORT(0x02040000,0x02040000,0x02040000),
	// SPM monitor information
	SPM_INFO_FC(0x02030000,0x02030000,0x02030000),
	// PG utilization
	PG_INFO(0x02050000,0x02050000,0x02050000),
	// LDEV utilization
	LDEV_INFO(0x02010000,0x02010400,0x020104FC),
	// Processor information
	PROCESSOR_INFO(0x0C010000,0x0C010000,0x0C010000),
	// Cache information
	CACHE_INFO(0x0D010000,0x0D010000,0x0D010000),
	// BackEnd information
	BACKEND_INFO(0x0E010000,0x0E010000,0x0E010000),
	// Drive utilization information(LDEV)
	DRIVE_UTILIZATION_INFO_LDEV(0x03010000,0x03010000,0x030100F0),
	// Drive utilization information(PG)
	DRIVE_UTILIZATION_INFO_PG(0x03030000,0x03030000,0x03030000),
	// TCUR(thread operation frequency)
	TCUR(0x04010000,0x04010400,0x040104FC),
	// Number of PDEV information
	PDEV_NUMBER_INFO(0x03040000,0x03040000,0x030400F0),
	/**
	 * Returned by both lookups when nothing matches; it also reaches the default branches of
	 * getDivDtPtn and getDivIncrementSize, which give -1.
	 */
	UNKNOWN(-0x01, -0x01, -0x01);

	/**
	 * Base identifier compared by getDataIdentifer and used by getDivDtPtn as the start of its
	 * arithmetic.
	 */
	private long id;

	/**
	 * use in split monitoring
	 */
	private long splitSamplingDataIdentiferMin;
	/**
	 * Inclusive upper bound; together with the minimum it forms the range that
	 * getSplitDataIdentifer tests, and constants whose min equals max accept exactly one split id.
	 */
	private long splitSamplingDataIdentiferMax;

	DataIdentifer(long id, long splitSamplingDataIdentiferMin, long splitSamplingDataIdentiferMax) {
		this.id = id;
		this.splitSamplingDataIdentiferMin = splitSamplingDataIdentiferMin;
		this.splitSamplingDataIdentiferMax = splitSamplingDataIdentiferMax;
	}

	public long getID() {
		return this.id;
	}

	/**
	 * Get to divide monitoring information identifier
	 * @param index
	 * @return divDt
	 */
	public long getDivDtPtn(int index) {
		// Example: LDEV_INFO with index 2 gives 0x02010000 + 0x400 + 8 = 0x02010408;
		// DRIVE_UTILIZATION_INFO_LDEV with index 3 gives 0x03010000 + 48 = 0x03010030.
		switch (this) {
			case OPEN_PORT_ERROR_INFO_FC:
			case OPEN_PORT_ERROR_INFO_ISCSI:
			case FRONTEND_INFO_PORT:
			case SPM_INFO_FC:
			case PG_INFO:
			case PROCESSOR_INFO:
			case CACHE_INFO:
			case BACKEND_INFO:
			case DRIVE_UTILIZATION_INFO_PG:
			case DATA_CONFIGRATION:
				return this.id + 0x100 + (index * 1);
			case LDEV_INFO:
				return this.id + 0x400 + (index * 4);
			case DRIVE_UTILIZATION_INFO_LDEV:
			case PDEV_NUMBER_INFO:
				return this.id + (index * 16);
			case TCUR:
				return this.id + 0x400 + (index * 4);
			default:
				return -1;
		}
	}


	/**
	 * Get the amount to increase the next divided monitoring information identifier
	 * when divided monitoring information identifier
	 * @return incrementSize
	 */
	public long getDivIncrementSize() {
		// For DATA_CONFIGRATION, LDEV_INFO, TCUR, DRIVE_UTILIZATION_INFO_LDEV and PDEV_NUMBER_INFO
		// the step equals the index multiplier in getDivDtPtn; every constant returning 0 has a
		// min equal to its max.
		switch (this) {
			case OPEN_PORT_ERROR_INFO_FC:
			case OPEN_PORT_ERROR_INFO_ISCSI:
			case FRONTEND_INFO_PORT:
			case SPM_INFO_FC:
			case PG_INFO:
			case PROCESSOR_INFO:
			case CACHE_INFO:
			case BACKEND_INFO:
			case DRIVE_UTILIZATION_INFO_PG:
				return 0;
			case DATA_CONFIGRATION:
				return 1;
			case LDEV_INFO:
			case TCUR:
				return 4;
			case DRIVE_UTILIZATION_INFO_LDEV:
			case PDEV_NUMBER_INFO:
				return 16;
			default:
				return -1;
		}
	}

	public boolean isSplitIdentifer(long targetId){

		// The owning constant is found by range across all values, so the result depends on
		// targetId rather than on the constant this is called on.
		DataIdentifer di = getSplitDataIdentifer(targetId);
		if(di == UNKNOWN){
			return false;
		}

		long incrementSize = di.getDivIncrementSize();
		// Example: 0x02010408 resolves to LDEV_INFO, and steps of 4 from 0x02010400 reach it on
		// the third value, giving true; 0x02010402 is in range but never hit, giving false. With
		// step 0 the range is one value, and an in-range target equals it on the first pass.
		for(long i = di.getSplitSamplingDataIdentiferMin(); i <= di.getSplitSamplingDataIdentiferMax(); i += incrementSize){
			if(targetId == i){
				return true;
			}
		}

		return false;
	}

	public long getSplitSamplingDataIdentiferMax(){
		return splitSamplingDataIdentiferMax;
	}

	public long getSplitSamplingDataIdentiferMin(){
		return splitSamplingDataIdentiferMin;
	}

	public static DataIdentifer getDataIdentifer(long id) {

		for (DataIdentifer di : DataIdentifer.values()) {
			if (id == di.getID()) {
				return di;
			}
		}
		return UNKNOWN;
	}

	/**
	 * The first constant in declaration order whose inclusive range holds id wins; no range other
	 * than UNKNOWN's holds -1.
	 */
	public static DataIdentifer getSplitDataIdentifer(long id) {

		for (DataIdentifer di : DataIdentifer.values()) {
			if (di.splitSamplingDataIdentiferMin <= id && id <= di.splitSamplingDataIdentiferMax) {
				return di;
			}
		}
		return UNKNOWN;
	}
}
