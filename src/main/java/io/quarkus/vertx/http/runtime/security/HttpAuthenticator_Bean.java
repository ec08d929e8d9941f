/*
 * Builds the HTTP authenticator singleton from the container's authentication-mechanism and
 * identity-provider selections. It then gives the authenticator an identity provider manager built
 * by hand with an anonymous provider and the runtime blocking executor. Creation must happen after
 * ExecutorRecorder has been set up.
 */
package io.quarkus.vertx.http.runtime.security;

import javax.enterprise.inject.Instance;

import io.quarkus.arc.Arc;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.setup.SingletonBean;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.runtime.AnonymousIdentityProvider;
import io.quarkus.security.runtime.QuarkusIdentityProviderManagerImpl;

/**
 * The HTTP authenticator. Its identity provider manager holds the anonymous identity provider, the
 * only one in this application.
 */
public class HttpAuthenticator_Bean extends SingletonBean<HttpAuthenticator> {

    public HttpAuthenticator_Bean() {
        super(HttpAuthenticator.class, HttpAuthenticator_Bean::create, Qualifiers.DEFAULT_QUALIFIERS);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    static HttpAuthenticator create() {
        // The raw Instance cast drops the generic type of the identity-provider selection, and
        // that is why the method suppresses the unchecked and raw-type warnings.
        HttpAuthenticator authenticator = new HttpAuthenticator(Arc.container().select(HttpAuthenticationMechanism.class),
                (Instance) Arc.container().select(IdentityProvider.class));
        // The manager is assigned after construction, so it takes the place of whatever the
        // constructor left in that field.
        authenticator.identityProviderManager = QuarkusIdentityProviderManagerImpl.builder()
                .addProvider(new AnonymousIdentityProvider())
                .setBlockingExecutor(ExecutorRecorder.getCurrent())
                .build();
        return authenticator;
    }
}
