// Stand-in for Rong IM's Conversation (Rong IM SDK not served): only the conversation types.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType { PRIVATE, GROUP, CHATROOM, SYSTEM }
}
