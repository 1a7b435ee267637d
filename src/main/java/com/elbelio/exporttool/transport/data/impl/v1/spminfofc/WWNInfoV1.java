package com.elbelio.exporttool.transport.data.impl.v1.spminfofc;

import com.elbelio.exporttool.transport.data.spminfofc.IWWNInfo;

/**
 * All values are stored as given. wwn gets no format check and settingValidFlag gets no range
 * check.
 */
public class WWNInfoV1 implements IWWNInfo
{
    int    wwnIndex;
    String wwn;
    String nickName;
    /**
     * groupIndex is not checked against any group list here. Its default is 0, so an index that
     * was never set reads as 0.
     */
    int    groupIndex;
    short  settingValidFlag;

    /**
     * @return the wwnIndex
     */
    @Override
    public int getWWNIndex()
    {
        return wwnIndex;
    }

    /**
     * @param wwnIndex
     *            the wwnIndex to set
     */
    public void setWWNIndex(int wwnIndex)
    {
        this.wwnIndex = wwnIndex;
    }

    /**
     * @return the wwn
     */
    @Override
    public String getWWN()
    {
        return wwn;
    }

    /**
     * @param wwn
     *            the wwn to set
     */
    public void setWWN(String wwn)
    {
        this.wwn = wwn;
    }

    /**
     * @return the nickName
     */
    @Override
    public String getNickName()
    {
        return nickName;
    }

    /**
     * @param nickName
     *            the nickName to set
     */
    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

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
     * @return the settingValidFlag
     */
    @Override
    public short getSettingValidFlag()
    {
        return settingValidFlag;
    }

    /**
     * @param settingValidFlag
     *            the settingValidFlag to set
     */
    public void setSettingValidFlag(short settingValidFlag)
    {
        this.settingValidFlag = settingValidFlag;
    }

}
