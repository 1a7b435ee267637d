package com.elbelio.exporttool.transport.data.spminfofc;

/**
 * WWN information
 */
public interface IWWNInfo {
    /**
	 * get WWN Index.
	 * @return WWN Index.
	 */
    int getWWNIndex();
    
    /**
	 * get WWN.
	 * @return WWN.
	 */
    String getWWN();
    
    /**
	 * get WWN Nickname.
	 * @return WWN Nickname.
	 */
    String getNickName();
    
    /**
	 * get Group Index.
	 * @return Group Index.
	 */
    int getGroupIndex();
    
    /**
	 * get Valid Setting Flag.
	 * @return Valid Setting Flag.
	 */
    short getSettingValidFlag();
}
