/*
 * One mapping record: the hdev number is a long, the priority is a short, and the other
 * identifiers are ints.
 */
package com.elbelio.exporttool.transport.data.configinfo;

public interface ISGLtoHDEVNumberFormat
{
	public int getGroupsNumber();
	public int getLun();
	public long getHdevNumber();
	public int getRaidlun();
	public short getPriority();
	public int getPortID();
}
