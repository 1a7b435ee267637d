/*
 * Turns the TCUR section of a binary plot dump into an ITCUR object that holds one DevInfoCU for
 * each volume whose attribute is recognized. convert first checks the monitor data header, its
 * TCUR header and the split-sampling headers, and if any is missing or reports a failed result it
 * logs a warning and returns an empty TCURV1. For each usable split sample it reads a CommonInfo
 * block at the sample's offset, then walks fixed-size per-volume records. It reads each record's
 * fixed LDEVInfo part and, by the low byte of the volume attribute, passes the collection part to
 * one or more private create methods. Every byte position is a base offset plus one of the class's
 * offset constants, and each create method only reads fields and fills a new data object. Devices
 * from all samples go into one list, which is set on the TCURV1 at the end.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.configinfo.ISGLtoHDEVNumberFormat;
import com.elbelio.exporttool.transport.data.impl.v1.TCURV1;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.CascadePVolSVol;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.CascadeSVolPVol;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.CommonInfo;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.DEVInfo;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.DevInfoCU;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.MirrorInfo;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.MultiTargetVol;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.TCPvolInfo;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.TrueCopyPVol;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.TrueCopySVol;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.URMasterJournalInfo;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.URPvolInfo;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.URRemoteJournalInfo;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.URSvolInfo;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.UniversalReplicatorMJnl;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.UniversalReplicatorPVol;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.UniversalReplicatorRJnl;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.UniversalReplicatorSVol;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.transport.data.tcur.ICollectionInfo;
import com.elbelio.exporttool.transport.data.tcur.IDevInfoCU;
import com.elbelio.exporttool.transport.data.tcur.ITCUR;
import com.elbelio.exporttool.transport.data.tcur.VolAttributeType;
import com.elbelio.exporttool.util.ByteUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converter for version 1 of the TCUR monitor data; it has no instance fields, so all working data
 * lives in the locals of convert. The constants describe the sample layout: a 16-byte CommonInfo
 * followed by records of EXP_LDEV_SZ = 16 + 120 = 136 bytes, where the first 16 bytes are LDEVInfo
 * and the other 120 are the collection area. EXP_CU_LDEV_MAX works out to 4 * 256 = 1024 records,
 * and EXP_LDEV_INFO_CU_SZ to 16 + 1024 * 136 = 139280 bytes. Offsets in each group are relative to
 * that group's start, so one value can appear in several groups.
 */
public class TCURConverterV1 implements IMonitorDataConverter<ITCUR> {

    /**
     * Type name passed to every warning that convert logs, so each message names the TCUR data.
     */
    private static final String MONITOR_DATA_TYPE_NAME = "TCUR";

    // IMonitorSplitSamplingHeaderData
    // CU毎のLDEV数
    static final int EXP_CU_MAX = 4;
    // CommonInfoのサイズ
    static final int EXP_COMMON_INFO_SZ = 16;
    // LDEVInfoのサイズ
    static final int EXP_LDEV_INFO_SZ = 16;
    // LDEVInfoCollectionのサイズ
    static final int EXP_LDEV_COLLECTION_INFO_SZ = 120;
    // LDEVInfo+LDEVInfoCollectionのサイズ
    static final int EXP_LDEV_SZ = EXP_LDEV_INFO_SZ + EXP_LDEV_COLLECTION_INFO_SZ;
    // CU毎のLDEV数Max
    static final int EXP_CU_LDEV_MAX = EXP_CU_MAX * 256;
    // CommonInfoのサイズ + CU毎のLDEV数Max*LDEVSZ
    static final int EXP_LDEV_INFO_CU_SZ = EXP_COMMON_INFO_SZ + (EXP_CU_LDEV_MAX * EXP_LDEV_SZ);

    // CommonInfo
    // データ長単位
    static final int EXP_DATA_LENGTH_OFST = 0;
    // 時間単位
    static final int EXP_TIME_OFST = 4;
    // ボリューム容量単位
    static final int EXP_VOLUME_CAPA_OFST = 8;
    // Valid DEV Count
    static final int EXP_VALID_DEV_COUNT_OFST = 12;

    // LDEVInfo
    // ＬＤＥＶ番号(上位)
    static final int EXP_LDEV_NUMBER_UP_OFST = 0;
    // ＬＤＥＶ番号(下位)
    static final int EXP_LDEV_NUMBER_BOTM_OFST = 2;
    // ボリューム属性
    static final int EXP_VOLUME_ATTRIBUTE_OFST = 4;
    // ＥＸＣＬＵＳＩＯＮ ＪＮＬＧ ＩＤ
    static final int EXP_EXT_JNL_GROUP_ID_OFST = 6;
    // ＨＵＲ ＨＤＥＶ Ｎｏ．
    static final int EXP_HUR_HDEV_NUMBER_OFST = 8;
    // ＨＵＲ ＭＩＲＲＯＲ Ｎｏ．
    static final int EXP_HUR_MIRROR_NUMBER_OFST = 12;
    // ＨＵＲ ＭＩＲＲＯＲ ＵＮＩＴ情報
    static final int EXP_HUR_MIRROR_UNIT_INFO_OFST = 14;
    // ＨＵＲ ＭＩＲＲＯＲ ＵＮＩＴ情報属性
    static final int EXP_HUR_MIRROR_UNIT_INFO_ATTRIBUTE_OFST = 15;

    // LDEVInfoCollection
    // SVOLに対応するＵＲのＰＶＯＬの情報(ミラー1)
    static final int EXP_MULTITARGET_URPVOL_OFST = 64;
    // ＵＲのＳＶＯＬの情報
    static final int EXP_CASCADEPVOLSVOL_URSVOL_OFST = 64;
    // ＱＵＥＵＥ情報(ミラー1)
    static final int EXP_URMJ_MIRROR1_OFST = 56;
    // ＱＵＥＵＥ情報(ミラー2)
    static final int EXP_URMJ_MIRROR2_OFST = 88;
    // ＱＵＥＵＥ情報(ミラー1)
    static final int EXP_URRJ_MIRROR1_OFST = 56;
    // ＱＵＥＵＥ情報(ミラー2)
    static final int EXP_URRJ_MIRROR2_OFST = 88;

    // ＴＣＰＶＯＬ
    static final int EXP_TCPVOL_FORMATION_COPYIO_COUNT_OFST = 0;
    // 変更時ＣＯＰＹＩＯ数
    static final int EXP_TCPVOL_MODIFY_COPYIO_COUNT_OFST = 4;
    // ＲＩＯ データ転送量の積算値
    static final int EXP_TCPVOL_REMOTE_COPYDATA_MULTIPLICATION_OFST = 8;
    // ＲＩＯ ランタイムの積算値
    static final int EXP_TCPVOL_REMOTE_COPYRIO_RUNTIME_OFST = 16;
    // 変更データ転送量の積算値
    static final int EXP_TCPVOL_MODIFY_COPYDATA_MULTIPLICATION_OFST = 24;
    // 変更ＣＯＰＹＩＯランタイムの積算値
    static final int EXP_TCPVOL_MODIFY_COPYRIO_RUNTIME_OFST = 32;
    // ＲＩＯエラー数
    static final int EXP_TCPVOL_RIO_UCK_COUNT_OFST = 44;
    // 未変換データ数
    static final int EXP_TCPVOL_TRK_COUNT_OFST = 56;
    // 差分データ数
    static final int EXP_TCPVOL_DIFF_TRK_COUNT_OFST = 60;

    // ＵＲＰＶＯＬ
    static final int EXP_URPVOL_HOST_WRITE_RECORD_COUNT_OFST = 0;
    // ジャーナルデータ作成数
    static final int EXP_URPVOL_CREATE_JNL_COUNT_OFST = 4;
    // 書込データ量の積算値
    static final int EXP_URPVOL_WRITEDATA_MULTIPLICATION_OFST = 8;
    // 読込データ量の積算値(PVOL)Unit：Byte
    static final int EXP_URPVOL_READMULTIPLICATION_OFST = 16;
    // ベースジャーナル作成JNCB数
    static final int EXP_URPVOL_CREATE_BASE_JNCB_COUNT_OFST = 24;
    // ホストReadレコード回数(ベースI/O)
    static final int EXP_URPVOL_BASE_READ_HIT_RECORD_COUNT_OFST = 28;
    // コピー優先度
    static final int EXP_URPVOL_COPY_PRIORITY_OFST = 32;
    // ホストReWriteレコード回数
    static final int EXP_URPVOL_HOST_REWRITE_RECORD_COUNT_OFST = 36;
    // ホストReadレコード回数
    static final int EXP_URPVOL_HOST_READ_RECORD_COUNT_OFST = 40;
    // ホストReadヒットレコード回数
    static final int EXP_URPVOL_HOST_READ_HIT_RECORD_COUNT_OFST = 44;
    // 読込データ量の積算値(RPVOL)Unit:Byte
    static final int EXP_URPVOL_READ_DATA_MULTIPLICATION_OFST = 48;

    // ＵＲＳＶＯＬ
    // スロットビジー率
    static final int EXP_URSVOL_SLOT_BUSY_COUNT_OFST = 0;
    // ジャーナルデータ作成時ステージング回数
    static final int EXP_URSVOL_JNL_DATA_SLOT_STAGING_COUNT_OFST = 4;
    // ジャーナルデータ作成時スロットビジー発生回数
    static final int EXP_URSVOL_JNL_DATA_SLOT_BUSY_COUNT_OFST = 8;
    // ジャーナルデータ更新回数
    static final int EXP_URSVOL_UPGRADE_COUNT_OFST = 12;

    // ＵＲＭＪ
    // キャッシュ判定回数
    static final int EXP_URMJ_CASH_JUDGMENT_COUNT_OFST = 0;
    // ステージング回数(待ち時間測定対象回数)
    static final int EXP_URMJ_STAGE_COUNT_OFST = 4;
    // スロットビジー率
    static final int EXP_URMJ_SLOT_BUSY_COUNT_OFST = 8;
    // スロットビジー発生率
    static final int EXP_URMJ_DATA_FILLING_RATE_OFST = 12;
    // JCNBビジー率
    static final int EXP_URMJ_JNCB_FILLING_RATE_OFST = 16;
    // ベースジャーナル開始回数
    static final int EXP_URMJ_BASE_JNL_MAKE_START_COUNT_OFST = 20;
    // ジョブスリープ回数
    static final int EXP_URMJ_JOB_SLEEP_COUNT_OFST = 24;
    // トラバース回数
    static final int EXP_URMJ_MOVEMENT_PAIR_COUNT_OFST = 28;
    // 排他発生JCNB数
    static final int EXP_URMJ_PROCESSING_JNCB_COUNT_OFST = 32;
    // ＵＲのＩＯ回数
    static final int EXP_URMJ_UR_IO_COUNT_OFST = 36;
    // データ転送量の積算値
    static final int EXP_URMJ_UR_DATA_MULTIPLICATION_OFST = 40;
    // ＭＣＵランタイムの積算値✴１
    static final int EXP_URMJ_MCU_RUNTIME_OFST = 48;

    // ＵＲＲＪ
    // 最長待ち時間
    static final int EXP_URRJ_POST_RECEIPT_COUNT_OFST = 0;
    // ＤＯＷＮＰＡＴＨのＩＯ回数
    static final int EXP_URRJ_DOWN_PATH_COUNT_OFST = 4;
    // ＲＩＯ抑止コマンドの発行回数
    static final int EXP_URRJ_RIO_RESTRAINT_COUNT_OFST = 8;
    // スロットビジー率
    static final int EXP_URRJ_DATA_FILLING_RATE_OFST = 12;
    // スロットビジー発生率
    static final int EXP_URRJ_JNCB_FILLING_RATE_OFST = 16;
    // 一時的な処理集中回数
    static final int EXP_URRJ_NON_MJNL_POST_RECEIPT_COUNT_OFST = 20;
    // ＲＩＯエラー数
    static final int EXP_URRJ_RIO_UCK_COUNT_OFST = 24;
    // セグメントロックによる排他待ち回数
    static final int EXP_URRJ_SEGMENT_WAIT_COUNT_OFST = 28;
    // 排他発生JCNB数
    static final int EXP_URRJ_PROCESSING_JNCB_COUNT_OFST = 32;
    // ＵＲのＩＯ回数
    static final int EXP_URRJ_UR_IO_COUNT_OFST = 36;
    // データ転送量の積算値
    static final int EXP_URRJ_UR_DATA_MULTIPLICATION_OFST = 40;
    // ＲＩＯ応答時間の積算値
    static final int EXP_URRJ_RIO_REPLY_TIME_OFST = 48;

    // ＭＩＲＲＯＲ情報
    // 排他発生JCNB数
    static final int EXP_MIRROR_PROCESSING_JNCB_COUNT_OFST = 0;
    // ＵＲのＩＯ回数
    static final int EXP_MIRROR_UR_IO_COUNT_OFST = 4;
    // ＵＲのデータ転送量
    static final int EXP_MIRROR_UR_DATA_MULTIPLICATION_OFST = 8;
    // ＭＣＵランタイム時間✴１
    static final int EXP_MIRROR_MCU_RUNTIME_MULTIPLICATION_OFST = 16;
    // ＭＩＲＲＯＲ Ｎｏ．
    static final int EXP_MIRROR_MIRROR_NUMBER_OFST = 24;
    // ＪＮＬＧ設定時刻
    static final int EXP_MIRROR_JNLG_SET_TIME_OFST = 28;

    /**
     * Reads the TCUR records that header locates in plotDumpData and maps each volume number
     * through the HDEV map of conf. header must not be null, because getMonitorDataHeader is
     * called on it directly; conf may be null. On any missing or failed header it returns a fresh
     * TCURV1 without calling setDevInfoCUs. Otherwise the returned list holds only volumes with a
     * recognized attribute, and it may be empty.
     */
    @Override
    public ITCUR convert(byte[] plotDumpData, IMonitorHeader header, IConfigrationInfo conf) {
        // Each return below is preceded by a matching finish debug message, so traces show both
        // entry and exit.
        ExpLogger.debug("start");
        // Created first so that every early return hands back a non-null result rather than null.
        TCURV1 info = new TCURV1();
        // Mointor Data Headerをチェック
        IMonitorDataHeader dataHeader = header.getMonitorDataHeader();

        // 読み込んだプロットダンプのファイルを[Monitor DataHeader]に存在しない場合
        if (dataHeader == null) {
            // Warning 7002 is used both for this missing data header and for the missing TCUR
            // header below; the two cases cannot be told apart from the message code.
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            // No split sample has been looked at yet, so nothing of plotDumpData has been read.
            return info;
        }
        // Monitor DataHeaderのTCURHeaderチェック
        IMonitorDataHeaderData tcurHeader = dataHeader.getTCURHeader();
        // The TCUR header supplies both the overall sampling result and the split sampling count
        // that drives the loop below, so nothing can go on without it.
        if (tcurHeader == null) {
            // TCURHeaderがnullの場合
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        // TCURHeaderのチェック
        if (tcurHeader.getSamplingResult() != 0) {
            // TCURHeaderの結果チェックでエラーがあった場合
            ExpLogger.log(Message.TRANSPORT_WARN_7004, MONITOR_DATA_TYPE_NAME);
            // Any nonzero sampling result rejects the whole TCUR section with warning 7004, and no
            // split sample is read even if some would be usable.
            ExpLogger.debug("finish");
            return info;
        }

        // Mointor SplitSampling Headerをチェック
        IMonitorSplitSamplingHeader splitHeader = header.getMonitoSplitSamplingHeader();
        // SplitSampling Headerがnullの場合
        if (splitHeader == null) {
            // Without the split-sampling header there are no offsets into plotDumpData, so nothing
            // can be read; warning 7003 is logged, the same code as for an empty header list
            // below.
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        // TCURの対象データがあるかチェック
        List<IMonitorSplitSamplingHeaderData> tcurInfoLDEVHeaderList = splitHeader.getTCURHeaders();
        // A null list and an empty list are treated the same, as no TCUR data, and get warning
        // 7003.
        if ((tcurInfoLDEVHeaderList == null) || (tcurInfoLDEVHeaderList.size() == 0)) {
            // TCURヘッダが存在しなかった場合エラー
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }

        // TCURヘッダに分割サンプリング数を取得する
        long tcurInfoSplitCount = tcurHeader.getSplitSamplingCount();

        // 内部IDマップ
        Map<Long, List<ISGLtoHDEVNumberFormat>> hdevMap;
        // With a configuration, volume numbers are looked up in its HDEV map, which is keyed by
        // the combined LDEV number built in the loop.
        if (conf != null) {
            hdevMap = conf.getHDEVMap();
        } else {
            // With no configuration an empty map is used, so every lookup returns null and each
            // DevInfoCU gets a null HDEV list instead of the call failing.
            hdevMap = new HashMap<>();
        }

        // Collects devices from all split samples in order: first by sample index, then by record
        // index within the sample. It is set on info only once, after the loop.
        ArrayList<IDevInfoCU> devInfoCUList = new ArrayList<>();

        // 取得した分割サンプリング数分のデータを取得する
        for (int sptCnt = 0; sptCnt < tcurInfoSplitCount; sptCnt++) {
            // The loop bound is the split sampling count from the TCUR header, not the size of
            // tcurInfoLDEVHeaderList, and the loop index picks the matching list entry; the two
            // are expected to agree.
            IMonitorSplitSamplingHeaderData sampligHeader = tcurInfoLDEVHeaderList.get(sptCnt);

            // データチェック
            if (sampligHeader.getSplitSamplingResult() != 0) {
                // 分割サンプリング不正で取れなかった場合
                ExpLogger.log(Message.TRANSPORT_WARN_7005, MONITOR_DATA_TYPE_NAME);
                // A failed split sample is skipped with warning 7005 and the remaining samples are
                // still processed, so the result can hold devices from only some samples.
                continue;
            }

            // Identiferのチェック
            if (!DataIdentifer.TCUR.isSplitIdentifer(sampligHeader.getSplitSamplingDataIdentifer())) {
                ExpLogger.debug("Invalid identifier[" + sampligHeader.getSplitSamplingDataIdentifer() + "]");
                // A sample whose identifier is not accepted as a TCUR split identifier is skipped
                // with only a debug message and no warning.
                continue;
            }

            // 開始Offset
            int offset = (int) sampligHeader.getSplitSamplingOffset();
            // データサイズ
            int validDataSize = (int) sampligHeader.getSplitSamplingValidDataSize();
            // A sample with no valid data is skipped before any bytes are read at its offset, so
            // its CommonInfo is never built.
            if (validDataSize == 0) {
                ExpLogger.debug(MONITOR_DATA_TYPE_NAME + " validDataSize is 0");
                continue;
            }

            //データ長単位(ミリ秒)
            long DataLength = ByteUtils.readLong(plotDumpData, offset + EXP_DATA_LENGTH_OFST);
            //時間単位(ミリ秒)
            long time = ByteUtils.readLong(plotDumpData, offset + EXP_TIME_OFST);
            //ボリューム容量単位(ＭＢ)
            long volCapacity = ByteUtils.readLong(plotDumpData, offset + EXP_VOLUME_CAPA_OFST);
            //Valid DEV Count
            long validDEVCount = ByteUtils.readLong(plotDumpData, offset + EXP_VALID_DEV_COUNT_OFST);

            // One CommonInfo per split sample, shared by reference with every DevInfoCU built from
            // that sample; a change made to it through one device is seen by all devices of that
            // sample.
            CommonInfo comInfo = new CommonInfo();
            comInfo.setHrcHurDataLengthUnit(DataLength);
            comInfo.setHrcHurTimeUnit(time);
            comInfo.setHrcHurVolCapacityUnit(volCapacity);
            comInfo.setValidDEVCount(validDEVCount);

            // ここのfor分からLDEVInfoのコレクション情報からデータを取得
            //LDEVInfoのスタートポインタを指すポインター ptr = ptr + CommonInfoのサイズ(LDEVValidCount分)
            for (int ldev = 0; ldev < validDEVCount; ldev++) {
                //LDEVInfoの開始offset = offset + CommonInfoのサイズ + LDEVのサイズ * ldev
                int devOfst = offset + TCURConverterV1.EXP_COMMON_INFO_SZ
                        + (TCURConverterV1.EXP_LDEV_SZ * ldev);
                //LDEVInfoCollectionの開始offset
                int colctOfst = devOfst + TCURConverterV1.EXP_LDEV_INFO_SZ;

                // Record number ldev starts at offset + 16 + 136 * ldev, and its collection area
                // starts 16 bytes later. For example, with offset 1000 and ldev 2, devOfst is 1288
                // and colctOfst is 1304. The DevInfoCU is built before the attribute is known, and
                // it is dropped below if the attribute is not recognized.
                DevInfoCU devInfoCU = new DevInfoCU();
                // Every device of the sample points to the same CommonInfo instance created above.
                devInfoCU.setCommonInfo(comInfo);

                // LdevInfo:LDEV番号
                int c_ldevIDUp = ByteUtils.readInt(plotDumpData,
                        devOfst + TCURConverterV1.EXP_LDEV_NUMBER_UP_OFST);

                // The LDEV number is stored as two values two bytes apart: an upper part at record
                // offset 0 and a lower part at record offset 2.
                int c_ldevIDBotm = ByteUtils.readInt(plotDumpData,
                        devOfst + TCURConverterV1.EXP_LDEV_NUMBER_BOTM_OFST);

                // Shift binds tighter than OR, so the upper part moves up 16 bits and the lower
                // part fills the low bits; an upper part of 1 and a lower part of 5 give 65541.
                // The cast to long comes before the shift, so the shift is done in 64 bits.
                long ldevID = (long) c_ldevIDUp << 16 | c_ldevIDBotm;

                // hdevMap.get(LDEV番号) で対象のList<ISGLtoHDEVNumberFormat>を取得
                List<ISGLtoHDEVNumberFormat> hdevInfoList = hdevMap.get(ldevID);
                // The combined number is the key into the HDEV map; a number that is not in the
                // map leaves the HDEV list null.
                devInfoCU.setHDEVInfo(hdevInfoList);

                // LdevInfo:ボリューム属性
                int volAttribute = ByteUtils.readInt(plotDumpData,
                        devOfst + TCURConverterV1.EXP_VOLUME_ATTRIBUTE_OFST);

                // LdevInfo:EXT_JNL_GROUP_ID
                int externalJnlGroupID = ByteUtils.readInt(plotDumpData,
                        devOfst + TCURConverterV1.EXP_EXT_JNL_GROUP_ID_OFST);

                // LdevInfo:HDEV_Number
                long hurHdevNumber = ByteUtils.readLong(plotDumpData,
                        devOfst + TCURConverterV1.EXP_HUR_HDEV_NUMBER_OFST);

                // LdevInfo:MIRROR_NUMBER
                int hurMirrorNumber = ByteUtils.readInt(plotDumpData,
                        devOfst + TCURConverterV1.EXP_HUR_MIRROR_NUMBER_OFST);

                // LdevInfo:MIRROR_UNIT_INFO
                short hurMirrorUnitInfo = ByteUtils.readShort1(plotDumpData,
                        devOfst + TCURConverterV1.EXP_HUR_MIRROR_UNIT_INFO_OFST);

                // LdevInfo:MIRROR_UNIT_INFO_ATTRIBUTE
                short hurMirrorUnitInfoAttribute = ByteUtils.readShort1(plotDumpData,
                        devOfst + TCURConverterV1.EXP_HUR_MIRROR_UNIT_INFO_ATTRIBUTE_OFST);

                // 1LDEV分の情報
                DEVInfo devinfo = new DEVInfo();
                // DEVInfo keeps the fixed-part fields as they were read, including the full
                // attribute value, although only its low byte selects the collection type below.
                devinfo.setLdevNumber(ldevID);
                devinfo.setVolAttribute(volAttribute);
                devinfo.setExtJnlGroupID(externalJnlGroupID);
                devinfo.setHurPreHdevNumber(hurHdevNumber);
                devinfo.setHurMirrorNumber(hurMirrorNumber);
                devinfo.setHurMirrorUnitInfo(hurMirrorUnitInfo);
                devinfo.setHurMirrorUnitInfoAttribute(hurMirrorUnitInfoAttribute);
                // The DEVInfo is attached before the type check, so a recognized device always
                // carries both its fixed part and its collection part.
                devInfoCU.setDevInfo(devinfo);

                // Stays null when the low byte of the attribute matches none of the
                // VolAttributeType bits tested below, and such records are left out of the result.
                // Each branch compares attribute & 0xFF, so bits above the low byte do not affect
                // the choice, and the first branch that matches wins.
                ICollectionInfo collect = null;

                // ボリューム属性
                // TrueCopyPVolの判定を行う
                if ((volAttribute
                        & 0xFF) == VolAttributeType.TRUE_COPY_PVOL.getAttributeBit()) {
                    // Each branch builds its own collection subtype and fills it only from the
                    // blocks that its layout defines.
                    TrueCopyPVol collectTCP = new TrueCopyPVol();

                    // For a TrueCopyPVol the collection area starts with the TCPvolInfo fields at
                    // colctOfst.
                    TCPvolInfo tcPvolInfo = createTCPvolInfo(plotDumpData, colctOfst);

                    collectTCP.setTCPvolInfo(tcPvolInfo);

                    collect = collectTCP;
                } else if ((volAttribute
                        & 0xFF) == VolAttributeType.TRUE_COPY_SVOL.getAttributeBit()) {
                    // TrueCopyVolの判定を行う
                    TrueCopySVol collectTCS = new TrueCopySVol();
                    // TrueCopySVol reads nothing from the collection area; it is kept so that the
                    // volume still appears in the result with its DEVInfo.
                    collect = collectTCS;
                } else if ((volAttribute
                        & 0xFF) == VolAttributeType.UNIVERSAL_REPLICATOR_PVOL.getAttributeBit()) {
                    // UniversalReplicatorPVolの判定を行う
                    UniversalReplicatorPVol collectURPvol = new UniversalReplicatorPVol();

                    // For a plain UniversalReplicatorPVol the URPvolInfo fields also start at
                    // colctOfst.
                    URPvolInfo urPvolInfo = createURPvolInfo(plotDumpData, colctOfst);

                    collectURPvol.setURPvolInfo(urPvolInfo);

                    collect = collectURPvol;
                } else if ((volAttribute
                        & 0xFF) == VolAttributeType.UNIVERSAL_REPLICATOR_SVOL.getAttributeBit()) {
                    // UniversalReplicatorSVolの判定を行う
                    UniversalReplicatorSVol collectURSvol = new UniversalReplicatorSVol();

                    // For a UniversalReplicatorSVol the URSvolInfo block is read at the start of
                    // the collection area, the same as the plain PVol case.
                    URSvolInfo urSvolInfo = createURSvolInfo(plotDumpData, colctOfst);

                    collectURSvol.setURSvolInfo(urSvolInfo);

                    collect = collectURSvol;
                } else if ((volAttribute
                        & 0xFF) == VolAttributeType.MULTI_TARGET_VOL.getAttributeBit()) {
                    // Multi-TargetVolの判定を行う
                    MultiTargetVol collectMT = new MultiTargetVol();

                    // A MultiTargetVol has two blocks: TCPvolInfo at the start of the collection
                    // area, and URPvolInfo 64 bytes in, past the last TCPvol field offset of 60.
                    TCPvolInfo tcPvolInfo = createTCPvolInfo(plotDumpData, colctOfst);
                    // The last field of the URPvol block placed at 64 starts at 64 + 48 = 112,
                    // which is still inside the 120-byte collection area.
                    URPvolInfo urPvolInfo = createURPvolInfo(plotDumpData,
                            colctOfst + TCURConverterV1.EXP_MULTITARGET_URPVOL_OFST);

                    collectMT.setTCPvolInfo(tcPvolInfo);
                    collectMT.setURPvolInfo(urPvolInfo);

                    // Both blocks come from the same record, so they describe one volume seen in
                    // its two roles.
                    collect = collectMT;
                } else if ((volAttribute
                        & 0xFF) == VolAttributeType.CASCADE_PVOL_SVOL.getAttributeBit()) {
                    // Cascade-P-VOL/S-VOLの判定を行う
                    CascadePVolSVol collectCPS = new CascadePVolSVol();

                    // CascadePVolSVol uses the TCPvol layout at the start and places the URSvol
                    // block at the same 64-byte mark as the multi-target case, through its own
                    // constant.
                    TCPvolInfo tcPvolInfo = createTCPvolInfo(plotDumpData, colctOfst);
                    URSvolInfo urSvolInfo = createURSvolInfo(plotDumpData,
                            colctOfst + TCURConverterV1.EXP_CASCADEPVOLSVOL_URSVOL_OFST);

                    collectCPS.setTCPvolInfo(tcPvolInfo);
                    collectCPS.setURSvolInfo(urSvolInfo);

                    // Assigning collect marks the record as recognized, so it is added to the list
                    // below.
                    collect = collectCPS;
                } else if ((volAttribute
                        & 0xFF) == VolAttributeType.CASCADE_SVOL_PVOL.getAttributeBit()) {
                    // Cascade-S-VOL/P-VOLの判定を行う
                    CascadeSVolPVol collectCSP = new CascadeSVolPVol();

                    // CascadeSVolPVol has only a URPvol block, read at the start of the collection
                    // area like the plain URPVol case.
                    URPvolInfo urPvolInfo = createURPvolInfo(plotDumpData, colctOfst);

                    collectCSP.setURPvolInfo(urPvolInfo);

                    collect = collectCSP;
                } else if ((volAttribute
                        & 0xFF) == VolAttributeType.UNIVERSAL_REPLICATOR_MJNL.getAttributeBit()) {
                    // UniversalReplicatorMasterJournalの判定を行う
                    UniversalReplicatorMJnl collectMJ = new UniversalReplicatorMJnl();

                    // MasterJnl
                    URMasterJournalInfo urMasterJournalInfo = createURMasterJoutnalInfo(
                            plotDumpData, colctOfst);
                    // Mirror1
                    MirrorInfo mirrorInfo1 = createMirrorInfo(plotDumpData,
                            colctOfst + TCURConverterV1.EXP_URMJ_MIRROR1_OFST);
                    // Mirror2
                    MirrorInfo mirrorInfo2 = createMirrorInfo(plotDumpData,
                            colctOfst + TCURConverterV1.EXP_URMJ_MIRROR2_OFST);

                    // Master journal layout: journal counters start at offset 0, mirror 1 at 56
                    // and mirror 2 at 88. The mirror fields run from relative offset 0 to 28, so
                    // the two mirror blocks sit 32 bytes apart, and the last field of mirror 2
                    // starts at 88 + 28 = 116.
                    collectMJ.setURMasterJournalInfo(urMasterJournalInfo);
                    collectMJ.setMirrorUnitInfo1(mirrorInfo1);
                    collectMJ.setMirrorUnitInfo2(mirrorInfo2);

                    // Mirror 1 and mirror 2 are set from separate calls, so they are never the
                    // same object.
                    collect = collectMJ;
                } else if ((volAttribute
                        & 0xFF) == VolAttributeType.UNIVERSAL_REPLICATOR_RJNL.getAttributeBit()) {
                    // UniversalReplicatorRemoteJournalの判定を行う
                    UniversalReplicatorRJnl collectRJ = new UniversalReplicatorRJnl();

                    // RemoteJnl
                    URRemoteJournalInfo urRemoteJournalInfo = createURRemoteJoutnalInfo(
                            plotDumpData, colctOfst);
                    // Mirror1
                    MirrorInfo mirrorInfo1 = createMirrorInfo(plotDumpData,
                            colctOfst + TCURConverterV1.EXP_URRJ_MIRROR1_OFST);
                    // Mirror2
                    MirrorInfo mirrorInfo2 = createMirrorInfo(plotDumpData,
                            colctOfst + TCURConverterV1.EXP_URRJ_MIRROR2_OFST);

                    // The remote journal uses the same 56 and 88 mirror offsets as the master
                    // journal but through its own constants, so the two layouts can be changed
                    // independently.
                    collectRJ.setURRemoteJournalInfo(urRemoteJournalInfo);
                    collectRJ.setMirrorUnitInfo1(mirrorInfo1);
                    collectRJ.setMirrorUnitInfo2(mirrorInfo2);

                    // This is the last tested attribute; any other low-byte value leaves collect
                    // null.
                    collect = collectRJ;
                }

                // TCURの対象ボリュームだった場合のみListにInfoインスタンスを格納する
                if (collect != null) {
                    // Only recognized volumes are stored, and each stored DevInfoCU gets exactly
                    // one collection object.
                    devInfoCU.setCollectionInfo(collect);
                    // The list keeps sample order and record order, so devices are stored in the
                    // order their records appear in the dump.
                    devInfoCUList.add(devInfoCU);
                }

            }
        }
        // CUごとのListをinfoインスタンスにセット
        info.setDevInfoCUs(devInfoCUList);

        // The list is set even when it is empty, for example when every sample was skipped, unlike
        // the early returns, which never call setDevInfoCUs.
        ExpLogger.debug("finish");
        // The same TCURV1 created at the start is returned on every path.
        return info;
    }

    /**
     * TCPvolのオブジェクトを作成する.
     * @param plotDumpData データ
     * @param offset LDEVInfoCollectionの開始offset
     * @return TCPvolのオブジェクト
     */
    private TCPvolInfo createTCPvolInfo(byte[] plotDumpData, int offset) {

        // コピーIO数
        long formationCopyIOCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_TCPVOL_FORMATION_COPYIO_COUNT_OFST);

        // 変更時ＣＯＰＹＩＯ数
        long modifyCopyIOCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_TCPVOL_MODIFY_COPYIO_COUNT_OFST);

        // ＲＩＯ データ転送量の積算値
        BigInteger remoteCopyDataMultiplication = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_TCPVOL_REMOTE_COPYDATA_MULTIPLICATION_OFST);

        // ＲＩＯ ランタイムの積算値
        BigInteger remoteCopyRioRunTime = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_TCPVOL_REMOTE_COPYRIO_RUNTIME_OFST);

        // 変更データ転送量の積算値
        BigInteger modifyCopyDataMultiplication = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_TCPVOL_MODIFY_COPYDATA_MULTIPLICATION_OFST);

        // 変更ＣＯＰＹＩ／ＯランタイムのTCURの積算値
        BigInteger modifyCopyRioRunTime = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_TCPVOL_MODIFY_COPYRIO_RUNTIME_OFST);

        // ＲＩＯエラー数
        long rioUckCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_TCPVOL_RIO_UCK_COUNT_OFST);

        // 未変換データ数
        long trkCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_TCPVOL_TRK_COUNT_OFST);

        // 差分データ数
        long diffTrkCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_TCPVOL_DIFF_TRK_COUNT_OFST);

        // All fields are read before the object is built, and the offsets are relative to the
        // start of the block, passed in as colctOfst by every caller. Counts come from readLong,
        // and the four accumulated totals come from readBigIntForTCUR at 8-byte spacing (8, 16,
        // 24, 32).
        TCPvolInfo tcPvolInfo = new TCPvolInfo();

        tcPvolInfo.setFormationCopyIOCount(formationCopyIOCount);
        tcPvolInfo.setModifyCopyIOCount(modifyCopyIOCount);
        tcPvolInfo.setRemoteCopyDataMultiplication(remoteCopyDataMultiplication);
        tcPvolInfo.setRemoteCopyRioRunTime(remoteCopyRioRunTime);
        tcPvolInfo.setModifyCopyDataMultiplication(modifyCopyDataMultiplication);
        tcPvolInfo.setModifyCopyRioRunTime(modifyCopyRioRunTime);
        tcPvolInfo.setRioUckCount(rioUckCount);
        tcPvolInfo.setTrkCount(trkCount);
        tcPvolInfo.setDiffTrkCount(diffTrkCount);

        // Each call creates a new object, so the multi-target and cascade records never share
        // TCPvolInfo instances.
        return tcPvolInfo;
    }

    /**
     * URPvolのオブジェクトを作成する.
     * @param plotDumpData データ
     * @param offset LDEVInfoCollectionの開始offset
     * @return URPvolのオブジェクト
     */
    private URPvolInfo createURPvolInfo(byte[] plotDumpData, int offset) {

        // ホストWriteレコード回数
        long hostWriteRecordCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URPVOL_HOST_WRITE_RECORD_COUNT_OFST);

        // ジャーナルデータ作成数
        long createJnlCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URPVOL_CREATE_JNL_COUNT_OFST);

        // 書込データ量の積算値
        BigInteger writeDataMultiplication = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_URPVOL_WRITEDATA_MULTIPLICATION_OFST);

        // 読込データ量の積算値(PVOL)Unit：Byte
        BigInteger baseReadMultiplication = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_URPVOL_READMULTIPLICATION_OFST);

        // ベースジャーナル作成JNCB数
        long createBaseJncbcount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URPVOL_CREATE_BASE_JNCB_COUNT_OFST);

        // ホストReadレコード回数(ベースI/O)
        long baseReadHitRecordCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URPVOL_BASE_READ_HIT_RECORD_COUNT_OFST);

        // コピー優先度
        long copyPriority = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URPVOL_COPY_PRIORITY_OFST);

        // ホストReWriteレコード回数
        long hostReWriteRecordCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URPVOL_HOST_REWRITE_RECORD_COUNT_OFST);

        // ホストReadレコード回数
        long hostReadRecordCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URPVOL_HOST_READ_RECORD_COUNT_OFST);

        // ホストReadヒットレコード回数
        long hostReadHitRecordCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URPVOL_HOST_READ_HIT_RECORD_COUNT_OFST);

        // 読込データ量の積算値(RPVOL)Unit:Byte
        BigInteger readDataMultiplication = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_URPVOL_READ_DATA_MULTIPLICATION_OFST);

        // This reader is used for a block at colctOfst and also at colctOfst + 64, so every offset
        // here must stay relative to the block start. The three BigInteger totals sit at 8, 16 and
        // 48, and the counts between them are spaced 4 apart from 24 to 44.
        URPvolInfo urPvolInfo = new URPvolInfo();

        urPvolInfo.setHostWriteRecordCount(hostWriteRecordCount);
        urPvolInfo.setCreateJnlCount(createJnlCount);
        urPvolInfo.setWriteDataMultiplication(writeDataMultiplication);
        urPvolInfo.setBaseReadMultiplication(baseReadMultiplication);
        urPvolInfo.setCreateBaseJncbcount(createBaseJncbcount);
        urPvolInfo.setBaseReadHitRecordCount(baseReadHitRecordCount);
        urPvolInfo.setCopyPriority(copyPriority);
        urPvolInfo.setHostReWriteRecordCount(hostReWriteRecordCount);
        urPvolInfo.setHostReadRecordCount(hostReadRecordCount);
        urPvolInfo.setHostReadHitRecordCount(hostReadHitRecordCount);
        urPvolInfo.setReadDataMultiplication(readDataMultiplication);

        // A new URPvolInfo is returned for every call, including the multi-target and cascade
        // calls.
        return urPvolInfo;
    }

    /**
     * URSvolのオブジェクトを作成する.
     * @param plotDumpData データ
     * @param offset LDEVInfoCollectionの開始offset
     * @return URSvolのオブジェクト
     */
    private URSvolInfo createURSvolInfo(byte[] plotDumpData, int offset) {

        // スロットビジー率
        long slotBusyCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URSVOL_SLOT_BUSY_COUNT_OFST);

        // ジャーナルデータ作成時ステージング回数
        long jnlDataSlotStagingCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URSVOL_JNL_DATA_SLOT_STAGING_COUNT_OFST);

        // ジャーナルデータ作成時スロットビジー発生回数
        long jnlDataSlotBusyCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URSVOL_JNL_DATA_SLOT_BUSY_COUNT_OFST);

        // ジャーナルデータ更新回数
        long upgradeCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URSVOL_UPGRADE_COUNT_OFST);

        // The block has only four counts, at 0, 4, 8 and 12, all read with readLong; it is read at
        // colctOfst for URSvol volumes and at colctOfst + 64 for CascadePVolSVol.
        URSvolInfo urSvolInfo = new URSvolInfo();

        urSvolInfo.setSlotBusyCount(slotBusyCount);
        urSvolInfo.setJnlDataSlotStagingCount(jnlDataSlotStagingCount);
        urSvolInfo.setJnlDataSlotBusyCount(jnlDataSlotBusyCount);
        urSvolInfo.setUpgradeCount(upgradeCount);

        // Returned to the caller, which attaches it to the collection subtype it built.
        return urSvolInfo;
    }

    /**
     * URMasterJournalのオブジェクトを作成する.
     * @param plotDumpData データ
     * @param offset LDEVInfoCollectionの開始offset
     * @return URMasterJournalのオブジェクト
     */
    private URMasterJournalInfo createURMasterJoutnalInfo(byte[] plotDumpData, int offset) {

        // キャッシュ判定回数
        long cashJudgmentCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URMJ_CASH_JUDGMENT_COUNT_OFST);

        // ステージング回数(待ち時間測定対象回数)
        long stageCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URMJ_STAGE_COUNT_OFST);

        // スロットビジー率
        long slotBusyCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URMJ_SLOT_BUSY_COUNT_OFST);

        // スロットビジー発生率
        long dataFillingRate = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URMJ_DATA_FILLING_RATE_OFST);

        // JCNBビジー率
        long jncbFillingRate = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URMJ_JNCB_FILLING_RATE_OFST);

        // ベースジャーナル開始回数
        long baseJnlMakeStartCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URMJ_BASE_JNL_MAKE_START_COUNT_OFST);

        // ジョブスリープ回数
        long jobSleepCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URMJ_JOB_SLEEP_COUNT_OFST);

        // トラバース回数
        long movementPairCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URMJ_MOVEMENT_PAIR_COUNT_OFST);

        // 排他発生JCNB数
        long processingJncbCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URMJ_PROCESSING_JNCB_COUNT_OFST);

        // ＵＲのＩＯ回数
        long urIoCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URMJ_UR_IO_COUNT_OFST);

        // データ転送量の積算値
        BigInteger urDataMultiplication = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_URMJ_UR_DATA_MULTIPLICATION_OFST);

        // ＭＣＵランタイムの積算値
        BigInteger mcuRunTime = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_URMJ_MCU_RUNTIME_OFST);

        // Ten counts spaced 4 apart from 0 to 36, then two BigInteger totals at 40 and 48. The
        // mirror blocks that the caller reads begin at 56, which is the next 8-byte step after the
        // last total.
        URMasterJournalInfo urMasterJournalInfo = new URMasterJournalInfo();

        // URMasterJournal
        urMasterJournalInfo.setCashJudgmentCount(cashJudgmentCount);
        urMasterJournalInfo.setStageCount(stageCount);
        urMasterJournalInfo.setSlotBusyCount(slotBusyCount);
        urMasterJournalInfo.setDataFillingRate(dataFillingRate);
        urMasterJournalInfo.setJncbFillingRate(jncbFillingRate);
        urMasterJournalInfo.setBaseJnlMakeStartCount(baseJnlMakeStartCount);
        urMasterJournalInfo.setJobSleepCount(jobSleepCount);
        urMasterJournalInfo.setMovementPairCount(movementPairCount);
        urMasterJournalInfo.setProcessingJncbCount(processingJncbCount);
        urMasterJournalInfo.setUrIoCount(urIoCount);
        urMasterJournalInfo.setUrDataMultiplication(urDataMultiplication);
        urMasterJournalInfo.setMcuRunTime(mcuRunTime);

        // Only the journal counters are read here; the two mirror blocks are read separately by
        // the caller at their own offsets.
        return urMasterJournalInfo;
    }

    /**
     * URRemoteJournalのオブジェクトを作成する.
     * @param plotDumpData データ
     * @param offset LDEVInfoCollectionの開始offset
     * @return URRemoteJournalのオブジェクト
     */
    private URRemoteJournalInfo createURRemoteJoutnalInfo(byte[] plotDumpData, int offset) {

        // 最長待ち時間
        long postReceiptCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URRJ_POST_RECEIPT_COUNT_OFST);

        // ＤＯＷＮＰＡＴＨのＩＯ回数
        long downPathCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URRJ_DOWN_PATH_COUNT_OFST);

        // ＲＩＯ抑止コマンドの発行回数
        long rioRestraintCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URRJ_RIO_RESTRAINT_COUNT_OFST);

        // スロットビジー率
        long dataFillingRate = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URRJ_DATA_FILLING_RATE_OFST);

        // スロットビジー発生率
        long jncbFillingRate = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URRJ_JNCB_FILLING_RATE_OFST);

        // 一時的な処理集中回数
        long nonMjnlPostReceiptCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URRJ_NON_MJNL_POST_RECEIPT_COUNT_OFST);

        // ＲＩＯエラー数
        long rioUckCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URRJ_RIO_UCK_COUNT_OFST);

        // セグメントロックによる排他待ち回数
        long segmentWaitCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URRJ_SEGMENT_WAIT_COUNT_OFST);

        // 排他発生JCNB数
        long processingJncbCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URRJ_PROCESSING_JNCB_COUNT_OFST);

        // ＵＲのＩＯ回数
        long urIoCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_URRJ_UR_IO_COUNT_OFST);

        // データ転送量の積算値
        BigInteger urDataMultiplication = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_URRJ_UR_DATA_MULTIPLICATION_OFST);

        // ＲＩＯ応答時間の積算値
        BigInteger rioReplyTime = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_URRJ_RIO_REPLY_TIME_OFST);

        // The same shape as the master journal: ten counts spaced 4 apart from 0 to 36, then
        // BigInteger totals at 40 and 48, with the mirror blocks following at 56 and 88.
        URRemoteJournalInfo urRemoteJournalInfo = new URRemoteJournalInfo();

        // RemoteJournal
        urRemoteJournalInfo.setPostReceiptCount(postReceiptCount);
        urRemoteJournalInfo.setDownPathCount(downPathCount);
        urRemoteJournalInfo.setRioRestraintCount(rioRestraintCount);
        urRemoteJournalInfo.setDataFillingRate(dataFillingRate);
        urRemoteJournalInfo.setJncbFillingRate(jncbFillingRate);
        urRemoteJournalInfo.setNonMjnlPostReceiptCount(nonMjnlPostReceiptCount);
        urRemoteJournalInfo.setRioUckCount(rioUckCount);
        urRemoteJournalInfo.setSegmentWaitCount(segmentWaitCount);
        urRemoteJournalInfo.setProcessingJncbCount(processingJncbCount);
        urRemoteJournalInfo.setUrIoCount(urIoCount);
        urRemoteJournalInfo.setUrDataMultiplication(urDataMultiplication);
        urRemoteJournalInfo.setRioReplyTime(rioReplyTime);

        // Returned without its mirror data, which the caller sets on the UniversalReplicatorRJnl
        // separately.
        return urRemoteJournalInfo;
    }

    /**
     * MirrorInfoの情報を作成する.
     * @param plotDumpData データ
     * @param offset MirrorInfoの開始offset
     * @return MirrorInfoのオブジェクト
     */
    private MirrorInfo createMirrorInfo(byte[] plotDumpData, int offset) {

        // 排他発生JCNB数
        long processingJncbCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_MIRROR_PROCESSING_JNCB_COUNT_OFST);

        // ＵＲのＩＯ回数
        long urIoCount = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_MIRROR_UR_IO_COUNT_OFST);

        // データ転送量の積算値
        BigInteger urDataMultiplication = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_MIRROR_UR_DATA_MULTIPLICATION_OFST);

        // ＭＣＵランタイムの積算値
        BigInteger mcuRunTimeMultiplication = ByteUtils.readBigIntForTCUR(plotDumpData,
                offset + TCURConverterV1.EXP_MIRROR_MCU_RUNTIME_MULTIPLICATION_OFST);

        // ミラーNo.
        long mirrorNumber = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_MIRROR_MIRROR_NUMBER_OFST);

        // JNLG設定時刻
        long jnlgSetTime = ByteUtils.readLong(plotDumpData,
                offset + TCURConverterV1.EXP_MIRROR_JNLG_SET_TIME_OFST);

        // Called twice for each journal record, with offsets colctOfst + 56 and colctOfst + 88.
        // The fields span relative offsets 0 to 28: BigInteger totals at 8 and 16, and the mirror
        // number and JNLG set time as counts at 24 and 28.
        MirrorInfo mirrorInfo = new MirrorInfo();

        mirrorInfo.setProcessingJncbCount(processingJncbCount);
        mirrorInfo.setUrIoCount(urIoCount);
        mirrorInfo.setUrDataMultiplication(urDataMultiplication);
        mirrorInfo.setMcuRunTimeMultiplication(mcuRunTimeMultiplication);
        mirrorInfo.setMirrorNumber(mirrorNumber);
        mirrorInfo.setJnlgSetTime(jnlgSetTime);

        // Each call returns its own MirrorInfo, so mirror 1 and mirror 2 of a journal are
        // independent objects.
        return mirrorInfo;
    }
}
