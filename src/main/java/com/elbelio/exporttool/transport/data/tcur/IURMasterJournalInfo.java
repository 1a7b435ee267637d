package com.elbelio.exporttool.transport.data.tcur;

import java.math.BigInteger;

/**
 * UR Master journal information
 */
public interface IURMasterJournalInfo {
    /**
	 * get Remote Copy R Main 40ms Count.
	 * @return Remote Copy R Main 40ms Count.
	 */
    long getCashJudgmentCount();
    
    /**
	 * get Remote Copy R Main Stage Data Count.
	 * @return Remote Copy R Main Stage Data Count.
	 */
    long getStageCount();
    
    /**
	 * get UR MJNL Slot Busy Count.
	 * @return UR MJNL Slot Busy Count.
	 */
    long getSlotBusyCount();
    
    /**
	 * get UR MJNL Data Filling Rate.
	 * @return UR MJNL Data Filling Rate.
	 */
    long getDataFillingRate();
    
    /**
	 * get UR MJNL JNCB Filling Rate.
	 * @return UR MJNL JNCB Filling Rate.
	 */
    long getJncbFillingRate();
    
    /**
	 * get UR MJNL Base Journal Make Start Count.
	 * @return UR MJNL Base Journal Make Start Count.
	 */
    long getBaseJnlMakeStartCount();
    
    /**
	 * get UR MJNL Job Sleeping Count.
	 * @return UR MJNL Job Sleeping Count.
	 */
    long getJobSleepCount();
    
    /**
	 * get UR MJNL Movement Pair Count.
	 * @return UR MJNL Movement Pair Count.
	 */
    long getMovementPairCount();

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
    BigInteger getMcuRunTime();
}
