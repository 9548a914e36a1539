/*
 * Filled by parseObject: status through getInt, and data parsed recursively into its own type.
 */
package cn.melvario.result;

// The server's answer: {"status":1,"data":{...}}
public class Fhyl_AnyCodeResult {
	private int status;
	private Fhyl_AnyTokenResultData data;

	public int getStatus() {
		return status;
	}

	public Fhyl_AnyTokenResultData getData() {
		return data;
	}
}
