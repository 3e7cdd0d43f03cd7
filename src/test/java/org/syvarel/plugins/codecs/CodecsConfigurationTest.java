/*
 * Checks through a started Micronaut bean context that the plug-in yields one shared
 * CodecsConfiguration and a CodecLookup built from a GrailsApplication the test registers. Each
 * test registers its application through lookupFor before the first CodecLookup request, because
 * the lookup is made from that application. JUnit creates a fresh instance, and so a fresh
 * context, for each test, and stops it afterwards.
 */
package org.syvarel.plugins.codecs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import grails.core.GrailsApplication;

import io.micronaut.context.BeanContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.inject.qualifiers.Qualifiers;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.Bean;
import org.syvarel.encoder.CodecLookup;
import org.syvarel.encoder.Encoder;

class CodecsConfigurationTest {
    private final BeanContext context = new DefaultBeanContext().start();

    @AfterEach
    void stop() {
        context.stop();
    }

    private CodecLookup lookupFor(Class<?>... applicationClasses) {
        context.registerSingleton(new GrailsApplication(applicationClasses));
        return context.getBean(CodecLookup.class);
    }

    @Test
    void contextLoadsBothReferencesAndHandsOutTheFactory() {
        // Both definitions are present before any application is registered, because finding a
        // definition does not create the bean.
        assertTrue(context.findBeanDefinition(CodecsConfiguration.class).isPresent());
        assertTrue(context.findBeanDefinition(CodecLookup.class).isPresent());
        // Two requests return one instance, so the configuration is a singleton.
        assertSame(context.getBean(CodecsConfiguration.class), context.getBean(CodecsConfiguration.class));
    }

    @Test
    void codecLookupIsThePrimarySingletonMadeFromTheApplication() {
        // Adds a second CodecLookup named "other" that always answers null. getBean by type still
        // returns the plug-in's lookup below, which shows that bean is the primary one.
        context.registerSingleton(CodecLookup.class, name -> null, Qualifiers.byName("other"));
        CodecLookup lookup = lookupFor(Upper.class);

        assertInstanceOf(DefaultCodecLookup.class, lookup);
        assertSame(lookup, context.getBean(CodecLookup.class));
        assertSame(lookup, context.getBean(CodecLookup.class, Qualifiers.byName("codecLookup")));
        assertEquals("UP", lookup.lookupEncoder("upper").encode("up"));
        assertEquals("NO", context.getBeanDefinition(CodecLookup.class)
                .getValue(Bean.class, "autowire", String.class).orElse(null));
    }

    @Test
    void lookupFindsEachCodecByNameAndNullForAnUnknownName() {
        // NotACodec has a getCodecName method but does not implement Encoder, so the scan skips it
        // and its name finds nothing.
        CodecLookup lookup = lookupFor(Upper.class, NotACodec.class, Reverse.class);

        assertEquals("ABC", lookup.lookupEncoder("upper").encode("abc"));
        assertEquals("cba", lookup.lookupEncoder("reverse").encode("abc"));
        assertNull(lookup.lookupEncoder("NotACodec"));
        assertNull(lookup.lookupEncoder("nope"));
    }

    @Test
    void failingReInitializeAbortsCreationAndKeepsTheCause() {
        // NoDefaultConstructor has only a one-argument constructor, so reInitialize fails while
        // the bean is created. The exception that reaches getBean keeps the NoSuchMethodException
        // from getDeclaredConstructor as its cause.
        Exception thrown = assertThrows(Exception.class, () -> lookupFor(Upper.class, NoDefaultConstructor.class));
        assertInstanceOf(NoSuchMethodException.class, thrown.getCause());
    }

    public static class Upper implements Encoder {
        @Override
        public String getCodecName() {
            return "upper";
        }

        @Override
        public Object encode(Object o) {
            return o.toString().toUpperCase();
        }
    }

    public static class Reverse implements Encoder {
        @Override
        public String getCodecName() {
            return "reverse";
        }

        @Override
        public Object encode(Object o) {
            return new StringBuilder(o.toString()).reverse().toString();
        }
    }

    public static class NotACodec {
        public String getCodecName() {
            return "NotACodec";
        }
    }

    /**
     * Extends Upper so that it passes the Encoder check and reaches the constructor lookup.
     */
    public static class NoDefaultConstructor extends Upper {
        public NoDefaultConstructor(String name) {
        }
    }
}
