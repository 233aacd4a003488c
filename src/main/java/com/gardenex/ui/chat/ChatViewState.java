package com.gardenex.ui.chat;

import android.support.annotation.StringRes;

import java.util.List;

/**
 * Each method wraps its arguments in a command, passes it to a.a, calls every view in b, then
 * passes it to a.b.
 */
public class ChatViewState extends com.c.a.b.a_2<ChatView> implements ChatView {

    @Override
    public void showError(Throwable t) {
        ShowErrorCommand command = new ShowErrorCommand(t);
        a.a(command);

        // With no views in b, the method returns after a.a, and a.b is skipped for that command.
        if (b == null || b.isEmpty())
            return;

        for (ChatView view : b)
            view.showError(t);

        a.b(command);
    }


    @Override
    public void showMessages(List<com.d.a.l> items) {
        LoadMessagesCommand command = new LoadMessagesCommand(items);
        a.a(command);

        if (b == null || b.isEmpty())
            return;

        for (ChatView view : b)
            view.showMessages(items);

        a.b(command);
    }

    @Override
    public void showEmptyMessage(@StringRes int messageId) {
        ShowEmptyMessageCommand command = new ShowEmptyMessageCommand(messageId);
        a.a(command);

        if (b == null || b.isEmpty())
            return;

        for (ChatView view : b)
            view.showEmptyMessage(messageId);

        a.b(command);
    }

    /**
     * Each command replays one call with its captured argument. All three use the same class, c_2.
     */
    public class ShowErrorCommand extends com.c.a.b.b_2<ChatView> {

        public final Throwable t;

        ShowErrorCommand(Throwable t) {
            super("onError", com.c.a.b.a.c_2.class);
            this.t = t;
        }

        @Override
        public void a(ChatView view) {
            view.showError(t);
        }
    }

    public class ShowEmptyMessageCommand extends com.c.a.b.b_2<ChatView> {

        public final int messageId;

        ShowEmptyMessageCommand(@StringRes int messageId) {
            super("onEmptyMessage", com.c.a.b.a.c_2.class);
            this.messageId = messageId;
        }

        @Override
        public void a(ChatView view) {
            view.showEmptyMessage(messageId);
        }
    }

    public class LoadMessagesCommand extends com.c.a.b.b_2<ChatView> {

        /**
         * Keeps the list reference as passed, without a copy.
         */
        public final List<com.d.a.l> items;

        LoadMessagesCommand(List<com.d.a.l> items) {
            super("onLoadMessages", com.c.a.b.a.c_2.class);
            this.items = items;
        }

        @Override
        public void a(ChatView view) {
            view.showMessages(items);
        }
    }
}
