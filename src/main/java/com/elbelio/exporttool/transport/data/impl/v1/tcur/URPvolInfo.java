/*
 * Mutable holder for eleven counters, read through IURPvolInfo; UniversalReplicatorPVol in this
 * package keeps a reference of that interface type and returns it from getURPvolInfo. Values are
 * filled one field at a time through the setters, in any order, and none is checked against or
 * derived from another. Eight counters are long and start at 0. The three multiplication values
 * are BigInteger and stay null until set, so a reader of a partly filled object must allow for
 * null.
 */
package com.elbelio.exporttool.transport.data.impl.v1.tcur;

import com.elbelio.exporttool.transport.data.tcur.IURPvolInfo;

import java.math.BigInteger;

public class URPvolInfo implements IURPvolInfo
{
    /**
     * Long counters start at 0, so a count that was never set reads the same as a reported zero.
     */
    private long           hostWriteRecordCount; // ホスト write recode 数
    private long           createJnlCount; // ホスト write jnl 作成数
    /**
     * BigInteger allows values beyond the long range. Unlike the long fields, it reads as null
     * until its setter runs.
     */
    private BigInteger     writeDataMultiplication; // ホスト write data 乗率
    private BigInteger     baseReadMultiplication; // base read data 乗率
    private long           createBaseJncbcount; // base read jnl 作成数
    private long           baseReadHitRecordCount; // base read キャッシュが確保され読み込み出来た数
    private long           copyPriority; // コピー優先度
    private long           hostReWriteRecordCount; // ホスト rewrite recode 数
    private long           hostReadRecordCount; // ホスト read recode 数
    private long           hostReadHitRecordCount; // ホスト read キャッシュが確保され読み込み出来た数
    private BigInteger     readDataMultiplication; // ホスト read data 乗率


    /**
     * Leaves every field at its default; all values arrive later through the setters.
     */
    public URPvolInfo() {
        super();
    }

    /*-------- implements IURPvolInfo --------*/
    public long getHostWriteRecordCount() {
    	return hostWriteRecordCount;
    }

    /**
     * No range check is made and nothing is compared with the related read or hit counts. Negative
     * values are stored as given.
     */
    public void setHostWriteRecordCount(final long hostWriteRecordCount) {
    	this.hostWriteRecordCount = hostWriteRecordCount;
    }

    public long getCreateJnlCount() {
        return createJnlCount;
    }

    public void setCreateJnlCount(final long createJnlCount) {
        this.createJnlCount = createJnlCount;
    }

    public BigInteger getWriteDataMultiplication() {
    	return writeDataMultiplication;
    }

    /**
     * Stores the reference passed in; null is accepted and later returned by the getter.
     * BigInteger is immutable, so sharing the instance cannot change this field afterward.
     */
    public void setWriteDataMultiplication(final BigInteger writeDataMultiplication) {
    	this.writeDataMultiplication = writeDataMultiplication;
    }

    public BigInteger getBaseReadMultiplication() {
    	return baseReadMultiplication;
    }

    public void setBaseReadMultiplication(final BigInteger baseReadMultiplication) {
    	this.baseReadMultiplication = baseReadMultiplication;
    }

    public long getCreateBaseJncbcount() {
    	return createBaseJncbcount;
    }

    public void setCreateBaseJncbcount(final long createBaseJncbcount) {
    	this.createBaseJncbcount = createBaseJncbcount;
    }

    public long getBaseReadHitRecordCount() {
    	return baseReadHitRecordCount;
    }

    public void setBaseReadHitRecordCount(final long baseReadHitRecordCount) {
    	this.baseReadHitRecordCount = baseReadHitRecordCount;
    }

    public long getCopyPriority() {
    	return copyPriority;
    }

    /**
     * Any long is accepted, with no ordering or bound applied to the priority value.
     */
    public void setCopyPriority(final long copyPriority) {
    	this.copyPriority = copyPriority;
    }

    public long getHostReWriteRecordCount() {
    	return hostReWriteRecordCount;
    }

    public void setHostReWriteRecordCount(final long hostReWriteRecordCount) {
    	this.hostReWriteRecordCount = hostReWriteRecordCount;
    }

    public long getHostReadRecordCount() {
    	return hostReadRecordCount;
    }

    public void setHostReadRecordCount(final long hostReadRecordCount) {
    	this.hostReadRecordCount = hostReadRecordCount;
    }

    public long getHostReadHitRecordCount() {
    	return hostReadHitRecordCount;
    }

    public void setHostReadHitRecordCount(final long hostReadHitRecordCount) {
    	this.hostReadHitRecordCount = hostReadHitRecordCount;
    }

    public BigInteger getReadDataMultiplication() {
    	return readDataMultiplication;
    }

    /**
     * As with the other multiplication setters, null is stored as is and clears a previously set
     * value.
     */
    public void setReadDataMultiplication(final BigInteger readDataMultiplication) {
    	this.readDataMultiplication = readDataMultiplication;
    }
}

//
// EOF
//
