/*
 * Turns the Cache Information part of a plot dump into a CacheInfoV1. convert checks the monitor
 * data header, the cache header and its sampling result, then the split sampling headers, and
 * returns an empty CacheInfoV1 as soon as any check fails. Each split header that passes its own
 * checks gives a byte offset into plotDumpData. From there, fixed-stride reads fill five blocks in
 * order: system-wide ratios, per-MPPK ratios, per-MPPK-per-CLPR ratios, per-CLPR ratios and the
 * All USE counts. Positions come from the EXP_ constants, so changing a maximum count shifts every
 * later block.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.cacheinfo.IAllUseCount;
import com.elbelio.exporttool.transport.data.cacheinfo.ICLPRMonitorData;
import com.elbelio.exporttool.transport.data.cacheinfo.ICLPRonMPPKMonitorData;
import com.elbelio.exporttool.transport.data.cacheinfo.IMPPKMonitorData;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.impl.v1.CacheInfoV1;
import com.elbelio.exporttool.transport.data.impl.v1.cacheinfo.AllUseCount;
import com.elbelio.exporttool.transport.data.impl.v1.cacheinfo.CLPRMonitorData;
import com.elbelio.exporttool.transport.data.impl.v1.cacheinfo.CLPRonMPPKMonitorData;
import com.elbelio.exporttool.transport.data.impl.v1.cacheinfo.CacheSystemMonitorInfo;
import com.elbelio.exporttool.transport.data.impl.v1.cacheinfo.MPPKMonitorData;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * キャッシュ情報コンバータクラス
 * 
 */
public class CacheInfoConverterV1
    implements
        IMonitorDataConverter<CacheInfoV1> {

    /**
     * 監視データ種別名称
     */
    private static final String MONITOR_DATA_TYPE_NAME = "Cache Information";

    /**
     * MPPK最大数
     */
    static final int EXP_MPPKMAX = 2;
    
    /**
     * CLPR最大数
     */
    static final int EXP_CLPRMAX = 32;
    
    /**
     * CMPK最大数
     */
	static final int EXP_CMPKMAX = 2;
	
	/** USE SGCB比率のオフセット */
	static final int EXP_USE_SGCB_OFST = 0;
	
	/** DTY SGCB比率のオフセット */
	static final int EXP_DTY_SGCB_OFST = 1;
	
	/** SF SGCB比率のオフセット */
	static final int EXP_SF_SGCB_OFST = 2;

    /**
     * Cache Informationサイズ
     */
    static final int EXP_CACHE_INFO_SIZE = 920;

	/**
	 * {@inheritDoc}
	 */
    public CacheInfoV1 convert(byte[] plotDumpData, IMonitorHeader header, IConfigrationInfo conf) {
    	ExpLogger.debug("start");
        // 返すインスタンス
        CacheInfoV1 info = new CacheInfoV1();
        
        // 監視データヘッダを取得
        IMonitorDataHeader dataHeader = header.getMonitorDataHeader();

        // 監視データヘッダが無ければ処理しない
        if (dataHeader == null) {
            // 監視データなし返却
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            // An early return hands back the new CacheInfoV1 with none of its setters called, so
            // callers get an empty result rather than null.
            return info;
        }

        // 監視データヘッダ内の、Cache情報ヘッダ情報を取得
        IMonitorDataHeaderData cacheHeader = dataHeader.getCacheInfoHeader();

        // Cache情報ヘッダ情報が無ければ処理しない
        if (cacheHeader == null) {
            // 監視データなし返却
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }

        // Cache情報ヘッダの結果が0以外の場合は処理しない
        if (cacheHeader.getSamplingResult() != 0) {
            // 監視データなし返却
            ExpLogger.log(Message.TRANSPORT_WARN_7004, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }

        // 分割サンプリングデータヘッダを取得
        IMonitorSplitSamplingHeader splitHeader = header.getMonitoSplitSamplingHeader();

        // 分割サンプリングデータヘッダが無ければ処理しない
        if (splitHeader == null) {
            // 監視データなし返却
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }

        // 分割サンプリングデータより、Cache Informationの分割サンプリングデータヘッダ情報を取得
        List<IMonitorSplitSamplingHeaderData> cacheSplitHeaderList = splitHeader.getCacheInfoHeaders();

        // Cache Informationの分割サンプリングデータが無ければ処理しない
        if (cacheSplitHeaderList == null || cacheSplitHeaderList.size() == 0) {
            // 監視データなし返却
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        
        // Every header that passes the checks below calls the setters on the same info, so if
        // several pass, the last one's data is what is returned.
        for (IMonitorSplitSamplingHeaderData headerData : cacheSplitHeaderList) {
        // サンプリング結果が「0」以外なら処理しない
            if (headerData.getSplitSamplingResult() != 0) { 
                ExpLogger.log(Message.TRANSPORT_WARN_7005, MONITOR_DATA_TYPE_NAME);
                // A failed split sampling is only logged and skipped, so the other split headers
                // are still tried.
                continue;
            }

            // 識別子が一致しないコンバータの場合は処理しない
            if (!DataIdentifer.CACHE_INFO.isSplitIdentifer(headerData.getSplitSamplingDataIdentifer())) {
                ExpLogger.debug("Invalid identifier[" + headerData.getSplitSamplingDataIdentifer() + "]");
                continue;
            }
            
            // TD情報取得範囲オフセット値取得
            int offset = (int)headerData.getSplitSamplingOffset();
            
            // 有効データサイズ取得
            int validDataSize = (int)headerData.getSplitSamplingValidDataSize();
            
            // 有効データサイズが0の場合は処理しない
            if (validDataSize == 0) {
            	ExpLogger.debug(MONITOR_DATA_TYPE_NAME + " validDataSize is 0");
                // A zero valid size skips this header before any byte is read.
                continue;
            }

            // 返却値インスタンス化
			CacheSystemMonitorInfo systemMonitor = new CacheSystemMonitorInfo();
			// The lists are made new for each header, so data from one header is never appended to
			// data from an earlier one.
			List<IMPPKMonitorData> mppkMonitorList = new ArrayList<IMPPKMonitorData>();
			List<ICLPRonMPPKMonitorData> clprOnMPPKMonitorList = new ArrayList<ICLPRonMPPKMonitorData>();
			List<ICLPRMonitorData> clprMonitorList = new ArrayList<ICLPRMonitorData>();
			List<IAllUseCount> allUseCountList = new ArrayList<IAllUseCount>();
			
			// 2. システム全体のユーティレーション
			short usec = ByteUtils.readShort1(plotDumpData, offset + EXP_USE_SGCB_OFST);
			short writec = ByteUtils.readShort1(plotDumpData, offset + EXP_DTY_SGCB_OFST);
			short sidec = ByteUtils.readShort1(plotDumpData, offset + EXP_SF_SGCB_OFST);
			// The three system ratios sit at offset+0, +1 and +2, the same relative positions
			// (EXP_USE/DTY/SF_SGCB_OFST) that every later ratio entry uses.
			systemMonitor.setUseSgcbRatio(usec);
			systemMonitor.setDtySgcbRatio(writec);
			systemMonitor.setSfSgcbRatio(sidec);

			// 3. MPPKユーティレーション （MPPK0-1）
			for (int mppk = 0; mppk < EXP_MPPKMAX; mppk++) {
				// MPPK entries start at offset+16 (2+1+13) and are 4 bytes apart, so mppk 1 is
				// read at offset+20.
				int off = offset
						+ (EXP_SF_SGCB_OFST + 1 + 13)
						+ (4 * mppk);
				usec = ByteUtils.readShort1(plotDumpData, off + EXP_USE_SGCB_OFST);
				writec = ByteUtils.readShort1(plotDumpData, off + EXP_DTY_SGCB_OFST);
				sidec = ByteUtils.readShort1(plotDumpData, off + EXP_SF_SGCB_OFST);
				MPPKMonitorData mppkMonitor = new MPPKMonitorData();
				mppkMonitor.setUseSgcbRatio(usec);
				mppkMonitor.setDtySgcbRatio(writec);
				mppkMonitor.setSfSgcbRatio(sidec);
				mppkMonitorList.add(mppkMonitor);
			}
			
			// 4. CLPRonMPPKユーティレーション （CLPR0-31 MPPK0-1）
			for (int mppk = 0; mppk < EXP_MPPKMAX; mppk++) {
				for (int clpr = 0; clpr < EXP_CLPRMAX; clpr++) {
					// This block starts at offset+24 (2+1+21), with 128 bytes (32 CLPRs × 4) per
					// MPPK, so mppk 1, clpr 31 gives offset+24+128+124 = offset+276; entries are
					// added MPPK-major, 64 in all.
					int off = offset + 
							(EXP_SF_SGCB_OFST + 1 + 21) +
							(4 * mppk * EXP_CLPRMAX) +
							(clpr * 4);
					usec = ByteUtils.readShort1(plotDumpData, off + EXP_USE_SGCB_OFST);
					writec = ByteUtils.readShort1(plotDumpData, off + EXP_DTY_SGCB_OFST);
					sidec = ByteUtils
							.readShort1(plotDumpData, off + EXP_SF_SGCB_OFST);
					CLPRonMPPKMonitorData clprOnMppkMonitor = new CLPRonMPPKMonitorData();
					clprOnMppkMonitor.setUseSgcbRatio(usec);
					clprOnMppkMonitor.setDtySgcbRatio(writec);
					clprOnMppkMonitor.setSfSgcbRatio(sidec);
					clprOnMPPKMonitorList.add(clprOnMppkMonitor);
				}
			}
			
			// 5. CLPRユーティレーション （CLPR0-31）
			for (int clpr = 0; clpr < EXP_CLPRMAX; clpr++) {
				// The per-CLPR block follows the 256 bytes of the previous block, at offset+280,
				// so clpr 31 is read at offset+280+124 = offset+404, giving 32 entries.
				int off = offset + 
						(EXP_SF_SGCB_OFST + 1 + 21 + EXP_CLPRMAX * EXP_MPPKMAX * 4) +
						(clpr * 4);
				usec = ByteUtils.readShort1(plotDumpData, off + EXP_USE_SGCB_OFST);
				writec = ByteUtils.readShort1(plotDumpData, off + EXP_DTY_SGCB_OFST);
				sidec = ByteUtils.readShort1(plotDumpData, off + EXP_SF_SGCB_OFST);
				CLPRMonitorData clprMonitor = new CLPRMonitorData();
				clprMonitor.setUseSgcbRatio(usec);
				clprMonitor.setDtySgcbRatio(writec);
				clprMonitor.setSfSgcbRatio(sidec);
				clprMonitorList.add(clprMonitor);
			}
			
			// 6. All USEカウント （MPPK0-1、CLPR0-31、CMPK0-1）
			for (int mppk = 0; mppk < EXP_MPPKMAX; mppk++) {
				for (int clpr = 0; clpr < EXP_CLPRMAX; clpr++) {
					for (int cmpk = 0; cmpk < EXP_CMPKMAX; cmpk++) {
						// The All USE block starts at offset+408 (24+256+128), with 256 bytes per
						// MPPK, 8 per CLPR and 4 per CMPK; the last entry (mppk 1, clpr 31, cmpk
						// 1) is at offset+408+256+248+4 = offset+916, and the list holds 128
						// entries.
						int off = offset +
								(EXP_SF_SGCB_OFST + 1 + 21 + EXP_CLPRMAX * EXP_MPPKMAX * 4 + EXP_CLPRMAX * 4) +
								(mppk * EXP_CLPRMAX * EXP_CMPKMAX * 4) +
								(clpr * EXP_CMPKMAX * 4) +
								(cmpk * 4);
						// Each count is a single readLong at its 4-byte-spaced position, stored as
						// the only value of an AllUseCount.
						long usel = ByteUtils.readLong(plotDumpData, off);
						AllUseCount useCount = new AllUseCount();
						useCount.setUsel(usel);
						allUseCountList.add(useCount);
					}
				}
			}
			
			// These setters run only for a header that got past every check; when none does, info
			// keeps whatever was set before, possibly nothing.
			info.setCacheSystemMonitorInfo(systemMonitor);
			info.setMPPKMonitorData(mppkMonitorList);
			info.setCLPRonMPPKMonitorData(clprOnMPPKMonitorList);
			info.setCLPRMonitorData(clprMonitorList);
			info.setAllUseCount(allUseCountList);
		}
			
        // 返却データ返却
        ExpLogger.debug("finish");
        // The same object is returned whether zero, one or several headers were parsed.
        return info;
    }

}
