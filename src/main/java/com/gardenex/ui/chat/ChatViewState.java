/*
 * Sits between ChatPresenter and its attached ChatView instances. Every call is wrapped in a
 * command, recorded with beforeApply, forwarded to each attached view and then reported with
 * afterApply. When no view is attached, the method returns right after beforeApply. The recorded
 * command then stays with the Moxy view state, which replays it through the command's apply when a
 * view attaches.
 */
package com.gardenex.ui.chat;

import android.support.annotation.StringRes;

import java.util.List;

public class ChatViewState extends com.arellomobile.mvp.viewstate.MvpViewState<ChatView> implements ChatView {

    @Override
    public void showError(Throwable t) {
        ShowErrorCommand command = new ShowErrorCommand(t);
        mViewCommands.beforeApply(command);

        // afterApply is skipped on this path; for OneExecutionStateStrategy, afterApply is the
        // step that drops the command once it has run, so skipping it keeps the command pending.
        if (mViews == null || mViews.isEmpty())
            return;

        for (ChatView view : mViews)
            view.showError(t);

        mViewCommands.afterApply(command);
    }


    @Override
    public void showMessages(List<com.mikepenz.fastadapter.IItem> items) {
        // The whole item list is the command argument, so a replay redraws the full list rather
        // than a change.
        LoadMessagesCommand command = new LoadMessagesCommand(items);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (ChatView view : mViews)
            view.showMessages(items);

        mViewCommands.afterApply(command);
    }

    @Override
    public void showEmptyMessage(@StringRes int messageId) {
        ShowEmptyMessageCommand command = new ShowEmptyMessageCommand(messageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (ChatView view : mViews)
            view.showEmptyMessage(messageId);

        mViewCommands.afterApply(command);
    }

    /**
     * Each command replays one call with its captured argument. All three use the same class,
     * OneExecutionStateStrategy.
     */
    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ChatView> {

        public final Throwable t;

        ShowErrorCommand(Throwable t) {
            super("onError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.t = t;
        }

        @Override
        public void apply(ChatView view) {
            view.showError(t);
        }
    }

    public class ShowEmptyMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ChatView> {

        public final int messageId;

        ShowEmptyMessageCommand(@StringRes int messageId) {
            super("onEmptyMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(ChatView view) {
            view.showEmptyMessage(messageId);
        }
    }

    public class LoadMessagesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ChatView> {

        /**
         * Holds the same list reference passed to showMessages, not a copy.
         */
        public final List<com.mikepenz.fastadapter.IItem> items;

        LoadMessagesCommand(List<com.mikepenz.fastadapter.IItem> items) {
            super("onLoadMessages", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ChatView view) {
            view.showMessages(items);
        }
    }
}
