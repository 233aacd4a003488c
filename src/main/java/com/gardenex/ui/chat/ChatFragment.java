/*
 * Shows the chat of one trip. The trip id comes from the arguments, and the user and profile come
 * from sticky EventBus events. Both are handed to ChatPresenter, which listens for messages and
 * calls back into showMessages, showError and showEmptyMessage. The send button forwards the typed
 * text to the presenter. The list is a FastAdapter over one ItemAdapter whose contents are fully
 * replaced on each update.
 */
package com.gardenex.ui.chat;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mikepenz.fastadapter.FastAdapter;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.databinding.ChatBinding;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.model.user.User;
import com.gardenex.ui.common.BaseFragment;
import com.gardenex.utils.FirebaseLogEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChatFragment extends BaseFragment implements ChatView {

    /**
     * Assigned by the binder in ChatPresenterFactory, not by the fragment itself.
     */
    ChatPresenter presenter;

    SharedPreferences preferences;

    private com.mikepenz.fastadapter.adapters.ItemAdapter<com.mikepenz.fastadapter.IItem> messageAdapter;
    private FastAdapter<com.mikepenz.fastadapter.IItem> wrappedAdapter;

    private ChatBinding binding;
    private String tripId = "";

    public static ChatFragment newInstance(String tripId) {
        Bundle bundle = new Bundle();
        bundle.putString("tripId", tripId);

        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so tripId is set when the view is built; getArguments() is
        // null unless the fragment came from newInstance, and this line would then throw.
        tripId = getArguments().getString("tripId");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        App.getAppComponent().inject(this);
        binding = ChatBinding.inflate(inflater, container, false);
        binding.editTextMsg.requestFocus();
        setupList();

        getMainActivity().showToolbar(getString(R.string.info_message_chat));

        UserProfile profile = EventBus.getDefault().getStickyEvent(UserProfile.class);
        User user = EventBus.getDefault().getStickyEvent(User.class);


        // If either sticky event was never posted, the presenter gets no chat data, no listener is
        // started and the send button does nothing.
        if (profile != null && user != null) {
            // setChatData must come first, because listenToMessages builds its query path from the
            // trip id stored here.
            presenter.setChatData(user, profile, tripId);
            presenter.listenToMessages();

            binding.sendMessage.setOnClickListener(view -> {
                presenter.sendMessage(binding.editTextMsg.getText().toString());
                // The field is cleared right after the call, whatever the outcome of the send.
                binding.editTextMsg.setText("");
            });
        }
        FirebaseLogEvent.logOpenedWindow(getContext(), ChatFragment.class.getSimpleName());
        return binding.getRoot();
    }

    private void setupList() {

        messageAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        wrappedAdapter = FastAdapter.with(messageAdapter);
        binding.recyclerMsg.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerMsg.setAdapter(wrappedAdapter);
        // With no item animator, the clear-and-add done on every update redraws without item
        // animations.
        binding.recyclerMsg.setItemAnimator(null);
    }

    @Override
    public void showEmptyMessage(@StringRes int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessages(List<com.mikepenz.fastadapter.IItem> messages) {
        // Clearing first means a null or empty list leaves no stale items behind; the placeholder
        // is shown instead.
        messageAdapter.clear();
        if (messages != null && messages.size() != 0) {
            binding.emptyMessages.setVisibility(View.GONE);
            messageAdapter.add(messages);
            // Scrolls to the newest item: one day with three messages gives four items (a date
            // plus three messages), so position 3 is shown.
            binding.recyclerMsg.scrollToPosition(wrappedAdapter.getItemCount() - 1);

        } else
            binding.emptyMessages.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable throwable) {
        showMessage(getString(R.string.toast_message_error_chat));
        // After the toast, popping the back stack closes the chat.
        getFragmentManager().popBackStack();
    }
}
