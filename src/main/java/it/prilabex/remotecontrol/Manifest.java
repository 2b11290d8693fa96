/*
 * Declares the cloud-to-device messaging permission name as a constant.
 */
package it.prilabex.remotecontrol;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "it.prilabex.remotecontrol.solius.permission.C2D_MESSAGE";
  }
}
