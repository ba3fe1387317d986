/*
 * Declares a public abstract session type that extends SessionBase and adds no members.
 */
package unnamed

public abstract class BaseSession : SessionBase()
