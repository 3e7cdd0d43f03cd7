/*
 * Gives the context a reference to the CodecsConfiguration definition. It names the bean and
 * definition types and holds static metadata marking the class as a Factory with Singleton and
 * Scope stereotypes. It creates $CodecsConfigurationDefinition on load, and that definition's
 * resolveAnnotationMetadata returns this same static object.
 */
package org.syvarel.plugins.codecs;

import io.micronaut.context.AbstractBeanDefinitionReference;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationUtil;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.Collections;
import java.util.Map;

public class $CodecsConfigurationDefinitionClass extends AbstractBeanDefinitionReference {
    /**
     * Factory is the only declared annotation. The last map traces Singleton to Factory and Scope
     * to both Factory and Singleton.
     */
    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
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
    );

    /**
     * Class names are given as strings and match the Class objects that getBeanType and
     * getBeanDefinitionType return.
     */
    public $CodecsConfigurationDefinitionClass() {
        super("org.syvarel.plugins.codecs.CodecsConfiguration",
                "org.syvarel.plugins.codecs.$CodecsConfigurationDefinition");
    }

    /**
     * Returns a new definition on each call.
     */
    @Override
    public BeanDefinition load() {
        return new $CodecsConfigurationDefinition();
    }

    @Override
    public AnnotationMetadata getAnnotationMetadata() {
        return $ANNOTATION_METADATA;
    }

    @Override
    public Class getBeanDefinitionType() {
        return $CodecsConfigurationDefinition.class;
    }

    @Override
    public Class getBeanType() {
        return CodecsConfiguration.class;
    }
}
