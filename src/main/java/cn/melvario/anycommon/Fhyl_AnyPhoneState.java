/*
 * Holds device facts as private strings, set only through setters. With no getters, the fields can
 * be read back only by reflection, such as toJSON in the JSON helper, which writes each non-static
 * field under its own name.
 */
package cn.melvario.anycommon;

public class Fhyl_AnyPhoneState {
	private String imei;
	private String iesi;
	private String mac;
	private String phoneType;
	private String sysVersion;
	private String ram_max;
	private String cpu_avaliable;

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setIesi(String iesi) {
		this.iesi = iesi;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public void setSysVersion(String sysVersion) {
		this.sysVersion = sysVersion;
	}

	public void setRam_max(String ram_max) {
		this.ram_max = ram_max;
	}

	public void setCpu_avaliable(String cpu_avaliable) {
		this.cpu_avaliable = cpu_avaliable;
	}
}
