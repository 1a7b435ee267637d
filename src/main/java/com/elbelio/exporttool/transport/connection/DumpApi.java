package com.elbelio.exporttool.transport.connection;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.cli.property.PropertyFileAnalyzer;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.exception.ApiServerException;
import com.elbelio.exporttool.transport.exception.AuthorizedException;
import com.elbelio.exporttool.transport.exception.InvalidUrlException;
import com.elbelio.exporttool.transport.exception.RequestException;
import com.elbelio.exporttool.transport.exception.TransportInterruptedException;
import com.elbelio.exporttool.transport.exception.UnexpectedConnectionException;
import com.elbelio.exporttool.util.ByteUtils;
import com.elbelio.exporttool.util.StorageModel;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * There is a process CFM gets data to send the request accordance API
 * processing for the ".tgz" format retrieved from the NAS OS
 *
 */
public class DumpApi extends Api{

    /** Size of Error Object Header. */
    private static int ERRX_APHEDT_SIZE = 64;

    /** Size of GMFT Common Header. */
    private static int GMFT_COMTRST_SIZE = 128;

    /** Offset of Model ID in File Header. */
    private static int FILE_HEADER_MODELID_OFST = 20;

    /** Size of File Header(ErrorObject Header + CFM File Header)*/
    private static int FILE_HEADER_SIZE = ERRX_APHEDT_SIZE;

    /** Size of Data Header(Error Object Header + GMFT Common Header)*/
    private static int HEADER_SIZE = ERRX_APHEDT_SIZE + GMFT_COMTRST_SIZE;


    ///////////////////////////////////////////////////////
    //
    // Offset in binary data.
    //
    ////////////////////////////////////////////////////////

    /** Offset of Transfer Data Length in Error Object Header. */
    private static int TRANS_DATL_OFST = 12;

    /** Offset of Transfer Processing Information in Error Object Header. */
    private static int TRANS_PROCESS_INFO_OFST = 28;

    /** Offset of AP Data Length in Error Object Header. */
    private static int AP_DATAL_OFST = 40;

    /** Sub Code Offset in GMFT Common Header. */
    private static int GMFT_COMTRST_SUBCDL_OFST = ERRX_APHEDT_SIZE + 0;

    /** Additional Information 0 Offset in GMFT Common Header. */
    private static int GMFT_COMTRST_ADDINFL0_OFST = ERRX_APHEDT_SIZE + 4;

    /** Additional Information 1 Offset in GMFT Common Header. */
    private static int GMFT_COMTRST_ADDINFL1_OFST = ERRX_APHEDT_SIZE + 8;

    /** Sequence Number Offset in GMFT Common Header. */
    private static int GMFT_COMTRST_SEQNUML_OFST = ERRX_APHEDT_SIZE + 16;

    /** Length Offset in GMFT Common Header. */
    private static int GMFT_COMTRST_LENGTHL_OFST = ERRX_APHEDT_SIZE + 28;

    /** Offset Offset in GMFT Common Header. */
    private static int GMFT_COMTRST_OFFSETL_OFST = ERRX_APHEDT_SIZE + 32;

    ///////////////////////////////////////////////////////
    //
    // Value of sub codeand mask.
    //
    ////////////////////////////////////////////////////////

    /** Sub Code of CFM data. */
    private static long GMF_SUB_CFMMONDAT = 75;

    /** Bit Mask of Plot No. */
    private static long PLOTNUM_MASK = 0x7fffffff;

    /** Bit Mask of Last Data Flag. */
    private static long LASTDATA_MASK = 0x80000000L;

    /** Bit Mask of the Compress Type(gzip). */
    private static long GZIP_FLAG = 0x00000004;

    /** Bit Mask of the Compress Type (LZ4). */
    private static long LZ4_FLAG = 0x00000008;

    ///////////////////////////////////////////////////////
    //
    // Const
    //
    ////////////////////////////////////////////////////////

    /** A URL format of dump.cgi2 is used. */
    private static final String URL_FMT                = "%s://%s:%s/cgi-bin/dump.cgi2?dumpType=performance&sso=%s%s";
    /**
     * An IPv6 literal must be in square brackets in a URL so that its colons are not read as the
     * port separator.
     */
    private static final String URL_FMT_IPV6           = "%s://[%s]:%s/cgi-bin/dump.cgi2?dumpType=performance&sso=%s%s";

    /** Representation format of range. */
    private static final String RANGE_FMT              = "&range=%s-%s";

    /** Property file key that check whether to save the files CFM extracted information CFM data. */
    private static final String PROP_DAUMP_FLG         = "daumpData.cfm.data.file.flg";

    /** Property file key representing the absolute path of the CFM data compressed data. */
    private static final String PROP_COMP_PATH         = "daumpData.compress.filePath";

    /** Property file key representing the absolute path of the CFM data decompressed data. */
    private static final String PROP_UNCOMP_PATH       = "daumpData.uncompress.filePath";

    /** Used in a message indicating that whether the plot is valid. */
    private static final String PLOT_SKIPPED_MSG       = "Plot data skipped for invalidity. plotNo=";

    /** Whether save the files CFM flag. */
    private String daumpFlg;

    /** Absolute path of the CFM data compressed data. */
    private String compPath;

    /** Absolute path of the CFM data decompressed data. */
    private String uncompPath;


    /**
     * Constructor of DumpApi.
     *
     * @param protocol
     *            Protocol HTTP/HTTPS
     * @param host
     *            Host name
     * @param port
     *            Port No
     */
    public DumpApi(String protocol, String host, String port){

        super(protocol, host, port);
    }

    /**
     * Get a collection of Performance CFM specified Plot range.
     *
     * @param ssoKey
     *            SSO Key
     * @param fromPlot
     *            Download Range(Begin Plot No.)
     * @param toPlot
     *            Download Range(End Plot No.)
     * @return List of extracted performance data
     * @throws AuthorizedException
     *             Authentication error
     * @throws RequestException
     *             I received a response other than an authentication error error or the host returned
     * @throws ApiServerException
     *             I received a response 5xx other than the host returned an internal server error
     * @throws UnexpectedConnectionException
     *             It failed to connect the host returned
     * @throws TransportInterruptedException
     *             Transport was stopped
     */
    public List<byte[]> getPerformance(String ssoKey, long fromPlot, long toPlot)
            throws InvalidUrlException, AuthorizedException, RequestException, ApiServerException, UnexpectedConnectionException,
            TransportInterruptedException {

        /** Used in the list of extracted performance data. */
        ArrayList<byte[]> performanceList = new ArrayList<byte[]>();

        ExpLogger.debug("getPerformance started. fromPlot=%d, toPlot=%d", fromPlot, toPlot);

        PropertyFileAnalyzer prop = PropertyFileAnalyzer.getInstance();
        int apiTimeout = prop.getDumpApiTimeout();
        int apiRetryCount = prop.getDumpApiRetryCount();
        int apiRetryInterval = prop.getDumpApiRetryInterval();

        // Raw and decompressed data are written to files only when all three keys are set.
        // Otherwise the flag is forced to FALSE, so it is never null below.
        daumpFlg = prop.getPropertyValue(PROP_DAUMP_FLG);
        compPath = prop.getPropertyValue(PROP_COMP_PATH);
        uncompPath = prop.getPropertyValue(PROP_UNCOMP_PATH);
        if( (daumpFlg == null) || (compPath == null) || (uncompPath == null) ){
            daumpFlg = "FALSE";
        }

        // Each plot is fetched with its own request, with the range start and end both set to that
        // plot. The range is inclusive. If fromPlot > toPlot, no request is sent and the list is
        // empty. A failure on any plot throws, and plots already fetched are discarded.
        for (long plotNo = fromPlot; plotNo <= toPlot; plotNo++) {

            ExpLogger.debug("Download CFM Data started. plotNo=" + plotNo);

            /** Part of the range to the end of the URL. */
            String plotRange = String.format(RANGE_FMT, plotNo, plotNo);

            /** Service URL. */
            String serviceURL = null;

            // Any colon in the host is treated as an IPv6 address.
            if( host.indexOf(IPV6_DELIMITER) == -1){

                serviceURL = String.format(URL_FMT, protocol, host, port, ssoKey, plotRange);

            }else{
                serviceURL = String.format(URL_FMT_IPV6, protocol, host, port, ssoKey, plotRange);
            }


            URLConnect connection = new URLConnect(protocol, host, port, serviceURL);

            connection.setRequestMethod(METHOD_GET);
            connection.setAccept(OCTET_STREAM_CONTENT);
            connection.setContentType(OCTET_STREAM_CONTENT);
            connection.setApiTimeout(apiTimeout);
            connection.setApiRetryCount(apiRetryCount);
            connection.setApiRetryInterval(apiRetryInterval);

            Response response;
            try {
                // The connection is disconnected in finally, so it is released even when
                // sendRequest throws.
                response = connection.sendRequest(null, true);
            } finally {
                ((HttpURLConnection)connection.getUrlConnection()).disconnect();
            }

            // Stored in the inherited field, so getHttpResponseCode reports the last plot
            // requested.
            httpStatusCode = response.getStatus();
            String statusMessage = response.getStatusMessage();
            String errObjText = connection.getErrObjText();

            switch (httpStatusCode) {
            case HttpURLConnection.HTTP_OK:

                ExpLogger.debug("Download CFM Data finished.");

                if( daumpFlg.compareToIgnoreCase("TRUE") == 0){
                    try {
                        // One file per plot, named by path plus "." and the plot number (for
                        // example ".12" for plot 12). Write errors are ignored and do not stop the
                        // download.
                        try (FileOutputStream fosIn = new FileOutputStream(compPath+"."+plotNo)) {
                            fosIn.write( response.getBinalyData() );
                        }
                    } catch (FileNotFoundException e) {
                        //Nothing to do
                    }catch (IOException e) {
                        //Nothing to do
                    }
                }

                ExpLogger.debug("Uncompress CFM Data started.");

                byte[] binalyData = response.getBinalyData();
                // Strips the 64-byte file header; the packet stream starts right after it.
                byte[] binalyData2 = Arrays.copyOfRange( binalyData, FILE_HEADER_SIZE, binalyData.length );

                byte[] uncompressData = getPerformance(binalyData2, plotNo);

                // An empty result means no packet for this plot was found or the end-of-sequence
                // bit was missing. This is raised as a connection failure and aborts the whole
                // range.
                if (uncompressData.length == 0) {

                    UnexpectedConnectionException exp = new UnexpectedConnectionException(PLOT_SKIPPED_MSG + plotNo);

                    ExpLogger.log(Message.TRANSPORT_WARN_7007, exp.getMessage());
                    throw exp;
                }
                performanceList.add(uncompressData);

                ExpLogger.debug("Uncompress CFM Data finished.");

                // The model ID is read from the unstripped response, at byte 20 of the file
                // header. It is set only after the plot's data parses without error, and each plot
                // overwrites the previous setting.
                long modelID = ByteUtils.readLong( binalyData, FILE_HEADER_MODELID_OFST);
                StorageModel storageModel = StorageModel.getFromModelID(modelID);
                StorageModel.setCurrentStorageModel(storageModel);
                ExpLogger.debug("Set current storage Model. modelID:%d, storageModel:%s", modelID, storageModel);

                if( daumpFlg.compareToIgnoreCase("TRUE") == 0){
                    try {
                        try (FileOutputStream fosOut = new FileOutputStream(uncompPath+"."+plotNo)) {
                            fosOut.write( uncompressData );
                        }
                    } catch (FileNotFoundException e) {
                      //Nothing to do
                    }catch (IOException e) {
                        //Nothing to do
                    }
                }

                break;

            // 401 and 407 are both reported as authentication failures, after logging and showing
            // the response's error object text when present.
            case HttpURLConnection.HTTP_UNAUTHORIZED:
            case HttpURLConnection.HTTP_PROXY_AUTH:

                ExpLogger.log(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
                DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);

                if (errObjText != null) {
                    ExpLogger.error("\n" + errObjText);
                    DisplayControl.outputMessage(errObjText);

                }

                AuthorizedException except1 =
                        new AuthorizedException(serviceURL, httpStatusCode, statusMessage);

                if(this.stackTraceFlag){
                    ExpLogger.outputStackTraceLog(except1);
                }

                throw except1;

            default:

                // 5xx codes throw ApiServerException without the 8005 messages. Every other code,
                // including 3xx and other 4xx codes, throws RequestException.
                if (httpStatusCode >= 500) {

                    ApiServerException except = new ApiServerException(serviceURL, httpStatusCode, statusMessage);

                    if(this.stackTraceFlag){
                        ExpLogger.outputStackTraceLog(except);
                    }

                    throw except;
                }

                ExpLogger.log(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);

                if (errObjText != null) {
                    ExpLogger.error("\n" + errObjText);
                    DisplayControl.outputMessage(errObjText);
                }

                RequestException except2 =
                        new RequestException(serviceURL, httpStatusCode, statusMessage);

                if(this.stackTraceFlag){
                    ExpLogger.outputStackTraceLog(except2);
                }

                throw except2;
            }
        }

        ExpLogger.debug("getPerformance finished.");

        return performanceList;
    }

    /**
     * CFM data acquisition Performance.
     *
     * Performance data(CFM) by analyzing the output raw data after unzip by
     * the each data sequence, a binary array of only a specified Plot No.
     *
     *
     * @param binalyData
     *          Data(tgz) Performance extracted from NAS OS
     * @param plotNo
     *          Plot No specified by the user
     * @return Array for the specified by Plot No the binary
     */
    private byte[] getPerformance(byte[] binalyData, long plotNo) {

        // The offset of the read starting position.
        int offset = 0;

        // Value indicating the order number previous CFM
        int preSequenceNum = 0;

        /** Compression of data used in logging. */
        String compressType = null;

        //Because it is impossible to know when the normal end, and a number of bytes
        //of the data sequence is indefinite, so that the output stream
        //with a dynamically allocated buffer.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // Holds the payload of the latest packet. It is moved into outStream only when a packet
        // with a different sequence number arrives. A packet that repeats the previous sequence
        // number therefore replaces the held data instead of adding to it.
        ByteArrayOutputStream preOutStream = new ByteArrayOutputStream();

        //Data length before the analysis.
        ExpLogger.debug("binalyData.length:%d", binalyData.length );

        ExpLogger.debug("Sequence No, Transfer data, Compressed, Uncompressed, compress type");
        //The data up to the last bit Sequence analysis.
        long lastData = LASTDATA_MASK;
        while(offset < binalyData.length) {
            // A tail shorter than the 192-byte header stops parsing; the data already gathered is
            // kept.
            if (binalyData.length - offset < HEADER_SIZE) {
                ExpLogger.debug("Remaining data is shorter than the header. offset:%d", offset);
                break;
            }
            int packetSize = (int)ByteUtils.readLong(binalyData, offset + TRANS_DATL_OFST);
            // packetSize includes both headers, so it must be at least 192 and must not run past
            // the input. Otherwise parsing stops here. This also guarantees that offset advances
            // on every pass.
            if (packetSize < HEADER_SIZE || packetSize > binalyData.length - offset) {
                ExpLogger.debug("Packet size out of range. offset:%d, packetSize:%d", offset, packetSize);
                break;
            }
            long transInfo = ByteUtils.readLong(binalyData, offset + TRANS_PROCESS_INFO_OFST);
            int dataSize = (int)ByteUtils.readLong(binalyData, offset + AP_DATAL_OFST);
            int sequenceNum = (int)ByteUtils.readLong(binalyData, offset + GMFT_COMTRST_SEQNUML_OFST);
            int transDataSize = (int)ByteUtils.readLong(binalyData, offset + GMFT_COMTRST_LENGTHL_OFST);
            int transDataOfst = (int)ByteUtils.readLong(binalyData, offset + GMFT_COMTRST_OFFSETL_OFST);
            long subCode = ByteUtils.readLong(binalyData, offset + GMFT_COMTRST_SUBCDL_OFST);
            long addinfl0 = ByteUtils.readLong(binalyData, offset + GMFT_COMTRST_ADDINFL0_OFST);
            long addinfl1 = ByteUtils.readLong(binalyData, offset + GMFT_COMTRST_ADDINFL1_OFST);
            // The plot number is the low 31 bits of additional info 0. The end-of-sequence flag is
            // the top bit of additional info 1.
            long plotNum = addinfl0 & PLOTNUM_MASK;
            // Overwritten by every packet, whatever its plot or sub code, so the final check tests
            // only the last packet parsed. With no packet parsed, it keeps its set initial value
            // and the result is empty.
            lastData = addinfl1 & LASTDATA_MASK;

            // Equal lengths mean the packet carries no sequence payload, so it is skipped.
            if(packetSize != dataSize){
                if(plotNo == plotNum && subCode == GMF_SUB_CFMMONDAT ) {
                    // A sequence number of 0 or a data offset of 0 starts a new sequence, and
                    // everything assembled so far is discarded. The held packet is not cleared
                    // here: with sequence 0 it is overwritten below, otherwise it is moved into
                    // the new output.
                    if(sequenceNum == 0 || transDataOfst == 0) {

                        // Sequence reset the counter when the first.
                        outStream.reset();    // Reset is sufficient because it is not restoring the original data unzip
                        preSequenceNum = 0;
                    }

                    if(preSequenceNum != sequenceNum ){
                        byte[] tmpArray = preOutStream.toByteArray();
                        outStream.write( tmpArray, 0, tmpArray.length );
                        preSequenceNum = sequenceNum;
                    }

                    /** Scope: while statement within. */
                    byte[] uncompressData = null;
                    byte[] compressData = Arrays
                            .copyOfRange(binalyData, offset + HEADER_SIZE, offset + packetSize);

                    //compress check
                    if ((transInfo & LZ4_FLAG) == LZ4_FLAG) {
                        compressType = "LZ4";

                        //uncompress
                        uncompressData = ConnectConnectionData.decompress(compressData);
                    } else if((transInfo & GZIP_FLAG) == GZIP_FLAG) {
                        compressType ="GZIP";

                        //uncompress
                        uncompressData = ConnectConnectionData.ungzip(compressData);

                    }else{
                        uncompressData = compressData;
                    }

                    preOutStream.reset();
                    preOutStream.write( uncompressData, 0, uncompressData.length);

                    ExpLogger.debug("%11d, %13d, %10d, %12d, %s",
                            sequenceNum,
                            transDataSize,
                            packetSize - HEADER_SIZE,
                            uncompressData.length,
                            compressType);

                }else{
                    ExpLogger.debug("Skipped different sequence data. Plot No:%d, Sequence No:%d, SubCode:%d",
                            plotNum,
                            sequenceNum,
                            subCode);
                }
            }else{
                ExpLogger.debug("Because it was CFM data transmission, and there were not sequence data, I skipped.");
            }

            //To the read position of the next data.
            offset += packetSize;

            if (packetSize == 0) {
                break;
            }
        }
        // The last held packet has no successor to move it into outStream, so it is appended here.
        byte[] tmpArray = preOutStream.toByteArray();
        if( tmpArray.length > 0 ){
            // add the data
            outStream.write( tmpArray, 0, tmpArray.length );
        }

        //If the EOS bit was not found, reset the stream to return an empty array
        if(lastData != LASTDATA_MASK){
            ExpLogger.debug("Not found EOS(End Of Sequence) bit.");
            // Without the end-of-sequence bit, all assembled data is dropped and the caller
            // receives an empty array.
            outStream.reset();
        }
        return outStream.toByteArray();

    }
}
