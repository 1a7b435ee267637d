package com.elbelio.exporttool.agent.executer;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.agent.CalculatorAndCSVWriter;
import com.elbelio.exporttool.agent.PerformanceDataAcquisition;
import com.elbelio.exporttool.agent.data.group.v1.CSVFileListV1;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo.MetricsGroup;
import com.elbelio.exporttool.agent.executer.result.ExportDataExecResult;
import com.elbelio.exporttool.cli.common.CommonParamManager;
import com.elbelio.exporttool.cli.common.ShutdownManager;
import com.elbelio.exporttool.cli.progress.ProgressResult;
import com.elbelio.exporttool.cli.property.PropertyFileAnalyzer;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.transport.connection.MonitorTimes;
import com.elbelio.exporttool.transport.connection.RestApi;
import com.elbelio.exporttool.transport.connection.StorageSystem;
import com.elbelio.exporttool.transport.exception.AuthorizedException;
import com.elbelio.exporttool.transport.exception.ConnectionException;
import com.elbelio.exporttool.transport.exception.FileIOException;
import com.elbelio.exporttool.transport.exception.InvalidUrlException;
import com.elbelio.exporttool.transport.exception.NoPlotDataException;
import com.elbelio.exporttool.transport.exception.PlotVersionUnsupportedException;
import com.elbelio.exporttool.transport.exception.RequestException;
import com.elbelio.exporttool.transport.exception.RoleException;
import com.elbelio.exporttool.transport.exception.TransportInterruptedException;
import com.elbelio.exporttool.transport.exception.UnexpectedConnectionException;
import com.elbelio.exporttool.util.DateUtil;
import com.elbelio.exporttool.util.MonitorTimeAndID;
import com.elbelio.exporttool.util.StorageModel;
import com.elbelio.exporttool.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The Class ExecExportData.
 */
public class ExecExportData extends Thread {

    /** META file name. */
    private static final String META_FILE_NAME = "export_metadata.csv";

    /** Directory cannot be created error message. */
    private static final String DIR_CANNOT_BE_CREATED_ERROR =
            "Could not create directory: ";

    /** Write failed error message. */
    private static final String WRITE_FAILED_ERROR = "Write failed: ";
    
    /** Zip extension. */
    private static final String ZIP_EXTENSION = "zip";

    /** Exec input parameter information. */
    private ExportDataExecParamInfo execParams = null;

    /**
     * Common parameter information.
     */
    private CommonParamManager commonParams = null;

    /**
     * Property file information.
     */
    private PropertyFileAnalyzer prop = null;

    /** Progress information. */
    private ProgressResult progress = new ProgressResult();

    /**
     * Exec 'export data' File Output Process return result.
     */
    private ExportDataExecResult result = new ExportDataExecResult();

    /** flag:connect storage. */
    private boolean connectStorage = true;

    /** Storage System Information.*/
    private StorageSystem storage;
    
    /** start date. */
    private Date startDate = null;
    
    /** end date. */
    private Date endDate = null;

    /**
     * Created Exec 'export data' File Output Process.
     * @param execParamInfo
     *            Exec parameter information.
     */
    public ExecExportData(ExportDataExecParamInfo execParamInfo) {

        this.execParams = execParamInfo;

        this.commonParams = CommonParamManager.getInstance();
        this.prop = PropertyFileAnalyzer.getInstance();
        // A non-empty plotdatafile property switches to offline mode, where no REST connection is
        // made.
        String plotdatafilename = prop.getPropertyValue("plotdatafile");
        if (plotdatafilename == null || plotdatafilename.isEmpty()) {
            this.connectStorage = true;
        } else {
            this.connectStorage = false;
        }
    }

    /**
     * Run.
     */
    @Override
    public void run() {
        // This method sets the return code on every path. 0 means success, 1 means a connection,
        // I/O, interruption or data error, 2 means an authorization or unsupported plot version
        // error, and 3 means a role error.
        try {
            String protocol = prop.getProtocol();
            String storageIp = commonParams.getStorageIp();
            String port = Integer.toString(commonParams.getPortNumber());
            String userId = commonParams.getStorageUserId();
            String password = commonParams.getStoragePassword();

            List<MonitorTimes> monitorTimes = null;
            // Get Storage Model.
            try {
                // Exit codes here are 3 for a role error, 2 for an authorization error and 1 for
                // any other connection error.
                monitorTimes = getStorageModelAndMonitorTimes(protocol,
                        storageIp, port, userId, password);
            } catch (RoleException e) {
                // Exit Code 3.
                result.setReturnCode(3);
                return;
            } catch (AuthorizedException e) {
                // Exit Code 2.
                result.setReturnCode(2);
                return;
            } catch (ConnectionException e) {
                // Exit Code 1.
                result.setReturnCode(1);
                return;
            }

            // getting plot IDs from start/end time
            String startTime = execParams.getStartTime();
            String endTime = execParams.getEndTime();
            List<MonitorTimeAndID> plotnoList = null;
            try {
                plotnoList = getPlotnoList(startTime, endTime, monitorTimes);
            } catch (java.text.ParseException e) {
                // Log error message and display
                ExpLogger.log(Message.TRANSPORT_ERROR_8002, e.getMessage());
                DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8002,
                        e.getMessage());

                result.setReturnCode(1); // Exit Code 1.
                return;
            }
            // The first plot in the list only serves as a baseline and yields no rows, so the
            // total is one less than the list size. For example, 5 plots in range give 4
            // calculations.
            progress.setAllPlotCount(plotnoList.size() - 1);

            HashMap<String, PrintWriter> csvFilesMap = new HashMap<String, PrintWriter>();

            String outPath = execParams.getOutPath();
            // A trailing separator is added so the relative file paths can be appended directly.
            if (!outPath.endsWith("/") && !outPath.endsWith("\\")) {
                outPath += "/";
            }

            // create lock file for locking control
            List<MetricsGroup> groupList = execParams.getGroupList();
            // There is one lock file per storage device ID, in the working directory. tryLock
            // returns null while another process holds it, and DELETE_ON_CLOSE removes the file
            // once the channel closes.
            File tmpfile = new File(".lockfile" + storage.getStorageDeviceId() + ".lck");
            boolean lockOK = false;

            try (FileChannel fc = FileChannel.open(tmpfile.toPath(),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.DELETE_ON_CLOSE);
                    FileLock lock = fc.tryLock();) {

                if (lock == null) { // file locking failed
                    // Log error message and display
                    ExpLogger.log(Message.AGENT_ERROR_5002);
                    DisplayControl.outputMessage(Message.AGENT_ERROR_5002);
                    result.setReturnCode(1); // Exit Code 1.
                    return;
                }
                lockOK = true;

                // executeMain fills csvFilesMap with open writers. They stay open after the lock
                // is released and are closed in the finally below, also when executeMain throws.
                executeMain(groupList, plotnoList, outPath, csvFilesMap);

            } catch (RoleException e) {
                // Exit Code 3.
                result.setReturnCode(3);
                return;
            } catch (AuthorizedException e) {
                // Exit Code 2.
                result.setReturnCode(2);
                return;
            } catch (NoPlotDataException e) { // No data to calc error
                result.setReturnCode(1); // Exit Code 1
                return;
            } catch (TransportInterruptedException | RequestException
                    | UnexpectedConnectionException e) { // break occurred or
                // request exception
                result.setReturnCode(1); // Exit Code 1
                return;
            } catch (PlotVersionUnsupportedException e) {
                result.setReturnCode(2); // Exit Code 2
                return;
            } catch (ConnectionException e) {
                // Exit Code 1.
                result.setReturnCode(1);
                return;
            } catch (IOException e) { // file-io error
                // An IOException before lockOK is set comes from opening or locking the lock file
                // itself, so it is reported as a lock failure.
                if (!lockOK) { // file locking failed
                    // Log error message and display
                    ExpLogger.log(Message.AGENT_ERROR_5002);
                    DisplayControl.outputMessage(Message.AGENT_ERROR_5002);
                    result.setReturnCode(1); // Exit Code 1
                    return;
                }
                // Exit Code 1.
                result.setReturnCode(1);
                return;
            } finally {
                // Every writer is closed here, so buffered rows reach their files on every path.
                for (PrintWriter pw : csvFilesMap.values()) {
                    pw.close();
                }
            }

            // check target csv file closing
            for (PrintWriter pw : csvFilesMap.values()) {
                // PrintWriter never throws on write or close. It only records the failure, so
                // checkError after close is the only place a failed CSV write shows up. Every
                // writer is already closed above, so stopping at the first error leaves none open.
                pw.close();
                // check error of csv file writing
                if (pw.checkError()) {
                    // Log error message and display
                    ExpLogger.log(Message.AGENT_ERROR_5000,
                            ExecExportData.WRITE_FAILED_ERROR);
                    DisplayControl.outputMessage(Message.AGENT_ERROR_5000,
                            ExecExportData.WRITE_FAILED_ERROR);
                    result.setReturnCode(1); // Exit Code 1.
                    return;
                }
            }

            // create compress file
            if (execParams.getIsCompress() == true) {
                // Compression runs only after every writer is closed, so each zip reads a complete
                // CSV file. The metadata file is compressed last, which brings the count to
                // allCompFileCount.
                int compCount = 0;
                for (String filename : csvFilesMap.keySet()) {
                    try {
                        compress(outPath + filename);
                    } catch (IOException e) {
                        result.setReturnCode(1); // Exit Code 1.
                        return;
                    }
                    compCount++;
                    progress.setCpmpleteCompFileCount(compCount);
                }

                try {
                    compress(outPath + META_FILE_NAME);
                } catch (IOException e) {
                    result.setReturnCode(1); // Exit Code 1.
                    return;
                }
                compCount++;
                progress.setCpmpleteCompFileCount(compCount);
                
            } else if (execParams.getIsCompress() == false) {
                // Without compression, any .zip whose name matches a CSV file written by this run
                // is removed. This way the directory never holds both forms of the same file.
                for (String fname : csvFilesMap.keySet()) {
                    String filename = outPath + fname;
                    // Replacing the last 3 characters assumes a ".csv" name; for example,
                    // "dir/a.csv" becomes "dir/a.zip".
                    String zipFilename = filename.substring(0, filename.length() - 3)
                            + ZIP_EXTENSION;
                    File file = new File(zipFilename);
                    if (file.exists() == true) {
                        file.delete();
                    }
                }
               
                String filename = outPath + META_FILE_NAME;
                String zipFilename = filename.substring(0, filename.length() - 3)
                        + ZIP_EXTENSION;
                File file = new File(zipFilename);
                if (file.exists() == true) {
                    file.delete();
                }        
            }

            result.setReturnCode(0); // Exit Code 0 (normal)
            return;
        } catch (Throwable e) {
            // Any other failure is logged with its stack trace and marked as exit code 1, then
            // rethrown so the thread still ends with it.
            ExpLogger.outputStackTraceLog(e);
            result.setReturnCode(1); // Exit Code 1
            throw e;
        }
    }

    /**
     * Execute main process.
     *
     * @param groupList
     *            Metrics group definitions.
     * @param plotnoList
     *            Plot no list.
     * @param outPath
     *            Output base path
     * @param csvFilesMap
     *            CSV file writer map
     * @throws ConnectionException
     *             the connection exception
     * @throws IOException
     *             IO exception (include sub packages)
     */
    public void executeMain(List<MetricsGroup> groupList,
            List<MonitorTimeAndID> plotnoList, String outPath,
            HashMap<String, PrintWriter> csvFilesMap)
                    throws ConnectionException, IOException {
        // Creates the directories and CSV writers for every group. It then walks the plots in
        // order, calculating each one against the previous plot, and finally writes the metadata
        // file.
        ExpLogger.debug("start");
        PlotData plot_prev = null;
        PlotData plot_cur = null;
        CalculatorAndCSVWriter calcOld = null;
        long intervalTimeSecond = 0;
        int completionPlotCount = 0;
        // plotAcquisitionCount counts plots read successfully. completionPlotCount counts
        // calculations that finished.
        int plotAcquisitionCount = 0;
        progress.setCompletePlotCount(completionPlotCount);
        result.setCalcCompletePlotCount(completionPlotCount);

        for (MetricsGroup g : groupList) {
            mkdir(g, outPath);
            openCSVFiles(g, outPath, csvFilesMap);
        }

        if (execParams.getIsCompress() == true) {
            // The count covers every CSV file plus 1 for the metadata file, matching the compress
            // calls in run.
            progress.setAllCompFileCount(csvFilesMap.size() + 1); // csv file count of + meta file count 1
        }

        // loop for plot IDs
        for (int i = 0; i < plotnoList.size(); i++) {
            ExpLogger.debug("Loop no: " + i);
            int pno = plotnoList.get(i).getPlotID();
            // check for ctrl-c
            if (commonParams.getShutdownFlag()) {
                // Wait for the running calculation before aborting, so it does not keep writing to
                // files while they are being closed.
                if (calcOld != null && calcOld.isAlive()) {
                    try {
                        calcOld.join();
                    } catch (InterruptedException e) {
                    }
                }
                // Log warning message and display
                ExpLogger.log(Message.TRANSPORT_WARN_7000);
                DisplayControl.outputMessage(Message.TRANSPORT_WARN_7000);
                throw new TransportInterruptedException();
            }

            // The acquisition thread is joined at once, so acquisitions run one after another. An
            // acquisition overlaps only the previous pair's calculation.
            PerformanceDataAcquisition pda = new PerformanceDataAcquisition(pno,
                    null);

            ExpLogger.debug("PerformanceDataAcquisition started: plotno=" + pno);
            pda.start();
            try {
                pda.join();
            } catch (InterruptedException e) {
                // Log warning message and display
                ExpLogger.log(Message.TRANSPORT_WARN_7000);
                DisplayControl.outputMessage(Message.TRANSPORT_WARN_7000);
                throw new TransportInterruptedException();
            }
            ExpLogger.debug("PerformanceDataAcquisition finished: plotno="
                    + pno);

            // Unsupported plot version, interruption, bad URL, file I/O and role errors abort the
            // whole export. Any other ConnectionException only drops this plot, and the loop moves
            // on with the same baseline.
            try {
                plot_cur = pda.getPlotData();
                plotAcquisitionCount++;
            } catch (PlotVersionUnsupportedException
                    | TransportInterruptedException | InvalidUrlException
                    | FileIOException | RoleException e) {
                // throw specific exceptions
                throw e;
            } catch (ConnectionException e) {
                // will ignore plot if it failed
                ExpLogger.debug("PerformanceDataAcquisition failed: plotno="
                        + pno);
                continue;
            }

            // The first plot acquired successfully is only a baseline, because each calculation
            // needs a previous and a current plot. Skipped plots do not count, so the baseline is
            // the first plot that was actually read.
            if (plotAcquisitionCount <= 1) {
                plot_prev = plot_cur;
                plot_cur = null;
            } else {
                // for plotAcquisitionCount == 2
                if (plotAcquisitionCount == 2) {
                    // Date takes milliseconds, so TOD in seconds is scaled by 1000; for example,
                    // 1500000000 becomes 1500000000000. The start time is the second plot's time,
                    // since the first plot is only the baseline.
                    Date d = new Date(plot_cur.getMonitorData().getTOD() * 1000); // make
                    // date
                    result.setCalcStartPlotTime(d);
                }

                // wait for calculation thread
                if (calcOld != null) {
                    // Only one calculation thread runs at a time. The next one starts only after
                    // the previous one has finished and succeeded, because all of them write
                    // through the same writers in csvFilesMap. A completed plot is counted here,
                    // one iteration late.
                    if (calcOld.isAlive()) {
                        try {
                            calcOld.join();
                        } catch (InterruptedException e) {
                            // Log warning message and display
                            ExpLogger.log(Message.TRANSPORT_WARN_7000);
                            DisplayControl
                            .outputMessage(Message.TRANSPORT_WARN_7000);
                            throw new TransportInterruptedException();
                        }
                    }
                    // A failed calculation surfaces as an IOException with no message and ends the
                    // run with exit code 1.
                    if (calcOld.isSuccess() == false) {
                        throw new IOException();
                    }
                    ExpLogger.debug("CalculatorAndCSVWriter finished: plotno=" + pno);

                    completionPlotCount++;
                    progress.setCompletePlotCount(completionPlotCount);
                    result.setCalcCompletePlotCount(completionPlotCount);
                }

                // This value is overwritten on every pair, so the metadata file gets the interval
                // of the last pair. Fewer than two plots leave it at 0.
                intervalTimeSecond = DateUtil.getIntervalTimeSecond(plot_prev,
                        plot_cur);
                // run calculation and CSV write
                CalculatorAndCSVWriter calc = new CalculatorAndCSVWriter(pno,
                        plot_prev, plot_cur, groupList, csvFilesMap);
                ExpLogger.debug("CalculatorAndCSVWriter started: plotno=" + pno);
                calc.start();
                calcOld = calc;
                // The current plot becomes the baseline for the next pair.
                plot_prev = plot_cur;
                plot_cur = null;
            }
        }
        // wait for calculation thread
        if (calcOld != null) {
            if (calcOld.isAlive()) {
                try {
                    calcOld.join();
                    ExpLogger.debug("CalculatorAndCSVWriter finished: ");
                } catch (InterruptedException e) {
                    // Log warning message and display
                    ExpLogger.log(Message.TRANSPORT_WARN_7000);
                    DisplayControl.outputMessage(Message.TRANSPORT_WARN_7000);
                    throw new TransportInterruptedException();
                }
            }
            if (calcOld.isSuccess() == false) {
                throw new IOException();
            }

            // After the loop, plot_prev holds the last plot used in a calculation, so its time
            // becomes the end time.
            Date d = new Date(plot_prev.getMonitorData().getTOD() * 1000); // make
            // date
            // for final calculation log and progress percentage
            result.setCalcEndPlotTime(d);
            completionPlotCount++;
            progress.setCompletePlotCount(completionPlotCount);
            result.setCalcCompletePlotCount(completionPlotCount);
        }
        // meta data file output
        createMetaCSVFile(outPath, storage.getSerialNumber(),
                storage.getModel(), startDate, endDate,
                Long.toString(intervalTimeSecond / 60));

        // The warning is for an export that produced nothing without being stopped by Ctrl-C.
        if ((completionPlotCount <= 0)
                && (commonParams.getShutdownFlag() == false)) {
            // Log warning message.
            ExpLogger.log(Message.AGENT_WARN_4001);
        }
        ExpLogger.debug("end");
    }

    /**
     * Gets the result.
     *
     * @return export data.
     */
    public ExportDataExecResult getExportDataResult() {
        return result;
    }

    /**
     * Gets the progress.
     *
     * @return the progress
     */
    public ProgressResult getProgress() {
        return progress;
    }

    /**
     * Gets the exec param info.
     *
     * @return the exec param info
     */
    public ExportDataExecParamInfo getExecParamInfo() {
        return execParams;
    }

    /**
     * Sets the exec param info.
     *
     * @param execParamInfo
     *            the new exec param info
     */
    public void setExecParamInfo(ExportDataExecParamInfo execParamInfo) {
        execParams = execParamInfo;
    }


    /**
     * make directories for csv file.
     *
     * @param group
     *            metrics group definition
     * @param dirTop
     *            Base directory
     * @throws IOException
     *             Could not create directory
     */
    private void mkdir(MetricsGroup group, String dirTop) throws IOException {
        // Existing directories are skipped, because mkdirs returns false for them. A false result
        // on a new directory aborts the export.
        for (String dirPath : CSVFileListV1.getDirList(group)) {
            File dir = new File(dirTop + dirPath);
            if (!dir.exists()) {
                boolean ret = dir.mkdirs();
                if (ret == false) {
                    // Log error message and display
                    ExpLogger.log(Message.AGENT_ERROR_5000,
                            DIR_CANNOT_BE_CREATED_ERROR
                            + dir.getAbsolutePath());
                    DisplayControl.outputMessage(Message.AGENT_ERROR_5000,
                            DIR_CANNOT_BE_CREATED_ERROR
                            + dir.getAbsolutePath());
                    throw new IOException(DIR_CANNOT_BE_CREATED_ERROR
                            + dir.getAbsolutePath());
                }
                ExpLogger.debug("make directory: " + dir.getName());
            }
        }
    }

    /**
     * Get storage information and monitorTimes.
     *
     * @param protocol
     *            connection protocol ("http" or "https")
     * @param storageIp
     *            the storage ip
     * @param port
     *            the port
     * @param userId
     *            connect user id
     * @param password
     *            connect passoword
     * @return list of start monitor time
     * @throws ConnectionException
     *             the connection exception
     */
    private List<MonitorTimes> getStorageModelAndMonitorTimes(String protocol,
            String storageIp, String port, String userId, String password)
                    throws ConnectionException {
        ExpLogger.info("start");
        List<MonitorTimes> monitorTimes = null;

        // Online mode logs in, reads the storage system and its monitor times, then logs out. Any
        // ConnectionException is passed on to run, which maps it to an exit code.
        if (connectStorage) {
            RestApi restapi = new RestApi(protocol, storageIp, port);
            try {
                restapi.initialize(userId, password);
            } catch (ConnectionException e) {
                throw e;
            }

            // The shutdown hook is added only after a successful login.
            ShutdownManager.getInstance().addShutdownHook();

            storage = restapi.getStorageSystem();
            try {
                monitorTimes = restapi.getMonitorTimes();
            } catch (ConnectionException e) {
                throw e;
            } finally {
                // Logout runs even if getMonitorTimes fails.
                try {
                    restapi.finalize();
                } catch (ConnectionException e) {
                    throw e;
                }
            }
        } else {
            // Storage Systemの情報を構築
            storage = new StorageSystem();
            storage.setModel("VSP G900");
            storage.setSerialNumber("123456");
            //CommonParamManagerに合わせる為ストレージ装置IDの頭に0を付与する
            storage.setStorageDeviceId("000000123456");
            storage.setSvpIp("");
            // Set for determination of storage model.
            StorageModel.setCurrentStorageModel(StorageModel.H);

            // Construct plot list information
            monitorTimes = new ArrayList<>();
            // If PlotTimeList is absent, two default plot times are used. If it is blank, no plots
            // are used. Otherwise it is a comma-separated list, and each entry's plot ID is its
            // position, starting at 0.
            String timeListStr = prop.getPropertyValue("PlotTimeList");
            if (timeListStr == null) {
                MonitorTimes mt1 = new MonitorTimes();
                mt1.setMonitoringTime("2017-08-24T20:58:32Z");
                mt1.setPlotID(0);
                monitorTimes.add(mt1);
                MonitorTimes mt2 = new MonitorTimes();
                mt2.setMonitoringTime("2017-08-25T03:58:32Z");
                mt2.setPlotID(1);
                monitorTimes.add(mt2);
            } else if (!timeListStr.trim().isEmpty()) {
                String[] timeList = timeListStr.trim().split(",");
                for (int i = 0; i < timeList.length; i++) {
                    MonitorTimes mt1 = new MonitorTimes();
                    mt1.setMonitoringTime(timeList[i].trim());
                    mt1.setPlotID(i);
                    monitorTimes.add(mt1);
                }
            }
        }

        ExpLogger.info("finish");
        return monitorTimes;
    }

    /**
     * Get plot No list.
     *
     * @param startTime
     *            user specified start time of data (format yyyyMMddHHmm)
     * @param endTime
     *            user specified ended time of data (format yyyyMMddHHmm)
     * @param monitorTimes
     *            list of start monitor time
     * @return Plot Data No list
     * @throws java.text.ParseException
     *             Time format is non-applicable
     */
    private List<MonitorTimeAndID> getPlotnoList(String startTime,
            String endTime, List<MonitorTimes> monitorTimes)
                    throws java.text.ParseException {
        ArrayList<MonitorTimeAndID> timeList = new ArrayList<>();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        // A null or empty bound means that side is open. Both bounds are inclusive, at minute
        // precision.
        startDate = (startTime == null || startTime.isEmpty()) ? null: sdf.parse(startTime);
        endDate = (endTime == null || endTime.isEmpty()) ? null: sdf.parse(endTime);

        // The quoted 'Z' matches only a literal character. Both formats therefore read the time in
        // the default time zone, the same as the user bounds.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // check monitor times
        for (MonitorTimes mt : monitorTimes) {
            String t = mt.getMonitoringTime();
            Date monitorTime = null;
            try {
                // A time without the trailing Z falls back to sdf3. A time neither format accepts
                // throws ParseException, which run turns into exit code 1.
                monitorTime = sdf2.parse(t);
            } catch (java.text.ParseException e) {
                monitorTime = sdf3.parse(t);
            }
            if (startDate == null && endDate == null) {
                // both null
                timeList.add(new MonitorTimeAndID(monitorTime, (int) mt
                        .getPlotID()));
            } else if (startDate == null) {
                // endTime is non-null
                if (monitorTime.getTime() <= endDate.getTime()) {
                    timeList.add(new MonitorTimeAndID(monitorTime, (int) mt
                            .getPlotID()));
                }
            } else if (endDate == null) {
                // startTime is non-null
                if (monitorTime.getTime() >= startDate.getTime()) {
                    timeList.add(new MonitorTimeAndID(monitorTime, (int) mt
                            .getPlotID()));
                }
            } else {
                // both are non-null
                if ((monitorTime.getTime() >= startDate.getTime())
                        && (monitorTime.getTime() <= endDate.getTime())) {
                    timeList.add(new MonitorTimeAndID(monitorTime, (int) mt
                            .getPlotID()));
                }
            }
        }
        // sort
        Collections.sort(timeList);
        return timeList;
    }

    /**
     * open CSV files.
     *
     * @param group
     *            the group
     * @param dirTop
     *            base directory
     * @param csvFilesMap
     *            map of CSV file writers
     * @throws IOException
     *             open CSV file failed
     */
    private void openCSVFiles(MetricsGroup group, String dirTop,
            HashMap<String, PrintWriter> csvFilesMap) throws IOException {
        for (String csvFilePath : CSVFileListV1.getCSVFileList(group)) {
            File file = new File(dirTop + csvFilePath);
            PrintWriter pw;
            try {
                pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
                ExpLogger.debug("create csv file: " + file.getName());
                // The key is the path relative to outPath. run uses it to close and compress the
                // file.
                csvFilesMap.put(csvFilePath, pw);
                if (execParams.getIsCsvHeader() == true) {
                    String metricsName = StringUtil
                            .getMetricsNameFromCSVFilePathName(csvFilePath);
                    String headerStr = "\"Date\",\"Time\",\"ID\",\""
                            + metricsName + "\"";
                    pw.println(headerStr);
                }
            } catch (IOException e) {
                // Log error message and display
                ExpLogger.log(Message.AGENT_ERROR_5000, e.getMessage());
                DisplayControl.outputMessage(Message.AGENT_ERROR_5000, e.getMessage());
                throw e;
            }
        }
    }

    /**
     * compress the CSV file.
     *
     * @param filename
     *            the CSV file
     * @throws IOException
     *             IO exception
     */
    private void compress(String filename) throws IOException {

        File file = new File(filename);
        // replace the 3-character "csv" extension
        String zipFilename = filename.substring(0, filename.length() - 3)
                + ZIP_EXTENSION;

        // The input stream closes first, then the zip stream. Closing the zip stream finishes the
        // entry and writes the archive directory.
        try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(new File(zipFilename))));) {
            try (InputStream is = new BufferedInputStream(new FileInputStream(
                    file));) {

                // Create zip file.
                ZipEntry entry = new ZipEntry(file.getName());
                zos.putNextEntry(entry);

                // Write file data to Zip file from buffer.
                int len = 0;
                byte[] buf = new byte[4096];
                while ((len = is.read(buf)) != -1) {
                    zos.write(buf, 0, len);
                }

            }
        } catch (FileNotFoundException e) {
            // Log error message and display
            ExpLogger.log(Message.AGENT_ERROR_5001, e.getMessage());
            DisplayControl.outputMessage(Message.AGENT_ERROR_5001, e.getMessage());
            throw e;
        } catch (IOException e) {
            // Log error message and display
            ExpLogger.log(Message.AGENT_ERROR_5001, e.getMessage());
            DisplayControl.outputMessage(Message.AGENT_ERROR_5001, e.getMessage());
            throw e;
        }
        // The CSV file is deleted only after the zip stream has closed without error. If
        // compression fails, the CSV file remains.
        file.delete();
        ExpLogger.debug("finish: file=" + zipFilename);
    }

    /**
     * create META CSV file.
     *
     * @param outPath
     *            the out path
     * @param serialNumber
     *            the serial number
     * @param productName
     *            the product name
     * @param from
     *            the from
     * @param to
     *            the to
     * @param sampling
     *            the sampling
     * @throws IOException
     *             IO exception
     */
    private void createMetaCSVFile(String outPath, String serialNumber,
            String productName, Date from, Date to, String sampling)
                    throws IOException {

        // Convert not specified date to empty
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // Dates the user did not give are written as empty fields.
        String fromStr = "";
        String toStr = "";
        if (from != null) {
            fromStr = sdf.format(from);
        }
        if (to != null) {
            toStr = sdf.format(to);
        }

        // make meta data file name
        File file = new File(outPath + META_FILE_NAME);

        // Convert not specified sampling to empty
        if (sampling.equals("0")) {
            sampling = "";
        }

        try (PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(
                file)))) {
            ExpLogger.debug("create csv file: " + file.getName());
            // Make header
            String headerStr = "\"Serial Number\",\"Product Name\",\"From\",\"To\",\"Sampling\"";
            pw.println(headerStr);
            pw.println("\"" + serialNumber + "\"," + "\"" + productName
                    + "\"," + "\"" + fromStr + "\"," + "\"" + toStr + "\","
                    + "\"" + sampling + "\"");
        } catch (IOException e) {
            // Log error message and display
            ExpLogger.log(Message.AGENT_ERROR_5000, e.getMessage());
            DisplayControl.outputMessage(Message.AGENT_ERROR_5000, e.getMessage());
            throw e;
        }
    }
}
