// Stand-in for the Urovo PDA SDK's Triggering (vendor platform API, not in android.jar): only the members this app uses.
package android.device.scanner.configuration;

/** How a decode is started; HOST = by the app calling startDecode. */
public enum Triggering {
    HOST
}
