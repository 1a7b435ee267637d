package com.elbelio.exporttool.transport.data.spminfofc;

import java.math.BigInteger;

/**
 * Port performance information
 */
public interface IPort {
    /**
	 * get Port Number.
	 * @return Port Number.
	 */
    int getPortNumber();

    /**
	 * get Information Validity Flag.
	 * @return Information Validity Flag.
	 */
    short getInfoValidFlag();

    /**
	 * get IOPS Cumulative Value.
	 * @return IOPS Cumulative Value.
	 */
    long getIOPSCumulativeValue();

    /**
	 * get Transfer Cumulative Value.
	 * @return Transfer Cumulative Value.
	 */
    long getTransferCumulativeValue();

    /**
	 * get Response Time Cumulative Value.
	 * @return Response Time Cumulative Value.
	 */
    BigInteger getResponseTimeCumulativeValue();
}
