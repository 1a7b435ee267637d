package com.elbelio.exporttool.transport.data.tcur;

import java.math.BigInteger;

/**
 * UR Remote journal information
 */
public interface IURRemoteJournalInfo {
    /**
	 * get UR RJNL Remote Copy Record Count.
	 * @return UR RJNL Remote Copy Record Count.
	 */
    long getPostReceiptCount();
    
    /**
	 * get UR RJNL Copy Path Down Count.
	 * @return UR RJNL Copy Path Down Count.
	 */
    long getDownPathCount();
    
    /**
	 * get UR RJNL R2 restraint Count.
	 * @return UR RJNL R2 restraint Count.
	 */
    long getRioRestraintCount();
    
    /**
	 * get UR RJNL Data Filling Rate.
	 * @return UR RJNL Data Filling Rate.
	 */
    long getDataFillingRate();
    
    /**
	 * get UR RJNL JNCB Filling Rate.
	 * @return UR RJNL JNCB Filling Rate.
	 */
    long getJncbFillingRate();
    
    /**
	 * get UR RJNL NoLtd Mirror Copy RecoCount.
	 * @return UR RJNL NoLtd Mirror Copy RecoCount.
	 */
    long getNonMjnlPostReceiptCount();
    
    /**
	 * get UR RJNL Remove Copy Timeout Count.
	 * @return UR RJNL Remove Copy Timeout Count.
	 */
    long getRioUckCount();
    
    /**
	 * get uLtd Segment Waiting by CLPR.
	 * @return uLtd Segment Waiting by CLPR.
	 */
    long getSegmentWaitCount();

    /**
	 * get Number of JNL groups being stopped due to enqueue processing.
	 * @return Number of JNL groups being stopped due to enqueue processing.
	 */
    long getProcessingJncbCount();

    /**
	 * get UR MCU IO Count.
	 * @return UR MCU IO Count.
	 */
    long getUrIoCount();

    /**
	 * get UR MCU Data Multiplation.
	 * @return UR MCU Data Multiplation.
	 */
    BigInteger getUrDataMultiplication();

    /**
	 * get UR MCU Run Time.
	 * @return UR MCU Run Time.
	 */
    BigInteger getRioReplyTime();
}
