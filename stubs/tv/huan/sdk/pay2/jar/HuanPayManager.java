/*
 * Stand-in for the billing service's client, which is not rebuilt here.
 * No payment can be made through it: every pay request is answered unpaid, with a message.
 */
package tv.huan.sdk.pay2.jar;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

public class HuanPayManager {
	public static final int UNPAID = 0;
	public static final String UNPAID_MESSAGE = "Payment is not available: the billing service is a stand-in.";

	public static HuanPayManager getInstance(Context context, Handler handler) {
		return new HuanPayManager();
	}

	public void pay(String parameter, HuanCallback callback) throws RemoteException {
		callback.callback(UNPAID, UNPAID_MESSAGE);
	}

	public void destory() {
	}
}
