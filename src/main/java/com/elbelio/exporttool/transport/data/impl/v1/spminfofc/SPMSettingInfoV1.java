package com.elbelio.exporttool.transport.data.impl.v1.spminfofc;

import com.elbelio.exporttool.transport.data.spminfofc.IGroupInfo;
import com.elbelio.exporttool.transport.data.spminfofc.ISPMSettingInfo;
import com.elbelio.exporttool.transport.data.spminfofc.IWWNInfo;

import java.math.BigInteger;
import java.util.List;

public class SPMSettingInfoV1 implements ISPMSettingInfo
{
    /**
     * tableID is a BigInteger and is null until set.
     */
    BigInteger tableID;
    List<IWWNInfo> wwnInfoList;
    /**
     * The field is spelled groupinfoList, while its accessors use GroupInfoList.
     */
    List< IGroupInfo > groupinfoList;

    /**
     * @return the tableID
     */
    @Override
    public BigInteger getTableID()
    {
        return tableID;
    }

    /**
     * @param tableID
     *            the tableID to set
     */
    public void setTableID(BigInteger tableID)
    {
        this.tableID = tableID;
    }

    /**
     * @return the wwnInfoList
     */
    @Override
    public List< IWWNInfo > getWWNInfoList()
    {
        return wwnInfoList;
    }

    /**
     * @param wwnPersonalInfoList
     *            the wwnInfoList to set
     */
    public void setWWNInfoList(List< IWWNInfo > wwnPersonalInfoList)
    {
        // The parameter is named wwnPersonalInfoList but is stored as wwnInfoList, and the list is
        // kept by reference.
        this.wwnInfoList = wwnPersonalInfoList;
    }

	/**
	 * @return the groupinfoList
	 */
	@Override
	public List< IGroupInfo > getGroupInfoList()
	{
		return groupinfoList;
	}

	/**
	 * @param groupinfoList
	 *            the groupinfoList to set
	 */
	public void setGroupInfoList(List< IGroupInfo > groupinfoList)
	{
		this.groupinfoList = groupinfoList;
	}
}
