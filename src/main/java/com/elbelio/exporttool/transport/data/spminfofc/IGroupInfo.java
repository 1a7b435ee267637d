package com.elbelio.exporttool.transport.data.spminfofc;

/**
 * Group information interface
 */
public interface IGroupInfo {
    /**
	 * get Group Index.
	 * @return Group Index.
	 */
    int getGroupIndex();
    
    /**
	 * get Group Name.
	 * @return Group name.
	 */
    String getGroupName();
}
