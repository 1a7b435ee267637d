package com.elbelio.exporttool.agent.data.metrics;

import java.util.ArrayList;

/**
 * resourceIdが同じメトリックス結果について再編成したデータを格納するクラスです。
 */
public class MetricsDataOneResourceId {

	/** グループ */
	private String group;

	/** サブグループ */
	private String subGroup;

	/** resourceId */
	private String resourceId;

	/** メトリックス結果リスト */
	private ArrayList<MetricsDataNameAndValue> metricsDataList = new ArrayList<MetricsDataNameAndValue>();

	/**
	 * コンストラクタ
	 *
	 * @param grp グループ
	 * @param subGrp サブグループ
	 * @param rsrcId resourceId
	 */
	public MetricsDataOneResourceId(String grp, String subGrp, String rsrcId) {
		// Group, subgroup and resourceId have no setters and are fixed here, with no null check.
		// The metrics list starts empty.
		super();
		this.group = grp;
		this.subGroup = subGrp;
		this.resourceId = rsrcId;
	}

	/**
	 * CSVファイル名とそのファイルに出力するデータが対になったクラス。
	 *
	 */
	public class CsvPathAndWriteData {

		/** CSVファイルのファイルパス */
		public String path;

		/** CSVファイルに出力するデータ */
		public String csvWriteData;
	}

	/**
	 * @return group
	 */
	public String getGroup() {
		return group;
	}

	/**
	 * @return subGroup
	 */
	public String getSubGroup() {
		return subGroup;
	}

	/**
	 * @return resourceId
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * @return metricsDataList
	 */
	public ArrayList<MetricsDataNameAndValue> getMetricsDataList() {
		// This returns the list itself, not a copy, so callers adding or removing entries change
		// this object's data.
		return metricsDataList;
	}

	/**
	 * metricsDataListを設定します
	 *
	 * @param metricsDataList セットする metricsDataList
	 */
	public void setMetricsDataList(ArrayList<MetricsDataNameAndValue> metricsDataList) {
		// This replaces the whole list. Passing null makes getMetricsDataList return null.
		this.metricsDataList = metricsDataList;
	}
}
