package com.elbelio.exporttool.transport.data.spminfofc;

/**
 * Initiator port performance information
 */
public interface IInitiatorPort extends IPort {
    //NOP
}
