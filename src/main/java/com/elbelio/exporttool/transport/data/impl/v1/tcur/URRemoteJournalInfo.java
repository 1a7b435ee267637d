/*
 * Mutable holder for twelve remote-journal counters, read through IURRemoteJournalInfo;
 * UniversalReplicatorRJnl in this package holds a reference of that interface type and returns it
 * from getURRemoteJournalInfo. Each setter stores its value without validation, and the fields are
 * independent of one another. Ten values are long and default to 0. The two BigInteger values
 * default to null until set.
 */
package com.elbelio.exporttool.transport.data.impl.v1.tcur;

import com.elbelio.exporttool.transport.data.tcur.IURRemoteJournalInfo;

import java.math.BigInteger;

public class URRemoteJournalInfo implements IURRemoteJournalInfo
{
    private long           postReceiptCount; // ホストio受領数
    private long           downPathCount; // ダウンパス数
    private long           rioRestraintCount; // rio 抑止数
    /**
     * Kept as a plain long with no bound enforced here, so whatever scale the writer uses passes
     * through unchanged.
     */
    private long           dataFillingRate; // メインデータ充足率
    private long           jncbFillingRate; // jncb 充足率
    private long           nonMjnlPostReceiptCount; // 非 MJNL 受領数
    private long           rioUckCount; // rio UCK 数
    private long           segmentWaitCount; // セグメント移動 wait count
    private long           processingJncbCount; // 処理中 jncb 数
    private long           urIoCount; // ur rio
    private BigInteger     urDataMultiplication; // rio data 乗率
    /**
     * BigInteger allows a reply time beyond the long range; it is null until setRioReplyTime is
     * called.
     */
    private BigInteger     rioReplyTime; // rio 応答時間

    /**
     * Leaves every field at its default; values are filled in later through the setters.
     */
    public URRemoteJournalInfo() {
        super();
    }

    /*-------- implements IURRemoteJournalInfo --------*/
    public long getPostReceiptCount() {
        return postReceiptCount;
    }

    public void setPostReceiptCount(final long postReceiptCount) {
        this.postReceiptCount = postReceiptCount;
    }

    public long getDownPathCount() {
        return downPathCount;
    }

    public void setDownPathCount(final long downPathCount) {
        this.downPathCount = downPathCount;
    }

    public long getRioRestraintCount() {
        return rioRestraintCount;
    }

    public void setRioRestraintCount(final long rioRestraintCount) {
        this.rioRestraintCount = rioRestraintCount;
    }

    public long getDataFillingRate() {
        return dataFillingRate;
    }

    /**
     * No range is checked; a value above any expected maximum or below zero is stored unchanged.
     */
    public void setDataFillingRate(final long dataFillingRate) {
        this.dataFillingRate = dataFillingRate;
    }

    public long getJncbFillingRate() {
        return jncbFillingRate;
    }

    public void  setJncbFillingRate(final long jncbFillingRate) {
        this.jncbFillingRate = jncbFillingRate;
    }

    public long getNonMjnlPostReceiptCount() {
        return nonMjnlPostReceiptCount;
    }

    public void setNonMjnlPostReceiptCount(final long nonMjnlPostReceiptCount) {
        this.nonMjnlPostReceiptCount = nonMjnlPostReceiptCount;
    }

    public long getRioUckCount() {
        return rioUckCount;
    }

    public void setRioUckCount(final long rioUckCount) {
        this.rioUckCount = rioUckCount;
    }

    public long getSegmentWaitCount() {
        return segmentWaitCount;
    }

    public void setSegmentWaitCount(final long segmentWaitCount) {
        this.segmentWaitCount = segmentWaitCount;
    }

    public long getProcessingJncbCount() {
        return processingJncbCount;
    }

    public void setProcessingJncbCount(final long processingJncbCount) {
        this.processingJncbCount = processingJncbCount;
    }

    public long getUrIoCount() {
        return urIoCount;
    }

    public void setUrIoCount(final long urIoCount) {
        this.urIoCount = urIoCount;
    }

    public BigInteger getUrDataMultiplication() {
        return urDataMultiplication;
    }

    public void setUrDataMultiplication(final BigInteger urDataMultiplication) {
        this.urDataMultiplication = urDataMultiplication;
    }

    public BigInteger getRioReplyTime() {
        return rioReplyTime;
    }

    /**
     * Null is accepted and stored, so the getter can return null even after this setter has been
     * called.
     */
    public void setRioReplyTime(final BigInteger rioReplyTime) {
        this.rioReplyTime = rioReplyTime;
    }
}

//
// EOF
//
