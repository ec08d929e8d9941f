/*
 * Builds the HTTP authorizer singleton from the container's security-policy selection. It points
 * the authorizer at the authenticator bean and reuses that bean's identity provider manager rather
 * than building a new one.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.setup.SingletonBean;
import io.quarkus.security.spi.runtime.AuthorizationController;

/**
 * The HTTP authorizer, sharing the authenticator's identity provider manager.
 */
public class HttpAuthorizer_Bean extends SingletonBean<HttpAuthorizer> {

    public HttpAuthorizer_Bean() {
        super(HttpAuthorizer.class, HttpAuthorizer_Bean::create, Qualifiers.DEFAULT_QUALIFIERS);
    }

    static HttpAuthorizer create() {
        HttpAuthorizer authorizer = new HttpAuthorizer(Arc.container().select(HttpSecurityPolicy.class));
        // Looking up the authenticator through the container creates it first if it does not exist
        // yet. Both beans are Singleton-scoped, so they share one manager.
        authorizer.httpAuthenticator = Arc.container().instance(HttpAuthenticator.class).get();
        authorizer.identityProviderManager = authorizer.httpAuthenticator.getIdentityProviderManager();
        // Each authorizer gets its own new AuthorizationController.
        authorizer.controller = new AuthorizationController();
        return authorizer;
    }
}
