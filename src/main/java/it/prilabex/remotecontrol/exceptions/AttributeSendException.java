package it.prilabex.remotecontrol.exceptions;

/**
 * Sending a new value for an attribute failed; keeps which attribute it was and why.
 */
public class AttributeSendException extends RuntimeException {

    private final String mAttribute;
    private final Throwable mError;

    public AttributeSendException(String attribute, Throwable error) {
        super("Error while sending " + attribute, error);
        mAttribute = attribute;
        mError = error;
    }

    public String getAttribute() {
        return mAttribute;
    }

    public Throwable getError() {
        return mError;
    }
}
