package com.elbelio.exporttool.transport.data.processorinfo;

/**
 * Port type and ownership come back as short, while device number and uptime are long.
 */
public interface IDeviceInfo {
	/**
	 * Returns the DeviceInfo getPort_type.
	 *
	 * @return DeviceInfo getPort_type
	 */
	public short getPortType();

	/**
	 * Returns the DeviceInfo getOwner_def.
	 *
	 * @return DeviceInfo getOwner_def
	 */
	public short getOwnership();

	/**
	 * Returns the DeviceInfo getPort_number.
	 *
	 * @return DeviceInfo getPort_number
	 */
	public long getDeviceNumber();

	/**
	 * Returns the DeviceInfo getUptime.
	 *
	 * @return DeviceInfo getUptime
	 */
	public long getUptime();
}
