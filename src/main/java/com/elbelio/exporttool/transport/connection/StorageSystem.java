/*
 * Holds one storage device's identifier, model, serial number and three IP address strings, each
 * with a plain getter and setter and no validation.
 */
package com.elbelio.exporttool.transport.connection;

public class StorageSystem  {

	/**
	 * Every field stays null until its setter is called.
	 */
	private String storageDeviceId;
	private String model;
	private String serialNumber;
	private String svpIp;
	private String ctl1Ip;
	private String ctl2Ip;

    /**
     * The JSKEY_* constants name the JSON field for each property, and JSKEY_DATA names an
     * enclosing key; the class itself reads none of them.
     */
    public static final String JSKEY_DATA = "data";

    public static final String JSKEY_STORAGE_DEVICE_ID 		= "storageDeviceId";
    public static final String JSKEY_MODEL 					= "model";
    public static final String JSKEY_SERIAL_NUMBER 			= "serialNumber";
    public static final String JSKEY_SVP_IP 				= "svpIp";
    public static final String JSKEY_CTL1_IP 				= "ctl1Ip";
    public static final String JSKEY_CTL2_IP 				= "ctl2Ip";
    

	public String getStorageDeviceId() {
		return storageDeviceId;
	}

	public void setStorageDeviceId(String storageDeviceId) {
		this.storageDeviceId = storageDeviceId;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSvpIp() {
		return svpIp;
	}
	
	public void setSvpIp(String svpIp) {
		this.svpIp = svpIp;
	}

	public String getCtl1Ip() {
		return ctl1Ip;
	}

	public void setCtl1Ip(String ctl1Ip) {
		this.ctl1Ip = ctl1Ip;
	}

	public String getCtl2Ip() {
		return ctl2Ip;
	}

	public void setCtl2Ip(String ctl2Ip) {
		this.ctl2Ip = ctl2Ip;
	}
	
	


}
