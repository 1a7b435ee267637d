package com.elbelio.exporttool.transport.connection;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.util.ByteUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;

import net.jpountz.lz4.LZ4Exception;
import net.jpountz.lz4.LZ4Factory;
import net.jpountz.lz4.LZ4SafeDecompressor;

/**
 * This is class for test of Connection Data tool for unzip
 *
 */
public class ConnectConnectionData {

    /**
     * One decompressed block per parsed packet, in stream order. getMonitorData joins them into
     * one array.
     */
    List<byte[]> dumpdatas = new ArrayList<byte[]>();
    byte[] compressedBinaly;
    static final int DUMP_ANALYZE_HEADER_SIZE = 64;
    static final int CONNECTION_HEADER_SIZE = 64;
    static final int COMMON_CONTROL_HEADER_SIZE = 128;
    static final int HEADER_SIZE = 192;

    /**
     * 72 * 8 * 1024 = 589,824 bytes. ungzip pads or cuts failed output to this length and aborts
     * at twice it. decompress uses it as its first output bound.
     */
    private static final int MAX_DECOMP_DATA_SIZE = 72 * 8 * 1024;


    //constructor reading the data from a file, for test
    public ConnectConnectionData( String filepath ){
        try {
            // If the read fails, the error is logged and compressedBinaly stays null, so
            // getMonitorData joins an empty list.
            this.compressedBinaly = Files.readAllBytes(Paths.get(filepath) );
        } catch (IOException e) {
            ExpLogger.outputStackTraceLog(e);
        }
    }

    /**
     * Constructor from response data.
     */
    public ConnectConnectionData( byte[] responseData ){
        this.compressedBinaly = responseData;
    }

    public byte[] getMonitorData(){
        dumpdatas.clear();
        // A response of 64 bytes or less holds no packet header, so it gives empty data.
        if( this.compressedBinaly != null && this.compressedBinaly.length > CONNECTION_HEADER_SIZE){
            // The first header starts at byte 64 and the first payload at 256 (64 + 192). Later
            // packets start with their header at 0 and their payload at 192.
            ungzipConnectionData( 1,64,256,this.compressedBinaly);
        }
        return ByteUtils.connectByteData(this.dumpdatas);
    }

    /**
     * ungzip the raw data.
     *
     * count : loop count
     * headerOffset : header size
     * startOffset : start data position
     * binalyData : Connection data
     */
    public void ungzipConnectionData( int count, int headerOffset, int startOffset, byte[] binalyData ){

        //The header is 128 bytes.
        byte[] connectionHeader = Arrays.copyOfRange( binalyData, headerOffset, headerOffset + 128 );

        int packetBuffer =0;
        // The packet size at header byte 12 includes the 192-byte header. A size below 192, such
        // as the zero padding after the last packet, ends the parse.
        packetBuffer = (int) ByteUtils.readLong(connectionHeader, 12);  //Packet Buffer Size
        System.out.println( "PacketBufferSize:" + packetBuffer );
        if( packetBuffer < HEADER_SIZE ){
            return;
        }

        // The payload is packetBuffer - 192 bytes. For example, size 1192 at startOffset 256
        // copies bytes 256 to 1447. An end past the input is zero-filled by copyOfRange.
        byte[] dataBinaly = Arrays.copyOfRange(binalyData, startOffset, startOffset + packetBuffer - HEADER_SIZE );

        byte[] ungzipBinaly = ungzip( dataBinaly );
        if ( ungzipBinaly != null){
            dumpdatas.add(ungzipBinaly);
        }

        // The remainder begins with the next packet's header, so the recursive call reads that
        // header at 0 and its payload at 192. A size past the end of the input leaves no remainder.
        byte[] newDataBinaly = Arrays.copyOfRange(binalyData, Math.min(startOffset+packetBuffer-HEADER_SIZE, binalyData.length),binalyData.length);
        // Parsing continues only while more than 256 bytes remain; a shorter tail is ignored. Each
        // further packet adds one level of recursion.
        if( newDataBinaly.length > 256){
            ungzipConnectionData( count+1, 0 , HEADER_SIZE,  newDataBinaly );
        }

    }

    /**
     * Prints the bytes as two-digit hex, eight per line, each line ending in CRLF.
     */
    public static void printBinaly( byte[] inputbinaly ){

        int i = 0;
        int tmp = 0;
        BufferedInputStream bi = null;
        try {
            bi = new BufferedInputStream(new ByteArrayInputStream(inputbinaly) );
            while( ( tmp = bi.read() ) != -1 ){

                // i counts the bytes already on the line; the eighth byte gets the line break
                // instead of a space.
                if( i != 7 ){
                    System.out.print( String.format("%02x ", tmp) );
                    i++;
                }else{
                    System.out.print( String.format("%02x\r\n", tmp) );
                    i=0;
                }
            }
        } catch (FileNotFoundException e) {
            ExpLogger.outputStackTraceLog(e);
        }catch (IOException e) {
            ExpLogger.outputStackTraceLog(e);
        }finally{
            try {
                bi.close();
            } catch (IOException e) {
                ExpLogger.outputStackTraceLog(e);
            }
        }

    }

    /**
     * Same layout as printBinaly, written to the named file, which is created or overwritten.
     */
    public static void writeBinalyToTextFile(String filename,byte[] inputbinaly){

        int i = 0;
        int tmp = 0;
        BufferedInputStream bi = null;
        FileOutputStream outStream = null;
        FileChannel outChannel = null;
        try {

            outStream = new FileOutputStream( filename );
            outChannel = outStream.getChannel();

            bi = new BufferedInputStream( new ByteArrayInputStream(inputbinaly) );
            while( ( tmp = bi.read() ) != -1 ){

                byte[] buffer = null;
                if( i != 7 ){
                    buffer = String.format("%02x ", tmp).getBytes();
                    i++;
                }else{
                    buffer = String.format("%02x\r\n", tmp).getBytes();
                    i=0;
                }
                outChannel.write(ByteBuffer.wrap(buffer));
            }
        } catch (FileNotFoundException e) {
            ExpLogger.outputStackTraceLog(e);
        }catch (IOException e) {
            ExpLogger.outputStackTraceLog(e);
        }finally{
            try {
                if (bi != null) {
                    bi.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                ExpLogger.outputStackTraceLog(e);
            }
        }
    }

    /**
     * ungzip method.
     *
     * @param compressedData
     *            Data to be extracted.
     * @return Extracted data.
     */
    public static byte[] ungzip(byte[] compressedData) {

        ExpLogger.debug("ungzip started.");

        ByteArrayOutputStream decompressBaos = new ByteArrayOutputStream();
        try (	InputStream gzip =
        		new GZIPInputStream(new ByteArrayInputStream(compressedData) );) {

            int b;
            while ((b = gzip.read()) != -1) {
                // Reading stops with an IOException once 2 * 589,824 = 1,179,648 bytes are
                // decoded. The catch below then cuts the output to 589,824.
                if (decompressBaos.size() >= MAX_DECOMP_DATA_SIZE * 2) {
                    throw new IOException("Decompressed data exceeds " + (MAX_DECOMP_DATA_SIZE * 2) + " bytes");
                }
                decompressBaos.write(b);
            }

            byte[] decompressedData = decompressBaos.toByteArray();

            ExpLogger.debug("ungzip finished.");

            return decompressedData;

        } catch (Exception e) {
            ExpLogger.log(Message.TRANSPORT_WARN_7007, e.getMessage());
			// for fixedlength for csv , fixed until 72*8kb
            if ( decompressBaos.size() > MAX_DECOMP_DATA_SIZE ){
                int overSize = decompressBaos.size()-MAX_DECOMP_DATA_SIZE;
                byte[] decompdata = new byte[MAX_DECOMP_DATA_SIZE];
                System.arraycopy(decompressBaos.toByteArray(), 0, decompdata, 0, MAX_DECOMP_DATA_SIZE);
                ExpLogger.log(Message.TRANSPORT_WARN_7008, overSize);
                ExpLogger.debug("ungzip finished.");
                return decompdata;
            }
            // Too short: zero-filled up to 589,824. For example, 500,000 decoded bytes get 89,824
            // zeros. A stream that yields nothing becomes all zeros.
            if ( decompressBaos.size() != MAX_DECOMP_DATA_SIZE ){
                int remainSize = MAX_DECOMP_DATA_SIZE - decompressBaos.size();
                ExpLogger.log(Message.TRANSPORT_WARN_7009, remainSize);
                for (int i = 0; i < remainSize; i++) {
                    decompressBaos.write(0);
                }
            }
            byte[] decompressedData = decompressBaos.toByteArray();
            ExpLogger.debug("ungzip finished.");
            return decompressedData;
        }
    }

    /**
     * LZ4 decompression process.
     *
     * Decompression processing using the library provided by LZ4.
     * Compressed data for decompressing a number of bytes of data,
     * to restore the decompressed data (the original data).
     *
     * Before the processing, specify the buffer size of the extraction destination.
     * If you do not specify the correct decompression size at the time of the api call,
     * and decompression fails, execute decompression again using a double decompression size.
     * If decompression fails, throw LZ4Exception.
     *
     * @param compressedData
     *              Data for LZ4 compression.
     * @return decompressedData
     *              The data after decompression.
     * @throws LZ4Exception
     *              The error that occurred in the LZ4 many cases some tail error.
     */
    public static byte[] decompress(byte[] compressedData) {

        ExpLogger.debug("decompress started.");

        byte[] decompressedData = null;
        LZ4Factory factory = LZ4Factory.safeInstance();
        LZ4SafeDecompressor decompressor = factory.safeDecompressor();

        //Decompression size of the destination
        int destDecompressedLength = MAX_DECOMP_DATA_SIZE;

        try{
            // The first attempt allows up to 589,824 output bytes. Larger output raises
            // LZ4Exception.
            decompressedData = decompressor.decompress(compressedData, destDecompressedLength);

        }catch( LZ4Exception e){
            ExpLogger.debug("LZ4Exception occurred!!  Try to decompress at size of the double.");

            try{
                // The retry allows 1,179,648 bytes. A second failure is logged and rethrown as an
                // unchecked LZ4Exception to the caller.
                decompressedData = decompressor.decompress(compressedData, destDecompressedLength*2);

            }catch(LZ4Exception exp){
                String msg = null;
                // A failure with no message is reported as data too large for the bound.
                if (exp.getMessage() == null) {
                    msg = "Failed LZ4 decompression. reason: Too large compressed data";
                } else {
                    msg = "Failed LZ4 decompression. reason: " + exp.getMessage();
                }
                LZ4Exception exp2 = new LZ4Exception(msg, exp);
                ExpLogger.log(Message.TRANSPORT_ERROR_8000, exp2.getMessage());
                throw exp2;
            }
        }

        ExpLogger.debug("decompress finished.");
        return decompressedData;
    }


}
