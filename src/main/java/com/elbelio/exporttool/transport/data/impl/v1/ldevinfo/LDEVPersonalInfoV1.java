package com.elbelio.exporttool.transport.data.impl.v1.ldevinfo;

import com.elbelio.exporttool.transport.data.configinfo.ISGLtoHDEVNumberFormat;
import com.elbelio.exporttool.transport.data.ldevinfo.ILDEVPersonalInfo;

import java.math.BigInteger;
import java.util.List;

/**
 * Mutable holder for one LDEV record. Every setter assigns its argument directly, with no checks,
 * so each value reads back exactly as set. Long fields start at 0. The list, the array and the
 * BigInteger fields start at null. No field is derived from another, so related values must be
 * kept consistent by the caller.
 */
public class LDEVPersonalInfoV1 implements ILDEVPersonalInfo
{
    /**
     * LDEV information
     */
	private List<ISGLtoHDEVNumberFormat> hdevInfo;

    /**
     * Micro HT version (8 bytes) 
     */
    private long michigh;

    /**
     * LDEV ID 
     */
    private long ldevid;

    /**
     * Attribute 
     */
    private long attribute;
    
    /**
     * PG number 
     */
    private long pgid;
    
    /** 
     * Dispersed PG information 
     */
    private long dispersedPGInfo;
    
    /**
     * Number of dispersed PGs
     */
    private long dispersedPGCount;
    
    /**
     * Dispersed PG ID list 
     */
    private long[] dispersedPGIDs;
        
    /** 
     * Emulation Type 
     */
    private long emulationType;
    
    /**
     * Block count of Normal I/O Search Read Request Non-First write 
     */
    private long normalIOSearchReadRequestNonFirstWriteRunNumber;
    
    /**
     * Block count of Normal I/O Search Read Request Non-First write hit 
     */
    private long normalIOSearchReadRequestNonFirstWriteCacheHitNumber;
    
    /** 
     * Block count of Normal I/O Write Request Non-First write 
     */
    private long normalIOWriteRequestNonFirstWriteRunNumber;
    
    /** 
     * Block count of DFW (Delayed Fast Write) write hit 
     */
    private long dfwWriteHitNumber;
    
    /**
     * Block count of except CFW (Cache Fast Write) sequence count for admission work (Search Read) 
     */
    private long exceptCFWSequenceCountForSearchRead;
    
    /**
     * Block count of except CFW (Cache Fast Write) sequence hit count (Search Read)
     */
    private long exceptCFWSequenceHitCount;
    
    /**
     * Block count of except CFW sequence count for admission work (Write) 
     */
    private long exceptCFWSequenceForRunWriteCount;
    
    /**
     * Block count of except CFW sequence write hit count 
     */
    private long exceptCFWSequenceWriteHitCount;
    
    /**
     * Block count of except by-pass CFW (Cache Fast Write) Search Read run count 
     */
    private long exceptByPASSCFWSearchReadRunCount;
    
    /**
     * Block count of except by-pass CFW (Cache Fast Write) Search Read Hit count 
     */
    private long exceptByPASSCFWSearchReadHitCount;
    
    /**
     * Block count of except by-pass CFW (Cache Fast Write) write run count 
     */
    private long exceptByPASSCFWWriteRunCount;
    
    /**
     * Block count of except by-pass CFW (Cache Fast Write) write hit count
     */
    private long exceptByPASSCFWWriteHitCount;
    
    /**
     * Block count of cache LOAD retrieval request Search Read run count 
     */
    private long loadForbidanceRequsetSearchReadRunCount;
    
    /**
     * Block count of cache by-pass Search Read/Write hit count 
     */
    private long cacheByPassSearchReadWriteHitCount;
    
    /**
     * Number of Tracks To be Prefetched in Sequential Mode 
     */
    private long sequentialPrefetchingTrackCount;
    
    /**
     * The number of full/partial load Tracks 
     */
    private long fullLoadPartiaLoadTrackCount;
    
    /**
     * Number the asynchronous STAGE Tracks 
     */
    private long asyncDestageTrackCount;
    
    /**
     * Indicates the number of times that a retry write request has occured when the cache data retrieval capacity has exceeded the allowable range 
     */
    private long cacheOverloadRetryWriteRequestCount;
    
    /**
     * DFW write count 
     */
    private long dfwWriteCount;
    
    /**
     * Block count of DFW Sequential write run 
     */
    private long dfwSequentialWriteRunCount;
    
    /**
     * Read Sequential Transfer Count 
     */
    private long readSequesntialTransferCount;
    
    /**
     * Read Random Transfer Count 
     */
    private long readRandomTransferCount;
    
    /**
     * Write Sequential Transfer Count
     */
    private long writeSequentialTransferCount;
    
    /**
     * Write Random Transfer Count 
     */
    private long writeRandomTransferCount;
    
    /** 
     * Read I/O count 
     */
    private long readIOCount;
    
    /** 
     * Read data transfer count 
     */
    private long readDataTransferCount;
    
    /**
     * Write I/O count 
     */
    private long writeIOCount;
    
    /**
     * Write transfer count 
     */
    private long writeDataTransferCount;
    
    /**
     * Block Count of Read Average Response 
     */
    private BigInteger readAverageResponse;
    
    /**
     * Block Count of Write Average Response 
     */
    private BigInteger writeAverageResponse;
    
    /**
     * Response time(ms) Sum
     */
    private BigInteger readRSPTime;
    
    /**
     * Response(ms) Sum
     */
    private BigInteger writeRSPTime;
	
	/**
	 * Returns the list held by this object, not a copy. Changes made through it show up here, and
	 * it is null until setHDEVInfo is called.
	 */
	@Override
	public List<ISGLtoHDEVNumberFormat> getHDEVInfo()
	{
		return hdevInfo;
	}

	/**
	 * @param hdevInfo the hdevInfo to set
	 */
	public void setHDEVInfo( List<ISGLtoHDEVNumberFormat> hdevInfo )
	{
		// Stores the caller's list reference, so later changes the caller makes to that list are
		// seen here. Null is accepted.
		this.hdevInfo = hdevInfo;
	}

	/**
	 * Backed by the field michigh.
	 */
	@Override
	public long getMICHigh()
	{
		return michigh;
	}

	/**
	 * @param michigh the michigh to set
	 */
	public void setMICHigh( long michigh )
	{
		this.michigh = michigh;
	}

	@Override
	public long getLDEVID()
	{
		return ldevid;
	}

	/**
	 * @param ldevid the ldevid to set
	 */
	public void setLDEVID( long ldevid )
	{
		this.ldevid = ldevid;
	}

	/**
	 * Returns the raw value given to setAttribute. No bits are read or checked here.
	 */
	@Override
	public long getAttribute()
	{
		return attribute;
	}

	/**
	 * @param attr the attribute to set
	 */
	public void setAttribute( long attr )
	{
		this.attribute = attr;
	}

	@Override
	public long getPGID()
	{
		return pgid;
	}

	/**
	 * @param pgid the pgid to set
	 */
	public void setPGID( long pgid )
	{
		this.pgid = pgid;
	}

	/**
	 * Raw value as set. Nothing here relates it to the count or the ID list below.
	 */
	@Override
	public long getDispersedPGInfo()
	{
		return dispersedPGInfo;
	}

	/**
	 * @param dispersedPGInfo the dispersedPGInfo to set
	 */
	public void setDispersedPGInfo( long dispersedPGInfo )
	{
		this.dispersedPGInfo = dispersedPGInfo;
	}

	/**
	 * Stored apart from dispersedPGIDs. Nothing keeps it equal to that array's length, so setting
	 * one does not update the other. For example, a count of 3 can sit beside a null or
	 * two-element array.
	 */
	@Override
	public long getDispersedPGCount()
	{
		return dispersedPGCount;
	}

	/**
	 * @param dispersedPGCount the dispersedPGCount to set
	 */
	public void setDispersedPGCount( long dispersedPGCount )
	{
		this.dispersedPGCount = dispersedPGCount;
	}

	@Override
	public long[] getDispersedPGIDs()
	{
		// Returns the array held by this object. Writing into it changes this object's state, and
		// it is null until set.
		return dispersedPGIDs;
	}

	/**
	 * @param dispersedPGIDs the dispersedPGIDs to set
	 */
	public void setDispersedPGIDs( long[] dispersedPGIDs )
	{
		// Keeps the array reference given. The caller's later writes to it show through the
		// getter. Set dispersedPGCount alongside it.
		this.dispersedPGIDs = dispersedPGIDs;
	}

	/**
	 * Raw value as set, with no mapping done here.
	 */
	@Override
	public long getEmulationType()
	{
		return emulationType;
	}

	/**
	 * @param emulationType the emulationType to set
	 */
	public void setEmulationType( long emulationType )
	{
		this.emulationType = emulationType;
	}

	@Override
	public long getNormalIOSearchReadRequestNonFirstWriteRunNumber()
	{
		return normalIOSearchReadRequestNonFirstWriteRunNumber;
	}

	/**
	 * @param normalIOSearchReadRequestNonFirstWriteRunNumber the normalIOSearchReadRequestNonFirstWriteRunNumber to set
	 */
	public void setNormalIOSearchReadRequestNonFirstWriteRunNumber(
			long normalIOSearchReadRequestNonFirstWriteRunNumber )
	{
		this.normalIOSearchReadRequestNonFirstWriteRunNumber = normalIOSearchReadRequestNonFirstWriteRunNumber;
	}

	/**
	 * Hit and run counts are separate fields. Nothing checks that a hit count stays at or below
	 * its run count.
	 */
	@Override
	public long getNormalIOSearchReadRequestNonFirstWriteCacheHitNumber()
	{
		return normalIOSearchReadRequestNonFirstWriteCacheHitNumber;
	}

	/**
	 * @param normalIOSearchReadRequestNonFirstWriteCacheHitNumber the normalIOSearchReadRequestNonFirstWriteCacheHitNumber to set
	 */
	public void setNormalIOSearchReadRequestNonFirstWriteCacheHitNumber(
			long normalIOSearchReadRequestNonFirstWriteCacheHitNumber )
	{
		this.normalIOSearchReadRequestNonFirstWriteCacheHitNumber = normalIOSearchReadRequestNonFirstWriteCacheHitNumber;
	}

	@Override
	public long getNormalIOWriteRequestNonFirstWriteRunNumber()
	{
		return normalIOWriteRequestNonFirstWriteRunNumber;
	}

	/**
	 * @param normalIOWriteRequestNonFirstWriteRunNumber the normalIOWriteRequestNonFirstWriteRunNumber to set
	 */
	public void setNormalIOWriteRequestNonFirstWriteRunNumber(
			long normalIOWriteRequestNonFirstWriteRunNumber )
	{
		this.normalIOWriteRequestNonFirstWriteRunNumber = normalIOWriteRequestNonFirstWriteRunNumber;
	}

	/**
	 * Stored apart from the DFW write count. The two are not checked against each other.
	 */
	@Override
	public long getDFWWriteHitNumber()
	{
		return dfwWriteHitNumber;
	}

	/**
	 * @param dfwWriteHitNumber the dfwWriteHitNumber to set
	 */
	public void setDFWWriteHitNumber( long dfwWriteHitNumber )
	{
		this.dfwWriteHitNumber = dfwWriteHitNumber;
	}

	@Override
	public long getExceptCFWSequenceCountForSearchRead()
	{
		return exceptCFWSequenceCountForSearchRead;
	}

	/**
	 * @param exceptCFWSequenceCountForSearchRead the exceptCFWSequenceCountForSearchRead to set
	 */
	public void setExceptCFWSequenceCountForSearchRead(
			long exceptCFWSequenceCountForSearchRead )
	{
		this.exceptCFWSequenceCountForSearchRead = exceptCFWSequenceCountForSearchRead;
	}

	@Override
	public long getExceptCFWSequenceHitCount()
	{
		return exceptCFWSequenceHitCount;
	}

	/**
	 * @param exceptCFWSequenceHitCount the exceptCFWSequenceHitCount to set
	 */
	public void setExceptCFWSequenceHitCount( long exceptCFWSequenceHitCount )
	{
		this.exceptCFWSequenceHitCount = exceptCFWSequenceHitCount;
	}

	@Override
	public long getExceptCFWSequenceForRunWriteCount()
	{
		return exceptCFWSequenceForRunWriteCount;
	}

	/**
	 * @param exceptCFWSequenceForRunWriteCount the exceptCFWSequenceForRunWriteCount to set
	 */
	public void setExceptCFWSequenceForRunWriteCount(
			long exceptCFWSequenceForRunWriteCount )
	{
		this.exceptCFWSequenceForRunWriteCount = exceptCFWSequenceForRunWriteCount;
	}

	@Override
	public long getExceptCFWSequenceWriteHitCount()
	{
		return exceptCFWSequenceWriteHitCount;
	}

	/**
	 * @param exceptCFWSequenceWriteHitCount the exceptCFWSequenceWriteHitCount to set
	 */
	public void setExceptCFWSequenceWriteHitCount( long exceptCFWSequenceWriteHitCount )
	{
		this.exceptCFWSequenceWriteHitCount = exceptCFWSequenceWriteHitCount;
	}

	@Override
	public long getExceptByPASSCFWSearchReadRunCount()
	{
		return exceptByPASSCFWSearchReadRunCount;
	}

	/**
	 * @param exceptByPASSCFWSearchReadRunCount the exceptByPASSCFWSearchReadRunCount to set
	 */
	public void setExceptByPASSCFWSearchReadRunCount(
			long exceptByPASSCFWSearchReadRunCount )
	{
		this.exceptByPASSCFWSearchReadRunCount = exceptByPASSCFWSearchReadRunCount;
	}

	@Override
	public long getExceptByPASSCFWSearchReadHitCount()
	{
		return exceptByPASSCFWSearchReadHitCount;
	}

	/**
	 * @param exceptByPASSCFWSearchReadHitCount the exceptByPASSCFWSearchReadHitCount to set
	 */
	public void setExceptByPASSCFWSearchReadHitCount(
			long exceptByPASSCFWSearchReadHitCount )
	{
		this.exceptByPASSCFWSearchReadHitCount = exceptByPASSCFWSearchReadHitCount;
	}

	@Override
	public long getExceptByPASSCFWWriteRunCount()
	{
		return exceptByPASSCFWWriteRunCount;
	}

	/**
	 * @param exceptByPASSCFWWriteRunCount the exceptByPASSCFWWriteRunCount to set
	 */
	public void setExceptByPASSCFWWriteRunCount( long exceptByPASSCFWWriteRunCount )
	{
		this.exceptByPASSCFWWriteRunCount = exceptByPASSCFWWriteRunCount;
	}

	@Override
	public long getExceptByPASSCFWWriteHitCount()
	{
		return exceptByPASSCFWWriteHitCount;
	}

	/**
	 * @param exceptByPASSCFWWriteHitCount the exceptByPASSCFWWriteHitCount to set
	 */
	public void setExceptByPASSCFWWriteHitCount( long exceptByPASSCFWWriteHitCount )
	{
		this.exceptByPASSCFWWriteHitCount = exceptByPASSCFWWriteHitCount;
	}

	@Override
	public long getLoadForbidanceRequsetSearchReadRunCount()
	{
		return loadForbidanceRequsetSearchReadRunCount;
	}

	/**
	 * @param loadForbidanceRequsetSearchReadRunCount the loadForbidanceRequsetSearchReadRunCount to set
	 */
	public void setLoadForbidanceRequsetSearchReadRunCount(
			long loadForbidanceRequsetSearchReadRunCount )
	{
		this.loadForbidanceRequsetSearchReadRunCount = loadForbidanceRequsetSearchReadRunCount;
	}

	@Override
	public long getCacheByPassSearchReadWriteHitCount()
	{
		return cacheByPassSearchReadWriteHitCount;
	}

	/**
	 * @param cacheByPassSearchReadWriteHitCount the cacheByPassSearchReadWriteHitCount to set
	 */
	public void setCacheByPassSearchReadWriteHitCount(
			long cacheByPassSearchReadWriteHitCount )
	{
		this.cacheByPassSearchReadWriteHitCount = cacheByPassSearchReadWriteHitCount;
	}

	@Override
	public long getSequentialPrefetchingTrackCount()
	{
		return sequentialPrefetchingTrackCount;
	}

	/**
	 * @param sequentialPrefetchingTrackCount the sequentialPrefetchingTrackCount to set
	 */
	public void setSequentialPrefetchingTrackCount(
			long sequentialPrefetchingTrackCount )
	{
		this.sequentialPrefetchingTrackCount = sequentialPrefetchingTrackCount;
	}

	@Override
	public long getFullLoadPartiaLoadTrackCount()
	{
		return fullLoadPartiaLoadTrackCount;
	}

	/**
	 * @param fullLoadPartiaLoadTrackCount the fullLoadPartiaLoadTrackCount to set
	 */
	public void setFullLoadPartiaLoadTrackCount( long fullLoadPartiaLoadTrackCount )
	{
		this.fullLoadPartiaLoadTrackCount = fullLoadPartiaLoadTrackCount;
	}

	@Override
	public long getAsyncDestageTrackCount()
	{
		return asyncDestageTrackCount;
	}

	/**
	 * @param asyncDestageTrackCount the asyncDestageTrackCount to set
	 */
	public void setAsyncDestageTrackCount( long asyncDestageTrackCount )
	{
		this.asyncDestageTrackCount = asyncDestageTrackCount;
	}

	@Override
	public long getCacheOverloadRetryWriteRequestCount()
	{
		return cacheOverloadRetryWriteRequestCount;
	}

	/**
	 * @param cacheOverloadRetryWriteRequestCount the cacheOverloadRetryWriteRequestCount to set
	 */
	public void setCacheOverloadRetryWriteRequestCount(
			long cacheOverloadRetryWriteRequestCount )
	{
		this.cacheOverloadRetryWriteRequestCount = cacheOverloadRetryWriteRequestCount;
	}

	@Override
	public long getDFWWriteCount()
	{
		return dfwWriteCount;
	}

	/**
	 * @param dfwWriteCount the dfwWriteCount to set
	 */
	public void setDFWWriteCount( long dfwWriteCount )
	{
		this.dfwWriteCount = dfwWriteCount;
	}

	@Override
	public long getDFWSequentialWriteRunCount()
	{
		return dfwSequentialWriteRunCount;
	}

	/**
	 * @param dfwSequentialWriteRunCount the dfwSequentialWriteRunCount to set
	 */
	public void setDFWSequentialWriteRunCount( long dfwSequentialWriteRunCount )
	{
		this.dfwSequentialWriteRunCount = dfwSequentialWriteRunCount;
	}

	/**
	 * Sequential and random read counts are stored separately. Nothing here checks their sum
	 * against readDataTransferCount.
	 */
	@Override
	public long getReadSequesntialTransferCount()
	{
		return readSequesntialTransferCount;
	}

	/**
	 * @param readSequesntialTransferCount the readSequesntialTransferCount to set
	 */
	public void setReadSequesntialTransferCount( long readSequesntialTransferCount )
	{
		this.readSequesntialTransferCount = readSequesntialTransferCount;
	}

	@Override
	public long getReadRandomTransferCount()
	{
		return readRandomTransferCount;
	}

	/**
	 * @param readRandomTransferCount the readRandomTransferCount to set
	 */
	public void setReadRandomTransferCount( long readRandomTransferCount )
	{
		this.readRandomTransferCount = readRandomTransferCount;
	}

	/**
	 * Sequential and random write counts are stored separately. Nothing here checks their sum
	 * against writeDataTransferCount.
	 */
	@Override
	public long getWriteSequentialTransferCount()
	{
		return writeSequentialTransferCount;
	}

	/**
	 * @param writeSequentialTransferCount the writeSequentialTransferCount to set
	 */
	public void setWriteSequentialTransferCount( long writeSequentialTransferCount )
	{
		this.writeSequentialTransferCount = writeSequentialTransferCount;
	}

	@Override
	public long getWriteRandomTransferCount()
	{
		return writeRandomTransferCount;
	}

	/**
	 * @param writeRandomTransferCount the writeRandomTransferCount to set
	 */
	public void setWriteRandomTransferCount( long writeRandomTransferCount )
	{
		this.writeRandomTransferCount = writeRandomTransferCount;
	}

	/**
	 * I/O count and data transfer count are independent fields. Neither is worked out from the
	 * other here.
	 */
	@Override
	public long getReadIOCount()
	{
		return readIOCount;
	}

	/**
	 * @param readIOCount the readIOCount to set
	 */
	public void setReadIOCount( long readIOCount )
	{
		this.readIOCount = readIOCount;
	}

	@Override
	public long getReadDataTransferCount()
	{
		return readDataTransferCount;
	}

	/**
	 * @param readDataTransferCount the readDataTransferCount to set
	 */
	public void setReadDataTransferCount( long readDataTransferCount )
	{
		this.readDataTransferCount = readDataTransferCount;
	}

	@Override
	public long getWriteIOCount()
	{
		return writeIOCount;
	}

	/**
	 * @param writeIOCount the writeIOCount to set
	 */
	public void setWriteIOCount( long writeIOCount )
	{
		this.writeIOCount = writeIOCount;
	}

	@Override
	public long getWriteDataTransferCount()
	{
		return writeDataTransferCount;
	}

	/**
	 * @param writeDataTransferCount the writeDataTransferCount to set
	 */
	public void setWriteDataTransferCount( long writeDataTransferCount )
	{
		this.writeDataTransferCount = writeDataTransferCount;
	}
    
	/**
	 * Backed by readAverageResponse. Returns null until setRDAverageResponse is called. No average
	 * is computed from readRSPTime or readIOCount here.
	 */
	@Override
	public BigInteger getRDAverageResponse()
	{
		return readAverageResponse;
	}

	/**
	 * @param readAverageResponse the readAverageResponse to set
	 */
	public void setRDAverageResponse( BigInteger readAverageResponse )
	{
		// Keeps the reference passed in, null included.
		this.readAverageResponse = readAverageResponse;
	}

	/**
	 * Backed by writeAverageResponse. Returns null until setWRAverageResponse is called. Nothing
	 * is derived from writeRSPTime or writeIOCount.
	 */
	@Override
	public BigInteger getWRAverageResponse()
	{
		return writeAverageResponse;
	}

	/**
	 * @param writeAverageResponse the writeAverageResponse to set
	 */
	public void setWRAverageResponse( BigInteger writeAverageResponse )
	{
		this.writeAverageResponse = writeAverageResponse;
	}
    
	/**
	 * Returns null until setReadRSPTime is called. This value is not tied to getRDAverageResponse.
	 */
	@Override
	public BigInteger getReadRSPTime()
	{
		return readRSPTime;
	}

	/**
	 * @param readRSPTime the readRSPTime to set
	 */
	public void setReadRSPTime( BigInteger readRSPTime )
	{
		this.readRSPTime = readRSPTime;
	}

	/**
	 * Returns null until setWriteRSPTime is called. This value is not tied to
	 * getWRAverageResponse.
	 */
	@Override
	public BigInteger getWriteRSPTime()
	{
		return writeRSPTime;
	}

	/**
	 * @param writeRSPTime the writeRSPTime to set
	 */
	public void setWriteRSPTime( BigInteger writeRSPTime )
	{
		this.writeRSPTime = writeRSPTime;
	}
}
