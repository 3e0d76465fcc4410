/*
 * Hands out a service by its class, which must be a subtype of S.
 */
package cz.dorvezo.ali.sm;

public interface ServiceResolver<S> {
    <T extends S> T getService(Class<T> cls);
}
