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

/**
 * Rules screen shown before a purchase. Confirming closes it and posts the trip id on EventBus.
 */
public class PurchaseFragment extends BaseFragment {

    private BeforePurchaseBinding binding;

    private String tripId;

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getTripId() {
        return tripId;
    }

    /**
     * The trip id lives only in a field, not in the arguments bundle. A fragment rebuilt by the
     * system comes back with it null.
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
            // Pops this screen first, then hands the trip id to EventBus d.
            getFragmentManager().popBackStack();
            EventBus.getDefault().d(getTripId());
        });

        FirebaseLogEvent.logOpenedWindow(getContext(), PurchaseFragment.class.getSimpleName());

        return binding.getRoot();
    }
}
