package stubs.server;

import static org.junit.Assert.assertEquals;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;
import cn.leancloud.core.AVOSCloud;

import org.junit.After;
import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The real LeanCloud SDK finds, saves and updates objects through the stand-in server. */
public class LeanCloudRoundTripTest {
    private final StandInServer server = StandInServer.start(0);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void sdkQueriesSavesAndUpdates() throws Exception {
        AVOSCloud.initialize("YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY", server.url());
        server.put("ad", Map.of("name", "vivo", "isAd", true));
        server.put("ad", Map.of("name", "oppo", "isAd", false));
        List<AVObject> ads = new AVQuery<>("ad").whereEqualTo("name", "vivo").findInBackground().blockingFirst();
        assertEquals(1, ads.size());
        assertEquals(true, ads.get(0).getBoolean("isAd"));

        AVObject vip = new AVObject("Vip");
        vip.put("phone", "13800000000");
        vip.save();
        AVObject fetched = new AVQuery<>("Vip").whereEqualTo("phone", "13800000000").findInBackground().blockingFirst().get(0);
        assertEquals(vip.getObjectId(), fetched.getObjectId());
        fetched.put("vipTime", "2027-01-01");
        fetched.save();
        assertEquals(List.of(Map.of("phone", "13800000000", "vipTime", "2027-01-01")),
                server.objects("Vip").stream().map(o -> Map.of("phone", o.get("phone"), "vipTime", o.get("vipTime"))).toList());
    }
}
