package it.prilabex.remotecontrol.utils;

/**
 * Constants that are program flavor specific.
 */

public class FlavorConstants {

    /**
     * Sent as the "type" query parameter of the documentation URL and of the product list.
     */
    public static final String COMPANY_NAME = "solius";
}
