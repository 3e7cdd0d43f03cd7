/*
 * Supplies the primary "codecLookup" bean: builds a DefaultCodecLookup from the GrailsApplication
 * and calls reInitialize before returning it. Any Exception propagates to whoever requested the
 * bean.
 */
package org.syvarel.plugins.codecs;

import grails.core.GrailsApplication;

import io.micronaut.context.annotation.Factory;

import org.syvarel.encoder.CodecLookup;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;

@Factory
public class CodecsConfiguration {

    @Primary
    @Bean("codecLookup")
    public CodecLookup codecLookup(GrailsApplication grailsApplication) throws Exception {

        DefaultCodecLookup defaultCodecLookup = new DefaultCodecLookup(grailsApplication);
        defaultCodecLookup.reInitialize();
        return defaultCodecLookup;
    }
}
