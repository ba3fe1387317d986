package unnamed

/**
 * Common base of the app's session types.
 */
public abstract class SessionBase
