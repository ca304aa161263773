/*
 * Checks locally stored orders against payment providers and grants the VIP level that a paid
 * order bought. queryAllOrders loads the "orders" list and starts queryWeixinOrder at index 0.
 * That method and queryAlipayOrder then walk the list one index at a time, each reply triggering
 * the next step, so the checks run strictly in sequence. The first order found paid sets the
 * level, updates the server record through updateVipRecord, is removed from the saved list, and
 * ends the walk with onSuccess. Reaching the end ends it with onFailure.
 */
package app.pay;

import android.content.Context;
import android.text.TextUtils;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;

import com.tordevik.oldcamera.MyApplication;

import app.support.DateUtils;
import app.support.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayChecker {
    /**
     * Handles ids that are not 32 characters long, which queryWeixinOrder routes here. A failed
     * request, an unparseable reply or an unpaid trade hands back to queryWeixinOrder with the
     * next index.
     */
    public static void queryAlipayOrder(List<OrderInfo> orderInfos, Context context, NetworkClient.ResponseCallback reponseCallback, int index) {
        final int nextIndex = index;
        HashMap<String, String> params;
        String log = "WeixinOrder: 支付宝订单：" + orderInfos.get(index).getOrders();
        String orderNumber = orderInfos.get(index).getOrders();
        params = AlipayParams.createQueryParams("YOUR_ALIPAY_APP_ID", true, orderNumber);
        String sign = AlipayParams.buildEncodedSign(params, "YOUR_RSA2_PRIVATE_KEY", true);
        // "sign" is added only after signing, so the signature covers the other parameters.
        params.put("sign", sign);
        NetworkClient.getInstance(context).getWithParams(
                AlipayParams.gateway,
                params,
                new NetworkClient.ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        String logResponse = "支付宝查询onReqSuccess: " + response;
                        try {
                            JSONObject responseJson = new JSONObject(String.valueOf(response));
                            // getString throws JSONException when a key is missing, so a reply
                            // without trade_status falls into the catch and moves on to the next
                            // order without granting anything.
                            JSONObject responseObject = responseJson.getJSONObject("alipay_trade_query_response");
                            String msg = responseObject.getString("msg");
                            if (msg.equals("Success") && responseObject.getString("trade_status").equals("TRADE_SUCCESS")) {
                                String paySuccess = "onReqSuccess: 已经支付";
                                String payValue = orderInfos.get(index).getValue();
                                paySuccess += orderInfos.get(index).getValue();
                                // The order's value picks the level: "31", "366" or "100000" set
                                // that level and update the server record. Any other value grants
                                // nothing, but the order is still removed below.
                                switch (orderInfos.get(index).getValue()) {
                                    case "31":
                                        DeviceIdStore.setVipLevel(context, 31);
                                        updateVipRecord(context, 31);
                                        break;
                                    case "366":
                                        DeviceIdStore.setVipLevel(context, 366);
                                        updateVipRecord(context, 366);
                                        break;
                                    case "100000":
                                        DeviceIdStore.setVipLevel(context, 100000);
                                        updateVipRecord(context, 100000);
                                        break;
                                }
                                // Removing the paid entry and saving the list keeps it from being
                                // checked again. The walk stops here rather than checking later
                                // orders.
                                orderInfos.remove(index);
                                OrderStorage.getInstance().saveList("orders", orderInfos);
                                reponseCallback.onSuccess("");
                            } else {
                                queryWeixinOrder(orderInfos, context, reponseCallback, nextIndex + 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            String msg = "onReqSuccess: " + e.getMessage();
                            queryWeixinOrder(orderInfos, context, reponseCallback, nextIndex + 1);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        String log = "onReqFailed:支付宝查询出错：" + error;
                        queryWeixinOrder(orderInfos, context, reponseCallback, nextIndex + 1);
                    }
                });
    }

    public static void queryAllOrders(Context context, NetworkClient.ResponseCallback callback) {
        List<OrderInfo> orderInfos = OrderStorage.getInstance().getList("orders");
        // A missing network, a missing stored list and an empty list all end in onFailure without
        // sending any request.
        if (!DeviceIdStore.isNetworkAvailable(context) || orderInfos == null) {
            if (callback != null)
                callback.onFailure("");
            return;
        }
        if (orderInfos.size() == 0) {
            if (callback != null)
                callback.onFailure("");
            return;
        }
        String logInfo = "RequestoutOder: 开始查询" + orderInfos;
        // The wrapper reduces the outcome to onSuccess("") when one order was found paid and
        // onFailure("") otherwise, and it tolerates a null caller callback, which the inner
        // methods do not.
        queryWeixinOrder(orderInfos, context, new NetworkClient.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                if (callback != null)
                    callback.onSuccess("");
            }

            @Override
            public void onFailure(String error) {
                if (callback != null)
                    callback.onFailure("");
            }
        }, 0);
    }

    public static void updateVipRecord(Context context, int VipID) {
        String phone = DeviceIdStore.getPhone(context);
        // Nothing is recorded when no phone number is stored.
        if (!phone.equals("")) {
            String lastTime = "";
            // Each level passes its own arguments to DateUtils.getDateAfter to compute the expiry
            // string. A level other than 100000, 366 or 31 leaves the string empty.
            if (VipID == 100000) {
                lastTime = DateUtils.getDateAfter(new Date(), 200, 0, 1, 0);
            } else if (VipID == 366) {
                lastTime = DateUtils.getDateAfter(new Date(), 1, 0, 1, 0);
            } else if (VipID == 31) {
                lastTime = DateUtils.getDateAfter(new Date(), 0, 1, 1, 0);
            }

            UserInfo userInfo = new UserInfo();
            userInfo.setPhone(DeviceIdStore.getPhone(context));
            userInfo.setExpireDate(lastTime);
            userInfo.setVipLevel(VipID);
            // The local user info is replaced before the server query, so it changes even if the
            // server update fails.
            MyApplication.setHelper(userInfo);
            AVQuery query = new AVQuery<>("Vip");
            query.whereEqualTo("phone", DeviceIdStore.getPhone(context));
            String finalLastTime = lastTime;
            // Looks up the "Vip" rows whose phone matches and updates only the first. When no row
            // matches, nothing is created.
            query.findInBackground().subscribe(new Observer<List<AVObject>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<AVObject> avObjects) {
                    if (avObjects.size() > 0) {
                        AVObject vipObject = avObjects.get(0);
                        vipObject.put("LastTime", finalLastTime);
                        vipObject.put("vipID", VipID);
                        vipObject.saveInBackground().subscribe(new Observer<AVObject>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(AVObject avObject1) {
                                System.out.println("保存成功。objectId：" + avObject1.getObjectId());
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.toString();
                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    public static void queryWeixinOrder(List<OrderInfo> orderInfos, Context context, NetworkClient.ResponseCallback reponseCallback, int index) {
        // Starting from 0 and advancing by one, the walk reaches size exactly; at that point every
        // order has been tried without finding one that is paid.
        if (index == orderInfos.size()) {
            reponseCallback.onFailure("");
            return;
        }
        final int nextIndex = index;
        // Entries with an empty order id are skipped without any request.
        if (TextUtils.isEmpty(orderInfos.get(index).getOrders())) {
            queryWeixinOrder(orderInfos, context, reponseCallback, index + 1);
            return;
        }
        // The id length decides the provider. Exactly 32 characters is queried as a WeChat Pay
        // order and any other length as an Alipay order; for example, a 28-character id goes to
        // queryAlipayOrder at the same index.
        if (orderInfos.get(index).getOrders().length() != 32) {
            queryAlipayOrder(orderInfos, context, reponseCallback, index);
            return;
        }

        // 微信订单

        String xml = PayXml.buildOrderQueryXml(orderInfos.get(index).getOrders());
        // Posts the query XML to the provider's order-query path and parses the XML reply into a
        // map.
        NetworkClient.getInstance(context).postBody(PayXml.endpoint + "/pay/orderquery", NetworkClient.XML_MEDIA_TYPE, xml, new NetworkClient.ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                Map<String, String> responseMap = PayXml.parseXml((String) response);
                // An order counts as paid only when return_code, result_code and trade_state are
                // all "SUCCESS"; otherwise the next order is checked.
                if (responseMap.get("return_code").equals("SUCCESS") && responseMap.get("result_code").equals("SUCCESS") && responseMap.get("trade_state").equals("SUCCESS")) {
                    String payValue = orderInfos.get(index).getValue();
                    switch (orderInfos.get(index).getValue()) {
                        case "31":
                            DeviceIdStore.setVipLevel(context, 31);
                            updateVipRecord(context, 31);
                            break;
                        case "366":
                            DeviceIdStore.setVipLevel(context, 366);
                            updateVipRecord(context, 366);
                            break;
                        case "100000":
                            DeviceIdStore.setVipLevel(context, 100000);
                            updateVipRecord(context, 100000);
                            break;
                    }
                    orderInfos.remove(index);
                    OrderStorage.getInstance().saveList("orders", orderInfos);
                    reponseCallback.onSuccess("");
                } else {
                    queryWeixinOrder(orderInfos, context, reponseCallback, nextIndex + 1);
                }
            }

            @Override
            public void onFailure(String error) {
                String log = "onReqFailed:微信查询出错：" + error;
                // A network or server failure for one order moves on to the next order instead of
                // ending the walk.
                queryWeixinOrder(orderInfos, context, reponseCallback, nextIndex + 1);
            }
        });
    }
}
