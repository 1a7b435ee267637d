package com.elbelio.exporttool.transport.data.spminfofc;

import java.util.List;

/**
 * SPM information interface for Fibre channel
 */
public interface ISPMInfoFC {
  /**
   * get Target port list information.
   * @return Target port list information.
   */
  List<IPort> getTargetPortList();

  /**
   * get Initiator port list information.
   * @return Initiator port list information.
   */
  List<IPort> getInitiatorPortList();

  /**
   * get WWN performance information list.
   * @return WWN performance information list.
   */
  List<IWWNPerformanceInfo> getWWNPerformanceInfoList();

  /**
   * get SPM setting information.
   * @return SPM setting information.
   */
  ISPMSettingInfo getSPMSettingInfo();
}
