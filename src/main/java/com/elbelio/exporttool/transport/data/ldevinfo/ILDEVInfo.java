package com.elbelio.exporttool.transport.data.ldevinfo;

import java.util.List;
import java.util.Map;

/**
 * Holds per-LDEV records and a PG and attribute map keyed by Long; each record also carries its
 * own MIC high value.
 */
public interface ILDEVInfo {
	/**
	 * Returns the LDEVInfoSection getLdevinfo_mich.
	 *
	 * @return LDEVInfoSection getLdevinfo_mich
	 */
	long getMICHigh();

	/**
	 * Returns the LDEVInfoSection getLdevinfo_ldevinfo.
	 *
	 * @return LDEVInfoSection getLdevinfo_ldevinfo
	 */
	List<ILDEVPersonalInfo> getLDEVInfos();

	/**
	 * Returns the LDEVInfoSection getLdevinfo_pg_and_attribute.
	 *
	 * @return LDEVInfoSection getLdevinfo_pg_and_attribute
	 */
	Map<Long, ILDEVPGAndAttributeInfo> getPGAndAttributeMap();
}
