/*
 * Holds ten error counters as long fields, each exposed through a getter and setter on the same
 * public field. The counters start at 0. The setters store whatever they are given without checks,
 * so a negative count, or a count lower than an earlier one, is kept as is. Nothing here adds the
 * ten counters into a total.
 */
package com.elbelio.exporttool.agent.data.group.v1;

public class PortErrorFCMetricsData {

    /**
     * Each counter is separate: setting Link_Failure_Count leaves Loss_of_Signal_Count and every
     * other counter untouched.
     */
    public long Loss_of_Signal_Count;
    public long Bad_Received_Character_Count;
    public long Loss_of_Synchronization_Count;
    public long Link_Failure_Count;
    public long Received_EOFa_Count;
    public long Discarded_Frame_Count;
    public long Bad_CRC_Count;
    public long Protocol_Error_Count;
    public long Expired_Frame_Count;
    public long FEC_Un_correctable_Count;

    public long getLoss_of_Signal_Count() {
        return Loss_of_Signal_Count;
    }

    public void setLoss_of_Signal_Count(long loss_of_Signal_Count) {
        Loss_of_Signal_Count = loss_of_Signal_Count;
    }

    public long getBad_Received_Character_Count() {
        return Bad_Received_Character_Count;
    }

    public void setBad_Received_Character_Count(long bad_Received_Character_Count) {
        Bad_Received_Character_Count = bad_Received_Character_Count;
    }

    public long getLoss_of_Synchronization_Count() {
        return Loss_of_Synchronization_Count;
    }

    public void setLoss_of_Synchronization_Count(long loss_of_Synchronization_Count) {
        Loss_of_Synchronization_Count = loss_of_Synchronization_Count;
    }

    public long getLink_Failure_Count() {
        return Link_Failure_Count;
    }

    public void setLink_Failure_Count(long link_Failure_Count) {
        Link_Failure_Count = link_Failure_Count;
    }

    public long getReceived_EOFa_Count() {
        return Received_EOFa_Count;
    }

    public void setReceived_EOFa_Count(long received_EOFa_Count) {
        Received_EOFa_Count = received_EOFa_Count;
    }

    public long getDiscarded_Frame_Count() {
        return Discarded_Frame_Count;
    }

    public void setDiscarded_Frame_Count(long discarded_Frame_Count) {
        Discarded_Frame_Count = discarded_Frame_Count;
    }

    /**
     * The setter stores the value with no saturation. If a caller adds to Long.MAX_VALUE, Java's
     * long arithmetic wraps to a negative number, and that negative number is what gets stored.
     */
    public long getBad_CRC_Count() {
        return Bad_CRC_Count;
    }

    public void setBad_CRC_Count(long bad_CRC_Count) {
        Bad_CRC_Count = bad_CRC_Count;
    }

    public long getProtocol_Error_Count() {
        return Protocol_Error_Count;
    }

    public void setProtocol_Error_Count(long protocol_Error_Count) {
        Protocol_Error_Count = protocol_Error_Count;
    }

    public long getExpired_Frame_Count() {
        return Expired_Frame_Count;
    }

    public void setExpired_Frame_Count(long expired_Frame_Count) {
        Expired_Frame_Count = expired_Frame_Count;
    }

    public long getFEC_Un_correctable_Count() {
        return FEC_Un_correctable_Count;
    }

    /**
     * The parameter fEC_Un_correctable_Count differs from the field only in case, so the
     * assignment reaches the field without this.
     */
    public void setFEC_Un_correctable_Count(long fEC_Un_correctable_Count) {
        FEC_Un_correctable_Count = fEC_Un_correctable_Count;
    }

}
