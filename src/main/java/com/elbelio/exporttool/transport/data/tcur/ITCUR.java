package com.elbelio.exporttool.transport.data.tcur;

import java.util.List;

/**
 * TrueCopy or Universal Replicator
 */
public interface ITCUR {
    /**
	 * get Device information list.
	 * @return Device information list.
	 */
    List<IDevInfoCU> getDevInfoCUs();
}
