package com.elbelio.exporttool.transport.data.spminfofc;

/**
 * Target port performance information
 */
public interface ITargetPort extends IPort {
    //NOP
}
