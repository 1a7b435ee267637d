/*
 * Carries one parity group's identifier, an implementation value and twenty-seven BigInteger
 * statistics as a mutable value object: a producer fills it through the setters and consumers read
 * it through the IPGData getters. Nothing is computed here; each getter returns exactly what the
 * matching setter last stored, so the counts and averages are only as consistent as the values the
 * producer supplies. The two long fields start at 0, while every BigInteger field starts as null
 * until its setter is called.
 */
package com.elbelio.exporttool.transport.data.impl.v1.pginfo;

import com.elbelio.exporttool.transport.data.pginfo.IPGData;

import java.math.BigInteger;

public class PGData implements IPGData {

    /**
     * Fields have no access modifier, so classes in the same package can read or write them
     * directly and bypass the setters; renaming a field affects those callers as well as the
     * accessors.
     */
    long parityGroupID;
    /**
     * implementInfo is copied in and out unchanged; this class gives it no range and attaches no
     * meaning to its value.
     */
    long implementInfo;
    /**
     * BigInteger holds values beyond the long range exactly, but unlike the two longs above each
     * of these starts as null, so a consumer reading an unset statistic gets null and must check
     * before calling methods such as add or compareTo.
     */
    BigInteger normalIOSearchReadRequestNonFirstWriteRunNumber;
    BigInteger normalIOSearchReadRequestNonFirstWriteCacheHitNumber;
    BigInteger normalIOWriteRequestNonFirstWriteRunNumber;
    BigInteger dfwWriteHitNumber;
    BigInteger exceptCFWSequenceCountForSearchRead;
    BigInteger exceptCFWSequenceHitCount;
    BigInteger exceptCFWSequenceForRunWriteCount;
    BigInteger exceptCFWSequenceWriteHitCount;
    BigInteger exceptByPASSCFWSearchReadRunCount;
    BigInteger exceptByPASSCFWSearchReadHitCount;
    BigInteger exceptByPASSCFWWriteRunCount;
    BigInteger exceptByPASSCFWWriteHitCount;
    BigInteger sequentialPrefetchingTrackCount;
    BigInteger fullLoadPartiaLoadTrackCount;
    BigInteger asyncDestageTrackCount;
    BigInteger readSequesntialTransferCount;
    BigInteger readRandomTransferCount;
    BigInteger writeSequentialTransferCount;
    BigInteger writeRandomTransferCount;
    /**
     * The two averages are stored as given and are not derived from the transfer counts above, so
     * a producer that updates those counts must also set these to keep the object consistent.
     */
    BigInteger readAverageResponse;
    BigInteger writeAverageResponse;
    /**
     * The six raidRankHDD values form read and write pairs of IO count, sector count and response;
     * each is set on its own, and nothing checks that both sides of a pair come from the same
     * sample.
     */
    BigInteger raidRankHDDReadIOCount;
    BigInteger raidRankHDDWriteIOCount;
    BigInteger raidRankHDDReadSectorCount;
    BigInteger raidRankHDDWriteSectorCount;
    BigInteger raidRankHDDReadResponse;
    BigInteger raidRankHDDWriteResponse;

    public PGData() {
    }

    /**
     * Getters hand back the stored reference without copying; BigInteger is immutable, so a caller
     * cannot change this object's state through a returned value, and only a setter or direct
     * field access in the package can.
     */
    @Override
    public long getParityGroupID() {
        return this.parityGroupID;
    }

    @Override
    public long getImplementInfo() {
        return this.implementInfo;
    }

    @Override
    public BigInteger getNormalIOSearchReadRequestNonFirstWriteRunNumber() {
        return this.normalIOSearchReadRequestNonFirstWriteRunNumber;
    }

    @Override
    public BigInteger getNormalIOSearchReadRequestNonFirstWriteCacheHitNumber() {
        return this.normalIOSearchReadRequestNonFirstWriteCacheHitNumber;
    }

    @Override
    public BigInteger getNormalIOWriteRequestNonFirstWriteRunNumber() {
        return this.normalIOWriteRequestNonFirstWriteRunNumber;
    }

    @Override
    public BigInteger getDFWWriteHitNumber() {
        return this.dfwWriteHitNumber;
    }

    @Override
    public BigInteger getExceptCFWSequenceCountForSearchRead() {
        return this.exceptCFWSequenceCountForSearchRead;
    }

    @Override
    public BigInteger getExceptCFWSequenceHitCount() {
        return this.exceptCFWSequenceHitCount;
    }

    @Override
    public BigInteger getExceptCFWSequenceForRunWriteCount() {
        return this.exceptCFWSequenceForRunWriteCount;
    }

    @Override
    public BigInteger getExceptCFWSequenceWriteHitCount() {
        return this.exceptCFWSequenceWriteHitCount;
    }

    @Override
    public BigInteger getExceptByPASSCFWSearchReadRunCount() {
        return this.exceptByPASSCFWSearchReadRunCount;
    }

    @Override
    public BigInteger getExceptByPASSCFWSearchReadHitCount() {
        return this.exceptByPASSCFWSearchReadHitCount;
    }

    @Override
    public BigInteger getExceptByPASSCFWWriteRunCount() {
        return this.exceptByPASSCFWWriteRunCount;
    }

    @Override
    public BigInteger getExceptByPASSCFWWriteHitCount() {
        return this.exceptByPASSCFWWriteHitCount;
    }

    @Override
    public BigInteger getSequentialPrefetchingTrackCount() {
        return this.sequentialPrefetchingTrackCount;
    }

    @Override
    public BigInteger getFullLoadPartiaLoadTrackCount() {
        return this.fullLoadPartiaLoadTrackCount;
    }

    @Override
    public BigInteger getAsyncDestageTrackCount() {
        return this.asyncDestageTrackCount;
    }

    @Override
    public BigInteger getReadSequesntialTransferCount() {
        return this.readSequesntialTransferCount;
    }

    @Override
    public BigInteger getReadRandomTransferCount() {
        return this.readRandomTransferCount;
    }

    @Override
    public BigInteger getWriteSequentialTransferCount() {
        return this.writeSequentialTransferCount;
    }

    @Override
    public BigInteger getWriteRandomTransferCount() {
        return this.writeRandomTransferCount;
    }

    @Override
    public BigInteger getReadAverageResponse() {
        return this.readAverageResponse;
    }

    @Override
    public BigInteger getWriteAverageResponse() {
        return this.writeAverageResponse;
    }

    @Override
    public BigInteger getRaidRankHDDReadIOCount() {
        return this.raidRankHDDReadIOCount;
    }

    @Override
    public BigInteger getRaidRankHDDWriteIOCount() {
        return this.raidRankHDDWriteIOCount;
    }

    @Override
    public BigInteger getRaidRankHDDReadSectorCount() {
        return this.raidRankHDDReadSectorCount;
    }

    @Override
    public BigInteger getRaidRankHDDWriteSectorCount() {
        return this.raidRankHDDWriteSectorCount;
    }

    @Override
    public BigInteger getRaidRankHDDReadResponse() {
        return this.raidRankHDDReadResponse;
    }

    @Override
    public BigInteger getRaidRankHDDWriteResponse() {
        return this.raidRankHDDWriteResponse;
    }

    /**
     * This setter is spelled setDfwWriteHitNumber while its getter is getDFWWriteHitNumber, so a
     * search for one spelling misses the other when renaming, and bean-style tools derive
     * different property names from the two.
     */
    public void setDfwWriteHitNumber(BigInteger dfwWriteHitNumber) {
        this.dfwWriteHitNumber = dfwWriteHitNumber;
    }

    /**
     * No range check is made, and 0 is both the default and a storable value, so a consumer cannot
     * tell an unset parity group ID from one that was set to 0.
     */
    public void setParityGroupID(long parityGroupID) {
        this.parityGroupID = parityGroupID;
    }

    public void setImplementInfo(long implementInfo) {
        this.implementInfo = implementInfo;
    }

    /**
     * The parameter name is shorter than the field name, but the value is assigned to
     * normalIOSearchReadRequestNonFirstWriteRunNumber, which is what the matching getter returns.
     */
    public void setNormalIOSearchReadRequestNonFirstWriteRunNumber(BigInteger readRequestNonFirstWriteRunNumber) {
        this.normalIOSearchReadRequestNonFirstWriteRunNumber = readRequestNonFirstWriteRunNumber;
    }

    public void setNormalIOSearchReadRequestNonFirstWriteCacheHitNumber(BigInteger normalIOSearchReadRequestNonFirstWriteCacheHitNumber) {
        this.normalIOSearchReadRequestNonFirstWriteCacheHitNumber = normalIOSearchReadRequestNonFirstWriteCacheHitNumber;
    }

    public void setNormalIOWriteRequestNonFirstWriteRunNumber(BigInteger normalIOWriteRequestNonFirstWriteRunNumber) {
        this.normalIOWriteRequestNonFirstWriteRunNumber = normalIOWriteRequestNonFirstWriteRunNumber;
    }

    public void setExceptCFWSequenceCountForSearchRead(BigInteger exceptCFWSequenceCountForSearchRead) {
        this.exceptCFWSequenceCountForSearchRead = exceptCFWSequenceCountForSearchRead;
    }

    public void setExceptCFWSequenceHitCount(BigInteger exceptCFWSequenceHitCount) {
        this.exceptCFWSequenceHitCount = exceptCFWSequenceHitCount;
    }

    public void setExceptCFWSequenceForRunWriteCount(BigInteger exceptCFWSequenceForRunWriteCount) {
        this.exceptCFWSequenceForRunWriteCount = exceptCFWSequenceForRunWriteCount;
    }

    public void setExceptCFWSequenceWriteHitCount(BigInteger exceptCFWSequenceWriteHitCount) {
        this.exceptCFWSequenceWriteHitCount = exceptCFWSequenceWriteHitCount;
    }

    public void setExceptByPASSCFWSearchReadRunCount(BigInteger exceptByPASSCFWSearchReadRunCount) {
        this.exceptByPASSCFWSearchReadRunCount = exceptByPASSCFWSearchReadRunCount;
    }

    public void setExceptByPASSCFWSearchReadHitCount(BigInteger exceptByPASSCFWSearchReadHitCount) {
        this.exceptByPASSCFWSearchReadHitCount = exceptByPASSCFWSearchReadHitCount;
    }

    public void setExceptByPASSCFWWriteRunCount(BigInteger exceptByPASSCFWWriteRunCount) {
        this.exceptByPASSCFWWriteRunCount = exceptByPASSCFWWriteRunCount;
    }

    public void setExceptByPASSCFWWriteHitCount(BigInteger exceptByPASSCFWWriteHitCount) {
        this.exceptByPASSCFWWriteHitCount = exceptByPASSCFWWriteHitCount;
    }

    public void setSequentialPrefetchingTrackCount(BigInteger sequentialPrefetchingTrackCount) {
        this.sequentialPrefetchingTrackCount = sequentialPrefetchingTrackCount;
    }

    public void setFullLoadPartiaLoadTrackCount(BigInteger fullLoadPartiaLoadTrackCount) {
        this.fullLoadPartiaLoadTrackCount = fullLoadPartiaLoadTrackCount;
    }

    public void setAsyncDestageTrackCount(BigInteger asyncDestageTrackCount) {
        this.asyncDestageTrackCount = asyncDestageTrackCount;
    }

    public void setReadSequesntialTransferCount(BigInteger readSequesntialTransferCount) {
        this.readSequesntialTransferCount = readSequesntialTransferCount;
    }

    public void setReadRandomTransferCount(BigInteger readRandomTransferCount) {
        this.readRandomTransferCount = readRandomTransferCount;
    }

    public void setWriteSequentialTransferCount(BigInteger writeSequentialTransferCount) {
        this.writeSequentialTransferCount = writeSequentialTransferCount;
    }

    public void setWriteRandomTransferCount(BigInteger writeRandomTransferCount) {
        this.writeRandomTransferCount = writeRandomTransferCount;
    }

    /**
     * Like every setter here, this stores the argument as-is with no copy or check, null included;
     * for example, after setReadAverageResponse(BigInteger.TEN) and then
     * setReadAverageResponse(null), getReadAverageResponse returns null again.
     */
    public void setReadAverageResponse(BigInteger readAverageResponse) {
        this.readAverageResponse = readAverageResponse;
    }

    public void setWriteAverageResponse(BigInteger writeAverageResponse) {
        this.writeAverageResponse = writeAverageResponse;
    }

    public void setRaidRankHDDReadIOCount(BigInteger raidRankHDDReadIOCount) {
        this.raidRankHDDReadIOCount = raidRankHDDReadIOCount;
    }

    public void setRaidRankHDDWriteIOCount(BigInteger raidRankHDDWriteIOCount) {
        this.raidRankHDDWriteIOCount = raidRankHDDWriteIOCount;
    }

    public void setRaidRankHDDReadSectorCount(BigInteger raidRankHDDReadSectorCount) {
        this.raidRankHDDReadSectorCount = raidRankHDDReadSectorCount;
    }

    public void setRaidRankHDDWriteSectorCount(BigInteger raidRankHDDWriteSectorCount) {
        this.raidRankHDDWriteSectorCount = raidRankHDDWriteSectorCount;
    }

    public void setRaidRankHDDReadResponse(BigInteger raidRankHDDReadResponse) {
        this.raidRankHDDReadResponse = raidRankHDDReadResponse;
    }

    /**
     * Nothing enforces that every setter is called before the object is handed on: a producer that
     * skips this one leaves getRaidRankHDDWriteResponse returning null, and since no field is
     * volatile or locked, filling on one thread and reading on another needs a safe handoff.
     */
    public void setRaidRankHDDWriteResponse(BigInteger raidRankHDDWriteResponse) {
        this.raidRankHDDWriteResponse = raidRankHDDWriteResponse;
    }

}
