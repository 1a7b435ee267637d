/*
 * Builds the configuration result from a plot dump: a flat list of LUN-to-HDEV entries and a map
 * from HDEV number to those entries. convert creates both collections and hands them to
 * ConfigrationInfoV1 first, then runs the same header checks as the other converters and returns
 * early if any fails. For each configuration split header with a zero result and a matching
 * identifier, it scans a fixed table of 8 ports × 2048 entries of 12 bytes each. Entries whose
 * HDEV number is not the 0xFFFFFFFF sentinel are added both to the list and to the map.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.configinfo.ISGLtoHDEVNumberFormat;
import com.elbelio.exporttool.transport.data.impl.v1.ConfigrationInfoV1;
import com.elbelio.exporttool.transport.data.impl.v1.configinfo.SGLtoHDEVNumberFormat;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.util.ByteUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * コンフィグレーション情報コンバータ V1
 */
public class ConfigrationInfoConverterV1
    implements
        IMonitorDataConverter<IConfigrationInfo> {

    /**
     * 監視データ種別名称
     */
    private static final String MONITOR_DATA_TYPE_NAME = "ConfigurationInformation";

    /**
     * パス情報のパス数
     */
    private static final int PORTCOUNT_IN_PATHINFO = 8;

    /**
     * HDEV情報個数
     */
    private static final int HDEV_INFO_COUNT = 2048;

    /**
     * HDEV構造体サイズ
     */
    private static final int HDEV_STRUCT_SIZE = 12;
    
    /**
     * TDサイズ
     */
    private static final int TD_SIZE = 231456;

    /**
     * {@inheritDoc}
     */
    public IConfigrationInfo convert(byte[] plotDumpData, IMonitorHeader header, IConfigrationInfo conf) {
        ExpLogger.debug("start");
        // 返すインスタンス
        ConfigrationInfoV1 configInfo = new ConfigrationInfoV1();
        // 返すインスタンス内のメンバのインスタンス化
        ArrayList<ISGLtoHDEVNumberFormat> hdevNumbers = new ArrayList<ISGLtoHDEVNumberFormat>();
        // The map is keyed by HDEV number, and each value lists every entry with that number in
        // the order it was found, so one HDEV reached through several ports or LUNs yields several
        // entries.
        Hashtable<Long, List<ISGLtoHDEVNumberFormat>> hash = new Hashtable<Long, List<ISGLtoHDEVNumberFormat>>();
        // Both collections are set before any check, so every early return still carries them
        // rather than nulls, and the loop later adds to these same local objects.
        configInfo.setHDEVNumbers(hdevNumbers);
        configInfo.setHDEVMap(hash);
        // 監視データヘッダを取得
        IMonitorDataHeader dataHeader = header.getMonitorDataHeader();
        // 監視データヘッダが無ければ処理しない
        if (dataHeader == null) {
            // 監視データなし返却
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return configInfo;
        }

        // 監視データヘッダ内の、コンフィグレーション情報ヘッダ情報を取得
        IMonitorDataHeaderData configDataHeader = dataHeader.getConfigrationHeader();
        // コンフィグレーション情報ヘッダ情報が無ければ処理しない
        if (configDataHeader == null) {
            // 監視データなし返却
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return configInfo;
        }
        // コンフィグレーション情報ヘッダのサンプリング結果が「0」以外なら処理しない
        if (configDataHeader.getSamplingResult() != 0) {
            // 監視データなし返却
            ExpLogger.log(Message.TRANSPORT_WARN_7004, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return configInfo;
        }
        // 分割サンプリングデータヘッダを取得
        IMonitorSplitSamplingHeader splitHeader = header.getMonitoSplitSamplingHeader();
        // 分割サンプリングデータヘッダが無ければ処理しない
        if (splitHeader == null) {
            // 監視データなし返却
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return configInfo;
        }
        // 分割サンプリングデータより、コンフィグレーションの分割サンプリングデータヘッダ情報を取得
        List<IMonitorSplitSamplingHeaderData> configSplitHeaders = splitHeader.getConfigrationHeaders();
        // コンフィグレーションの分割サンプリングデータが無ければ処理しない
        if (configSplitHeaders == null || configSplitHeaders.size() == 0) {
            // 監視データなし返却
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return configInfo;
        }
        // コンフィグレーションヘッダ毎評価
        for (int pathinfono = 0; pathinfono < configSplitHeaders.size(); pathinfono++) {
            // サンプリング結果が「0」以外なら処理しない
            if (configSplitHeaders.get(pathinfono).getSplitSamplingResult() != 0) {
                // A failed split header is skipped, but pathinfono still advances, so the port IDs
                // of later headers stay tied to their position in the list.
                ExpLogger.log(Message.TRANSPORT_WARN_7005, MONITOR_DATA_TYPE_NAME);
                ExpLogger.debug("finish");
                continue;
            }
            // 自身の処理対象のデータか評価
            IMonitorSplitSamplingHeaderData splitConfigHeader = configSplitHeaders.get(pathinfono);
            // 識別子が一致しないコンバータの場合は処理しない
            if (!DataIdentifer.DATA_CONFIGRATION.isSplitIdentifer(splitConfigHeader.getSplitSamplingDataIdentifer())) {
                ExpLogger.debug("Invalid identifier[" + splitConfigHeader.getSplitSamplingDataIdentifer() + "]");
                continue;
            }
            // TD情報取得範囲オフセット値取得
            int poff = (int)splitConfigHeader.getSplitSamplingOffset() + 15 + 1;

            // 有効データサイズ取得
            int validDataSize = (int)splitConfigHeader.getSplitSamplingValidDataSize();
            // 有効データサイズが0の場合　ログ出すだけ
            if (validDataSize == 0) {
                // Unlike the cache converter, a zero valid size is only logged here, and the table
                // below is still read at this header's offset.
                ExpLogger.debug(MONITOR_DATA_TYPE_NAME + " validDataSize is 0");
            }
            // レイアウトの構造上必ず2048個あるが、HDEV番号の情報が0xFFFFFFFF以外がいくつLUNに対応しているか不明なため動的に解決する必要がある。
            for (int i = 0; i < PORTCOUNT_IN_PATHINFO; i++) {
                for (int j = 0; j < HDEV_INFO_COUNT; j++) {
                    // Each port takes 24576 bytes (2048 × 12) and each entry 12, starting 16 bytes
                    // past the split offset, so port i=1, entry j=2 is read at poff+24576+24 =
                    // poff+24600; one header spans 196608 bytes.
                    int off = poff + (i * HDEV_STRUCT_SIZE * HDEV_INFO_COUNT) + (j * HDEV_STRUCT_SIZE);
                    // Fields are read at fixed positions inside the 12-byte entry: group at +0,
                    // lun at +2, hdev at +4, raidlun at +8 and priority at +10.
                    int group = ByteUtils.readInt(plotDumpData, off + 0);
                    int lun = ByteUtils.readInt(plotDumpData, off + 2);
                    long hdev = ByteUtils.readLong(plotDumpData, off + 4);
                    int raidlun = ByteUtils.readInt(plotDumpData, off + 8);
                    short priority = ByteUtils.readShort1(plotDumpData, off + 10);

                    // Port IDs run on across headers in steps of 8: header 1, port i=3 gives 1×8+3
                    // = 11.
                    int portID = pathinfono * PORTCOUNT_IN_PATHINFO + i; // ポートID

                    // The comparison uses a long literal so that the 32-bit all-ones value is
                    // matched as the positive number 4294967295 that hdev is compared with.
                    if (hdev != 0xFFFFFFFFL) {
                        // HDEV番号が0xFFFFFFFF以外ならLUNが存在する
                        SGLtoHDEVNumberFormat shnf = new SGLtoHDEVNumberFormat();
                        shnf.setGroupsNumber(group);
                        shnf.setLun(lun);
                        shnf.setHdevNumber(hdev);
                        shnf.setRaidlun(raidlun);
                        shnf.setPriority(priority);
                        shnf.setPortID(portID);
                        hdevNumbers.add(shnf);
                        
                        // The first entry seen for an HDEV number creates its list, and later
                        // entries with the same number are appended to it.
                        if (hash.get(hdev) == null) {
                            hash.put(hdev, new ArrayList<ISGLtoHDEVNumberFormat>());
                        }
                        hash.get(hdev).add(shnf);
                    }
                }
            }
        }
        // 返却データ返却
        ExpLogger.debug("finish");
        // The returned object is the one built at the start, with only its two collections filled
        // in by this method.
        return configInfo;
    }

}
