package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TypingStatusMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the RongCloud SDK's RongIMClient: a small IM that runs inside the process.
 * The "server" part is static and outlives the client: the users' tokens and, per user, the
 * conversations (keyed by type + target id) with their messages, kept in memory. The client part
 * is the one connection of this process: connect with a token makes its user the current user;
 * a message sent to another user is stored for both, and a message stored for the current user
 * reaches the receive listener (on the main thread, as all callbacks here).
 * Two server entries stand for the app server's calls to the IM server: issueToken (at login)
 * and publishMessage (a message from any user, e.g. from the other side of a chat).
 */
public class RongIMClient {

    private static final RongIMClient instance = new RongIMClient();

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static final Map<String, List<Message>> messages = new HashMap<>();
    private static int lastMessageId;

    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final Map<String, Map<String, TypingStatus>> typing = new HashMap<>();
    private final List<Runnable> storeObservers = new ArrayList<>();
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ConnectionStatusListener connectionStatusListener;
    private OnReceiveMessageListener receiveMessageListener;
    private TypingStatusListener typingStatusListener;

    public static RongIMClient getInstance() {
        return instance;
    }

    /** Starts the client of a new process: no connection, no listeners, no registered types. */
    public static void init() {
        // Takes no context or app key, unlike RongCloud's init(Context, String); it only resets
        // this shared instance, and the static tokens, conversations and messages are kept.
        instance.currentUserId = null;
        instance.status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        instance.connectionStatusListener = null;
        instance.receiveMessageListener = null;
        instance.typingStatusListener = null;
        instance.messageTypes.clear();
        instance.typing.clear();
        instance.storeObservers.clear();
    }

    /** Server entry: the token with which userId connects (the same one on every call). */
    public static synchronized String issueToken(String userId) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(userId)) return e.getKey();
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /**
     * Server entry: a message of the given type from fromUserId to toUserId, stored for both
     * users and handed to the receive listener when toUserId is the connected user.
     */
    public static void publishMessage(Conversation.ConversationType type, String fromUserId, String toUserId, MessageContent content) {
        Message message = Message.obtain(toUserId, type, content);
        message.setSenderUserId(fromUserId);
        instance.store(fromUserId, message, Message.MessageDirection.SEND);
        instance.deliver(message);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        // A class without a MessageTag fails here with a NullPointerException, while RongCloud's
        // registerMessageType declares an AnnotationNotFoundException for that case.
        instance.messageTypes.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        instance.connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        instance.receiveMessageListener = listener;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        instance.typingStatusListener = listener;
    }

    public static void connect(String token, ConnectCallback callback) {
        String userId;
        synchronized (RongIMClient.class) {
            userId = token == null ? null : tokens.get(token);
        }
        if (userId == null) {
            post(callback::onTokenIncorrect);
            return;
        }
        // The connection is made at once, with no network step, and onError is never called;
        // RongCloud connects to its server asynchronously and can report errors there.
        instance.currentUserId = userId;
        instance.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(() -> callback.onSuccess(userId));
    }

    public void disconnect() {
        currentUserId = null;
        typing.clear();
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here, while RongCloud uses them for the push
        // notification shown to a receiver who is offline.
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            post(() -> callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID));
            return;
        }
        message.setSenderUserId(currentUserId);
        store(currentUserId, message, Message.MessageDirection.SEND);
        post(() -> callback.onAttached(message));
        deliver(message);
        post(() -> callback.onSuccess(message));
    }

    /** The current user's conversations, latest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        if (currentUserId != null && conversations.containsKey(currentUserId)) {
            list.addAll(conversations.get(currentUserId).values());
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** The stored messages of one of the current user's conversations, oldest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(currentUserId, type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            Map<String, Conversation> map = conversations.get(currentUserId);
            Conversation conversation = map == null ? null : map.get(key(null, type, targetId));
            if (conversation == null || conversation.getUnreadMessageCount() == 0) return;
            conversation.setUnreadMessageCount(0);
        }
        notifyStoreChanged();
    }

    /** Stand-in plumbing: the imkit views refresh through these when the store changes. */
    public void addStoreObserver(Runnable observer) {
        storeObservers.add(observer);
    }

    public void removeStoreObserver(Runnable observer) {
        storeObservers.remove(observer);
    }

    public void notifyStoreChanged() {
        post(() -> {
            for (Runnable observer : new ArrayList<>(storeObservers)) observer.run();
        });
    }

    // The receiving side: rebuilt from the encoded bytes as it would arrive over the wire.
    private void deliver(Message sent) {
        MessageContent content = sent.getContent();
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> type = messageTypes.get(tag.value());
        if (type != null) {
            try {
                content = type.getConstructor(byte[].class).newInstance((Object) content.encode());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        String receiverId = sent.getTargetId();
        Message received = Message.obtain(sent.getSenderUserId(), sent.getConversationType(), content);
        received.setSenderUserId(sent.getSenderUserId());
        store(receiverId, received, Message.MessageDirection.RECEIVE);
        if (!receiverId.equals(currentUserId)) return;
        if (content instanceof TypingStatusMessage) {
            typingChanged(received, new TypingStatus(received.getSenderUserId(), ((TypingStatusMessage) content).getTypingContentType()));
            return;
        }
        Map<String, TypingStatus> typers = typing.get(key(null, received.getConversationType(), received.getTargetId()));
        if (typers != null && typers.containsKey(received.getSenderUserId())) {
            typingChanged(received, null);
        }
        post(() -> {
            // left is always 0 here because messages arrive one at a time, while RongCloud passes
            // how many messages of a received batch are still to come.
            if (receiveMessageListener != null) receiveMessageListener.onReceived(received, 0);
        });
    }

    private void typingChanged(Message message, TypingStatus status) {
        String conversationKey = key(null, message.getConversationType(), message.getTargetId());
        Map<String, TypingStatus> typers = typing.get(conversationKey);
        if (typers == null) {
            typers = new LinkedHashMap<>();
            typing.put(conversationKey, typers);
        }
        if (status != null) {
            typers.put(status.getUserId(), status);
        } else {
            typers.remove(message.getSenderUserId());
        }
        Collection<TypingStatus> statuses = new ArrayList<>(typers.values());
        post(() -> {
            if (typingStatusListener != null) {
                typingStatusListener.onTypingStatusChanged(message.getConversationType(), message.getTargetId(), statuses);
            }
        });
    }

    private void store(String userId, Message message, Message.MessageDirection direction) {
        int flag = message.getContent().getClass().getAnnotation(MessageTag.class).flag();
        if ((flag & MessageTag.ISPERSISTED) == 0) return;
        synchronized (this) {
            message.setMessageId(++lastMessageId);
            message.setMessageDirection(direction);
            message.setSentTime(System.currentTimeMillis());
            String conversationKey = key(null, message.getConversationType(), message.getTargetId());
            Map<String, Conversation> map = conversations.get(userId);
            if (map == null) {
                map = new LinkedHashMap<>();
                conversations.put(userId, map);
            }
            Conversation conversation = map.get(conversationKey);
            if (conversation == null) {
                conversation = new Conversation(message.getConversationType(), message.getTargetId());
                map.put(conversationKey, conversation);
            }
            conversation.setLatestMessage(message.getContent());
            conversation.setSentTime(message.getSentTime());
            boolean counted = (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
            if (direction == Message.MessageDirection.RECEIVE && counted) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
            String messagesKey = key(userId, message.getConversationType(), message.getTargetId());
            if (!messages.containsKey(messagesKey)) messages.put(messagesKey, new ArrayList<>());
            messages.get(messagesKey).add(message);
        }
        if (userId.equals(currentUserId)) notifyStoreChanged();
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        post(() -> {
            if (connectionStatusListener != null) connectionStatusListener.onChanged(status);
        });
    }

    private static String key(String userId, Conversation.ConversationType type, String targetId) {
        return userId + "|" + type + "|" + targetId;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public enum ErrorCode {
        /**
         * Holds only this one code and no numeric value, unlike RongCloud's ErrorCode, which has
         * many codes and a getValue.
         */
        RC_NET_CHANNEL_INVALID("not connected");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
