package com.elbelio.exporttool.transport.data.spminfofc;

import java.math.BigInteger;
import java.util.List;

/**
 * SPM setting information
 */
public interface ISPMSettingInfo {
  /**
   * get Table ID.
   * @return Table ID.
   */
  BigInteger getTableID();

  /**
   * get WWN list information.
   * @return WWN list information.
   */
  List<IWWNInfo> getWWNInfoList();

  /**
   * get Group list information.
   * @return Group list information.
   */
  List<IGroupInfo> getGroupInfoList();
}
