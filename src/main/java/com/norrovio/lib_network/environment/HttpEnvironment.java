package com.norrovio.lib_network.environment;

/**
 * The two base URLs of a server: the official one and the test one. EnvironmentActivity decides
 * which one is used.
 */
public interface HttpEnvironment {
    String getFormal();

    String getTest();
}
