package share.handler;

/**
 * Base of the handlers that share or sign in through another app from an activity.
 */
public abstract class ShareHandler {
}
