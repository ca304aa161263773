/*
 * Holds a process-wide, mutable environment switch that defaults to ONLINE; isSandbox compares it
 * against SANDBOX.
 */
package app.config;

public class EnvironmentConfig {

    public static Environment environment = Environment.ONLINE;

    public static boolean isSandbox() {
        return environment == Environment.SANDBOX;
    }

    public enum Environment {
        ONLINE,
        SANDBOX;
    }
}
