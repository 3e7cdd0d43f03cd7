/*
 * Supplies the "codecLookup" bean of type CodecLookup. build asks the bean context for the
 * CodecsConfiguration instance and resolves a GrailsApplication as constructor argument 0. It
 * calls codecLookup on that instance with the application, then passes the result through
 * injectBean. The no-argument constructor fixes the bean type, the declaring type, the name and
 * metadata that mark the bean as primary, named and singleton-scoped. Any throwable raised while
 * building, including a checked exception declared by codecLookup, leaves through rethrow as the
 * same object. resolveAnnotationMetadata answers with the static metadata held by the reference
 * class, not the copy built in the constructor.
 */
package org.syvarel.plugins.codecs;

import grails.core.GrailsApplication;

import io.micronaut.context.AbstractBeanDefinition;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationUtil;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.BeanFactory;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.Collections;
import java.util.Map;

import javax.inject.Singleton;

import org.syvarel.encoder.CodecLookup;

/**
 * Implementing BeanFactory lets the context call build directly. The type parameter is the type
 * other beans request.
 */
class $CodecsConfiguration$CodecLookup0Definition extends AbstractBeanDefinition<CodecLookup> implements BeanFactory<CodecLookup> {
    @Override
    public CodecLookup build(BeanResolutionContext beanResolutionContext, BeanContext beanContext, BeanDefinition beanDefinition) {
        // The try covers the whole chain, including both bean lookups and the factory call, so no
        // failure is wrapped on the way out.
        try {
            // The factory bean creates the lookup from the application resolved as the first constructor argument
            return (CodecLookup) injectBean(beanResolutionContext, beanContext, ((DefaultBeanContext) beanContext).getBean(beanResolutionContext, CodecsConfiguration.class).codecLookup((GrailsApplication) super.getBeanForConstructorArgument(beanResolutionContext, beanContext, 0)));
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw is never reached; it only gives build a path
            // that ends without a value.
            throw rethrow(undeclared);
        }
    }

    /**
     * Hands every descriptor straight to AbstractBeanDefinition; the public constructor below is
     * its only caller here.
     */
    protected $CodecsConfiguration$CodecLookup0Definition(Class beanType,
                                        Class beanDefinitionType,
                                        String name,
                                        AnnotationMetadata annotationMetadata,
                                        boolean requiresMethodProcessing,
                                        Argument[] constructorArguments) {
        super(beanType, beanDefinitionType, name,
                annotationMetadata,
                requiresMethodProcessing,
                constructorArguments);
    }


    /**
     * Declares requiresMethodProcessing false and one argument, grailsApplication of type
     * GrailsApplication; this is index 0, read in build. The five metadata maps are the declared
     * annotations, declared stereotypes, all stereotypes, all annotations, and which annotations
     * each stereotype comes from. Here Qualifier is traced to both Named and Primary.
     */
    public $CodecsConfiguration$CodecLookup0Definition() {
        this(CodecLookup.class,
                CodecsConfiguration.class,
                "codecLookup",
                new DefaultAnnotationMetadata(
                        (Map) AnnotationUtil.internMapOf(
                                "io.micronaut.context.annotation.Bean", Collections.EMPTY_MAP,
                                "io.micronaut.context.annotation.Primary", Collections.emptyMap(),
                                "org.springframework.context.annotation.Primary", Collections.emptyMap(),
                                "io.micronaut.context.annotation.DefaultScope", AnnotationUtil.internMapOf(
                                        "value", $CodecsConfiguration$CodecLookup0Definition.singletonAnnotationValue()),
                                "javax.inject.Named", AnnotationUtil.internMapOf("value", "codecLookup"),
                                "org.springframework.context.annotation.Bean", AnnotationUtil.internMapOf(
                                        "value", new String[]{"codecLookup"}),
                                "javax.inject.Singleton", Collections.EMPTY_MAP
                        ),

                        (Map) AnnotationUtil.internMapOf("javax.inject.Qualifier", Collections.emptyMap()),
                        (Map) AnnotationUtil.internMapOf("javax.inject.Qualifier", Collections.emptyMap()),
                        (Map) AnnotationUtil.internMapOf(
                                "io.micronaut.context.annotation.Bean", Collections.emptyMap(),
                                "io.micronaut.context.annotation.Primary", Collections.emptyMap(),
                                "org.springframework.context.annotation.Primary", Collections.emptyMap(),
                                "io.micronaut.context.annotation.DefaultScope", AnnotationUtil.internMapOf(
                                        "value", $CodecsConfiguration$CodecLookup0Definition.singletonAnnotationValue()
                                ),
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
                                "javax.inject.Qualifier",
                                AnnotationUtil.internListOf(
                                        "javax.inject.Named",
                                        "io.micronaut.context.annotation.Primary"
                                )
                        )
                ),
                false,
                new Argument[]{Argument.of(GrailsApplication.class, "grailsApplication", null, null)});
    }

    /**
     * Uses the class-based value when Singleton can be loaded; if touching the class throws, it
     * falls back to a value that carries only the annotation's name, so the metadata can still be
     * built.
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
     * The cast means any context that is not a DefaultBeanContext fails here with
     * ClassCastException, as the cast in build would.
     */
    @Override
    protected Object injectBean(BeanResolutionContext resolutionContext, BeanContext context, Object bean) {
        return super.injectBean(resolutionContext, (DefaultBeanContext) context, bean);
    }

    /**
     * This is the same object the reference class exposes, so both report identical metadata. That
     * object differs from the constructor's copy by also listing Factory, Singleton and Scope
     * entries.
     */
    @Override
    protected AnnotationMetadata resolveAnnotationMetadata() {
        return $CodecsConfiguration$CodecLookup0DefinitionClass.$ANNOTATION_METADATA;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so nothing is converted and the
        // caller sees the original throwable. The RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
