/*
 * Resolves the product type from the product resource bundle, then uses it to find and read a
 * per-type version text resource. getVersion calls getProductType first, so a missing type stops
 * the lookup before any file is opened. Each failure inside getVersion is logged or shown as a
 * message and ends in a null version.
 */
package com.elbelio.exporttool.product;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ResourceBundle;

public class Product {

    private static final String versionFileFormat = "version_%s.txt";

    public static final String PROPERTY_KEY_PRODUCT_TYPE = "product.type";

    public static String getProductType() {

        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.elbelio.exporttool.product.product");
        return resourceBundle.getString(PROPERTY_KEY_PRODUCT_TYPE);
    }

    public static String getVersion() {

        String version = null;
        InputStream inputStream = null;

        try {
            String productType = getProductType();
            if (productType == null) {
                DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2033);
                return version;
            }

            // A relative resource name resolves against this class's package, so the file must sit
            // beside Product; e.g. product type "A" looks for version_A.txt there.
            inputStream = Product.class.getResourceAsStream(String.format(versionFileFormat, productType));
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inputStream));
                // Only the first line is taken as the version, and an empty file gives null.
                version = reader.readLine();
            } else {
                DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2034);
            }

        } catch (IOException e) {
            ExpLogger.outputStackTraceLog(e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                ExpLogger.outputStackTraceLog(e);
            }
        }
        return version;
    }
}
