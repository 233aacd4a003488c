package com.gardenex.ui.support;

import com.c.a.b.a_2;
import com.c.a.b.b_2;
import com.d.a.l;

import java.util.List;

/**
 * Records each call as a command and forwards it to every view in b.
 */
public class SupportChatViewState extends a_2<SupportChatView> implements SupportChatView {

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);

        // Recorded before forwarding. When b is null or empty, the command stays recorded and a.b
        // is skipped.
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (SupportChatView viewState : b) {
            viewState.showError(error);
        }

        // Runs only after every view in b has received the call.
        a.b(command);
    }

    @Override
    public void showMessages(List<l> messages) {
        ShowMessagesCommand command = new ShowMessagesCommand(messages);

        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (SupportChatView viewState : b) {
            viewState.showMessages(messages);
        }

        a.b(command);
    }

    public class ShowErrorCommand extends b_2<SupportChatView> {

        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // Keeps the error so a(viewState) can pass it to another view.
            super("onError", com.c.a.b.a.a_2.class);

            this.error = error;
        }

        @Override
        public void a(SupportChatView viewState) {
            viewState.showError(this.error);
        }
    }

    public class ShowMessagesCommand extends b_2<SupportChatView> {

        public final List<l> messages;

        ShowMessagesCommand(List<l> messages) {
            // Keeps the list reference so a(viewState) can pass it to another view.
            super("onLoadMessages", com.c.a.b.a.a_2.class);

            this.messages = messages;
        }

        @Override
        public void a(SupportChatView viewState) {
            viewState.showMessages(this.messages);
        }
    }
}
