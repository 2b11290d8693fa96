package it.prilabex.remotecontrol.utils;

/**
 * Constants that are program flavor specific.
 */

public class FlavorConstants {

    /**
     * Sent as the "type" query parameter when the documentation URL is built.
     */
    public static final String COMPANY_NAME = "solius";
}
