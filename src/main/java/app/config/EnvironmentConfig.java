package app.config;

public class EnvironmentConfig {

    /**
     * This is mutable and defaults to ONLINE. isSandbox is true only after it is set to SANDBOX.
     */
    public static Environment environment = Environment.ONLINE;

    public static boolean isSandbox() {
        return environment == Environment.SANDBOX;
    }

    public enum Environment {
        ONLINE,
        SANDBOX;
    }
}
