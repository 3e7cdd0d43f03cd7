/*
 * Defines how the context creates the CodecsConfiguration factory instance itself. build calls its
 * no-argument constructor and hands the object to injectBean. The metadata marks the class as a
 * Factory with Singleton and Scope as stereotypes. The CodecLookup definition requests this type
 * from the context before calling codecLookup on it. No constructor argument descriptors are
 * passed, which matches the argument-free construction in build.
 */
package org.syvarel.plugins.codecs;

import io.micronaut.context.AbstractBeanDefinition;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationUtil;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.BeanFactory;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.Collections;
import java.util.Map;

class $CodecsConfigurationDefinition extends AbstractBeanDefinition<CodecsConfiguration> implements BeanFactory<CodecsConfiguration> {
    /**
     * Unlike the CodecLookup definition, this form of the super constructor takes no declaring
     * type or bean name.
     */
    protected $CodecsConfigurationDefinition(Class type,
                                                AnnotationMetadata annotationMetadata,
                                                boolean requiresMethodProcessing,
                                                Argument[] ctorArgs) {
        super(type, annotationMetadata, requiresMethodProcessing, ctorArgs);
    }


    /**
     * The metadata is an AnnotationMetadataHierarchy whose second layer is EMPTY_METADATA, so only
     * the first layer adds annotations. The null argument array matches build, which needs nothing
     * resolved.
     */
    public $CodecsConfigurationDefinition() {
        this(CodecsConfiguration.class,
                new AnnotationMetadataHierarchy(
                        new DefaultAnnotationMetadata(
                                (Map) AnnotationUtil.internMapOf(
                                        "io.micronaut.context.annotation.Factory", Collections.emptyMap()),
                                (Map) AnnotationUtil.internMapOf(
                                        "javax.inject.Singleton",
                                        Collections.EMPTY_MAP,


                                        "javax.inject.Scope",
                                        Collections.emptyMap()
                                ),
                                (Map) AnnotationUtil.internMapOf(
                                        "javax.inject.Singleton",
                                        Collections.EMPTY_MAP,
                                        "javax.inject.Scope",
                                        Collections.emptyMap()
                                ),
                                (Map) AnnotationUtil.internMapOf(
                                        "io.micronaut.context.annotation.Factory",
                                        Collections.emptyMap()
                                ),
                                (Map) AnnotationUtil.internMapOf(
                                        "javax.inject.Singleton",
                                        AnnotationUtil.internListOf(
                                                "io.micronaut.context.annotation.Factory"
                                        ),
                                        "javax.inject.Scope",
                                        AnnotationUtil.internListOf(
                                                "io.micronaut.context.annotation.Factory",
                                                "javax.inject.Singleton"
                                        )
                                )
                        ),
                        AnnotationMetadata.EMPTY_METADATA
                ),
                false,
                null);
    }

    /**
     * The instance has no dependencies to resolve. injectBean then applies whatever injection the
     * base class performs before the object is returned.
     */
    @Override
    public CodecsConfiguration build(BeanResolutionContext beanResolutionContext, BeanContext beanContext, BeanDefinition beanDefinition) {
        final CodecsConfiguration result = new CodecsConfiguration();
        return (CodecsConfiguration) injectBean(beanResolutionContext, beanContext, result);
    }

    /**
     * The cast means a context that is not a DefaultBeanContext fails here with
     * ClassCastException.
     */
    @Override
    protected Object injectBean(BeanResolutionContext resolutionContext, BeanContext context, Object bean) {
        return super.injectBean(resolutionContext, (DefaultBeanContext) context, bean);
    }

    /**
     * Reports the reference class's static metadata, which holds the same five maps as the
     * constructor's first layer but is not wrapped in a hierarchy.
     */
    @Override
    protected AnnotationMetadata resolveAnnotationMetadata() {
        return $CodecsConfigurationDefinitionClass.$ANNOTATION_METADATA;
    }
}
