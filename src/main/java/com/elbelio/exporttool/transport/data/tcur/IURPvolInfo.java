package com.elbelio.exporttool.transport.data.tcur;

import java.math.BigInteger;

/**
 * UR P vol information
 */
public interface IURPvolInfo {
    /**
	 * get UR P vol Host Write Count.
	 * @return UR P vol Host Write Count.
	 */
    long getHostWriteRecordCount();
    
    /**
	 * get UR P vol Create Journal Count.
	 * @return UR P vol Create Journal Count.
	 */
    long getCreateJnlCount();
    
    /**
	 * get UR P vol Write Data Multiplication.
	 * @return UR P vol Write Data Multiplication.
	 */
    BigInteger getWriteDataMultiplication();
    
    /**
	 * get UR P vol Base Read Multiplication.
	 * @return UR P vol Base Read Multiplication.
	 */
    BigInteger getBaseReadMultiplication();
    
    /**
	 * get UR P vol Create Base Journal Count.
	 * @return UR P vol Create Base Journal Count.
	 */
    long getCreateBaseJncbcount();
    
    /**
	 * get UR P vol Base Read Hit Count.
	 * @return UR P vol Base Read Hit Count.
	 */
    long getBaseReadHitRecordCount();
    
    /**
	 * get UR P vol PreXCFY Copy Priority.
	 * @return UR P vol PreXCFY Copy Priority.
	 */
    long getCopyPriority();
    
    /**
	 * get UR P vol Host ReWrite Count.
	 * @return UR P vol Host ReWrite Count.
	 */
    long getHostReWriteRecordCount();
    
    /**
	 * get UR P vol Host Read Count.
	 * @return UR P vol Host Read Count.
	 */
    long getHostReadRecordCount();
    
    /**
	 * get UR P vol Host Read Hit Count.
	 * @return UR P vol Host Read Hit Count.
	 */
    long getHostReadHitRecordCount();
    
    /**
	 * get UR P vol Host Read Data Multiplication.
	 * @return UR P vol Host Read Data Multiplication.
	 */
    BigInteger getReadDataMultiplication();
}
