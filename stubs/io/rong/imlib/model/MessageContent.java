// Stand-in for Rong IM's MessageContent (Rong IM SDK not served): the body of a message.
package io.rong.imlib.model;

public abstract class MessageContent {
}
