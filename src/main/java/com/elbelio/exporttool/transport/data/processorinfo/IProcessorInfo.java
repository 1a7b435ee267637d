package com.elbelio.exporttool.transport.data.processorinfo;

import java.util.List;

/**
 * <pre>
 * MP usage Information
 * </pre>
 *
 */
public interface IProcessorInfo {
	/**
	 * Returns the MP work information list.
	 *
	 * @return MP work information list
	 */
	public List<IMPWorkInfo> getMPWorkInfoList();

	/**
	 * Returns the owner work information list.
	 *
	 * @return owner work information list
	 */
	public List<IOwnerWorkInfo> getOwnerWorkInfoList();
}
