/*
 * Shows the support chat screen: inflates the chat layout, sets up a reversed message list, and on
 * the send button passes the input text to the presenter and clears the field. Rendered items and
 * errors come back from the presenter through SupportChatView.
 */
package com.gardenex.ui.support;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.gardenex.R;
import com.gardenex.databinding.ChatBinding;
import com.gardenex.ui.common.BaseFragment;
import com.gardenex.utils.FirebaseLogEvent;
import com.gardenex.utils.Log;

import java.util.List;

public class SupportChatFragment extends BaseFragment implements SupportChatView {

    /**
     * Package-private so the binder in SupportChatPresenterProvider can assign it.
     */
    SupportChatPresenter presenter;

    private ItemAdapter<IItem> items;
    private FastAdapter<IItem> adapter;
    private ChatBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = ChatBinding.inflate(inflater, container, false);

        getMainActivity().setToolbarTitle(getString(R.string.support_chat_title));

        setupMessageList();

        binding.sendMessage.setOnClickListener(v -> {

            this.presenter.sendMessage(binding.editTextMsg.getText().toString());

            // The field is cleared as soon as the text is passed, whatever the outcome of sending.
            binding.editTextMsg.setText("");
        });

        FirebaseLogEvent.logOpenedWindow(getContext(), SupportChatFragment.class.getSimpleName());

        return binding.getRoot();
    }

    private void setupMessageList() {
        this.items = new ItemAdapter<>();
        this.adapter = FastAdapter.with(items);

        // Orientation 1 is vertical; reverse layout puts position 0 at the bottom, which is why
        // the presenter reverses its list so the newest item sits lowest.
        binding.recyclerMsg.setLayoutManager(new LinearLayoutManager(getContext(), 1, true));
        binding.recyclerMsg.setAdapter(adapter);
        binding.recyclerMsg.setItemAnimator(null);
    }

    @Override
    public void showError(Throwable error) {
        Log.w("error", error);
    }

    @Override
    public void showMessages(List<IItem> messages) {
        // Each update replaces the whole list rather than merging into it.
        this.items.clear();
        this.items.add(messages);
    }
}
