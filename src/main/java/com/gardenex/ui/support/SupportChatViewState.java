/*
 * Moxy view state between presenter and fragment: each call becomes a command that is queued,
 * delivered to every attached view, then marked applied, so a view that attaches later gets the
 * queued commands replayed.
 */
package com.gardenex.ui.support;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

public class SupportChatViewState extends MvpViewState<SupportChatView> implements SupportChatView {

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);

        mViewCommands.beforeApply(command);

        // With no attached view the command stays queued after beforeApply and afterApply is
        // skipped; it is applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SupportChatView viewState : mViews) {
            viewState.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMessages(List<IItem> messages) {
        ShowMessagesCommand command = new ShowMessagesCommand(messages);

        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SupportChatView viewState : mViews) {
            viewState.showMessages(messages);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SupportChatView> {

        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // AddToEndSingleStrategy keeps only the newest command of this kind in the queue, so a
            // reattached view sees only the latest error.
            super("onError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(SupportChatView viewState) {
            viewState.showError(this.error);
        }
    }

    public class ShowMessagesCommand extends ViewCommand<SupportChatView> {

        public final List<IItem> messages;

        ShowMessagesCommand(List<IItem> messages) {
            // Same strategy here: a reattached view gets only the latest message list.
            super("onLoadMessages", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);

            this.messages = messages;
        }

        @Override
        public void apply(SupportChatView viewState) {
            viewState.showMessages(this.messages);
        }
    }
}
