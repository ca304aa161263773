/*
 * Starts Alipay or WeChat payments and reports Alipay outcomes as toasts and PayResultNotifier
 * events. getInstance must come first: it stores the Context, and the same object cast to
 * Activity, in static fields. Toasts, the progress dialog, PayTask and the WeChat API all read
 * those fields, so the latest call wins. The Alipay path signs an order string and runs the
 * blocking payV2 on a new thread, then posts the result to the static handler, which maps the
 * status to success, cancel or failure. The WeChat path posts a unified-order XML request and, on
 * a SUCCESS reply, launches the WeChat client with the prepay id; within this class only the
 * Alipay path reaches PayResultNotifier.
 */
package app.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayManager {
	
	public static PayManager _instance;
	public static IWXAPI _wxApi;
	public ProgressDialog progressDialog;
	public static Context context;
	public static Activity activity;
	public static String TAG = "h";
	/**
	 * Each constant carries a display label; pay switches on the constant itself, not the label.
	 */
	public enum PayType {
		PAY_TYPE_ALI("支付宝"),
		PAY_TYPE_WX("微信");
		public String value;
		private PayType(String value){
			this.value = value;
		}
		
		public String getValue() {
			return value;
		}
	}
	
	public static PayManager getInstance(Context context) {
		if(_instance == null) {
			_instance = new PayManager();
		}
		PayManager.context = context;
		// The context must be an Activity or this cast throws ClassCastException; PayTask needs
		// that Activity later.
		activity = (Activity)context;
		return _instance;
	}
	
	/**
	 * Both branches pass true as isRsa2; for WeChat, that flag decides whether the order is saved
	 * to OrderStorage.
	 */
	public void pay(PayType type, String productName, double price, String productId) {
		switch(type) {
		case PAY_TYPE_ALI:
			payAlipay(productName, price, true, productId);
			break;
		case PAY_TYPE_WX:
			payWx(productName, price, true, productId);
			break;
		}
	}
	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
	 * first initializes PayManager, and handleMessage, toasts included, runs on that thread.
	 */
	public static Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 1001 is the what value posted by payAlipay's worker thread, whose obj is the map
			// returned by payV2.
			case 1001: {
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);

				// 同步返回需要验证的信息
				String s = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				String result = s + "//" + resultStatus;
				// Status 9000 is treated as success and 6001 as cancel; any other status, null
				// included, is reported as failure.
				if (TextUtils.equals(resultStatus, "9000")) {
					
					showMessage("支付成功");
					PayResultNotifier.getInstance(getContext()).notifySuccess();
				}else if(TextUtils.equals(resultStatus, "6001")) {
					showMessage("取消支付");
					PayResultNotifier.getInstance(getContext()).notifyCancel();
				
				}else {
					showMessage("支付失败");
					
					PayResultNotifier.getInstance(getContext()).notifyFailure();
				}
			}
				break;
			default:
				break;
			}
		}

	};

	public static Context getContext() {
		return context;
	}

    /**
     * 支付宝支付：生成并签名订单信息后在子线程中调起支付
     * @param productName
     * @param price
     * @param isRsa2
     * @param productId
     */
	
	public static void payAlipay(String productName, double price, boolean isRsa2, String productId) {

		// The same params map feeds both the order string and the signature, so the signed fields
		// match what is sent; the signature is appended after an &.
		Map<String, String> params = AlipayParams.buildOrderParamMap("YOUR_ALIPAY_APP_ID", true, price, "", productName, isRsa2, productId);
		String orderInfo = AlipayParams.buildOrderParam(params);
        String sign = AlipayParams.getSign(params, "YOUR_ALIPAY_RSA2_PRIVATE_KEY", true);
		orderInfo += "&" + sign;
		final String payInfo = orderInfo;
		// payV2 blocks until the user finishes, so it runs on a new thread and passes its result
		// to the handler instead of touching the UI.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// Uses the Activity from the most recent getInstance call.
				PayTask alipay = new PayTask(getActivity());
				Map<String, String> result = alipay.payV2(payInfo, true);
				Message msg = new Message();
				msg.what = 1001;
				msg.obj = result;
				getHandler().sendMessage(msg);
				getTag();
				String resultInfo = "aliresult--->" + result;
			}
		};
		new Thread(payRunnable).start();
	
	}

	public static Activity getActivity() {
		return activity;
	}

	public static Handler getHandler() {
		return handler;
	}
	
	public static String getTag() {
		return TAG;
	}

	public static void showMessage(String message){
		showToast(message);
	}
	
	public static void showToast(String message){
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 微信支付
	 */
	public final void payWx(String productName, double price, boolean isRsa2, String productId) {
		// Stored in the field so the network callbacks can dismiss it; a second payWx replaces the
		// reference.
		progressDialog = ProgressDialog.show(context, "提示", "正在提交订单");
		// The (int) cast truncates toward zero, so a price of 12.7 is sent as 12.
		requestWxOrder(productName, (int)price, isRsa2, productId);
	}
	
	public final void requestWxOrder(String productName, int price, boolean isRsa2, String productId) {
        // One out-trade number goes into the request XML and, on success, into the saved
        // OrderInfo, so the two match.
        String outTradeNo = PayXml.genOutTradeNo();
        String entity = PayXml.buildUnifiedOrderXml(productName, price, outTradeNo);

        NetworkClient client = NetworkClient.getInstance(context);
        client.postBody(
                PayXml.endpoint + "/pay/unifiedorder",
                NetworkClient.XML_MEDIA_TYPE,
                entity,
                new NetworkClient.ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        String msg = "onReqSuccess: " + response;
                        // The response is cast to a String of XML and parsed into a flat map of
                        // its fields.
                        Map<String, String> resultMap = PayXml.parseXml((String) response);
                        // Only a result_code of SUCCESS goes on to payment; any other reply shows
                        // err_code_des as a toast.
                        if (resultMap.get("result_code").equals("SUCCESS")) {
                            startWxPay(resultMap.get("prepay_id"));
                            if (isRsa2) {
                                OrderStorage.getInstance().save(new OrderInfo(outTradeNo, productId));
                            }
                        } else {
                            Toast.makeText(PayManager.getContext(), resultMap.get("err_code_des"), Toast.LENGTH_SHORT).show();
                        }
                        // The dialog is dismissed in both this callback and onFailure.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        progressDialog.dismiss();
                    }
                });

    }
    
    public final void startWxPay(String prepayId) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        // The nonce and the timestamp (in seconds) are generated once and used both in req and in
        // the signed list, so the signature covers exactly the values sent.
        req.nonceStr = PayXml.randomNonce();
        req.timeStamp = String.valueOf(PayXml.currentTimeSeconds());

        // Keys are added in alphabetical order: appid, noncestr, package, partnerid, prepayid,
        // timestamp.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        req.sign = PayXml.signParams(signParams);
        // A new IWXAPI is created and registered with the app id before each sendReq, and kept in
        // _wxApi.
        _wxApi = WXAPIFactory.createWXAPI(context, null);
        _wxApi.registerApp(req.appId);
        _wxApi.sendReq(req);

        String signInfo = "----" + signParams.toString();
    }

}
