package com.elbelio.exporttool.transport.data.pginfo;

import java.util.List;

/**
 * <pre>
 * Parity Group Category Information
 *
 * </pre>
 * */
public interface IPGInfo {
	/**
	 * One MIC high value for the whole list; IPGData entries carry none of their own.
	 */
	long getMICHigh();

	/**
	 * Returns the PGInfo getPGInfo_categories.
	 *
	 * @return PGInfo getPGInfo_categories
	 */
	List<IPGData> getPGDataList();
}
