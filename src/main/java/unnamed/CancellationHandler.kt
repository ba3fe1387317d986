package unnamed

/**
 * Called with the cause when a continuation is cancelled; the cause may be null.
 */
public abstract class CancellationHandler : (Throwable?) -> Unit
