/*
 * Every field is a String, so parseObject fills them with getString. A key that is absent or null
 * in an answer leaves its field null, so any getter may return null.
 */
package cn.melvario.result;

// The data of the server's answers, each filling the keys that its request gives.
public class Fhyl_AnyTokenResultData {
	private String accessToken;
	private String channelData;
	private String accountid;
	private String orderNo;
	private String msgCode;
	private String isShow;
	private String isSkip;
	private String link;

	public String getAccessToken() {
		return accessToken;
	}

	public String getChannelData() {
		return channelData;
	}

	public String getAccountid() {
		return accountid;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getMsgCode() {
		return msgCode;
	}

	public String getIsShow() {
		return isShow;
	}

	public String getIsSkip() {
		return isSkip;
	}

	public String getLink() {
		return link;
	}
}
