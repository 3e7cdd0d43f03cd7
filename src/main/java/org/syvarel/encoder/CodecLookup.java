/*
 * Maps a codec name to the encoder that callers then use.
 */
package org.syvarel.encoder;

public interface CodecLookup {
    /**
     * Returns the encoder registered under the codec name, or null when none is.
     */
    Encoder lookupEncoder(String codecName);
}
