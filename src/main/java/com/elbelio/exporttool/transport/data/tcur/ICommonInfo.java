package com.elbelio.exporttool.transport.data.tcur;

/**
 * Common information
 */
public interface ICommonInfo {
    /**
	 * get Effective Device Count.
	 * @return Effective Device Count.
	 */
    long getValidDEVCount();
    
    /**
	 * get Record Length For Analysis.
	 * @return Record Length For Analysis.
	 */
    long getHRCHURDataLengthUnit();
    
    /**
	 * get Measure Time For Analysis.
	 * @return Measure Time For Analysis.
	 */
    long getHRCHURTimeUnit();
    
    /**
	 * get Volume Capacity For Analysis.
	 * @return Volume Capacity For Analysis.
	 */
    long getHRCHURVOLCapacityUnit();
}
