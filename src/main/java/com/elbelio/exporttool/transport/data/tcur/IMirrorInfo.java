package com.elbelio.exporttool.transport.data.tcur;

import java.math.BigInteger;

/**
 * Mirror information
 */
public interface IMirrorInfo {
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
    BigInteger getMcuRunTimeMultiplication();
    
    /**
	 * get Mirror Number.
	 * @return Mirror Number.
	 */
    long getMirrorNumber();
    
    /**
	 * get Jnlg Set Time.
	 * @return Jnlg Set Time.
	 */
    long getJnlgSetTime();
}
