package com.elbelio.exporttool.transport.data.tcur;

import java.math.BigInteger;

/**
 * TCP vol information
 */
public interface ITCPvolInfo {
    /**
	 * get Remote Formation Copy Count.
	 * @return Remote Formation Copy Count.
	 */
    long getFormationCopyIOCount(); 
    
    /**
	 * get Remote Modify Copy Count.
	 * @return Remote Modify Copy Count.
	 */
    long getModifyCopyIOCount();
    
    /**
	 * get Remote Copy Data Multiplication.
	 * @return Remote Copy Data Multiplication.
	 */
    BigInteger getRemoteCopyDataMultiplication();
    
    /**
	 * get Remote Copy R2 Run Time.
	 * @return Remote Copy R2 Run Time.
	 */
    BigInteger getRemoteCopyRioRunTime();
    
    /**
	 * get Remote Modify Copy Data Multiplication.
	 * @return Remote Modify Copy Data Multiplication.
	 */
    BigInteger getModifyCopyDataMultiplication();
    
    /**
	 * get Remote Modify Copy R2 Run Time.
	 * @return Remote Modify Copy R2 Run Time.
	 */
    BigInteger getModifyCopyRioRunTime();
    
    /**
	 * get Remote Copy R2 Time-Out Count.
	 * @return Remote Copy R2 Time-Out Count.
	 */
    long getRioUckCount();
    
    /**
	 * get Track Count.
	 * @return Track Count.
	 */
    long getTrkCount();
    
    /**
	 * get Difference Track Count.
	 * @return Difference Track Count.
	 */
    long getDiffTrkCount();
}
