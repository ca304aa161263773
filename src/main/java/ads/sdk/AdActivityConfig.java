package ads.sdk;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptManager;

/**
 * Keeps AutoSize from adapting the ad SDK's own screens, which lay themselves out.
 */
public class AdActivityConfig {
    public static final String[] AD_ACTIVITIES = {
            "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity",
            "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity",
            "com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity",
    };

    public static void excludeActivitiesFromAutoSize() {
        ExternalAdaptManager manager = AutoSizeConfig.getInstance().getExternalAdaptManager();
        for (String name : AD_ACTIVITIES) {
            try {
                manager.addCancelAdaptOfActivity(Class.forName(name));
            } catch (ClassNotFoundException e) {
                // This build's ad SDK has no such screen.
            }
        }
    }
}
