package com.elbelio.exporttool.util;

public class PortUtil {

	/* Ports per cluster: A..P */
	private final static int PORTS_PER_CLUSTER = 16;

	/**
	 * Index 0 gives "CL1-A", 17 gives "CL2-B". Indexes outside the current model's port count give
	 * null.
	 */
	public static String getPortName(int index) {
		if (index < 0 || index >= StorageModel.getCurrentStorageModel().getPortNum()) {
			return null;
		}
		return "CL" + (index / PORTS_PER_CLUSTER + 1) + "-" + (char)('A' + index % PORTS_PER_CLUSTER);
	}
}
