/*
 * Gives the context a reference it can inspect before loading the CodecLookup definition. It
 * exposes the bean type, the definition type and static annotation metadata. load creates a
 * $CodecsConfiguration$CodecLookup0Definition only when called. $ANNOTATION_METADATA marks the
 * bean as primary, named "codecLookup", singleton-scoped and declared under a Factory. The
 * definition returns that same object from resolveAnnotationMetadata. The static initializer
 * registers annotation types and Spring Bean defaults once, when the class initializes. Each
 * *AnnotationValue helper falls back to a name-only value when its annotation class cannot be
 * loaded.
 */
package org.syvarel.plugins.codecs;

import io.micronaut.context.AbstractBeanDefinitionReference;
import io.micronaut.context.annotation.DefaultScope;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationUtil;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.Collections;
import java.util.Map;

import javax.inject.Singleton;

import org.syvarel.encoder.CodecLookup;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;

public class $CodecsConfiguration$CodecLookup0DefinitionClass extends AbstractBeanDefinitionReference {
    /**
     * Compared with the definition's constructor copy, the all-stereotypes map adds Singleton and
     * Scope, and the all-annotations map adds Factory. The last map traces Singleton to Factory
     * and Scope to both Factory and Singleton, so lookups for those stereotypes also resolve
     * through Factory.
     */
    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            (Map) AnnotationUtil.internMapOf(
                    "io.micronaut.context.annotation.Bean", Collections.EMPTY_MAP,
                    "io.micronaut.context.annotation.Primary", Collections.emptyMap(),
                    "org.springframework.context.annotation.Primary", Collections.emptyMap(),
                    "io.micronaut.context.annotation.DefaultScope", AnnotationUtil.internMapOf(
                            "value", $CodecsConfiguration$CodecLookup0DefinitionClass.singletonAnnotationValue()
                    ),
                    "javax.inject.Named", AnnotationUtil.internMapOf(
                            "value", "codecLookup"
                    ),
                    "org.springframework.context.annotation.Bean",
                    AnnotationUtil.internMapOf(
                            "value", new String[]{"codecLookup"}
                    ),
                    "javax.inject.Singleton", Collections.EMPTY_MAP
            ),
            (Map) AnnotationUtil.internMapOf(
                    "javax.inject.Qualifier", Collections.emptyMap()
            ),
            (Map) AnnotationUtil.internMapOf(
                    "javax.inject.Qualifier", Collections.emptyMap(),
                    "javax.inject.Singleton", Collections.emptyMap(),
                    "javax.inject.Scope", Collections.emptyMap()
            ),
            (Map) AnnotationUtil.internMapOf(
                    "io.micronaut.context.annotation.Bean", Collections.emptyMap(),
                    "io.micronaut.context.annotation.Primary", Collections.emptyMap(),
                    "org.springframework.context.annotation.Primary", Collections.emptyMap(),
                    "io.micronaut.context.annotation.DefaultScope", AnnotationUtil.internMapOf(
                            "value", $CodecsConfiguration$CodecLookup0DefinitionClass.singletonAnnotationValue()
                    ),
                    "io.micronaut.context.annotation.Factory", Collections.EMPTY_MAP,
                    "javax.inject.Named", AnnotationUtil.internMapOf(
                            "value", "codecLookup"
                    ),
                    "org.springframework.context.annotation.Bean",
                    AnnotationUtil.internMapOf(
                            "value", new String[]{"codecLookup"}
                    ),
                    "javax.inject.Singleton", Collections.emptyMap()
            ),
            (Map) AnnotationUtil.internMapOf(
                    "javax.inject.Singleton",
                    AnnotationUtil.internListOf(
                            "io.micronaut.context.annotation.Factory"
                    ),
                    "javax.inject.Qualifier",
                    AnnotationUtil.internListOf(
                            "javax.inject.Named",
                            "io.micronaut.context.annotation.Primary"
                    ),
                    "javax.inject.Scope",
                    AnnotationUtil.internListOf(
                            "io.micronaut.context.annotation.Factory",
                            "javax.inject.Singleton"
                    )
            )
    );

    static {
        // Static initializers run in textual order, so these registrations happen once, right
        // after $ANNOTATION_METADATA has been assigned.
        DefaultAnnotationMetadata.registerAnnotationType($CodecsConfiguration$CodecLookup0DefinitionClass.primaryAnnotationValue());
        DefaultAnnotationMetadata.registerAnnotationType($CodecsConfiguration$CodecLookup0DefinitionClass.defaultScopeAnnotationValue());
        // Records default attribute values for Spring's Bean annotation: empty name and value
        // arrays, autowire "NO", destroyMethod "(inferred)" and autowireCandidate true. The
        // metadata above sets only value, to {"codecLookup"}.
        DefaultAnnotationMetadata.registerAnnotationDefaults(
                $CodecsConfiguration$CodecLookup0DefinitionClass.beanAnnotationValue(),
                AnnotationUtil.internMapOf(
                        "name", new Object[0],
                        "autowire", "NO",
                        "value", new Object[0],
                        "destroyMethod", "(inferred)",
                        "autowireCandidate", true
                )
        );
    }

    /**
     * Same fallback as the definition's helper. Here it is used for the DefaultScope value in the
     * first and fourth maps of $ANNOTATION_METADATA.
     */
    static AnnotationClassValue singletonAnnotationValue() {
        AnnotationClassValue result;

        try {
            result = new AnnotationClassValue(Singleton.class);
        } catch (Throwable t) {
            result = new AnnotationClassValue("javax.inject.Singleton");
        }
        return result;
    }

    /**
     * Called only from the static initializer; falls back to the name of Spring's Primary when
     * that class cannot be loaded.
     */
    static AnnotationClassValue primaryAnnotationValue() {
        AnnotationClassValue result;

        try {
            result = new AnnotationClassValue(Primary.class);
        } catch (Throwable t) {
            result = new AnnotationClassValue("org.springframework.context.annotation.Primary");
        }
        return result;
    }

    /**
     * Called only from the static initializer, with the same name-only fallback for DefaultScope.
     */
    static AnnotationClassValue defaultScopeAnnotationValue() {
        AnnotationClassValue result;

        try {
            result = new AnnotationClassValue(DefaultScope.class);
        } catch (Throwable t) {
            result = new AnnotationClassValue("io.micronaut.context.annotation.DefaultScope");
        }
        return result;
    }

    /**
     * Supplies the key under which the Bean defaults are registered. When the class cannot be
     * loaded, a name-only value takes its place.
     */
    static AnnotationClassValue beanAnnotationValue() {
        AnnotationClassValue result;

        try {
            result = new AnnotationClassValue(Bean.class);
        } catch (Throwable t) {
            result = new AnnotationClassValue("org.springframework.context.annotation.Bean");
        }
        return result;
    }

    /**
     * Passes the bean type and the definition type as fully qualified names. getBeanType and
     * getBeanDefinitionType return the same types as Class objects.
     */
    public $CodecsConfiguration$CodecLookup0DefinitionClass() {
        super("org.syvarel.encoder.CodecLookup",
                "org.syvarel.plugins.codecs.$CodecsConfiguration$CodecLookup0Definition");
    }

    /**
     * Every call builds a new definition instance; nothing is cached here.
     */
    @Override
    public BeanDefinition load() {
        return new $CodecsConfiguration$CodecLookup0Definition();
    }

    /**
     * Returns the static metadata, the same object the loaded definition's
     * resolveAnnotationMetadata returns.
     */
    @Override
    public AnnotationMetadata getAnnotationMetadata() {
        return $ANNOTATION_METADATA;
    }

    @Override
    public Class getBeanDefinitionType() {
        return $CodecsConfiguration$CodecLookup0Definition.class;
    }

    @Override
    public Class getBeanType() {
        return CodecLookup.class;
    }
}
