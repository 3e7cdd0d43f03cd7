/*
 * Pairs a codec name, used as the lookup key, with an encoding.
 */
package org.syvarel.encoder;

/**
 * Encodes values under the name of its codec.
 */
public interface Encoder {
    String getCodecName();

    Object encode(Object o);
}
