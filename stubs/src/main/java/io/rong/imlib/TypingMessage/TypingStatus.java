package io.rong.imlib.TypingMessage;

/**
 * Stand-in for the RongCloud SDK's TypingStatus: one user typing in a conversation, and what
 * (the MessageTag value of the message type being composed, text or voice).
 */
public class TypingStatus {
    private final String userId;
    private final String typingContentType;

    public TypingStatus(String userId, String typingContentType) {
        this.userId = userId;
        this.typingContentType = typingContentType;
    }

    public String getUserId() {
        return userId;
    }

    public String getTypingContentType() {
        return typingContentType;
    }
}
