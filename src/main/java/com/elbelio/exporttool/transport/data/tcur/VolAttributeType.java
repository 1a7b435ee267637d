package com.elbelio.exporttool.transport.data.tcur;

/**
 * Volume attribute type
 */
public enum VolAttributeType {
    /**
     * The master volume of normal copy(TrueCopy).
     */
    TRUE_COPY_PVOL(128),
    /**
     * The slave volume of normal copy(TrueCopy).
     */
    TRUE_COPY_SVOL(64),
    /**
     * The master volume of UniversalReplicator.
     */
    UNIVERSAL_REPLICATOR_PVOL(8),
    /**
     * The slave volume of UniversalReplicator.
     */
    UNIVERSAL_REPLICATOR_SVOL(4),
    /**
     * The MTCA cascading secondary slave volume.
     */
    MULTI_TARGET_VOL(136),
    /**
     * The slave volume which is master volume of UniversalReplicator.
     */
    CASCADE_PVOL_SVOL(132),
    /**
     * The master volume which is slave volume of UniversalReplicator.
     */
    CASCADE_SVOL_PVOL(72),
    /**
     * The master journal volume of UniversalReplicator.
     */
    UNIVERSAL_REPLICATOR_MJNL(2),
    /**
     * The remote journal volume of UniversalReplicator.
     */
    UNIVERSAL_REPLICATOR_RJNL(1);
    /**
     * Each value is an attribute bit mask, and the combined types are ORs of single bits: 136 =
     * 128 | 8, 132 = 128 | 4, 72 = 64 | 8. Masking with 128 alone therefore also matches 136 and
     * 132.
     */
    private int no;

    private VolAttributeType(int no) {
        this.no = no;
    }

    /**
     * get Attribute bit.
     * @return Attribute bit.
     */
    public int getAttributeBit() {
        return no;
    }
}
