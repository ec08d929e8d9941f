/*
 * Turns a class, a no-argument factory and a qualifier set into an injectable bean with Singleton
 * scope. create runs the factory on every call. get does not call the factory itself: it asks the
 * container's active Singleton context for the instance and passes this bean and the creational
 * context along. Any sharing of one instance therefore comes from that context.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

/**
 * A bean of one class with its interfaces as further types: the container makes one instance of it
 * through the factory, on first use.
 */
public class SingletonBean<T> implements InjectableBean<T> {

    private final Class<T> beanClass;
    private final Supplier<T> factory;
    /**
     * Stored as given and returned as is by getQualifiers, so the set passed in is the one the
     * container sees.
     */
    private final Set<Annotation> qualifiers;

    public SingletonBean(Class<T> beanClass, Supplier<T> factory, Set<Annotation> qualifiers) {
        this.beanClass = beanClass;
        this.factory = factory;
        this.qualifiers = qualifiers;
    }

    @Override
    public String getIdentifier() {
        // The identifier is just the class name, so two SingletonBeans of the same class would
        // report the same identifier.
        return beanClass.getName();
    }

    @Override
    public Set<Type> getTypes() {
        // A new set is built on each call. It holds only the interfaces the class declares
        // directly, not those of its superclass or inherited from its interfaces, plus the class
        // itself and Object.
        Set<Type> types = new HashSet<>(Arrays.asList(beanClass.getInterfaces()));
        types.add(beanClass);
        types.add(Object.class);
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        return factory.get();
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }
}
