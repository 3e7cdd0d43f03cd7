/*
 * Builds a name-to-encoder table by scanning the application's classes in reInitialize, and
 * answers lookups from that table alone. Until reInitialize runs, every lookup gives null.
 */
package org.syvarel.plugins.codecs;

import grails.core.GrailsApplication;

import java.util.HashMap;
import java.util.Map;

import org.syvarel.encoder.CodecLookup;
import org.syvarel.encoder.Encoder;

/**
 * Looks up the encoders of the codec classes that the application holds.
 */
public class DefaultCodecLookup implements CodecLookup {
    private final GrailsApplication grailsApplication;
    private final Map<String, Encoder> encoders = new HashMap<>();

    public DefaultCodecLookup(GrailsApplication grailsApplication) {
        this.grailsApplication = grailsApplication;
    }

    /**
     * Drops the encoders held so far and registers a new instance of each application class
     * that implements Encoder, under its codec name.
     */
    public void reInitialize() throws Exception {
        encoders.clear();
        for (Class<?> clazz : grailsApplication.getAllClasses()) {
            if (Encoder.class.isAssignableFrom(clazz)) {
                // Needs an accessible no-argument constructor. Without one this throws and skips
                // the remaining classes, which leaves the table partly filled.
                Encoder encoder = (Encoder) clazz.getDeclaredConstructor().newInstance();
                // Keys are exact, case-sensitive names. When two classes share a codec name, the
                // one later in getAllClasses order wins.
                encoders.put(encoder.getCodecName(), encoder);
            }
        }
    }

    @Override
    public Encoder lookupEncoder(String codecName) {
        return encoders.get(codecName);
    }
}
