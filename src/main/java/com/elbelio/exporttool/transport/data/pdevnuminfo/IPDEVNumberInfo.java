package com.elbelio.exporttool.transport.data.pdevnuminfo;

/*
 * CU 개수와 PDEV Number 목록.
 */
public interface IPDEVNumberInfo {
	public long getCUCount();

	/**
	 * PDEV numbers are int while the CU count is long; nothing here ties the array length to
	 * getCUCount.
	 */
	public int[] getPDEVNumbers();
}
