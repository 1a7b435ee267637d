/*
 * Holds one process-wide message bundle chosen by product type and serves message texts from it.
 * init must run before getMessage, because the bundle is only loaded there. If the type or its
 * bundle is missing, init leaves the bundle as it was (null at first), and every lookup then
 * returns null.
 */
package com.elbelio.exporttool.product;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ProductMessageManager {

    private ResourceBundle bundle = null;

    static private ProductMessageManager productMessageManager = new ProductMessageManager();

    private ProductMessageManager() {
    }

    static public ProductMessageManager getInstance() {
        return productMessageManager;
    }

    public void init() {
        String productType = Product.getProductType();
        if (productType == null) {
            DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2033);
            return;
        }

        try {
            // The bundle base name takes the product type as a suffix, e.g. type A loads
            // ProductMessage_A from this package.
            bundle =
                    ResourceBundle.getBundle("com.elbelio.exporttool.product.ProductMessage_" + productType);
        } catch (MissingResourceException e) {

            DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2034);
        }
    }

    /**
     * Returns null when no bundle is loaded or it holds no such id.
     */
    public String getMessage(String messageId) {
        String value = null;
        if (bundle != null) {
            try {
                value = bundle.getString(messageId);
            } catch (IllegalArgumentException | MissingResourceException e) {
                ExpLogger.outputStackTraceLog(e);
            }
        }
        return value;
    }
}
