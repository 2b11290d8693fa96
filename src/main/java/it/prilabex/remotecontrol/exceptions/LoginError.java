/*
 * Runtime exception for a failed login that keeps its underlying cause and prints that cause's
 * stack trace instead of its own.
 */
package it.prilabex.remotecontrol.exceptions;

public class LoginError extends RuntimeException {

  private final Throwable mOriginalError;

  public LoginError(Throwable originalError) {
    super("Error while logging in");
    mOriginalError = originalError;
  }

  public Throwable getOriginalError() {
    return mOriginalError;
  }

  @Override
  public void printStackTrace() {
    mOriginalError.printStackTrace();
  }
}
