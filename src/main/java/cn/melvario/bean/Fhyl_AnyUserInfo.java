/*
 * A plain holder for what the game receives with an answer. Its fields are public and each setter
 * only assigns, so callers read the fields directly.
 */
package cn.melvario.bean;

public class Fhyl_AnyUserInfo {
	public String accessToken;
	public String channelData;
	public String channelld;
	public String gamecode;
	/**
	 * The three tencentBalance fields hold text; the pay test expects "0" in each of them after a
	 * balance answer.
	 */
	public String tencentBalance_save_amt;
	public String tencentBalance_save_sum;
	public String tencentBalance_balance;

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setChannelData(String channelData) {
		this.channelData = channelData;
	}

	public void setChannelld(String channelld) {
		this.channelld = channelld;
	}

	public void setGamecode(String gamecode) {
		this.gamecode = gamecode;
	}

	public void setTencentBalance_save_amt(String tencentBalance_save_amt) {
		this.tencentBalance_save_amt = tencentBalance_save_amt;
	}

	public void setTencentBalance_save_sum(String tencentBalance_save_sum) {
		this.tencentBalance_save_sum = tencentBalance_save_sum;
	}

	public void setTencentBalance_balance(String tencentBalance_balance) {
		this.tencentBalance_balance = tencentBalance_balance;
	}
}
