package com.elbelio.exporttool.transport.data.ldevinfo;

/**
 * <pre>
 * Information of the corresponding PG_ID and Attribute of an LDEV.
 * 
 * The LDEVid == HEX of Map's key.
 * </pre>
 *
 */
public interface ILDEVPGAndAttributeInfo {
	long getPGID();

	long getAttribute();

	long getDispersedPGInfo();

	/**
	 * Unlike ILDEVPersonalInfo, no dispersed PG count is exposed here.
	 */
	long[] getDispersedPGIDs();
}
