package com.elbelio.exporttool.transport.data.tcur;

import com.elbelio.exporttool.transport.data.configinfo.ISGLtoHDEVNumberFormat;

import java.util.List;

/**
 * Cascade device information
 */
public interface IDevInfoCU {
    /**
	 * get Common Information.
	 * @return Common Information.
	 */
    ICommonInfo getCommonInfo();
    
    /**
	 * get Device Information.
	 * @return Device Information.
	 */
    IDEVInfo getDevInfo();
    
    /**
	 * get Collect Information.
	 * @return Collect Information.
	 */
    ICollectionInfo getCollectionInfo();
    
    /**
	 * get HDEV Information List.
	 * @return HDEV Information List.
	 */
    List<ISGLtoHDEVNumberFormat> getHDEVInfo();
}
