package com.elbelio.exporttool.transport.data.impl.v1.spminfofc;

import com.elbelio.exporttool.transport.data.spminfofc.IGroupInfo;

/**
 * groupName stays null until set. groupIndex starts at 0, which cannot be told apart from an
 * explicit 0.
 */
public class GroupInfoV1 implements IGroupInfo
{
    int    groupIndex;
    String groupName;

    /**
     * @return the groupIndex
     */
    @Override
    public int getGroupIndex()
    {
        return groupIndex;
    }

    /**
     * @param groupIndex
     *            the groupIndex to set
     */
    public void setGroupIndex(int groupIndex)
    {
        this.groupIndex = groupIndex;
    }

    /**
     * @return the groupName
     */
    @Override
    public String getGroupName()
    {
        return groupName;
    }

    /**
     * @param groupName
     *            the groupName to set
     */
    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

}
