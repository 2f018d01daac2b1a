/*
 * Stand-in for the billing service's client, which is not rebuilt here:
 * the answer to a pay request; code 1 means paid.
 */
package tv.huan.sdk.pay2.jar;

public interface HuanCallback {
	void callback(int code, String message);
}
