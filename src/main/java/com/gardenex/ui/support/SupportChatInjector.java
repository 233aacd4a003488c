/*
 * Static setters that fill the presenter's two package-private service fields from outside the
 * presenter.
 */
package com.gardenex.ui.support;

import com.gardenex.service.api.DataService;
import com.gardenex.service.prefs.AppPreferences;

public final class SupportChatInjector {
	public static void injectChatService(SupportChatPresenter target, DataService chatService) {
		target.chatService = chatService;
	}
	public static void injectMessageService(SupportChatPresenter target, AppPreferences messageService) {
		target.messageService = messageService;
	}
}
