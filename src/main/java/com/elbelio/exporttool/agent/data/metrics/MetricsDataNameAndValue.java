/*
 * Holds one metric name with its value, both as strings, set once in the constructor and only read
 * afterwards.
 */
package com.elbelio.exporttool.agent.data.metrics;

/**
 * メトリックス名と値の組を格納するクラスです。
 */
public class MetricsDataNameAndValue {

	/** メトリックス名 */
	private String name;

	/** 値 */
	private String value;

	public MetricsDataNameAndValue(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
