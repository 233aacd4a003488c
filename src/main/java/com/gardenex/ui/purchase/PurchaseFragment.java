/*
 * Shows the pre-purchase rules for one trip; confirming them closes the screen and announces the
 * trip id. The id is kept in the arguments bundle and posted as a sticky String event on EventBus
 * when the button is pressed.
 */
package com.gardenex.ui.purchase;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenex.R;
import com.gardenex.databinding.BeforePurchaseBinding;
import com.gardenex.ui.common.BaseFragment;
import com.gardenex.utils.FirebaseLogEvent;

import org.greenrobot.eventbus.EventBus;

public class PurchaseFragment extends BaseFragment {

    private BeforePurchaseBinding binding;

    /**
     * Replaces any existing arguments with a new bundle; setArguments is only allowed before the
     * fragment's state is saved.
     */
    public void setTripId(String tripId) {
        Bundle args = new Bundle();
        args.putString("tripId", tripId);
        setArguments(args);
    }

    public String getTripId() {
        // Throws if setTripId was never called, because getArguments() is then null.
        return getArguments().getString("tripId");
    }

    /**
     * The trip id lives in the arguments bundle, so a fragment rebuilt by the system gets it back.
     */
    public static PurchaseFragment newInstance(String tripId) {
        PurchaseFragment fragment = new PurchaseFragment();
        fragment.setTripId(tripId);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BeforePurchaseBinding.inflate(inflater, container, false);
        getMainActivity().showToolbar(getString(R.string.textview_text_before_purchase_title));

        binding.btnCompleteReadRule.setOnClickListener(view -> {
            getFragmentManager().popBackStack();
            // Posted as a sticky String, so a String subscriber that registers afterwards still
            // receives it.
            EventBus.getDefault().postSticky(getTripId());
        });

        FirebaseLogEvent.logOpenedWindow(getContext(), PurchaseFragment.class.getSimpleName());

        return binding.getRoot();
    }
}
