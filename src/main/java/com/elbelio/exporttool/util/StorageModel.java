/*
 * Describes each supported storage model by its micro name, model ID, product names and MP, port
 * and parity group counts. It also holds one process-wide current model, returned by
 * getCurrentStorageModel.
 */
package com.elbelio.exporttool.util;

public enum StorageModel {
	/**
	 * The arguments in order are micro name, model ID, HFA name, AFA name, HDS name, id, MP count,
	 * port count and parity group count. S0 and XS have no AFA or HDS name.
	 */
	H("H", 0x05L, "VSP G900", "VSP F900", "XL", 0x00, 64, 128, 480), M3("M3", 0x03L, "VSP G700", "VSP F700", "L", 0x00, 64, 128, 480),
	S2("S2", 0x02L, "VSP G370", "VSP F370", "M", 0x00, 64, 128, 480), S1("S1", 0x01L, "VSP G350", "VSP F350", "S", 0x00, 16, 16, 88),
	S0("S0", 0x01L,  "VSP G150", null, null, 0x00, 16, 16, 88), XS("XS", 0x00L,  "VSP G130", null, null, 0x00, 8, 8, 32);

	private String modelMicro;
	private long modelID;
	private String modelHFA;
	private String modelAFA;
	private String modelHDS;
	private int id;
	private int mpNum;
	private int portNum;
	private int pgNum;

	/**
	 * Shared by every caller of getCurrentStorageModel. It starts as H until
	 * setCurrentStorageModel replaces it, and it can be set to null.
	 */
	private static StorageModel currentStorageModel = StorageModel.H;

	private StorageModel(String modelMicro, long modelID, String modelHFA, String modelAFA, String modelHDS, int id, int mpNum, int portNum, int pgNum) {

		this.modelMicro = modelMicro;
		this.modelID = modelID;
		this.modelHFA = modelHFA;
		this.modelAFA = modelAFA;
		this.modelHDS = modelHDS;
		this.id = id;
		this.mpNum = mpNum;
		this.portNum = portNum;
		this.pgNum = pgNum;
	}

	public String getModelMicro() {
		return modelMicro;
	}

	public long getModelID() {
		return modelID;
	}

	public String getModelHFA() {
		return modelHFA;
	}
	public String getModelAFA() {
		return modelAFA;
	}

	public String getModelHDS() {
		return modelHDS;
	}

	public int getId() {
		return id;
	}

	public int getMpNum() {
		return mpNum;
	}

	public int getPortNum() {
		return portNum;
	}

	public int getPGNum() {
		return pgNum;
	}

	public static StorageModel getFromProductModel(String productModelName) {
		for (StorageModel m : StorageModel.values()) {
			// Matches the HFA or AFA product name exactly. The null check covers S0 and XS, whose
			// AFA name is null, and unknown names return null.
			if (m.getModelHFA().equals(productModelName) || (m.getModelAFA() != null && m.getModelAFA().equals(productModelName))) {
				return m;
			}
		}
		return null;
	}

	public static StorageModel getFromModelID(long modelID) {
		for (StorageModel m : StorageModel.values()) {
			// S1 and S0 share ID 0x01, so S1, declared first, is returned for that ID.
			if (m.getModelID() == modelID) {
				return m;
			}
		}
		return null;
	}

	public static void setCurrentStorageModel(StorageModel model) {
		currentStorageModel = model;
	}

	public static StorageModel getCurrentStorageModel() {
		return currentStorageModel;
	}
}
