/*
 * Holds one utilization rate and seven further long counters, each starting at 0 and each with a
 * getter and setter on the same public field. Nothing here checks that the seven counters add up
 * to Utilization_Rate or relate to each other.
 */
package com.elbelio.exporttool.agent.data.group.v1;

public class MPMetricsData {

    /**
     * A long cannot hold a fraction, so a fractional rate must be scaled or rounded before it is
     * set.
     */
    public long Utilization_Rate;
    public long Open_Target;
    public long Open_Initiator;
    public long Open_External;
    public long MF_Target;
    public long MF_External;
    public long Backend;
    public long Others;

    public long getUtilization_Rate() {
        return Utilization_Rate;
    }

    public void setUtilization_Rate(long utilization_Rate) {
        Utilization_Rate = utilization_Rate;
    }

    public long getOpen_Target() {
        return Open_Target;
    }

    public void setOpen_Target(long open_Target) {
        Open_Target = open_Target;
    }

    public long getOpen_Initiator() {
        return Open_Initiator;
    }

    public void setOpen_Initiator(long open_Initiator) {
        Open_Initiator = open_Initiator;
    }

    public long getOpen_External() {
        return Open_External;
    }

    public void setOpen_External(long open_External) {
        Open_External = open_External;
    }

    public long getMF_Target() {
        return MF_Target;
    }

    /**
     * The parameter mF_Target differs from the field only in case, so the plain assignment reaches
     * the field.
     */
    public void setMF_Target(long mF_Target) {
        MF_Target = mF_Target;
    }

    public long getMF_External() {
        return MF_External;
    }

    public void setMF_External(long mF_External) {
        MF_External = mF_External;
    }

    public long getBackend() {
        return Backend;
    }

    public void setBackend(long backend) {
        Backend = backend;
    }

    public long getOthers() {
        return Others;
    }

    public void setOthers(long others) {
        Others = others;
    }

}
