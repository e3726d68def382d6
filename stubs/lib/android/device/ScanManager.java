// Stand-in for the Urovo PDA SDK's ScanManager (vendor platform API, not in android.jar): only the members this app calls.
package android.device;

import android.device.scanner.configuration.Triggering;

import java.util.HashMap;
import java.util.Map;

/**
 * The scan head. Here it opens without error and keeps its settings; it never scans by itself:
 * on the device a scan arrives as the broadcast {@code urovo.rcv.message} with extras
 * {@code barcode} (byte[]) and {@code length} (int), and tests send that broadcast themselves.
 */
public class ScanManager {

    private boolean open;
    private boolean decoding;
    private int outputMode;
    private Triggering triggerMode = Triggering.HOST;
    private final Map<Integer, Integer> parameters = new HashMap<>();

    public boolean openScanner() {
        open = true;
        return true;
    }

    public boolean closeScanner() {
        decoding = false;
        open = false;
        return true;
    }

    /** 0 = results as an intent broadcast, 1 = typed into the focused field. */
    public boolean switchOutputMode(int mode) {
        outputMode = mode;
        return open;
    }

    public boolean startDecode() {
        decoding = open;
        return decoding;
    }

    public boolean stopDecode() {
        boolean wasDecoding = decoding;
        decoding = false;
        return wasDecoding;
    }

    public void setTriggerMode(Triggering mode) {
        triggerMode = mode;
    }

    /** Sets each parameter id to its value; returns 0 when all were stored. */
    public int setParameterInts(int[] ids, int[] values) {
        int n = Math.min(ids.length, values.length);
        for (int i = 0; i < n; i++) {
            parameters.put(ids[i], values[i]);
        }
        return n == ids.length ? 0 : -1;
    }
}
