/*
 * Base class for the per-group calculators: each subclass implements calculate to append its
 * resources' metrics to the list the caller supplies, and uses the helpers here for the
 * arithmetic. Across the helpers a negative input marks a missing or invalid sample, and results
 * fall back to -1 when nothing valid is left. Counter deltas allow for wraparound (32-bit for
 * long, 64-bit for BigInteger), and rates, ratios and response times are truncated toward zero.
 * createMetricsDataNameAndValueList turns an object's public long and BigInteger fields into
 * name/value string pairs.
 */
package com.elbelio.exporttool.agent.calculator;

import com.elbelio.exporttool.agent.constants.InvalidMonitoringData;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataNameAndValue;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataOneResourceId;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo.MetricsGroup;
import com.elbelio.exporttool.transport.PlotData;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CommonCalculator {

	/**
	 * 2^64 − 1, the largest unsigned 64-bit value, used as the wrap point by the BigInteger
	 * getDiffVal.
	 */
	public static BigInteger BI_64BIT_MAX = new BigInteger("18446744073709551615");

	/**
	 * Receives the shared result list and the two intervals computed once per plot by
	 * CalculateOnePlotMetrics, which does not inspect the returned int.
	 */
	public abstract int calculate(int plotNo,
								PlotData oldPlotData,
								PlotData newPlotData,
								ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList,
								List<MetricsGroup> groupList,
								long intervalTimeSecond,
								long intervalTimeMICHigh);

	/**
	 * A negative new value yields -1, and a negative old value returns the new value itself as the
	 * delta. When old exceeds new the counter is taken to have wrapped past 4294967295: e.g. old
	 * 4294967290 and new 5 give 5 + 1 + 5 = 11.
	 */
	protected long getDiffVal(long oldVal, long newVal) {
		if(newVal < 0L) {
			return -1L;
		}
		if(oldVal < 0L) {
			return newVal;
		}
		// 32bitカウンタの折り返しを考慮
		if(oldVal > newVal) {
			return 4294967295L - oldVal + 1L + newVal;
		}
		return (newVal - oldVal);
	}

	/**
	 * Same rules for 64-bit counters: old 2^64 − 3 and new 2 give 2 + 1 + 2 = 5.
	 */
	protected BigInteger getDiffVal(BigInteger oldVal, BigInteger newVal) {
		if(newVal.compareTo(BigInteger.ZERO) < 0) {
			return BigInteger.valueOf(-1L);
		}
		if(oldVal.compareTo(BigInteger.ZERO) < 0) {
			return newVal;
		}
		// 64bitカウンタの折り返しを考慮
		if(oldVal.compareTo(newVal) > 0) {
			return BI_64BIT_MAX.subtract(oldVal).add(BigInteger.ONE).add(newVal);
		}
		return newVal.subtract(oldVal);
	}

	/**
	 * A negative side is ignored, so addVal(-1, 7) is 7; the result is -1 only when both inputs
	 * are negative.
	 */
	protected long addVal(long val1, long val2) {
		if(val1 < 0L) {
			if(val2 < 0L) {
				return -1L;
			}
			return val2;
		}

		if(val2 < 0L) {
			return val1;
		}
		return val1 + val2;
	}

	/**
	 * Same rules as the long version, applied to BigInteger values.
	 */
	protected BigInteger addVal(BigInteger val1, BigInteger val2) {
		if(val1.compareTo(BigInteger.ZERO) < 0) {
			if(val2.compareTo(BigInteger.ZERO) < 0) {
				return BigInteger.valueOf(-1L);
			}
			return val2;
		}
		if(val2.compareTo(BigInteger.ZERO) < 0) {
			return val1;
		}
		return val1.add(val2);
	}

	protected ArrayList<MetricsDataNameAndValue> createMetricsDataNameAndValueList(Object metricsData) {
		ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList = new ArrayList<MetricsDataNameAndValue>();
		// getFields lists public fields only, inherited ones included, in no guaranteed order.
		// Only primitive long and BigInteger fields become entries, named after the field and
		// valued by their decimal string; fields of other types are skipped.
		for (Field field : metricsData.getClass().getFields()) {
			try {
				String name = field.getName();
				if (field.getType().equals(Long.TYPE)) {
					long longValue = field.getLong(metricsData);
					String value = String.valueOf(longValue);
					addMetricsDataNameAndValueList(metricsDataNameAndValueList,name,value);
				} else if (field.getType().equals(BigInteger.class)) {
					BigInteger bigInt = (BigInteger)field.get(metricsData);
					String value = bigInt.toString();
					addMetricsDataNameAndValueList(metricsDataNameAndValueList,name,value);
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return metricsDataNameAndValueList;
	}

	protected void addMetricsDataNameAndValueList(ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList, String metricsName, String metricsValue) {
		MetricsDataNameAndValue metricsDataNameAndValue = new MetricsDataNameAndValue(metricsName,metricsValue);
		metricsDataNameAndValueList.add(metricsDataNameAndValue);
	}

	/**
	 * 1秒あたりの転送バイト数を計算
	 * @param count 転送バイト数（インターバル間の累積値）
	 * @param intervalTimeSecond インターバル時間（秒）
	 * @return 転送バイト数
	 */
	protected long calculateRowCountPerSecond(long count, long intervalTimeSecond) {
		return calculateRowCountPerSecond(count, intervalTimeSecond, 1d);
	}

	/**
	 * 1秒あたりの転送バイト数を計算
	 * @param count 転送バイト数（インターバル間の累積値）
	 * @param intervalTimeSecond インターバル時間（秒）
	 * @param coefficient 転送バイト計算の係数
	 * @return 転送バイト数
	 */
	protected long calculateRowCountPerSecond(long count, long intervalTimeSecond, double coefficient) {
		// A negative count or a non-positive interval yields -1, so a missing sample or a
		// zero-length interval never reaches the division.
		if(count < 0) {
			return -1L;
		}
		if(intervalTimeSecond <= 0 ) {
			return -1L;
		}
		// 転送バイト数＝Byte Transfer Count／インターバル時間(s)×計算式の係数
		double ret_d = count * coefficient / intervalTimeSecond;

		// 小数点以下切り捨て
		long ret = (long)ret_d;

		// 転送バイト数が1以上で計算結果が0の場合は「1」とする。
		if(count > 0 && ret == 0){
			// e.g. count 5 over 10 s gives 0.5, truncated to 0 and then raised to 1; a count of 0
			// stays 0.
			ret = 1;
		}

		return ret;
	}

	/**
	 * 1秒あたりの転送バイト数を計算
	 * @param count 転送バイト数（インターバル間の累積値）
	 * @param intervalTimeSecond インターバル時間（秒）
	 * @return 転送バイト数
	 */
	protected long calculateRowCountPerSecond(BigInteger count, long intervalTimeSecond) {
		return calculateRowCountPerSecond(count, intervalTimeSecond, 1d);
	}

	/**
	 * 1秒あたりの転送バイト数を計算
	 * @param count 転送バイト数（インターバル間の累積値）
	 * @param intervalTimeSecond インターバル時間（秒）
	 * @param coefficient 転送バイト計算の係数
	 * @return 転送バイト数
	 */
	protected long calculateRowCountPerSecond(BigInteger count, long intervalTimeSecond, double coefficient) {
		// longValue keeps only the low 64 bits, so a count at or above 2^63 turns negative and the
		// long overload then returns -1.
		return calculateRowCountPerSecond(count.longValue(), intervalTimeSecond, coefficient);
	}

	/**
	 * 0 以上 100 以下の確率を計算
	 * @param molecule インターバル間の累積値（分子）
	 * @param denominator インターバル間の累積値（分母）
	 * @return 確率(0 以上 100 以下、取得できない場合は-1)
	 */
	protected long calculateProbability(long molecule, long denominator) {
		return calculateProbability(Arrays.asList(molecule), Arrays.asList(denominator));
	}

	/**
	 * 0 以上 100 以下の確率を計算
	 * @param moleculeList インターバル間の累積値（分子）のリスト
	 * @param denominatorList インターバル間の累積値（分母）のリスト
	 * @return 確率(0 以上 100 以下、取得できない場合は-1)、小数点以下切り捨て
	 */
	protected long calculateProbability(List<Long> moleculeList, List<Long> denominatorList) {
		long ret = 0L; // 初期化

		long sumDenominator = 0; // 分母の確認
		if(denominatorList == null || denominatorList.size() == 0) {
			return -1L;
		}
		// Non-positive denominators are dropped; -1 is returned only when none is positive.
		for(long denominator : denominatorList) {
			if(denominator > 0) {
				sumDenominator = sumDenominator + denominator;
			}
		}
		if(sumDenominator <= 0) {
			return -1L;
		}

		// 分子の確認
		long sumMolecule = 0;
		// A null or empty numerator list counts as 0 and gives 0 percent; negative numerators are
		// dropped as well.
		if(moleculeList != null && moleculeList.size() > 0) {
			for(long molecule : moleculeList) {
				if(molecule > 0) {
					sumMolecule = sumMolecule + molecule;
				}
			}
		}

		// 割合を計算する
		ret = sumMolecule * 100L / sumDenominator;

		// Integer division truncates: numerators [30, -1] over denominators [40, 0] give 3000 / 40
		// = 75. When the numerators exceed the denominators the value is capped, e.g. 50 over 40
		// gives 125, then 100.
		if(100 < ret) {
			ret = 100;
		}

		return ret;
	}

	/**
	 * 値の合計を計算
	 * @param sourceValList 合計する値のリスト（負の値は除外）
	 * @return 合計値（有効な値がない場合は-1）
	 */
	protected long sumValue(List<Long> sourceValList) {
		// -1 doubles as the no-valid-value result: a null list, an empty list or all-negative
		// values give -1, while [-1, 0] gives 0.
		long rt = -1L; // 初期化

		if (sourceValList != null) {
			for (long sourceVal : sourceValList) {
				if (sourceVal >= 0) {
					if (rt == -1L) {
						rt = sourceVal;
					} else {
						rt = rt + sourceVal;
					}
				}
			}
		}

		return rt;
	}

	/**
	 * 応答時間を算出
	 * @param count i/O Count:1 つのデータ項目に対するI/O Count の値
	 * @param time Average Process Time:1 つのデータ項目に対する時間(μs)
	 * @return 応答時間
	 */
	protected long calculateResponceTime(long count, BigInteger time) {
		return calculateResponceTime(Arrays.asList(count), Arrays.asList(time), 1d);
	}

	/**
	 * 応答時間を算出
	 * @param count I/O Count
	 * @param time Average Process Time
	 * @param coefficient 係数
	 * @return 応答時間
	 */
	protected long calculateResponceTime(long count, BigInteger time, double coefficient) {
		return calculateResponceTime(Arrays.asList(count), Arrays.asList(time), coefficient);
	}

	/**
	 * 応答時間を算出
	 * @param countList I/O Count のリスト
	 * @param timeList Average Process Time のリスト
	 * @return 応答時間
	 */
	protected long calculateResponceTime(List<Long> countList, List<BigInteger> timeList) {
		return calculateResponceTime(countList, timeList, 1d);
	}

	/**
	 * 応答時間を算出
	 * @param countList I/O Count のリスト
	 * @param timeList Average Process Time のリスト
	 * @param coefficient 係数
	 * @return 応答時間（取得できない場合は-1、I/O Count が0の場合は-3）
	 */
	protected long calculateResponceTime(List<Long> countList, List<BigInteger> timeList, double coefficient) {
		// Average Process Time の合計値を計算する
		if(timeList == null || timeList.size() == 0) {
			return -1L;
		}
		// Sum of the non-negative times, each narrowed with longValue; it stays -1 if none
		// qualifies.
		long sumAverageResponseTime = -1L;
		for(BigInteger averageResponseTime : timeList) {
			if(averageResponseTime.compareTo(BigInteger.ZERO) >= 0) {
				if(sumAverageResponseTime == -1L) {
					sumAverageResponseTime = averageResponseTime.longValue();
				} else {
					sumAverageResponseTime = sumAverageResponseTime + averageResponseTime.longValue();
				}
			}
		}
		if(sumAverageResponseTime == -1L) {
			return -1L;
		}

		// I/O Count の合計値を計算する
		long totalIOCount = -1L;
		if(countList != null) {
			for(Long IOCount : countList) {
				if(IOCount >= 0L) {
					if(totalIOCount == -1L) {
						totalIOCount = IOCount;
					} else {
						totalIOCount = totalIOCount + IOCount;
					}
				}
			}
		}
		// Reached when countList is null, empty or holds only negative counts.
		if(totalIOCount == -1L) {
			return -1L;
		}

		// 応答時間に計算処理を行う
		if(totalIOCount == 0L) {
			// A zero total I/O count returns the no-I/O marker instead of dividing by zero.
			return InvalidMonitoringData.INVALID_MONITORING_DATA_NO_IO_EVENT;
		}
		// Long division happens before the coefficient is applied: times summing to 1000 over
		// counts summing to 3 give 333, and a coefficient of 1.0 keeps 333.
		double ret_d = sumAverageResponseTime / totalIOCount * coefficient;

		return (long)ret_d;
	}

}
