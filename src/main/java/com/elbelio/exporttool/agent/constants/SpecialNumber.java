/*
 * Provides all-ones bit patterns for 32-bit and 64-bit values.
 */
package com.elbelio.exporttool.agent.constants;

import java.math.BigInteger;

public class SpecialNumber {

    public static final long INVALID_VAL_32BIT_LONG = 0XFFFFFFFFL;

    /**
     * BigInteger is needed because 2^64-1 exceeds Long.MAX_VALUE, and as a long this pattern would
     * read as -1.
     */
    public static final BigInteger INVALID_VAL_64BIT_BI = new BigInteger("FFFFFFFFFFFFFFFF", 16);
}
