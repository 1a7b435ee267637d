package com.elbelio.exporttool.transport.data.spminfofc;

import java.math.BigInteger;

/**
 * WWN performance information interface
 */
public interface IWWNPerformanceInfo {
  /**
   * get Port Number.
   * @return Port Number.
   */
  int getPortNumber();

  /**
   * get SMWWN Table Index.
   * @return SMWWN Table Index.
   */
  int getSMWWNTableIndex();

  /**
   * get IOPS Cumulative Value.
   * @return IOPS Cumulative Value.
   */
  long getIOPSCumulativeValue();

  /**
   * get Transfer Cumulative Value.
   * @return Transfer Cumulative Value.
   */
  long getTransferCumulativeValue();

  /**
   * get Response Time Cumulative Value.
   * @return Response Time Cumulative Value.
   */
  BigInteger getResponseTimeCumulativeValue();
}
